/*
 * Shows the activity_edit_nickname layout with isStatusWhite returning true; initView sets nothing
 * up and attaches no listeners.
 */
package com.solrenix.android.edit;

import android.os.Bundle;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

public class EditNickNameActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }
}
