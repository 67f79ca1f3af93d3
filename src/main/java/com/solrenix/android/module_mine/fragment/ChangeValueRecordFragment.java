/*
 * Shows a paged list of user asset records in a pull-to-refresh list and, when the first page is
 * empty, may show a prompt to bind TMG instead. initView sets up the refresh control and adapter,
 * then auto-refreshes, which reaches onRefresh and loads the first page. onLoadMore asks for the
 * next page using the id of the last loaded record as a cursor. Both paths change
 * mConversionValueList in place and then call notifyDataSetChanged on the adapter built from it.
 * The filter from onFiltrationParams is kept in mBeDate and sent with later requests, while bind
 * results arrive through onActivityResult and the BINDER_TIME event.
 */
package com.solrenix.android.module_mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.manager.AppManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.TaiBind;
import com.quaterio.lib_network.bean.mine.UserAssetsList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.inter.IValueRecordResult;
import com.solrenix.android.module_mine.ui.MyValueActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 成长值记录fragment
 */
public class ChangeValueRecordFragment extends BaseFragment implements OnRefreshLoadMoreListener,
        IValueRecordResult {
    private final static String TAG = ChangeValueRecordFragment.class.getSimpleName();

    @BindView(R.id.rv_change_value_view)
    RecyclerView rvChangeValueView;

    @BindView(R.id.tv_bind_tmg)
    TextView tvBindTmg;
    @BindView(R.id.ll_bind_tmg)
    LinearLayout llBindTmg;

    @BindView(R.id.tv_open_tmg)
    TextView tvOpenTmg;
    @BindView(R.id.ll_open_tmg)
    LinearLayout llOpenTmg;

    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * Refreshes replace the contents of this list and load-more appends to it; onLoadData treats
     * an empty list as the signal to refresh.
     */
    private List<UserAssetsList> mConversionValueList = new ArrayList<>();
    private CommonAdapter<UserAssetsList> mChangeValueAdapter;
    /**
     * Date filter sent with every request; it is 0 until onFiltrationParams sets it.
     */
    private int mBeDate;

    /**
     * Order matters: the refresh listener and the adapter must exist before autoRefresh, because
     * the refresh callback loads records into the list the adapter was built with.
     */
    @Override
    public void initView() {
        initRefreshLayout();
        initData();
        srlLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * desc: 初始化数据
     **/
    private void initData() {
        rvChangeValueView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvChangeValueView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        mChangeValueAdapter = new CommonAdapter<>(mConversionValueList,
                new CommonAdapter.OnBindDataListener<UserAssetsList>() {
                    @Override
                    public void onBindViewHolder(UserAssetsList taskList, CommonViewHolder holder, int position, int type) {
                        holder.setText(R.id.tv_title, taskList.typeName);
                        holder.setText(R.id.tv_time, taskList.behaviorAt);
                        // Positive amounts use the confirm colour and the formatted
                        // text_task_list_value string, e.g. 5 is passed into that resource. Zero
                        // or negative amounts use the main blue and the bare number, e.g. -3 shows
                        // as "-3" and 0 as "0".
                        if (taskList.assets > 0) {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.color_dialog_confirm_color));
                            holder.setText(R.id.tv_value, getString(R.string.text_task_list_value,
                                    taskList.assets));
                        } else {
                            holder.setTextColor(R.id.tv_value, getResources().getColor(R.color.color_app_main_blue));
                            holder.setText(R.id.tv_value, String.valueOf(taskList.assets));
                        }
                    }

                    @Override
                    public int getLayoutId(int type) {
                        return R.layout.layout_value_record_item;
                    }
                });
        rvChangeValueView.setAdapter(mChangeValueAdapter);
    }

    /***
     * desc: 获取成长值记录
     **/
    private void loadExchangeRecord(int id, int beDate) {
        // An id of 0 asks for the first page; any other id is the last loaded record's id, used as
        // the cursor. 20 and 2 are passed as given, and beDate carries the current filter.
        HttpManager.getInstance().userAssetsList(mDestroyProvider, id, 20, 2, beDate, new OnHttpFailCallBack<BaseData<List<UserAssetsList>>>() {
            @Override
            public void onSuccess(BaseData<List<UserAssetsList>> data, int code) {
                // Stops the header or footer spinner that matches this request before any list
                // work.
                finishRefreshOrLoadMore(id);
                List<UserAssetsList> conversionValueList = data.payload;
                // A first-page result replaces the list, so a refresh never leaves earlier rows
                // behind.
                if (id == 0) {
                    mConversionValueList.clear();
                    if (conversionValueList != null && conversionValueList.size() > 0) {
                        mConversionValueList.addAll(conversionValueList);
                        rvChangeValueView.setVisibility(View.VISIBLE);
                        llBindTmg.setVisibility(View.GONE);
                    } else {
                        // Empty first page: the list stays visible if MyValueActivity.isBindTms is
                        // set, otherwise the bind prompt replaces it; the open prompt is hidden in
                        // both cases.
                        try {
                            if (MyValueActivity.isBindTms) {
                                rvChangeValueView.setVisibility(View.VISIBLE);
                                llBindTmg.setVisibility(View.GONE);
                            } else {
                                rvChangeValueView.setVisibility(View.GONE);
                                llBindTmg.setVisibility(View.VISIBLE);
                            }
                            llOpenTmg.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    mChangeValueAdapter.notifyDataSetChanged();
                } else {
                    // A later page only appends; a null or empty page leaves the list and the
                    // adapter unchanged.
                    if (conversionValueList != null && conversionValueList.size() > 0) {
                        mConversionValueList.addAll(conversionValueList);
                        mChangeValueAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // Errors and failures only stop the spinner; the list keeps whatever it already
                // had.
                finishRefreshOrLoadMore(id);
            }

            @Override
            public void onFail(HttpError httpError) {
                finishRefreshOrLoadMore(id);

            }
        });
    }

    /***
     * desc: 绑定或打开TMG
     **/
    @OnClick({R.id.tv_bind_tmg, R.id.tv_open_tmg})
    void OnClickView(View view) {
        // The bind button opens the in-app browser with 4. The open button launches TMG when it is
        // installed, or opens its link otherwise, and does nothing while the fragment has no
        // activity.
        switch (view.getId()) {
            case R.id.tv_bind_tmg:
                WebBrowserActivity.launcherActivity(this, 4);
                break;

            case R.id.tv_open_tmg:
                if (getActivity() != null) {
                    if (AppManager.isTmgInstall(getActivity())) {
                        AppManager.openTmgApp(getActivity());
                    } else {
                        AppManager.openTmgLink(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the login request code with non-null data is handled; the
        // returned code is then sent to taiBind.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE) {
                if (data != null) {
                    String code = data.getStringExtra(AppConstant.EXTRA_CODE_EXT_KEY);
                    L.i(TAG, "code:" + code);
                    HttpManager.getInstance().taiBind(code, new OnHttpCallBack<BaseData<TaiBind>>() {
                        @Override
                        public void onSuccess(BaseData<TaiBind> data, int code) {
                            // After a successful bind the list shows and both prompts hide.
                            // BINDER_TIME is also posted, so any other subscriber can update the
                            // same way.
                            rvChangeValueView.setVisibility(View.VISIBLE);
                            llBindTmg.setVisibility(View.GONE);
                            llOpenTmg.setVisibility(View.GONE);
                            EventManager.post(AppConstant.BINDER_TIME);
                        }

                        @Override
                        public void onFail(HttpError httpError) {
                            // On failure the server message is shown in a dialog whose button only
                            // closes it.
                            PublicAlertDialog.showDialog(getActivity(), httpError.msg, "", "确定", true, null, (dialog, which) -> dialog.cancel());

                        }
                    });
                }
            }
        }
    }

    /**
     * Runs on the main thread for each posted Message; only BINDER_TIME changes the views, and it
     * makes the same changes as the local bind-success path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        int what = message.what;
        if (what == AppConstant.BINDER_TIME) {
            rvChangeValueView.setVisibility(View.VISIBLE);
            llBindTmg.setVisibility(View.GONE);
            llOpenTmg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_value_record;
    }

    /**
     * desc: 初始化刷新控件
     **/
    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        srlLayout.setEnableRefresh(true);
        ClassicsHeader refreshHeader = new ClassicsHeader(requireContext());
        srlLayout.setRefreshHeader(refreshHeader);
        // These labels are static fields, so the values are shared by every ClassicsHeader in the
        // process rather than set on refreshHeader alone.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.text_refresh_up_down);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.text_refresh_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.text_refresh_fail);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * desc: 结束刷新或者加载
     **/
    private void finishRefreshOrLoadMore(int index) {
        // index is the same id that was passed to loadExchangeRecord: 0 ends a refresh, and any
        // other value ends a load-more.
        if (index == 0) {
            srlLayout.finishRefresh();
        } else {
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no rows there is no last id to page from, so the footer is closed without sending a
        // request.
        if (mConversionValueList.size() > 0) {
            UserAssetsList lastBean = mConversionValueList.get(mConversionValueList.size() - 1);
            loadExchangeRecord(lastBean.id, mBeDate);
        } else {
            srlLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from id 0 with the current filter.
        loadExchangeRecord(0, mBeDate);
    }

    @Override
    public void onFiltrationParams(int beDate, boolean isRefresh) {
        // Stores the new filter and empties the list without loading anything; the next onLoadData
        // then sees the empty list and refreshes. If this runs before initData has created the
        // adapter, the list is still cleared, and the NullPointerException from the notify call is
        // caught and printed.
        mBeDate = beDate;
        try {
            mConversionValueList.clear();
            mChangeValueAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadData() {
        // Loads only when the view is bound and nothing has been loaded yet, so coming back to a
        // filled list keeps its rows.
        if (srlLayout != null && mConversionValueList.size() == 0) {
            srlLayout.autoRefresh();
        }
    }
}
