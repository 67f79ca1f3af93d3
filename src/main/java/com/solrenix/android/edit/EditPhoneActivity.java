/*
 * Lets the user change the account phone number. An 11-character number enables asking for an SMS
 * code, and adding a 4-character code enables submitting. A successful SMS request sets counting
 * and starts a countdown that disables retry until the timer finishes. The text watchers read the
 * same flag, so typing cannot re-enable retry while the timer runs. A successful update writes the
 * new number into the cached user, posts a refresh message through EventManager, and closes the
 * screen once the confirmation dialog is dismissed.
 */
package com.solrenix.android.edit;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.CountDownTimerHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.login.SendSms;
import com.quaterio.lib_network.bean.mine.UpdatePhone;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class EditPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.ok)
    TextView ok;

    CountDownTimerHelper countDownTimerHelper;
    /**
     * True from a successful SMS send until the countdown's onFinish; both watchers check it so
     * edits cannot re-enable retry mid-countdown.
     */
    boolean counting;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Duration is SMS_RETRY_SECOND converted to milliseconds with one tick per second; onTick
        // uses integer division, so 59500 ms remaining shows as 59.
        countDownTimerHelper = new CountDownTimerHelper(AppConstant.SMS_RETRY_SECOND * 1000, 1000, new CountDownTimerHelper.OnCountDownChangedListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                retry.setText(String.valueOf(millisUntilFinished / 1000) + "后重试");
            }

            @Override
            public void onFinish() {
                // Cleared before retry is re-enabled so later watcher runs also allow retry again;
                // note retry is enabled here whatever the current phone length is.
                counting = false;
                retry.setText("重新获取");
                retry.setEnabled(true);
            }
        });
        // Registered as a lifecycle observer so the helper can follow the activity's lifecycle;
        // the matching removal happens in onDestroy.
        getLifecycle().addObserver(countDownTimerHelper);
        countDownTimerHelper.create();
        initListener();
    }

    private void initListener() {
        phone.addTextChangedListener(new TextWatcherListener(editable -> {
            // Both watchers apply the same rule: retry needs exactly 11 characters and no running
            // countdown, and OK also needs a 4-character code.
            retry.setEnabled(!counting && phone.length() == 11);
            ok.setEnabled(phone.length() == 11 && code.length() == 4);
        }));

        // Same rule as the phone watcher, so an edit in either field refreshes both buttons.
        code.addTextChangedListener(new TextWatcherListener(editable -> {
            retry.setEnabled(!counting && phone.length() == 11);
            ok.setEnabled(phone.length() == 11 && code.length() == 4);
        }));
    }


    @OnClick({R.id.retry, R.id.ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.retry:
                // Length is checked again because onFinish enables retry without looking at the
                // phone field, so a click can arrive with a number of the wrong length.
                if (phone.length() != 11) {
                    PublicAlertDialog.showDialog(this, getResources().getString(R.string.text_mine_input_correct_phone), "", getResources().getString(R.string.text_confirm), true, null,
                            (dia, which) -> dia.dismiss());
                } else {
                    sendSms();
                }
                break;
            case R.id.ok:
                // No checks here; the ok button is only enabled by the watchers once the number
                // and code have the required lengths.
                updatePhone();
                break;
        }
    }

    private void sendSms() {

        // The countdown starts only in onSuccess, so an error or failure leaves counting false and
        // retry enabled for another attempt.
        HttpManager.getInstance().sendSms(phone.getText().toString().trim(), "change_mobile", new OnHttpFailCallBack<BaseData<SendSms>>() {
            @Override
            public void onSuccess(BaseData<SendSms> data, int id) {
                // The flag is set before the timer starts and retry is disabled, so any watcher
                // run during the countdown keeps retry off.
                counting = true;
                countDownTimerHelper.startTimer();
                retry.setEnabled(false);
            }

            @Override
            public void onError(String error, int id) {

            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    private void updatePhone() {

        HttpManager.getInstance().updatePhone(phone.getText().toString().trim(), code.getText().toString().trim(), new OnHttpCallBack<BaseData<UpdatePhone>>() {
            @Override
            public void onSuccess(BaseData<UpdatePhone> data, int id) {
                // The cached user is read, changed and stored again so other readers of
                // AppConstant see the new number.
                UserInfo userInfo = AppConstant.getUser();
                userInfo.phone = phone.getText().toString().trim();
                AppConstant.setUser(userInfo);
                // A REFRESHUSERINFO message is posted so listeners on EventManager can reload the
                // user info.
                Message message = new Message();
                message.what = AppConstant.REFRESHUSERINFO;
                EventManager.post(message);
                // The activity finishes only from the dialog's button, after the dialog is
                // dismissed.
                PublicAlertDialog.showDialog(EditPhoneActivity.this, getString(R.string.text_mine_alert_phone_success), "", getString(R.string.text_confirm),
                        true, null, (dia, which) -> {
                            dia.dismiss();
                            finish();
                        });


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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
