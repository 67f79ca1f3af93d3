/*
 * Sends a friend request. initView reads the target user id and the application type from the
 * launching intent, pre-fills the two text fields, and wires the title menu to
 * friendApplicationStatusChange, which posts the request through HttpManager. On success the
 * screen either updates the locally stored server contact record or reports RESULT_OK to its
 * caller, and then closes. A failed request leaves the screen open.
 */
package com.solrenix.android.module_contact.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ServerPushPhoneData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;

public class ApplyFriendActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.memo)
    EditText memo;
    @BindView(R.id.apply_msg)
    EditText applyMsg;
    private String userId;
    /**
     * Sent with the request. It is 1 on the contact-list path; otherwise it comes from the
     * APPLY_TYPE extra, with 1 as the default.
     */
    private int apply_type;
    /**
     * Set once in initView and read again in the success callback to choose between the local
     * record update and setResult.
     */
    private boolean isInContactAddFriend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_friend;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent mIntent = getIntent();
        // The two launch paths use different extra keys for the user id: the contact-list path
        // uses AppConstant.SINGLECHAT_FRIENDID, while startActivityForResult uses "userId" and
        // "APPLY_TYPE".
        isInContactAddFriend = mIntent.getBooleanExtra(AppConstant.EXTRA_INTENT_IN_CONTACT_ADD_FRIEND, false);
        if (isInContactAddFriend) {
            userId = mIntent.getStringExtra(AppConstant.SINGLECHAT_FRIENDID);
            apply_type = 1;
        } else {
            userId = mIntent.getStringExtra("userId");
            apply_type = mIntent.getIntExtra("APPLY_TYPE", 1);
        }

        // The optional remark-name extra pre-fills applyMsg only when present; otherwise the field
        // keeps its layout content.
        CheckHelper.checkObjIsNotNull(mIntent.getStringExtra(AppConstant.EXTRA_INTENT_REMARK_NAME), new CheckHelper.OnCheckHelperAdapter<String>() {
            @Override
            public void onNotNull(String remarkName) {
                applyMsg.setText(remarkName);
            }
        });

        // memo starts with text built from the current user's nickname, and it is sent untrimmed,
        // while applyMsg is trimmed before sending.
        memo.setText(getString(R.string.text_add_msg_hint, AppConstant.getUser().nickname));
        titleView.getBackView().setOnClickListener(v -> finish());
        titleView.getTvTitleMenu().setOnClickListener(v -> friendApplicationStatusChange(userId, 0));
    }

    /**
     * 启动页面
     */
    public static void startActivityForResult(Activity activity, String userId, int applyType) {
        // Packs the extras that initView reads on the non-contact-list path and launches with
        // UserDetailsActivity.FRIEND_REQUEST as the request code, so the caller receives RESULT_OK
        // after a successful request.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("APPLY_TYPE", applyType);
        ActivityUtils.startActivityForResult(bundle, activity, ApplyFriendActivity.class, UserDetailsActivity.FRIEND_REQUEST);
    }

    /**
     * 发起好友申请
     *
     * @param apply_user_id 被加好友用户ID
     */
    private void friendApplicationStatusChange(String apply_user_id, int application_type) {
        HttpManager.getInstance().friendApplicationStatusChange(apply_user_id, application_type, applyMsg.getText().toString().trim(), "", memo.getText().toString(), apply_type, new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>(this) {
            @Override
            public void onSuccess(BaseData<FriendApplicationStatusChange> data, int requestId) {
                // On the contact-list path, the stored record for this user, looked up together
                // with the signed-in user id from SPUtils, gets contact state 2 and is written
                // back. When no record exists, nothing is stored. The activity finishes in both
                // branches.
                if (isInContactAddFriend) {
                    CheckHelper.checkObjIsNotNull(RepositoryProvider.providerServerPushPhoneRepository().getServerContactPerson(SPUtils.getInstance().getString("sp_user_id"), apply_user_id),
                            new CheckHelper.OnCheckHelperAdapter<ServerPushPhoneData>() {
                                @Override
                                public void onNotNull(ServerPushPhoneData serverPushPhoneData) {
                                    serverPushPhoneData.setContactsState(2);
                                    RepositoryProvider.providerServerPushPhoneRepository().putServerContactPerson(serverPushPhoneData);
                                }
                            }
                    );
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onFail(HttpError httpError) {
            }
        });
    }
}
