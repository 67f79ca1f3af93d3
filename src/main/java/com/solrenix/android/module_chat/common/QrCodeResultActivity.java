/*
 * Screen that shows a piece of text handed to it when it is launched. launcherActivity stores the
 * text under a private extra key. initView reads it back and puts it into tvInput. The companion
 * QrCodeResultActivity_ViewBinding class fills the two view fields.
 */
package com.solrenix.android.module_chat.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class QrCodeResultActivity  extends BaseActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.tvInput)
    TextView tvInput;

    /**
     * The single key shared by launcherActivity and initView; both sides must use it.
     */
    private static  final String  REQUEST_TEXT="intentText";
    public static void launcherActivity(Context context, String text) {
        Intent intent = new Intent(context, QrCodeResultActivity.class);
        intent.putExtra(REQUEST_TEXT, text);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleView();
        // If the extra is missing this is null, and TextView shows null as empty text.
        String stringExtra = getIntent().getStringExtra(REQUEST_TEXT);
        tvInput.setText(stringExtra);
    }

    private void initTitleView() {
        mTitleView.setTitle("提示");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_result;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
