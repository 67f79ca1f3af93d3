/*
 * Drives the chat message list and its input bar inside a host activity: it finds the views, loads
 * stored messages page by page on a worker thread, and fills a reversed RecyclerView whose index 0
 * is the newest message, drawn at the bottom. Loading runs in two modes. Latest mode pages
 * backwards from the newest message. Anchor mode, set by a non-null chatDetailsData, starts at an
 * unread message and pages forwards until a page returns fewer than 15 rows, after which live
 * messages are appended. Outgoing images, videos and voice clips are stored as pending messages in
 * imageMap, keyed by local path, then uploaded, patched with the remote URL and sent. The panel
 * also plays voice clips with one retry and sensor-driven earpiece switching, and runs the red
 * packet, resend, forward and notice dialogs.
 */
package com.solrenix.android.module_chat.ui.helper.panel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.PlayerModeManager;
import com.quaterio.lib_base.manager.WakeLockManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.socket.bean.MessageReqBean;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_media.bean.VideoModel;
import com.quaterio.lib_media.utils.ImageUtils;
import com.quaterio.lib_media.utils.VideoUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.RecallMessage;
import com.quaterio.lib_network.bean.chat.red.RedpacketStateBean;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnovia.retrofit.AndroidLifecycle;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;
import com.solrenix.android.module_chat.ui.helper.chat_input.RecordButton;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketDetailsActivity;
import com.solrenix.android.module_chat.ui.single.MessageAdapter;
import com.solrenix.android.module_find.circle.helper.CircleRedEnvelopeHelper;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.view.My3dAnimation;
import com.solrenix.android.view.PreLoadRecyclerOnScrollListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Receives finished recordings from RecordButton and proximity readings as a SensorEventListener.
 * All work goes through container, whose activity, account, sessionType and proxy are read on each
 * call, so replacing it in reload changes the session every later call uses.
 */
public class MessageListPanel implements RecordButton.OnFinishedRecordListener ,SensorEventListener {
    private RecyclerView msgRecyclerView;
    private MessageAdapter adapter;
    private MsgContainer container;
    /**
     * Result of the most recent database load. Each load replaces it rather than appending, and
     * RefreshList then hands it to the adapter; it is written on the worker thread and read on the
     * UI thread.
     */
    private List<ChatDetailsData> lists = new ArrayList<>();
    private View rootView;
    /**
     * Direction of the next load: true fetches messages newer than adapter item 0, false fetches
     * older ones before the last adapter item.
     */
    private boolean isLoadMore = false;
    /**
     * When true, scrollToMessage jumps to the newest message. It is cleared in anchor mode and by
     * the scroll listener's onIsJump, and set again when newer pages run out or the list shrinks.
     */
    private boolean isJump = true;
    /**
     * True once the list has reached the newest stored message; only then does onMsgSend append
     * live messages.
     */
    private boolean isLoadEnd = false;

    /**
     * Pending outgoing media messages, keyed by local file path (the video URL for videos). Send
     * callbacks fill it, and an upload's success or failure consumes the entry.
     */
    private ArrayMap<String, MessageReqBean> imageMap = new ArrayMap<>();
    /**
     * Anchor message for anchor mode; null means latest mode. Tapping the unread badge replaces
     * it, and reload clears it.
     */
    private ChatDetailsData chatDetailsData;
    private PreLoadRecyclerOnScrollListener preLoadRecyclerOnScrollListener;
    /**
     * Unread count on entry. A value of 10 or more shows the badge, which is hidden and zeroed
     * when tapped or when the scroll listener reports all unread messages seen.
     */
    private int unReadNum;
    private TextView tvUnread;
    private MultiStateView stateView;
    private LinearLayout llMessageView;
    private TextView tvGroupTip;
    private RecordButton btAudio;

    /**
     * Videos waiting for their thumbnail upload, paired by index with videoImageList and with the
     * OSS paths returned for them.
     */
    private List<ContentBean.VideoBean> videoList = new ArrayList<>();
    /**
     * Saved thumbnail files. A batch upload starts whenever this list's size equals videoList's.
     */
    private List<File> videoImageList = new ArrayList<>();
    private SmartRefreshLayout refresh;
    private SendDeleteEventEditText input;
    private Button send;
    private ImageView emoji;
    private ImageView picture;
    /**
     * Most recently shown red packet dialog. tv_msg, tv_see and iv_open belong to it, so a newer
     * dialog replaces the views that checkState and the open callbacks update.
     */
    private DialogView redPacketdialogView;
    private ImageView iv_open;
    /**
     * Time of the tap on the open button; compared with openTimeMillis so the result is not shown
     * sooner than 1000 ms after the tap.
     */
    private long currentTimeMillis;
    private long openTimeMillis;
    /**
     * Ignores repeated taps on the open button until the request answers; each request callback
     * resets it, directly or through openRedPacket.
     */
    private boolean isOpen;
    private My3dAnimation my3dAnimation;
    private TextView tv_msg;
    private TextView tv_see;
    /**
     * The user's chosen speaker mode, read from PlayerModeManager at start and set by
     * changeVoiceSpeakerOn; onSensorChanged restores it after moving playback to the earpiece.
     */
    private boolean speakerOn;
    /**
     * Retries used for the current voice clip; reset when a clip finishes or a different clip starts.
     */
    private int palyerTime = 0;
    /**
     * Clip last passed to playVoice. The sensor handler replays it, and onPause redraws the icons
     * only when it is set.
     */
    private ChatDetailsData voiceItemBean;
    /**
     * True while the proximity sensor holds the wake lock, and playback is on the earpiece if it
     * switched it there.
     */
    private boolean isAcquire;

    /**
     * Call order matters: initView must find the views before initData and initListener use them,
     * and initRecyclerView must create the adapter before initRefresh and loadSqlData read its
     * item count. A non-null chatDetailsData starts anchor mode.
     */
    public MessageListPanel(MsgContainer container, View rootView, ChatDetailsData chatDetailsData, int unReadNum) {
        this.container = container;
        this.rootView = rootView;
        this.chatDetailsData = chatDetailsData;
        this.unReadNum = unReadNum;
        initView();
        initData();
        initListener();
        initRecyclerView();

        initRefresh();
        loadSqlData();

    }

    public MessageListPanel(MsgContainer container, ChatDetailsData chatDetailsData, int unReadNum) {
        this(container, null, chatDetailsData, unReadNum);
    }

    /**
     * Every view is looked up in the container's activity, not in rootView, so that activity's
     * layout must hold all these ids.
     */
    private void initView() {
        ComponentActivity activity = container.activity;
        msgRecyclerView = activity.findViewById(R.id.chatList);
        stateView = activity.findViewById(R.id.mu);
        llMessageView = activity.findViewById(R.id.ll_message_view);
        refresh = activity.findViewById(R.id.refresh);
        input = activity.findViewById(R.id.input);
        send = activity.findViewById(R.id.send);
        emoji = activity.findViewById(R.id.emoji_input);
        picture = activity.findViewById(R.id.picture);
        tvGroupTip = activity.findViewById(R.id.tv_group_tip);
        btAudio = activity.findViewById(R.id.bt_audio);
        tvUnread = activity.findViewById(R.id.tv_unread);
    }

