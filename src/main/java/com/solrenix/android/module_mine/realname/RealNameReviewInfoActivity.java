/*
 * Shows the result screen of a real-name review. When it is started with the REAL_NAME_STATE_ERROR
 * extra set to true, it switches to the rejected layout and requests the user's ID card info. If
 * the returned authorized value is "4", it fills the type and remark texts and keeps the last
 * failed front and back image values in fields. The resubmit button later passes those values to
 * RealNameReviewActivity and closes this screen, and the customer text opens WebBrowserActivity.
 */
package com.solrenix.android.module_mine.realname;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.GetUserIdCardInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.ui.WebBrowserActivity;

public class RealNameReviewInfoActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.iv_img_state)
    ImageView ivImgState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_error_type)
    TextView tvErrorType;
    @BindView(R.id.tv_error_mark)
    TextView tvErrorMark;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.btn_go_review)
    Button btnGoReview;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_msg)
    TextView tv_msg;

    /**
     * Last failed image values from the ID card info request. They stay empty strings until that
     * request succeeds with a matching state, and either can become null if the returned map lacks
     * its key.
     */
    private String front = "", back = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_review_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without the extra set to true, no request is made and the layout keeps its default look.
        // With it, the request starts first and the rejected-state views are set while it runs, so
        // the fields fill in later.
        if (getIntent().getBooleanExtra("REAL_NAME_STATE_ERROR", false)) {
            getReasion();
            llView.setVisibility(View.VISIBLE);
            tv_msg.setVisibility(View.GONE);
            tvState.setText(getResources().getText(R.string.text_mine_verifed_no));
            ivImgState.setImageResource(R.drawable.img_real_review);
        }
    }

    private void getReasion() {
        HttpManager.getInstance().getUserIdCardInfo(new OnHttpCallBack<BaseData<GetUserIdCardInfo>>() {
            @Override
            public void onSuccess(BaseData<GetUserIdCardInfo> baseData, int requestCode) {
                // Only a payload whose authorized value equals "4" fills the reason texts and
                // image values; any other value leaves the screen as initView set it.
                if ("4".equals(baseData.payload.authorized)) {
                    tvErrorType.setText("类型：" + baseData.payload.reasion);
                    tvErrorMark.setText("备注：" + baseData.payload.remark);

                    try {
                        // Gson reads an untyped field as a LinkedTreeMap, so the cast expects an
                        // object with front and back keys. A value of another shape throws, is
                        // caught below, and leaves front and back unchanged.
                        LinkedTreeMap<String, String> stringC = (LinkedTreeMap<String, String>) baseData.payload.last_fail_img;
                        if (null == stringC) {
                            return;
                        }
                        front = stringC.get("front");
                        back = stringC.get("back");
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }


    @OnClick({R.id.btn_go_review, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go_review:
                Intent intent = new Intent(this, RealNameReviewActivity.class);
                // front is always passed, even while it is still empty. back is skipped when it is
                // empty or holds the text "null".
                intent.putExtra("REAL_NAME_ID_FRONT", front);
                if (!StringUtils.isEmpty(back) && !"null".equals(back)) {
                    intent.putExtra("REAL_NAME_ID_BACK", back);
                }
                startActivity(intent);
                // Finishing here removes this screen, so leaving the review form does not return
                // to it.
                finish();
                break;
            case R.id.tv_customer:
                WebBrowserActivity.launcherActivity(this, 9);
                break;
        }
    }
}
