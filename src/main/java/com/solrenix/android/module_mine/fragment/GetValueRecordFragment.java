/*
 * Shows the user's asset records from the userAssetsList request in a list that refreshes on pull
 * and loads more on scroll. initView sets up the refresh layout, builds the adapter over
 * mGetValueList and starts a refresh. onRefresh requests with id 0, and onLoadMore requests with
 * the id of the last shown record. The callback replaces the list on a refresh, appends on a
 * load-more and ends the matching spinner in every case. onFiltrationParams stores a new mBeDate
 * and empties the list for the next load.
 */
package com.solrenix.android.module_mine.fragment;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserAssetsList;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.inter.IValueRecordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取值记录
 *
 */
public class GetValueRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, IValueRecordResult {

    @BindView(R.id.rv_get_value_view)
    RecyclerView rvGetValueView;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    private List<UserAssetsList> mGetValueList = new ArrayList<>();

    private CommonAdapter<UserAssetsList> mGetValueAdapter;
    /**
     * Sent as the date argument of every request; it starts at 7 until onFiltrationParams replaces
     * it.
     */
    private int mBeDate = 7;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_value_record;
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initData();
        // The refresh is started last because it leads to onRefresh and then to a callback that
        // notifies the adapter, so both must already exist.
        srlLayout.autoRefresh();
    }

    private void initData() {
        rvGetValueView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGetValueView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        mGetValueAdapter = new CommonAdapter<UserAssetsList>(mGetValueList, new CommonAdapter.OnBindDataListener<UserAssetsList>() {
            @Override
            public void onBindViewHolder(UserAssetsList model, CommonViewHolder viewHolder, int position, int type) {
                viewHolder.setText(R.id.tv_title, model.typeName);
                viewHolder.setText(R.id.tv_time, model.behaviorAt);
                // Positive amounts get the confirm color and the text_task_list_value format; zero
                // or negative amounts, e.g. 0 or -5, get the blue color and the bare number.
                if (model.assets > 0) {
                    viewHolder.setTextColor(R.id.tv_value, getResources().getColor(R.color.color_dialog_confirm_color));
                    viewHolder.setText(R.id.tv_value, getString(R.string.text_task_list_value, model.assets));
                } else {
                    viewHolder.setTextColor(R.id.tv_value, getResources().getColor(R.color.color_app_main_blue));
                    viewHolder.setText(R.id.tv_value, String.valueOf(model.assets));
                }
                viewHolder.setText(R.id.value_count, String.valueOf(model.personalAmount));
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_value_record_item;
            }
        });
        rvGetValueView.setAdapter(mGetValueAdapter);
    }

    //   获取资产记录
    private void loadGetRecord(int lastId, int date) {
        // lastId is 0 for a refresh and otherwise the id of the last record on screen, chosen by
        // onRefresh or onLoadMore; the same value later decides which spinner stops and whether
        // rows are replaced.
        HttpManager.getInstance().userAssetsList(mDestroyProvider, lastId, 20, 1, date, new OnHttpFailCallBack<BaseData<List<UserAssetsList>>>() {
            @Override
            public void onSuccess(BaseData<List<UserAssetsList>> model, int msgId) {
                // The spinner is stopped before the payload is read, so a null or empty page still
                // ends the gesture.
                finishRefreshOrLoadMore(lastId);
                List<UserAssetsList> records = model.payload;
                // A refresh discards old rows while a load-more keeps them, e.g. 20 shown rows
                // plus a page of 20 gives 40.
                if (lastId == 0) {
                    mGetValueList.clear();
                }
                if (records != null && records.size() > 0) {
                    mGetValueList.addAll(records);
                }
                mGetValueAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, int code) {
                finishRefreshOrLoadMore(lastId);
            }

            @Override
            public void onFail(HttpError e) {
                finishRefreshOrLoadMore(lastId);
            }
        });
    }

    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        srlLayout.setEnableRefresh(true);
        srlLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        // These are static fields, so the texts apply to every ClassicsHeader in the process, not
        // only this one.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.text_refresh_up_down);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.text_refresh_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.text_refresh_fail);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnRefreshLoadMoreListener(this);
    }

    private void finishRefreshOrLoadMore(int lastId) {
        if (lastId == 0) {
            srlLayout.finishRefresh();
        } else {
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no rows there is no last id to continue from, so the footer is closed at once
        // instead of staying in the loading state.
        if (mGetValueList.size() > 0) {
            loadGetRecord(mGetValueList.get(mGetValueList.size() - 1).id, mBeDate);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadGetRecord(0, mBeDate);
    }

    @Override
    public void onFiltrationParams(int beDate, boolean isAll) {
        // No request is made here; the emptied list lets onLoadData start a refresh that uses the
        // new value. If the adapter is not built yet, the NullPointerException is caught and
        // printed.
        this.mBeDate = beDate;
        try {
            mGetValueList.clear();
            mGetValueAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData() {
        // Does nothing before the views are bound or while rows are already shown, so loaded data
        // is not fetched again.
        if (srlLayout != null && mGetValueList.size() == 0) {
            srlLayout.autoRefresh();
        }
    }
}
