/*
 * Lets the user enter an invite code, shows who owns it, and binds that person as the user's
 * inviter after confirmation. A click on done stores the text in inviteCode and looks it up, and
 * on success a reusable dialog lists the inviter's details. Its confirm button calls
 * bindInviterCode with the same stored code. Server errors from either request show their message
 * in tvErrorTip, and a successful bind posts HIDE_INVITE, shows a toast and closes the screen.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.BindInviter;
import com.quaterio.lib_network.bean.mine.InviterInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class ResetInviteCodeActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_error_tip)
    TextView tvErrorTip;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.done)
    TextView done;


    /**
     * 邀请人信息
     */
    private DialogView inviteInfoTipsView;
    /**
     * Captured when done is clicked, so the bind request sends the code that was looked up even if
     * the field is edited while the dialog is open.
     */
    private String inviteCode;

    @OnClick(R.id.done)
    public void viewOnClick(View view) {
        inviteCode = edCode.getText().toString();
        getInviteCodeInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_invite_code;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        edCode.addTextChangedListener(new TextWatcherListener(editable -> {
            // The done button is enabled only for non-empty input; clearing the field also hides
            // the last error, while typing other text leaves it shown until the next request.
            done.setEnabled(editable.toString().length() > 0);
            if (editable.toString().length() == 0) {
                tvErrorTip.setVisibility(View.INVISIBLE);
            }
        }));
    }

    //获取邀请人的信息
    private void getInviteCodeInfo() {
        HttpManager.getInstance().inviterInfo(inviteCode, new OnHttpCallBack<BaseData<InviterInfo>>() {
            @Override
            public void onSuccess(BaseData<InviterInfo> obj, int id) {
                InviterInfo payload = obj.payload;
                showInviteInfoDialog(payload);
            }

            @Override
            public void onFail(HttpError error) {
                tvErrorTip.setText(error.msg);
                tvErrorTip.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 显示邀请者的信息弹窗
     *
     * @param info 邀请者信息
     */
    private void showInviteInfoDialog(InviterInfo info) {
        // The dialog and its two listeners are created once; the info text below is refreshed on
        // every successful lookup.
        if (inviteInfoTipsView == null) {
            // 邀请者信息
            inviteInfoTipsView = DialogManager.getInstance().initView(this, R.layout.dialog_invite_info_tips);
            inviteInfoTipsView.findViewById(R.id.tv_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(inviteInfoTipsView));
            inviteInfoTipsView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                DialogManager.getInstance().hide(inviteInfoTipsView);
                bindInviterCode();
            });
        }
        TextView tvInfo = inviteInfoTipsView.findViewById(R.id.tv_info);
        // Puts nickname, username and phone on separate lines; string concatenation turns a null
        // field into the text null.
        tvInfo.setText(info.getNickname() + "\n" + info.getUsername() + "\n" + info.getPhone());
        DialogManager.getInstance().show(inviteInfoTipsView);
    }

    //绑定上级
    private void bindInviterCode() {
        HttpManager.getInstance().bindInviter(inviteCode, new OnHttpCallBack<BaseData<BindInviter>>() {
            @Override
            public void onSuccess(BaseData<BindInviter> obj, int id) {
                // Posts HIDE_INVITE through EventManager before the toast and finish.
                EventManager.post(AppConstant.HIDE_INVITE);
                ToastUtil.showToast(ResetInviteCodeActivity.this, getString(R.string.text_mine_team_bing));
                finish();
            }

            @Override
            public void onFail(HttpError error) {
                tvErrorTip.setText(error.msg);
                tvErrorTip.setVisibility(View.VISIBLE);
            }
        });
    }
}
