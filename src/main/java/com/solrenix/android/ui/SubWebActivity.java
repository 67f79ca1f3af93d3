/*
 * Hosts a web app in an X5 WebView. initView reads the app's id, name, logo, URL and introduction
 * from the launch intent, registers a JavaScript bridge, loads the URL and reports the app as
 * followed. Results from other activities drive further loads: an authorization result fetches a
 * code over HTTP and loads its redirect URI, sometimes after a location permission request and a
 * location fix. A selector result sends the app card, built by the menu's share action, to each
 * chosen chat. The title-bar menu opens a bottom dialog for sharing, unfollowing or closing, and
 * back navigation walks WebView history before leaving the activity.
 */
package com.solrenix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.settings.SettingsUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.listener.FastClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.X5Manager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_network.bean.app.GetAuthorizationCode;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.sub.AuthorizedActivity;
import com.solrenix.android.utils.YaoChatJsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 普通的web
 */
public class SubWebActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult hands to getAuthorizationCode as its type. 800 loads the
     * redirect URI straight away; any other type goes through the location permission path first.
     */
    public static final int AUTHORIZED_CODE = 800;//授权
    public static final int AUTHORIZED_LOCATION_CODE = 900;//授权获取位置

    @BindView(R.id.tv)
    TitleView tv;

    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Page JavaScript reaches yaoChatJsUtils as a global object under this name.
     */
    private final String YaoChatJS = "yaochat"; // js调用
    private YaoChatJsUtils yaoChatJsUtils;

    /**
     * Set when the permission request sends the user to system settings, so onRequestFail keeps
     * the activity open instead of finishing it.
     */
    private boolean isForwardToSettings;
    /**
     * Set after the first successful fix, so later callbacks from the same location listener do
     * not reload the page again.
     */
    private boolean isLocationSuccess;

    /**
     * Filled from the launch intent in initView. appId keys the follow requests and session
     * deletion, and the other values fill the shared app card.
     */
    private String appId, logo, name, url, app_introduction;
    /**
     * Intent extra keys that launcherActivity writes and initView reads back.
     */
    public static String APPIDEXR = "APPIDEXR";
    public static String LOGOEXR = "LOGOEXR";
    public static String NAMEEXR = "NAMEEXR";
    public static String URLEXR = "URLEXR";
    public static String APP_INTRODUCTION = "APP_INTRODUCTION";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_web;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * Reverses onPause in the opposite order: timers resume before the view does, while onPause
     * pauses the view first and its timers second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /**
     * Nulling the field after destroy makes the null check skip this block if it is reached again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView.removeAllViews();
            mWebView = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each extra is null when the intent lacks it. url is passed to loadX5 unchanged.
        appId = getIntent().getStringExtra(APPIDEXR);
        logo = getIntent().getStringExtra(LOGOEXR);
        name = getIntent().getStringExtra(NAMEEXR);
        url = getIntent().getStringExtra(URLEXR);
        app_introduction = getIntent().getStringExtra(APP_INTRODUCTION);
        tv.setTitle(name);
        // The menu icon opens the function dialog, which is built on the first click and reused
        // afterwards.
        tv.getIvTitleMenu().setOnClickListener(v -> {
            initFunctionDialog();
        });
        // The bridge gets the activity, its destroy provider and this WebView. It is registered
        // before the first loadX5 so the first page can already call it.
        yaoChatJsUtils = new YaoChatJsUtils(SubWebActivity.this, mDestroyProvider, mWebView);
        mWebView.addJavascriptInterface(yaoChatJsUtils, YaoChatJS);
        // The second call passes 0, a fully transparent color, which replaces the black set by the
        // first call.
        mWebView.setBackgroundColor(Color.parseColor("#000000"));//设置背景色
        mWebView.setBackgroundColor(0);//设置背景色
        X5Manager.getInstance().loadX5(url, mWebView, SubWebActivity.this);
        // Reports attention 1 on every open. For a non-zero attention, followApp's success handler
        // does nothing locally.
        followApp(1);
    }

    /**
     * 加载过度页面
     */
    public static void launcherActivity(Context context, String appId, String name, String logo, String url, String introduction) {
        // Writes the five values under the keys initView reads. name becomes the title text.
        Intent intent = new Intent(context, SubWebActivity.class);
        intent.putExtra(APPIDEXR, appId);
        intent.putExtra(LOGOEXR, logo);
        intent.putExtra(NAMEEXR, name);
        intent.putExtra(URLEXR, url);
        intent.putExtra(APP_INTRODUCTION, introduction);
        context.startActivity(intent);
    }

    /**
     * 获取授权码
     *
     * @param appId
     * @param redirect_uri
     * @param state
     */
    private void getAuthorizationCode(String appId, String redirect_uri, String scope, String state, int type) {
        // On success, AUTHORIZED_CODE loads payload.redirect_uri directly. Any other type asks for
        // location permission, then appends the coordinates of the first fix to that URI and loads
        // it. HTTP failures only show the error message.
        HttpManager.getInstance().getAuthorizationCode(mDestroyProvider, appId, redirect_uri, scope, state, new OnHttpCallBack<BaseData<GetAuthorizationCode>>() {
            @Override
            public void onSuccess(BaseData<GetAuthorizationCode> data, int code) {
                if (type == AUTHORIZED_CODE) {
                    X5Manager.getInstance().loadX5(data.payload.redirect_uri, mWebView, SubWebActivity.this);
                } else {
                    // The permission set is chosen by SDK level in the last argument: Android Q
                    // and later use mLocationPermissionQ.
                    PermissionsUtils.request(SubWebActivity.this, new PermissionsUtils.OnForwardPermissionResultListener() {
                        @Override
                        public void onForwardToSettings(List<String> permission) {
                            L.e("不再询问权限开启");
                            isForwardToSettings = true;
                            PublicAlertDialog.showDialog(SubWebActivity.this, "获取定位权限", "请到爻信设置-权限界面开启定位权限", "取消", "去开启", true, (dialog, which) -> {
                                dialog.dismiss();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                                SettingsUtils.gotoPermission(SubWebActivity.this);
                            });
                        }

                        @Override
                        public void onRequestSuccess() {
                            L.e("定位权限开启");
                            // If device location is switched off, a tips dialog offers to open the
                            // location service and no fix is requested.
                            if (LocationManager.getInstance().isLocationNotEnabled(SubWebActivity.this)) {
                                CommonDialog.initTipsDialog(SubWebActivity.this, getString(R.string.dialog_no_location),
                                        v -> LocationManager.getInstance().launcherLocationService(SubWebActivity.this));
                            } else {
                                LocationManager.getInstance().start(amapLocation -> {
                                    // Only a zero error code counts as a fix; failed callbacks
                                    // leave isLocationSuccess false, so a later success can still
                                    // load.
                                    if (amapLocation.getErrorCode() == 0) {
                                        if (!isLocationSuccess) {
                                            L.e("获取定位成功");
                                            double latitude = amapLocation.getLatitude();
                                            double longitude = amapLocation.getLongitude();
                                            // The coordinates are joined with "&", so the redirect
                                            // URI is expected to already carry a query. For
                                            // example, "cb?code=x" with 31.2 and 121.5 becomes
                                            // "cb?code=x&latitude=31.2&longitude=121.5".
                                            String url = data.payload.redirect_uri + "&latitude=" + latitude + "&longitude=" + longitude;
                                            X5Manager.getInstance().loadX5(url, mWebView, SubWebActivity.this);
                                            // History is cleared one second after the load starts,
                                            // so canGoBack no longer reaches pages before this URL
                                            // and webBack leaves the activity from here.
                                            mWebView.postDelayed(() -> {
                                                mWebView.clearHistory();
                                            }, 1000L);
                                        }
                                        isLocationSuccess = true;
                                    }
                                });
                            }

                        }

                        @Override
                        public void onRequestFail() {
                            L.e("定位权限失败");
                            // A denial closes the activity unless the user was sent to settings.
                            if (!isForwardToSettings) {
                                finish();
                            }
                        }
                    }, android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
                }
            }

            @Override
            public void onFail(HttpError e) {
                ToastUtil.showToast(SubWebActivity.this, e.msg);
            }
        });
    }

    /**
     * 当前图片的操作
     */
    private ValueCallback<Uri[]> valueCallbackObject;

    /**
     * Only the first photo's path is delivered. An empty result or an empty path delivers nothing.
     */
    private void byCamera() {
        ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                // Guards get(0) against an empty list.
                if (!resultPhotos.isEmpty()) {
                    String path = resultPhotos.get(0).path;
                    if (!TextUtils.isEmpty(path)) {
                        addWebFile(path);
                    }
                }
            }
        });
    }

    /**
     * Allows up to 9 photos. Their content Uris, not file paths, are delivered in list order, and
     * an empty selection delivers an empty array.
     */
    private void byAlbumMore() {
        ImageSwitcherHelper.getInstance().byAlbumMultiSelect(this, 9, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                addWebUri(resultPhotos);
            }
        });
    }

    /*单独文件的添加*/
    private void addWebFile(String filePath) {
        try {
            // The path is wrapped as a file Uri. Any exception thrown during delivery is caught
            // and printed.
            valueCallbackObject.onReceiveValue(new Uri[]{Uri.fromFile(new File(filePath))});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*多文件的添加*/
    private void addWebUri(ArrayList<Photo> resultPhotos) {
        try {
            // The array is sized to the list, so every index is filled before delivery.
            Uri[] uris = new Uri[resultPhotos.size()];
            for (int i = 0; i < resultPhotos.size(); i++) {
                uris[i] = resultPhotos.get(i).uri;
            }
            valueCallbackObject.onReceiveValue(uris);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Built once in initFunctionDialog and reused. followApp hides it after a successful unfollow.
     */
    private DialogView functionDialog;

    private void initFunctionDialog() {
        // Views and listeners are set up only on the first call; later calls just show the
        // existing dialog.
        if (functionDialog == null) {
            functionDialog = DialogManager.getInstance().initView(SubWebActivity.this, R.layout.dialog_sub_function, Gravity.BOTTOM);
            functionDialog.findViewById(R.id.share).setOnClickListener(v -> {
                // The card uses the page's current URL rather than the launch URL. It is stored in
                // bean so onActivityResult can send it once chats have been chosen.
                ContentBean.AppBean appBean = new ContentBean.AppBean();
                appBean.setApp_id(appId);
                appBean.setApp_logo(logo);
                appBean.setApp_name(name);
                appBean.setApp_url(mWebView.getUrl());
                appBean.setIntroduction(app_introduction);
                bean = new ContentBean();
                bean.setApp(appBean);
                SelectorHelper.selectFroends(SubWebActivity.this, bean);
                DialogManager.getInstance().hide(functionDialog);
            });
            // Sends attention 0. The dialog is hidden only when the server call succeeds.
            functionDialog.findViewById(R.id.cancel).setOnClickListener(new FastClickListener() {
                @Override
                protected void onFastClick(View v) {
                    followApp(0);
                }
            });
            TextView tv_dialog_cancel = functionDialog.findViewById(R.id.tv_dialog_cancel);
            tv_dialog_cancel.setOnClickListener(v -> {
                DialogManager.getInstance().hide(functionDialog);
            });
        }
        DialogManager.getInstance().show(functionDialog);
    }

    /**
     * Updates the follow state of appId on the server. Error and failure callbacks are empty, so a
     * failed call shows nothing to the user.
     */
    private void followApp(int attention) {
        HttpManager.getInstance().updateAppattention(mDestroyProvider, appId, attention, new OnHttpFailCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data, int code) {
                // Only an unfollow has local effects: the chat session for appId is deleted, the
                // chat list is refreshed, the dialog is hidden and a toast is shown.
                if (attention == 0) {
                    ChatListHelper.deleteSession(appId);
                    RefreshEventHelper.refreshChatList();
                    DialogManager.getInstance().hide(functionDialog);
                    ToastUtil.showToast(SubWebActivity.this, "取消关注成功");
                }
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    /**
     * Set by the share click and read in the CODE_SELECTOR_RESULT branch, so it holds the card
     * from the latest share.
     */
    ContentBean bean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("++++requestCode:" + requestCode + "++resultCode:" + resultCode);
        // Results other than RESULT_OK, such as a cancel, are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /*授权*/
                case AUTHORIZED_CODE:
                // Both codes share this branch; requestCode is passed as the type that picks the
                // path in getAuthorizationCode.
                case AUTHORIZED_LOCATION_CODE:
                    L.d("AUTHORIZED_CODE===>");
                    String appId = data.getStringExtra(AuthorizedActivity.APP_ID_EXT);
                    String redirect_uri = data.getStringExtra(AuthorizedActivity.REDIRECT_URI_EXT);
                    String scope = data.getStringExtra(AuthorizedActivity.SCOPE_EXT);
                    String state = data.getStringExtra(AuthorizedActivity.STATE_EXT);
                    getAuthorizationCode(appId, redirect_uri, scope, state, requestCode);
                    break;
                // The result value is passed through as a query parameter on redirect_uri.
                case 1234:
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        String redirectUri = data.getStringExtra("redirect_uri");
                        // The separator depends on whether a query already exists. For example,
                        // "cb" with result "ok" becomes "cb?result=ok", and "cb?a=1" becomes
                        // "cb?a=1&result=ok".
                        String url = redirectUri + (redirectUri.contains("?") ? "&" : "?") + "result=" + result;
                        X5Manager.getInstance().loadX5(url, mWebView, SubWebActivity.this);
                        L.d("redirect_uri==>" + url);
                        L.i("=========>" + data.getStringExtra("result"));
                    }
                    break;
                // Each chosen chat gets bean as an app message. A typed comment follows as a
                // separate text message.
                case AppConstant.CODE_SELECTOR_RESULT:
                    ToastUtil.showToastIOS(this, getString(R.string.chat_select_lately_share_succeed));

                    // An unchecked cast of the serializable extra. A null list skips sending, but
                    // the success toast above has already been shown.
                    List<ChatListData> list = (List<ChatListData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
                    String sendCommentText = data.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);

                    if (list != null) {
                        for (ChatListData datas : list) {
                            SessionHelper.sendMessage(datas.getChatId(), SessionTypeEnum.typeOfValue(datas.getChatType()),
                                    MsgTypeEnum.getValueByItemType(300, 0), bean);
                            if (!TextUtils.isEmpty(sendCommentText)) {
                                // Scheduled 200 ms later for each chat so the comment arrives
                                // after its card.
                                ExecutorManager.getInstance().executeScheduled(() -> {
                                    SessionHelper.sendMessage(datas.getChatId(), SessionTypeEnum.typeOfValue(datas.getChatType()), MsgTypeEnum.to_text, sendCommentText);
                                }, 200L);
                            }
                        }
                    }

                    break;
            }
        }
    }

    /**
     * 实名认证
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // After a real-name status update, reloads whatever URL the bridge reports through
        // getLocationUrL.
        if (messageEvent.getType() == AppConstant.TYPE_UPDATE_REAL_NAME_STATUS) {
            L.e("实名后==" + yaoChatJsUtils.getLocationUrL());
            X5Manager.getInstance().loadX5(yaoChatJsUtils.getLocationUrL(), mWebView, SubWebActivity.this);
        }
    }

    /**
     * The back key and the title back button both go through webBack.
     */
    @Override
    public void onBackPressed() {
        webBack();
    }

    @Override
    protected void initBackEvent() {
        // The back container may be absent from the layout, hence the null check before attaching
        // the listener.
        RelativeLayout ll_title_back = findViewById(R.id.ll_title_back);
        if (ll_title_back != null)
            ll_title_back.setOnClickListener(v -> {
                webBack();
            });
    }

    private void webBack() {
        // Steps back through WebView history first. Only when there is no history does the
        // activity's default back handling run.
        if (mWebView.canGoBack()) {
            L.e("==========canGoBack");
            mWebView.goBack();
        } else {
            L.e("==========onBackPressed");
            super.onBackPressed();
        }
    }

    /**
     * 截取MyWebViewClient的方式实现返回上一个页面的链接
     * 用一个栈保存所有页面的链接，包括用js请求跳转的在内
     */
    class MyWebViewClient extends WebViewClient {

        /**
         * The stack holds visited URLs with the current page on top, including redirects and
         * JavaScript navigations. mIsLoading is true between onPageStarted and onPageFinished.
         */
        private final Stack<String> mUrls;
        private boolean mIsLoading;
        /**
         * Holds the URL popped when a new page starts during a load, so recordUrl can restore it
         * if the new URL is not pushed.
         */
        private String mUrlBeforeRedirect;

        {
            mUrls = new Stack<>();
        }

        public MyWebViewClient() {
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Every SSL error cancels the load before the superclass handler runs.
            handler.cancel();
            super.onReceivedSslError(webView, handler, sslError);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every URL itself.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A page starting while another is still loading is treated as a redirect, and the
            // unfinished URL is taken off the stack.
            if (mIsLoading && mUrls.size() > 0) {
                mUrlBeforeRedirect = mUrls.pop();
            }
            recordUrl(url);
            mIsLoading = true;
        }

        /**
         * Pushes url unless it is empty or equals the top of the stack, ignoring case; otherwise
         * it restores the saved URL. Trace: with [X, A] and A loading, B pops A and gives [X, B].
         * A redirect back to X matches the top, so A is pushed again, giving [X, A].
         */
        private void recordUrl(String url) {
            if (!TextUtils.isEmpty(url) && !url.equalsIgnoreCase(getLastPageUrl())) {
                mUrls.push(url);
            } else if (!TextUtils.isEmpty(mUrlBeforeRedirect)) {
                mUrls.push(mUrlBeforeRedirect);
                mUrlBeforeRedirect = null;
            }
        }

        private synchronized String getLastPageUrl() {
            return (mUrls.size() > 0) ? mUrls.peek() : null;
        }

        /**
         * @return Last Url before Redirect Url
         */
        public String popLastPageUrl() {
            // Needs at least two entries: it drops the current page and returns, and also removes,
            // the one below. For example, [X, A, B] returns A and leaves [X]. With fewer than two
            // entries it returns null and leaves the stack untouched.
            if (mUrls.size() >= 2) {
                mUrls.pop();
                return mUrls.pop();
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears the loading flag, so the next onPageStarted is treated as a fresh navigation
            // rather than a redirect.
            if (mIsLoading) {
                mIsLoading = false;
            }
        }
    }

}
