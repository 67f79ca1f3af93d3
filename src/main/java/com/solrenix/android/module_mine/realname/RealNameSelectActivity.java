/*
 * Lets the user choose between two verification paths. One opens RealNameExpActivity for a result
 * and passes on the certification_times value this screen was started with; the other opens
 * RealNameVerifiedActivity. The screen closes itself when a REAL_NAME_NUM or
 * TYPE_UPDATE_REAL_NAME_STATUS event arrives, such as the one RealNameVerifiedActivity posts after
 * a successful submission.
 */
package com.solrenix.android.module_mine.realname;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

public class RealNameSelectActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_chain)
    TextView tvChain;
    @BindView(R.id.tv_other)
    TextView tvOther;

    private String certification_times;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_select;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays null when the caller gives no such extra, and is forwarded unchanged.
        certification_times = getIntent().getStringExtra("certification_times");
    }

    @OnClick({R.id.tv_chain, R.id.tv_other})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_chain:
                // Started with INTENT_REQUEST_AUTHENTICATION_CODE so that a result can come back
                // to this activity.
                launcherActivity(RealNameExpActivity.class, AppConstant.INTENT_REQUEST_AUTHENTICATION_CODE, intent -> intent.putExtra("certification_times", certification_times));
                break;
            case R.id.tv_other:
                launcherActivity(RealNameVerifiedActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msgEvent) {
        switch (msgEvent.getType()) {
            case AppConstant.REAL_NAME_NUM:
            case AppConstant.TYPE_UPDATE_REAL_NAME_STATUS:
                finish();
                break;
        }
    }
}
