/*
 * Shows a nearby group's details and lets the user apply to join it. launcherActivity stores the
 * group in the intent, and the BaseActivity initView hook reads it back, then fills the views from
 * its fields. The group's status chooses how the option button looks. Tapping the button sends a
 * join request through HttpManager; on success the button switches to the applied state and a
 * TYPE_REFRESH_GROUP_STATUS event carrying the group id is posted through EventManager.
 */
package com.solrenix.android.module_find.nearby_group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.ApplyJoinGroup;
import com.quaterio.lib_network.bean.find.nearby.NearbyGroup;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.quaterio.lib_base.entity.BaseConstants;

public class NearbyGroupInfoActivity extends BaseActivity {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tvGroupDesc)
    TextView tvGroupDesc;
    @BindView(R.id.tvGroupSource)
    TextView tvGroupSource;
    @BindView(R.id.tvOption)
    TextView tvOption;

    private NearbyGroup nearbyGroup;

    /**
     * The extra key "group" must match the key read back with getSerializableExtra in initView, or
     * the screen closes at once.
     */
    public static void launcherActivity(Context context, NearbyGroup group) {
        Intent intent = new Intent(context, NearbyGroupInfoActivity.class);
        intent.putExtra("group",group);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_group_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing or null extra ends the screen before any view is filled, because every later
        // step reads fields of nearbyGroup.
        nearbyGroup = (NearbyGroup) getIntent().getSerializableExtra("group");
        if(nearbyGroup == null){
            finish();
            return;
        }

        initTitleView();
        initView();
    }

    private void initTitleView() {
        mTitleView.setTitle("群聊信息");
    }

    private void initView(){
        GlideHelper.loadRoundUrl(this,nearbyGroup.avatar,6, 46,46,ivPhoto);
        tvTitle.setText(nearbyGroup.name);
        tvDistance.setText("距离：" + ConvertUtils.formatDistance(nearbyGroup.distance));
        tvLocation.setText("群位置：" + nearbyGroup.address);
        tvGroupDesc.setText(nearbyGroup.introduction);
        tvGroupSource.setText(nearbyGroup.source);
        // The button state is set from the server status before the click listener is attached. A
        // status outside 0, 1 and 2 leaves the text and state defined in the layout.
        updateOption(nearbyGroup.status);
        tvOption.setOnClickListener(view -> applyJoinGroup());
    }

    /**
     * Visibility is only ever set to GONE and never set back. Once status 2 has hidden the button,
     * a later call with 0 or 1 changes its text and enabled flag but does not show it again.
     */
    private void updateOption(int status){
        switch (status) {
            //已申请
            case 0:
                tvOption.setText("已申请");
                tvOption.setEnabled(false);
                break;
            //可以加群
            case 1:
                tvOption.setText("申请入群");
                tvOption.setEnabled(true);
                break;
            //已经在群里
            case 2:
                tvOption.setText("已入群");
                tvOption.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * On success, updateOption(0) disables the button so the same request cannot be sent twice,
     * and the event tells listeners which group id changed. On failure only a toast appears and
     * the button stays as it was, so the user can tap again.
     */
    private void applyJoinGroup(){
        HttpManager.getInstance().applyJoinGroup(nearbyGroup.group_id,new OnHttpCallBack<BaseData<ApplyJoinGroup>>(this) {
            @Override
            public void onSuccess(BaseData<ApplyJoinGroup> applyJoinGroupBaseData, int code) {
                Toast.makeText(NearbyGroupInfoActivity.this,"申请成功",Toast.LENGTH_SHORT).show();
                updateOption(0);
                EventManager.post(BaseConstants.TYPE_REFRESH_GROUP_STATUS, nearbyGroup.group_id);
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(NearbyGroupInfoActivity.this,"申请失败",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
