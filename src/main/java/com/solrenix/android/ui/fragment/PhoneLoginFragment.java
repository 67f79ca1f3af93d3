/*
 * SMS-code login screen: the user enters a phone number, taps retry to request a code through
 * HttpManager, then submits number and code to the OnLoginListener. A successful send starts a
 * countdown that locks the phone field and the retry button until it finishes, and the hint text
 * switches to a masked copy of the number. One text watcher on both fields keeps the login and
 * retry buttons in step with the input, and one server error code opens a dialog that can lead to
 * a web page.
 */
package com.solrenix.android.ui.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.CountDownTimerHelper;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.login.SendSms;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.ui.impl.OnLoginListener;
import com.quaterio.lib_network.http.HttpErrorCode;

public class PhoneLoginFragment extends BaseFragment implements TextWatcher {


    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone_num)
    ClearEditText phoneNum;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.retry)
    TextView retry;
    private OnLoginListener mOnLoginListener;

    /**
     * Created in initView and tied to the fragment lifecycle; startTimer is called only after a
     * code is sent.
     */
    private CountDownTimerHelper countDownTimerHelper;

    public PhoneLoginFragment() {

    }

    public PhoneLoginFragment(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_login;
    }

    @Override
    public void initView() {
        // Total time is SMS_RETRY_SECOND seconds converted to milliseconds, with one tick per 1000
        // ms.
        countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds, so 59400 ms left displays as 59 followed
                // by the retry suffix.
                retry.setText(millisUntilFinished / 1000 + getString(R.string.text_retry));
            }

            @Override
            public void onFinish() {
                // Ending the countdown restores the retry label and unlocks both the button and
                // the phone field.
                retry.setText("重新获取");
                retry.setEnabled(true);
                phoneNum.setEnabled(true);

            }
        });

        // The observer is removed again in onDestroy.
        getLifecycle().addObserver(countDownTimerHelper);
        countDownTimerHelper.create();
        phoneNum.addTextChangedListener(this);
        code.addTextChangedListener(this);
        String hint = getString(R.string.text_register_by_phone_hint);
        error.setText(hint);
    }

    @OnClick({R.id.retry, R.id.login})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.retry:
                // Only emptiness is checked here; the length rule is applied through the retry
                // button's enabled state.
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    Toast.makeText(getActivity(), getString(R.string.text_input_phone), Toast.LENGTH_SHORT).show();
                } else {
                    SendSms();
                }
                break;
            case R.id.login:
                // 1 = SMS code login
                if (mOnLoginListener != null)
                    mOnLoginListener.onRequestLogin(phoneNum.getText().toString().trim(), code.getText().toString(), 1);
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {


        // Login needs an 11-character phone and a code of exactly 4 characters.
        login.setEnabled(phoneNum.length() == 11 && code.length() == 4);
        // The phone field is disabled during the countdown, so typing in the code field then
        // cannot re-enable retry early.
        retry.setEnabled(phoneNum.length() == 11 && phoneNum.isEnabled());


    }

    private void SendSms() {
        HttpManager.getInstance().sendSms(phoneNum.getText().toString(), "register_login", new OnHttpFailCallBack<BaseData<SendSms>>(getActivity()) {
            @Override
            public void onSuccess(BaseData<SendSms> baseData, int requestCode) {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves retry usable.
                countDownTimerHelper.startTimer();
                retry.setEnabled(false);
                phoneNum.setEnabled(false);
                // Keeps the first 3 and the characters from index 7 on, so an 11-character value
                // like 12345678901 becomes 123****8901.
                String hint = getString(R.string.text_register_send_sms_hint, phoneNum.getText().toString().substring(0, 3) + "****" + phoneNum.getText().toString().substring(7));
                error.setText(hint);
            }

            @Override
            public void onError(String message, int code) {
                // Only this error code opens the dialog; cancel closes it, confirm opens
                // WebBrowserActivity and closes it.
                if (code == HttpErrorCode.CODE_TMG_MSG) {
                    PublicAlertDialog.showDialog(getActivity(), message, getString(R.string.chat_msg_delete_cacel), getString(R.string.chat_msg_confirm), true, (dialog, which) -> {
                        dialog.cancel();
                    }, (dialog, which) -> {
                        startTimeLogin();
                        dialog.cancel();
                    });
                }

            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addObserver call in initView.
        getLifecycle().removeObserver(countDownTimerHelper);
    }

    private void startTimeLogin() {
        WebBrowserActivity.launcherActivity(getActivity(), 4);
    }
}
