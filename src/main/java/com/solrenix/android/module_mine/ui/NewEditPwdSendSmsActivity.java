/*
 * Lets the user confirm a phone number with an SMS code and set a new password: the login password
 * in the "reset" approach, or a pay password with "edit_pay_password". initView sets the title and
 * phone, builds the retry countdown, then attaches text watchers that enable retry and ok only
 * when the field lengths are valid. Clicking retry asks the server to send an SMS and starts the
 * countdown. Clicking ok sends the phone, the code and both passwords to be checked. On success
 * the reset flow saves the login and returns phone and password to the caller, while the
 * pay-password flow opens EditRedPacketPwdActivity.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.CountDownTimerHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.login.SendSms;
import com.quaterio.lib_network.bean.mine.CheckVerifyCode;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.view.MineAlertPwdView;
import com.solrenix.android.utils.LoginUtils;

public class NewEditPwdSendSmsActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.mpvNewPwd)
    MineAlertPwdView mpvNewPwd;
    @BindView(R.id.mpvAgainNewPwd)
    MineAlertPwdView mpvAgainNewPwd;

    /**
     * Inner EditText of mpvNewPwd, fetched in initListener; it stays null until then, so checkPwd
     * and checkPwdLength depend on initView having run.
     */
    private EditText inputEditView;
    private EditText againinputEditView;
    /**
     * Drives the countdown on the retry label; it is tied to the activity lifecycle in initView
     * and started only after sendSms succeeds.
     */
    private CountDownTimerHelper countDownTimerHelper;
    /**
     * Picks both the SMS type sent to the server and the branch taken once the code is verified;
     * defaults to "reset" when the extra is missing or empty.
     */
    private String mSmsAlertType;
    private String phoneNumber;

    /**
     * Opens the screen for a result with request code 10000 and always in the "reset" approach.
     * The phone number is passed on only when it has exactly 11 characters, so a 10-character
     * value is dropped.
     */
    public static void startActivity(Activity activity, int openType, String phoneNumber) {
        Intent intent = new Intent(activity, NewEditPwdSendSmsActivity.class);
        intent.putExtra(OPENTYPE, openType);
        if (phoneNumber.length() == 11)
            intent.putExtra(PHONE_NUMBER, phoneNumber);
        intent.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "reset");
        activity.startActivityForResult(intent, 10000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd_send_sms_new;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        openType = getIntent().getIntExtra(OPENTYPE, -1);
        phoneNumber = getIntent().getStringExtra(PHONE_NUMBER);
        mSmsAlertType = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH);
        if (TextUtils.isEmpty(mSmsAlertType)) {
            mSmsAlertType = "reset";
        }
        // Any approach other than "edit_pay_password", unknown values included, gets the
        // login-password title.
        switch (mSmsAlertType) {
            case "edit_pay_password":
                mTitleView.setTitle(getString(R.string.text_mine_alert_red_packet_pwd_in_sms));
                break;
            case "reset":
            default:
                mTitleView.setTitle(getString(R.string.text_mine_alert_pwd_in_sms));
                break;
        }
        // When the database is ready, the stored user's phone takes priority and the field is
        // locked; the extra phone is used only when the database is not initialised.
        if (DataBaseManager.getInstance().isInitDbRoom()) {
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                @Override
                public void onNotNull(UserInfo userBean) {
                    if (!StringUtils.isEmpty(userBean.phone)) {
                        phone.setText(userBean.phone);
                        phone.setEnabled(false);
                        phone.setTextColor(getResources().getColor(R.color.color_text_hide));
                        // Set directly because the text watchers are attached later in
                        // initListener, so this setText does not update the button; unlike the
                        // watchers, it checks only the phone length.
                        retry.setEnabled(phone.length() == 11);
                    }
                }
            });
        } else if (!StringUtils.isEmpty(phoneNumber)) {
            phone.setText(phoneNumber);
            retry.setEnabled(phone.length() == 11);
        }

        // Counts down AppConstant.SMS_RETRY_SECOND seconds in one-second ticks; onTick shows whole
        // seconds by integer division, so 59400 ms remaining shows 59.
        countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000L, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                retry.setText(String.valueOf(millisUntilFinished / 1000) + "后重试");
            }

            @Override
            public void onFinish() {
                retry.setText("重新获取");
                retry.setEnabled(true);
            }
        });
        // Registered before create() so the helper follows the activity lifecycle; onDestroy
        // removes it again.
        getLifecycle().addObserver(countDownTimerHelper);
        countDownTimerHelper.create();
        initListener();

    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * ok needs an 11-character phone, a 4-character code and both passwords of at least 6
     * characters. retry needs an 11-character phone and both password lengths. Whether the
     * passwords match is checked only on click. The code watcher updates only ok, and the phone
     * watcher both.
     */
    private void initListener() {
        inputEditView = mpvNewPwd.getInputEditView();
        againinputEditView = mpvAgainNewPwd.getInputEditView();
        code.addTextChangedListener(new TextWatcherListener(s -> {
            ok.setEnabled(phone.length() == 11 && code.length() == 4 && inputEditView.length() >= 6 && againinputEditView.length() >= 6);
        }));
        phone.addTextChangedListener(new TextWatcherListener(s -> {
            ok.setEnabled(phone.length() == 11 && code.length() == 4 && inputEditView.length() >= 6 && againinputEditView.length() >= 6);
            retry.setEnabled(phone.length() == 11
                    && checkPwdLength());
        }));

        inputEditView.addTextChangedListener(new TextWatcherListener(s -> {
            ok.setEnabled(phone.length() == 11 && code.length() == 4 && inputEditView.length() >= 6 && againinputEditView.length() >= 6);
            retry.setEnabled(phone.length() == 11
                    &&
                    checkPwdLength());

        }));
        againinputEditView.addTextChangedListener(new TextWatcherListener(s -> {
            ok.setEnabled(phone.length() == 11 && code.length() == 4 && inputEditView.length() >= 6 && againinputEditView.length() >= 6);
            retry.setEnabled(phone.length() == 11
                    &&
                    checkPwdLength());
        }));

    }

    /**
     * True only when the first password has at least 6 characters and both are equal, e.g.
     * "abc123" and "abc123"; it compares the untrimmed text.
     */
    public boolean checkPwd() {
        String pwd = inputEditView.getText().toString();
        String pwd2 = againinputEditView.getText().toString();
        return (pwd.length() >= 6 && pwd.equals(pwd2));
    }

    /**
     * Length-only test the watchers use to gate retry; whether the passwords match is left to
     * checkPwd at click time.
     */
    public boolean checkPwdLength() {
        String pwd = inputEditView.getText().toString();
        String pwd2 = againinputEditView.getText().toString();
        return (pwd.length() >= 6 && pwd2.length() >= 6);
    }

    @OnClick({R.id.retry, R.id.ok})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.retry:
                sendSms();
                break;
            case R.id.ok:
                checkVerifyCode();
                break;
        }
    }

    /**
     * Will not request an SMS unless the passwords match and are long enough; otherwise it shows a
     * toast and returns.
     */
    private void sendSms() {
        if (!checkPwd()) {
            ToastUtil.showToast(this, "两次密码不同");
            return;
        }
        HttpManager.getInstance().sendSms(phone.getText().toString().trim(), mSmsAlertType, new OnHttpFailCallBack<BaseData<SendSms>>(NewEditPwdSendSmsActivity.this) {
            @Override
            public void onSuccess(BaseData<SendSms> data, int code) {
                // The countdown starts and retry stays disabled until onFinish enables it; errors
                // and failures leave the button unchanged.
                countDownTimerHelper.startTimer();
                retry.setEnabled(false);
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void checkVerifyCode() {
        if (!checkPwd()) {
            ToastUtil.showToast(this, "两次密码不同");
            return;
        }
        // All four values are trimmed before sending, so the password saved and returned below is
        // the trimmed one.
        HttpManager.getInstance().checkVerifyCode(phone.getText().toString().trim(), code.getText().toString().trim(), inputEditView.getText().toString().trim(), againinputEditView.getText().toString().trim(), new OnHttpCallBack<BaseData<CheckVerifyCode>>(this) {
            @Override
            public void onSuccess(BaseData<CheckVerifyCode> data, int code) {
                //1:走忘记密码逻辑
                //2.走重置支付密码逻辑
                switch (mSmsAlertType) {
                    case "reset":
                        // Saves phone and password for login, returns them under PHONE_NUMBER and
                        // PHONE_PWD, then closes.
                        LoginUtils.saveLoginBean(phone.getText().toString().trim(), inputEditView.getText().toString().trim());
                        Intent intent = new Intent();
                        intent.putExtra(PHONE_NUMBER, phone.getText().toString().trim());
                        intent.putExtra(PHONE_PWD, inputEditView.getText().toString().trim());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case "edit_pay_password":
                        // Passes a boolean true under the same key that carries the string
                        // approach on this screen. Approaches other than these two leave the
                        // activity open with nothing done.
                        launcherActivity(EditRedPacketPwdActivity.class, intent1 -> intent1.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, true));
                        finish();
                        break;
                }


            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(countDownTimerHelper);
    }

    /**
     * Intent extra keys: OPENTYPE and PHONE_NUMBER are read on start, and PHONE_NUMBER and
     * PHONE_PWD are written into the result.
     */
    public static String OPENTYPE = "OPENTYPE";
    public static String PHONE_NUMBER = "PHONE_NUMBER";
    public static String PHONE_PWD = "PHONE_PWD";
    private int openType;
}
