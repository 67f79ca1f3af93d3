package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

/**
 * 关于我们: the app's logo, name and the installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_mine;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView tvVersion = findViewById(R.id.tv_version_mine);
        tvVersion.setText(getString(R.string.text_about_us_version_mine, AppUtils.getAppVersionName()));
    }
}
