/*
 * Shows a drill-down picker for areas arranged in levels 0, 1 and 2, taken from one flat list
 * where each entry carries its level, its parent id and whether it has children. launcher stores
 * the listener and loads the list from the CityUtils cache or over HTTP. updateList then keeps the
 * entries of the current level whose pid matches the last chosen entry. Tapping an entry with
 * children goes one level deeper, tapping one without children marks it as the end point, and
 * backList or cityRelease step back up. currentModel holds the chosen path, and each level's
 * filtered list is cached so going back restores it.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.AreaList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.utils.CityUtils;

import java.util.ArrayList;
import java.util.List;

public class CityView extends LinearLayout {

    private CommonAdapter<AreaList> mAreaAdapter;
    private SwipeRecyclerView mAreaListView;

    /** 当前层级 */
    private int currentLevel = 0;

    /** 当前所选城市数组 */
    private List<AreaList> currentModel = new ArrayList<>();
    /** 界面回到上一层级需要的一级列表数据 */
    private List<AreaList> firstList = new ArrayList<>();
    /** 界面回到上一层级需要的二级列表数据 */
    private List<AreaList> twoList = new ArrayList<>();
    /** 界面回到上一层级需要的三级列表数据 */
    private List<AreaList> threeList = new ArrayList<>();

    /** 当前位置 */
    private int currentPosition = -1;
    /** 所有城市列表 */
    private List<AreaList> mAllList = new ArrayList<>();
    /** 当前显示的城市列表 */
    private List<AreaList> mList = new ArrayList<>();

    /**
     * Receives check, level and data events. The click handler and backList call it without a null
     * check, so launcher must run before the user can tap or go back.
     */
    private OnCityRefreshListener mOnCityRefreshListener;
    /**
     * When true, rows whose id matches the user's saved area id for the current level show the
     * default-area label.
     */
    private boolean isShowCheckText = false;

    public CityView(Context context) {
        super(context);
        initView();
    }

    public CityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stores the options and starts loading; the list is filled later through loadSuccess.
     */
    public void launcher(boolean isShowCheckText, OnCityRefreshListener mOnCityRefreshListener) {
        this.isShowCheckText = isShowCheckText;
        this.mOnCityRefreshListener = mOnCityRefreshListener;
        loadData();
    }

    private void initView() {
        mAreaListView = new SwipeRecyclerView(getContext());
        addView(mAreaListView);
        mAreaListView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Binds over mList, the same list object that updateList and backList clear and refill, so
        // those methods only need notifyDataSetChanged afterwards.
        mAreaAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<AreaList>() {
            @Override
            public void onBindViewHolder(AreaList model, CommonViewHolder holder, int type, int position) {
                // Levels 0, 1 and 2 compare against area_first_id, area_second_id and
                // area_third_id. When isShowCheckText is false, the label's visibility is left as
                // the layout sets it.
                if(isShowCheckText){
                    switch (currentLevel){
                        case 0:
                            if(AppConstant.getUser().area_first_id == model.id){
                                holder.setVisibility(R.id.tv_area_def, VISIBLE);
                                holder.setText(R.id.tv_area_def,getContext().getString(R.string.text_city_def));
                            } else {
                                holder.setVisibility(R.id.tv_area_def, GONE);
                            }
                            break;
                        case 1:
                            if(AppConstant.getUser().area_second_id == model.id){
                                holder.setVisibility(R.id.tv_area_def, VISIBLE);
                                holder.setText(R.id.tv_area_def,getContext().getString(R.string.text_city_def));
                            } else {
                                holder.setVisibility(R.id.tv_area_def, GONE);
                            }
                            break;
                        case 2:
                            if(AppConstant.getUser().area_third_id == model.id){
                                holder.setVisibility(R.id.tv_area_def, VISIBLE);
                                holder.setText(R.id.tv_area_def,getContext().getString(R.string.text_city_def));
                            } else {
                                holder.setVisibility(R.id.tv_area_def, GONE);
                            }
                            break;
                        default:
                            holder.setVisibility(R.id.tv_area_def, GONE);
                            break;
                    }
                }
                holder.setText(R.id.tv_area_name,model.name);
                // currentPosition is -1 when no end point is chosen at this level. Then every row
                // shows the arrow if it has children (next == 1), or image 0 otherwise. When an
                // end point is chosen, only the row at currentPosition shows the check image.
                if(currentPosition == -1){
                    holder.setImageResource(R.id.iv_area_check,model.next == 1 ? R.drawable.img_item_arrow : 0);
                } else {
                    if(currentPosition == holder.getAdapterPosition()){
                        holder.setImageResource(R.id.iv_area_check,R.drawable.img_city_check);
                    } else {
                        holder.setImageResource(R.id.iv_area_check,model.next == 1 ? R.drawable.img_item_arrow : 0);
                    }
                }
                holder.itemView.setOnClickListener(view -> {
                    // Going deeper drops a chosen end point first, so only branch entries stay in
                    // the path. Example: with path [province] and no end point, tapping city 12
                    // with children gives level 2 and path [province, city 12]. The list then
                    // shows the level-2 entries whose pid is 12.
                    if(model.next == 1){
                        currentLevel++;
                        if(currentPosition != -1){
                            currentModel.remove(currentModel.size() - 1);
                        }
                        currentModel.add(model);
                        currentPosition = -1;
                        updateList();
                    } else {
                        // The first end point is appended to the path. Choosing a different one
                        // replaces the last path entry. Tapping the row already chosen changes
                        // nothing, but it still reports the status below.
                        if(currentPosition == -1){
                            currentModel.add(model);
                            currentPosition = holder.getAdapterPosition();
                            mAreaAdapter.notifyDataSetChanged();
                        } else if(currentPosition != holder.getAdapterPosition()){
                            if(currentModel.size() > 0){
                                currentModel.remove(currentModel.size() - 1);
                            }
                            currentModel.add(model);
                            currentPosition = holder.getAdapterPosition();
                            mAreaAdapter.notifyDataSetChanged();
                        }
                    }
                    // Reports true only when the tapped entry has next == 0.
                    mOnCityRefreshListener.onCheckStatus(model.next == 0);
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_area_item;
            }
        });
        mAreaListView.setAdapter(mAreaAdapter);
    }

    private void loadData(){
        // Uses the cached data whenever CityUtils returns some. Otherwise it requests the list; on
        // failure nothing is loaded and no listener callback fires.
        BaseData<List<AreaList>> cityData = CityUtils.getInstance().getCityData();
        if(cityData != null){
            L.i("本地数据");
            loadSuccess(cityData.payload);
        } else {
            L.i("网络数据");
            HttpManager.getInstance().areaList(new OnHttpCallBack<BaseData<List<AreaList>>>() {
                @Override
                public void onSuccess(BaseData<List<AreaList>> model, int position) {
                    loadSuccess(model.payload);
                }

                @Override
                public void onFail(HttpError error) {

                }
            });
        }
    }

    private void loadSuccess(List<AreaList> list){
        // Appends the payload to the full list, filters it for the current level, then passes the
        // full flat list to the listener.
        mAllList.addAll(list);
        updateList();
        if(mOnCityRefreshListener != null){
            mOnCityRefreshListener.onDataSuccess(mAllList);
        }
    }

    /**
     * Rebuilds mList from mAllList. It keeps entries at currentLevel whose pid equals the id of
     * the last path entry, or 0 when the path is empty, so top-level entries must have pid 0 to
     * appear.
     */
    private void updateList(){
        AreaList mData;
        mList.clear();

        for(int i=0;i<mAllList.size();i++){
            mData = mAllList.get(i);
            if(mData.level == currentLevel){
                int pid = 0;
                if(currentModel.size() != 0){
                    pid = currentModel.get(currentModel.size() - 1).id;
                }
                if(mData.pid == pid){
                    mList.add(mAllList.get(i));
                }
            }
        }
        // Caches the filtered list for this level so backList can restore it; levels above 2 are
        // not cached.
        switch (currentLevel){
            case 0:
                firstList.clear();
                firstList.addAll(mList);
                break;
            case 1:
                twoList.clear();
                twoList.addAll(mList);
                break;
            case 2:
                threeList.clear();
                threeList.addAll(mList);
                break;
            default:
                break;
        }
        mAreaAdapter.notifyDataSetChanged();
        levelChange();
    }

    /**
     * Returns true at level 0 and changes nothing. At any other level it steps up one level and
     * returns false.
     */
    public boolean backList(){
        L.i("currentLevel:" + currentLevel);
        if(currentLevel == 0){
            return true;
        } else {
            currentLevel --;
            // A chosen end point is removed first, then the branch entry that opened the level
            // being left. Example: at level 2 with path [province, city, district] and the
            // district chosen, the two removals leave [province] at level 1.
            if(currentPosition != -1){
                currentPosition = -1;
                currentModel.remove(currentModel.size() - 1);
            }
            currentModel.remove(currentModel.size() - 1);
            // Clears the check status, because no end point is chosen after stepping back.
            mOnCityRefreshListener.onCheckStatus(false);
            mList.clear();
            switch (currentLevel){
                case 0:
                    // Back at the top, the path is emptied entirely.
                    currentModel.clear();
                    mList.addAll(firstList);
                    break;
                case 1:
                    mList.addAll(twoList);
                    break;
                case 2:
                    mList.addAll(threeList);
                    break;
                default:
                    break;
            }
            // Shows the cached list for the new level without filtering mAllList again.
            // currentPosition stays -1, so no row shows the check.
            mAreaAdapter.notifyDataSetChanged();
            levelChange();
            return false;
        }
    }

    public SwipeRecyclerView getAreaListView() {
        return mAreaListView;
    }

    /**
     * Returns currentModel itself when it has any entry, ending with the end point if one is
     * chosen, and null when nothing has been picked. The returned list is the field, so later taps
     * change it.
     */
    public List<AreaList> getCity(){
        if(currentPosition != -1){
            return currentModel;
        }
        if(currentModel.size() > 0){
            return currentModel;
        }
        return null;
    }

    private void levelChange(){
        if(mOnCityRefreshListener != null){
            mOnCityRefreshListener.onLevelChange(currentLevel);
        }
    }

    /**
     * 重置
     */
    public void cityRelease(){
        // Calls backList recursively, once per level, until it reports level 0. It then empties
        // the path, clears any end point chosen at the top level and scrolls to the first row.
        if(!backList()){
            cityRelease();
        } else {
            currentModel.clear();
            currentPosition = -1;
            mAreaListView.scrollToPosition(0);
            mAreaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callbacks the host implements. onDataSuccess receives the full flat list, not only the
     * visible level.
     */
    public interface OnCityRefreshListener {
        /** 选中状态 */
        void onCheckStatus(boolean status);
        /** 层级 */
        void onLevelChange(int level);
        /** 数据回调*/
        void onDataSuccess(List<AreaList> mList);
    }

}
