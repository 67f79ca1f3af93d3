/*
 * Connects JavaScript calls from a page in an X5 WebView to native actions: authorization screens,
 * sending the device location back to the page, QR scanning, real-name verification, adding a chat
 * contact, and paying an order with a password. Four of the bridge methods (getLocation,
 * getQrCode, goPay, chatService) first send an authority request for the app id and the stored
 * "sp_user_id". On success they dispatch either by a type constant or to the service contact.
 * Payment runs goPay, then the order lookup, the password dialog, the consume request and the
 * result screen. Error dialogs can lead back to the password dialog. The instance fields
 * orderNumber, price, order_desc and mLocationUrL carry state between these calls.
 */
package com.solrenix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.manager.X5Manager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_network.bean.app.GetUserAuthorityState;
import com.quaterio.lib_network.bean.app.OrderBean;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.tencent.smtt.sdk.WebView;
import com.obnovia.retrofit.HttpError;
import com.obnovia.retrofit.LifecycleProvider;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_mine.realname.RealNameSelectActivity;
import com.solrenix.android.module_mine.ui.EditPwdSendSmsActivity;
import com.solrenix.android.module_mine.ui.EditRedPacketPwdActivity;
import com.solrenix.android.module_mine.ui.PayStatusActivity;
import com.solrenix.android.sub.AuthorizedActivity;
import com.solrenix.android.view.PwdEditTex;

/**
 * 妖信中一些H5js方法
 *
 */
public class YaoChatJsUtils {

    //定位跳转
    private static String SNSAPI_BASE = "snsapi_base";
    /**
     * These are the scope values that getCode and getCodeAndLocation compare against. Only this
     * one opens AuthorizedActivity; a match on SNSAPI_BASE falls into an empty branch.
     */
    private static String SNSAPI_USERINFO = "snsapi_userinfo";
    /**
     * The three type codes are passed to getUserAuthorityState(int, ...) and are only compared in
     * its switch, which chooses the location, scan or pay step.
     */
    public static final int LOCATION_TYPE = 101;

    //地址 appid 扫码类型
    public static final int QR_CODE_TYPE = 102;
    //地址 appid 订单号码  付款
    public static final int PAY_TYPE = 103;

    /**
     * These views are bound once, when permissionDialog first builds mPermissionDialog, and are
     * not read anywhere else here.
     */
    private TextView mTvTitle;
    private TextView mTvContent;
    private ImageView mIvPhoto;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private DialogView mPermissionDialog = null;
    //订单号
    private String orderNumber;
    //金额
    private String price;
    //订单描述
    private String order_desc;

    /**
     * getLocation casts this to FragmentActivity for the permission request, so the constructor
     * must receive a FragmentActivity for that path to work.
     */
    private Activity activity;
    private WebView mWebView;
    private LifecycleProvider mDestroyProvider;

    /**
     * The provider is handed to every HttpManager request made by this class, and the WebView is
     * the one reloaded with location data or sent back after a payment.
     */
    public YaoChatJsUtils(Activity context, LifecycleProvider mDestroy, WebView mWebView) {
        this.activity = context;
        this.mDestroyProvider = mDestroy;
        this.mWebView = mWebView;
    }


    /**
     * scope must not be null because equals is called on it. Any scope other than the two
     * constants does nothing. This path opens AuthorizedActivity with 800.
     */
    @JavascriptInterface
    public void getCode(String appid, String redirect_uri, String scope, String state) {
//        appid --微信的appid
//        redirect_uri --跳转url
//        scope --是否获取微信用户信息(snsapi_base不获取微信用户信息，snsapi_userinfo获取微信用户信息)
//        state --透传参数
        if (scope.equals(SNSAPI_BASE)) {//不获取微信用户信息
        } else if (scope.equals(SNSAPI_USERINFO)) {//获取微信用户信息
            //到授权界面上
            AuthorizedActivity.startActivity(activity, appid, redirect_uri, scope, state, 800);
        }
    }

    /**
     * This does not locate directly. The private getLocation(redirect_uri) runs only after the
     * authority request succeeds.
     */
    @JavascriptInterface
    public void getLocation(String appid, String redirect_uri) {
        L.e("getLocation==" + appid + "===" + redirect_uri);
        getUserAuthorityState(LOCATION_TYPE, appid, redirect_uri);
    }

