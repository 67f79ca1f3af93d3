/*
 * Shows the activity_real_name_exp layout and, when the showType extra allows it, a button that
 * opens AuthenticationActivity with the received certification_times extra and then closes this
 * screen.
 */
package com.solrenix.android.module_mine.realname;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.solrenix.android.R;

public class RealNameExpActivity extends BaseActivity {
    public static final String type = "selectType";
    public static final String showType = "showType";
    private String certification_times;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    private boolean isShow;

    @OnClick ({
            R.id.btn_commit
    })
    public void click(View view) {
        // Forwards certification_times unchanged, null if this screen received none.
        launcherActivity(AuthenticationActivity.class,intent -> intent.putExtra("certification_times",certification_times));
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        certification_times = getIntent().getStringExtra("certification_times");

        // A missing showType extra defaults to true and shows the button; AuthenticationActivity
        // passes false from its failure dialogs, which hides it.
        isShow = getIntent().getBooleanExtra(showType, true);
        if (isShow) {
            btn_commit.setVisibility(View.VISIBLE);
        } else {
            btn_commit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_exp;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
