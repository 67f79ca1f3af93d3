/*
 * Fills feedback list rows and builds the web address of a feedback detail page. Each row shows
 * its times and content. When resultState is empty or "0", the row shows a fixed not-replied title
 * and text and hides the details link. Otherwise it shows the reply and a details link that
 * reports the row to the listener. parseFeedbackDetailsUrl joins a stored base address with the
 * stored client id, token and the given id.
 */
package com.solrenix.android.module_mine.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.mine.FeedbackListBean;
import com.solrenix.android.R;

import java.util.List;

/**
 * description：反馈列表Adapter
 */
public class FeedbackListAdapter extends CommonAdapter<FeedbackListBean.Payload> {

    /**
     * listener may be null; the details link then does nothing when tapped.
     */
    public FeedbackListAdapter(List<FeedbackListBean.Payload> dataList, OnCommAdapterItemClickListener<FeedbackListBean.Payload> listener) {
        super(dataList, new OnBindDataListener<FeedbackListBean.Payload>() {
            @Override
            public void onBindViewHolder(FeedbackListBean.Payload model, CommonViewHolder viewHolder, int type, int position) {
                TextView tvIssueTime = viewHolder.getView(R.id.tvIssueTime);
                // updatedAt goes into tvIssueTime, while submitTime is formatted into
                // tvFeedbackTime through a string resource.
                tvIssueTime.setText(model.updatedAt);
                TextView tvFeedbackTime = viewHolder.getView(R.id.tvFeedbackTime);
                tvFeedbackTime.setText(viewHolder.itemView.getContext().getResources().getString(R.string.text_mine_feedback_issue_time, model.submitTime));
                TextView tvFeedbackContent = viewHolder.getView(R.id.tvFeedbackContent);
                tvFeedbackContent.setText(model.content);
                TextView tvReplyTitle = viewHolder.getView(R.id.tvReplyTitle);
                TextView tvReplyContent = viewHolder.getView(R.id.tvReplyContent);
                TextView tvCheckDetails = viewHolder.getView(R.id.tvCheckDetails);
                // A null, empty or "0" state counts as not replied; any other value, for example
                // "1", takes the replied branch.
                if (TextUtils.isEmpty(model.resultState) || "0".equals(model.resultState)) {
                    tvCheckDetails.setVisibility(View.GONE);
                    // Gravity, text and visibility are set in both branches because a recycled row
                    // may keep the other branch's settings.
                    tvReplyTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                    tvReplyTitle.setText(viewHolder.itemView.getContext().getResources().getString(R.string.text_mine_feedback_not_replay));
                    tvReplyContent.setText(viewHolder.itemView.getContext().getResources().getString(R.string.text_mine_feedback_not_replay_content));
                } else {
                    tvCheckDetails.setVisibility(View.VISIBLE);
                    tvReplyTitle.setGravity(Gravity.START);
                    tvReplyTitle.setText(viewHolder.itemView.getContext().getResources().getString(R.string.text_mine_feedback_service_replay));
                    tvReplyContent.setText(model.replyContent);
                    // position and model are captured at bind time, so the listener receives the
                    // values of the last bind of this row.
                    tvCheckDetails.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(position, model, viewHolder.itemView);
                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_feedback_list_item;
            }
        });
    }

    /**
     * 反馈详情
     * {webUrl}#/pages/index/index?ImClientId={clientId}&ImToken={token}&Id={id}
     */
    public static String parseFeedbackDetailsUrl(String id) {
        // A missing base address returns an empty string instead of a partial address, so callers
        // can test for that.
        String baseUrl = SPUtils.getInstance().getString("sp_user_feedback_details", "");
        if (baseUrl.isEmpty()) {
            return "";
        }
        // With base "B" and id "7" the result is
        // "B#/pages/index/index?ImClientId=<client>&ImToken=<token>&Id=7", with the stored values
        // inserted as they are.
        return baseUrl + "#/pages/index/index?" +
                "ImClientId=" + SPUtils.getInstance().getString("sp_client_id") +
                "&ImToken=" + SPUtils.getInstance().getString("sp_token") +
                "&Id=" + id;
    }
}
