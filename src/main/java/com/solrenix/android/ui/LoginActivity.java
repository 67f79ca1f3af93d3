/*
 * Runs the sign-in screen, which offers two login forms as fragments in one container and also
 * opens web pages through WebBrowserActivity. initView builds both fragments, shows the account
 * form, handles a pending freeze notice, and may open page 4 at once. A form submission reaches
 * onRequestLogin, which calls requestLogin only after the user accepts the protocol dialog. A
 * successful login saves the session to SPUtils, moves to MainActivity or FirstEditUserActivity
 * depending on the returned action type, and closes this screen. A code returned in
 * onActivityResult goes through isBindTai, which either signs in the same way or opens
 * TimeLoginActivity.
 */
package com.solrenix.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.LibDbLauncher;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.bean.tmg.IsBindTai;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.ui.fragment.AccountLoginFragment;
import com.solrenix.android.ui.fragment.PhoneLoginFragment;
import com.solrenix.android.ui.impl.OnLoginListener;
import com.solrenix.android.utils.LoginUtils;
import com.quaterio.lib_network.http.HttpErrorCode;

public class LoginActivity extends BaseActivity implements OnLoginListener {
    @BindView(R.id.ll_title_back) RelativeLayout llTitleBack;
    @BindView(R.id.tv_title_text) TextView tvTitleText;
    @BindView(R.id.tv_app_login) TextView tvAppLogin;
    @BindView(R.id.tv_tmg_login) TextView tvTmgLogin;
    @BindView(R.id.userAgreement) TextView userAgreement;
    @BindView(R.id.privacyPolicy) TextView privacyPolicy;
    @BindView(R.id.server) ImageView server;
    /**
     * action type meaning the user goes straight to the main screen
     */
    public static String ACTION_TYPE_LOGIN = "login";

