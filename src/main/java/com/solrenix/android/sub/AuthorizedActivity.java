package com.solrenix.android.sub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;
import com.solrenix.android.ui.SubWebActivity;

/**
 * @description 小程序授权：H5 通过 js 请求获取用户信息（或再加位置）时，先在此页征得用户同意。
 * 同意后把 appid、redirect_uri、scope、state 原样带回，由 SubWebActivity 去换取授权码；
 * 返回键或标题栏返回则不授权，什么也不带回。
 */
public class AuthorizedActivity extends BaseActivity {

    public static final String APP_ID_EXT = "APP_ID_EXT";
    public static final String REDIRECT_URI_EXT = "REDIRECT_URI_EXT";
    public static final String SCOPE_EXT = "SCOPE_EXT";
    public static final String STATE_EXT = "STATE_EXT";
    private static final String REQUEST_CODE_EXT = "REQUEST_CODE_EXT";

    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvContent)
    TextView mTvContent;

    @BindView(R.id.mBtnConfirm)
    Button mBtnConfirm;

    /**
     * @param requestCode SubWebActivity.AUTHORIZED_CODE(800) 只要用户信息，
     *                    SubWebActivity.AUTHORIZED_LOCATION_CODE(900) 用户信息加位置
     */
    public static void startActivity(Activity activity, String appId, String redirectUri, String scope, String state, int requestCode) {
        Intent intent = new Intent(activity, AuthorizedActivity.class);
        intent.putExtra(APP_ID_EXT, appId);
        intent.putExtra(REDIRECT_URI_EXT, redirectUri);
        intent.putExtra(SCOPE_EXT, scope);
        intent.putExtra(STATE_EXT, state);
        intent.putExtra(REQUEST_CODE_EXT, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorized;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle(getString(R.string.text_authorized_title));
        mTvTitle.setText(getString(R.string.text_authorized_apply));
        int requestCode = getIntent().getIntExtra(REQUEST_CODE_EXT, SubWebActivity.AUTHORIZED_CODE);
        mTvContent.setText(requestCode == SubWebActivity.AUTHORIZED_LOCATION_CODE
                ? getString(R.string.text_authorized_user_info_location)
                : getString(R.string.text_authorized_user_info));
    }

    //同意授权
    @OnClick(R.id.mBtnConfirm)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra(APP_ID_EXT, getIntent().getStringExtra(APP_ID_EXT));
        intent.putExtra(REDIRECT_URI_EXT, getIntent().getStringExtra(REDIRECT_URI_EXT));
        intent.putExtra(SCOPE_EXT, getIntent().getStringExtra(SCOPE_EXT));
        intent.putExtra(STATE_EXT, getIntent().getStringExtra(STATE_EXT));
        setResult(RESULT_OK, intent);
        finish();
    }
}
