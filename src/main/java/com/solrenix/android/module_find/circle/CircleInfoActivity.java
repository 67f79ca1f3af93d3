/*
 * Shows one feed post with its likes and comments, loaded page by page from the server for the
 * feed id passed in the launch intent. initView reads the id, sets up the title, the refresh
 * layout and the reply input, then calls loadFeed. The first successful pull goes to initList,
 * which inflates one of five header layouts by post type, builds the adapter and calls resetData;
 * later pulls go to resetData alone, and load-more appends comments. Like, reply and delete
 * actions call HttpManager, update the counters and list in place, and post MessageEvents carrying
 * the change. The reply target and the unsent draft live in static fields shared by showInput,
 * hideInput, onClickView and feedReply, so a draft is restored when the input is reopened on the
 * same target.
 */
package com.solrenix.android.module_find.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.bean.VideoBean;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.event.bean.CommentsBean;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_media.utils.ImageUtils;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.circle.DeleteFeed;
import com.quaterio.lib_network.bean.find.circle.DeleteFeedReply;
import com.quaterio.lib_network.bean.find.circle.DetailFeed;
import com.quaterio.lib_network.bean.find.circle.DisfavourFeed;
import com.quaterio.lib_network.bean.find.circle.FavourFeed;
import com.quaterio.lib_network.bean.find.circle.FeedReply;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.chat_input.ChatUiHelper;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.circle.adapter.CircleInfoAdapter;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.circle.helper.LikeInfoHelper;
import com.solrenix.android.module_find.circle.view.NineImageView;
import com.solrenix.android.module_find.common.PreviewMapActivity;
import com.solrenix.android.module_find.common.PreviewVideoActivity;
import com.solrenix.android.view.expand_textview.ExpandableTextView;
import com.solrenix.android.view.expand_textview.LinkType;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopCircleClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈详情页面
 */
