/*
 * Shows account binding details and runs the unbinding flow. launcherActivity passes a balance
 * string as the value extra, and initView reads it along with the current user's phone. A tap on
 * the unbind button leads through server checks and dialogs to an unbind request and a logout. The
 * risk dialog and its text views are built on the first tap and reused on later taps.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.Logout;
import com.quaterio.lib_network.bean.mine.UserCanUnbinding;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.quaterio.lib_base.entity.BaseConstants;

/**
 * 页面描述：TMG绑定详情
 */
public class TMGInfoActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    /**
     * These dialog views are filled from dialog_risk the first time initRiskView runs and stay
     * null until then.
     */
    private TextView mTvYao;
    private TextView mTvTmg;
    private TextView mTvValue;
    //风险提示弹窗
    private DialogView mRiskView;
    private TextView tvCancel;
    private TextView tvConfirm;
    @BindView(R.id.tvYaoAccount)
    TextView tvYaoAccount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tvTmgAccount)
    TextView tvTmgAccount;
    @BindView(R.id.btnUnBindTmg)
    Button btnUnBindTmg;
    /**
     * 账号余额（贡献值）
     * */
    private String tmgValue;
    /**
     * The balance travels as a string under the value key. A missing extra leaves tmgValue null,
     * and the risk dialog then shows the text null in its place.
     */
    public static void launcherActivity(Context context, String value) {
        Intent intent = new Intent(context, TMGInfoActivity.class);
        intent.putExtra("value", value);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tmg_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle("绑定详情");
        tmgValue = getIntent().getStringExtra("value");
        // With no cached user the account text keeps whatever the layout gives it.
        if (null!=AppConstant.getUser()){
            tvYaoAccount.setText(AppConstant.getUser().phone);
        }
    }

    @OnClick({R.id.btnUnBindTmg})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnUnBindTmg) {
            // Unbinding runs as a chain: server check, risk dialog, confirm dialog, unbind
            // request, logout, then an event post. A failed logout still posts the event; a
            // failure at any other step ends the chain with no message.
            HttpManager.getInstance().userCanUnbinding(mDestroyProvider, new OnHttpCallBack<BaseData<UserCanUnbinding>>() {
                @Override
                public void onSuccess(BaseData<UserCanUnbinding> t, int requestId) {
                    initRiskView();
                }

                @Override
                public void onFail(HttpError e) {
                }
            });
        }
    }
    /**
     * Builds the dialog only once, and its texts are set only during that build, so a changed
     * phone or balance is not shown again on later opens.
     */
    private void initRiskView() {
        if (mRiskView == null) {
            mRiskView = DialogManager.getInstance().initView(this, R.layout.dialog_risk);
            mTvYao = mRiskView.findViewById(R.id.mTvYao);
            mTvTmg = mRiskView.findViewById(R.id.mTvTmg);
            mTvValue = mRiskView.findViewById(R.id.mTvValue);
            tvCancel = mRiskView.findViewById(R.id.tvCancel);
            tvConfirm = mRiskView.findViewById(R.id.tvConfirm);
            if (null!=AppConstant.getUser()){
                mTvYao.setText( AppConstant.getUser().phone);
            }

            // The raw string is joined with no formatting; for example, a value of 120 appears
            // between the two fixed phrases as 120.
            mTvValue.setText("当前爻信账号余额："+tmgValue+"贡献值");
            tvCancel.setOnClickListener(v -> DialogManager.getInstance().hide(mRiskView));
            // Confirm hides the risk dialog before opening a second confirmation, and only that
            // second dialog's click runs unbindTMG.
            tvConfirm.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mRiskView);
                CommonDialog.baseConfirmDeleteView("提示","确定解绑？",this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unbindTMG();
                    }
                });

            });
        }
        DialogManager.getInstance().show(mRiskView);
    }

    /**
     * Sends the unbind request tied to mDestroyProvider. On success it shows a toast and then
     * starts the logout.
     */
    final void unbindTMG() {
        HttpManager.getInstance().userUnbinding(mDestroyProvider,new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData t, int requestId) {
                Toast.makeText(TMGInfoActivity.this,"解绑成功",Toast.LENGTH_SHORT).show();
                logout();
            }

            @Override
            public void onFail(HttpError e) {
            }
        });
    }

    private void logout() {
        // Unlike the two earlier requests, this call is not given mDestroyProvider.
        HttpManager.getInstance().logout(new OnHttpCallBack<BaseData<Logout>>() {
            @Override
            public void onSuccess(BaseData<Logout> t, int requestId) {
                EventManager.post(BaseConstants.LOGOUT);
            }

            @Override
            public void onFail(HttpError e) {
                // Posting LOGOUT on failure as well means the local session ends even when the
                // server logout fails.
                EventManager.post(BaseConstants.LOGOUT);
            }
        });
    }
}
