/*
 * Shows the user's ID-card record as returned by getUserIdCardInfo. initView may first show a
 * value dialog, then loadRealNameInfo requests the record over HTTP. A response with code 0 goes
 * to updateRealNameInfo, which fills the type, masked number and expiry views; any other code, or
 * a failed request, is shown as a toast. The number is masked by getStarString, which keeps only
 * its first and last characters.
 */
package com.solrenix.android.module_mine.realname;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.ValueDialog;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.GetUserIdCardInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class RealNameInfoActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_info_type)
    TextView tvInfoType;
    @BindView(R.id.tv_info_number)
    TextView tvInfoNumber;
    @BindView(R.id.tv_info_time)
    TextView tvInfoTime;


    @Override
    protected void initView(Bundle bundle) {
        // The dialog appears only when the intent asks for it and the "sp_hide_tmg" preference is
        // true, which it is by default when never written; the info request runs in every case.
        if (getIntent().getBooleanExtra(AppConstant.EXTRA_IS_SHOW_KEY, false)) {
            if (SPUtils.getInstance().getBoolean("sp_hide_tmg", true)) {
                ValueDialog mValueDialog = new ValueDialog(this);
                mValueDialog.setTitle(getString(R.string.text_real_name_suceess));
                mValueDialog.setValue(3888);
                mValueDialog.show();
            }
        }
        loadRealNameInfo();
    }

    private void loadRealNameInfo() {
        HttpManager.getInstance().getUserIdCardInfo(new OnHttpCallBack<BaseData<GetUserIdCardInfo>>() {
            @Override
            public void onSuccess(BaseData<GetUserIdCardInfo> result, int responseCode) {
                if (result.code == 0) {
                    updateRealNameInfo(result.payload);
                } else {
                    Toast.makeText(RealNameInfoActivity.this, result.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(RealNameInfoActivity.this, error.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void updateRealNameInfo(GetUserIdCardInfo info) {
        tvInfoType.setText(getString(R.string.text_id_card));
        // A null number makes getStarString throw on length(), and the catch then shows the value
        // unmasked instead of failing the screen.
        try {
            String number = info.number;
            number = getStarString(number, 1, 1);
            tvInfoNumber.setText(number);
        } catch (Exception e) {
            tvInfoNumber.setText(info.number);
        }
        tvInfoTime.setText(info.expired_at);
    }


    /**
     * Keeps frontNum leading and endNum trailing characters and replaces the rest with '*':
     * "110105" with 1 and 1 gives "1****5". The string comes back unchanged when either count is
     * negative or at least the length, or when both together cover it, so "AB" stays "AB".
     */
    private static String getStarString(String content, int frontNum, int endNum) {
        if (frontNum >= content.length() || frontNum < 0) {
            return content;
        }
        if (endNum >= content.length() || endNum < 0) {
            return content;
        }
        if (frontNum + endNum >= content.length()) {
            return content;
        }

        String starStr = "";
        for (int i = 0; i < (content.length() - frontNum - endNum); i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, frontNum) + starStr
                + content.substring(content.length() - endNum, content.length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
