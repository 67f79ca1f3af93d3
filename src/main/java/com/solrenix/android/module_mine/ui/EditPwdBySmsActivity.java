/*
 * Shows the second step of a password change: two password fields that must each hold at least six
 * characters before save is enabled. openType, read from the launching intent, decides what save
 * does. Type 0 checks that both entries match and calls resetPassword with the phone number passed
 * in. Type 1 calls updatePasswordByPhone with both entries. After either request succeeds, a
 * confirmation dialog is shown, and confirming it runs logout, which clears app data, closes the
 * database, finishes every activity and relaunches the app.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.login.ResetPassword;
import com.quaterio.lib_network.bean.mine.UpdatePasswordByPhone;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

public class EditPwdBySmsActivity extends BaseActivity implements MineAlertPwdView.OnEditPwdChangedListener {

    /**
     * Intent extra key for the phone number. The open-type key is borrowed from
     * EditPwdSendSmsActivity.OPENTYPE, so both screens use the same key.
     */
    public static String PHONENUM = "PHONENUM";

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.mpvNewPwd)
    MineAlertPwdView mpvNewPwd;

    @BindView(R.id.mpvAgainNewPwd)
    MineAlertPwdView mpvAgainNewPwd;

    @BindView(R.id.save)
    TextView save;

    private int openType;//0-重置密码    1-通过手机号修改密码

    private String phoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd_by_sms;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();

        // Falls back to -1 when the extra is missing, and onViewClick ignores -1.
        openType = intent.getIntExtra(EditPwdSendSmsActivity.OPENTYPE, -1);

        phoneNum = intent.getStringExtra(PHONENUM);

        // Both fields report edits to afterTextChanged, which re-evaluates the save button
        // whichever field changed.
        mpvNewPwd.setOnEditPwdChangedListener(this);

        mpvAgainNewPwd.setOnEditPwdChangedListener(this);

        // Turns off long-press and text selection on both inputs, so the typed password cannot be
        // selected.
        pwdNoSelect(mpvNewPwd.getInputEditView());

        pwdNoSelect(mpvAgainNewPwd.getInputEditView());
    }

    /**
     * Launches this screen with the same two extras that initView reads back;
     * EditPwdSendSmsActivity calls it after the SMS code is verified.
     */
    public static void startActivity(Context context, int openType, String phoneNum) {

        Intent intent = new Intent(context, EditPwdBySmsActivity.class);

        intent.putExtra(EditPwdSendSmsActivity.OPENTYPE, openType);

        intent.putExtra(PHONENUM, phoneNum);

        context.startActivity(intent);
    }

    private void pwdNoSelect(EditText editText) {

        editText.setLongClickable(false);

        editText.setTextIsSelectable(false);
    }

    private void updatePwdByPhone() {

        // Sends both entries so the server receives the new password and its confirmation; unlike
        // resetPassword, no equality check runs first and this callback is built without the
        // activity argument.
        HttpManager.getInstance().updatePasswordByPhone(mpvNewPwd.getInputEditContent(), mpvAgainNewPwd.getInputEditContent(), new OnHttpCallBack<BaseData<UpdatePasswordByPhone>>() {
            @Override
            public void onSuccess(BaseData<UpdatePasswordByPhone> data, int code) {//修改登录密码成功

                PublicAlertDialog.showDialog(EditPwdBySmsActivity.this, getString(R.string.text_mine_alert_pwd_confirm), "", getString(R.string.text_confirm), true, null, (it, view) -> {

                    it.dismiss();

                    logout();
                });
            }

            @Override
            public void onFail(HttpError result) {

            }
        });
    }

    private void resetPassword() {

        // Sends only the confirmation entry, which onViewClick has already checked equals the
        // first entry.
        HttpManager.getInstance().resetPassword(phoneNum, mpvAgainNewPwd.getInputEditContent(), new OnHttpCallBack<BaseData<ResetPassword>>(this) {
            @Override
            public void onSuccess(BaseData<ResetPassword> data, int code) {//修改登录密码成功

                PublicAlertDialog.showDialog(EditPwdBySmsActivity.this, getString(R.string.text_mine_alert_pwd_confirm), "", getString(R.string.text_confirm), true, null, (it, view) -> {

                    // Stores the phone number under SP_USER_PHONE when the user confirms, before
                    // logout clears data and restarts the app.
                    SPUtils.getInstance().putString("SP_USER_PHONE", phoneNum);

                    it.dismiss();

                    logout();
                });
            }

            @Override
            public void onFail(HttpError result) {

            }
        });

    }

    /**
     * Clears stored app data, closes the database, finishes the whole activity stack, then
     * relaunches the app. The relaunch comes last, after every activity has been finished.
     */
    private void logout(){

        //清掉数据
        AppConstant.logoutClear();

        DataBaseManager.getInstance().destroyClose();

        //清空当前堆栈
        ActivityUtils.finishAllActivities();

        //重启app
        AppUtils.relaunchApp(true);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length test is "> 5", so each entry needs six or more characters; for example,
        // lengths 6 and 6 enable save, while 5 and 8 disable it. Matching is not checked here.
        boolean canSave = mpvNewPwd.getInputEditContent().length() > 5 && mpvAgainNewPwd.getInputEditContent().length() > 5;

        save.setEnabled(canSave);
    }

    @OnClick(R.id.save)
    public void onViewClick(){
        // Case 0 resets after checking that the entries match, case 1 updates by phone, and any
        // other value, including the -1 fallback, does nothing.
        switch (openType) {
            case 0:

                // On a mismatch, a toast is shown and the method returns before any request is
                // sent.
                if (!TextUtils.equals(mpvNewPwd.getInputEditContent(), mpvAgainNewPwd.getInputEditContent())) {

                    ToastUtil.showToast(this, getString(R.string.text_mine_again_pwd_confirm));

                    return;
                }

                resetPassword();

                break;

            case 1:
                updatePwdByPhone();
                break;

            default:
                break;
        }
    }

}
