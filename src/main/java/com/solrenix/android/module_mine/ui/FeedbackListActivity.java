/*
 * Shows a vertical list of feedback entries fetched through HttpManager, and opens an entry's
 * detail page in WebBrowserActivity when it is tapped. initView builds the adapter over one list.
 * Each onStart refills that same list from the server and also calls readFeedbackMsgDot. Because
 * the reload happens in onStart, coming back from FeedbackActivity, which the title bar opens,
 * reloads the list.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.FeedbackListBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.adapter.FeedbackListAdapter;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity implements OnCommAdapterItemClickListener<FeedbackListBean.Payload> {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recycler)
    SwipeRecyclerView mRecycler;

    private FeedbackListAdapter adapter;
    /**
     * Created once in initView and passed to the adapter. requestFeedbackList refills this same
     * instance and then calls notifyDataSetChanged, so the instance must not be replaced.
     */
    private List<FeedbackListBean.Payload> feedbackList;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        feedbackList = new ArrayList<>();

        mRecycler.setLayoutManager(linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        adapter = new FeedbackListAdapter(feedbackList, this);
        mRecycler.setAdapter(adapter);

        initListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only the first, so the list is reloaded each time the screen
        // becomes visible again.
        requestFeedbackList();
        requestClearMessageDot();
    }

    private void initListener() {
        // 提交反馈信息
        titleView.setOnViewClickListener(() -> launcherActivity(FeedbackActivity.class));
    }

    // 获取反馈列表
    private void requestFeedbackList() {
        HttpManager.getInstance().feedbackList(new OnHttpCallBack<BaseData<FeedbackListBean>>(this) {
            @Override
            public void onSuccess(BaseData<FeedbackListBean> data, int seqId) {
                FeedbackListBean payload = data.payload;
                // A null payload leaves the current list and adapter untouched.
                if (payload != null) {
                    List<FeedbackListBean.Payload> payloadList = payload.payload;

                    // Clearing before addAll replaces the old entries instead of appending
                    // duplicates to them on each reload.
                    feedbackList.clear();
                    feedbackList.addAll(payloadList);
                    adapter.notifyDataSetChanged();

                    // Jumps to the newest, last item. With 5 entries it scrolls to position 4. The
                    // guard avoids scrollToPosition(-1) when the list is empty.
                    if (adapter.getItemCount() > 0)
                        mRecycler.scrollToPosition(adapter.getItemCount() - 1);
                }
            }

            @Override
            public void onFail(HttpError error) {
                // On failure the error message is shown and the previously loaded list stays on
                // screen.
                Toast.makeText(FeedbackListActivity.this, error.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 清除点阅读消息点
    private void requestClearMessageDot() {
        // Both callbacks are empty, so the outcome of this request has no effect on the screen.
        HttpManager.getInstance().readFeedbackMsgDot(new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData data, int seqId) {

            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    @Override
    public void onItemClick(int position, FeedbackListBean.Payload o, View view) {
        // The detail URL is derived from the entry id. An empty result means there is no page to
        // show, so the tap is ignored.
        String url = FeedbackListAdapter.parseFeedbackDetailsUrl(o.id);
        if (url.isEmpty()) return;

        launcherActivity(WebBrowserActivity.class, intent -> {
            intent.putExtra("type", 11);
            intent.putExtra(AppConstant.EXTRA_INTENT_URL, url);
        });
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
