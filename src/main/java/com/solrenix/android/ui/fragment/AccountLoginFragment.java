/*
 * Password login screen: it prefills the last stored phone number, enables the login button only
 * when the phone field holds exactly 11 characters and the password at least 6, and hands the
 * credentials to the OnLoginListener from the constructor. While the user types an 11-character
 * number into the focused phone field, the matching saved password from LoginUtils is filled in.
 * Clicks on the eye toggle, forgot-password link and login button all go through onViewClicked,
 * and a successful password reset comes back through onActivityResult to refill both fields.
 */
package com.solrenix.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.EditTextShowPassword;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_network.bean.login.SaveLoginBean;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.ui.NewEditPwdSendSmsActivity;
import com.solrenix.android.ui.LoginActivity;
import com.solrenix.android.ui.impl.OnLoginListener;
import com.solrenix.android.utils.LoginUtils;

import java.util.List;

public class AccountLoginFragment extends BaseFragment implements TextWatcher {


    @BindView(R.id.forgetPwd)
    TextView forgetPwd;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone_num)
    ClearEditText phoneNum;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.show_pwd)
    TextView showPwd;
    @BindView(R.id.sms_tips)
    TextView smsTips;
    /**
     * Null when the fragment was built with the no-argument constructor, in which case login
     * clicks do nothing.
     */
    private OnLoginListener mOnLoginListener;

    public AccountLoginFragment() {

    }

    public AccountLoginFragment(OnLoginListener onLoginListener) {
        mOnLoginListener = onLoginListener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_login;
    }

    @Override
    public void initView() {
        phoneNum.setText(SPUtils.getInstance().getString("SP_USER_PHONE"));
        // Places the cursor after the prefilled number so typing appends to it.
        phoneNum.setSelection(SPUtils.getInstance().getString("SP_USER_PHONE").length());
        // The fragment itself watches the phone field; the password field gets its own watcher on
        // the next line, and both apply the same enable rule.
        phoneNum.addTextChangedListener(this);
        // Example: an 11-character phone with a 6-character password enables login; a 5-character
        // password disables it.
        pwd.addTextChangedListener(new TextWatcherListener(editable -> login.setEnabled(phoneNum.length() == 11 && pwd.length() > 5)));

        // Long-press and text selection are turned off on the password field.
        pwd.setLongClickable(false);
        pwd.setTextIsSelectable(false);
    }

    @OnClick({R.id.show_pwd, R.id.forgetPwd, R.id.login})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.show_pwd:
                EditTextShowPassword.setPasswordEye(pwd, showPwd);
                break;
            case R.id.forgetPwd:
                NewEditPwdSendSmsActivity.startActivity(getActivity(), 0, phoneNum.getText().toString());
                break;
            case R.id.login:
                // 2 = password login
                if (mOnLoginListener != null)
                    mOnLoginListener.onRequestLogin(phoneNum.getText().toString().trim(), pwd.getText().toString(), 2);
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
        // The enable state is computed before the password may be cleared below; clearing it fires
        // the password watcher, which recomputes the same rule.
        login.setEnabled(phoneNum.length() == 11 && pwd.length() > 5);
        if (phoneNum.length() != 11) {
            // Any phone length other than 11, such as 10 after a deleted digit, wipes the password
            // so a saved one never stays paired with an edited number.
            pwd.setText("");
        }
        LoginActivity loginActivity = (LoginActivity) getActivity();
        if (loginActivity != null) {

            // fill in the saved password for a known phone number
            if (phoneNum.length() == 11 && phoneNum.isFocused()) {
                List<SaveLoginBean> saveLoginBeans = LoginUtils.getLoginBean();
                if (saveLoginBeans != null && saveLoginBeans.size() > 0) {
                    for (SaveLoginBean saveLoginBean : saveLoginBeans) {
                        // Exact string match on the whole number; the first matching entry wins
                        // and the loop stops.
                        if (saveLoginBean.phone.equals(phoneNum.getText().toString())) {
                            pwd.setText(saveLoginBean.pwd);
                            break;
                        }
                    }
                }

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //忘记密码返回
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK && data != null) {
            // The phone is set first because its watcher clears the password when the length is
            // not 11; setting the password afterwards keeps it from being wiped.
            phoneNum.setText(data.getStringExtra(NewEditPwdSendSmsActivity.PHONE_NUMBER));
            phoneNum.setSelection(data.getStringExtra(NewEditPwdSendSmsActivity.PHONE_NUMBER).length());
            pwd.setText(data.getStringExtra(NewEditPwdSendSmsActivity.PHONE_PWD));
        }
    }
}