    private void initListener() {


        // Any unread message fires the shared red envelope helper event once on entry.
        if (unReadNum >= 1) {
            CircleRedEnvelopeHelper.getInstance().event();
        }
        // The badge shows only from 10 unread messages up. Above 999 the count shows as a
        // placeholder: 1200 gives the "···" text, while 350 shows 350.
        if (unReadNum >= 10) {
            tvUnread.setVisibility(View.VISIBLE);
            if (unReadNum > 999) {
                tvUnread.setText(container.activity.getString(R.string.chat_unread_num, "···"));
            } else {
                tvUnread.setText(container.activity.getString(R.string.chat_unread_num, unReadNum + ""));
            }

            // Tapping the badge drops the current page and restarts in anchor mode at the message
            // getTopUnreadMessage returns for the unread count. If that is null, initRefresh falls
            // into latest mode and loadSqlData loads the newest page instead.
            tvUnread.setOnClickListener(v -> {
                tvUnread.setVisibility(View.GONE);
                adapter.cleanData();
                chatDetailsData = SessionHelper.getTopUnreadMessage(container.account, unReadNum);
                if (chatDetailsData == null) {
                    L.e("查不到最新一条未读消息");
                } else {
                    L.e("未读消息第一条" + chatDetailsData.getMsg() + "==时间==" + chatDetailsData.getMsgTime());
                }
                initRefresh();
                loadSqlData();
                unReadNum = 0;

            });
        }

        // Empty text sends nothing. Otherwise the proxy sends the text for the current session
        // type and the field is cleared.
        send.setOnClickListener(v -> {
            String content = input.getText().toString();
            if (!StringUtils.isEmpty(content)) {
                CircleRedEnvelopeHelper.getInstance().event();
                ContentBean contentBean = new ContentBean();
                contentBean.setText(content);
                container.proxy.sendMessage(container.sessionType, MsgTypeEnum.to_text, contentBean);
                input.setText("");
            }
        });


        // For account "10000" the whole input bar is hidden; loadSqlData also drives the state
        // view for this account.
        if (container.account.equals("10000")) {
            llMessageView.setVisibility(View.GONE);
        }

        // Ties the record button to the activity lifecycle; finished clips arrive at
        // onFinishedRecord.
        btAudio.onBindLifecycle(container.activity);
        btAudio.setOnFinishedRecordListener(this);
    }

    private void initData() {
        // A saved draft is restored with the cursor at its end, and the send button is shown in
        // place of the picture button.
        String draft = SessionHelper.getDraftPutEditext(container.account);
        if (!StringUtils.isEmpty(draft)) {
            input.setText(draft);
            input.setSelection(draft.length());
            send.setVisibility(View.VISIBLE);
            picture.setVisibility(View.GONE);
        }
        speakerOn = PlayerModeManager.getInstance(container.activity).isSpeakerOn();
    }

