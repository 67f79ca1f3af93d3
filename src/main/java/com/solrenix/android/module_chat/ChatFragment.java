/*
 * Shows the conversation list and its actions. initData loads every session through ChatListHelper
 * into allSessionList, then sends message 1 to handlerHelper, whose registered callback is
 * onCallback. onCallback copies that snapshot into mList, the list ChatAdapter draws, and has
 * MainActivity recount unread messages. Row taps open a C2C or group chat, or for app sessions
 * first ask the server for the app's state. The swipe menu pins, unpins or deletes a session: C2C
 * and group pins go through the server before the local flag changes, while app pins and deletes
 * are local only. EventBus messages and network callbacks drive reloads, single-row clears, the
 * mask view and the offline banner.
 */
package com.solrenix.android.module_chat;

import android.graphics.Color;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.DelayedHandlerHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.utils.network_state.NetWorkMonitor;
import com.quaterio.lib_base.utils.network_state.NetWorkState;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_network.bean.app.AppClickState;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.StickyChat;
import com.quaterio.lib_network.bean.chat.group.UpdateGroupProfile;
import com.quaterio.lib_network.bean.nearyby.NeighbourCheck;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.module_chat.ui.AddFriendActivity;
import com.solrenix.android.module_chat.ui.SearchActivity;
import com.solrenix.android.module_chat.ui.group.CreateGroupActivity;
import com.solrenix.android.module_chat.ui.group.CreateNearbyGroupActivity;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.view.FooterView;
import com.solrenix.android.view.NoBugLinearLayoutManager;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopMainClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

/**
 * Implements the swipe-menu button listener and the delayed-handler callback. The type argument
 * lets the helper hand this fragment back as thisObject in onCallback.
 */
