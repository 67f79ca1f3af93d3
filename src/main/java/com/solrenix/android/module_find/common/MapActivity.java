/*
 * Lets the user search for a place by keyword, shows the matches in a list and on a map, and
 * returns the chosen one to the caller as an activity result. Each text change starts a new
 * search: paging and selection are reset, and page 1 is requested with 10 results per page.
 * Loading more asks for the next page with the same keyword. MapManager's result listener either
 * replaces the list (page 1) or appends to it (later pages). Tapping a row records its index in
 * checkPoint, enables the confirm button and re-centres the map. The map lifecycle callbacks are
 * forwarded to MapManager.
 */
package com.solrenix.android.module_find.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.PoiItem;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.manager.map.MapManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements OnLoadMoreListener {

  /**
   * Request code the caller should match in onActivityResult to receive the chosen place.
   */
  public static final int CODE_MAP_RESULT = 1234;

  public static void launcherActivity(Activity context) {
    Intent intent = new Intent(context, MapActivity.class);
    context.startActivityForResult(intent, CODE_MAP_RESULT);
  }

  @BindView(R.id.mTitleView)
  TitleView mTitleView;
  @BindView(R.id.mMapView)
  MapView mMapView;
  @BindView(R.id.mClearEditText)
  ClearEditText mClearEditText;
  @BindView(R.id.rvLocationListView)
  RecyclerView rvLocationListView;
  @BindView(R.id.srl_layout)
  SmartRefreshLayout srl_layout;

  private MapManager mMapManager;
  /**
   * Index into mList of the row the user tapped; -1 means nothing is chosen yet.
   */
  private int checkPoint = -1;
  private CommonAdapter<PoiItem> mPoiAdapter;
  private List<PoiItem> mList = new ArrayList<>();
  /**
   * Page number for the search, starting at 1; the value 1 also tells the result listener to
   * replace the list rather than append.
   */
  private int poiNum = 1;
  private String keyWord;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_map;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // mMapManager is only created in initMap, so the search text listener set up here relies on
    // text changes arriving after initView returns.
    initTitleView();
    initPoiList();
    initMap(savedInstanceState);
  }

  private void initTitleView() {
    mTitleView.setTitle("所在位置");
    // The confirm button stays disabled until a row is tapped or results arrive.
    isCheckConfirm(false);
    // The title view's click callback ends the screen through finishResult, passing back the
    // selected place if there is one.
    mTitleView.setOnViewClickListener(this::finishResult);
    mClearEditText.addTextChangedListener(new TextWatcherListener(s -> {
      //搜索
      poiNum = 1;
      checkPoint = -1;
      keyWord = s.toString();
      mMapManager.poiSearch(poiNum, 10, keyWord);
    }));

    // Only paging up is offered; pull-to-refresh is turned off.
    srl_layout.setEnableLoadMore(true);
    srl_layout.setEnableRefresh(false);
    srl_layout.setOnLoadMoreListener(this);
  }

  private void initPoiList() {
    rvLocationListView.setLayoutManager(new LinearLayoutManager(this));
    rvLocationListView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    mPoiAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<PoiItem>() {

      @Override
      public void onBindViewHolder(PoiItem model, CommonViewHolder viewHolder, int type, int position) {
        viewHolder.setText(R.id.tv_poi_name, model.getTitle());
        viewHolder.setText(R.id.tv_address, model.getProvinceName() + model.getCityName() + model.getSnippet());

        // Only the checked row shows its tv_current label and check icon; GONE removes the label's
        // space, while INVISIBLE keeps the icon's space so rows stay aligned.
        viewHolder.setVisibility(R.id.tv_current, checkPoint == position ? View.VISIBLE : View.GONE);
        viewHolder.setVisibility(R.id.iv_check, checkPoint == position ? View.VISIBLE : View.INVISIBLE);
        // position is captured when the row is bound; it stays correct because rows are only
        // appended or fully rebound.
        viewHolder.itemView.setOnClickListener(v -> {
          isCheckConfirm(true);
          checkPoint = position;
          // A full refresh is used so the previously checked row is rebound and hides its marks.
          mPoiAdapter.notifyDataSetChanged();
          mMapManager.changeMapCenter(model.getLatLonPoint().getLatitude(), model.getLatLonPoint().getLongitude());
        });
      }

      @Override
      public int getLayoutId(int type) {
        return R.layout.layout_poi_item;
      }
    });
    rvLocationListView.setAdapter(mPoiAdapter);
  }

  private void initMap(Bundle savedInstanceState) {
    mMapManager = new MapManager(this, mMapView);
    mMapManager.onCreate(savedInstanceState);
    mMapManager.setOnPoiResultListener(list -> {
      // Loading is finished on every result, even an empty one, so the load-more indicator stops
      // either way.
      srl_layout.finishLoadMore();
      if (list.size() > 0) {
        if (poiNum == 1) {
          if (mList.size() > 0) mList.clear();
          mList.addAll(list);
          mPoiAdapter.notifyDataSetChanged();
        } else {
          // Appending, e.g. a second page of 10 onto 10 rows, gives positionStart 10 and inserts
          // rows 10 to 19 without rebinding the first ten.
          int positionStart = mList.size();
          mList.addAll(list);
          mPoiAdapter.notifyItemRangeInserted(positionStart, list.size());
        }
        //TODO 选中第一条
        PoiItem model = mList.get(0);
        mMapManager.changeMapCenter(model.getLatLonPoint().getLatitude(), model.getLatLonPoint().getLongitude());

        isCheckConfirm(list.size() > 0);
      }
      // Only a page-1 result decides visibility: an empty new search hides the list, while an
      // empty later page leaves the current rows shown.
      if (poiNum == 1) srl_layout.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
    });
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The map view's state and lifecycle are handled through MapManager, so each Activity callback
    // is passed on to it.
    mMapManager.onSaveInstanceState(outState);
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

  private void finishResult() {
    // With no row checked, the screen just finishes, and the caller receives no RESULT_OK.
    if (checkPoint != -1) {
      PoiItem model = mList.get(checkPoint);
      Intent intent = new Intent();
      // The caller reads the chosen PoiItem from the "poiItem" extra.
      intent.putExtra("poiItem", model);
      setResult(RESULT_OK, intent);
    }
    finish();
  }

  private void isCheckConfirm(boolean check) {
    L.i("==>" + check);
    // The drawable and the enabled state are always switched together, so the button looks active
    // only when it can be pressed.
    mTitleView.setRightDrawable(check ? R.drawable.but_confirm_press : R.drawable.but_confirm_normal);
    mTitleView.setRightViewEnabled(check);
  }

  @Override
  protected boolean isStatusWhite() {
    return true;
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The next page uses the keyword from the last text change, so its results continue the
    // current search.
    poiNum++;
    mMapManager.poiSearch(poiNum, 10, keyWord);
  }
}
