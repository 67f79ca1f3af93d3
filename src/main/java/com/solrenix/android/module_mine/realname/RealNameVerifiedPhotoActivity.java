package com.solrenix.android.module_mine.realname;

import android.os.Bundle;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

/**
 * 查看示例: sample photos for the manual review upload (front, back and the extra photos).
 * Everything it shows is in its layout.
 */
public class RealNameVerifiedPhotoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_verified_photo_mine;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
