// Stand-in for the AMap search SDK's PoiSearch. There is no POI cloud here: whatever the keyword,
// type or bound, the first page holds one place, the stand-in own position (AMapLocationClient's
// fix from system properties), named by system property location.poi.name (default 天安门广场)
// with address location.address (default 东城区东长安街); later pages are empty. Results come
// back on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (query.pageNum <= 1) {
            AMapLocation fix = new AMapLocationClient(context).getLastKnownLocation();
            PoiItem item = new PoiItem("stand-in-poi", new LatLonPoint(fix.getLatitude(), fix.getLongitude()),
                    System.getProperty("location.poi.name", "天安门广场"),
                    System.getProperty("location.address", "东城区东长安街"));
            item.setProvinceName(fix.getProvince());
            item.setCityName(fix.getCity());
            pois.add(item);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(new PoiResult(pois), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public static class Query {

        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int pageSize) {
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        public SearchBound(LatLonPoint center, int radiusMeters) {
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
