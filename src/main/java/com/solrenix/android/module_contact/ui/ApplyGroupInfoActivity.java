/*
 * Shows one application to join a group and lets the user act on it with a single button.
 * launcherActivity passes the application as a serializable extra under the key "bean" and starts
 * this screen for a result. initView reads that extra back and fills the avatar, name, nickname
 * and message views. applyGroup sends the application's id to the server with the value 1 and an
 * empty string. On success it closes the screen with RESULT_OK so the caller can react; on failure
 * it stays open and only shows a toast.
 */
package com.solrenix.android.module_contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.ApplicationToGroupList;
import com.quaterio.lib_network.bean.chat.group.GroupApplicationChange;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;

public class ApplyGroupInfoActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.btnApply)
    Button btnApply;

    private ApplicationToGroupList bean;

    /**
     * The extra key "bean" must match the one read in initView. The caller gets its result under
     * request code 1234, and only a successful server call sets RESULT_OK.
     */
    public static void launcherActivity(Activity activity, ApplicationToGroupList bean) {
        Intent intent = new Intent(activity, ApplyGroupInfoActivity.class);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_group_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing or wrong extra yields null, and the screen closes before any view or
        // applyGroup can touch the bean; every later use of bean relies on this check.
        bean = (ApplicationToGroupList) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            finish();
            return;
        }
        mTitleView.setTitle("详情");
        GlideHelper.loadRoundUrl(this, bean.getAvatar(), 6, 61, 61, ivPhoto);
        tvName.setText(bean.getName());
        tvNickName.setText("昵称：" + bean.getNickname());
        // With apply_msg "X" and message "hi", the text becomes "X", a line break, then the label
        // and "hi". With an empty or null message, only apply_msg is shown.
        if (!TextUtils.isEmpty(bean.getMessage())) {
            tvMessage.setText(bean.getApply_msg() + "\n留言:" + bean.getMessage());
        } else {
            tvMessage.setText(bean.getApply_msg());
        }

        btnApply.setOnClickListener(view -> {
            applyGroup();
        });
    }

    private void applyGroup() {
        // The callback is built with this activity, as the other calls in these screens are; both
        // branches only touch views of this screen.
        HttpManager.getInstance().groupApplicationChange(bean.getId(), 1, "", new OnHttpCallBack<BaseData<GroupApplicationChange>>(this) {
            @Override
            public void onSuccess(BaseData<GroupApplicationChange> data, int code) {
                btnApply.setVisibility(View.GONE);
                Toast.makeText(ApplyGroupInfoActivity.this, "成功", Toast.LENGTH_SHORT).show();
                // setResult is called before finish so the result reaches the caller.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(HttpError e) {
                // On failure, bean and the button stay as they were, so the user can tap again.
                Toast.makeText(ApplyGroupInfoActivity.this, "失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
