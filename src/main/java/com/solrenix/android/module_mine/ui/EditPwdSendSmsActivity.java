/*
 * Runs the SMS verification step. It prefills the phone number from the stored user, sends a code
 * with a countdown on the retry button, and checks the code with the server. On success, it opens
 * the next screen chosen by mSmsAlertType and finishes. Which title is shown, which screen opens
 * next and the type sent to the server all come from mSmsAlertType, read from the intent and
 * defaulting to "reset". openType is not used here and is only passed on to EditPwdBySmsActivity.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Context;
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

/**
 * 忘记密码界面短信发送
 */

public class EditPwdSendSmsActivity extends BaseActivity {

    public static String OPENTYPE = "OPENTYPE";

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

    private int openType;

    private CountDownTimerHelper countDownTimerHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd_send_sms;
    }

    /**
     * Sent with both sendSms and checkVerifyCode; "edit_pay_password" and "reset" also select the
     * title and the next screen.
     */
    private String mSmsAlertType;

    @Override
    protected void initView(Bundle savedInstanceState) {

        openType = getIntent().getIntExtra(OPENTYPE, -1);
        mSmsAlertType = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH);
        // A missing or empty extra becomes "reset", the value that startActivity always sends.
        if (TextUtils.isEmpty(mSmsAlertType)) {
            mSmsAlertType = "reset";
        }

        switch (mSmsAlertType) {
            case "edit_pay_password":
                mTitleView.setTitle(getString(R.string.text_mine_alert_red_packet_pwd_in_sms));
                break;
            default:
                mTitleView.setTitle(getString(R.string.text_mine_alert_pwd_in_sms));
                break;
        }

        // The stored user is only read when the database reports that it has been initialized;
        // otherwise the phone field stays editable and empty.
        if (DataBaseManager.getInstance().isInitDbRoom()) {

            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                @Override
                public void onNotNull(UserInfo userInfo) {

                    if (!StringUtils.isEmpty(userInfo.phone)) {

                        phone.setText(userInfo.phone);

                        phone.setEnabled(false);

                        phone.setTextColor(getResources().getColor(R.color.color_text_hide));

                        // Retry is enabled only when the prefilled number has exactly 11
                        // characters.
                        retry.setEnabled(phone.length() == 11);
                    }

                }
            });

        }

        // Runs for SMS_RETRY_SECOND seconds and ticks every second. Each tick shows the remaining
        // whole seconds using integer division, so 45300 ms shows as 45.
        countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {

                retry.setText(millisUntilFinished / 1000 + "后重试");
            }

            @Override
            public void onFinish() {
                retry.setText("重新获取");

                retry.setEnabled(true);
            }
        });

        // Lets the helper follow the activity lifecycle; the observer is removed again in
        // onDestroy.
        getLifecycle().addObserver(countDownTimerHelper);

        // Sets up the timer here, and sendSms starts it only after the server confirms that the
        // SMS was sent.
        countDownTimerHelper.create();

        initListener();
    }

    private void initListener(){

        // ok needs an 11-character phone and a 4-character code. Both code and phone edits re-check this.
        code.addTextChangedListener(new TextWatcherListener(editable -> ok.setEnabled(phone.length() == 11 && code.length() == 4)));

        // Phone edits toggle retry and re-check ok.
        phone.addTextChangedListener(new TextWatcherListener(editable -> {
            retry.setEnabled(phone.length() == 11);
            ok.setEnabled(phone.length() == 11 && code.length() == 4);
        }));
    }

    private void sendSms() {

        HttpManager.getInstance().sendSms(phone.getText().toString().trim(), mSmsAlertType, new OnHttpFailCallBack<BaseData<SendSms>>(this) {
            @Override
            public void onSuccess(BaseData<SendSms> data, int code) {//发送短信成功

                // Retry stays disabled while the countdown runs, and onFinish enables it again.
                countDownTimerHelper.startTimer();

                retry.setEnabled(false);
            }

            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void onFail(HttpError result) {

            }
        });
    }

    private void checkVerifyCode() {

        HttpManager.getInstance().checkVerifyCode(phone.getText().toString().trim(), code.getText().toString().trim(), mSmsAlertType,
                new OnHttpCallBack<BaseData<CheckVerifyCode>>(this) {
            @Override
            public void onSuccess(BaseData<CheckVerifyCode> data, int code) {

                // "reset" opens the new-password screen with the trimmed phone number and
                // openType. "edit_pay_password" opens EditRedPacketPwdActivity, putting a boolean
                // true under the same extra key that holds a string here. Any other type opens
                // nothing.
                if ("reset".equals(mSmsAlertType)) {
                    EditPwdBySmsActivity.startActivity(EditPwdSendSmsActivity.this, openType, phone.getText().toString().trim());
                } else if ("edit_pay_password".equals(mSmsAlertType)) {

                    launcherActivity(EditRedPacketPwdActivity.class, intent -> intent.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, true));
                }

                // Finishes on every successful check, so pressing back skips this screen.
                finish();
            }

            @Override
            public void onFail(HttpError result) {

            }
        });
    }

    @OnClick({R.id.retry, R.id.ok})
    public void onViewClick(View view) {
        // Both clickable views share this handler, and the view id chooses between sending a code
        // and checking it.
        switch (view.getId()) {

            case R.id.retry:
                sendSms();
                break;

            case R.id.ok:
                checkVerifyCode();
                break;
            default:
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getLifecycle().removeObserver(countDownTimerHelper);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * Always uses the "reset" approach, so screens started this way lead to EditPwdBySmsActivity.
     */
    public static void startActivity(Context context, int openType) {

        Intent intent = new Intent(context, EditPwdSendSmsActivity.class);

        intent.putExtra(OPENTYPE, openType);

        intent.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "reset");

        context.startActivity(intent);
    }

}
