package com.solrenix.android.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

/**
 * @description 投诉须知：投诉网页标题栏右侧按钮打开，只展示说明文字，返回即回到投诉页
 */
public class ComplaintsKnowActivity extends BaseActivity {

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaints_know;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle(getString(R.string.text_complaints_know_title));
        tvContent.setText(getString(R.string.text_complaints_know_content));
    }
}
