/*
 * Shows a two-choice gender picker that starts from the cached user's gender. Clicking a row sets
 * currentSex to 0 or 1 and redraws the check marks and the done button. The title action returns
 * the choice in the "sex" extra with RESULT_OK if it differs from the starting value, and
 * RESULT_CANCELED if it does not.
 */
package com.solrenix.android.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

import java.util.Objects;

public class EditSexActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.iv_boy_check)
    ImageView ivBoyCheck;
    @BindView(R.id.rl_boy)
    RelativeLayout rlBoy;
    @BindView(R.id.iv_girl_check)
    ImageView ivGirlCheck;
    @BindView(R.id.rl_girl)
    RelativeLayout rlGirl;
    /**
     * Request code used by launcherActivity; callers match results against it.
     */
    public static final int REQUEST_EDIT_SEX_CODE = 2001;
    /**
     * 当前性别 未知 男 女
     */
    private int currentSex = -1;
    /**
     * Gender loaded at start; compared with currentSex on exit to decide the result code.
     */
    private int selfSex = -1;

    public static void launcherActivity(Activity activity) {
        Intent intent = new Intent(activity, EditSexActivity.class);
        activity.startActivityForResult(intent, REQUEST_EDIT_SEX_CODE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle(getString(R.string.text_sex_title));
        // The "sex" extra is attached with either result code, so callers get the value even on
        // cancel.
        mTitleView.setOnViewClickListener(() -> {
            Intent intent = new Intent();
            intent.putExtra("sex", currentSex);
            if (currentSex != selfSex) {
                setResult(Activity.RESULT_OK, intent);
            } else {
                setResult(Activity.RESULT_CANCELED, intent);
            }
            finish();
        });
        UserInfo userInfo = AppConstant.getUser();
        // Any gender other than "MALE" maps to 1; requireNonNull throws NullPointerException when
        // there is no cached user.
        selfSex = currentSex = Objects.requireNonNull(userInfo).gender.equals("MALE")?0:1;
        changeIconStatus();
    }

    @OnClick({R.id.rl_boy, R.id.rl_girl})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_boy:
                currentSex = 0;
                break;
            case R.id.rl_girl:
                currentSex = 1;
                break;
        }
        changeIconStatus();
    }

    private void changeIconStatus() {
        // Each case sets the done drawable and whether it is enabled, and shows at most one check
        // icon.
        switch (currentSex) {
            case -1:
                mTitleView.setRightDrawable(R.drawable.but_done_normal);
                mTitleView.setRightViewEnabled(false);
                ivBoyCheck.setVisibility(View.GONE);
                ivGirlCheck.setVisibility(View.GONE);
                break;
            case 0:
                mTitleView.setRightDrawable(R.drawable.but_done_press);
                mTitleView.setRightViewEnabled(true);
                ivBoyCheck.setVisibility(View.VISIBLE);
                ivGirlCheck.setVisibility(View.GONE);
                break;
            case 1:
                mTitleView.setRightDrawable(R.drawable.but_done_press);
                mTitleView.setRightViewEnabled(true);
                ivBoyCheck.setVisibility(View.GONE);
                ivGirlCheck.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sex;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