    //获取授权
    @JavascriptInterface
    public void getCodeAndLocation(String appid, String redirect_uri, String scope, String state) {
        // Apart from passing 900 instead of 800, this behaves the same as getCode. No location is
        // read on this path.
        L.e("getCodeAndLocation==" + appid + "===" + redirect_uri);
        if (scope.equals(SNSAPI_BASE)) {//不获取微信用户信息
        } else if (scope.equals(SNSAPI_USERINFO)) {//获取微信用户信息
            //到授权界面上
            AuthorizedActivity.startActivity(activity, appid, redirect_uri, scope, state, 900);
        }
    }

    //网页添加朋友码
    @JavascriptInterface
    public void getQrCode(String appid, String redirect_uri) {
        // The scan starts only after the authority request succeeds, so the scanner opens some
        // time after this method returns.
        getUserAuthorityState(QR_CODE_TYPE, appid, redirect_uri);
        L.e("getQrCode==" + appid + "===" + redirect_uri);
    }

    @JavascriptInterface
    public void goPay(String appid, String redirect_uri, String order_number) {
        L.e("goPay==" + appid + "===" + redirect_uri + "===" + order_number);
        // The order number is kept in a field because the pay flow needs it later.
        // getUserAuthorityState copies it at request time, so a later goPay call cannot change the
        // number used by a request already in flight.
        orderNumber = order_number;
        getUserAuthorityState(PAY_TYPE, appid, redirect_uri);
    }

    private String mLocationUrL;

    //实名认证
    @JavascriptInterface
    public void authenticationName(String appid, String location_url) {
        L.e("authenticationName==" + location_url);
        // The URL is kept for getLocationUrL. It is null before the first call and replaced on
        // each call; appid is not used.
        mLocationUrL = location_url;
        //跳转实名认证
        activity.startActivity(new Intent(activity, RealNameSelectActivity.class));
    }

    //陪聊
    @JavascriptInterface
    public void chatService(String appid, String location_url, String service) {
        // service is the contact id. After the authority request succeeds,
        // addCustomerServiceFriend adds it and opens the chat.
        L.e("authenticationName==" + location_url);
        //跳转陪聊
        getUserAuthorityState(appid, location_url, service);
    }

    /**
     * This returns the location_url from the most recent authenticationName call, or null if there
     * has been none.
     */
    public String getLocationUrL() {
        return mLocationUrL;
    }

    /**
     * 查看用户是否已授权
     *
     * @param appid
     * @param location_url
     * @param service
     */
    private void getUserAuthorityState(String appid, String location_url, String service) {
        // Reaching onSuccess is enough to continue; the returned state is not inspected. A failure
        // ends the flow without any message.
        HttpManager.getInstance().getUserAuthorityState(mDestroyProvider, appid, SPUtils.getInstance().getString("sp_user_id"), new OnHttpCallBack<BaseData<GetUserAuthorityState>>() {
            @Override
            public void onSuccess(BaseData<GetUserAuthorityState> data, int code) {
                addCustomerServiceFriend(service);
            }

            @Override
            public void onFail(HttpError error) {
            }

        });
    }

    /**
     * 查看用户是否已授权
     *
     */
    private void getUserAuthorityState(int type, String appid, String redirect_uri) {
        // With this copy, a goPay call made while the request is pending cannot change which order
        // this callback looks up.
        final String requestOrderNumber = orderNumber;
        HttpManager.getInstance().getUserAuthorityState(mDestroyProvider, appid, SPUtils.getInstance().getString("sp_user_id"), new OnHttpCallBack<BaseData<GetUserAuthorityState>>() {
            @Override
            public void onSuccess(BaseData<GetUserAuthorityState> data, int code) {
                // There is no default branch, so any type other than the three constants does
                // nothing after a successful response.
                switch (type){
                    case LOCATION_TYPE:
                        //定位
                        getLocation(redirect_uri);
                        break;
                    case QR_CODE_TYPE:
                        //扫一扫
                        getQrCode(redirect_uri);
                        break;
                    case PAY_TYPE:
                        //支付
                        getOrderStatus(requestOrderNumber,redirect_uri);
                        break;
                }

            }

            @Override
            public void onFail(HttpError error) {
            }

        });
    }

