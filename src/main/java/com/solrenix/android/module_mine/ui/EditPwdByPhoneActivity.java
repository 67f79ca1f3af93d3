package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UpdatePasswordByOld;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.view.MineAlertPwdView;

/**
 * Changes the login password of an account that already has one (set_pwd == 1): the old password
 * and the new one twice. The SMS link leads to the code-checked flow instead. On success local
 * data is cleared and the app restarts, as after the SMS flow.
 */
public class EditPwdByPhoneActivity extends BaseActivity implements MineAlertPwdView.OnEditPwdChangedListener {

    private MineAlertPwdView mpvOldPwd;
    private MineAlertPwdView mpvNewPwd;
    private MineAlertPwdView mpvAgainNewPwd;
    private TextView save;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pwd_by_phone_mine;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mpvOldPwd = findViewById(R.id.mpvOldPwd);
        mpvNewPwd = findViewById(R.id.mpvNewPwd);
        mpvAgainNewPwd = findViewById(R.id.mpvAgainNewPwd);
        save = findViewById(R.id.save);

        mpvOldPwd.setOnEditPwdChangedListener(this);
        mpvNewPwd.setOnEditPwdChangedListener(this);
        mpvAgainNewPwd.setOnEditPwdChangedListener(this);

        pwdNoSelect(mpvOldPwd.getInputEditView());
        pwdNoSelect(mpvNewPwd.getInputEditView());
        pwdNoSelect(mpvAgainNewPwd.getInputEditView());

        save.setOnClickListener(view -> onSaveClick());
        findViewById(R.id.sms).setOnClickListener(view -> {
            EditPwdSendSmsActivity.startActivity(this, 1);
            finish();
        });
    }

    private void pwdNoSelect(EditText editText) {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    private void onSaveClick() {
        if (!TextUtils.equals(mpvNewPwd.getInputEditContent(), mpvAgainNewPwd.getInputEditContent())) {
            ToastUtil.showToast(this, getString(R.string.text_mine_again_pwd_confirm));
            return;
        }
        HttpManager.getInstance().updatePasswordByOld(mpvOldPwd.getInputEditContent(), mpvNewPwd.getInputEditContent(),
                mpvAgainNewPwd.getInputEditContent(), new OnHttpCallBack<BaseData<UpdatePasswordByOld>>(this) {
                    @Override
                    public void onSuccess(BaseData<UpdatePasswordByOld> data, int code) {
                        PublicAlertDialog.showDialog(EditPwdByPhoneActivity.this, getString(R.string.text_mine_alert_pwd_confirm), "", getString(R.string.text_confirm), true, null, (it, view) -> {
                            it.dismiss();
                            logout();
                        });
                    }

                    @Override
                    public void onFail(HttpError result) {

                    }
                });
    }

    private void logout() {
        //清掉数据
        AppConstant.logoutClear();

        DataBaseManager.getInstance().destroyClose();

        //清空当前堆栈
        ActivityUtils.finishAllActivities();

        //重启app
        AppUtils.relaunchApp(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean canSave = mpvOldPwd.getInputEditContent().length() > 5 && mpvNewPwd.getInputEditContent().length() > 5
                && mpvAgainNewPwd.getInputEditContent().length() > 5;
        save.setEnabled(canSave);
    }
}
