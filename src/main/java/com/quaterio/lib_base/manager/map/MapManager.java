/*
 * Wraps an AMap 2D MapView, shows the user's location, and runs nearby or keyword POI searches
 * whose results go to a listener. The host forwards its lifecycle to onCreate through onDestroy,
 * and onCreate is the only place the map is fetched and set up, so it must run before anything
 * that touches the map. Location updates and map clicks both store the current coordinates and
 * start a new search, and onPoiSearched passes successful pages to OnPoiResultListener. startBaidu
 * and startGD hand a destination to external map apps through URI intents.
 */
package com.quaterio.lib_base.manager.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.L;

import java.util.ArrayList;

public class MapManager implements AMap.OnMyLocationChangeListener, PoiSearch.OnPoiSearchListener {
    private static final int ZOOM_MAX_LEVEL = 17;
    private Context mContext;
    private AMap mAMap;
    private MapView mMapView;
    private OnLocationListener mOnLocationListener;
    private OnPoiResultListener mOnPoiResultListener;
    /**
     * Only used when the keyword is empty, for the nearby search around the current point.
     */
    private String poiType = "120000";//搜索类型
    /**
     * Filled from location extras; stays null until a location arrives with errorCode 0.
     */
    private String cityCode;//城市编码
    private String keyWord;
    /**
     * Last known point, set by a location update or a map click, and used as the center of the
     * nearby-search bound.
     */
    private double currentLa, currentLo;
    /**
     * Read only in onCreate, so changing it later has no effect on an already created map.
     */
    private boolean isLocationSelf = true;//是否显示定位点

    public MapManager(Context context, MapView mapView) {
        this.mContext = context;
        this.mMapView = mapView;
    }

    public MapManager(Context context, MapView mapView, boolean isLocationSelf) {
        this.mContext = context;
        this.mMapView = mapView;
        this.isLocationSelf = isLocationSelf;
    }

    public void setOnPoiResultListener(OnPoiResultListener listener) {
        mOnPoiResultListener = listener;
    }

    public void setOnLocationListener(OnLocationListener listener) {
        mOnLocationListener = listener;
    }

    private void showLocationPoint() {
        //实例化自定义的定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位蓝点自定义图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.img_location_icon));
        //定位刷新时间间隔
        myLocationStyle.interval(2000);
        //支持不同的定位点半径填充颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        //定位模式
        myLocationStyle.myLocationType(6);
        mAMap.setMyLocationStyle(myLocationStyle);
        //打开蓝点
        mAMap.setMyLocationEnabled(true);
        mAMap.setOnMyLocationChangeListener(this);
    }

    private void uiSetting() {
        //地图UI 设置
        UiSettings settings = mAMap.getUiSettings();
        //是否显示缩放控件
        settings.setZoomControlsEnabled(false);
        //隐藏指南针
        settings.setCompassEnabled(false);
        //隐藏地图定位按钮
        settings.setMyLocationButtonEnabled(false);
        //是否显示比例尺
        settings.setScaleControlsEnabled(false);

        //地图点击事件
        mAMap.setOnMapClickListener(latLng -> {
            // addMarker clears the map first, so only the clicked point keeps a marker.
            addMarker(latLng.latitude, latLng.longitude);
            currentLa = latLng.latitude;
            currentLo = latLng.longitude;
            // The empty keyword makes this a nearby type search around the clicked point. It also
            // overwrites the stored keyWord, so later location updates search nearby as well.
            poiSearch(1, 10, "");
        });
    }

