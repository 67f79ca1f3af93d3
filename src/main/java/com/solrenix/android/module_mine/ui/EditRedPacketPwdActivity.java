/*
 * Lets the user set, change, or reset through SMS a six-digit red packet payment password.
 * initConfig combines an intent flag for the SMS approach with the stored user's set_pay_pwd flag,
 * and that pair picks the title, the labels, and whether the old-password field and the SMS link
 * show. Each of the three input views reports edits to afterTextChanged, which enables save once
 * every visible field holds six characters. On save, onViewClick checks that both new entries
 * match and are not a trivial pattern, then requestCreateOrAlertPwd sends request type 1, 2 or 3
 * and closes the screen on success.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.bean.red.RedPacketPwdSet;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the input views' change listener so that one afterTextChanged handles edits in all
 * three fields.
 */
public class EditRedPacketPwdActivity extends BaseActivity implements MineAlertPwdView.OnEditPwdChangedListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.mpvOldPwd)
    MineAlertPwdView mEtOldPwd;
    @BindView(R.id.mpvNewPwd)
    MineAlertPwdView mEtNewPwd;
    @BindView(R.id.mpvAgainNewPwd)
    MineAlertPwdView metAgainNewPwd;
    @BindView(R.id.save)
    TextView mTvSave;
    @BindView(R.id.sms)
    TextView mTvAlertPwdInSms;

    /**
     * True when the stored user has set_pay_pwd == 1, so a password already exists; stays false
     * when there is no stored user.
     */
    private boolean isAlertPwd;

    /**
     * Read from the intent; when true the screen acts as a reset after SMS verification, hides the
     * old-password field and sends request type 3.
     */
    private boolean isAlertPwdInSms;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_red_packet_pwd;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initConfig();
        initListener();

        // Blocks long-press and text selection on all three inputs, including the old-password one
        // when it is hidden.
        pwdNotSelect(mEtOldPwd.getInputEditView());
        pwdNotSelect(mEtNewPwd.getInputEditView());
        pwdNotSelect(metAgainNewPwd.getInputEditView());
    }

    private void initConfig() {
        isAlertPwdInSms = getIntent().getBooleanExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, false);
        CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
            @Override
            public void onNotNull(UserInfo userInfo) {
                isAlertPwd = userInfo.set_pay_pwd == 1;
            }

            @Override
            public void onIsNull() {
                isAlertPwd = false;
            }
        });
        // Change mode (existing password, not via SMS) shows the change title, the old-password
        // field and the SMS link; every other case shows the set title and hides both views.
        mTitleView.setTitle(getString(isAlertPwd && !isAlertPwdInSms ? R.string.text_mine_alert_red_packet_pwd : R.string.text_mine_set_red_packet_pwd));
        mEtOldPwd.setVisibility(isAlertPwd && !isAlertPwdInSms ? View.VISIBLE : View.GONE);
        // The button reads as plain save only for a first-time set without SMS; otherwise it shows
        // the save-new-password text, and the new-password label follows the same rule.
        mTvSave.setText(getString(!isAlertPwd && !isAlertPwdInSms ? R.string.text_mine_save_pwd : R.string.text_mine_save_new_pwd));
        mTvAlertPwdInSms.setVisibility(isAlertPwd && !isAlertPwdInSms ? View.VISIBLE : View.GONE);
        mEtNewPwd.getLeftTitleView().setText(getString(!isAlertPwd && !isAlertPwdInSms ? R.string.text_mine_pwd : R.string.text_mine_new_pwd));
        // Each field takes only the digits 0 to 9 and at most six of them, which the six-character
        // checks in afterTextChanged and the pattern checks rely on.
        mEtOldPwd.getInputEditView().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        mEtNewPwd.getInputEditView().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        metAgainNewPwd.getInputEditView().setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        mEtOldPwd.getInputEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEtNewPwd.getInputEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        metAgainNewPwd.getInputEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    private void initListener() {
        mEtOldPwd.setOnEditPwdChangedListener(this);
        mEtNewPwd.setOnEditPwdChangedListener(this);
        metAgainNewPwd.setOnEditPwdChangedListener(this);
    }

    private void pwdNotSelect(EditText pwdEdit) {
        pwdEdit.setLongClickable(false);
        pwdEdit.setTextIsSelectable(false);
    }

    /**
     * The group captures one digit and \1{5} requires it five more times, and matches() needs the
     * whole string to fit, so "777777" matches while "777778" does not.
     */
    private boolean checkSameNumber(String pwdStr) {
        String regex = "([\\d])\\1{5}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(pwdStr);

        return matcher.matches();
    }

    /**
     * 判断 i 是否在 [min, max] 范围内
     * 限制字符范围在0~9
     */
    private boolean rangeInLegal(int i, int min, int max) {
        // The larger of min and i equals the smaller of max and i only when min <= i <= max; for
        // '5' with bounds '0' and '9' both sides are '5', while for 'a' the left is 'a' and the
        // right is '9'.
        return Math.max(min, i) == Math.min(max, i);
    }

    /**
     * Tracks the run of adjacent digits that differ by exactly one in either direction, resetting
     * to 1 on any other step, and returns true only when that run covers the whole string.
     * "123456" gives 1 plus five steps, and 6 >= 6 is true; "123457" ends on a step of 2, resets
     * to 1, and is false. The direction may change, so "121212" also counts.
     */
    private boolean checkContinuousNumber(String content) {
        int count = 1;
        for (int i = 0; i < content.length() - 1; i++) {
            char current = content.charAt(i);
            char next = content.charAt(i + 1);
            // A pair where either character is not a digit leaves count unchanged instead of
            // resetting it.
            if (rangeInLegal(current, '0', '9') && rangeInLegal(next, '0', '9')) {
                if (Math.abs(next - current) == 1) {
                    count++;
                } else {
                    count = 1;
                }
            }
        }
        // An empty or one-character string returns true, because count starts at 1.
        return count >= content.length();
    }

    private void requestCreateOrAlertPwd(final int type) {
        // The old-password text is sent for every type, so types 1 and 3 send whatever the hidden
        // field holds.
        HttpManager.getInstance().requestCreateOrAlertRedPacketPayPwd(mDestroyProvider, type, mEtOldPwd.getInputEditContent(),
                mEtNewPwd.getInputEditContent(), new OnHttpFailCallBack<BaseData<RedPacketPwdSet>>() {
                    @Override
                    public void onSuccess(BaseData<RedPacketPwdSet> redPacketPwdSetBaseData, int postCode) {
                        // After a first-time set, the cached user is marked as having a pay
                        // password, so the next visit opens in change mode.
                        if (1 == type) {
                            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                                @Override
                                public void onNotNull(UserInfo userInfo) {
                                    userInfo.set_pay_pwd = 1;
                                    AppConstant.setUser(userInfo);
                                }
                            });
                        }
                        // Type 1 shows the set-confirmation text; types 2 and 3 show the
                        // change-confirmation text.
                        ToastUtil.showToast(EditRedPacketPwdActivity.this, getString(1 == type ? R.string.text_mine_set_red_pay_pwd_confirm : R.string.text_mine_alert_red_pay_pwd_confirm));
                        finish();
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        // A transport failure shows one generic retry message and leaves the
                        // screen open with its input.
                        ToastUtil.showToast(EditRedPacketPwdActivity.this, getString(R.string.text_net_error_wait_again));
                    }

                    @Override
                    public void onError(String msg, int postCode) {

                    }
                });
    }

    @OnClick({R.id.save, R.id.sms})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                final String newPwd = mEtNewPwd.getInputEditContent();
                // 密码一致性判断
                if (!newPwd.equals(metAgainNewPwd.getInputEditContent())) {
                    ToastUtil.showToast(this, getString(R.string.text_mine_again_pwd_confirm));
                    return;
                }
                // 检查重复或连续数字
                if (checkSameNumber(newPwd) || checkContinuousNumber(newPwd)) {
                    ToastUtil.showToast(this, getString(R.string.text_mine_simple_pwd_reset));
                    return;
                }
                // The SMS approach wins over the stored flag: SMS gives 3, otherwise an existing
                // password gives 2 and none gives 1.
                requestCreateOrAlertPwd(isAlertPwdInSms ? 3 : isAlertPwd ? 2 : 1);
                break;
            case R.id.sms:
                // Opens the SMS verification screen and finishes this one, so it is no longer in
                // the back stack behind it.
                launcherActivity(EditPwdSendSmsActivity.class,
                        intent -> intent.putExtra(AppConstant.EXTRA_INTENT_ALERT_PWD_APPROACH, "edit_pay_password"));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The old-password length counts toward enabling save only in change mode, the one mode
        // where that field is visible.
        if (isAlertPwd && !isAlertPwdInSms) {
            mTvSave.setEnabled(mEtOldPwd.getInputEditView().length() == 6 && mEtNewPwd.getInputEditView().length() == 6 && metAgainNewPwd.getInputEditView().length() == 6);
        } else {
            mTvSave.setEnabled(mEtNewPwd.getInputEditView().length() == 6 && metAgainNewPwd.getInputEditView().length() == 6);
        }
    }
}