public class ChatFragment extends BaseFragment implements OnItemMenuClickListener, DelayedHandlerHelper.OnDelayedHandlerCallback<ChatFragment> {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.msgList)
    SwipeRecyclerView msgList;
    private ChatAdapter mAdapter;
    private TextView tv_network;
    /**
     * Snapshot written in initData's onThread and read by onCallback and the single-session
     * refresh. It stays null until the first load returns.
     */
    private List<ChatListData> allSessionList;
    /**
     * Backing list given to mAdapter once. It is cleared and refilled in place, never replaced, so
     * the adapter keeps the same reference; click positions index into it.
     */
    private List<ChatListData> mList = new ArrayList<>();
    private PopWindowManager mPopWindowManager;
    private DelayedHandlerHelper<ChatFragment> handlerHelper;
    /**
     * Row last tapped. getClickAppState and its response callback read it, so it must be set
     * before that call.
     */
    private ChatListData chatListData;

    @Override
    public void initView() {
        // Must exist before initData runs below, because onUIThread only sends the refresh when
        // the helper is non-null.
        handlerHelper = new DelayedHandlerHelper<>(this, 200L);
        handlerHelper.setOnDelayedHandlerCallback(this);
        getLifecycle().addObserver(handlerHelper);

        mTitleView.setTitleViewPadding(getActivity(), 5);
        mTitleView.setLeftTextAndBold(getString(R.string.text_title_yao_chat));

        mPopWindowManager = new PopWindowManager(getActivity());
        // Popup entries open group creation, friend adding, QR scanning or nearby-group creation.
        mPopWindowManager.initMainWindow(new OnPopMainClickListener() {
            @Override
            public void onCreateGroup() {
                launcherActivity(CreateGroupActivity.class);
            }

            @Override
            public void onAddFriend() {
                launcherActivity(AddFriendActivity.class);
            }

            @Override
            public void onQrScan() {
                launcherScanQrCode();
            }

            @Override
            public void onCreateNearbyGroup() {
                // Nearby-group creation is gated by a server check. The screen opens only on
                // success, and a failure shows the server's message.
                HttpManager.getInstance().neighbourCheck(mDestroyProvider, new OnHttpCallBack<BaseData<NeighbourCheck>>(getActivity()) {
                    @Override
                    public void onSuccess(BaseData<NeighbourCheck> NeighbourCheckBaseData, int i) {
                        launcherActivity(CreateNearbyGroupActivity.class);
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        ToastUtil.showToast(getActivity(), httpError.msg);
                    }
                });
            }
        });
        // Tapping the title menu shows the popup anchored at the menu icon.
        mTitleView.setOnViewClickListener(() -> mPopWindowManager.show(mTitleView.getIvTitleMenu()));

        // Change animations are turned off, and the animator is then removed entirely, so
        // refreshes redraw rows in place without fades.
        RecyclerView.ItemAnimator itemAnimator = msgList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAdapter = new ChatAdapter(mList);
        NoBugLinearLayoutManager manager = new NoBugLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        msgList.setLayoutManager(manager);
        msgList.setItemAnimator(null);
        msgList.setSwipeMenuCreator(swipeMenuCreator);
        msgList.setOnItemMenuClickListener(this);
        msgList.setOnItemClickListener((view, position) -> {//单击事件
            // Any exception while dispatching a tap is caught and printed, so the tap never
            // escapes the listener.
            try {
                // Guards against indexing when no sessions are loaded yet.
                if (mList == null || mList.size() == 0) {
                    return;
                }
                chatListData = mList.get(position);
                // The session's type is matched against the three SessionTypeEnum values. A type
                // that matches none of them does nothing.
                if (SessionTypeEnum.C2C.getConversation_type().equals(chatListData.getChatType())) {
                    SessionHelper.startC2CSession(getActivity(), chatListData.getChatId());
                } else if (SessionTypeEnum.Group.getConversation_type().equals(chatListData.getChatType())) {
                    SessionHelper.startGroupSession(getActivity(), chatListData.getChatId());
                } else if (SessionTypeEnum.App.getConversation_type().equals(chatListData.getChatType())) {
                    getClickAppState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The adapter is attached before the first load and before the header and footer are
        // added.
        msgList.setAdapter(mAdapter);
        initData();
        addRecyclerHeader();
        addRecyclerFooter();
    }

    /**
     * Asks the server for the tapped app's state. State 1 removes the session's messages and its
     * list entry, then reloads. Any other state stores the session again from the response and
     * opens the app: in SubWebActivity when scheme_id is 1, otherwise through UMManager. The error
     * and fail callbacks are empty, so the list stays as it was.
     */
    private void getClickAppState() {
        // The session's expand field must hold ContentBean JSON with an app part, since its app id
        // is read directly.
        ContentBean.AppBean appBean = GsonUtils.fromJson(chatListData.getExpand(), ContentBean.class).getApp();
        HttpManager.getInstance().click_app(mDestroyProvider, appBean.getApp_id(), new OnHttpFailCallBack<BaseData<AppClickState>>() {
            @Override
            public void onSuccess(BaseData<AppClickState> appClickStateBaseData, int i) {
                if (appClickStateBaseData.payload.state == 1) {
                    ToastUtil.showToast(getActivity(), "应用号不存在");
                    SessionHelper.deleteChatDetails(chatListData.getChatId());
                    ChatListHelper.deleteSession(chatListData.getChatId());
                    initData();
                } else {

                    AppClickState payload = appClickStateBaseData.payload;
                    ContentBean contentBean = new ContentBean();
                    contentBean.setApp(new ContentBean.AppBean(payload.app_id, payload.logo, payload.home_url, payload.name, payload.introduction));
                    // The stored session is rebuilt from the server's current app data, and a
                    // chat-list refresh is then requested.
                    ChatListHelper.addOneChatList(payload.app_id, MsgTypeEnum.to_app, SessionTypeEnum.App, payload.introduction, contentBean);
                    RefreshEventHelper.refreshChatList();
                    if (payload.scheme_id == 1) {
                        SubWebActivity.launcherActivity(getActivity(), appBean.getApp_id(), appClickStateBaseData.payload.name, appClickStateBaseData.payload.logo, appClickStateBaseData.payload.home_url, appClickStateBaseData.payload.introduction);
                    } else {
                        UMManager.getInstance().baseSmallWxApp(getActivity(), payload.app_id, payload.home_url);
                    }
                }
            }

            @Override
            public void onError(String s, int i) {

            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }


    private void addRecyclerFooter() {
        FooterView view = new FooterView(getActivity());
        msgList.addFooterView(view);
    }

    /**
     * Adds the search box header and keeps tv_network, the offline banner in that header.
     */
    private void addRecyclerHeader() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search, null, false);
        EditText search = view.findViewById(R.id.search);
        tv_network = view.findViewById(R.id.tv_network);
        // With focus disabled, a tap opens SearchActivity instead of raising the keyboard.
        search.setFocusable(false);
        search.setFocusableInTouchMode(false);
        search.setOnClickListener(view1 -> launcherActivity(SearchActivity.class));
        msgList.addHeaderView(view);
        // This sets the banner's initial state. Any reachable network is reported as WIFI, which
        // only hides the banner. tv_network must be assigned before this call. The ping runs off
        // the main thread, and its answer comes back on it.
        NetworkUtils.isAvailableByPingAsync(available -> {
            if (available) {
                onNetWorkStateChange(NetWorkState.WIFI);
            } else {
                onNetWorkStateChange(NetWorkState.NONE);
            }
        });
    }

    /**
     * Handles EventBus posts on the main thread. A websocket refresh reloads the whole list.
     * TYPE_REFRESH_ONE_SESSION updates one session in place. SHOW_MASK_EVENT may show the mask
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case AppConstant.WEBSOCKET_REFRESH_MSG:
                initData();
                break;
            case AppConstant.TYPE_REFRESH_ONE_SESSION:
                String sessionId = messageEvent.getStringValue();
                // An empty session id ends the handler without touching any row.
                if (StringUtils.isEmpty(sessionId)) {
                    return;
                }
                // The loop stops at the first matching id. onCallback copied these same objects
                // into mList, so the changed fields show in the adapter without a reload.
                for (ChatListData data : allSessionList) {
                    // 清除该会话的未读数和@提醒，并刷新对应条目
                    if (data.getChatId().equals(sessionId)) {
                        data.setChatCount(0);
                        data.setIsAitMe(0);
                        ((MainActivity) Objects.requireNonNull(getActivity())).initChtaUnReadNum();
                        mAdapter.notifyItemChanged(allSessionList.indexOf(data));
                        break;
                    }
                }
                break;
            case AppConstant.SHOW_MASK_EVENT:
                initmMaskView();
                break;
        }
    }

    /**
     * Shows the mask only when both HIDE_MASK and HIDE_MASK_CHAT are false; each is read as false
     * when unset. The mask is anchored at the title menu icon.
     */
    private void initmMaskView() {
        boolean hide_mask = SPUtils.getInstance().getBoolean("HIDE_MASK", false);
        //首页不显示逻辑
        boolean hideMaskChat = SPUtils.getInstance().getBoolean("HIDE_MASK_CHAT", false);
        if (!hide_mask && !hideMaskChat) {
            ImageView ivTitleMenu = mTitleView.getIvTitleMenu();
            ((MainActivity) getActivity()).initMaskView(ivTitleMenu);
        }
    }

    /**
     * Reloads the list. The session query runs in onThread, and onUIThread then sends message 1.
     * mList is not changed until onCallback, so the adapter never sees the list half-filled. It is
     * called from initView, the refresh event, the swipe menu and server responses.
     */
    private void initData() {
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadPoolListener() {
            @Override
            public void onThread() {
                allSessionList = ChatListHelper.getAllSessionList();
            }

            @Override
            public void onUIThread() {
                if (handlerHelper != null) {
                    handlerHelper.sendMessage(1, null, true);
                }
            }
        });
    }

    private void launcherScanQrCode() {
        QrControlManager.getInstance().startScan(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * 滑动事件
     */
    private SwipeMenuCreator swipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // Builds two right-side buttons, each 84dp wide. Index 0 pins or unpins and index 1
        // deletes; onItemClick relies on this order.
        int width = ConvertUtils.dp2px(84);
        SwipeMenuItem topItem;
        // A sticky flag of 0 gives the pin label; any other value gives the cancel label.
        if (mList.get(viewType).getStickyChat() == 0) {
            topItem = new SwipeMenuItem(getActivity())
                    .setText(getString(R.string.top))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.color_app_text_vice))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            topItem = new SwipeMenuItem(getActivity())
                    .setText(getString(R.string.top_cancel))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setBackgroundColor(getResources().getColor(R.color.color_app_text_vice))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(width)
                .setBackgroundColor(getResources().getColor(R.color.color_tip))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //添加右侧的，如果不添加，则右侧不会出现菜单。
        swipeRightMenu.addMenuItem(topItem);
        swipeRightMenu.addMenuItem(deleteItem);
    };

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        ChatListData chatListData = mList.get(position);
        switch (menuBridge.getPosition()) {
            case 0://置顶

                menuBridge.closeMenu();
                // Chat types are compared here with the literal strings C2C, GROUP and APP.
                if ("C2C".equals(chatListData.getChatType())) {//个人聊天
                    updataC2CTopState(chatListData);
                } else if ("GROUP".equals(chatListData.getChatType())) {
                    updateGroupTopState(chatListData);
                } else if ("APP".equals(chatListData.getChatType())) {
                    // App sessions toggle locally only. A stored 0 becomes 1 and any other value
                    // becomes 0, for example 2 becomes 0.
                    int sessionTopState = ChatListHelper.getSessionTopState(chatListData.getChatId(), chatListData.getChatType());
                    int state = 1;
                    if (sessionTopState != 0) {
                        state = 0;
                    }
                    ChatListHelper.updateSessionState(chatListData.getChatId(), SessionTypeEnum.App.getConversation_type(), state);
                    initData();
                }

                break;
            case 1://删除
                // Deletion is local only: the session's messages are deleted first, then its list
                // entry, then the list reloads.
                SessionHelper.deleteChatDetails(chatListData.getChatId());
                ChatListHelper.deleteSession(chatListData.getChatId());
                menuBridge.closeMenu();
                initData();
                break;
        }
    }

    private void followApp(ContentBean.AppBean app) {
        // Sends attention value 0 for the app's id. All three callbacks are empty, so the result
        // is not acted on.
        HttpManager.getInstance().updateAppattention(mDestroyProvider, app.getApp_id(), 0, new OnHttpFailCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData baseData, int i) {

            }

            @Override
            public void onError(String s, int i) {

            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }

    /**
     * Asks the server to set is_top for group_id to the opposite of the stored state (0 gives 1,
     * any other value gives 0). The local flag is stored only after the response.
     */
    private void updateGroupTopState(ChatListData chatListData) {
        int topType;
        int sessionTopState = ChatListHelper.getSessionTopState(chatListData.getChatId(), chatListData.getChatType());
        if (sessionTopState == 0) {
            topType = 1;
        } else {
            topType = 0;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", chatListData.getChatId());
        params.put("is_top", topType);
        // A final copy is needed because topType is assigned in two branches, and the anonymous
        // callback can only capture effectively final locals.
        int finalTopType = topType;
        HttpManager.getInstance().updateGroupProfile(params,
                new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
                    @Override
                    public void onSuccess(BaseData<UpdateGroupProfile> com_geng_xin_qun_zhou_wei_zhi_response_response, int codeer) {
                        // Local state changes only when the response code is 0. Otherwise the
                        // server message is shown, if the page is still open, and nothing is stored.
                        if (codeer == 0) {
                            ChatListHelper.updateSessionState(chatListData.getChatId(), SessionTypeEnum.Group.getConversation_type(), finalTopType);
                            initData();
                        } else if (isAdded()) {
                            Toast.makeText(getContext(), com_geng_xin_qun_zhou_wei_zhi_response_response.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        // The page may have been left while the request ran; a detached fragment
                        // has no context for the toast.
                        if (isAdded()) {
                            Toast.makeText(getContext(), getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same toggle as the group case, but sent through stickyChat with the chat id and stored under
     * the C2C type. A nonzero code shows the server's message and stores nothing.
     */
    private void updataC2CTopState(ChatListData chatListData) {
        String chatId = chatListData.getChatId();
        int sessionTopState = ChatListHelper.getSessionTopState(chatListData.getChatId(), chatListData.getChatType());
        int topType;
        if (sessionTopState == 0) {
            topType = 1;
        } else {
            topType = 0;
        }
        int finalTopType = topType;
        HttpManager.getInstance().stickyChat(chatId, topType, new OnHttpCallBack<BaseData<StickyChat>>() {
            @Override
            public void onSuccess(BaseData<StickyChat> stickyChatBaseData, int codeer) {
                if (codeer == 0) {
                    ChatListHelper.updateSessionState(chatListData.getChatId(), SessionTypeEnum.C2C.getConversation_type(), finalTopType);
                    initData();
                } else if (isAdded()) {
                    Toast.makeText(getContext(), stickyChatBaseData.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                if (isAdded()) {
                    Toast.makeText(getContext(), getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 网络状态改变时，处理事件
     *
     * @param netWorkState
     */
    @NetWorkMonitor(monitorFilter = {NetWorkState.GPRS, NetWorkState.WIFI, NetWorkState.NONE})
    public void onNetWorkStateChange(NetWorkState netWorkState) {
        L.i("网络状态", "onNetWorkStateChange >>> :" + netWorkState.name());
        switch (netWorkState) {
            case WIFI:
            case GPRS:
                getActivity().runOnUiThread(() -> {
                    tv_network.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                });
                break;
            case NONE:
                getActivity().runOnUiThread(() -> {
                    tv_network.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                });
                break;
        }
    }

    /**
     * Applies the loaded snapshot. mList is refilled from allSessionList, the whole list redraws,
     * and MainActivity recounts unread messages. what and obj are not read.
     */
    @Override
    public void onCallback(int what, Object obj, ChatFragment thisObject) {
        L.e("会话列表刷新了=====");
        mList.clear();
        mList.addAll(allSessionList);
        mAdapter.notifyDataSetChanged();
        ((MainActivity) Objects.requireNonNull(getActivity())).initChtaUnReadNum();
    }
}
