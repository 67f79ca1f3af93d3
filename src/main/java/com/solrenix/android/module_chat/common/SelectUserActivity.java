/*
 * Declares the activity_select_user layout and returns true from isStatusWhite; initView is empty,
 * so the layout is shown with no views wired.
 */
package com.solrenix.android.module_chat.common;

import android.os.Bundle;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

public class SelectUserActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
