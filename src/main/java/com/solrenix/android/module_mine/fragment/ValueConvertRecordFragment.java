/*
 * Shows asset records from the userAssetsList request in a list that refreshes on pull and loads
 * more on scroll, the same flow as the other record list but with 3 as the third request argument.
 * initView sets up the refresh layout, creates mData and the adapter, then starts a refresh.
 * Requests with id 0 replace mData and requests with the last row's id append to it; each outcome
 * ends its own spinner. refreshData and onLoadData start a refresh from outside, and
 * onFiltrationParams stores the mBeDate value that later requests use.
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
 * 兑换值
 *
 */
public class ValueConvertRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener, IValueRecordResult {
    private static final String TAG = "ValueConvertRecordFragment";

    @BindView(R.id.rv_convert_value_view)
    RecyclerView rvConvertValueView;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private CommonAdapter<UserAssetsList> mConvertValueAdapter;
    /**
     * Created in initData, so it stays null until initView has run.
     */
    private List<UserAssetsList> mData;
    /**
     * Holds Java's default 0 until onFiltrationParams sets it, and is sent as beDate on every
     * request.
     */
    private int mBeDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_value_convert_record;
    }

    @Override
    public void initView() {
        initRefreshLayout();
        initData();
        srlLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        srlLayout.setEnableRefresh(true);
        srlLayout.setRefreshHeader(new ClassicsHeader(requireContext()));
        // Assigning static fields changes the header texts for every ClassicsHeader in the
        // process.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.text_refresh_up_down);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.text_refresh_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.text_refresh_fail);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * id 0 means the call came from onRefresh; any other value means it came from onLoadMore.
     */
    private void finishRefreshOrLoadMore(int lastId) {
        if (lastId == 0) {
            srlLayout.finishRefresh();
        } else {
            srlLayout.finishLoadMore();
        }
    }

    private void initData() {
        mData = new ArrayList<>();
        rvConvertValueView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvConvertValueView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        mConvertValueAdapter = new CommonAdapter<UserAssetsList>(mData, new CommonAdapter.OnBindDataListener<UserAssetsList>() {
            @Override
            public void onBindViewHolder(UserAssetsList model, CommonViewHolder viewHolder, int position, int type) {
                viewHolder.setText(R.id.tv_title, model.typeName);
                viewHolder.setText(R.id.tv_time, model.behaviorAt);
                // A positive amount uses the confirm color and the text_task_list_value format; 0
                // or a negative amount uses blue and the plain number.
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
        rvConvertValueView.setAdapter(mConvertValueAdapter);
    }


    /**
     * The lock covers only sending the request; the callback methods belong to the anonymous class
     * and run without holding it.
     */
    private synchronized void loadConvertRecord(int id, int beDate) {
        HttpManager.getInstance().userAssetsList(mDestroyProvider, id, 20, 3, beDate, new OnHttpFailCallBack<BaseData<List<UserAssetsList>>>() {
            @Override
            public void onSuccess(BaseData<List<UserAssetsList>> model, int msgId) {
                // Ends the spinner first, so a page with a null or empty payload still finishes
                // the gesture.
                finishRefreshOrLoadMore(id);
                List<UserAssetsList> records = model.payload;
                // Only a refresh clears old rows; a load-more appends, e.g. 20 rows plus 15 new
                // ones gives 35.
                if (id == 0) {
                    mData.clear();
                }
                if (records != null && records.size() > 0) {
                    mData.addAll(records);
                }
                mConvertValueAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String message, int code) {
                // A failed request keeps the current rows and only stops the spinner, so the user
                // can try again.
                finishRefreshOrLoadMore(id);
            }

            @Override
            public void onFail(HttpError e) {
                finishRefreshOrLoadMore(id);
            }
        });
    }

    /**
     * Starts a refresh through the layout, which calls onRefresh; the null check skips calls made
     * while the views are not bound.
     */
    public void refreshData() {
        if (srlLayout != null) {
            srlLayout.autoRefresh();
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // An empty list has no last id to continue from, so the footer is closed immediately.
        if (mData.size() > 0) {
            loadConvertRecord(mData.get(mData.size() - 1).id, mBeDate);
        } else {
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadConvertRecord(0, mBeDate);
    }

    @Override
    public void onFiltrationParams(int beDate, boolean isAll) {
        // Makes no request itself; clearing mData lets onLoadData refresh with the new value. A
        // NullPointerException from mData or the adapter not yet existing is caught and printed.
        this.mBeDate = beDate;
        try {
            mData.clear();
            mConvertValueAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData() {
        // A refresh starts only when the layout is bound and no rows are shown yet.
        if (srlLayout != null && mData.size() == 0) {
            srlLayout.autoRefresh();
        }
    }
}