    private void changeMap(CameraUpdate cameraUpdate) {
        mAMap.animateCamera(cameraUpdate, 500L, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                L.i("AMap Finish");
            }

            @Override
            public void onCancel() {
                L.i("AMap Cancel");
            }
        });
    }

    public void changeMapCenter(double latPoint, double lngPoint) {
        L.i("changeMapCenter");
        // Centers at zoom 17 with tilt 0 and bearing 0, then marks the same point.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latPoint, lngPoint), ZOOM_MAX_LEVEL, 0, 0));
        changeMap(cameraUpdate);
        addMarker(latPoint, lngPoint);
    }

    public void zoomTo(int level) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(level);
        changeMap(cameraUpdate);
    }

    private void addMarker(double latPoint, double lngPoint) {
        LatLng latLng = new LatLng(latPoint, lngPoint);
        // clear removes every overlay, including the previous marker, before the new one is added.
        mAMap.clear();
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(mContext.getResources(), R.drawable.img_location_icon)));
        mAMap.addMarker(markerOptions);
    }

    public void poiSearch(int num, int pageSize, String keyWord) {
        // Kept so that each location update in onMyLocationChange repeats the same query.
        this.keyWord = keyWord;
        L.i("搜索num：" + num + "keyWord:" + keyWord);
        //有关键字时按关键字搜索，否则按类型在当前位置周边搜索
        PoiSearch.Query query;
        // A non-empty keyword searches by text within cityCode. An empty or null keyword searches
        // by poiType instead.
        if (!TextUtils.isEmpty(keyWord))
            query = new PoiSearch.Query(keyWord, "", cityCode);
        else
            query = new PoiSearch.Query("", poiType, cityCode);
        query.setPageSize(pageSize);
        query.setPageNum(num);
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        if (TextUtils.isEmpty(keyWord)) {
            // The bound is applied only to the type search: a 1000 m radius around
            // currentLa/currentLo. A keyword search is limited only by the city code.
            PoiSearch.SearchBound bound = new PoiSearch.SearchBound(
                    new LatLonPoint(currentLa, currentLo), 1000);
            poiSearch.setBound(bound);
        }
        poiSearch.setOnPoiSearchListener(this);
        // The search runs asynchronously and reports back through onPoiSearched on this object.
        poiSearch.searchPOIAsyn();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (mMapView == null)
            return;
        mMapView.onCreate(savedInstanceState);
        // 第一次启动应用，地图为未初始化状态，mAMap为空，需要做非空判断
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            //地图UI 设置
            uiSetting();
            //设置地图最大缩放级别
            zoomTo(ZOOM_MAX_LEVEL);
            //显示定位点
            if (isLocationSelf)
                showLocationPoint();
        }
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (mMapView == null)
            return;
        mMapView.onSaveInstanceState(savedInstanceState);
    }

    public void onResume() {
        if (mMapView == null)
            return;
        mMapView.onResume();
    }

    public void onPause() {
        if (mMapView == null)
            return;
        mMapView.onPause();
    }

    public void onDestroy() {
        if (mMapView == null)
            return;
        mMapView.onDestroy();
    }


    @Override
    public void onMyLocationChange(Location location) {
        L.e("位置变动：" + location.toString());
        if (mOnLocationListener != null)
            mOnLocationListener.onResult(location);
        currentLa = location.getLatitude();
        currentLo = location.getLongitude();
        Bundle bundle = location.getExtras();
        // The city code is updated only when the location extras report errorCode 0, otherwise the
        // previous code stays.
        int errorCode = bundle.getInt("errorCode");
        if (errorCode == 0)
            cityCode = bundle.getString("CityCode");
        // Every location callback, requested at a 2000 ms interval, starts a fresh search for page
        // 1 with 10 items.
        poiSearch(1, 10, keyWord);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        L.e("===>onPoiSearched" + rCode);
        // Failed searches are only logged, and the listener is never told about them.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (mOnPoiResultListener != null)
                mOnPoiResultListener.onResult(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public void startBaidu(double dlat, double dlon, String dname) {
        Intent i1 = new Intent(Intent.ACTION_VIEW,
                Uri.parse("baidumap://map/direction?" +
                        "destination=" + "latlng:" + dlat + "," + dlon + "|name:" + Uri.encode(dname) +        //终点
                        "&mode=driving"));          //导航路线方式
        try {
            mContext.startActivity(i1);
        } catch (ActivityNotFoundException e) {
            L.e("startBaidu: " + e.getMessage());
        }
    }

    public void startGD(double dlat, double dlon, String dname) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?" +
                "dlat=" + dlat + //终点纬度
                "&dlon=" + dlon +// 终点经度
                "&dname=" + Uri.encode(dname) + //终点名称
                "&dev=0" +
                "&t=0"));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.e("startGD: " + e.getMessage());
        }
    }

    public interface OnPoiResultListener {
        void onResult(ArrayList<PoiItem> pois);
    }

    public interface OnLocationListener {
        void onResult(Location location);
    }

}