    /**
     * Set in initView from the sp_hide_tmg preference, which defaults to true when unset; while
     * true the tvTmgLogin entry is visible and startTimeLogin runs once as the screen opens.
     */
    boolean  isTmgShow;
    /**
     * 0: phone login is shown next, 1: account login is shown next
     */
    private int loginType = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initFragment must run before selectLoginType, because showFragment ignores a null
        // fragment; in the other order the first toggle would show nothing but would still flip
        // loginType.
        initTitle();
        initFragment();
        selectLoginType();
        initSensitivefreeze();
        isTmgShow = SPUtils.getInstance().getBoolean("sp_hide_tmg",true);
        if (isTmgShow){
            startTimeLogin();
        }
        tvTmgLogin.setVisibility(isTmgShow?View.VISIBLE:View.GONE);
    }

    private void initTitle() {
        tvTmgLogin.setText(getString(R.string.text_login_tmg));
    }

    /**
     * The generated binder sends clicks on all six listed views here; any id without a case falls
     * through to default and does nothing.
     */
    @OnClick({R.id.ll_title_back, R.id.tv_app_login, R.id.tv_tmg_login,R.id.userAgreement,R.id.privacyPolicy, R.id.server})
    void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.tv_app_login:
                selectLoginType();
                break;
            case R.id.tv_tmg_login:
                startTimeLogin();
                break;
            case R.id.userAgreement:
                WebBrowserActivity.launcherActivity(this, 0);
                break;
            case R.id.privacyPolicy:
                WebBrowserActivity.launcherActivity(LoginActivity.this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Adds both forms to fl_content, each in its own transaction, so both are visible until
     * selectLoginType hides one; the null checks stop a second copy being added when
     * onAttachFragment has already captured a restored fragment.
     */
    private void initFragment() {
        if (mPhoneLoginFragment == null) {
            mPhoneLoginFragment = new PhoneLoginFragment(this);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, mPhoneLoginFragment);
            // commitAllowingStateLoss does not throw if the activity state was already saved, but
            // the add may then be lost if the state is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
        if (mAccountLoginFragment == null) {
            mAccountLoginFragment = new AccountLoginFragment(this);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fl_content, mAccountLoginFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private AccountLoginFragment mAccountLoginFragment;
    private PhoneLoginFragment mPhoneLoginFragment;

    /**
     * fragment隐藏与展示
     *
     * @param fragment the fragment to show
     */
    private void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Hiding both forms and showing the chosen one in a single transaction leaves exactly
            // one form visible once it commits.
            hideAllFragment(fragmentTransaction);
            fragmentTransaction.show(fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        if (mAccountLoginFragment != null) {
            transaction.hide(mAccountLoginFragment);
        }
        if (mPhoneLoginFragment != null) {
            transaction.hide(mPhoneLoginFragment);
        }
    }

    /**
     * The fragment manager calls this for every attached fragment, including ones it restores
     * after recreation; it fills only an empty field, so the fragments added by initFragment
     * change nothing here.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (mAccountLoginFragment == null && fragment instanceof AccountLoginFragment) {
            mAccountLoginFragment = (AccountLoginFragment) fragment;
        }
        if (mPhoneLoginFragment == null && fragment instanceof PhoneLoginFragment) {
            mPhoneLoginFragment = (PhoneLoginFragment) fragment;
        }
    }

    private void selectLoginType() {
        // The button label names the form the next click will show. With the start value 1, the
        // first call shows the account form and the label reads phone text; the next click shows
        // the phone form and the label reads password text.
        tvAppLogin.setText(getString(loginType == 0 ? R.string.text_login_pw_text : R.string.text_login_phone_text));
        switch (loginType) {
            case 0:
                showFragment(mPhoneLoginFragment);
                break;
            case 1:
                showFragment(mAccountLoginFragment);
                break;
            default:
                break;
        }
        // Flips 0 and 1 after each display, so repeated clicks alternate the forms; any other
        // value would leave loginType unchanged and show nothing.
        if (loginType == 0) {
            loginType = 1;
        } else if (loginType == 1) {
            loginType = 0;
        }
    }

    @Override
    public void onRequestLogin(String userId, String pw, int type) {
        // Login runs only if the user accepts the protocol dialog. Cancel just closes it, and the
        // two link handlers open the agreement (0) and the privacy policy (1).
        PublicAlertDialog.showprotocol(LoginActivity.this,
                (dialog, which) -> dialog.cancel(),
                (dialog, which) -> {
                    dialog.cancel();
                    requestLogin(userId, pw, type);
                }, (view -> {
                    WebBrowserActivity.launcherActivity(LoginActivity.this, 0);
                }), ((view) -> {
                    WebBrowserActivity.launcherActivity(LoginActivity.this, 1);
                }));
    }

    /**
     * The type value is passed to the login request unchanged; a type of 2 also stores the entered
     * credentials on success.
     */
    private void requestLogin(String userId, String pw, int type) {
        HttpManager.getInstance()
                .login(userId, type, pw, new OnHttpCallBack<BaseData<UserInfo>>(LoginActivity.this) {
                    @Override
                    public void onSuccess(BaseData<UserInfo> result, int code) {
                        // The callback branches on the result code: 0 is a successful sign-in, and
                        // two private codes open notice dialogs. Any other code leaves the screen
                        // as it is, and onFail takes no action.
                        switch (code){
                            case 0:
                                //返回的token信息
                                SPUtils.getInstance().putString("sp_token", result.payload.token);
                                //返回的用户ID
                                SPUtils.getInstance().putString("sp_user_id", result.payload.user_id);
                                //用户行为
                                SPUtils.getInstance().putString("sp_action_type", result.payload.action_type);
                                //初始化数据库
                                if (!DataBaseManager.getInstance().isInitDbRoom()) {
                                    // The database and OSS are set up only when the database is
                                    // not yet ready, keyed by the returned user id, so logging in
                                    // again within the same process reuses them.
                                    LibDbLauncher.getInstance().init(getApplicationContext(), result.payload.user_id);
                                    OSSManager.getInstance().init(getApplicationContext());//初始化oss
                                }
                                if(type == 2){
                                    //保存用户信息到本地
                                    LoginUtils.saveLoginBean(userId, pw);
                                }
                                // TextUtils.equals treats a null action type as unequal, so a
                                // missing action_type also goes to FirstEditUserActivity.
                                if (TextUtils.equals(result.payload.action_type, ACTION_TYPE_LOGIN)) {
                                    launcherActivity(MainActivity.class);
                                } else {
                                    FirstEditUserActivity.startActivity(LoginActivity.this, result.payload.action_type);
                                }
                                // The user is stored and the screen finished after the next
                                // activity has started, so the login screen is not left on the
                                // back stack.
                                AppConstant.setUser(result.payload);
                                finish();
                                break;
                            case HttpErrorCode.CODE_PRIVATE_REG:
                                // Both buttons of this notice only close it.
                                PublicAlertDialog.showDialog(LoginActivity.this, getString(R.string.text_login_dialog_text),
                                        getString(R.string.text_cancel),
                                        getString(R.string.text_confirm), true,
                                        (dialog, which) -> dialog.cancel(),
                                        (dialog, which) -> dialog.cancel());
                                break;
                            case HttpErrorCode.CODE_PRIVATE_FREEZE:
                                // Confirm on the freeze notice opens browser page 8, the same page
                                // initSensitivefreeze uses.
                                PublicAlertDialog.showDialog(LoginActivity.this, getString(R.string.text_login_frezz_dialog_text),
                                        getString(R.string.text_cancel),
                                        getString(R.string.text_confirm), true,
                                        (dialog, which) -> dialog.cancel(),
                                        (dialog, which) -> {
                                            dialog.cancel();
                                            WebBrowserActivity.launcherActivity(LoginActivity.this, 8);
                                        });
                                break;
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and a result with null data is ignored.
        if (Activity.RESULT_OK == resultCode){
            if (requestCode == AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE){
                if (data != null){
                    // The code extra is passed unchecked to isBindTai, so a missing extra sends
                    // null.
                    isBindTai(data.getStringExtra(AppConstant.EXTRA_CODE_EXT_KEY));
                }
            } else if (requestCode == 10000){
                if (data != null){
                    // Request code 10000 is forwarded to the account form, which
                    // mAccountLoginFragment holds once initFragment or onAttachFragment has run.
                    mAccountLoginFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void isBindTai(String code) {
        HttpManager.getInstance().isBindTai(code,new OnHttpCallBack<BaseData<IsBindTai>>(LoginActivity.this) {
            @Override
            public void onSuccess(BaseData<IsBindTai> result, int requestType) {

                // An is_bind of 1 saves the session keys requestLogin saves and moves to the same
                // next screen; any other value hands the returned auth code to TimeLoginActivity.
                if (result.payload.getIs_bind() == 1){
                    //返回的token信息
                    SPUtils.getInstance().putString("sp_token", result.payload.getToken());
                    //返回的用户ID
                    SPUtils.getInstance().putString("sp_user_id", result.payload.getUser_id());
                    //用户行为
                    SPUtils.getInstance().putString("sp_action_type", result.payload.getAction_type());
                    if (TextUtils.equals(result.payload.getAction_type(), ACTION_TYPE_LOGIN)) {
                        launcherActivity(MainActivity.class);
                    } else {
                        FirstEditUserActivity.startActivity(LoginActivity.this, result.payload.getAction_type());
                    }
                }else {
                    TimeLoginActivity.LauncherActivity(LoginActivity.this,result.payload.getAuthCode());
                }
                // The screen finishes in both branches, so after a successful lookup the user does
                // not come back to this login screen.
                finish();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * Lists three server choices. The checked item is the saved SERVER index, which defaults to 0;
     * picking one stores its index and restarts the whole app, so the new choice takes effect from
     * a fresh start.
     */
    private void dialogChoice() {

        final String[] items = {"开发" ,"测试","生产" };

        AlertDialog.Builder Dialog= new AlertDialog.Builder (this,0);

        Dialog.setTitle("服务器");

        Dialog.setSingleChoiceItems(items, SPUtils.getInstance().getInt("SERVER",0),
                (dialogInterface, i) -> {
                    SPUtils.getInstance().putInt("SERVER",i);
                    AppUtils.relaunchApp(true);
                });

        Dialog.create().show();

    }

    /**
     * Opens browser page 4. It runs from initView when isTmgShow is true and again each time
     * tvTmgLogin is clicked.
     */
    private void startTimeLogin(){
        WebBrowserActivity.launcherActivity(LoginActivity.this, 4);
    }

    private void initSensitivefreeze(){
        // SENSITIVEFREEZE acts as a one-time flag. It defaults to false, the notice appears only
        // while it is set, and it is cleared whether or not the notice was shown.
        if (SPUtils.getInstance().getBoolean("SENSITIVEFREEZE",false)){
            PublicAlertDialog.showDialog(this, getString(R.string.text_login_frezz_dialog_text),
                    getString(R.string.text_cancel),
                    getString(R.string.text_confirm), true,
                    (dialog, which) -> dialog.cancel(),
                    (dialog, which) -> {
                        dialog.cancel();
                        WebBrowserActivity.launcherActivity(LoginActivity.this, 8);
                    });
        }
        // Cleared after the check so the notice does not appear again on the next visit to this
        // screen.
        SPUtils.getInstance().putBoolean("SENSITIVEFREEZE",false);
    }
}
