/*
 * Shows one toggle for playing audio through the handset, kept in step with the shared speaker
 * setting held by PlayerModeManager.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.manager.PlayerModeManager;
import com.solrenix.android.R;

public class SettingUniversalActivity extends BaseActivity {

    @BindView(R.id.tvHandsetPlay)
    CheckedTextView tvHandsetPlay;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Checked means handset play, the inverse of speaker on; for example, speaker on gives an
        // unchecked box.
        boolean handsFree = !PlayerModeManager.getInstance(this).isSpeakerOn();
        tvHandsetPlay.setChecked(handsFree);

    }

    @OnClick({R.id.tvHandsetPlay})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvHandsetPlay) {
            // Toggles first and then stores the negation of the new state, so checked is saved as
            // speaker off and unchecked as speaker on.
            tvHandsetPlay.toggle();
            PlayerModeManager.getInstance(SettingUniversalActivity.this).setSpeakerOn(!tvHandsetPlay.isChecked());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_universal;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
