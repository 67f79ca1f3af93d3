/*
 * Second step of a login: the user enters a phone number, requests an SMS code, then signs in with
 * that code plus an auth code handed over by the screen that launched this one. Text watchers on
 * both fields decide when the retry and login buttons are enabled. A countdown helper keeps the
 * phone field locked between code requests. A successful login stores the session and sets up the
 * database and OSS at most once, then opens either the main screen or profile setup and closes
 * this screen.
 */
package com.solrenix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.CountDownTimerHelper;
import com.quaterio.lib_base.listener.OnTextWatcherListener;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.LibDbLauncher;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.bean.tmg.TaiBindSendSms;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.oss.OSSManager;

public class TimeLoginActivity extends BaseActivity {
    @BindView(R.id.phone_num)
    ClearEditText phoneNum;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Intent extra key under which LauncherActivity stores the auth code and initView reads it
     * back.
     */
    public static String AUTHCODE_EXR="AUTHCODE_EXR";
    /**
     * Auth code taken from the launching intent; it is sent with the phone and SMS code in login.
     */
    private String authCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
      // Null if the activity was started without the extra, for example not through
      // LauncherActivity.
      authCode=getIntent().getStringExtra(AUTHCODE_EXR);
        // The total length is SMS_RETRY_SECOND converted to milliseconds, with a tick every
        // second. SendSms only starts the timer, so this must run before any code request.
        countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left shows as 59 followed by the retry
                // text.
                retry.setText(millisUntilFinished / 1000 + getString(R.string.text_retry));
            }

            @Override
            public void onFinish() {
                retry.setText("重新获取");
                retry.setEnabled(true);
                // Unlocking the phone field lets the text watcher enable retry again on the next
                // edit.
                phoneNum.setEnabled(true);
            }
        });
        // Registered as a lifecycle observer so the helper receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(countDownTimerHelper);
        countDownTimerHelper.create();
        // Each field gets its own watcher, but both check both fields, so an edit in either one
        // re-evaluates the two buttons.
        phoneNum.addTextChangedListener(new TextWatcherListener(new OnTextWatchListenet()));
        code.addTextChangedListener(new TextWatcherListener(new OnTextWatchListenet()));
         titleView.getBackView().setOnClickListener(v->{
             finish();
         });
    }

    /**
     * Use this to open the screen so the auth code arrives under AUTHCODE_EXR.
     */
    public static void LauncherActivity(Context context,String authCode){
        Intent intent=new Intent(context,TimeLoginActivity.class);
        intent.putExtra(AUTHCODE_EXR,authCode);
        context.startActivity(intent);
    }


    class OnTextWatchListenet implements OnTextWatcherListener {

        @Override
        public void afterTextChanged(Editable editable) {
            // Login needs exactly 11 phone characters and 4 code characters. Retry needs the
            // 11-character phone and stays off while the countdown has the phone field locked.
            login.setEnabled(phoneNum.length() == 11 && code.length() == 4);
            retry.setEnabled(phoneNum.length() == 11 && phoneNum.isEnabled());
        }
    }

    @OnClick({R.id.retry, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.retry:
                // An empty phone shows a toast and breaks out without sending anything.
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    Toast.makeText(this,getString(R.string.text_input_phone),Toast.LENGTH_SHORT).show();
                } else {
                    SendSms();
                    return;
                }
                break;
            case R.id.login:
                // Login runs only after the protocol dialog's confirm button. The last two
                // listeners open the agreement (page 0) and the privacy policy (page 1).
                PublicAlertDialog.showprotocol(this, (dialog, which) -> dialog.cancel(), (dialog, which) -> {
                    dialog.cancel();
                    login();
                }, v -> WebBrowserActivity.launcherActivity(this, 0)
                        , v -> WebBrowserActivity.launcherActivity(this, 1));

                return;
        }
    }

    /**
     * Requests an SMS code for the current phone text. Only success starts the countdown and
     * disables retry and the phone field. Because the field is then disabled, the watcher keeps
     * retry off until onFinish re-enables it.
     */
    void SendSms() {
        HttpManager.getInstance().taiBindSendSms(phoneNum.getText().toString(), new OnHttpCallBack<BaseData<TaiBindSendSms>>(this) {
            @Override
            public void onSuccess(BaseData<TaiBindSendSms> data, int code) {
                countDownTimerHelper.startTimer();
                retry.setEnabled(false);
                phoneNum.setEnabled(false);
            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }


    void login() {
        // The phone is trimmed before sending, but the code is sent as typed.
        HttpManager.getInstance().taiLoginBand(mDestroyProvider,phoneNum.getText().toString().trim(), code.getText().toString(),authCode, new OnHttpCallBack<BaseData<UserInfo>>(this) {
            @Override
            public void onSuccess(BaseData<UserInfo> data, int code) {
                // Token, user id and action type are stored under fixed keys in shared
                // preferences.
                SPUtils.getInstance().putString("sp_token",data.payload.token);
                SPUtils.getInstance().putString("sp_user_id",data.payload.user_id);
                SPUtils.getInstance().putString("sp_action_type",data.payload.action_type);

                //初始化DB、OSS
                if(!DataBaseManager.getInstance().isInitDbRoom()){
                    // The database is opened for this user id. This and OSS setup are skipped when
                    // the database is already initialised.
                    LibDbLauncher.getInstance().init(getApplicationContext(),data.payload.user_id);
                    OSSManager.getInstance().init(getApplicationContext());
                }

                // Action type equal to the login constant goes to the main screen. Any other
                // value, including null, goes to first-time profile editing with that action type.
                if(TextUtils.equals(data.payload.action_type, LoginActivity.ACTION_TYPE_LOGIN)){
                    launcherActivity(MainActivity.class);
                }else {
                    FirstEditUserActivity.startActivity(TimeLoginActivity.this, data.payload.action_type);
                }
                AppConstant.setUser(data.payload);
                // Closes this screen so Back does not return to the login form.
                finish();
            }

            @Override
            public void onFail(HttpError httpError) {
                // Shows the server's failure message; the form stays as it is so the user can try
                // again.
                ToastUtil.showToast(TimeLoginActivity.this,httpError.msg);
            }
        });
    }

    /**
     * Assigned in initView and used by SendSms and the lifecycle.
     */
    private CountDownTimerHelper countDownTimerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_login;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
