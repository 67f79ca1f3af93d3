/*
 * Collects a name for a new contact label, rejects names containing emoji, and sends the name with
 * addOrAlterContactsLabel. On success it returns the created ContactsLabelBean to the activity
 * that started this one, with RESULT_OK under EXTRA_INTENT_LABEL_SIMPLE_INFO, and closes. The
 * title bar's right-hand menu text acts as the submit button, and a text watcher keeps it enabled
 * only while the field holds at least one character.
 */
package com.solrenix.android.module_contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.listener.OnTextWatcherLimitListener;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class MakeNewLabelInDetailsActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.etInputLabelName)
    ClearEditText etInputLabelName;
    private TextView tvRightMenu;

    private String tempUserFriendId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_new_label_in_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tempUserFriendId = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_FRIEND_ID);
        tvRightMenu = titleView.getTvTitleMenu();
        // Starts disabled because the field begins empty, and the watcher only enables it after
        // the first edit.
        tvRightMenu.setEnabled(false);
        titleView.setTitleViewPadding(this, 10);
        initListener();
    }

    /**
     * 初始化监听listener
     */
    private void initListener() {
        // The watcher gets a limit of 28 and runs the lambda on each change, so clearing the field
        // to length 0 disables the submit menu again.
        etInputLabelName.addTextChangedListener(new OnTextWatcherLimitListener(etInputLabelName, 28, editable -> {
           tvRightMenu.setEnabled(editable.length() > 0);
        }) {
            @Override
            public void strLengthMoreThanMax(String changedStr) {
                // Called when input goes past the limit; the message is formatted with 28 and 28 /
                // 2 = 14 as its two arguments.
                ToastUtil.showToast(MakeNewLabelInDetailsActivity.this, getString(R.string.text_max_character_length, 28, 28 / 2));
            }
        });
        // Taps on the title menu submit the label; the emoji check returns early, so no request is
        // sent for such names.
        titleView.setOnViewClickListener(() -> {
            // The emoji check runs on the trimmed text.
            if(CheckHelper.containsEmoJi(etInputLabelName.getText().toString().trim())){
                Toast.makeText(this,"新增标签不支持表情",Toast.LENGTH_SHORT).show();
                return ;
            }
            HttpManager.getInstance().addOrAlterContactsLabel(etInputLabelName.getText().toString(), null, null, new OnHttpCallBack<BaseData<ContactsLabelBean>>() {
                @Override
                public void onSuccess(BaseData<ContactsLabelBean> data, int code) {
                    Toast.makeText(getApplicationContext(),getString(R.string.text_create_success),Toast.LENGTH_SHORT).show();
                    // The server's payload becomes the result extra, so the caller receives the
                    // label as the server created it.
                    ContactsLabelBean friendApplicatio = data.payload;
                    Intent intent = new Intent();
                    intent.putExtra(AppConstant.EXTRA_INTENT_LABEL_SIMPLE_INFO, friendApplicatio);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFail(HttpError e) {
                    // On failure the server's message is shown and the screen stays open, so the
                    // user can edit and submit again.
                    Toast.makeText(MakeNewLabelInDetailsActivity.this,e.msg,Toast.LENGTH_SHORT).show();
                }
            });

        });
    }


    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