public class CircleInfoActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.ch_header)
    ClassicsHeader chHeader;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.mCircleInfoView)
    SwipeRecyclerView mCircleInfoView;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.input)
    SendDeleteEventEditText input;
    @BindView(R.id.emoji_input)
    ImageView emoJiInput;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Bottom reply bar, looked up in initTitle; showInput makes it visible and hideInput hides it.
     */
    private View include_bottom;
    /**
     * Static, so it is shared by every instance of this page and outlives it. It holds the target
     * of the reply being written and is set by the adapter's feedReply callback or by a tap on the
     * reply count before showInput runs. showInput, hideInput and feedReply then read it, and a
     * position of -2 marks a reply to the post itself.
     */
    private static ReplyLocalBean REPLY_LOCAL_BEAN;
    /**
     * Draft text saved by hideInput and handed back by showInput only when the input reopens on
     * the same target.
     */
    private static String LAST_INPUT_TEXT;
    /**
     * Position of the target the draft belongs to, with -1 meaning no draft. Example: typing "hi"
     * on the comment at position 3 and then touching the list stores 3 and "hi"; reopening on
     * position 3 restores "hi", while any other position starts empty.
     */
    private static int LAST_CLICK = -1;
    private ChatUiHelper chatUiHelper;
    /**
     * Read from the intent in initView. It is -1 when the extra is missing, and then nothing is
     * loaded.
     */
    private int feedId;
    /**
     * Page number sent with every load. onRefresh resets it to 1, onLoadMore adds 1 before asking,
     * and a failed load-more takes it back.
     */
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter and changed only by this page. Each change made once the
     * adapter exists is followed by the matching notify call.
     */
    private List<DetailFeed.CommentsBean> mCommentsList = new ArrayList<>();
    private CircleInfoAdapter mCircleInfoAdapter;
    /**
     * Set only for post types 4 and 5, and null for the others, which is why onDestroy checks it.
     */
    private IjkVideoLayout videoView;
    /**
     * tvTime, ivUserHead, tvLikeSize and tvReplySize are found in the header by initList. They
     * stay null until the first load succeeds, and resetData writes into them.
     */
    private TextView tvTime;
    private ImageView ivUserHead;
    private TextView tvLikeSize;
    private TextView tvReplySize;
    /**
     * isLike, likeSize and replySize start from the server values and move by one on each
     * successful action, so the header never needs a reload.
     */
    private boolean isLike = false;
    private int likeSize = 0;
    /**
     * True while a like or unlike request is in flight. onClickView ignores like taps until a
     * callback clears it again.
     */
    private boolean isLikeIng = false;
    private int replySize = 0;
    /**
     * Created in initList with the header's like list, then filled by resetData and changed by
     * likeFeed and unLikeFeed.
     */
    private LikeInfoHelper mLikeInfoHelper;
    /**
     * Copy popup shown on a long press of the post text and hidden whenever the list's scroll
     * state changes.
     */
    PopWindowManager mPopCopy;
    /**
     * Author of the post, set by resetData. A tap on the reply count does nothing until it is set.
     */
    public DetailFeed.UserBean currentUser;
    /**
     * Reported by the adapter's scrollChange callback. The list's touch listener returns it, so
     * touches are consumed while it is true.
     */
    private boolean isScrollIng = false;
    /**
     * Like section of the header, hidden by updateLikeLayout whenever likeSize is 0.
     */
    private LinearLayout ll_like_layout;

    /**
     * Starts this page for one post. The id travels as the "feedId" int extra that initView reads
     * back.
     */
    public static void launcherActivity(Context context, int feedId) {
        Intent intent = new Intent(context, CircleInfoActivity.class);
        intent.putExtra("feedId", feedId);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is paused here so playback stops. The layout frees its players when it is
        // detached from the destroyed page.
        if (videoView != null) {
            videoView.pause();
            videoView.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The default of -1 stands for a missing extra, in which case the page stays empty.
        feedId = getIntent().getIntExtra("feedId", -1);
        initTitle();
        initRefreshLayout();
        initInputKeyBoard();
        // Orientation 0 with isFirst true sends the first result to initList, which builds the
        // header and adapter.
        if (feedId != -1) loadFeed(0, true);
    }

    private void initTitle() {
        mTitleView.setTitle(getString(R.string.text_circle_info_title));
        include_bottom = findViewById(R.id.include_bottom);
        mPopCopy = new PopWindowManager(this);
    }

    /**
     * The page registers itself as both listeners, so a pull reaches onRefresh and a push from the
     * bottom reaches onLoadMore.
     */
    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);// 启用加载
        chHeader.setEnableLastTime(false);
        chHeader.setPrimaryColor(getResources().getColor(R.color.color_refresh_bg));
        chHeader.setAccentColor(Color.WHITE);
        chHeader.setTextSizeTitle(12);
        srlLayout.setHeaderHeight(96);
        chHeader.setFinishDuration(0);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnRefreshListener(this);
        srlLayout.setOnLoadMoreListener(this);
    }

    /**
     * 初始化输入
     */
    private void initInputKeyBoard() {
        input.clearFocus();
        // The helper is built once here; showInput and hideInput later use it to show and hide the
        // soft keyboard and the bottom panel.
        chatUiHelper = ChatUiHelper.with(this)
                .bindContentLayout(llRootView)
                .bindToSendButton(send)
                .bindEditText(input)
                .bindBottomLayout(content)
                .bindToAddButton(picture)
                .bindToEmojiButton(emoJiInput)
                .hideMoreView(true);
        // Any touch on the list closes the reply input and resets the emoji button icon. The
        // return value consumes the touch only while the adapter reports scrolling.
        mCircleInfoView.setOnTouchListener((v, event) -> {
            hideInput();
            emoJiInput.setImageResource(R.drawable.img_emoji_input);
            return isScrollIng;
        });
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {
                //软键盘收起时清焦点
                input.clearFocus();
            }
        });
    }

    /**
     * 加载Feed
     *
     * @param orientation 0:下拉，1:上拉
     * @param isFirst     是否第一次
     */
    private void loadFeed(int orientation, boolean isFirst) {
        // Orientation 0 is sent as 0 and 1 as 2, and currentPage is sent as it stands. A pull
        // therefore sends page 1 set by onRefresh, or the initial value on the first load.
        HttpManager.getInstance().detailFeed(mDestroyProvider, feedId, orientation == 0 ? 0 : 2, currentPage, new OnHttpCallBack<BaseData<DetailFeed>>(this) {
            @Override
            public void onSuccess(BaseData<DetailFeed> detailFeedBaseData, int successCode) {
                // The first load that succeeds builds the header and adapter through initList.
                // Later pulls only refresh the values already shown. Load-more appends comments
                // and leaves the header alone.
                if (orientation == 0) {
                    srlLayout.finishRefresh();
                    if (isFirst || mCircleInfoAdapter == null) {
                        initList(detailFeedBaseData.payload);
                    } else {
                        resetData(detailFeedBaseData.payload);
                    }
                } else {
                    srlLayout.finishLoadMore();
                    // A null or empty page adds nothing; only the footer's loading state is
                    // finished.
                    if (detailFeedBaseData.payload.comments != null && detailFeedBaseData.payload.comments.size() > 0) {
                        mCommentsList.addAll(detailFeedBaseData.payload.comments);
                        // The range starts at the old size. Example: with 20 comments shown and 10
                        // arriving, the list grows to 30 and the insert covers 20 to 29.
                        mCircleInfoAdapter.notifyItemRangeInserted(mCommentsList.size() - detailFeedBaseData.payload.comments.size(), detailFeedBaseData.payload.comments.size());
                    }
                }

            }

            @Override
            public void onFail(HttpError errMsg) {
                // The page that failed is asked for again by the next load-more.
                if (orientation == 0) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMore();
                    currentPage -= 1;
                }
            }
        });
    }


    /**
     * 重置数据
     *
     * @param detailFeed 消息
     */
    private void resetData(DetailFeed detailFeed) {
        // Relies on the header views bound by initList and on the adapter already existing. It is
        // called by initList after building them, and by loadFeed only once the adapter is there.
        currentUser = detailFeed.user;
        srlLayout.finishRefresh();
        GlideHelper.loadRoundUrl(this, detailFeed.user.avatar, 6, 38, 38, ivUserHead);
        String time = TimeUtils.getInstance().circleListTime(this, detailFeed.created_at);
        tvTime.setText(time);
        // The like and reply counters are overwritten with the server counts, dropping any local
        // increments made since the last load.
        likeSize = detailFeed.favour_count;
        tvLikeSize.setText(String.valueOf(likeSize));
        updateLikeLayout();
        replySize = detailFeed.comment_count;
        tvReplySize.setText(String.valueOf(replySize));
        mLikeInfoHelper.updateList(detailFeed.favours);
        // The comments are replaced, not merged, so after a pull only the page returned is shown.
        // This matches onRefresh resetting currentPage to 1.
        if (mCommentsList.size() > 0) mCommentsList.clear();
        mCommentsList.addAll(detailFeed.comments);
        mCircleInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化列表
     *
     * @param detailFeed 详情实体
     */
    private void initList(DetailFeed detailFeed) {
        mCircleInfoView.setLayoutManager(new LinearLayoutManager(this));
        L.i("当前的类型：" + detailFeed.type);
        View headView = null;
        // The type picks the header: 1 is text, 2 images with text, 3 images only, 4 video only
        // and 5 video with text. Any other type gets no header, and the header fields stay unset.
        switch (detailFeed.type) {
            case 1:
                headView = View.inflate(this, R.layout.layout_info_item_text, null);
                fixTextContent(headView, detailFeed);
                break;
            case 2:
            case 3:
                if (detailFeed.type == 2) {
                    headView = View.inflate(this, R.layout.layout_info_item_img_text, null);
                    fixTextContent(headView, detailFeed);
                } else {
                    headView = View.inflate(this, R.layout.layout_info_item_img, null);
                }
                NineImageView rvImageList = headView.findViewById(R.id.rv_img_list);
                // extend is turned into a string and parsed as a JSON list for the image grid.
                rvImageList.setUrlList(JsonUtils.parsingNetJsonForList(detailFeed.extend.toString()));
                break;
            case 4:
            case 5:
                if (detailFeed.type == 4) {
                    headView = View.inflate(this, R.layout.layout_info_item_video, null);
                } else {
                    headView = View.inflate(this, R.layout.layout_info_item_video_text, null);
                    fixTextContent(headView, detailFeed);
                }
                videoView = headView.findViewById(R.id.video_view);
                videoView.initControl(false, true, true, null);
                // Only the first parsed video is used. An empty list skips sizing, the click
                // handler and playback.
                List<VideoBean> videoBeanList = JsonUtils.parsingJsonToVideoData(detailFeed.extend.toString());
                if (videoBeanList.size() > 0) {
                    VideoBean videoBean = videoBeanList.get(0);
                    videoView.setPath(videoBean.video_url);
                    // The cast expects the player's parent to be a LinearLayout, and sizing is
                    // skipped when the params are null.
                    LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                    if (videoLayoutParams != null) {
                        // A zero cover width or height means the server gave no usable size, so a
                        // thumbnail is read from the video and its size is used. Otherwise the
                        // server size is used at once. Both paths pass the size and
                        // AppConstant.maxHW to convertViewMaxHW, whose callback gets the width and
                        // height set on the player.
                        if (videoBean.cover_width == 0 || videoBean.cover_height == 0) {
                            // The thumbnail is read on a worker thread, because a remote video is
                            // fetched over the network for it.
                            ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Bitmap>() {
                                @Override
                                public Bitmap onThread() {
                                    return ImageUtils.obtainVideoThumbnail(videoBean.video_url, null, false, 0L);
                                }

                                @Override
                                public void onUIThread(Bitmap originalBitmap) {
                                    // A null thumbnail leaves the player at its layout size with
                                    // an empty cover.
                                    if (originalBitmap != null) {
                                        ConvertUtils.convertViewMaxHW(CircleInfoActivity.this, originalBitmap.getWidth(), originalBitmap.getHeight(), AppConstant.maxHW, (w, h) -> {
                                            videoLayoutParams.width = w;
                                            videoLayoutParams.height = h;
                                            videoView.setLayoutParams(videoLayoutParams);
                                        });
                                        // A server cover image wins over the thumbnail; the
                                        // thumbnail's size is still used for the load.
                                        if (!TextUtils.isEmpty(videoBean.cover_image)) {
                                            GlideHelper.loadUrlCard(BaseApp.getInstance(), videoBean.cover_image, originalBitmap.getWidth(), originalBitmap.getHeight(), videoView.getCover());
                                        } else {
                                            videoView.getCover().setImageBitmap(originalBitmap);
                                        }
                                    }
                                }
                            });
                        } else {
                            ConvertUtils.convertViewMaxHW(this, videoBean.cover_width, videoBean.cover_height, AppConstant.maxHW, (w, h) -> {
                                videoLayoutParams.width = w;
                                videoLayoutParams.height = h;
                                videoView.setLayoutParams(videoLayoutParams);
                            });
                            if (!TextUtils.isEmpty(videoBean.cover_image)) {
                                GlideHelper.loadUrlCard(BaseApp.getInstance(), videoBean.cover_image, videoBean.cover_width, videoBean.cover_height, videoView.getCover());
                            } else {
                                // The server sent a size but no cover image, so a thumbnail is
                                // pulled from the video, on a worker thread, to act as the cover.
                                ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Bitmap>() {
                                    @Override
                                    public Bitmap onThread() {
                                        return ImageUtils.obtainVideoThumbnail(videoBean.video_url, null, false, 0L);
                                    }

                                    @Override
                                    public void onUIThread(Bitmap originalBitmap) {
                                        videoView.getCover().setImageBitmap(originalBitmap);
                                    }
                                });
                            }
                        }
                    }

                    // A tap opens the full preview with the server's cover size, which is zero on
                    // the thumbnail path.
                    videoView.setOnClickListener(v -> PreviewVideoActivity.launcherActivity(this, videoBean.cover_width, videoBean.cover_height, videoBean.video_url, false));
                    videoView.setVisibility(View.VISIBLE);
                    // Playback starts as soon as the header is built, before it is added to the
                    // list.
                    videoView.start();
                }
                break;
            default:
                break;
        }
        if (headView != null) {
            // Kept in a field because resetData reloads the avatar into it on every pull.
            ivUserHead = headView.findViewById(R.id.iv_user_head);
            // 用户名
            TextView tvUserName = headView.findViewById(R.id.tv_user_name);
            tvUserName.setText(detailFeed.user.nickname);
            // 置顶标签
            ImageView ivTopIcon = headView.findViewById(R.id.iv_top_icon);
            ivTopIcon.setVisibility(View.GONE);
            // 时间
            tvTime = headView.findViewById(R.id.tv_time);

            TextView tvDelete = headView.findViewById(R.id.tv_delete);
            // Only the author sees the delete action, which asks for confirmation in a dialog
            // before deleteFeed runs.
            boolean isOwn = AppConstant.getUser().user_id.equals(detailFeed.user.user_id);
            tvDelete.setVisibility(isOwn ? View.VISIBLE : View.GONE);
            if (isOwn) {
                tvDelete.setOnClickListener(v -> {
                    CommonDialog.initConfirmDeleteView(CircleInfoActivity.this, v1 -> {
                        // 执行删除
                        deleteFeed();
                    });
                });
            }

            // 点赞数量
            tvLikeSize = headView.findViewById(R.id.tv_like_size);
            // favoured equal to 1 means the current user has liked the post. The icon picked here
            // is later swapped by likeFeed and unLikeFeed.
            isLike = detailFeed.favoured == 1;
            Drawable likeIcon = isLike ? getDrawableLeft(R.drawable.img_circle_item_like_p) : getDrawableLeft(R.drawable.img_circle_item_like);
            tvLikeSize.setCompoundDrawables(likeIcon, null, null, null);
            // The like and reply counts live in an inflated header that the annotations don't
            // bind, so both are routed to onClickView by method reference, and its switch tells
            // them apart by view id.
            tvLikeSize.setOnClickListener(this::onClickView);
            // 点赞信息
            ll_like_layout = headView.findViewById(R.id.ll_like_layout);
            // 回复信息
            tvReplySize = headView.findViewById(R.id.tv_reply_size);
            tvReplySize.setOnClickListener(this::onClickView);
            TextView tvLocation = headView.findViewById(R.id.tvLocation);
            // With both city and position the formatted string shows the two together; with only
            // one of them, that one is shown; with neither, the label is hidden.
            if (!TextUtils.isEmpty(detailFeed.position)) {
                tvLocation.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(detailFeed.city)) {
                    tvLocation.setText(getString(R.string.text_circle_info_location, detailFeed.city, detailFeed.position));
                } else {
                    tvLocation.setText(detailFeed.position);
                }
            } else if (!TextUtils.isEmpty(detailFeed.city)) {
                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(detailFeed.city);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
            // 点击地址位置
            if (tvLocation.getVisibility() == View.VISIBLE) {
                tvLocation.setOnClickListener(v -> PreviewMapActivity.launcherActivity(this, detailFeed.latitude, detailFeed.longitude, detailFeed.city, detailFeed.position, detailFeed.address));
            }
            SwipeRecyclerView mLikeView = headView.findViewById(R.id.mLikeView);
            // Created before resetData runs below, since resetData fills it with the post's likes.
            mLikeInfoHelper = new LikeInfoHelper(this, mLikeView);


            headView.findViewById(R.id.view_line).setVisibility(View.GONE);
            mCircleInfoView.addHeaderView(headView);
        }
        // The list is filled before the adapter exists. resetData below clears it and refills it
        // from the same payload, so it ends up holding one copy.
        mCommentsList.addAll(detailFeed.comments);
        mCircleInfoAdapter = new CircleInfoAdapter(this, mCommentsList, new CircleInfoAdapter.OnCircleInfoListener() {
            @Override
            public void clickReplyUserPhoto(String userId) {
                // 点击回复用户头像
                UserDetailsActivity.startActivity(CircleInfoActivity.this, userId);
            }

            @Override
            public void feedReply(ReplyLocalBean replyLocalBean) {
                // 评论内容
                REPLY_LOCAL_BEAN = replyLocalBean;
                showInput();
            }

            @Override
            public void deleteReply(int replyId, int position) {
                // 删除评论
                deleteCircleReply(replyId, position);
            }

            @Override
            public void clickLinkAddress(String link) {
                // 链接跳转
                CommonDialog.initTipsDialog(CircleInfoActivity.this, getString(R.string.text_circle_skip_link), view -> CommonUtils.intentLink(CircleInfoActivity.this, link));
            }

            @Override
            public void scrollChange(boolean change) {
                isScrollIng = change;
            }
        });
        // Called before setAdapter because it also fills the header counters and the like list.
        // Its notifyDataSetChanged reaches an adapter that is not attached yet.
        resetData(detailFeed);
        mCircleInfoView.setAdapter(mCircleInfoAdapter);
        mCircleInfoView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, closes the copy
                // popup.
                if (mPopCopy != null) mPopCopy.hide();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 统一修改内容
     *
     * @param headView
     * @param detailFeed
     */
    private void fixTextContent(View headView, DetailFeed detailFeed) {
        // Shared by the text-bearing types 1, 2 and 5. A link tap first shows a confirmation
        // dialog and only then opens the link.
        ExpandableTextView tvContent = headView.findViewById(R.id.tv_content);
        tvContent.setNeedSelf(true);
        tvContent.setNeedContract(true);
        tvContent.setNeedLink(false);
        tvContent.setContent(detailFeed.content);
        tvContent.setLinkClickListener((linkType, link, linkText) -> {
            if (linkType == LinkType.LINK_TYPE) {
                CommonDialog.initTipsDialog(CircleInfoActivity.this, getString(R.string.text_circle_skip_link), view -> CommonUtils.intentLink(CircleInfoActivity.this, link));
            }
        });
        tvContent.setOnLongClickListener(v -> {
            // A long press is ignored while BaseConstants.isListScroll is set. Returning false
            // leaves the event unconsumed.
            if (BaseConstants.isListScroll) return false;
            // The text stays highlighted while the popup is open, and dismiss() puts the
            // background back to transparent.
            tvContent.setBackgroundColor(getResources().getColor(R.color.color_line));
            mPopCopy.initReplyWindow(new OnPopCircleClickListener() {
                @Override
                public void copy() {
                    mPopCopy.hide();
                    ClipHelper.getInstance().copyText(CircleInfoActivity.this, tvContent.getText().toString());
                    Toast.makeText(CircleInfoActivity.this, getString(R.string.text_toast_copy_clip), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void delete() {

                }

                @Override
                public void dismiss() {
                    tvContent.setBackgroundColor(Color.TRANSPARENT);
                }
            });
            // The popup's delete entry is hidden, and its delete() callback here does nothing.
            mPopCopy.isShowDelete(false);
            mPopCopy.showUp(tvContent);
            return true;
        });
    }

    /**
     * Returns a drawable sized to its minimum width and height. setCompoundDrawables draws with
     * the drawable's current bounds, unlike setCompoundDrawablesWithIntrinsicBounds, so without
     * setBounds the icon would have no size.
     */
    private Drawable getDrawableLeft(int res) {
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 删除Feed
     */
    private void deleteFeed() {
        // On success it posts TYPE_CIRCLE_INFO_DELETE_FEED with the id and closes the page. On
        // failure it shows the server message and stays.
        HttpManager.getInstance().deleteFeed(feedId, new OnHttpCallBack<BaseData<DeleteFeed>>(this) {
            @Override
            public void onSuccess(BaseData<DeleteFeed> o, int successCode) {
                Toast.makeText(CircleInfoActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                EventManager.post(AppConstant.TYPE_CIRCLE_INFO_DELETE_FEED, feedId);
                finish();
            }

            @Override
            public void onFail(HttpError errMsg) {
                Toast.makeText(CircleInfoActivity.this, errMsg.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除朋友圈评论
     *
     * @param replyId  id
     * @param position 位置
     */
    private void deleteCircleReply(int replyId, int position) {
        // position comes from the adapter, and the same index is used both to remove from
        // mCommentsList and in notifyItemRemoved.
        L.i("准备删除：" + replyId + "位置:" + position);
        HttpManager.getInstance().deleteFeedReply(replyId, new OnHttpCallBack<BaseData<DeleteFeedReply>>(this) {
            @Override
            public void onSuccess(BaseData<DeleteFeedReply> o, int successCode) {
                Toast.makeText(CircleInfoActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                mCommentsList.remove(position);
                mCircleInfoAdapter.notifyItemRemoved(position);
                // 通知删除评论
                postRefreshDeleteReply(replyId);
            }

            @Override
            public void onFail(HttpError errMsg) {
                Toast.makeText(CircleInfoActivity.this, getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 matches resetData, which replaces the whole list. isFirst is false,
        // so the header is rebuilt only if it was never built.
        currentPage = 1;
        loadFeed(0, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so loadFeed asks for the next page. On failure
        // loadFeed rolls the counter back.
        currentPage += 1;
        loadFeed(1, false);
    }

    /**
     * 显示输入框
     */
    private void showInput() {
        // Both callers set REPLY_LOCAL_BEAN first. A reply to the post uses position -2, so its
        // draft never matches a comment's position.
        if (REPLY_LOCAL_BEAN.position == LAST_CLICK) {
            input.setText(LAST_INPUT_TEXT);
        } else {
            input.setText("");
        }
        include_bottom.setVisibility(View.VISIBLE);
        chatUiHelper.showSoftInput();
    }

    /**
     * 隐藏输入框
     */
    private void hideInput() {
        include_bottom.setVisibility(View.GONE);
        // The draft is saved only when the trimmed text is non-empty. Closing an empty input
        // therefore keeps any earlier draft, and a draft restored into the input is saved again on
        // close.
        String content = input.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            LAST_CLICK = REPLY_LOCAL_BEAN.position;
            LAST_INPUT_TEXT = content;
        }
        input.clearFocus();
        // Both the bottom panel and the soft keyboard are closed.
        chatUiHelper.hideBottomLayout(false);
        chatUiHelper.hideSoftInput();
    }

    @OnClick(R.id.send)
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.send:
                String content = input.getText().toString();
                // Blank input does nothing, and the input stays open.
                if (!StringUtils.isEmpty(content)) {
                    feedReply(content);
                    // The draft is cleared and the input emptied before hideInput runs, so
                    // hideInput finds nothing to save. If the send fails, feedReply's onFail puts
                    // the text back as the draft.
                    LAST_CLICK = -1;
                    LAST_INPUT_TEXT = "";
                    input.setText("");
                    hideInput();
                }
                break;
            case R.id.tv_like_size:
                if (!isLikeIng) {
                    if (isLike) {
                        unLikeFeed();
                    } else {
                        likeFeed();
                    }
                    // Set right after the request is issued; taps are ignored until a success or
                    // failure callback clears it.
                    isLikeIng = true;
                }
                break;
            case R.id.tv_reply_size:
                if (currentUser != null) {
                    // A reply to the post itself has parent_id 0, so feedReply attaches no
                    // reply_to. Position -2 keeps its draft apart from comment drafts.
                    REPLY_LOCAL_BEAN = new ReplyLocalBean();
                    REPLY_LOCAL_BEAN.feed_id = feedId;
                    REPLY_LOCAL_BEAN.parent_id = 0;
                    REPLY_LOCAL_BEAN.position = -2;
                    REPLY_LOCAL_BEAN.replyToName = currentUser.nickname;
                    REPLY_LOCAL_BEAN.replyToUserId = currentUser.user_id;
                    REPLY_LOCAL_BEAN.replyToAvatar = currentUser.avatar;
                    showInput();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点赞Feed
     */
    private void likeFeed() {
        // The "timeline" argument is passed as it is. On success the counter, icon, like list and
        // like section are updated, then status 1 is posted with the new count.
        HttpManager.getInstance().favourFeed(feedId, "timeline", new OnHttpCallBack<BaseData<FavourFeed>>(this) {
            @Override
            public void onSuccess(BaseData<FavourFeed> favourFeedBaseData, int successCode) {
                isLikeIng = false;
                isLike = true;
                likeSize++;
                tvLikeSize.setText(String.valueOf(likeSize));
                Drawable drawable = getDrawableLeft(R.drawable.img_circle_item_like_p);
                tvLikeSize.setCompoundDrawables(drawable, null, null, null);
                mLikeInfoHelper.addLike();
                updateLikeLayout();
                // 通知更新列表
                postRefreshLike(1);
            }

            @Override
            public void onFail(HttpError errMsg) {
                isLikeIng = false;
            }
        });
    }

    /**
     * 取消点赞Feed
     */
    private void unLikeFeed() {
        // Mirrors likeFeed: on success the counter drops by one, the plain icon returns, the
        // current user leaves the like list, and status 0 is posted.
        HttpManager.getInstance().disfavourFeed(feedId, new OnHttpCallBack<BaseData<DisfavourFeed>>(this) {
            @Override
            public void onSuccess(BaseData<DisfavourFeed> disfavourFeedBaseData, int successCode) {
                isLikeIng = false;
                isLike = false;
                likeSize--;
                tvLikeSize.setText(String.valueOf(likeSize));
                Drawable drawable = getDrawableLeft(R.drawable.img_circle_item_like);
                tvLikeSize.setCompoundDrawables(drawable, null, null, null);
                mLikeInfoHelper.removeLike();
                updateLikeLayout();
                // 通知更新列表
                postRefreshLike(0);
            }

            @Override
            public void onFail(HttpError errMsg) {
                isLikeIng = false;
            }
        });
    }

    /**
     * 评论Feed
     *
     * @param content 评论内容
     */
    private void feedReply(final String content) {
        // The position is copied before the request so that onFail can restore the draft against
        // the target it was written for. This holds even if the static REPLY_LOCAL_BEAN has been
        // replaced by then.
        final int position = REPLY_LOCAL_BEAN.position;
        HttpManager.getInstance().feedReply(REPLY_LOCAL_BEAN.feed_id, REPLY_LOCAL_BEAN.parent_id, content, REPLY_LOCAL_BEAN.place, new OnHttpCallBack<BaseData<FeedReply>>(this) {
            @Override
            public void onSuccess(BaseData<FeedReply> feedReplyBaseData, int successCode) {
                replySize++;
                tvReplySize.setText(String.valueOf(replySize));

                // 执行资料填充
                DetailFeed.CommentsBean commentsBean = new DetailFeed.CommentsBean();
                commentsBean.content = content;
                commentsBean.feed_id = REPLY_LOCAL_BEAN.feed_id;
                commentsBean.reply_id = feedReplyBaseData.payload.reply_id;
                // The timestamp comes from the local clock at the time of the answer.
                commentsBean.created_at = TimeUtils.getInstance().getPushTime();
                DetailFeed.CommentsBean.UserBeanX userBean = new DetailFeed.CommentsBean.UserBeanX();
                userBean.user_id = AppConstant.getUser().user_id;
                userBean.avatar = AppConstant.getUser().avatar;
                userBean.nickname = AppConstant.getUser().nickname;
                commentsBean.user = userBean;
                // A non-zero parent_id means a reply to a comment, so the target user is shown as
                // reply_to.
                if (REPLY_LOCAL_BEAN.parent_id != 0) {
                    final DetailFeed.CommentsBean.ReplyToBean replyToBean = new DetailFeed.CommentsBean.ReplyToBean();
                    replyToBean.nickname = REPLY_LOCAL_BEAN.replyToName;
                    replyToBean.user_id = REPLY_LOCAL_BEAN.replyToUserId;
                    replyToBean.avatar = REPLY_LOCAL_BEAN.replyToAvatar;
                    commentsBean.reply_to = replyToBean;
                }
                // The newest comment goes first. Item 1, the former first comment, is rebound as
                // well.
                mCommentsList.add(0, commentsBean);
                mCircleInfoAdapter.notifyItemInserted(0);
                mCircleInfoAdapter.notifyItemChanged(1);
                // 通知更新评论
                postRefreshReply(commentsBean);
            }

            @Override
            public void onFail(HttpError errMsg) {
                // The sent text was already cleared, so it comes back as the draft of its target.
                LAST_CLICK = position;
                LAST_INPUT_TEXT = content;
            }
        });
    }

    /**
     * 更新点赞列表
     */
    private void updateLikeLayout() {
        L.i("likeSize：" + likeSize);
        // ll_like_layout is bound in initList, so this runs only after the header exists.
        ll_like_layout.setVisibility(likeSize == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 通知刷新点赞消息
     *
     * @param status 状态
     */
    private void postRefreshLike(int status) {
        // The bundle carries the feed id, the updated like count and the status passed in: 1 from
        // likeFeed and 0 from unLikeFeed.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_LIKE_FEED);
        Bundle bundle = new Bundle();
        bundle.putInt("feedId", feedId);
        bundle.putInt("likeSize", likeSize);
        bundle.putInt("likeStatus", status);
        messageEvent.setBundle(bundle);
        EventManager.post(messageEvent);
    }

    /**
     * 通知刷新评论消息
     *
     * @param commentsBeanX 消息
     */
    private void postRefreshReply(DetailFeed.CommentsBean commentsBeanX) {
        // Copies the comment into the event's own bean type, including the author and reply_to
        // when present. The new reply count rides along as the int value.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_INFO_REPLY_FEED);
        CommentsBean commentsBean = new CommentsBean();
        commentsBean.feed_id = commentsBeanX.feed_id;
        commentsBean.reply_id = commentsBeanX.reply_id;
        commentsBean.content = commentsBeanX.content;
        commentsBean.created_at = commentsBeanX.created_at;
        commentsBean.reply_count = commentsBeanX.reply_count;
        if (commentsBean.user == null) {
            final CommentsBean.UserBeanY userBeanY = new CommentsBean.UserBeanY();
            userBeanY.avatar = commentsBeanX.user.avatar;
            userBeanY.nickname = commentsBeanX.user.nickname;
            userBeanY.user_id = commentsBeanX.user.user_id;
            commentsBean.user = userBeanY;
        }
        if (commentsBeanX.reply_to != null) {
            final CommentsBean.ReplyTo replyToBean = new CommentsBean.ReplyTo();
            replyToBean.avatar = commentsBeanX.reply_to.avatar;
            replyToBean.nickname = commentsBeanX.reply_to.nickname;
            replyToBean.user_id = commentsBeanX.reply_to.user_id;
            commentsBean.reply_to = replyToBean;
        }
        messageEvent.setCommentsBean(commentsBean);
        messageEvent.setIntValue(replySize);
        EventManager.post(messageEvent);
    }

    /**
     * 通知删除评论
     *
     * @param replyId 评论id
     */
    private void postRefreshDeleteReply(int replyId) {
        // Only the deleted reply's id is sent, as the event's int value.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_INFO_DELETE_REPLY);
        messageEvent.setIntValue(replyId);
        EventManager.post(messageEvent);
    }
}
