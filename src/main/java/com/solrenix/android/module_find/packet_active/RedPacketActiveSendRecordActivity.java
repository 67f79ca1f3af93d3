/*
 * Shows a paged list of red packet send records, with pull-to-refresh and pull-up loading.
 * initView creates the list, wires the refresh layout and adapter in init, then starts an
 * automatic refresh that reaches onRefresh. onRefresh and onLoadMore set mCurrentPage and call
 * requestRedPacketSendRecord, whose callback reads that same page number to choose between
 * replacing and appending rows, and to pick which indicator to finish. The adapter holds the same
 * list object that the callback clears and fills, so each change is followed by
 * notifyDataSetChanged.
 */
package com.solrenix.android.module_find.packet_active;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.red.RedPacketActiveSendRecord;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包活动页面-发送记录
 */
public class RedPacketActiveSendRecordActivity extends BaseActivity {
    /**
     * Page size sent to the server, and also the test for the last page. A page with fewer rows
     * than this, say 7, ends loading; exactly 20 leaves more loading possible.
     */
    private final static int PAGE_LOAD_SIZE = 20;

    @BindView(R.id.rcvSendRecord)
    RecyclerView mRcvSendRecord;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    // 发送记录列表
    private List<RedPacketActiveSendRecord> mSendRecordList;
    /**
     * The adapter keeps a reference to mSendRecordList, so that list must exist before init runs
     * and must be changed in place, never replaced.
     */
    private CommonAdapter<RedPacketActiveSendRecord> mAdapter;
    // 当前加载页
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_active_send_record;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Created before init because the adapter built there is bound to this exact list.
        mSendRecordList = new ArrayList<>();

        init();

        // Shows the header and fires the refresh listener, so the first page loads through
        // onRefresh.
        refresh.autoRefresh();
    }

    private void init() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(true);
        // The next page loads only on a pull-up gesture, not automatically when the end of the
        // list is reached.
        refresh.setEnableAutoLoadMore(false);
        refresh.setOnRefreshListener(this::onRefresh);
        refresh.setOnLoadMoreListener(this::onLoadMore);

        mRcvSendRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRcvSendRecord.setHasFixedSize(true);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRcvSendRecord.getItemAnimator();
        if (itemAnimator != null) itemAnimator.setSupportsChangeAnimations(false);
        mAdapter = new CommonAdapter<>(mSendRecordList, new CommonAdapter.OnBindDataListener<RedPacketActiveSendRecord>() {
            @Override
            public void onBindViewHolder(RedPacketActiveSendRecord model, CommonViewHolder viewHolder, int position, int type) {
                ((TextView) viewHolder.getView(R.id.tvNickName)).setText(model.nickname);
                ((TextView) viewHolder.getView(R.id.tvQuantity)).setText(String.valueOf(model.assets));
                ((TextView) viewHolder.getView(R.id.tvSendTime)).setText(model.createTime);

                // Each flag is compared to 1. Any other value, 0 included, shows the "no" text in
                // the highlight colour, while 1 shows "yes" in the normal text colour.
                TextView tvIsNewUser = (TextView) viewHolder.getView(R.id.tvIsNewUser);
                TextView tvOpenStatus = (TextView) viewHolder.getView(R.id.tvOpenStatus);
                if (model.isNewUser == 1) {
                    tvIsNewUser.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_text));
                    tvIsNewUser.setText("是");
                } else {
                    tvIsNewUser.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_active_focus_on));
                    tvIsNewUser.setText("否");
                }

                // The open state follows the same rule: 1 shows "opened" in the normal colour, and
                // anything else shows "not opened" in the highlight colour.
                if (model.isOpen == 1) {
                    tvOpenStatus.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_text));
                    tvOpenStatus.setText("已开启");
                } else {
                    tvOpenStatus.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.color_active_focus_on));
                    tvOpenStatus.setText("未开启");
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_red_packet_active_send_record_item;
            }
        });
        mRcvSendRecord.setAdapter(mAdapter);
    }

    private void requestRedPacketSendRecord() {
        HttpManager.getInstance()
                .festivalPackSendLog(mDestroyProvider, mCurrentPage, PAGE_LOAD_SIZE, new OnHttpCallBack<BaseData<List<RedPacketActiveSendRecord>>>() {
                    @Override
                    public void onSuccess(BaseData<List<RedPacketActiveSendRecord>> result, int code) {
                        // The payload may be null; both branches below treat null the same as an
                        // empty page.
                        List<RedPacketActiveSendRecord> list = result.payload;
                        // Page 1 means a refresh, so the rows are replaced and the refresh header
                        // is finished. Any later page is a load-more, so its rows are appended.
                        if (mCurrentPage == 1) {
                            refresh.finishRefresh();

                            // A null or empty first page ends paging, clears the list and shows a
                            // toast.
                            if (list == null || list.size() == 0) {
                                refresh.finishRefreshWithNoMoreData();
                                refresh.setEnableLoadMore(false);
                                mSendRecordList.clear();
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(RedPacketActiveSendRecordActivity.this, "暂无记录", Toast.LENGTH_SHORT).show();
                            } else {
                                // A short first page, for example 12 rows against a page size of
                                // 20, is still shown, but load-more is turned off since no second
                                // page can follow.
                                if (list.size() < PAGE_LOAD_SIZE) {
                                    refresh.finishRefreshWithNoMoreData();
                                    refresh.setEnableLoadMore(false);
                                }

                                mSendRecordList.clear();
                                mSendRecordList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page leaves the shown rows unchanged and only stops
                            // further loading.
                            refresh.finishLoadMore();

                            if (list == null || list.size() == 0) {
                                refresh.finishRefreshWithNoMoreData();
                                refresh.setEnableLoadMore(false);
                            } else {
                                if (list.size() < PAGE_LOAD_SIZE) {
                                    refresh.finishRefreshWithNoMoreData();
                                    refresh.setEnableLoadMore(false);
                                }

                                mSendRecordList.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {
                        // On failure the indicator is finished and a toast is shown; the list is
                        // left as it is and a raised page number is taken back.
                        if (mCurrentPage == 1) {
                            // Passing false ends the header or footer animation in its failed
                            // state rather than its success state.
                            refresh.finishRefresh(false);
                        } else {
                            refresh.finishLoadMore(false);
                            // This undoes the increment made in onLoadMore. If the request for
                            // page 3 fails, the page drops back to 2, so the next pull asks for
                            // page 3 again.
                            mCurrentPage--;
                        }
                        Toast.makeText(RedPacketActiveSendRecordActivity.this, getString(R.string.text_request_failed_reload), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Resets to the first page and clears the no-more-data state and disabled load-more that a
     * short page may have left, so paging works again after a refresh.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        refresh.setEnableLoadMore(true);
        refresh.setNoMoreData(false);
        requestRedPacketSendRecord();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent; onFail lowers it again if the request
        // fails.
        mCurrentPage++;
        requestRedPacketSendRecord();
    }
}
