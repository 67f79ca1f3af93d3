/*
 * Builds the discover tab: a three-column grid of entries whose icons, names and actions come from
 * a server discovery config. A tap on an entry first shows the entry's message if it has one.
 * Otherwise the entry's action is dispatched: native features such as scan, shake or nearby, a web
 * page with the stored token appended, a WeChat mini program, or an official-account app. Opening
 * an app first adds that app to the chat list. EventBus messages on the main thread sync shake,
 * nearby and circle notices into FindSystemMsgHelper, and circle notices also refresh the red
 * points in both circle helpers.
 */
package com.solrenix.android.module_find;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.app.AppClickState;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.config.DiscoveryConfig;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.circle.helper.SquareHelper;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;
import com.solrenix.android.module_find.nearby.NearbyUserActivity;
import com.solrenix.android.module_find.nearby_group.NearbyGroupActivity;
import com.solrenix.android.module_find.packet_active.RedPacketActiveActivity;
import com.solrenix.android.module_find.shake.ShakeActivity;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_base.entity.BaseConstants;

public class FindFragment extends BaseFragment {
    private static final String TAG = "FindFragment";
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mSwipeRecyclerView)
    SwipeRecyclerView mSwipeRecyclerView;

    /**
     * The adapter's backing list. Each successful config response replaces its contents in place,
     * so the adapter keeps the same list.
     */
    private List<DiscoveryConfig.DataBean> mList = new ArrayList<>();
    private CommonAdapter<DiscoveryConfig.DataBean> mFindAdapter;

    /**
     * The first five keys are compared with DataBean.action. The keys from action_scan onward are
     * compared with params.action_id inside goAction.
     */
    private String actionNative = "actionNative"; // 本地action
    private String actionWebView = "actionWebView"; // 内链
    private String actionApp = "actionApp"; // 第三方app action 暂无用到
    private String actionWxProgram = "actionWxProgram"; // 第三方微信小程序 action
    private String actionSub = "actionSub"; // 公众号 action
    private String action_scan = "scan"; // 扫一扫
    private String action_shake = "shake"; // 摇一摇
    private String action_near_user = "near_user"; // 附近的人
    private String action_near_group = "near_group"; // 附近的群组
    private String action_game = "game"; // 游戏
    private String action_look = "look"; // 看一看
    private String action_activity = "festival_activity"; // 节日活动

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {
        mTitleView.setLeftTextAndBold(getString(R.string.text_title_find));
        // discoveryConfig notifies mFindAdapter, which initList creates next. initList sends the
        // same request again after the adapter is set.
        discoveryConfig();
        initList();

    }

    private void initList() {
        mSwipeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mFindAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<DiscoveryConfig.DataBean>() {
            @Override
            public void onBindViewHolder(DiscoveryConfig.DataBean model, CommonViewHolder viewHolder, int position, int type) {
                GlideHelper.loadUrlNoOss(getActivity(), model.icon, (ImageView) viewHolder.getView(R.id.mIvIcon));
                viewHolder.setText(R.id.mTvTitle, model.name);
                // The listener is set on every bind and captures the model bound at that moment,
                // so a recycled row always opens its current entry.
                viewHolder.itemView.setOnClickListener(view -> {
                    itemClick(model);
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_menu_item;
            }
        });
        mSwipeRecyclerView.setAdapter(mFindAdapter);
        discoveryConfig();
    }

    @Override
    public void onResume() {
        super.onResume();
        showCircleRedPoint();
    }


    /**
     * The position argument chooses the screen: 1 opens nearby users, 2 opens nearby groups, and
     * any other value opens shake (goAction passes 3). Location permission is requested first,
     * using a different permission set from Android Q onward. If permission is denied, nothing
     * happens.
     */
    private void gotoNeabyActivity(int position) {
        PermissionsUtils.request(getActivity(), new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                // The grant callback can arrive after the fragment has detached, so without an
                // activity nothing is launched.
                if (getActivity() != null) {
                    // When location services are off, no screen opens. Instead a dialog is shown
                    // whose button sends the user to the location settings.
                    if (LocationManager.getInstance().isLocationNotEnabled(getActivity())) {
                        // 提示开启位置服务
                        CommonDialog.initTipsDialog(getActivity(), getString(R.string.dialog_no_location), view -> LocationManager.getInstance().launcherLocationService(getActivity()));
                    } else {
                        if (position == 1) {
                            launcherActivity(NearbyUserActivity.class);
                        } else if (position == 2) {
                            launcherActivity(NearbyGroupActivity.class);
                        } else {
                            launcherActivity(ShakeActivity.class);
                        }
                    }
                }
            }

            @Override
            public void onRequestFail() {

            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
    }

    private void launcherScanQrCode() {
        QrControlManager.getInstance().startScan(getActivity());
    }

    //=============================================全局监听 EVENT_BUS========================================================//

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Events of any other type are ignored.
        switch (event.getType()) {
            case BaseConstants.TYPE_SHAKE_HI:// 摇一摇
                L.i("==>摇一摇：" + event.getStringValue());
                FindSystemMsgHelper.getInstance().syncShakeHi(event.getStringValue());
                break;
            case BaseConstants.TYPE_NEARBY_HI:// 附近人
                L.i("==>附近的人：" + event.getStringValue());
                FindSystemMsgHelper.getInstance().syncNearbyHi(event.getStringValue());
                // After the nearby greeting is synced, the size of the nearby list is posted so
                // that the red-dot UI can update.
                EventManager.post(AppConstant.TYPE_FIND_RED_UI, FindSystemMsgHelper.getInstance().getNearByList().size());
                break;
            case BaseConstants.TYPE_CIRCLE_SYSTEM_MSG:// 朋友圈消息
                FindSystemMsgHelper.getInstance().syncCircleMsg(event.getStringValue());
                showCircleRedPoint();
                // Circle notices refresh this tab first and then the red points on both the circle
                // and square pages.
                CircleHelper.getInstance().refreshMsg(); // 子页刷新红点
                SquareHelper.getInstance().refreshMsg();
                break;
        }
    }

    /**
     * 展示朋友圈消息提示
     */
    private void showCircleRedPoint() {
        FindSystemMsgHelper.getInstance().getCircleUnSize();
    }




    //=============================================发现列表========================================================//


    private void discoveryConfig() {
        // On success the list is replaced entirely. On failure the previous entries stay on screen
        // unchanged.
        HttpManager.getInstance().discoveryConfig(mDestroyProvider, "", new OnHttpCallBack<BaseData<DiscoveryConfig>>() {
            @Override
            public void onSuccess(BaseData<DiscoveryConfig> response, int id) {
                mList.clear();
                mList.addAll(response.payload.data);
                mFindAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError e) {
            }
        });
    }

    private void itemClick(DiscoveryConfig.DataBean model) {
        // A non-empty params.msg takes priority over the action. For example, an entry that has a
        // msg and actionWebView only shows the toast and opens no page.
        if (!TextUtils.isEmpty(model.params.msg)) {
            ToastUtil.showToast(getActivity(), model.params.msg);
            return;
        }
        // An action that matches none of the four handled keys, such as actionApp, does nothing.
        if (model.action.equals(actionNative)) {
            // 原生
            goAction(model.params);
        } else if (model.action.equals(actionWebView)) {
            // 内链
            String curl = model.params.url + SPUtils.getInstance().getString("sp_token");
            WebBrowserActivity.launcherActivityUrl(getActivity(), model.name, curl, 20);
        } else if (model.action.equals(actionWxProgram)) {
            // 微信小程序
            UMManager.getInstance().baseSmallWxApp(getActivity(), model.params.action_id, model.params.url);
        } else if (model.action.equals(actionSub)) {
            // 公众号
            goSub(model.params.action_id);
        }
    }

    private void goAction(DiscoveryConfig.DataBean.ParamsBean params) {
        // An action_id that matches none of the seven keys does nothing.
        if (params.action_id.equals(action_scan)) {
            // 扫一扫
            launcherScanQrCode();
        } else if (params.action_id.equals(action_shake)) {
            // 摇一摇
            gotoNeabyActivity(3);
        } else if (params.action_id.equals(action_near_user)) {
            // 附近的人
            gotoNeabyActivity(1);
        } else if (params.action_id.equals(action_near_group)) {
            // 附近的群
            gotoNeabyActivity(2);
        } else if (params.action_id.equals(action_game)) {
            // 游戏
            WebBrowserActivity.launcherActivity(getActivity(), 17);
        } else if (params.action_id.equals(action_look)) {
            // 看一看
            WebBrowserActivity.launcherActivity(getActivity(), 16);
        } else if (params.action_id.equals(action_activity)) {
            // 节日活动
            launcherActivity(RedPacketActiveActivity.class);
        }
    }

    private void goSub(String appid) {
        // Looks up the official-account app by id. A state of 1 means the app does not exist, and
        // the user sees a toast. Any other state adds an app session to the chat list, refreshes
        // the chat list and then opens the app. Failures and errors are ignored without notice.
        HttpManager.getInstance().click_app(mDestroyProvider, appid, new OnHttpFailCallBack<BaseData<AppClickState>>() {
            @Override
            public void onSuccess(BaseData<AppClickState> response, int id) {
                if (response.payload.state == 1) {
                    ToastUtil.showToast(getActivity(), "应用号不存在");
                } else {
                    AppClickState data = response.payload;
                    ContentBean contentBean = new ContentBean();
                    ContentBean.AppBean appBean = new ContentBean.AppBean(data.app_id, data.logo, data.home_url, data.name, data.introduction);
                    contentBean.setApp(appBean);
                    ChatListHelper.addOneChatList(data.app_id, MsgTypeEnum.to_app, SessionTypeEnum.App, data.introduction, contentBean);
                    RefreshEventHelper.refreshChatList();
                    // A scheme_id of 1 opens the app's home URL in SubWebActivity. Any other
                    // value, for example 0 or 2, opens it as a WeChat mini program with the app id
                    // and home URL.
                    if (data.scheme_id == 1) {
                        // H5
                        SubWebActivity.launcherActivity(getActivity(), appid, response.payload.name, response.payload.logo, response.payload.home_url, response.payload.introduction);
                    } else {
                        // 小程序
                        UMManager.getInstance().baseSmallWxApp(getActivity(), data.app_id, data.home_url);
                    }
                }
            }

            @Override
            public void onFail(HttpError e) {
            }

            @Override
            public void onError(String err, int id) {
            }
        });
    }
}
