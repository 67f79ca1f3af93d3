/*
 * Shows extra profile details for a user passed in the launch intent as a
 * FriendApplicationDetails: the personal signature and where the user came from. The source text
 * is chosen from the apply type, and only type 1 also reveals the phone row with the phone number.
 */
package com.solrenix.android.module_contact.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_network.bean.friend.FriendApplicationDetails;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class UserMoreDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_friend_phone)
    LinearLayout llFriendPhone;
    @BindView(R.id.tv_friend_phone)
    TextView tvFriendPhone;
    @BindView(R.id.tv_source)
    TextView tvSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_more_details;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FriendApplicationDetails mFriendApplicationDetails = (FriendApplicationDetails) getIntent().getSerializableExtra(AppConstant.EXTRA_USER_INFO_DETAILS);
        // Without the extra nothing is set, and all views keep what the layout defines.
        if (mFriendApplicationDetails != null) {
            String signAture = mFriendApplicationDetails.getPersonalized_signature();

            // An empty signature or the literal text "null" is shown as blank instead.
            if (TextUtils.isEmpty(signAture) || "null".equals(signAture)) {
                signAture = "";
            }

            tvSign.setText(signAture);

            // Each listed apply type maps to its own source string. Any value without a case, such
            // as 0 or 6, shows the text_user_source_none string.
            switch (mFriendApplicationDetails.getApply_type()) {
                case 1:
                    tvSource.setText(getString(R.string.text_user_source_phone));
                    // The phone row is made visible only here; for the other types it keeps its
                    // layout visibility.
                    llFriendPhone.setVisibility(View.VISIBLE);
                    tvFriendPhone.setText(mFriendApplicationDetails.getPhone());
                    break;
                case 2:
                    tvSource.setText(getString(R.string.text_user_source_id));
                    break;
                case 3:
                    tvSource.setText(getString(R.string.text_user_source_scan));
                    break;
                case 4:
                    tvSource.setText(getString(R.string.text_user_source_group));
                    break;
                case 5:
                    tvSource.setText(getString(R.string.text_user_source_squaue));
                    break;
                case 7:
                    tvSource.setText(getString(R.string.text_user_from_nearby));
                    break;
                case 8:
                    tvSource.setText(getString(R.string.text_user_from_shake));
                    break;
                case 9:
                    tvSource.setText(getString(R.string.text_user_from_service));
                    break;
                case 10:
                    tvSource.setText(getString(R.string.text_user_from_card));
                    break;
                default:
                    tvSource.setText(getString(R.string.text_user_source_none));
                    break;
            }
        }
    }
}
