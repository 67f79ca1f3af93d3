/*
 * A settings screen whose rows open other screens: profile, password change, user agreement,
 * privacy policy and red-packet password, plus a logout row. All clicks arrive at onViewClick
 * through the generated binding and are dispatched by view id. Logout first asks for confirmation,
 * then calls the server. On success it posts the global LOGOUT event, and a failure is silently
 * ignored.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.Logout;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.ui.WebBrowserActivity;
import com.quaterio.lib_base.entity.BaseConstants;

public class UserCenterActivity extends BaseActivity {

    // topbar
    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.info)
    TextView mineInfo;
    @BindView(R.id.alertPassword)
    TextView mineAlertPassword;
    @BindView(R.id.logout)
    TextView mineLogout;
    @BindView(R.id.userAgreement)
    TextView userAgreement;
    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    /**
     * Nothing is set up here. All behavior comes from the click bindings.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * setRedPacketPwd has no field, but it is still bound to this handler.
     */
    @OnClick({R.id.info, R.id.alertPassword, R.id.logout, R.id.userAgreement, R.id.privacyPolicy, R.id.setRedPacketPwd})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.info:
                launcherActivity(UserInfoActivity.class);
                break;
            case R.id.alertPassword:
                // If the cached user exists and set_pwd is 1, the screen for editing by phone
                // opens. In every other case, including no cached user, the SMS flow starts with
                // argument 1.
                CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
                    @Override
                    public void onNotNull(UserInfo obj) {
                        if (1 == obj.set_pwd) {
                            launcherActivity(EditPwdByPhoneActivity.class);
                        } else {
                            EditPwdSendSmsActivity.startActivity(UserCenterActivity.this, 1);
                        }
                    }

                    @Override
                    public void onIsNull() {
                        EditPwdSendSmsActivity.startActivity(UserCenterActivity.this, 1);
                    }
                });
                break;
            case R.id.userAgreement:
                // The agreement row passes 0 and the privacy row passes 1, which selects the page
                // to show.
                WebBrowserActivity.launcherActivity(this, 0);
                break;
            case R.id.privacyPolicy:
                WebBrowserActivity.launcherActivity(this, 1);
                break;
            case R.id.setRedPacketPwd: // 修改红包密码
                launcherActivity(EditRedPacketPwdActivity.class);
                break;
            case R.id.logout:
                // The cancel button only dismisses the dialog. The confirm button starts logout
                // and dismisses without waiting for the reply.
                PublicAlertDialog.showDialog(this,
                        getString(R.string.text_mine_when_logout), getString(R.string.text_cancel),
                        getString(R.string.text_confirm), false,
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) -> {
                            logout();
                            dialog.dismiss();
                        }
                );
                break;
            default:
                break;
        }
    }

    private void logout() {
        // No context is passed to this callback, unlike the blacklist requests that show loading.
        HttpManager.getInstance().logout(new OnHttpCallBack<BaseData<Logout>>() {
            @Override
            public void onSuccess(BaseData<Logout> result, int id) {
                // 退出成功，发送全局事件
                EventManager.post(BaseConstants.LOGOUT);
            }

            // A failed logout does nothing: no message is shown and the user stays on this screen.
            @Override
            public void onFail(HttpError error) {

            }
        });
    }

}