    //定位
    private void getLocation(String redirect_uri) {
        // On Android 10 and later, the Q permission list is requested. A refused permission ends
        // the flow silently.
        PermissionsUtils.request((FragmentActivity) activity, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                // When location services are off, a tip dialog offers to open them, and the method
                // returns without locating. The page only gets coordinates if it calls getLocation
                // again.
                if (LocationManager.getInstance().isLocationNotEnabled(activity)) {
                    CommonDialog.initTipsDialog(activity, activity.getString(R.string.dialog_no_location),
                            v -> LocationManager.getInstance().launcherLocationService(activity));
                    return;
                }
                LocationManager.getInstance().start(amapLocation -> {
                    // The listener stops the manager on its first callback, so only one fix is
                    // taken per request, whether or not it succeeded.
                    LocationManager.getInstance().stop();
                    if (amapLocation.getErrorCode() == 0) {
                        // The coordinates are appended as query parameters, using "&" if the URL
                        // already has a query. For example, "a/b" becomes
                        // "a/b?latitude=1.5&longitude=2.5", while "a/b?x=1" becomes
                        // "a/b?x=1&latitude=1.5&longitude=2.5". A non-zero error code skips the
                        // reload.
                        String url = redirect_uri + (redirect_uri.contains("?") ? "&" : "?") + "latitude=" + amapLocation.getLatitude() + "&longitude=" + amapLocation.getLongitude();
                        X5Manager.getInstance().loadX5(url, mWebView, activity);
                    }
                });
            }

            @Override
            public void onRequestFail() {
            }
        }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
    }

    //扫一扫
    private void getQrCode(String redirect_uri){
        //去扫码
        QrControlManager.getInstance().startScan(activity,true,redirect_uri );
    }

    private void showPwdDialog(String order_desc, String orderNumber,String price,String redirect_uri) {
        // A new dialog is built on every call, so a retry after a wrong password shows a fresh,
        // empty password field.
        DialogView mPwdDialog = DialogManager.getInstance().initView(activity, R.layout.dialog_pwd);
        TextView tv_money = (TextView) mPwdDialog.findViewById(R.id.tv_money);
        TextView tv_details = (TextView) mPwdDialog.findViewById(R.id.tv_details);
        TextView tv_find_pwd = (TextView) mPwdDialog.findViewById(R.id.tv_find_pwd);
        tv_details.setText(order_desc);
        tv_money.setText(activity.getString(R.string.chat_red_packet_details_money, price));
        //  找回支付密码
        tv_find_pwd.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(activity, EditPwdSendSmsActivity.class).putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "edit_pay_password"));
        });
        PwdEditTex et_pay_password = (PwdEditTex) mPwdDialog.findViewById(R.id.et_pay_password);
        et_pay_password.requestFocus();
        // Once the password field reports complete input, the dialog is hidden first. Its dismiss
        // listener then clears focus while payBiCycle sends the password.
        et_pay_password.setOnInputFinishListener(password -> {
            DialogManager.getInstance().hide(mPwdDialog);
            payBiCycle(orderNumber, password,redirect_uri);
        });

        mPwdDialog.findViewById(R.id.tv_close).setOnClickListener(v -> {
            DialogManager.getInstance().hide(mPwdDialog);
        });
        // The 100 ms delay lets the dismissal finish before the keyboard is hidden for the
        // activity.
        mPwdDialog.setOnDismissListener(dialog -> {//关闭dialog
            et_pay_password.clearFocus();
            new Handler().postDelayed(() -> com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity), 100);
        });
        DialogManager.getInstance().show(mPwdDialog);
        // 延迟弹出软键盘
        Handler handler = new Handler();
        // The keyboard is requested 500 ms after show, so the dialog is on screen and the field
        // already has focus when SHOW_FORCED is sent.
        handler.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(et_pay_password, InputMethodManager.SHOW_FORCED);
            }
        }, 500);
    }

    /**
     * 查询订单
     *
     * @param orderNumber
     */
    private void getOrderStatus(String orderNumber,String redirect_uri) {
        // The lookup stores price and order_desc in fields, because showPwdErrorDialog reuses them
        // when it reopens the password dialog.
        HttpManager.getInstance().getOrderInfo(mDestroyProvider,orderNumber, new OnHttpCallBack<BaseData<OrderBean>>() {
            @Override
            public void onSuccess(BaseData<OrderBean> data, int code) {
                // With no payload, nothing happens and no dialog appears.
                if (data.payload == null) return;
                //判断支付状态
                price = data.payload.price;
                int status = data.payload.status;
                order_desc = data.payload.order_desc;
                // Only status 0 continues to payment; every other status ends here silently. Next
                // comes the stored user's set_pay_pwd, then red_pack_ban, which payBiCycle sets to
                // 1 after error code 11.
                if (status == 0) {//未支付
                    if (AppConstant.getUser().set_pay_pwd == 1) {//设置密码
                        /**0：未设置密码      1:已设置密码*/
                        if (AppConstant.getUser().red_pack_ban == 1) {//用户被禁止使用
                            ToastUtil.showToast(activity, activity.getString(R.string.chat_red_packet_band_today));
                        } else {
                            showPwdDialog(order_desc, orderNumber,price,redirect_uri);
                        }
                    } else {
                        //提示去设置密码
                        showCheckPayPwdDialog();
                    }
                }


            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void payBiCycle(String orderNumber, String password,String redirect_uri) {
        // On success, the WebView goes back one page and PayStatusActivity opens with true. The
        // onFail case shows nothing.
        HttpManager.getInstance().commonPlatformConsume(mDestroyProvider, orderNumber, password,new OnHttpFailCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data, int code) {
                //返回上一页并跳转支付结果界面
                mWebView.goBack();
                PayStatusActivity.startActivity(activity, true, "");
            }

            @Override
            public void onError(String message, int code) {

                // Codes 10 and 11 both show the password error dialog. Only 11 also saves
                // red_pack_ban = 1, so later getOrderStatus calls show the ban toast. For example,
                // code 10 gives a retry dialog, and code 11 gives an acknowledge-only dialog.
                // Other codes show the server message as a toast.
                if (code == 11 || code == 10) {//密码错误
                    if (code == 11) {
                        UserInfo user = AppConstant.getUser();
                        user.red_pack_ban = 1;
                        AppConstant.setUser(user);
                    }
                    showPwdErrorDialog(message, code == 11 ? true : false,redirect_uri);
                } else {
                    ToastUtil.showToast(activity, message);
                }

            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void showPwdErrorDialog(String message, boolean ban,String redirect_uri) {
        PublicAlertDialog.showPwdDialog(activity, message,
                ban ? "" : activity.getString(R.string.chat_red_packet_pwd_forget),
                ban ? activity.getString(R.string.chat_select_i_know) : activity.getString(R.string.chat_red_packet_pwd_retry),
                R.color.color_text_click, true, (dialog, which) -> {
                    dialog.dismiss();
                    ActivityUtils.startActivity(new Intent(activity, EditPwdSendSmsActivity.class).putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "edit_pay_password"));
                },
                (dialog, which) -> {
                    dialog.dismiss();
                    // For a ban, the hosting activity is finished. Otherwise the password dialog
                    // reopens using the order_desc, orderNumber and price fields, not the values
                    // from the failed attempt.
                    if (ban) {//用户被禁用
                        activity.finish();
                    } else {//密码错误
                        showPwdDialog(order_desc, orderNumber, price,redirect_uri);
                    }
                });
    }

    private void showCheckPayPwdDialog() {
        // Cancel only closes the dialog, while confirm closes it and opens
        // EditRedPacketPwdActivity to set a payment password.
        PublicAlertDialog.showDialog(activity, activity.getString(R.string.chat_red_packet_pwd_tip),
                activity.getString(R.string.chat_msg_delete_cacel), activity.getString(R.string.chat_msg_confirm),
                R.color.color_text_click, true, (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, EditRedPacketPwdActivity.class));
                });
    }

    private void permissionDialog() {
        // The dialog and its views are built only once. Both buttons just hide it, so each later
        // call shows the same instance again.
        if (mPermissionDialog == null) {
            mPermissionDialog = DialogManager.getInstance().initView(activity, R.layout.dialog_h5_permission);
            mTvTitle = mPermissionDialog.findViewById(R.id.mTvTitle);
            mIvPhoto = mPermissionDialog.findViewById(R.id.mIvPhoto);
            mTvContent = mPermissionDialog.findViewById(R.id.mTvContent);
            mTvCancel = mPermissionDialog.findViewById(R.id.mTvCancel);
            mTvConfirm = mPermissionDialog.findViewById(R.id.mTvConfirm);
            //取消
            mTvCancel.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mPermissionDialog);
            });
            //确定
            mTvConfirm.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mPermissionDialog);
            });
        }
        DialogManager.getInstance().show(mPermissionDialog);
    }

    //增加陪聊好友
    private void addCustomerServiceFriend(String customer_service_id) {
        // The chat session opens only after the server accepts the contact. A failure leaves the
        // user on the page with no message.
        HttpManager.getInstance().addCustomerServiceFriend(mDestroyProvider, customer_service_id, new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data, int code) {
                SessionHelper.startC2CSession(activity, customer_service_id);
            }

            @Override
            public void onFail(HttpError error) {
            }

        });
    }
}
