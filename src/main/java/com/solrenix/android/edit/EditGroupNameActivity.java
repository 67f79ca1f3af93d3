/*
 * Edits a group name that arrives under EDIT_GROUP_NAME_EXT and returns it under the same key with
 * RESULT_OK. The done icon is disabled at first and is enabled only while the trimmed text is
 * non-empty, so "   " keeps it disabled.
 */
package com.solrenix.android.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.group.CreateGroupActivity;

/**
 * @Description：修改群名
 */
public class EditGroupNameActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.edit_group_name)
    ClearEditText editGroupName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_name;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setRightDrawable(R.drawable.img_edit_done);
        ImageView ivTitleMenu = titleView.getIvTitleMenu();
        // The watcher is attached after setText, so the prefilled name does not enable done until
        // the user edits.
        ivTitleMenu.setEnabled(false);
        titleView.setOnViewClickListener(() -> {
            Intent intent = new Intent();
            // The result keeps any leading and trailing spaces, even though only the trimmed text
            // decides whether done is enabled.
            intent.putExtra(CreateGroupActivity.EDIT_GROUP_NAME_EXT, editGroupName.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
        editGroupName.setText(getIntent().getStringExtra(CreateGroupActivity.EDIT_GROUP_NAME_EXT));
        editGroupName.setSelection(editGroupName.getText().toString().length());
        editGroupName.addTextChangedListener(new TextWatcherListener(s ->
                ivTitleMenu.setEnabled(!TextUtils.isEmpty(s.toString().trim()))));
    }
}
