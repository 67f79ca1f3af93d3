/*
 * Edits a remark name and a label, prefilled from the intent, and returns both trimmed when the
 * title menu is tapped. Text watchers on the two fields enable the menu while either field has
 * text and update the word counter.
 */
package com.solrenix.android.module_find.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class TempSetUserRemarkActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView      titleView;
    @BindView(R.id.cetRemark)
    ClearEditText  cetRemark;
    @BindView(R.id.cetLabel)
    ClearEditText  cetLabel;
    @BindView(R.id.tvCount)
    TextView       tvCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_set_user_remark;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String remarkName = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_REMARK_NAME);
        String remarkLabel = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_CONTENT);
        if (!TextUtils.isEmpty(remarkName)){
            cetRemark.setText(remarkName);
            // The initial count uses the trimmed remark, while later counts come from the
            // watcher's raw text length.
            setWordsCount(cetRemark.getText ().toString ().trim ().length ());
        }
        if (!TextUtils.isEmpty(remarkLabel)){
            cetLabel.setText(remarkLabel);
        }
        
        initListener();
        
    }

    private void initListener() {
        cetRemark.addTextChangedListener(new TextWatcherListener(s -> {
            // The menu stays enabled while either field has at least one character, spaces
            // included; clearing both disables it.
            titleView.getTvTitleMenu().setEnabled(s.length()>0 || cetLabel.getText().toString().length()>0);
            setWordsCount (s.length ());
        }));
        
        cetLabel.addTextChangedListener(new TextWatcherListener(s -> {
            titleView.getTvTitleMenu().setEnabled(s.length()>0 || cetRemark.getText ().toString ().length ()>0);
        }));
        
        titleView.setOnViewClickListener( () -> {
            Intent data = new Intent();
            data.putExtra(AppConstant.EXTRA_INTENT_CONTENT,cetLabel.getText().toString().trim());
            data.putExtra(AppConstant.EXTRA_INTENT_REMARK_NAME,cetRemark.getText().toString().trim());
            // The result code is AppConstant.CODE_DETAILS_SET_REMARK_LABEL rather than RESULT_OK,
            // so callers must check for it. A cleared field is sent as an empty string.
            setResult(AppConstant.CODE_DETAILS_SET_REMARK_LABEL ,data);
            finish();
        });
    }

    private void setWordsCount(int count){
        // The format string gets the current count and 15 as the limit; this method does not
        // enforce that limit.
        tvCount.setText (getString (R.string.text_words_count,count,15));
    }
}
