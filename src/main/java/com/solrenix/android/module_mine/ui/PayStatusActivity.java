/*
 * Shows the outcome of a payment: a success icon and text, or a failure icon and text together
 * with the caller's message. The result is read once from the starting intent in initView.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

public class PayStatusActivity extends BaseActivity {

    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_message)
    TextView tvPayMessage;
    private static final String PAY_STATUS = "pay_status";
    private static final String PAY_MESSAGE = "pay_message";


    /**
     * t is the success flag; message is displayed only when t is false.
     */
    public static void startActivity(Activity context, boolean t, String message) {
        Intent intent = new Intent(context, PayStatusActivity.class);
        intent.putExtra(PAY_STATUS, t);
        intent.putExtra(PAY_MESSAGE, message);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra defaults to false, so the failure view is shown.
        boolean t = intent.getBooleanExtra(PAY_STATUS, false);
        setPayStatus(t);
    }
    public  void setPayStatus(final boolean t) {
        if (t) {
            ivPayStatus.setImageResource(R.drawable.pay_success);
            tvPayStatus.setText(getString(R.string.chat_pay_success));
        } else {
            Intent intent = getIntent();
            String message = intent.getStringExtra(PAY_MESSAGE);
            ivPayStatus.setImageResource(R.drawable.pay_fail);
            tvPayStatus.setText(getString(R.string.chat_pay_fail));
            tvPayMessage.setText(message);
        }

    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
