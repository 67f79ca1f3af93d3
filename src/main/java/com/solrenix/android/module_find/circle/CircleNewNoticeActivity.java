/*
 * Shows the user's notices about feeds (comments, replies, likes) in a list that grows one server
 * page at a time when the user pulls up to load more. Pull-down refresh is off. On open, the
 * shared notice count in FindSystemMsgHelper is reset. The title's right action asks for
 * confirmation and then clears all notices on the server and in the list. currentPage, hasNextPage
 * and mNewNoticeList are shared by loadData, onLoadMore and the adapter. A load-more raises the
 * page first, a failure lowers it again, and a success replaces it with the server's value.
 * Tapping a row marks it read and opens its feed, or shows a tip if the feed is gone.
 */
package com.solrenix.android.module_find.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.bean.ImageBean;
import com.quaterio.lib_base.bean.VideoBean;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.system.ClearSystemMessage;
import com.quaterio.lib_network.bean.system.ReadSystemMessage;
import com.quaterio.lib_network.bean.system.SystemMessage;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleNewNoticeActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.mRvNewNoticeView)
    RecyclerView mRvNewNoticeView;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * One-based page to request next. It is overwritten by the server's current_page after each
     * successful load.
     */
    private int currentPage = 1;
    private CommonAdapter<SystemMessage.DataBean> mNewNoticeListAdapter;
    /**
     * Server flag for more pages; any value above 0 allows another load-more. The first page is
     * loaded no matter what this holds.
     */
    private int hasNextPage = 0;
    /**
     * Backs the adapter. Pages are appended and the list is emptied only after a successful
     * clear-all.
     */
    private List<SystemMessage.DataBean> mNewNoticeList = new ArrayList<>();
    /**
     * Built on first need and then reused for every tap on a deleted-feed row.
     */
    private  DialogView mDeleteView;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // initTitle itself also calls clearAllSize, initRefreshLayout and initNewNoticeView, so
        // each runs twice here. The adapter made in the second pass is the one left on the list.
        initTitle();
        clearAllSize();
        initRefreshLayout();
        initNewNoticeView();
        // The first page is requested last, after the adapter exists, because a successful load
        // notifies the adapter.
        loadData();
    }

    private void initTitle() {
        mTitleView.setTitle(getString(R.string.text_notice_title));
        mTitleView.setRightText(getString(R.string.text_notice_menu));
        // The right text only opens a confirm dialog; the server clear starts only from the
        // dialog's click handler.
        mTitleView.setOnViewClickListener(() -> {
           CommonDialog.initTipsDialog(this, getString(R.string.text_notice_ready_clear), new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   clearAllMessage();
               }
           });
        });
        clearAllSize();
        initRefreshLayout();
        initNewNoticeView();
    }

    private void initNewNoticeView() {
        mRvNewNoticeView.setLayoutManager(new LinearLayoutManager(this));
        mNewNoticeListAdapter = new CommonAdapter<>(mNewNoticeList, new CommonAdapter.OnBindDataListener<SystemMessage.DataBean>() {
            @Override
            public void onBindViewHolder(SystemMessage.DataBean model, CommonViewHolder holder, int viewType, int position) {
                // Becomes true only when the notice has no feed, which the click handler below
                // treats as a deleted feed.
                boolean isDelete = false;
                if(model.user != null){
                    if(!TextUtils.isEmpty(model.user.nickname)){
                        holder.setText(R.id.tv_notice_nickname, UserNameUtil.titleSub(model.user.nickname));
                    }
                    // The avatar is loaded as a 38 by 38 image with corner radius 6, and only when
                    // a user object is present.
                    GlideHelper.loadRoundUrl(CircleNewNoticeActivity.this, model.user.avatar, 6, 38, 38, (ImageView) holder.getView(R.id.iv_notice_photo));
                }
                // The time shown is the payload's created_at, formatted by TimeUtils for circle
                // lists.
                holder.setText(R.id.tv_notice_time, TimeUtils.getInstance().circleListTime(CircleNewNoticeActivity.this,model.payload.created_at));
                if(model.feed != null){
                    // The feed type picks the preview. Types 2 and 3 parse extend as images and
                    // show the first one. Types 4 and 5 parse it as videos and show the first
                    // cover. Any other type shows the feed text. For example, type 3 with two
                    // images in extend shows the first image's URL at 58 by 58 and hides the text.
                    switch (model.feed.type){
                        // image feeds
                        case 2:
                        case 3:
                            List<ImageBean> images = JsonUtils.parsingNetJsonForList(model.feed.extend.toString());
                            // With no images, the row falls back to showing the feed's text
                            // content instead of a thumbnail.
                            if(images.size() > 0){
                                GlideHelper.loadRoundUrl(CircleNewNoticeActivity.this, images.get(0).getUrl(), 6, 58, 58, (ImageView) holder.getView(R.id.iv_notice_img));
                                holder.setVisibility(R.id.tv_notice_text, View.GONE);
                                holder.setVisibility(R.id.iv_notice_img, View.VISIBLE);
                            }else{
                                holder.setVisibility(R.id.tv_notice_text, View.VISIBLE);
                                holder.setVisibility(R.id.iv_notice_img, View.GONE);
                                holder.setText(R.id.tv_notice_text, model.feed.content);
                            }
                            break;
                        // video feeds
                        case 4:
                        case 5:
                            List<VideoBean> videoBeans = JsonUtils.parsingJsonToVideoData(model.feed.extend.toString());
                            if(videoBeans.size() > 0){
                                GlideHelper.loadRoundUrl(CircleNewNoticeActivity.this, videoBeans.get(0).cover_image, 6, 58, 58, (ImageView) holder.getView(R.id.iv_notice_img));
                                holder.setVisibility(R.id.tv_notice_text, View.GONE);
                                holder.setVisibility(R.id.iv_notice_img, View.VISIBLE);
                            }
                            break;
                        default:
                            holder.setVisibility(R.id.tv_notice_text, View.VISIBLE);
                            holder.setVisibility(R.id.iv_notice_img, View.GONE);
                            holder.setText(R.id.tv_notice_text, model.feed.content);
                            break;
                    }
                }else{
                    holder.setVisibility(R.id.tv_notice_text, View.VISIBLE);
                    holder.setVisibility(R.id.iv_notice_img, View.GONE);
                    holder.setText(R.id.tv_notice_text, getString(R.string.text_notice_delete_feed_yes));
                    isDelete = true;
                }

                // Notice type 1 reads as a comment, 2 as a reply and 3 as a like; any other value
                // sets no text here.
                switch (model.type){
                    case 1:
                        holder.setText(R.id.tv_notice_type, getString(R.string.text_notice_commit_you));
                        break;
                    case 2:
                        holder.setText(R.id.tv_notice_type, getString(R.string.text_notice_reply_you));
                        break;
                    case 3:
                        holder.setText(R.id.tv_notice_type, getString(R.string.text_notice_like_you));
                        break;
                }

                // Copied into a final local so the click lambda can capture the value decided
                // above.
                final boolean isDeletedFeed = isDelete;
                holder.itemView.setOnClickListener(view -> {
                    if(isDeletedFeed){
                         initDeleteView();
                    }else{
                        // The read request is fire-and-forget; the feed screen opens with
                        // payload.feed_id without waiting for it.
                        tagRad(model.system_message_id);
                        CircleInfoActivity.launcherActivity(CircleNewNoticeActivity.this, model.payload.feed_id);
                    }

                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_new_notice_item;
            }
        });
        mRvNewNoticeView.setAdapter(mNewNoticeListAdapter);
    }


    /**
     * Marks one notice read on the server. Both callbacks are empty, so success and failure change
     * nothing on screen.
     */
    private void tagRad(int id){
        HttpManager.getInstance().readSystemMessage(id, new OnHttpCallBack<BaseData<ReadSystemMessage>>() {
            @Override
            public void onSuccess(BaseData<ReadSystemMessage> data, int code) {

            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    private void initDeleteView() {
        if(mDeleteView == null){
            mDeleteView = DialogManager.getInstance().initView(this,R.layout.dialog_http_error_layout);
            mDeleteView.setCancelable(true);
            ((TextView)mDeleteView.findViewById(R.id.tv_dialog_title)).setText(getString(R.string.text_circle_delete_notice_tips));
            TextView confirm = (TextView)mDeleteView.findViewById(R.id.tv_dialog_confirm);
            confirm.setTextColor(getResources().getColor(R.color.color_text_click));
            // The confirm button only hides the dialog; nothing else happens on tap.
            confirm.setOnClickListener(view -> DialogManager.getInstance().hide(mDeleteView));
        }
        DialogManager.getInstance().show(mDeleteView);
    }
    /**
     * 一键清除全部
     */
    private void clearAllMessage() {
        // On success, the local list and shared count are emptied to match the server. On failure,
        // only a toast is shown and the list stays.
        HttpManager.getInstance().clearSystemMessage(new OnHttpCallBack<BaseData<ClearSystemMessage>>() {
            @Override
            public void onSuccess(BaseData<ClearSystemMessage> data, int code) {
                mNewNoticeList.clear();
                mNewNoticeListAdapter.notifyDataSetChanged();
                clearAllSize();
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(CircleNewNoticeActivity.this, getString(R.string.text_common_clear_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets the data held by FindSystemMsgHelper. It runs on open and after a successful
     * clear-all.
     */
    private void clearAllSize() {
        L.i("clearAllSize");
        FindSystemMsgHelper.getInstance().clearData();
    }

    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        srlLayout.setEnableRefresh(false);
        // These labels are assigned on the ClassicsHeader class itself, so they affect every
        // ClassicsHeader, not just this screen's.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.text_refresh_ing);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.text_refresh_up_down);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.text_refresh_success);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.text_refresh_fail);
        cfFooter.setTextSizeTitle(12);
        // The activity is its own load-more listener, so pulling up at the list end calls
        // onLoadMore below.
        srlLayout.setOnLoadMoreListener(this);
    }

    private void loadData() {
        // The request uses currentPage as it stands when called, so onLoadMore must raise it
        // before calling.
        HttpManager.getInstance().systemMessage(currentPage, new OnHttpCallBack<BaseData<SystemMessage>>() {
            @Override
            public void onSuccess(BaseData<SystemMessage> data, int code) {
                // Any exception while applying the page is caught, and the footer is still stopped
                // so it does not keep spinning.
                try{
                    parsingRspBeanBaseData(data.payload);
                }catch (Exception e){
                    e.printStackTrace();
                    if(srlLayout != null){
                        srlLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onFail(HttpError e) {
                // A failed load-more returns the counter to the last page that was shown.
                if(currentPage > 1){
                    currentPage--;
                }
                if(srlLayout != null){
                    srlLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Takes the page number and next-page flag from the server and appends its items. For example,
     * a reply with current_page 2, has_next_page 1 and 20 items grows a 20-row list to 40, and the
     * next load-more asks for page 3.
     */
    private void parsingRspBeanBaseData(SystemMessage data) {

        currentPage = data.current_page;
        hasNextPage = data.has_next_page;
        mNewNoticeList.addAll(data.data);
        srlLayout.finishLoadMore();
        mNewNoticeListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_new_notice;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no next page, the footer is closed at once and no request is sent.
        if(hasNextPage > 0){
            currentPage++;
            loadData();
            L.i("加载更多");
        }else{
            srlLayout.finishLoadMore();
        }
    }
}
