/*
 * Shows a read-only map preview of one place whose coordinates, name, address and city arrive as
 * intent extras written by launcherActivity and read back in initMap. A MapManager wraps the bound
 * MapView and is created in initView, then receives each lifecycle callback so the map follows the
 * activity's state. The toolbar buttons go through onViewClick: back closes the screen, the locate
 * button recenters on the device position, and the select button opens a bottom dialog for handing
 * the stored coordinates and name to an installed external map app.
 */
package com.solrenix.android.module_find.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.MapView;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.manager.AppManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.manager.map.MapManager;
import com.solrenix.android.R;

/**
 * <p>类的介绍: 预览地图</p>
 */

public class PreviewMapActivity extends BaseActivity {

    /**
     * Extra keys shared by launcherActivity and initMap; a key changed in one place but not the
     * other makes initMap read its default instead.
     */
    private static final String INTENT_LA = "intentLa";
    private static final String INTENT_LO = "intentLo";
    private static final String INTENT_POSITION = "intentPosition";
    private static final String INTENT_ADDRESS = "intentAddress";
    private static final String INTENT_CITY = "intentCity";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_select_map)
    ImageView ivSelectMap;
    @BindView(R.id.ivMyLocation)
    ImageView ivMyLocation;

    /**
     * Built on the first select-map click and then reused, so its visibility checks run only once.
     */
    private DialogView mSelectMapView;

    private MapManager mMapManager;

    /**
     * Copied from the intent in initMap and read by the dialog's click handlers when the point is
     * handed to an external map app.
     */
    private double la;
    private double lo;
    private String position;


    /**
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context, such as the application, to start this
     * screen; city is shown only when address is empty.
     */
    public static void launcherActivity(Context context, double la, double lo, String city, String position, String address) {
        Intent intent = new Intent(context, PreviewMapActivity.class);
        intent.putExtra(INTENT_LA, la);
        intent.putExtra(INTENT_LO, lo);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_ADDRESS, address);
        intent.putExtra(INTENT_CITY, city);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A transparent status bar lets the map be drawn behind it.
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init();
        initMap(savedInstanceState);
    }


    private void initMap(Bundle savedInstanceState) {
        mMapManager = new MapManager(this, mMapView, false);
        // The manager has to receive the saved state before the map is recentered below.
        mMapManager.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing coordinate extra defaults to 0.0, so a launch without extras centers the map
        // on (0, 0).
        la = intent.getDoubleExtra(INTENT_LA, 0.0);
        lo = intent.getDoubleExtra(INTENT_LO, 0.0);
        String address = intent.getStringExtra(INTENT_ADDRESS);
        position = intent.getStringExtra(INTENT_POSITION);
        tvAddressName.setText(position);
        // TextUtils.isEmpty treats null and "" alike, so an address of "" with city "X" shows "X"
        // in the address line.
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        } else {
            tvAddress.setText(intent.getStringExtra(INTENT_CITY));
        }
        mMapManager.changeMapCenter(la, lo);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The remaining overrides pass each lifecycle event on to the manager after the superclass
        // handles it.
        mMapManager.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapManager.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.iv_select_map, R.id.ivMyLocation})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_select_map:
                // If no supported map app is found, the dialog is never built and only a toast is
                // shown.
                if (AppManager.isInstallMap(this)) {
                    initMapSelectView();
                } else {
                    Toast.makeText(this, "未安装地图软件", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivMyLocation:
                // Only the visible map moves; la and lo stay the same, so a later external
                // hand-off still uses the previewed place, not the device position.
                LocationManager.getInstance().start(location -> mMapManager.changeMapCenter(location.getLatitude(), location.getLongitude()));
                break;
        }

    }

    /**
     * 初始化地图选择控件
     */
    private void initMapSelectView() {
        // The layout's two option rows are reused for the map choices; any row whose app is not
        // installed is hidden, and its click listener is never set.
        if (mSelectMapView == null) {
            mSelectMapView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mSelectMapView.setCancelable(true);

            TextView baiduMapView = mSelectMapView.findViewById(R.id.tv_save_qr_code);
            TextView gdMapView = mSelectMapView.findViewById(R.id.tv_share_qr_code);
            TextView cancelView = mSelectMapView.findViewById(R.id.tv_dialog_cancel);
            //百度
            if (AppManager.isInstallBaiduMap(this)) {
                baiduMapView.setVisibility(View.VISIBLE);
                baiduMapView.setText("百度地图");
                baiduMapView.setOnClickListener(v -> {
                    // The dialog is hidden before the external app is started.
                    DialogManager.getInstance().hide(mSelectMapView);
                    mMapManager.startBaidu(la, lo, position);
                });
            } else {
                baiduMapView.setVisibility(View.GONE);
            }

            //高德
            if (AppManager.isInstallGdMap(this)) {
                gdMapView.setVisibility(View.VISIBLE);
                gdMapView.setText("高德地图");
                gdMapView.setOnClickListener(v -> {
                    DialogManager.getInstance().hide(mSelectMapView);
                    mMapManager.startGD(la, lo, position);
                });
            } else {
                gdMapView.setVisibility(View.GONE);
            }

            cancelView.setOnClickListener(v -> DialogManager.getInstance().hide(mSelectMapView));
        }
        // This runs on every call, so a dialog that has already been built is shown again without
        // rebuilding.
        DialogManager.getInstance().show(mSelectMapView);
    }


}
