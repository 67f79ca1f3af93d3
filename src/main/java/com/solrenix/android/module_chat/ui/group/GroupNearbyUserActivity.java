/*
 * Lists nearby users who can be invited into one group, and sends invitations. The group id comes
 * in through the intent extra written by startActivity. initView reads it, may show a one-time
 * tips dialog, then builds the list and fetches rows from the server. Each row's status picks its
 * label and colour, and decides whether tapping it calls inviteNearbyJoinGroup. mList is the
 * adapter's backing list, and both network callbacks change it in place before notifying the
 * adapter.
 */
package com.solrenix.android.module_chat.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.GroupNearbyUser;
import com.quaterio.lib_network.bean.find.nearby.InviteNearbyJoinGroup;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

public class GroupNearbyUserActivity extends BaseActivity {


    @BindView(R.id.mTitleView)
    TitleView mTitleView;

    /**
     * The adapter is built over this same instance, so callbacks must mutate it rather than
     * reassign it, or the adapter would keep showing the old list.
     */
    private List<GroupNearbyUser> mList = new ArrayList<>();


    @BindView(R.id.mNearbyListView)
    SwipeRecyclerView mNearbyListView;

    /**
     * Intent extra key for the group id: startActivity writes it and initView reads it.
     */
    public static final String GROUPIDEXT = "GROUPIDEXT";
    private CommonHasEmptyAdapter<GroupNearbyUser> mNearbyAdapter;
    private DialogView mTipsDialogView;
    /**
     * SPUtils key for the tips dialog. It reads true until the dialog's dismiss row stores false.
     */
    private static final String isFirstNearby = "isFirstNearby";

    /**
     * Starts the screen with a plain startActivity, so no result comes back to the caller.
     */
    public static void startActivity(Activity mActivity, String groupId) {
        Intent intent = new Intent(mActivity, GroupNearbyUserActivity.class);
        intent.putExtra(GROUPIDEXT, groupId);
        mActivity.startActivity(intent);
    }


    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_nearby_user;
    }

    private String groupId;

    @Override
    protected void initView(Bundle bundle) {
        mTitleView.setTitle("附近的人");
        // May be null if the extra was never set; it is passed unchanged to both server requests.
        groupId = getIntent().getStringExtra(GROUPIDEXT);
        // The default of true means the tips show on every visit until the dismiss click in
        // initTipsView stores false.
        if (SPUtils.getInstance().getBoolean(isFirstNearby, true)) {
            initTipsView();
        }
        initList();
    }

    private void initList() {
        mNearbyListView.setLayoutManager(new LinearLayoutManager(this));
        // Uses one item type and one row layout. The anonymous subclass below fills the
        // empty-state hint text through onBindEmptyViewHolder.
        mNearbyAdapter = new CommonHasEmptyAdapter<GroupNearbyUser>(mList, new CommonAdapter.OnMoreBindDataListener<GroupNearbyUser>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.activity_nearby_people_user;
            }

            @Override
            public void onBindViewHolder(GroupNearbyUser model, CommonViewHolder holder, int type, int position) {
                holder.setImageUrl(GroupNearbyUserActivity.this, R.id.head, 48, 48, model.getAvatar());
                holder.setText(R.id.distance, ConvertUtils.formatDistance(model.getDistance()));
                holder.setText(R.id.name, model.getNickname());
                // Any gender string other than exactly "MALE" gets the second icon.
                holder.setImageResource(R.id.ivSex, model.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);

                TextView tvOption = holder.getView(R.id.tvOption);

                // Row views are recycled, so the old listener is cleared first. Otherwise a row
                // that once showed status 1 would keep its invite handler after being rebound to
                // status 0 or 2.
                tvOption.setOnClickListener(null);
                // Status 0 is already invited and 2 is already in the group; both are grey with no
                // click. Only status 1 is blue and clickable.
                switch (model.getStatus()) {
                    case 0:
                        tvOption.setText("已邀请");
                        tvOption.setTextColor(getResources().getColor(R.color.color_text_hide));
                        break;
                    case 1:
                        tvOption.setText("邀请入群");
                        tvOption.setTextColor(getResources().getColor(R.color.color_3399ff));
                        tvOption.setOnClickListener(v -> {
                            // The position is captured at bind time; the success callback uses it
                            // to index mList and to refresh that single row.
                            inviteNearbyJoinGroup(model.getUser_id(), position);
                        });
                        break;
                    case 2:
                        tvOption.setText("已入群");
                        tvOption.setTextColor(getResources().getColor(R.color.color_text_hide));
                        break;
                }
            }
        }) {

            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int type, int position) {
                holder.setText(R.id.tvEmptyHint, "未找到附近的用户");
            }
        };
        mNearbyListView.setAdapter(mNearbyAdapter);

        loadNearbyList();
    }

    private void loadNearbyList() {
        HttpManager.getInstance().groupNearbyUser(mDestroyProvider, groupId, new OnHttpCallBack<BaseData<List<GroupNearbyUser>>>(this) {
            @Override
            public void onSuccess(BaseData<List<GroupNearbyUser>> baseData, int id) {
                // Clears and refills instead of assigning a new list, so the adapter still holds
                // the list that gets updated.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(baseData.payload);
                mNearbyAdapter.notifyDataSetChanged();
            }

            // A failed load changes nothing; on the first load mList stays empty.
            @Override
            public void onFail(HttpError error) {

            }
        });
    }


    /**
     * Sends one invitation for invitee_id. On success it sets that row's status to 0 and redraws
     * only that row. For example, tapping row 3 sets mList[3] to status 0 and calls
     * notifyItemChanged(3), so the rebind shows the grey label with no listener.
     */
    private void inviteNearbyJoinGroup(String invitee_id, int position) {
        HttpManager.getInstance().inviteNearbyJoinGroup(mDestroyProvider, invitee_id, groupId, new OnHttpCallBack<BaseData<InviteNearbyJoinGroup>>() {
            @Override
            public void onSuccess(BaseData<InviteNearbyJoinGroup> baseData, int id) {
                Toast.makeText(GroupNearbyUserActivity.this, "邀请成功", Toast.LENGTH_SHORT).show();
                GroupNearbyUser pos = mList.get(position);
                pos.setStatus(0);
                mList.set(position, pos);
                mNearbyAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(GroupNearbyUserActivity.this, "邀请失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog is built lazily once and then reused. It cannot be cancelled, so only the dismiss
     * row closes it, and that click also stores the flag that stops initView calling this again.
     */
    private void initTipsView() {
        if (mTipsDialogView == null) {
            mTipsDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_tips);
            mTipsDialogView.setCancelable(false);
            LinearLayout ll_dismiss = (LinearLayout) mTipsDialogView.findViewById(R.id.ll_dismiss);

            TextView tv_tip = (TextView) mTipsDialogView.findViewById(R.id.tv_tip);
            tv_tip.setText(getString(R.string.find_nearby_user_tip));
            ll_dismiss.setOnClickListener(v -> {
                SPUtils.getInstance().putBoolean(isFirstNearby, false);
                DialogManager.getInstance().hide(mTipsDialogView);
            });
        }
        DialogManager.getInstance().show(mTipsDialogView);
    }

}
