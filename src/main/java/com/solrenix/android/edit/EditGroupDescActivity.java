/*
 * Edits a group description that arrives as an intent extra and returns it under the same
 * EDIT_GROUP_INFO_EXT key with RESULT_OK. The done icon is disabled at first and is enabled while
 * the text is non-empty; whitespace counts as text here, unlike the group-name editor.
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
 * @Description：修改群描述
 */
public class EditGroupDescActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.edit_group_info)
    ClearEditText editGroupInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_group_desc;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setRightDrawable(R.drawable.img_edit_done);
        ImageView ivTitleMenu = titleView.getIvTitleMenu();
        // The text watcher is added after setText, so the prefilled text does not enable done; it
        // stays disabled until the user edits.
        ivTitleMenu.setEnabled(false);
        titleView.setOnViewClickListener(() -> {
            Intent intent = new Intent();
            // The text is returned as typed, without trimming.
            intent.putExtra(CreateGroupActivity.EDIT_GROUP_INFO_EXT, editGroupInfo.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
        editGroupInfo.setText(getIntent().getStringExtra(CreateGroupActivity.EDIT_GROUP_INFO_EXT));
        // Moves the cursor to the end of the prefilled text.
        editGroupInfo.setSelection(editGroupInfo.getText().toString().length());
        editGroupInfo.addTextChangedListener(new TextWatcherListener(s ->
                ivTitleMenu.setEnabled(!TextUtils.isEmpty(s.toString()))));
    }
}
