/*
 * Lists groups near the device's current location. On the first ever visit, a tip dialog must be
 * dismissed before anything loads; later visits load at once. Loading gets one location fix when
 * no coordinates are known, then requests nearby groups and fills mList, which backs the adapter.
 * The title menu can clear the user's location on the server and then close the screen. A
 * refresh-group-status event marks the matching group as applied in place.
 */
package com.solrenix.android.module_find.nearby_group;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.NearbyGroup;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_base.entity.BaseConstants;

public class NearbyGroupActivity extends BaseActivity {
    /**
     * SPUtils key for the first-visit flag; a missing value reads as true, so the tip shows until
     * ll_dismiss stores false.
     */
    private static final String isFirstNearbyGroup = "isFirstNearbyGroup";
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mNearbyListView)
    SwipeRecyclerView mNearbyListView;
    private LoadingDialog mLoadingDialog;

    private List<NearbyGroup> mList = new ArrayList<>();
    private CommonHasEmptyAdapter<NearbyGroup> mNearbyAdapter;

    private DialogView mTipsDialogView;
    private DialogView mOptionDialogView;

    /**
     * Both coordinates at 0.00 mean no location fix has been taken yet; loadData uses this to
     * decide whether to start LocationManager.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleView();
        mLoadingDialog = new LoadingDialog(this, R.style.ThemeNoTranslucentDialog);

        // 第一次打开群列表页面提示
        boolean isFirst = SPUtils.getInstance().getBoolean(isFirstNearbyGroup, true);
        L.i("===>isFirst:" + isFirst);
        // Data loading starts only through showUi: straight away here, or from the tip dialog's
        // dismiss button.
        if (isFirst) {
            initTipsView();
        } else {
            showUi();
        }

        // initList runs after showUi has started the request, so the adapter is only ready in time
        // if the location and HTTP callbacks arrive after initView returns.
        initList();
    }

    private void initList() {
        mNearbyListView.setLayoutManager(new LinearLayoutManager(this));
        mNearbyAdapter = new CommonHasEmptyAdapter<>(mList, new CommonAdapter.OnMoreBindDataListener<NearbyGroup>() {
            @Override
            public void onBindViewHolder(NearbyGroup nearbyGroup, CommonViewHolder viewHolder, int position, int type) {
                viewHolder.setImageUrl(NearbyGroupActivity.this, R.id.ivPhoto, 46, 46, nearbyGroup.avatar);
                viewHolder.setOnClickListener(R.id.ivPhoto, v -> {
                    NearbyGroupInfoActivity.launcherActivity(NearbyGroupActivity.this, nearbyGroup);
                });
                viewHolder.setText(R.id.tvTitle, nearbyGroup.name);
                // The tvPeopleNumber view shows the group's formatted distance, not a member
                // count.
                viewHolder.setText(R.id.tvPeopleNumber, ConvertUtils.formatDistance(nearbyGroup.distance));
                TextView tvOption = viewHolder.getView(R.id.tvOption);
                // Status 0 shows "applied" and status 2 shows "joined", both in the muted colour.
                // Status 1 shows the blue "apply to join" prompt.
                switch (nearbyGroup.status) {
                    case 0:
                        tvOption.setText("已申请");
                        tvOption.setTextColor(getResources().getColor(R.color.color_text_hide));
                        break;
                    case 1:
                        tvOption.setText("申请入群");
                        tvOption.setTextColor(getResources().getColor(R.color.color_3399ff));
                        break;
                    case 2:
                        tvOption.setText("已入群");
                        tvOption.setTextColor(getResources().getColor(R.color.color_text_hide));
                        break;
                }
                // The option text and the avatar both open the same group info screen whatever the
                // status, so applying happens there.
                tvOption.setOnClickListener(v -> {
                    NearbyGroupInfoActivity.launcherActivity(NearbyGroupActivity.this, nearbyGroup);
                });
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_nearby_group_item;
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int position, int type) {
                holder.setText(R.id.tvEmptyHint, "未找到附近的群");
            }
        };
        mNearbyListView.setAdapter(mNearbyAdapter);
    }

    private void initTipsView() {
        // The dialog is built once and reused; later calls just show it again.
        if (mTipsDialogView == null) {
            mTipsDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_tips);
            // It cannot be dismissed by back or an outside touch, so ll_dismiss is the only way
            // out, and that path saves the flag and starts loading.
            mTipsDialogView.setCancelable(false);
            TextView tvTip = mTipsDialogView.findViewById(R.id.tv_tip);
            tvTip.setText(getString(R.string.find_nearby_group_tip));
            LinearLayout llDismiss = mTipsDialogView.findViewById(R.id.ll_dismiss);
            llDismiss.setOnClickListener(view -> {
                L.i("===>Put isFirst");
                SPUtils.getInstance().putBoolean(isFirstNearbyGroup, false);
                DialogManager.getInstance().hide(mTipsDialogView);
                showUi();
            });
        }
        DialogManager.getInstance().show(mTipsDialogView);
    }

    private void initTitleView() {
        mTitleView.setTitle("附近的群");
        mTitleView.setRightDrawable(R.drawable.img_circle_item_more);
        mTitleView.setOnViewClickListener(() -> {
            initOptionView();
        });
    }

    private void showUi() {
        loadData();
    }

    private void loadData() {
        // Location is only requested while no fix is stored; once coordinates exist, a reload goes
        // straight to the network.
        if ((latitude == 0.00) && (longitude == 0.00)) {
            LocationManager.getInstance().start(aMapLocation -> {
                L.i("===>定位结果：" + aMapLocation);
                // Failed fixes are ignored and leave the coordinates at 0.00. The inner check
                // means only the first successful fix stores coordinates and triggers
                // loadNearbyList, even if LocationManager reports more than once.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    L.i("===>定位成功");
                    if ((latitude == 0.00) && (longitude == 0.00)) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        loadNearbyList();
                    }
                }
            });
        } else {
            loadNearbyList();
        }
    }

    private void loadNearbyList() {
        HttpManager.getInstance().nearbyGroup(mDestroyProvider, latitude, longitude, new OnHttpCallBack<BaseData<List<NearbyGroup>>>(this) {
            @Override
            public void onSuccess(BaseData<List<NearbyGroup>> response, int optionCode) {
                mLoadingDialog.hide();
                try {
                    // Clearing before addAll replaces the rows. A null payload makes addAll throw;
                    // the catch logs this and leaves the list empty.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(response.payload);
                    mNearbyAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    L.e("========>失败：" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(HttpError e) {
                mLoadingDialog.hide();
            }
        });
    }

    private void initOptionView() {
        if (mOptionDialogView == null) {
            mOptionDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_option, Gravity.BOTTOM);
            // The four people-filter entries are hidden because this screen lists groups; only
            // clear and cancel remain.
            mOptionDialogView.findViewById(R.id.tv_look_boy).setVisibility(View.GONE);
            mOptionDialogView.findViewById(R.id.tv_look_girl).setVisibility(View.GONE);
            mOptionDialogView.findViewById(R.id.tv_look_all).setVisibility(View.GONE);
            mOptionDialogView.findViewById(R.id.tv_look_people).setVisibility(View.GONE);
            TextView tvClear = mOptionDialogView.findViewById(R.id.tv_clear_exit);
            tvClear.setOnClickListener(view -> {
                //关闭对话框
                DialogManager.getInstance().hide(mOptionDialogView);
                //清除位置信息
                clearLocation();
            });
            TextView tv_dialog_cancel = mOptionDialogView.findViewById(R.id.tv_dialog_cancel);
            tv_dialog_cancel.setOnClickListener(view -> DialogManager.getInstance().hide(mOptionDialogView));
        }
        DialogManager.getInstance().show(mOptionDialogView);
    }

    //清除位置信息
    private void clearLocation() {
        // On success, a toast confirms the clear and the activity finishes. A failure does
        // nothing, so the menu stays closed and the screen stays open.
        HttpManager.getInstance().nearClean(new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData response, int optionCode) {
                Toast.makeText(NearbyGroupActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_group;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates that loadData may have started, so no callback reaches this
        // activity after it is gone.
        LocationManager.getInstance().stop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == BaseConstants.TYPE_REFRESH_GROUP_STATUS) {
            String groupId = event.getStringValue();
            // The search runs on an executor thread and returns the first index whose group_id
            // equals groupId, or -1; onUIThread then gets that index on the main thread.
            ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
                @Override
                public Integer onThread() {
                    for (int i = 0; i < mList.size(); i++) {
                        if (groupId.equals(mList.get(i).group_id)) {
                            return i;
                        }
                    }
                    return -1;
                }

                @Override
                public void onUIThread(Integer integer) {
                    if (integer != -1) {
                        NearbyGroup nearbyGroup = mList.get(integer);
                        // Status 0 changes the row's option text to "applied"; notifyItemChanged
                        // redraws only that row.
                        nearbyGroup.status = 0;
                        mList.set(integer, nearbyGroup);
                        mNearbyAdapter.notifyItemChanged(integer);
                    }
                }
            });
        }
    }
}
