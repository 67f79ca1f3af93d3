/*
 * Shows a full-screen ad in adsRl when the stored sp_hide_ad flag is true and skips it otherwise.
 * It then routes, using stored preferences, to LoginActivity, FirstEditUserActivity or
 * MainActivity, and finishes itself.
 */
package com.solrenix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;

/**
 * 类名称:FullAdActivity
 * 类描述:全屏广告
 */
public class FullAdActivity extends BaseActivity {
    @BindView(R.id.adsRl)
    FrameLayout adsRl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_ad;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;//是否要白色状态栏
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        boolean hideAd = SPUtils.getInstance().getBoolean("sp_hide_ad", false);

        //初始化广告
        if (hideAd) {
            // openNextActivity is passed as the callback, so routing happens when the ad manager
            // invokes it.
            ADManager.getInstance().full(this, adsRl, this::openNextActivity);
        } else {
            openNextActivity();
        }
    }

    private void openNextActivity() {
        String token = SPUtils.getInstance().getString("sp_token");
        // With no stored token the user goes to login. With a token, sp_action_type decides:
        // ACTION_TYPE_LOGIN, which is written once the profile is saved, leads to MainActivity.
        // Any other value opens the profile form with that value as its action type.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            String sp_action_type = SPUtils.getInstance().getString("sp_action_type");
            if (TextUtils.equals(sp_action_type, LoginActivity.ACTION_TYPE_LOGIN)) {
                //已完善用户信息，直接进入主页
                Intent intent = new Intent(this, MainActivity.class);
                //接收透传消息
                String message = getIntent().getStringExtra("message");
                // A non-empty message extra from the launching intent is forwarded to
                // MainActivity.
                if (!StringUtils.isEmpty(message)) {
                    intent.putExtra("message", message);
                }
                startActivity(intent);
            } else {
                //跳转到完善用户信息
                FirstEditUserActivity.startActivity(this,sp_action_type);
            }
        }
        // Finished on every path, including when reached through the ad callback.
        finish();
    }


}
