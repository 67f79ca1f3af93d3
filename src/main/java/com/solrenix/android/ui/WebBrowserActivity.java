/*
 * Shows a web page in an in-app WebView; the integer "type" extra, set by the static launchers,
 * picks the page, the title and how back works. initView reads the extras, registers the
 * JavaScript bridge and loads a URL taken from shared preferences, a string resource, the intent
 * or a built string. Some types install a client that turns a redirect's "code" parameter into an
 * activity result. Others let the page open a camera or album chooser, whose pending ValueCallback
 * is kept in a field until the dialog, camera or album callback answers it. The title bar's back
 * button and the system back key share the same rules.
 */
package com.solrenix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.X5Manager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.app.GetAuthorizationCode;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.FeedbackListBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.ui.FeedbackActivity;
import com.solrenix.android.module_mine.ui.FeedbackListActivity;
import com.solrenix.android.module_mine.ui.InvitationFriendActivity;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class WebBrowserActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mWebView)
    WebView mWebView;
    /**
     * Intent "url" extra; it is null when the launcher did not set it, and the JS bridge's getCode
     * only runs in that case.
     */
    private String url;
    /**
     * Selects the page and the back behaviour; it is -1 when the extra is absent, which falls to
     * the default branch and loads nothing.
     */
    private int type;
    private String title;
    private DialogView mSelectTypeView;
    /**
     * Pending file-chooser reply from the page, set in onShowFileChooser and answered by the
     * cancel listener, the camera callback or the album callback.
     */
    private ValueCallback<Uri[]> valueCallbackObject;


    /**
     * Starts the activity for a result under INTENT_REQUEST_TIME_LOGIN_CODE, so the caller
     * receives what tmgParseUrl or type 21's back handling sets.
     */
    public static void launcherActivity(Fragment fragment, int type) {
        Intent intent = new Intent(fragment.getContext(), WebBrowserActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE);
    }

    public static void launcherActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE);
    }

    /**
     * The "id" extra is read by loadComplaints as the reported user id or group id for types 3 and
     * 5.
     */
    public static void launcherActivity(Context activity, int type, String id) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void launcherActivityUrl(Context activity, String url, int type) {
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    // type 21 is started for a result
    public static void launcherActivityUrl(Activity activity, String title, String url, int type) {
        // The title is read only by types 18, 20 and 21; other types set their own title or none.
        Intent intent = new Intent(activity, WebBrowserActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        L.d("===>" + url);
        intent.putExtra("type", type);
        if (type == 21) {
            activity.startActivityForResult(intent, AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Passes SSL errors to the default handling; the complaint pages of types 3 and 5 install it
     * after loading.
     */
    static class MyWebViewClient extends WebViewClient {

        // 证书错误时交给默认处理,不再忽略证书
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", -1);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Registered before any load, so the page of every type can call getCode and share through
        // the script object "yaochat".
        mWebView.addJavascriptInterface(new Yaochat(this), "yaochat");
        switch (type) {
            case 0://用户协议
                String url_user = SPUtils.getInstance().getString("sp_agreement_url", "");
                mTitleView.setTitle(getString(R.string.text_user_agreement));
                X5Manager.getInstance().loadX5(url_user, mWebView, this);
                break;
            case 1: //隐私协议
                String url_privacy = SPUtils.getInstance().getString("sp_privacy_url", "");
                mTitleView.setTitle(getString(R.string.text_privacy_agreement));
                X5Manager.getInstance().loadX5(url_privacy, mWebView, this);
                break;
            case 2: //邀请好友页面
                mTitleView.setTitle(getString(R.string.text_invite_menu));
                String url_invite = SPUtils.getInstance().getString("sp_assets_url", "");
                X5Manager.getInstance().loadX5(url_invite, mWebView, this);
                break;

            case 3: //聊天投诉
                loadComplaints("chat");
                break;

            case 4:
                // Authorization page; the client below inspects every navigation it starts for a
                // "code" query parameter.
                String tmgUrl = "https://auth-open.example/authorize.html?app_id=YOUR_APP_ID&redirect_url=https://web-api-1.chatapp.example/h/login";
                X5Manager.getInstance().loadX5(tmgUrl, mWebView, this);
                // setWebViewClient replaces any client set before, so this one handles the
                // navigations after the first load.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String loadUrl) {
                        // Returning true stops the WebView from loading a URL that carried a code,
                        // since the activity is already finishing.
                        return tmgParseUrl(loadUrl);
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // On this page a certificate error cancels the load instead of continuing.
                        handler.cancel();
                    }
                });
                break;

            case 5: //群投诉

                loadComplaints("group");

                break;
            case 6: //群邀请页面
                String url_group = SPUtils.getInstance().getString("sp_invitation_url");
                X5Manager.getInstance().loadX5(url_group, mWebView, this);


                break;
            case 7:
                mTitleView.setTitle(getString(R.string.text_team_menu));
                String url_ranger = SPUtils.getInstance().getString("sp_ranger_url");
                X5Manager.getInstance().loadX5(url_ranger, mWebView, this);

                break;

            case 8: //冻结yaochat     id

                // This type's address comes from a string resource rather than from preferences.
                String url_login_freeze = getResources().getString(R.string.text_login_frezz_text_key);
                X5Manager.getInstance().loadX5(url_login_freeze, mWebView, this);

                break;

            case 9://在线客服

                mTitleView.setTitle(getString(R.string.text_mine_customer));
                X5Manager.getInstance().loadX5("https://www.chatapp.example/custom.html", mWebView, this);

                break;
            case 10:
                mTitleView.setTitle(getString(R.string.text_mine_help_center));
                mTitleView.getTvTitleMenu().setText(getString(R.string.text_mine_feedback));
                // Falls back to BaseConstants.URL_HELP_CENTER; the right-hand menu text becomes
                // the feedback label, and onStart later decides which screen it opens.
                String url_help = SPUtils.getInstance().getString("sp_help_url", BaseConstants.URL_HELP_CENTER);
                X5Manager.getInstance().loadX5(url_help, mWebView, this);
                break;
            case 11:
                mTitleView.setTitle(getString(R.string.text_mine_feedback_details));
                // The detail address comes from the AppConstant.EXTRA_INTENT_URL extra, not from
                // "url".
                X5Manager.getInstance().loadX5(getIntent().getStringExtra(AppConstant.EXTRA_INTENT_URL), mWebView, this);
                break;
            case 12:
                mTitleView.setTitle(getString(R.string.chat_msg_notify_tip));
                X5Manager.getInstance().loadX5(url, mWebView, this);
                break;
            case 13:
                mTitleView.setTitle(getString(R.string.chat_msg_notify_invite));
                X5Manager.getInstance().loadX5(url, mWebView, this);
                break;
            case 14:///在线客服
                mTitleView.setTitle(getString(R.string.text_mine_online_service));
                // For example, a base of "…/service" and a user id of "42" give
                // "…/service?userid=42".
                String url_service = SPUtils.getInstance().getString("sp_service_url", BaseConstants.URL_SERVICE) + "?userid=" + SPUtils.getInstance().getString("sp_user_id");
                X5Manager.getInstance().loadX5(url_service, mWebView, this);
                break;
            case 15:
                L.d(url);
                X5Manager.getInstance().loadX5(url, mWebView, this);
                break;
            case 16:///看一看
                mTitleView.setTitle("看一看");
                String lookUrl = SPUtils.getInstance().getString("spLookLook");
                X5Manager.getInstance().loadX5(lookUrl, mWebView, this);
                break;
            case 17://游戏平台
                mTitleView.setTitle("游戏中心");
                // The millisecond timestamp is one of the signed parameters.
                String timestamps = String.valueOf(System.currentTimeMillis());
                StringBuilder param = new StringBuilder();
                param.append("app_id=YOUR_APP_ID");
                param.append("&");
                param.append("game_code=index");
                param.append("&");
                param.append("third_uid=").append(SPUtils.getInstance().getString("sp_user_id"));
                param.append("&");
                param.append("third_username=").append(AppConstant.getUser().phone);
                param.append("&");
                param.append("timestamp=").append((timestamps));
                String secretKey = "YOUR_SIGN_SECRET";
                // 签名 = md5(参数 + 密钥)
                String sign = param + secretKey;
                // The query is "app_id=…&game_code=index&third_uid=<user
                // id>&third_username=<phone>&timestamp=<ms>". "&sign=" and the 32-character MD5
                // hex come after it and are not part of the signed text.
                String mUrl = "http://account-api.gamepartner.example/account/thirdParty/gameLogin/thirdPlay?" + param + "&sign=" + getMD5(sign);
                L.i("urls:" + mUrl);
                X5Manager.getInstance().loadX5(mUrl, mWebView, this);
                break;
            case 18:

                mTitleView.setTitle(title);
                X5Manager.getInstance().loadX5(url, mWebView, this);

                break;
            case 19:

                X5Manager.getInstance().loadX5(url, mWebView, this);

                break;
            case 20:

                mTitleView.setTitle(title);
                X5Manager.getInstance().loadX5(url, mWebView, this);
                break;
            case 21:

                mTitleView.setTitle(title);
                X5Manager.getInstance().loadX5(url, mWebView, this);
                break;
            // Unknown types, including the -1 default, leave the WebView empty.
            default:
                break;
        }

        // Mirrors onBackPressed: type 21 returns RESULT_OK and closes, type 15 closes without
        // stepping back through page history, and the other types step back in the WebView first.
        mTitleView.getBackView().setOnClickListener(v -> {
            if (type == 21) {
                L.d("=RESULT_OK==>");
                setResult(RESULT_OK);
                finish();
            } else if (type == 15) {
                finish();
            } else {
                webBack();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every onStart, so coming back from the feedback screens refreshes the dot and
        // the menu's target.
        if (type == 10) {
            requestFeedbackList();
        }
    }

    //获取列表
    private void requestFeedbackList() {
        HttpManager.getInstance().feedbackList(new OnHttpCallBack<BaseData<FeedbackListBean>>(WebBrowserActivity.this) {

            @Override
            public void onSuccess(BaseData<FeedbackListBean> data, int code) {

                FeedbackListBean feedbackListBean = data.payload;

                // The dot on the right-hand text shows only when dotNumber is above zero.
                mTitleView.showRightTextDot(feedbackListBean.dotNumber > 0);

                List<FeedbackListBean.Payload> list = feedbackListBean.payload;
                // A null or empty list sends the menu to the new-feedback screen; otherwise it
                // opens the list screen.
                if (list == null || list.size() == 0) {
                    mTitleView.setOnViewClickListener(() -> launcherActivity(FeedbackActivity.class));
                } else {
                    mTitleView.setOnViewClickListener(() -> launcherActivity(FeedbackListActivity.class));
                }
            }

            @Override
            public void onFail(HttpError error) {

            }
        });

    }

    /**
     * For example, ".../login?code=abc" puts "abc" under EXTRA_CODE_EXT_KEY, sets RESULT_OK,
     * finishes and returns true. A URL without a code returns false and loads normally. Opaque
     * URIs such as "mailto:x" are checked first because getQueryParameter throws on them.
     */
    private boolean tmgParseUrl(String url) {
        Uri uri = Uri.parse(url);
        String code = uri.isHierarchical() ? uri.getQueryParameter("code") : null;
        if (code != null) {
            Intent intent = new Intent();
            intent.putExtra(AppConstant.EXTRA_CODE_EXT_KEY, code);
            setResult(RESULT_OK, intent);
            finish();
        }
        return code != null;
    }

    private void loadComplaints(String from) {
        // The right-hand icon opens ComplaintsKnowActivity.
        mTitleView.setRightDrawable(R.drawable.img_but_default);
        mTitleView.setOnViewClickListener(() -> launcherActivity(ComplaintsKnowActivity.class));

        String clientId = SPUtils.getInstance().getString("sp_client_id");
        String token = SPUtils.getInstance().getString("sp_token");

        String url_chat_complaint = SPUtils.getInstance().getString("sp_complaint_url", "");
        String url_group_complaint = SPUtils.getInstance().getString("sp_group_complaint_url", "");
        String id = getIntent().getStringExtra("id");

        String complaintUrl = null;
        // "chat" builds "<chat base>?ImToken=<token>&ImClientId=<client
        // id>&becomplaintuserid=<id>&ImDeviceNumber=<Android ID>"; "group" uses the group base and
        // becomplaintgroupid instead.
        if (from.equals("chat")) {
            complaintUrl = url_chat_complaint + "?ImToken=" + token + "&ImClientId=" + clientId + "&becomplaintuserid=" + id + "&ImDeviceNumber=" + DeviceUtils.getAndroidID();
        } else if (from.equals("group")) {
            complaintUrl = url_group_complaint + "?ImToken=" + token + "&ImClientId=" + clientId + "&becomplaintgroupid=" + id + "&ImDeviceNumber=" + DeviceUtils.getAndroidID();
        }

        X5Manager.getInstance().loadX5(complaintUrl, mWebView, this);
        //使其可以弹出相机或者相册功能
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                L.i("onShowFileChooser");
                // Returning true tells the WebView that the app will deliver the files. The page
                // waits until one of the later callbacks calls onReceiveValue on this stored
                // object.
                valueCallbackObject = valueCallback;
                initSelectTypeView();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // The older chooser entry point only logs.
                L.i("openFileChooser");
            }
        });
        mWebView.setWebViewClient(new MyWebViewClient());

    }


    @Override
    protected boolean isStatusWhite() {
        return false;
    }


    @Override
    public void onBackPressed() {

        // Same three cases as the title bar's back button.
        if (type == 21) {
            L.d("=RESULT_OK==>");
            setResult(RESULT_OK);
            finish();
        } else if (type == 15) {
            finish();
        } else {
            webBack();
        }
    }

    /**
     * web 返回
     */
    private void webBack() {
        // Steps back through page history first and leaves the activity only when none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 选择类型弹窗
     */
    private void initSelectTypeView() {
        // Built once and reused; the listeners read valueCallbackObject when they fire, so they
        // always answer the latest request.
        if (mSelectTypeView == null) {
            mSelectTypeView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mSelectTypeView.setCancelable(true);
            TextView tv_camera = mSelectTypeView.findViewById(R.id.tv_save_qr_code);
            tv_camera.setText(getString(R.string.text_group_camera));
            tv_camera.setOnClickListener(v -> {
                // Hides the dialog without cancelling it, so the reply is left to the camera
                // callback rather than the cancel listener.
                DialogManager.getInstance().hide(mSelectTypeView);
                byCamera();
            });
            TextView tv_album_more = mSelectTypeView.findViewById(R.id.tv_share_qr_code);
            tv_album_more.setText(getString(R.string.text_group_album));
            tv_album_more.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectTypeView);
                byAlbumMore();

            });
            View tv_dismiss = mSelectTypeView.findViewById(R.id.tv_dialog_cancel);
            tv_dismiss.setOnClickListener(v -> mSelectTypeView.cancel());
            // Cancel, a tap outside or back answers the page with no file, so it can ask again.
            mSelectTypeView.setOnCancelListener(dialog -> valueCallbackObject.onReceiveValue(null));
        }
        DialogManager.getInstance().show(mSelectTypeView);
    }


    /**
     * 获取相机
     */
    private void byCamera() {
        ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    String filePath = photos.get(0).path;
                    if (!TextUtils.isEmpty(filePath)) {
                        addWebFile(filePath);
                    }
                }
            }

            @Override
            public void onCancel() {
                valueCallbackObject.onReceiveValue(null);
            }
        });
    }

    /**
     * 相册多选
     */
    private void byAlbumMore() {
        // Allows up to 9 images and passes each photo's uri unchanged.
        ImageSwitcherHelper.getInstance().byAlbumMultiSelect(this, 9, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                addWebUri(photos);
            }

            @Override
            public void onCancel() {
                valueCallbackObject.onReceiveValue(null);
            }
        });
    }


    private void addWebFile(String filePath) {
        try {
            File file = new File(filePath);
            valueCallbackObject.onReceiveValue(new Uri[]{Uri.fromFile(file)});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addWebUri(ArrayList<Photo> photos) {
        try {
            // For example, 3 selected photos give a 3-element array in selection order.
            Uri[] result = new Uri[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                result[i] = photos.get(i).uri;
            }
            valueCallbackObject.onReceiveValue(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also clears the disk cache; removeAllViews and destroy then release the
        // WebView's resources.
        mWebView.clearCache(true);
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    public class Yaochat {
        private Context mContext;

        public Yaochat(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void getCode(String appId, String responseType, String redirectUri, String extra) {
            // 只有应用自己配置的页面能取授权码,意图带来的地址(url)不能
            if (url == null) {
                getAuthorizationCode(appId, responseType, redirectUri, extra);
            }
        }

        @JavascriptInterface
        public void share() {
            // Page script calls this to open InvitationFriendActivity.
            launcherActivity(InvitationFriendActivity.class);
        }
    }

    private void getAuthorizationCode(String appId, String responseType, String redirectUri, String extra) {
        // On success it loads the returned redirect_uri in the same WebView; on failure it shows
        // the server's message and closes the page.
        HttpManager.getInstance().getAuthorizationCode(mDestroyProvider, appId, redirectUri, responseType, extra, new OnHttpCallBack<BaseData<GetAuthorizationCode>>() {
            @Override
            public void onSuccess(BaseData<GetAuthorizationCode> data, int code) {
                X5Manager.getInstance().loadX5(data.payload.redirect_uri, mWebView, WebBrowserActivity.this);
            }

            @Override
            public void onFail(HttpError error) {
                ToastUtil.showToast(WebBrowserActivity.this, error.msg);
                finish();
            }
        });
    }


    private String getMD5(String str) {
        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            // 转成32位十六进制字符串,不足位数前面补0
            String s = new BigInteger(1, md.digest()).toString(16);
            // For example, a digest whose first byte is 0x0f gives 31 hex digits, and one "0" is
            // added. getBytes uses the platform charset, and any exception makes the method return
            // "".
            while (s.length() < 32) {
                s = "0" + s;
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
