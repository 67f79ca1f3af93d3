/*
 * Lets the user pick a region, either from the device's current location or by browsing a CityView
 * list, and returns the chosen levels to the caller. initView sets up the title, adds a header row
 * to the list, starts CityView loading and requests location permission; once permission is
 * granted, startLocation takes a single fix. The area data in mDataList and the fix in
 * aMapLocation are shared state: tapping the header matches the fix against that data, level by
 * level, to build mLocationList. The done button returns either that list or CityView's selection,
 * depending on whether the header check mark is visible.
 */
package com.solrenix.android.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.mine.AreaList;
import com.solrenix.android.R;
import com.solrenix.android.view.CityView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description： 设置地区
 */
public class EditAreaActivity extends BaseActivity {

    /**
     * Request code that launcherActivity passes to startActivityForResult; 0x3E9 equals 1001.
     */
    public static final int REQUEST_AREA_RESULT = 0x3E9;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mCityView)
    CityView mCityView;

    private LinearLayout ll_location;
    private ImageView iv_location_status;
    private TextView tv_location_address;
    private ImageView iv_area_check;

    /**
     * Last successful fix. It stays null until startLocation succeeds, and the header click reads
     * it only after isLocation is true.
     */
    private AMapLocation aMapLocation = null;
    /**
     * Country, province and city entries, in that order, built on each header tap; an entry stays
     * null when no area name matched.
     */
    private List<AreaList> mLocationList = new ArrayList<>();
    /**
     * Every area list that CityView delivers is appended here on each onDataSuccess, and the list
     * is never cleared.
     */
    private List<AreaList> mDataList = new ArrayList<>();

    /**
     * Set only when a fix with error code 0 arrives. It gates header taps so that aMapLocation is
     * non-null when they read it.
     */
    private boolean isLocation = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_area;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    public static void launcherActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity, EditAreaActivity.class),REQUEST_AREA_RESULT);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        initList();

        // The permission set depends on the API level: 29 and above use mLocationPermissionQ. If
        // the request fails, no fix is taken, the header keeps its in-progress text and isLocation
        // stays false, so the header ignores taps.
        PermissionsUtils.request(this,
                new PermissionsUtils.OnPermissionResultListener() {
                    @Override
                    public void onRequestSuccess() {
                        startLocation();
                    }

                    @Override
                    public void onRequestFail() {

                    }
                }, Build.VERSION.SDK_INT >= 29 ? PermissionsUtils.mLocationPermissionQ :
                PermissionsUtils.mLocationPermission);
    }

    private void initTitle() {
        mTitleView.setTitle(getString(R.string.text_location_title));
        // Done starts disabled. It is enabled either by a header tap or by CityView reporting a
        // checked item.
        mTitleView.setRightViewEnabled(false);
        mTitleView.setRightDrawable(R.drawable.img_edit_done);
        mTitleView.setOnViewClickListener(() -> {
            // The click listener fires in every case, so the menu icon's enabled state is what
            // decides whether a result is returned.
            if(mTitleView.getIvTitleMenu().isEnabled()){
                //定位数据
                if(iv_area_check.getVisibility() == View.VISIBLE){
                    //输出
                    finishResult(mLocationList);
                }else{
                    //输出
                    finishResult(mCityView.getCity());
                }
            }
        });
        // The back arrow finishes only when mCityView.backList() returns true, the same rule as
        // onBackPressed.
        mTitleView.getBackView().setOnClickListener(v -> {
            if(mCityView.backList()){
                finish();
            }
        });
    }

    private void initList() {
        View headView = View.inflate(this,R.layout.layout_area_head_item,null);
        iv_location_status = headView.findViewById(R.id.iv_location_status);
        tv_location_address = headView.findViewById(R.id.tv_location_address);
        ll_location = headView.findViewById(R.id.ll_location);
        iv_area_check = headView.findViewById(R.id.iv_area_check);

        tv_location_address.setText(getString(R.string.text_location_ing));
        ll_location.setOnClickListener(v -> {
            if(!isLocation) return;

            // Showing the check mark is what makes done return mLocationList instead of CityView's
            // selection.
            iv_area_check.setVisibility(View.VISIBLE);
            mTitleView.setRightViewEnabled(true);


            AreaList country = null;
            AreaList province = null;
            AreaList city = null;

            //对比数据
            for (int i = 0; i < mDataList.size(); i++) {
                AreaList areaList = mDataList.get(i);
                // Each area is compared with the fix field for its level: 0 against country, 1
                // against province, 2 against city. The test is contains, so the area name only
                // has to include the location text. When several areas of one level match, the
                // last one in list order wins.
                switch (areaList.level){
                    case 0:
                        if(areaList.name.contains(aMapLocation.getCountry())){
                            L.i("国家："+areaList.toString());
                            country = areaList;
                        }
                        break;
                    case 1:
                        if(areaList.name.contains(aMapLocation.getProvince())){
                            L.i("市级："+areaList.toString());
                            province = areaList;
                        }
                        break;
                    case 2:
                        if(areaList.name.contains(aMapLocation.getCity())){
                            L.i("城市："+areaList.toString());
                            city = areaList;
                        }
                        break;
                }
            }

            // Rebuilt on every tap with exactly three entries, so this path never hands
            // finishResult an empty list.
            mLocationList.clear();
            mLocationList.add(country);
            mLocationList.add(province);
            mLocationList.add(city);
        });

        mCityView.getAreaListView().addHeaderView(headView);

        // Starts CityView; its callbacks drive the header visibility, the done button and
        // mDataList.
        mCityView.launcher(true, new CityView.OnCityRefreshListener() {

            @Override
            public void onLevelChange(int level) {
                // The location header shows only at level 0, the top level.
                ll_location.setVisibility(level==0?View.VISIBLE:View.GONE);
            }

            @Override
            public void onCheckStatus(boolean isCheck) {
                // Picking from the list hides the header check mark, so done then returns
                // CityView's selection instead of the location match.
                iv_area_check.setVisibility(View.GONE);
                mTitleView.setRightViewEnabled(isCheck);
            }

            @Override
            public void onDataSuccess(List<AreaList> dataList) {
                mDataList.addAll(dataList);

                L.i("数据加载成功："+mDataList.size());
            }
        });

    }

    private void startLocation() {
        L.i("开始定位");
        // Single fix: the callback stops the manager on the first result, whatever its error code.
        LocationManager.getInstance().start(aMapLocation -> {
            L.i("定位结果："+aMapLocation.toString());

            LocationManager.getInstance().stop();
            if(aMapLocation.getErrorCode() == 0){
                isLocation = true;
                this.aMapLocation = aMapLocation;

                iv_location_status.setImageResource(R.drawable.img_location_success);

                String Country = aMapLocation.getCountry();
                // A country of "中国" is rewritten to "中国大陆" both for display and in the stored fix,
                // so the level-0 match on a later header tap uses the rewritten text.
                if(!TextUtils.isEmpty(aMapLocation.getCountry())){
                    if(aMapLocation.getCountry().equals("中国")){
                        Country = "中国大陆";
                        this.aMapLocation.setCountry(Country);
                    }else{
                        Country = aMapLocation.getCountry();
                    }
                }

                tv_location_address.setText(getString(R.string.text_location_address,
                        Country, aMapLocation.getProvince(), aMapLocation.getCity()));
            }else{
                // On failure isLocation stays false, so the header stays unselectable.
                iv_location_status.setImageResource(R.drawable.img_location_fail);
                tv_location_address.setText(getString(R.string.text_location_not));
            }
        });
    }


    private void finishResult(List<AreaList> cityList){
        // An empty list returns without finishing, which leaves the user on this screen.
        if(cityList.size() == 0) return;
        L.i("输出结果："+cityList.toString());

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is stored under the key "cityList". The cast needs a Serializable runtime list,
        // which mLocationList, an ArrayList, satisfies.
        bundle.putSerializable("cityList", (Serializable) cityList);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location here too, in case the activity closes before the first fix arrives.
        LocationManager.getInstance().stop();
    }

    @Override
    public void onBackPressed() {

        // Leaves the screen only when CityView's backList() returns true.
        if(mCityView.backList()){
            super.onBackPressed();
        }
    }
}
