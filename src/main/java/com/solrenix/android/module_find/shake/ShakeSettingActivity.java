/*
 * Settings screen for shake. It shows a sound toggle restored from SPUtils under "shakePlayAudio",
 * plus two rows that open ShakeHiActivity and the shake history. The click handler saves the
 * toggle at once, so no save step is needed when leaving the screen.
 */
package com.solrenix.android.module_find.shake;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ShakeSettingActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.ivSound)
    CheckedTextView ivSound;
    @BindView(R.id.rlHi)
    RelativeLayout rlHi;
    @BindView(R.id.rlHistory)
    RelativeLayout rlHistory;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle("摇一摇设置");
        // Defaults to on when the preference has never been written.
        ivSound.setChecked(SPUtils.getInstance().getBoolean("shakePlayAudio", true));
    }

    @OnClick({R.id.ivSound, R.id.rlHi, R.id.rlHistory})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivSound:
                // Flips the check first and then stores the new state, so the saved value always
                // matches what is shown.
                ivSound.setChecked(!ivSound.isChecked());
                SPUtils.getInstance().putBoolean("shakePlayAudio", ivSound.isChecked());
                break;
            case R.id.rlHi:
                // Both rows only launch another screen; this activity stays underneath.
                launcherActivity(ShakeHiActivity.class);
                break;
            case R.id.rlHistory:
                launcherActivity(ShakeHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake_setting;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