    private void initRefresh() {
        // A pull-down always loads older messages, in either mode, because it clears isLoadMore.
        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            loadSqlData();
        });
        refresh.setEnableOverScrollDrag(true);//打开过度拖动

        // Anchor mode opens both directions. Load-more pages fetch newer messages, and the first
        // load also fetches newer ones because isLoadMore starts true here.
        if (chatDetailsData != null) {

            isJump = false;
            isLoadMore = true;
            isLoadEnd = false;
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadMore(true);
            refresh.setEnableAutoLoadMore(true);
            //加载完成时滚动列表显示新内容
            refresh.setEnableScrollContentWhenLoaded(true);
            //加载更多
            refresh.setOnLoadMoreListener(refreshLayout -> {
                isLoadMore = true;
                loadSqlData();
            });
        } else {
            // Latest mode: load-more stays off, and isLoadEnd is already true, so onMsgSend
            // appends live messages at once.
            isLoadEnd = true;
            refresh.setEnableLoadMore(false);
            refresh.setEnableAutoLoadMore(false);
        }
    }

    private void initRecyclerView() {


        // The adapter starts with the empty lists instance; later loads reach it through
        // notifyData or addLoadMoreData.
        adapter = new MessageAdapter(lists, container.messageFragment);
        LinearLayoutManager manager = new LinearLayoutManager(container.activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        // Reversed and stacked from the end: adapter index 0 is drawn at the bottom, so the newest
        // messages sit at low indexes and scrollToPosition(0) shows the latest.
        manager.setReverseLayout(true);
        manager.setStackFromEnd(true);
        manager.scrollToPositionWithOffset(adapter.getItemCount() - 1, Integer.MIN_VALUE);
        msgRecyclerView.setLayoutManager(manager);
        msgRecyclerView.setAdapter(adapter);

        RecyclerView.ItemAnimator animator = msgRecyclerView.getItemAnimator();
        // Change animations are turned off, so per-item updates such as voice state or upload
        // progress redraw without a change animation.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // When the list's bottom edge moves up, the next frame jumps to the newest message. If the
        // panel was still in anchor mode with newer pages pending, reload first switches to latest
        // mode and reloads.
        msgRecyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {

                msgRecyclerView.post(() -> {
                    L.e("addOnLayoutChangeListener====" + adapter.getItemCount());
                    if (adapter.getItemCount() > 0) {
                        isJump = true;
                        if (isLoadMore && !isLoadEnd) {
                            L.e("拉取最新数据");
                            reload(container);
                        }
                        msgRecyclerView.scrollToPosition(0);

                    }
                });
            }
        });




        // Scroll-based paging. onLoadMore loads newer messages by setting isLoadMore, and
        // seeAllUnreadMessage hides the badge; the listener is also given the starting unReadNum.
        preLoadRecyclerOnScrollListener = new PreLoadRecyclerOnScrollListener(manager, unReadNum) {

            @Override
            public void onLoadMore(int pos) {
                isLoadMore = true;
                loadSqlData();
                L.e("========================加载更多了" + pos);
            }

            @Override
            public void onIsJump() {
                isJump = false;
            }

            @Override
            public void seeAllUnreadMessage() {
                tvUnread.setVisibility(View.GONE);
                unReadNum = 0;
            }
        };
        msgRecyclerView.addOnScrollListener(preLoadRecyclerOnScrollListener);


        // Lifting a touch on the list asks the proxy to collapse the input panel. Returning false
        // leaves the event unconsumed, so the list still scrolls and its items still get taps.
        msgRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v.getId() != 0) {
                    L.e("RecyclerView的setOnTouchListener");
                    container.proxy.shouldCollapseInputPanel();
                }
            }
            return false;
        });
    }

    /**
     * 加载
     */
    private void loadSqlData() {

        // Anchor mode. With isLoadMore set, it fetches messages after item 0's time, or after the
        // anchor's own time (first argument true) when the adapter is empty. Without isLoadMore,
        // it fetches stored messages before the last adapter item, the one at the top of the list.
        if (chatDetailsData != null) {
            ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadPoolListener() {
                @Override
                public void onThread() {
                    if (isLoadMore) {
                        if (adapter.getItemCount() > 0) {
                            L.e("开始拉未读消息");
                            lists = SessionHelper.getAllMessageAfterTime(false, adapter.getItem(0).getMsgTime(), chatDetailsData.getFriendId());
                        } else {
                            L.e("开始拉未读消息===");
                            lists = SessionHelper.getAllMessageAfterTime(true, chatDetailsData.getMsgTime(), chatDetailsData.getFriendId());

                        }
                        //最新数据变正序
                        Collections.reverse(lists);
                    } else {
                        L.e("未读消息下拉");
                        lists = SessionHelper.getLocalMsgList(adapter.getItem(adapter.getItemCount() - 1).getMsgTime(), chatDetailsData.getFriendId());
                    }
                }

                @Override
                public void onUIThread() {
                    RefreshList();
                }
            });
        } else {
            L.e("拉取最新数据======");
            // Latest mode: an empty adapter loads the newest page for the account; otherwise it
            // loads the page before the last item's time.
            ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadPoolListener() {
                @Override
                public void onThread() {

                    if (adapter.getItemCount() == 0) {
                        lists = SessionHelper.getLocalMsgList(container.account);
                    } else {
                        lists = SessionHelper.getLocalMsgList(adapter.getItem(adapter.getItemCount() - 1).getMsgTime(), container.account);
                    }
                    // For account "10000" the state view gets 0 when rows came back and 2 when
                    // none did. This is posted to the UI thread because the code runs on the
                    // worker.
                    if (container.account.equals("10000")) {
                        int viewState = lists.size() > 0 ? 0 : 2;
                        container.activity.runOnUiThread(() -> stateView.setViewState(viewState));
                    }

                }

                @Override
                public void onUIThread() {
                    RefreshList();
                }
            });
        }
    }

    /**
     * Applies the last load to the adapter and the refresh layout. A page of fewer than 15 rows
     * marks that direction as exhausted. For newer pages it sets isLoadEnd and isJump and turns
     * off load-more; for older pages it turns off pull refresh. For example, a newer page of 9
     * rows ends anchor mode's forward paging, and from then on onMsgSend appends.
     */
    private void RefreshList() {
        L.e("RefreshList==" + (adapter.getItemCount() + lists.size()));

        // First fill in latest mode: jump to index 0 so the newest message is in view.
        if (adapter.getItemCount() == 0 && !isLoadMore) {
            L.e("跳底部====");
            msgRecyclerView.scrollToPosition(0);
        }

        if (lists != null && lists.size() < 15) {
            if (isLoadMore) {
                isLoadEnd = true;
                isJump = true;
                refresh.setEnableLoadMore(false);
            } else {
                refresh.setEnableRefresh(false);
            }
        }

        // Newer pages are merged through addLoadMoreData and older pages replace through
        // notifyData. Both refresh indicators are finished in the load-more branch, since either
        // gesture may have started the load.
        if (isLoadMore) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
            adapter.addLoadMoreData(lists);
        } else {
            refresh.finishRefresh();
            adapter.notifyData(lists);
        }
    }


    /**
     * 消息跳到底部
     */
    public void scrollToMessage() {
        // canScrollVertically(1) is false when the list is already at its bottom edge, where index
        // 0 sits, so new content is always brought into view there. Elsewhere the list jumps only
        // if isJump is still set.
        if (!msgRecyclerView.canScrollVertically(1)) {
            isJump = true;
        }
        if (isJump) {
            this.msgRecyclerView.scrollToPosition(0);
        }

    }

    /**
     * 清空聊天记录
     */
    public void clearAllChatMsg() {
        adapter.cleanData();
    }

    /**
     * 删除单条聊天记录
     *
     * @param position
     */
    public void deleteOneChatMsg(int position) {
        // Position is an adapter index; showReSendDialog passes its own position plus one.
        adapter.removeItemData(position);
    }


    /**
     * 改变当前消息状态
     *
     * @param uuid
     * @param state
     */
    public void notifyState(String uuid, int state) {
        adapter.notifyState(uuid, state);
    }

    /**
     * 更新消息状态
     *
     * @param uidForMsg
     * @param i
     */
    public void notifyItem(String uidForMsg, int i) {
        adapter.notifyItem(uidForMsg, i);
    }

    public void notifyItem(ChatDetailsData item) {
        adapter.notifyItem(item);
    }

    /**
     * 更新图片已加载
     *
     * @param uuid
     * @param url
     */
    public void notifyImage(String uuid, String url) {
        // Writes the uploaded URL to the database before updating the row, so later loads also
        // show the remote image.
        SessionHelper.updataOneMsgImageInDb(uuid, url);
        adapter.notifyImage(uuid, url);
    }


    /**
     * 更新模块
     *
     * @param uidForMsg
     * @param messageExpandIml
     */
    public void notifyExpand(String uidForMsg, ContentBean messageExpandIml) {
        // Persists the whole ContentBean, then gives the adapter the same bean serialized to JSON.
        SessionHelper.updataExpandInDb(uidForMsg, messageExpandIml);
        adapter.notifyExpand(uidForMsg, GsonUtils.toJson(messageExpandIml));
    }

    /**
     * 更新进度
     *
     * @param uidForMsg
     * @param messageExpandIml
     */
    public void notifyFileProgress(String uidForMsg, ContentBean messageExpandIml) {
        // Same persistence as notifyExpand, but the adapter updates only the progress display for
        // the message.
        SessionHelper.updataExpandInDb(uidForMsg, messageExpandIml);
        adapter.notifyFileProgress(uidForMsg, GsonUtils.toJson(messageExpandIml));
    }


    /**
     * 更新已读
     */
    private void notifyRedMark(ChatDetailsData msg) {
        adapter.notifyRedMark(msg);
    }

    public void notifyVoiceState(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * 刷新全部聊天
     */
    public void refresAll() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Appends a live message only when it belongs to this chat (its friend id equals the account)
     * and paging has reached the newest message; before that, in anchor mode, it is not added
     * here. While the badge is active (10 or more) the count grows by one.
     */
    public void onMsgSend(ChatDetailsData messageBean) {
        if (container.account.equals(messageBean.getFriendId()) && isLoadEnd) {
            if (unReadNum >= 10) {
                L.e("=============新来一条消息");
                unReadNum++;
            }
            adapter.addData(messageBean);
            scrollToMessage();
        }
    }

    /**
     * Switches to latest mode: it drops the anchor, marks the end as reached, disables load-more
     * and clears the adapter, so loadSqlData's empty-adapter branch fetches the newest page. The
     * pull-down listener set in initRefresh stays in place.
     */
    public void reload(MsgContainer container) {
        L.e("=====重置");
        this.container = container;
        this.chatDetailsData = null;
        isLoadMore = false;
        isJump = true;
        isLoadEnd = true;
        refresh.setEnableLoadMore(false);
        refresh.setEnableAutoLoadMore(false);
        if (adapter != null) {
            adapter.cleanData();
        }
        loadSqlData();
    }


    /**
     * Posts to the UI thread so it can be called from any thread. It disables text, emoji and
     * picture input and greys both icons.
     */
    public void disbandGroup() {
        container.activity.runOnUiThread(() -> {
            input.setEnabled(false);
            emoji.setEnabled(false);
            picture.setEnabled(false);
            emoji.setColorFilter(Color.parseColor("#EDEDED"));
            picture.setColorFilter(Color.parseColor("#EDEDED"));
        });
    }

    /**
     * Posted to the UI thread like disbandGroup, so callers on other threads can use it.
     */
    public void showTip() {
        container.activity.runOnUiThread(() -> {
            tvGroupTip.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Replaces the input text and moves the cursor to its end; content must not be null because
     * its length is read.
     */
    public void reEdit(String content) {
        input.setText(content);
        input.setSelection(content.length());
    }


    /**
     * Clears the session's unread count and AitHelper's marks for it. It then refreshes the whole
     * chat list for "10000", or only this session's row otherwise.
     */
    public void onStart(String messageId) {
        ChatListHelper.clearUnReadNum(messageId);
        AitHelper.clearChatListAited(ChatListHelper.getSession(messageId));
        if (messageId.equals("10000")) {
            RefreshEventHelper.refreshChatList();
        } else {
            RefreshEventHelper.refreshOneChatList(messageId);
        }

    }

    /**
     * Stops a playing clip unless the player reports red packet audio. It then redraws the voice
     * icons and stops the player mode, but only once a clip has been played.
     */
    public void onPause() {
        if (MediaPlayerManager.getInstance(container.activity).isPlaying() && !MediaPlayerManager.getInstance(container.activity).isPlayingRedpacket()) {
            MediaPlayerManager.getInstance(container.activity).stopBackgroundMusic();
        }

        if (voiceItemBean != null) {
            changeVoiceIcon();
        }
    }


    /**
     * Saves a non-empty draft for a known session and refreshes its row. Otherwise it deletes any
     * draft and refreshes only when deleteDraft reports that one was removed.
     * SessionHelper.onDestory runs in both cases.
     */
    public void onDestroyView(String content, String messageId) {


        if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(messageId)) {
            SessionHelper.saveDraft(messageId, content, container.sessionType);
            RefreshEventHelper.refreshOneChatList(messageId);
        } else {
            if (SessionHelper.deleteDraft(messageId)) {
                RefreshEventHelper.refreshOneChatList(messageId);
            }
        }
        SessionHelper.onDestory();
    }

    /**
     * 发送图片
     *
     * @param images
     */
    public void sendImageListMessage(ArrayList<Photo> images) {

        // Video state starts empty for each selection, while imageMap is kept, so pending image
        // and voice entries survive.
        videoList.clear();
        videoImageList.clear();

        for (Photo image : images) {

            L.e("=================height==" + image.height + "==width=" + image.width);
            // Each mp4 goes through sendVideoListMessage on its own; its duration is divided by
            // 1000 before it is stored in the bean.
            if ("video/mp4".equals(image.type)) {
                ArrayList<ContentBean.VideoBean> beanArrayList = new ArrayList<>();
                beanArrayList.add(new ContentBean.VideoBean(image.path, image.width, image.height, image.duration / 1000L));
                sendVideoListMessage(beanArrayList);
            } else {
                String imageUrl = image.path;
                // A size of 0 by 0 counts as unknown. The file is decoded through GlideHelper, its
                // real size is scaled to AppConstant.maxHW, and the send is posted to the main
                // handler. Such images can therefore go out after images with known sizes from the
                // same selection.
                if (image.width == 0 && image.height == 0) {

                    GlideHelper.loadUrlToBitmap(BaseApp.getInstance(), imageUrl, bitmap -> {
                        if (bitmap != null) {
                            BaseApp.getInstance().mHandler.post(() -> {
                                ConvertUtils.convertViewMaxHW(container.activity, bitmap.getWidth(), bitmap.getHeight(), AppConstant.maxHW, (width, height) -> {
                                    sendImage(imageUrl, width, height);
                                });
                            });

                        }
                    });

                } else {
                    sendImage(imageUrl, image.width, image.height);
                }

            }

        }
    }

    /**
     * 发送图片
     *
     * @param imageUrl
     * @param width
     * @param height
     */
    private void sendImage(String imageUrl, int width, int height) {
        // Empty paths are skipped. The message is created on the single executor, and its callback
        // stores the pending message under the path before uploadFile starts, because the upload
        // callbacks look it up by that key.
        if (!TextUtils.isEmpty(imageUrl)) {

            ContentBean contentBean = new ContentBean();
            ContentBean.ImageBean imageBean = new ContentBean.ImageBean(imageUrl, width, height);
            contentBean.setImage(imageBean);

            ExecutorManager.getInstance().executeSingle(() -> {
                try {
                    SessionHelper.sendMessage(container.account, container.sessionType, MsgTypeEnum.to_image, contentBean, messageBean -> {
                        imageMap.put(imageUrl, messageBean);
                        // Upload type 20 sends the result to uploadFile's image branch; the OSS
                        // action is 2 for C2C and 3 otherwise.
                        uploadFile(imageUrl, 20, container.sessionType == SessionTypeEnum.C2C ? 2 : 3);
                    });
                    //每条消息之间稍作间隔
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }


    /**
     * 清空数据
     */
    public void clearVideoListData() {
        // Also empties imageMap, not only the video state, so any upload still in flight
        // afterwards finds no entry.
        videoList.clear();
        imageMap.clear();
        videoImageList.clear();
    }

    /**
     * A size of 0x0 or -1x-1 counts as unknown. The first frame is read on the calling thread to
     * get the real size, which is scaled to AppConstant.maxHW and written back into the bean
     * before sending.
     */
    public void sendVideoListMessage(ArrayList<ContentBean.VideoBean> videos) {


        for (ContentBean.VideoBean image : videos) {

            L.e("=================" + image.videoWidth + "===" + image.videoHeight);

            if ((image.videoWidth == 0 && image.videoHeight == 0) || (image.videoWidth == -1 && image.videoHeight == -1)) {
                VideoModel model = VideoUtils.getFirstFrame(image.videoUrl);
                ConvertUtils.convertViewMaxHW(container.activity, model.videoWidth, model.videoHeight, AppConstant.maxHW, (w, h) -> {
                    image.videoWidth = w;
                    image.videoHeight = h;
                    sendVideo(image);
                });
            } else {
                sendVideo(image);
            }

        }
    }

    /**
     * Same pattern as sendImage, with 300 ms between messages. The callback stores the message
     * under the video URL and starts the thumbnail stage; the video file itself uploads only after
     * the thumbnails succeed.
     */
    private void sendVideo(ContentBean.VideoBean video) {
        if (!TextUtils.isEmpty(video.videoUrl)) {
            ContentBean contentBean = new ContentBean();
            contentBean.setVideoBean(video);
            ExecutorManager.getInstance().executeSingle(() -> {
                try {
                    SessionHelper.sendMessage(container.account, container.sessionType, MsgTypeEnum.to_video, contentBean, messageBean -> {
                        imageMap.put(video.videoUrl, messageBean);
                        L.e("需要发送的视频链接==" + video.videoUrl);
                        uploadVideoImage(video);
                    });
                    //每条消息之间稍作间隔
                    Thread.sleep(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * First stage of sending a video. The bean joins videoList, a thumbnail is taken on the
     * executor and saved as a file, and when the number of saved files equals the number of queued
     * videos, all their paths upload together. For example, with two queued videos and one saved
     * file the counts are 2 and 1, so it waits for the second file.
     */
    private void uploadVideoImage(ContentBean.VideoBean videoBean) {

        videoList.add(videoBean);

        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Bitmap>() {
            @Override
            public Bitmap onThread() {
                Bitmap bitmap = ImageUtils.obtainVideoThumbnail(videoBean.videoUrl, null, false, 0L);
                return bitmap;
            }

            @Override
            public void onUIThread(Bitmap bitmap) {
                ImageSwitcherHelper.getInstance().saveImageToGallery(container.activity, bitmap, new SaveBitmapCallBack() {
                    @Override
                    public void onSuccess(File imageFile) {
                        videoImageList.add(imageFile);
                        if (videoImageList.size() == videoList.size()) {
                            List<String> list = new ArrayList<>();
                            for (File file : videoImageList) {
                                list.add(file.getPath());
                            }
                            uploadFirstBitmapFile(list);
                        }

                    }

                    @Override
                    public void onCreateDirFailed() {

                    }

                    @Override
                    public void onIOFailed(IOException e) {

                    }
                });
            }
        });
    }

    /**
     * Uploads one local file, then finishes the pending message that imageMap holds under the id
     * the success callback reports. The type picks the field that gets the URL: 20 for image (plus
     * a database and row update), 30 for voice, and 50 for video (row refreshed on the UI thread).
     * The message is then sent and its entry removed.
     */
    private void uploadFile(String path, int type, int action) {
        OSSManager.getInstance().uploadFile(new OSSTypeModel(action), path, new OSSManager.OnOssSingleResultNewListener() {
            @Override
            public void OnSingleSuccess(String url, String id) {
                // An empty URL stops here and leaves the entry in imageMap.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                MessageReqBean messageReqBean = imageMap.get(id);

                L.e("上传成功======================" + id);
                if (messageReqBean != null) {
                    L.e("发送成功======================" + url);
                    if (type == 20) {
                        messageReqBean.getPayload().getContent().getImage().setUrl(url);
                        notifyImage(messageReqBean.getId(), url);
                    } else if (type == 30) {
                        messageReqBean.getPayload().getContent().getVoice().setUrl(url);
                    } else if (type == 50) {
                        messageReqBean.getPayload().getContent().getVideoBean().videoUrl = url;
                        container.activity.runOnUiThread(() -> notifyExpand(messageReqBean.getId(), messageReqBean.getPayload().getContent()));
                    }

                    CircleRedEnvelopeHelper.getInstance().event();
                    SessionHelper.sendEventMessage(messageReqBean);
                    imageMap.remove(id);
                }
            }

            @Override
            public void OnOssProgress(String uid, long currentSize, long totalSize) {

            }

            // On failure the message is marked with state 3 in the database and the adapter, on
            // the UI thread; the entry stays in imageMap.
            @Override
            public void OnFail() {
                L.e("发送失败======================上传失败");
                container.activity.runOnUiThread(() -> {
                    MessageReqBean messageReqBean = imageMap.get(path);
                    SessionHelper.updataOneMsgStateInDb(messageReqBean.getId(), 3);
                    notifyState(messageReqBean.getId(), 3);
                    LogUtils.e(R.string.text_common_upload_img_fail);
                });

            }

            @Override
            public void OnSingleSuccess(String url) {

            }
        });
    }

    /**
     * Uploads all thumbnails in one request. On success the local files are deleted and the
     * returned paths are assigned to videoList by index. sendVideoMessage runs only when every
     * video got a path, and it must run before both lists are cleared because it iterates
     * videoList.
     */
    private void uploadFirstBitmapFile(List<String> bitmapList) {
        OSSManager.getInstance().uploadFile(new OSSTypeModel(9), bitmapList, new OSSManager.OnOssResultListener() {
            @Override
            public void OnSuccess(List<String> ossPath) {

                for (File file : videoImageList) {
                    try {
                        L.e("删除照片==" + file.delete());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Index k pairs the k-th returned path with the k-th queued video.
                for (int k = 0; k < ossPath.size(); k++) {
                    videoList.get(k).imageUrl = ossPath.get(k);
                }
                if (ossPath.size() == videoList.size()) {
                    sendVideoMessage();
                }
                videoList.clear();
                videoImageList.clear();

            }

            @Override
            public void OnOssProgress(String uid, long currentSize, long totalSize) {

            }

            @Override
            public void OnFail() {
                // On failure the saved thumbnails are deleted and each queued video's message is
                // marked with state 3. All pending state is then cleared through
                // clearVideoListData.
                container.activity.runOnUiThread(() -> {
                    for (File file : videoImageList) {
                        try {
                            L.e("删除照片==" + file.delete());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    for (ContentBean.VideoBean messageReqBean : videoList) {
                        MessageReqBean reqBean = imageMap.get(messageReqBean.videoUrl);
                        if (reqBean == null) continue;
                        SessionHelper.updataOneMsgStateInDb(reqBean.getId(), 3);
                        notifyState(reqBean.getId(), 3);
                        L.e("获取封面图失败====================");
                    }

                    clearVideoListData();
                });


            }
        });
    }


    /**
     * Second stage of sending a video. Each mapped video has its thumbnail URL shown at once, then
     * the video file uploads with type 50 (action 9 for C2C, 10 otherwise). The message is sent
     * from uploadFile's success branch.
     */
    public void sendVideoMessage() {
        for (ContentBean.VideoBean video : videoList) {
            MessageReqBean messageReqBean = imageMap.get(video.videoUrl);
            if (messageReqBean != null) {
                L.e("url======" + video.videoUrl);
                messageReqBean.getPayload().getContent().getVideoBean().imageUrl = video.imageUrl;

                container.activity.runOnUiThread(() -> notifyExpand(messageReqBean.getId(), messageReqBean.getPayload().getContent()));
                uploadFile(video.videoUrl, 50, container.sessionType == SessionTypeEnum.C2C ? 9 : 10);
            }
        }
    }


    public void showAddFriendDialog() {
        // Confirming sends the request through addfriends; cancel only dismisses.
        PublicAlertDialog.showDialog(container.activity, "申请添加对方为好友", container.activity.getString(R.string.text_cancel), container.activity.getString(R.string.text_send), false, (di, id) -> {
            di.dismiss();
        }, (di, id) -> {
            addfriends();
            di.dismiss();
        });
    }

    private void addfriends() {
        // Success shows a toast; failure is silent.
        HttpManager.getInstance().friendApplicationStatusChange(container.account, 0, "", "", "", 6, new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>() {
            @Override
            public void onSuccess(BaseData<FriendApplicationStatusChange> data, int tag) {
                ToastUtil.showToastIOS(container.activity, StringUtils.getString(R.string.chat_select_lately_send_succeed));
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * Recall is tried only within 120 * 1000 of the message time. Unit 1 is TimeUtils' millisecond
     * unit, so messages older than two minutes return without a request. The session type is
     * "GROUP" when the message has a personId, otherwise "C2C". On success the message, its
     * session row and the chat list are updated.
     */
    public void recallMsg(ChatDetailsData itemBean) {
        long time = TimeUtils.getTimeSpan(System.currentTimeMillis(), itemBean.getMsgTime(), 1);
        if (time > 120 * 1000) {
            return;
        }
        HttpManager.getInstance().recallMessage(itemBean.getChatId(), TextUtils.isEmpty(itemBean.getPersonId()) ? "C2C" : "GROUP", itemBean.getFriendId(), new OnHttpCallBack<BaseData<RecallMessage>>() {

            @Override
            public void onSuccess(BaseData<RecallMessage> dataBaseData, int tag) {
                SessionHelper.updateRecallMsg(itemBean);
                ChatListHelper.updataOneSessionMsgInDb(container.activity, itemBean.getFriendId(), false);
                RefreshEventHelper.refreshChatList();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    @Override
    public void onFinishedRecord(String audioPath, int audioLength) {
        // Finished recordings go to the proxy, not straight to sendVoiceMessage.
        container.proxy.audioSuccess(audioPath, audioLength);
    }

    /**
     * Sends a voice clip with its duration stored as a string, keyed by local path, with upload
     * type 30 and action 7 for C2C or 8 otherwise. Unlike images and videos it runs on the
     * caller's thread, with no spacing between sends.
     */
    public void sendVoiceMessage(String url, int duration) {
        CircleRedEnvelopeHelper.getInstance().event();

        ContentBean bean = new ContentBean();
        ContentBean.VoiceBean voiceBean = new ContentBean.VoiceBean(url, duration + "");
        bean.setVoice(voiceBean);
        SessionHelper.sendMessage(container.account, container.sessionType, MsgTypeEnum.to_voice, bean, messageBean -> {
            imageMap.put(url, messageBean);
            uploadFile(url, 30, container.sessionType == SessionTypeEnum.C2C ? 7 : 8);
        });


    }

    /**
     * Plays a voice message. Changing clips resets the retry count, and a clip with getIsMe 1 and
     * getRedMark 0 is marked in the database and its row. Network URLs go through the app's proxy
     * URL. On completion the icons are reset and the next matching voice plays.
     */
    public void playVoice(boolean isSensor, ChatDetailsData item) {
        if (item == null) {
            return;
        }
        if (!item.equals(voiceItemBean)) {
            palyerTime = 0;
        }
        voiceItemBean = item;
        if (item.getIsMe() == 1 && item.getRedMark() == 0) {
            SessionHelper.updataOneMsgVoiceStateInDb(item.getChatId());
            notifyRedMark(item);
        }
        String url;
        if (CommonUtils.isNetUrl(item.getMsg())) {
            url = BaseApp.getProxy(container.activity).getProxyUrl(item.getMsg());
        } else {
            url = item.getMsg();
        }
        L.e("开始播放==" + url);
        MediaPlayerManager.getInstance(container.activity).playBackgroundMusic(url, false, isSensor, mediaPlayer -> {

            changeVoiceIcon();
            playNxetVoice(item);
            palyerTime=0;
            L.e("播放完成");
        }, new MediaPlayerManager.OnMediaStopListener() {
            @Override
            public void stop() {
                changeVoiceIcon();
            }

            @Override
            public void palyerError() {
                // Retry trace: a first error with palyerTime 0 replays the same item, where the
                // count is kept because the item equals voiceItemBean, and palyerTime becomes 1. A
                // second error sees 1, skips the replay and becomes 2.
                if (palyerTime < 1) {
                    playVoice(isSensor, item);
                }
                palyerTime++;
            }
        });
    }

    /**
     * Used on stop, completion, pause and from playback callbacks to redraw the voice icons and
     * call PlayerModeManager.onStop.
     */
    public void changeVoiceIcon() {
        adapter.notifyVoiceState();
        PlayerModeManager.getInstance(container.activity).onStop();
    }

    /**
     * Finds the finished item in the adapter (index 0 if it is absent), then scans from it down to
     * index 0, toward newer messages in the reversed list, and plays the first entry that
     * isUnreadVoiceMessage accepts. For example, if it finished at 5 with matches at 3 and 1, it
     * checks 5, then 4, and plays 3 when those do not match. If nothing matches, playback stops.
     */
    private void playNxetVoice(ChatDetailsData item) {

        List<ChatDetailsData> itemBeans = adapter.getDataList();
        //找到被点击的item下标
        int index = 0;
        for (int i = 0; i < itemBeans.size(); i++) {
            if (itemBeans.get(i).equals(item)) {
                index = i;
                break;
            }
        }

        int position = -1;
        for (int i = index; i <= index && i >= 0; i--) {
            if (isUnreadVoiceMessage(itemBeans.get(i))) {
                position = i;
                break;
            }
        }

        if (position == -1) {
            return;
        }
        playVoice(false, itemBeans.get(position));
    }

    private boolean isUnreadVoiceMessage(ChatDetailsData msg) {
        // Type 30 with getIsMe 1 and getRedMark 0, the same flags playVoice checks before marking
        // a clip.
        return msg.getMsgType() == 30 && msg.getIsMe() == 1 && msg.getRedMark() == 0;

    }


    /**
     * Activity red packet. Types 0 to 2 open the dialog. Type 3 opens the details directly, by
     * friend and user id for from_redPacket_activity messages and by packet id otherwise. Other
     * types do nothing.
     */
    public void showActivityRedPacketDialog(ChatDetailsData item, ContentBean.RedPacketBean redPacketBean) {
        int redPacketType = redPacketBean.getRedPacketType();
        String redPacketId = redPacketBean.getRedPacketId();

        FragmentActivity activity = container.activity;
        switch (redPacketType) {
            case 0:
            case 1:
            case 2:
                redPacketdialogView = DialogManager.getInstance().initView(activity, R.layout.dialog_redpacket);

                //头像
                ImageView iv_head = redPacketdialogView.findViewById(R.id.iv_head);
                //名字
                TextView tv_name = redPacketdialogView.findViewById(R.id.tv_name);
                //信息
                tv_msg = redPacketdialogView.findViewById(R.id.tv_msg);
                //查看
                tv_see = redPacketdialogView.findViewById(R.id.tv_see);
                //打开
                iv_open = redPacketdialogView.findViewById(R.id.iv_open);


                // The sender name comes from contacts. For the avatar, getIsMe 0 shows the user's
                // own head; otherwise the contact's URL is used, falling back to the message
                // avatar when that URL is empty.
                tv_name.setText(StringUtils.getString(R.string.chat_red_packet_dialog_name, ContactsHelper.getFriendsShowName(item.getFriendId())));
                tv_msg.setText(redPacketBean.getRedPacketMsg());

                if (item.getIsMe() == 0) {
                    GlideHelper.loadRoundUrl(activity, SessionHelper.getUserHeadUrl(),
                            4, 38, 38, iv_head);
                } else {
                    String friendsHeadUrl = ContactsHelper.getFriendsHeadUrl(item.getFriendId());
                    if (StringUtils.isEmpty(friendsHeadUrl)) {
                        GlideHelper.loadRoundUrl(activity, item.getAvatar(), 4, 38, 38, iv_head);
                    } else {
                        GlideHelper.loadRoundUrl(activity, friendsHeadUrl, 4, 38, 38, iv_head);
                    }
                }

                tv_see.setOnClickListener(v -> {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(activity, redPacketBean.getRedPacketId());
                    DialogManager.getInstance().hide(redPacketdialogView);
                });
                //关闭
                redPacketdialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    DialogManager.getInstance().hide(redPacketdialogView);
                });
                // The first tap starts the frame animation, stamps currentTimeMillis and sets
                // isOpen. Later taps are ignored until a callback resets it.
                iv_open.setOnClickListener(v -> {
                    if (!isOpen) {
                        iv_open.setBackgroundResource(R.drawable.redpacket_animation);
                        AnimationDrawable background = (AnimationDrawable) iv_open.getBackground();
                        currentTimeMillis = System.currentTimeMillis();
                        background.start();
                        isOpen = true;

                        openActivityRedPacket(redPacketId, item);
                    }
                });

                // Applies the packet's current type before showing, so ended, expired or emptied
                // packets open with the open button hidden. Passing the friend id selects the
                // activity texts and details.
                checkState(redPacketType, redPacketId, item.getFriendId());

                redPacketdialogView.show();

                break;
            case 3:
                if (item.getMsgType() == MsgTypeEnum.from_redPacket_activity.getValue()) {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(activity, item.getFriendId(), DbConstant.getUserId(),1);
                } else {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(activity, redPacketId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Group red packet. It uses the same dialog, but the name and avatar come from the group
     * member. Opening first checks the status through getRedPacketOpenState, and checkState gets
     * an empty friend id, so the regular texts and details by packet id are used.
     */
    public void showRedPacketDialog(ChatDetailsData item, ContentBean.RedPacketBean redPacketBean) {
        int redPacketType = redPacketBean.getRedPacketType();
        String redPacketId = redPacketBean.getRedPacketId();

        FragmentActivity activity = container.activity;

        switch (redPacketType) {
            case 0:
            case 1:
            case 2:
                redPacketdialogView = DialogManager.getInstance().initView(activity, R.layout.dialog_redpacket);

                //头像
                ImageView iv_head = redPacketdialogView.findViewById(R.id.iv_head);
                //名字
                TextView tv_name = redPacketdialogView.findViewById(R.id.tv_name);
                //信息
                tv_msg = redPacketdialogView.findViewById(R.id.tv_msg);
                //查看
                tv_see = redPacketdialogView.findViewById(R.id.tv_see);
                //打开
                iv_open = redPacketdialogView.findViewById(R.id.iv_open);


                tv_name.setText(StringUtils.getString(R.string.chat_red_packet_dialog_name, GroupHelper.getGroupMemberName(item.getFriendId(), item.getPersonId())));
                tv_msg.setText(redPacketBean.getRedPacketMsg());

                if (item.getIsMe() == 0) {
                    GlideHelper.loadRoundUrl(activity, SessionHelper.getUserHeadUrl(),
                            4, 38, 38, iv_head);
                } else {
                    String groupMemberHeadUrl = GroupHelper.getGroupMemberHeadUrl(item.getFriendId(), item.getPersonId());
                    if (StringUtils.isEmpty(groupMemberHeadUrl)) {
                        GlideHelper.loadRoundUrl(activity, item.getAvatar(), 4, 38, 38, iv_head);
                    } else {
                        GlideHelper.loadRoundUrl(activity, groupMemberHeadUrl, 4, 38, 38, iv_head);
                    }
                }

                tv_see.setOnClickListener(v -> {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(activity, redPacketBean.getRedPacketId());
                    DialogManager.getInstance().hide(redPacketdialogView);
                });

                redPacketdialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    DialogManager.getInstance().hide(redPacketdialogView);
                });
                iv_open.setOnClickListener(v -> {
                    if (!isOpen) {
                        iv_open.setBackgroundResource(R.drawable.redpacket_animation);
                        AnimationDrawable background = (AnimationDrawable) iv_open.getBackground();
                        currentTimeMillis = System.currentTimeMillis();
                        background.start();
                        isOpen = true;
                        getRedPacketOpenState(redPacketId, item);
                    }
                });

                checkState(redPacketType, redPacketId, "");

                redPacketdialogView.show();

                break;
            case 3:
                RedPacketDetailsActivity.startRedPacketDetailsActivity(activity, redPacketId);

                break;
            default:
                break;
        }
    }

    /**
     * 校验状态
     *
     * @param redPacketType
     * @param redPacketId
     * @param friendId
     */
    private void checkState(int redPacketType, String redPacketId, String friendId) {
        // Applies a packet state, both for the initial type and for server codes. 1 means ended
        // (activity) or expired; 2 means all received and shows the see link; 3 plays the open
        // sound, hides the dialog and opens the details. 0 and any other value leave the dialog as
        // it is.
        switch (redPacketType) {
            case 1:
                if (!StringUtils.isEmpty(friendId)) {
                    tv_msg.setText(StringUtils.getString(R.string.chat_active_end));
                } else {
                    tv_msg.setText(StringUtils.getString(R.string.chat_red_packet_expired));
                }
                iv_open.clearAnimation();
                iv_open.setVisibility(View.GONE);
                break;
            case 2:
                tv_msg.setText(StringUtils.getString(R.string.chat_red_packet_all_recived));
                iv_open.clearAnimation();
                iv_open.setVisibility(View.GONE);
                tv_see.setVisibility(View.VISIBLE);
                break;
            case 3:

                MediaPlayerManager.getInstance(container.activity).playBackgroundMusic(R.raw.open_redpacket, false);
                DialogManager.getInstance().hide(redPacketdialogView);
                if (!StringUtils.isEmpty(friendId)) {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(container.activity, friendId, DbConstant.getUserId(),1);
                } else {
                    RedPacketDetailsActivity.startRedPacketDetailsActivity(container.activity, redPacketId);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取红包是否抢过
     */
    private void getRedPacketOpenState(String redPacketId, ChatDetailsData item) {

        // Status check before opening. Code 0 goes on to openRedPacket, which keeps isOpen set;
        // any other code releases isOpen and is applied like a state.
        HttpManager.getInstance().getRedpackStatus(AndroidLifecycle.createLifecycleProvider(container.activity), redPacketId, new OnHttpFailCallBack<BaseData<RedpacketStateBean>>() {
            @Override
            public void onSuccess(BaseData<RedpacketStateBean> data, int tag) {
                int code = data.payload.getCode();
                if (code == 0) {
                    openRedPacket(redPacketId, item);
                } else {
                    isOpen = false;
                    notifyRedpacketItem(redPacketId, item, code, "");
                }
            }

            @Override
            public void onError(String error, int tag) {
                isOpen = false;
                ToastUtil.showToast(container.activity, error);
            }

            @Override
            public void onFail(HttpError error) {
                isOpen = false;
            }
        });
    }

    /**
     * 打开红包
     */
    private void openRedPacket(String redPacketId, ChatDetailsData item) {
        // Claims the packet for this account. Code 3 also stores a local receive notice and a
        // session row and refreshes the chat. The result is then shown no sooner than 1000 ms
        // after the tap: an answer after 400 ms gives a delay of 1000 + 100 - 400 = 700, landing
        // at 1100 ms.
        HttpManager.getInstance().receivRedpack(AndroidLifecycle.createLifecycleProvider(container.activity),
                redPacketId,
                container.account, new OnHttpFailCallBack<BaseData<RedpacketStateBean>>() {
                    @Override
                    public void onSuccess(BaseData<RedpacketStateBean> data, int tag) {
                        isOpen = false;

                        int code = data.payload.getCode();
                        if (code == 3) {
                            ContentBean contentBean = new ContentBean();
                            contentBean.setRedPacketBean(new ContentBean.RedPacketBean(redPacketId, item.getName(), DbConstant.getUserId(), 3));
                            ChatDetailsData messagdata = SessionHelper.insertExpandInDb(UUID.randomUUID().toString(),
                                    container.account, item.getPersonId(),
                                    contentBean, MsgTypeEnum.redPacket_recive);

                            // The offset is now minus the stored server time (0 when none is
                            // stored) and is passed to the session insert.
                            long offset = System.currentTimeMillis() - SPUtils.getInstance().getLong(ChatConstants.SERVER_TIME, 0L);
                            ChatListHelper.insertOneSessionInDb(container.account, container.account, SessionTypeEnum.Group,
                                    MsgTypeEnum.redPacket_recive, contentBean, item.getPersonId(), offset, 2, 1);
                            RefreshEventHelper.refreshChat(messagdata);
                        }

                        openTimeMillis = System.currentTimeMillis();

                        if ((openTimeMillis - currentTimeMillis) > 1000) {
                            L.e("超过1秒");
                            notifyRedpacketItem(redPacketId, item, data.payload.getCode(), "");
                        } else {
                            L.e("不超过1秒" + (1000 - (openTimeMillis - currentTimeMillis)));
                            // new Handler() binds to the looper of the thread running this
                            // callback.
                            new Handler().postDelayed(() -> {
                                        notifyRedpacketItem(redPacketId, item, data.payload.getCode(), "");
                                    }
                                    , 1000 + 100 - (openTimeMillis - currentTimeMillis));
                        }
                    }

                    // Errors hide the dialog; only onError also shows a toast.
                    @Override
                    public void onError(String error, int tag) {
                        isOpen = false;
                        DialogManager.getInstance().hide(redPacketdialogView);
                        ToastUtil.showToast(container.activity, error);
                    }

                    @Override
                    public void onFail(HttpError error) {
                        isOpen = false;
                        DialogManager.getInstance().hide(redPacketdialogView);
                    }
                });
    }

    /**
     * 打开红包
     */
    private void openActivityRedPacket(String redPacketId, ChatDetailsData item) {
        // Activity variant with the same minimum display time. It stores no notice message and
        // passes the friend id, so checkState uses the activity texts.
        HttpManager.getInstance().festivalPackGet(AndroidLifecycle.createLifecycleProvider(container.activity),
                redPacketId, new OnHttpFailCallBack<BaseData<RedpacketStateBean>>() {
                    @Override
                    public void onSuccess(BaseData<RedpacketStateBean> data, int tag) {

                        isOpen = false;
                        openTimeMillis = System.currentTimeMillis();

                        if ((openTimeMillis - currentTimeMillis) > 1000) {
                            L.e("超过1秒");
                            notifyRedpacketItem(redPacketId, item, data.payload.getCode(), item.getFriendId());
                        } else {
                            L.e("不超过1秒" + (1000 - (openTimeMillis - currentTimeMillis)));
                            new Handler().postDelayed(() -> {
                                        notifyRedpacketItem(redPacketId, item, data.payload.getCode(), item.getFriendId());
                                    }
                                    , 1000 + 100 - (openTimeMillis - currentTimeMillis));
                        }
                    }

                    @Override
                    public void onError(String error, int tag) {
                        isOpen = false;
                        DialogManager.getInstance().hide(redPacketdialogView);
                        ToastUtil.showToast(container.activity, error);
                    }

                    @Override
                    public void onFail(HttpError error) {
                        isOpen = false;
                        DialogManager.getInstance().hide(redPacketdialogView);
                    }
                });
    }


    /**
     * 更新消息
     *
     * @param redPacketId
     */
    private void notifyRedpacketItem(String redPacketId, ChatDetailsData item, int code, String friendId) {
        // The response code is written to the message, the row is redrawn, and the code is then
        // reused as a checkState type.
        SessionHelper.updateMessage(item, code);
        notifyItem(item);
        checkState(code, redPacketId, friendId);
    }

    /**
     * 消息发送失败时弹出重发对话框
     *
     * @param msgType
     */
    public void showReSendDialog(int position, MsgTypeEnum msgType, ChatDetailsData item) {
        // Resend builds a new message from the failed one, then removes the old row from the
        // database and the adapter. Text sends at once. Image and voice send at once when the
        // stored value is a network URL, and otherwise re-upload from the local path. Video goes
        // through the thumbnail stage again unless both URLs are present and the video is remote.
        PublicAlertDialog.showDialog(container.activity, StringUtils.getString(R.string.chat_msg_send_error),
                StringUtils.getString(R.string.chat_msg_delete_cacel),
                StringUtils.getString(R.string.chat_msg_resend), true, (dialog, which) -> {
                    dialog.dismiss();

                }, (dialog, which) -> {
                    ContentBean contentBean = SessionHelper.getContentBean(msgType, item);
                    SessionHelper.sendMessage(container.account, container.sessionType, msgType, contentBean, messageBean -> {
                        switch (msgType) {
                            case to_text:
                                SessionHelper.sendEventMessage(messageBean);
                                break;
                            case to_image:
                                if (CommonUtils.isNetUrl(item.getMsg())) {
                                    SessionHelper.sendEventMessage(messageBean);
                                } else {
                                    imageMap.put(item.getMsg(), messageBean);
                                    uploadFile(item.getMsg(), 20, container.sessionType == SessionTypeEnum.C2C ? 2 : 3);
                                }
                                break;
                            case to_voice:
                                if (CommonUtils.isNetUrl(item.getMsg())) {
                                    SessionHelper.sendEventMessage(messageBean);
                                } else {
                                    imageMap.put(item.getMsg(), messageBean);
                                    uploadFile(item.getMsg(), 30, container.sessionType == SessionTypeEnum.C2C ? 7 : 8);
                                }
                                break;
                            case to_video:
                                // Video state comes from the stored expand JSON; without a video
                                // bean nothing is sent for the video.
                                ContentBean videoBean = GsonUtils.fromJson(item.getExpand(), ContentBean.class);
                                ContentBean.VideoBean videoItem = videoBean.getVideoBean();
                                if (videoItem != null) {
                                    if (StringUtils.isEmpty(videoItem.imageUrl) || StringUtils.isEmpty(videoItem.videoUrl) || !CommonUtils.isNetUrl(videoItem.videoUrl)) {
                                        imageMap.put(videoItem.videoUrl, messageBean);
                                        uploadVideoImage(videoItem);
                                    } else {
                                        SessionHelper.sendEventMessage(messageBean);
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    });

                    SessionHelper.deleteOneChatMsg(container.account, item.getChatId());
                    deleteOneChatMsg(position + 1);
                    dialog.dismiss();
                });

    }

    public void sensitiveFreeze(String msg) {
        // Shows msg with only the confirm listener wired; the negative text is empty and its
        // listener is null.
        PublicAlertDialog.showDialog(container.activity, msg, "",
                container.activity.getString(R.string.chat_msg_confirm), true, null, (dialog, which) -> {
                    dialog.dismiss();

                });
    }

    public void chatFrezzTo() {
        // Same one-action notice as sensitiveFreeze, with a fixed string.
        PublicAlertDialog.showDialog(container.activity, container.activity.getString(R.string.text_login_frezz_dialog_text_to), "",
                container.activity.getString(R.string.chat_msg_confirm), true, null, (dialog, which) -> {
                    dialog.dismiss();

                });
    }

    public void chatFrezzFrom() {
        // The key phrase is coloured with the app's main blue. Confirm opens WebBrowserActivity
        // with 8; cancel cancels the dialog.
        FragmentActivity activity = container.activity;
        PublicAlertDialog.showDialog(activity,
                TextHelper.getColorString(activity.getString(R.string.text_login_frezz_dialog_text),
                        activity.getString(R.string.text_login_frezz_text_key),
                        activity.getResources().getColor(R.color.color_app_main_blue)).toString(),
                activity.getString(R.string.chat_msg_delete_cacel),
                activity.getString(R.string.chat_msg_confirm), true, (dialog, which) -> {
                    dialog.cancel();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    WebBrowserActivity.launcherActivity(activity, 8);
                });
    }


    /**
     * 转发消息到选中的会话
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     * @param messageBean
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent, ChatDetailsData messageBean) {
        // Forwarding acts only on a successful selector result, and the toast shows before
        // sending. For each chosen session the expand JSON is parsed again, a file bean's status
        // is set to 2 and written back into messageBean, and the message is sent with its type
        // mapped from getMsgType. A non-empty note is scheduled with a delay of 200 as a separate
        // text message.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == Activity.RESULT_OK) {
            ToastUtil.showToastIOS(container.activity, container.activity.getString(R.string.chat_select_lately_send_succeed));
            List<ChatListData> sessions = (List<ChatListData>) intent.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            String desc = intent.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);
            if (sessions != null) {
                for (ChatListData se : sessions) {
                    ContentBean contentBean = GsonUtils.fromJson(messageBean.getExpand(), ContentBean.class);
                    ContentBean.FileBean file = contentBean.getFileBean();
                    if (file != null) {
                        file.setStatus(2);
                        messageBean.setExpand(GsonUtils.getGson().toJson(contentBean));
                    }
                    SessionHelper.sendMessage(se.getChatId(), SessionTypeEnum.typeOfValue(se.getChatType()), MsgTypeEnum.getValueByItemType(messageBean.getMsgType(), 0), messageBean);
                    //重新发送一条留言消息
                    if (!StringUtils.isEmpty(desc)) {

                        ExecutorManager.getInstance().executeScheduled(() -> {
                            SessionHelper.sendMessage(se.getChatId(), SessionTypeEnum.typeOfValue(se.getChatType()), MsgTypeEnum.to_text, desc);
                        }, 200);

                    }
                }
            }
        }
    }

    /**
     * 切换扬声器模式和听筒模式
     */
    public void changeVoiceSpeakerOn(boolean speakerOn) {
        // Applies the mode now and remembers it as the user's choice, which onSensorChanged
        // restores after using the earpiece.
        PlayerModeManager.getInstance(container.activity).setSpeakerOn(speakerOn);
        this.speakerOn = speakerOn;
    }

    /**
     * A values[0] of 0.0 counts as near. Near acquires the wake lock and, if the user chose the
     * speaker, switches to the earpiece and replays the current clip with isSensor true. Any other
     * value releases the lock and, if this handler had acquired it, restores speakerOn. For
     * example, with the speaker on, raising the phone replays on the earpiece and lowering it
     * brings the speaker back.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] its = event.values;
        FragmentActivity activity = container.activity;
        // Runs while a clip is playing, or while the sensor still holds the wake lock so it can be
        // released and the user's speaker setting restored after playback.
        if (MediaPlayerManager.getInstance(activity).isPlaying() || isAcquire) {
            // 距离传感器为0表示靠近，扬声器模式下切到听筒重新播放
            if (0.0 == its[0]) {
                WakeLockManager.getInstance(activity, "breath").acquire();
                isAcquire = true;
                if (speakerOn) {
                    L.e("靠近，设置为听筒模式");
                    isAcquire = true;
                    PlayerModeManager.getInstance(activity).setSpeakerOn(false);
                    playVoice(true, voiceItemBean);
                }
            } else {
                WakeLockManager.getInstance(activity, "breath").release();
                if (isAcquire) {
                    L.e("离开，复原");
                    isAcquire = false;
                    PlayerModeManager.getInstance(activity).setSpeakerOn(speakerOn);
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
