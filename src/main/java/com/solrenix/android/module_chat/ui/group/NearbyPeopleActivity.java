/*
 * Shows users near the device, and lets each one be marked or unmarked as invited. The rows live
 * in the static list CreateNearbyGroupActivity.nearLists, which this activity fills and changes in
 * place. On start it may show a tips dialog, shown until dismissed once, then builds the list. If
 * the shared list is empty it waits for a location fix, then asks the server for nearby users and
 * replaces the list contents. Invite taps flip each entry's check flag in that same list. The
 * title back control and the back button both end the activity with RESULT_OK.
 */
package com.solrenix.android.module_chat.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.NearList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

import java.util.List;

public class NearbyPeopleActivity extends BaseActivity {

    /**
     * Preference key whose value defaults to true, so the tips dialog keeps appearing until its
     * dismiss control has been tapped once.
     */
    private static final String isFirstNearby = "isFirstNearbyUser";
    /**
     * Constant sent with every nearby-list request along with the coordinates.
     */
    private static final int UI_ALL = 2;
    /**
     * Request code passed to startActivityForResult so the caller can match this activity's
     * result.
     */
    public static final int NEARBYREQUESTCODE = 0x03df;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mNearbyListView)
    SwipeRecyclerView mNearbyListView;
    private DialogView mTipsDialogView;
    private CommonHasEmptyAdapter<NearList> mNearbyAdapter;

    /**
     * A latitude and longitude of 0 together mean "no fix yet"; loadData and the location callback
     * both test that pair.
     */
    private double latitude = 0;//纬度
    private double longitude = 0;//经度

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_people;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleView.setTitle("附近的人");
        // The list below is built whether or not the dialog shows, because the dialog does not
        // block initList.
        if (SPUtils.getInstance().getBoolean(isFirstNearby, true)) {
            initTipsView();
        }
        initList();
    }

    public static void startActivityForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, NearbyPeopleActivity.class), NEARBYREQUESTCODE);
    }

    private void initList() {
        mNearbyListView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is handed the static list shared with CreateNearbyGroupActivity; this
        // activity changes that same list and then notifies the adapter.
        mNearbyAdapter = new CommonHasEmptyAdapter<NearList>(CreateNearbyGroupActivity.nearLists, new CommonAdapter.OnMoreBindDataListener<NearList>() {
            @Override
            public int getItemType(int position) {
                // Every row uses the same view type.
                return 0;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_nearby_people;
            }

            @Override
            public void onBindViewHolder(NearList bean, CommonViewHolder holder, int type, int position) {
                holder.setImageUrl(NearbyPeopleActivity.this, R.id.head, 48, 48, bean.getAvatar());
                TextView name = holder.getView(R.id.name);
                name.setText(bean.getNickname());
                // Only the exact string "MALE" gets the man icon; any other gender value gets the
                // woman icon.
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, bean.getGender().equals("MALE") ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman, 0);
                holder.setText(R.id.distance, ConvertUtils.formatDistance(bean.getDistance()));
                TextView invite = holder.getView(R.id.invite);
                TextView invited = holder.getView(R.id.invited);
                // Exactly one of the two buttons is visible, chosen by the entry's check flag.
                invite.setVisibility(bean.isCheck() ? View.GONE : View.VISIBLE);
                invited.setVisibility(bean.isCheck() ? View.VISIBLE : View.GONE);
                // Tapping invite sets the flag and tapping invited clears it, using the position
                // captured when the row was bound.
                invite.setOnClickListener(v -> notifyItem(position, true));
                invited.setOnClickListener(v -> notifyItem(position, false));
            }

            private void notifyItem(int position, boolean isCheck) {
                // Writes to the shared entry, then rebinds only that row so its two buttons swap
                // visibility.
                CreateNearbyGroupActivity.nearLists.get(position).setCheck(isCheck);
                mNearbyAdapter.notifyItemChanged(position);
            }
        }) {
            @Override
            public void onBindEmptyViewHolder(CommonViewHolder holder, int viewType, int position) {
                holder.setText(R.id.tvEmptyHint, "未找到附近的用户");
            }
        };
        mNearbyListView.setAdapter(mNearbyAdapter);
        // A non-empty shared list from an earlier load is shown as is, with no location or network
        // call; only an empty list triggers a fresh load.
        if (CreateNearbyGroupActivity.nearLists.size() == 0) {
            loadData();
        }else {
            mNearbyAdapter.notifyDataSetChanged();
        }


    }

    private void initTipsView() {
        // The dialog is built once and reused on later calls.
        if (mTipsDialogView == null) {
            mTipsDialogView = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_tips);
            // Not cancelable, so the dismiss control is the only way out, and that control also
            // clears the preference flag.
            mTipsDialogView.setCancelable(false);
            LinearLayout mDismiss = (LinearLayout) mTipsDialogView.findViewById(R.id.ll_dismiss);
            TextView mTip = (TextView) mTipsDialogView.findViewById(R.id.tv_tip);
            mTip.setText(getString(R.string.find_nearby_user_tips));
            mDismiss.setOnClickListener(v -> {
                // The flag is written before hiding, so later visits skip the dialog.
                SPUtils.getInstance().putBoolean(isFirstNearby, false);
                DialogManager.getInstance().hide(mTipsDialogView);
            });
        }
        DialogManager.getInstance().show(mTipsDialogView);
    }

    private void loadData() {
        // Location is started only while no fix has been stored.
        if (latitude == 0 && longitude == 0) {
            LocationManager.getInstance().start(aMapLocation -> {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // Checked again inside the callback so that only the first successful fix
                    // stores coordinates and sends a request, even if fixes keep arriving; failed
                    // fixes do nothing.
                    if (latitude == 0 && longitude == 0) {
                        latitude = aMapLocation.getLatitude();
                        longitude = aMapLocation.getLongitude();
                        loadNearbyList();
                    }
                }
            });
        }
    }

    private void loadNearbyList() {
        // Longitude is passed before latitude.
        HttpManager.getInstance().nearList(
                mDestroyProvider,
                longitude,
                latitude,
                UI_ALL,
                new OnHttpCallBack<BaseData<List<NearList>>>(this) {
                    @Override
                    public void onSuccess(BaseData<List<NearList>> data, int code) {
                        // The old contents are replaced rather than appended to, so repeated loads
                        // do not duplicate users.
                        if(CreateNearbyGroupActivity.nearLists.size() > 0){
                            CreateNearbyGroupActivity.nearLists.clear();
                        }
                        CreateNearbyGroupActivity.nearLists.addAll(data.payload);
                        mNearbyAdapter.notifyDataSetChanged();
                    }

                    // A failed request leaves the shared list and the display unchanged.
                    @Override
                    public void onFail(HttpError error) {
                    }
                }
        );
    }

    @Override
    protected void initBackEvent() {
        // The title bar may lack this view; the null check then skips the listener.
        RelativeLayout mBack = findViewById(R.id.ll_title_back);
        if (mBack != null) {
            mBack.setOnClickListener(v -> setResultOk());
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; setResultOk finishes the activity, so both back paths give the same
        // result.
        setResultOk();
    }

    private void setResultOk(){
        // The result carries no extras; the selections stay in the shared list.
        setResult(RESULT_OK,new Intent());
        finish();
    }
}
