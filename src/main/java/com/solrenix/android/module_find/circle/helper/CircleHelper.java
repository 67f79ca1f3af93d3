/*
 * Runs the friends-circle timeline screen as one shared helper. It inflates the layout and fills a
 * SwipeRecyclerView from paged timeline requests. mCircleList is the single list that the adapter,
 * the network callbacks and the public sync methods all read and change. BaseHelper lifecycle
 * calls set things up in order: onCreate binds views, the refresh layout and the list, then loads
 * the first page. onStart refreshes the header's user info and rebinds the reply keyboard, and
 * onResume refreshes the unread notice and resumes video autoplay. Row actions open the reply bar,
 * delete feeds or replies, or launch other screens, and each successful change is posted through
 * EventManager, while remoteDeleteFeed and the sync methods apply changes made elsewhere.
 */
package com.solrenix.android.module_find.circle.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.event.bean.CommentsBean;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.listener.DoubleClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.circle.DeleteFeed;
import com.quaterio.lib_network.bean.find.circle.DeleteFeedReply;
import com.quaterio.lib_network.bean.find.circle.FeedReply;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.quaterio.lib_network.bean.mine.SetFeedCover;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.chat_input.ChatUiHelper;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.circle.CircleInfoActivity;
import com.solrenix.android.module_find.circle.CircleNewNoticeActivity;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.OtherCircleActivity;
import com.solrenix.android.module_find.circle.adapter.CircleAdapter;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.circle.helper.base.BaseHelper;
import com.solrenix.android.module_find.common.FindSystemMsgHelper;
import com.solrenix.android.module_find.common.SelectTypeActivity;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;
import com.solrenix.android.window.PopWindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.quaterio.lib_network.http.HttpErrorCode;

/**
 * Implements the refresh and load-more callbacks itself so srlLayout can send both gestures
 * straight to loadData with direction 0 or 1. Because one instance is shared process-wide, every
 * onCreate reassigns the view fields to the views under the current root.
 */
public class CircleHelper extends BaseHelper implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Row position chosen in onItemDeleteClick. deleteFeed reads the feed id at this index and
     * deleteEndRefresh removes the same index, so it has to still point at that row when the
     * delete request returns. Starts at -1 before any delete is chosen.
     */
    private int DELETE_ITEM = -1;
    private static CircleHelper mInstance;
    /**
     * Request codes matched in onActivityResult: the publish screen returns a new feed under
     * "feedData", and the picker returns an image path under "path" for the cover.
     */
    private static final int CODE_CIRCLE_PUSH_REQUEST = 5656;
    private static final int CODE_GET_BG = 546;
    private SwipeRecyclerView rvCircleList;
    private SmartRefreshLayout srlLayout;
    private ClassicsHeader chHeader;
    private ClassicsFooter cfFooter;
    private TitleView mTitleView;
    private CircleAdapter mCircleAdapter;
    /**
     * Backing list handed to CircleAdapter by reference. Every add, remove or set here is paired
     * with the matching adapter notify call so the displayed rows stay in step with the data.
     */
    private List<FeedTimelineSlip.DataBean> mCircleList = new ArrayList<>();
    // 第一个可见的item的位置
    private int firstVisibleItem;
    // 最后一个可见的item的位置
    private int lastVisibleItem;
    // 当前页面可见item的总数
    private int visibleCount;
    private RelativeLayout rlNoData;
    private LoadingDialog mUpdateDialog;
    private DialogView mNotPushView;
    /**
     * Popup handed over by the adapter through scrollWindow. The next scroll event hides it and
     * drops the reference, so it is hidden at most once.
     */
    private PopWindowManager mPopCopy = null;

    //键盘交互
    private static int LAST_CLICK = -1;
    private RelativeLayout llRootView;
    private FrameLayout content;
    private SendDeleteEventEditText input;
    private Button send;
    private ImageView picture, emoJiInput, guard;
    private View include_bottom;
    private ChatUiHelper chatUiHelper;
    /**
     * Activity the soft-input listener was last registered on. initInputKeyBoard compares against
     * it so one activity never gets a second listener.
     */
    private Activity mKeyboardActivity;
    /**
     * Reply target stored when the adapter asks to reply. showInput, hideInput and feedReply all
     * read its position or ids, so the reply bar must not be opened or sent before a target has
     * been set.
     */
    private static ReplyLocalBean REPLY_LOCAL_BEAN;
    /**
     * Draft text kept together with LAST_CLICK, the position it was typed for. showInput restores
     * it only when the same position is replied to again, a failed send saves it, and a successful
     * send clears both.
     */
    private static String LAST_INPUT_TEXT;

    private DialogView mSelectCircleBgView;
    private ImageView ivCircleBg;
    private ImageView ivCirclePhoto;
    private TextView tvCircleName;
    private TextView tvCircleDesc;
    /**
     * Kept as a field so the scroll listener and resumePlayVideo can read the first and last
     * visible positions.
     */
    private LinearLayoutManager mListManager;

    private ImageView ivNewCirclePhoto;
    private LinearLayout llNewCircle;
    private TextView tvNewCircleNum;
    /**
     * Receives true when the reply bar opens and false when it closes.
     */
    private SquareHelper.OnKeyStatusListener mOnKeyStatusListener;

    /**
     * Private, so getInstance is the only way to obtain the helper.
     */
    private CircleHelper() {
    }

    public void setOnKeyStatusListener(SquareHelper.OnKeyStatusListener onKeyStatusListener) {
        this.mOnKeyStatusListener = onKeyStatusListener;
    }

    /**
     * Double-checked lazy creation under the class lock: the first caller builds the instance and
     * every later call returns that same object.
     */
    public static CircleHelper getInstance() {
        if (mInstance == null) {
            synchronized (CircleHelper.class) {
                if (mInstance == null) {
                    mInstance = new CircleHelper();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            //动态设置状态栏高度给TitleView设定margin
            Rect rect = new Rect();
            // The top of the visible display frame is the status bar height. For example, a top of
            // 72 px gives the title view a 72 px top margin; a top of 0 leaves the layout as it
            // is.
            mCurrentActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int statusBar = rect.top;
            if (statusBar > 0) {
                RelativeLayout.LayoutParams payParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
                // If the title view has no layout params yet, nothing is changed.
                if (payParams != null) {
                    payParams.setMargins(0, statusBar, 0, 0);
                    mTitleView.setLayoutParams(payParams);
                }
            }
        }
    }

    @Override
    public void onCreate(FragmentActivity activity) {
        super.onCreate(activity);
        initView();
        initRefreshLayout();
        initList();
        loadData(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle_friends;
    }

    @Override
    public void onStart(FragmentActivity activity) {
        super.onStart(activity);
        updateUserInfo();
        initInputKeyBoard();
    }

    @Override
    public void onResume() {
        // refreshMsg updates the new-notice row, then autoplay is re-run on the rows currently
        // visible.
        super.onResume();
        refreshMsg();
        resumePlayVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != IjkVideoLayout.mCurrentMediaPlayer) {
            IjkVideoLayout.mCurrentMediaPlayer.pause();
        }
    }

    /**
     * 键盘交互
     */
    private void initInputKeyBoard() {
        // Drops any focus left from the previous start; the try only guards this clearFocus call.
        try {
            if (null != input) {
                input.clearFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new ChatUiHelper is built on every onStart. It is bound to the root container, send
        // button, edit text, bottom panel, + button and emoji button that initView found.
        chatUiHelper = ChatUiHelper.with(mCurrentActivity)
                // 绑定最外层容器的布局
                .bindContentLayout(llRootView)
                // 绑定发送按钮
                .bindToSendButton(send)
                // 绑定输入框
                .bindEditText(input)
                // 绑定内容区布局
                .bindBottomLayout(content)
                // 绑定+按钮
                .bindToAddButton(picture)
                // 绑定表情按钮
                .bindToEmojiButton(emoJiInput)
                .bindIsSameOneActivity(true)
                .hideMoreView(true);

        //列表点击事件
        rvCircleList.setOnTouchListener((view, motionEvent) -> {
            // Any touch on the list closes the reply bar and resets the emoji button icon.
            // Returning false leaves the event unconsumed, so the list still scrolls and handles
            // clicks.
            hideInput();
            emoJiInput.setImageResource(R.drawable.img_emoji_input);
            return false;
        });

        // Registers the soft-input listener only when the activity differs from the one last
        // registered, so repeated onStart calls on the same activity do not add duplicate
        // listeners.
        if (mKeyboardActivity != mCurrentActivity) {
            mKeyboardActivity = mCurrentActivity;
            KeyboardUtils.registerSoftInputChangedListener(mCurrentActivity, height -> {
                // A keyboard height of zero means the keyboard closed, so the input drops focus.
                if (height == 0) {
                    if (null != input) {
                        input.clearFocus();
                    }
                }
            });
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        chHeader = getRootView().findViewById(R.id.ch_header);
        include_bottom = getRootView().findViewById(R.id.include_bottom);
        input = getRootView().findViewById(R.id.input);
        rvCircleList = getRootView().findViewById(R.id.rv_circle_list);
        rlNoData = getRootView().findViewById(R.id.rlNoData);
        cfFooter = getRootView().findViewById(R.id.cf_footer);
        srlLayout = getRootView().findViewById(R.id.srl_layout);
        mTitleView = getRootView().findViewById(R.id.mTitleView);
        emoJiInput = getRootView().findViewById(R.id.emoji_input);
        picture = getRootView().findViewById(R.id.picture);
        send = getRootView().findViewById(R.id.send);
        llRootView = getRootView().findViewById(R.id.ll_root_view);
        content = getRootView().findViewById(R.id.content_circle);
        // Send acts only on non-empty text. It posts the reply and clears the saved draft, then
        // empties the field before calling hideInput. Because hideInput saves any non-empty text
        // as a draft, an empty field gives it nothing to save.
        send.setOnClickListener(v -> {
            String s = input.getText().toString();
            L.i("评论文本：" + s);
            if (!StringUtils.isEmpty(s)) {
                feedReply(s);
                LAST_CLICK = -1;
                LAST_INPUT_TEXT = "";
                input.setText("");
                hideInput();
            }
        });
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        mTitleView.setTitleBg(Color.TRANSPARENT);
        mTitleView.setOnViewClickListener(() -> launcherActivity(CirclePushActivity.class, CODE_CIRCLE_PUSH_REQUEST));
        mTitleView.setRightDrawable(R.drawable.img_circle_main_menu);
        mTitleView.getBackView().setOnClickListener(v -> mCurrentActivity.finish());
        mTitleView.setOnClickListener(new DoubleClickListener() {
            @Override
            protected void onDoubleClick(View v) {
                rvCircleList.scrollToPosition(0);
                BaseApp.getInstance().mHandler.postDelayed(() -> srlLayout.autoRefresh(), 50);
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Header and footer styling is fixed here: the last-refresh time is hidden, title text is
        // 12, the header height is 96, and the header finish delay is 0.
        srlLayout.setEnableLoadMore(true);
        chHeader.setEnableLastTime(false);
        chHeader.setPrimaryColor(mActivity.getResources().getColor(R.color.color_refresh_bg));
        chHeader.setAccentColor(Color.WHITE);
        chHeader.setTextSizeTitle(12);
        srlLayout.setHeaderHeight(96);
        chHeader.setFinishDuration(0);
        cfFooter.setTextSizeTitle(12);
        srlLayout.setOnRefreshListener(this);
        srlLayout.setOnLoadMoreListener(this);
        // This listener only maintains the shared BaseConstants.isListScroll flag. Its own refresh
        // and load callbacks are empty because this class's onRefresh and onLoadMore do the
        // loading.
        srlLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                BaseConstants.isListScroll = true;
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                BaseConstants.isListScroll = true;
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout layout) {

            }

            @Override
            public void onRefresh(RefreshLayout layout) {

            }

            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.PullUpToLoad) {
                    BaseConstants.isListScroll = true;
                } else if (newState == RefreshState.None) {
                    // When the layout settles back to None, pending posts on the app-wide handler
                    // are cleared and the flag goes back to false 500 ms later, so a new pull
                    // within that time keeps it true. removeCallbacksAndMessages(null) clears
                    // every pending message and callback on that shared handler, not only this
                    // one.
                    BaseApp.getInstance().mHandler.removeCallbacksAndMessages(null);
                    BaseApp.getInstance().mHandler.postDelayed(() -> BaseConstants.isListScroll = false, 500);
                }
            }
        });
    }

    /**
     * 初始化朋友圈列表
     */
    private void initList() {
        // The header is inflated only when the list has none, so repeated onCreate calls on the
        // shared instance add a single header. Its child views are bound to fields only inside
        // this branch.
        if (0 == rvCircleList.getHeaderCount()) {
            View head = View.inflate(mActivity, R.layout.layout_circle_head_view, null);
            ivCircleBg = head.findViewById(R.id.iv_circle_bg);
            tvCircleName = head.findViewById(R.id.tv_circle_name);
            tvCircleDesc = head.findViewById(R.id.tv_circle_desc);
            ivCirclePhoto = head.findViewById(R.id.iv_circle_photo);
            guard = head.findViewById(R.id.guard);
            RelativeLayout rlCircleBg = head.findViewById(R.id.rl_circle_bg);

            llNewCircle = head.findViewById(R.id.ll_new_circle);
            ivNewCirclePhoto = head.findViewById(R.id.iv_new_circle_photo);
            tvNewCircleNum = head.findViewById(R.id.tv_new_circle_num);

            rlCircleBg.setVisibility(View.VISIBLE);

            rvCircleList.addHeaderView(head);
        }

        ivCirclePhoto.setOnClickListener(v -> {
            // Opens the current user's own circle with their id and signature; nothing happens
            // when no user is stored.
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperListener<UserInfo>() {
                @Override
                public void onNotNull(UserInfo userInfo) {
                    OtherCircleActivity.
                            launcherActivity(mActivity, userInfo.user_id, userInfo.personalized_signature);
                }

                @Override
                public void onIsNull() {

                }
            });
        });

        // Opens the new-notice list that refreshMsg makes visible.
        llNewCircle.setOnClickListener(v -> {
            launcherActivity(CircleNewNoticeActivity.class);
        });

        ivCircleBg.setOnClickListener(v -> {
            initSelectBgDialog();
        });

        mListManager = new LinearLayoutManager(mActivity);
        rvCircleList.setLayoutManager(mListManager);
        ViewParamsHelper.setParams(rvCircleList, mListManager);
        // The adapter receives mCircleList itself, so later changes made here show up once
        // notified. The listener routes every row action back into this helper.
        mCircleAdapter = new CircleAdapter(BaseApp.getInstance(), mActivity, "timeline", mCircleList, new CircleAdapter.OnCircleResultListener() {

            @Override
            public void onItemDeleteClick(int position) {
                // The position is stored before the confirm dialog opens, so deleteFeed, run from
                // the dialog's confirm click, knows which row to use.
                DELETE_ITEM = position;
                CommonDialog.initConfirmDeleteView(mCurrentActivity, v -> {
                    deleteFeed();
                });
            }

            @Override
            public void feedReply(ReplyLocalBean replyLocalBean) {
                // Stores the reply target first, because showInput reads its position to decide
                // whether to restore the draft.
                REPLY_LOCAL_BEAN = replyLocalBean;
                showInput();
            }

            @Override
            public void deleteReply(int replyId, int position) {
                deleteCircleReply(replyId, position);
            }

            @Override
            public void clickFeedPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, userId);
            }

            @Override
            public void clickReplyUserPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, userId);
            }

            @Override
            public void clickMoreInfo(int feedId) {
                CircleInfoActivity.launcherActivity(mCurrentActivity, feedId);
            }

            @Override
            public void clickLinkAddress(String address) {
                // Links open only after the user confirms the tip dialog.
                CommonDialog.initTipsDialog(mCurrentActivity,
                        mActivity.getString(R.string.text_circle_skip_link),
                        v -> {
                            CommonUtils.intentLink(mCurrentActivity, address);
                        });
            }

            @Override
            public void scrollWindow(PopWindowManager mPop) {
                L.i("Get Pop Object");
                mPopCopy = mPop;
            }

            @Override
            public void clickLikeUserPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, userId);
            }
        });
        rvCircleList.setAdapter(mCircleAdapter);

        rvCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // visibleCount is last minus first, so a single visible row gives 0 and rows 3
                // through 6 give 3. It is passed to AutoPlayHelper when scrolling stops.
                firstVisibleItem = mListManager.findFirstVisibleItemPosition();
                lastVisibleItem = mListManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;

                // Any popup the adapter handed over is hidden at the first scroll movement.
                if (null != mPopCopy) {
                    L.i("Pop Object Not Null");
                    mPopCopy.hide();
                    mPopCopy = null;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState - 0 停止滚动
                //newState - 1 拖拽中
                //newState - 2 惯性滑动中
                if (newState == 0) {
                    // When scrolling stops (state 0), Glide requests resume and autoplay runs on
                    // the visible rows. While dragging or flinging, Glide requests stay paused and
                    // the shared scroll flag stays true.
                    BaseConstants.isListScroll = false;
                    Glide.with(BaseApp.getInstance()).resumeRequests();
                    AutoPlayHelper.autoPlay(recyclerView, visibleCount);
                } else {
                    BaseConstants.isListScroll = true;
                    Glide.with(BaseApp.getInstance()).pauseRequests();
                }
            }
        });
    }

    /**
     * 页面返回恢复播放视频
     */
    private void resumePlayVideo() {
        // Recomputes the visible range here because returning to the screen fires no scroll event,
        // then runs the same autoplay as a stopped scroll.
        firstVisibleItem = mListManager.findFirstVisibleItemPosition();
        lastVisibleItem = mListManager.findLastVisibleItemPosition();
        visibleCount = lastVisibleItem - firstVisibleItem;
        AutoPlayHelper.autoPlay(rvCircleList, visibleCount);
    }

    /**
     * 更新个人信息
     */
    private void updateUserInfo() {
        // Refreshes the header from the stored user and does nothing until a user exists.
        if (AppConstant.getUser() != null) {
            try {
                UserInfo userBean = AppConstant.getUser();
                String coverUrl = userBean.feed_cover;
                // An empty cover URL falls back to the bundled background image.
                if (!TextUtils.isEmpty(coverUrl)) {
                    L.i("===>更新背景" + coverUrl);
                    GlideHelper.loadUrlNoCache(BaseApp.getInstance(), coverUrl, ivCircleBg);
                } else {
                    if (null != ivCircleBg) {
                        ivCircleBg.setImageResource(R.drawable.img_circle_user_bg);
                    }
                }
                tvCircleName.setText(userBean.nickname);
                tvCircleDesc.setVisibility(TextUtils.isEmpty(userBean.personalized_signature) ? View.GONE : View.VISIBLE);
                tvCircleDesc.setText(userBean.personalized_signature);
                GlideHelper.loadRoundUrl(mActivity, userBean.avatar, 6, 67, 67, ivCirclePhoto);
                // The guard badge shows only when is_dream_guard is positive.
                guard.setVisibility(userBean.is_dream_guard > 0 ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                // Any exception while filling the header is printed, and the header fields not yet
                // set keep their old values.
                e.printStackTrace();
            }
        }
    }

    /**
     * 发表回复
     */
    private void feedReply(final String content) {
        final ReplyLocalBean replyBean = REPLY_LOCAL_BEAN;
        // Feed id, parent id and place all come from the reply target.
        HttpManager.getInstance().feedReply(
                REPLY_LOCAL_BEAN.feed_id,
                REPLY_LOCAL_BEAN.parent_id,
                content,
                REPLY_LOCAL_BEAN.place,
                new OnHttpCallBack<BaseData<FeedReply>>() {
                    @Override
                    public void onSuccess(BaseData<FeedReply> baseData, int i) {

                        // REPLY_LOCAL_BEAN is captured when the reply is sent, so the comment
                        // goes to the feed it was written for.
                        FeedTimelineSlip.DataBean dataBean = mCircleList.get(replyBean.position);
                        // The new comment is built locally from the typed text, the server's
                        // reply_id and the stored user. It is inserted first in the feed's
                        // comments, the count goes up by one, and only that row is redrawn with
                        // the "payload_reply" payload.
                        dataBean.comment_count++;
                        FeedTimelineSlip.DataBean.CommentsBean commentsBean = new FeedTimelineSlip.DataBean.CommentsBean();
                        commentsBean.content = content;
                        commentsBean.feed_id = dataBean.feed_id;
                        commentsBean.reply_id = baseData.payload.reply_id;
                        FeedTimelineSlip.DataBean.CommentsBean.UserBeanY userBeanY = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                        userBeanY.user_id = AppConstant.getUser().user_id;
                        userBeanY.avatar = AppConstant.getUser().avatar;
                        userBeanY.nickname = AppConstant.getUser().nickname;
                        commentsBean.user = userBeanY;
                        // With a non-zero parent_id, reply_to is filled from the target's name, id
                        // and avatar. With 0 the comment has no reply_to.
                        if (replyBean.parent_id != 0) {
                            FeedTimelineSlip.DataBean.CommentsBean.ReplyTo replyTo = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                            replyTo.nickname = replyBean.replyToName;
                            replyTo.user_id = replyBean.replyToUserId;
                            replyTo.avatar = replyBean.replyToAvatar;
                            commentsBean.reply_to = replyTo;
                        }
                        if (null == dataBean.comments) {
                            dataBean.comments = new ArrayList<>();
                        }
                        dataBean.comments.add(0, commentsBean);
                        mCircleAdapter.notifyItemChanged(replyBean.position, "payload_reply");
                        // Other pages receive the new comment and the updated count through
                        // EventManager.
                        postRefreshReply(commentsBean, dataBean.comment_count);
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        // On failure the text and position become the draft, so reopening the
                        // reply bar on the same feed restores what was typed.
                        LAST_CLICK = replyBean.position;
                        LAST_INPUT_TEXT = content;
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param orientation 方向
     */
    private void loadData(final int orientation) {
        // orientation 0 is a refresh and requests from the top with lastId 0. Any other value
        // loads more, starting after an id taken from the end of the list.
        final boolean refresh = (orientation == 0);
        int lastId = 0;
        if (mCircleList.size() > 0) {
            // If the last row has type above 5, the row before it supplies the id. For example,
            // [..., id 40 type 1, id 55 type 7] pages after 40. A list holding only one such row
            // leaves lastId at 0.
            if (mCircleList.get(mCircleList.size() - 1).type <= 5) {
                if (!refresh) {
                    lastId = mCircleList.get(mCircleList.size() - 1).id;
                }
            } else {
                if (mCircleList.size() > 1) {
                    if (!refresh) {
                        lastId = mCircleList.get(mCircleList.size() - 2).id;
                    }
                }
            }
        }

        HttpManager.getInstance().feedTimelineSlip(refresh, lastId, new OnHttpCallBack<BaseData<FeedTimelineSlip>>() {
            @Override
            public void onSuccess(BaseData<FeedTimelineSlip> feedTimelineSlipBaseData, int i) {
                parsingFeedTimeLine(orientation, feedTimelineSlipBaseData);
            }

            @Override
            public void onFail(HttpError httpError) {
                // On failure only the matching spinner is stopped; the list is not touched.
                if (orientation == 0) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 解析朋友圈数据
     *
     * @param orientation 方向
     * @param httpResult  接口响应参数
     */
    private void parsingFeedTimeLine(int orientation, BaseData<FeedTimelineSlip> httpResult) {
        // An empty page stops the spinner and refreshes the empty view without touching the list.
        // A load-more past the end therefore keeps the existing rows, and a refresh that returns
        // nothing keeps them too.
        if (httpResult.payload.data.size() == 0) {
            nullLayout();
            if (orientation == 0) {
                srlLayout.finishRefresh();
            } else {
                srlLayout.finishLoadMore();
            }
            return;
        }
        if (orientation == 0) {
            //下拉刷新，清除 feed_id 不为 -1 的本地数据
            if (mCircleList.size() > 0) {
                // On refresh, rows with feed_id -1 are kept and every other row, including any
                // null entry, is removed. The new page is appended after the kept rows, so they
                // stay at the top.
                for (Iterator<FeedTimelineSlip.DataBean> iter = mCircleList.iterator(); iter.hasNext(); ) {
                    FeedTimelineSlip.DataBean data = iter.next();
                    if (null != data) {
                        if (data.feed_id != -1) {
                            iter.remove();
                        }
                    } else {
                        iter.remove();
                    }
                }
            }
            mCircleList.addAll(httpResult.payload.data);
            mCircleAdapter.notifyDataSetChanged();
            // finishRefresh(1000) ends the header animation one second later.
            srlLayout.finishRefresh(1 * 1000);
        } else {
            mCircleList.addAll(httpResult.payload.data);
            // Only the appended range is announced. For example, with 10 rows before and 5 new
            // ones, the list size is 15 and the insert starts at 15 - 5 = 10 for 5 rows.
            mCircleAdapter.notifyItemRangeInserted(mCircleList.size() - httpResult.payload.data.size(), httpResult.payload.data.size());
            srlLayout.finishLoadMore(1 * 1000);
        }

        nullLayout();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(1);
    }

    /**
     * 显示空布局
     */
    private void nullLayout() {
        // The empty view shows only for an empty list. The list itself is never hidden here, only
        // made visible.
        if (mCircleList.size() <= 0) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rvCircleList.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * 显示键盘布局
     */
    private void showInput() {
        // The saved draft is restored only when the target position matches the one it was typed
        // for; any other target gets an empty field.
        if (REPLY_LOCAL_BEAN.position == LAST_CLICK) {
            input.setText(LAST_INPUT_TEXT);
        } else {
            input.setText("");
        }
        // Shows the bar, raises the keyboard through ChatUiHelper, then tells the listener.
        include_bottom.setVisibility(View.VISIBLE);
        chatUiHelper.showSoftInput();
        if (null != mOnKeyStatusListener) {
            mOnKeyStatusListener.onKeyChange(true);
        }
    }

    /**
     * 隐藏键盘布局
     */
    private void hideInput() {
        include_bottom.setVisibility(View.GONE);
        // Non-empty trimmed text is kept as a draft for the current target's position, so closing
        // the bar by touching the list does not lose it. Whitespace-only text is not saved and
        // leaves any earlier draft in place.
        if (null != input.getText()) {
            String msg = input.getText().toString().trim();
            if (!TextUtils.isEmpty(msg)) {
                LAST_CLICK = REPLY_LOCAL_BEAN.position;
                LAST_INPUT_TEXT = msg;
            }
        }
        input.clearFocus();
        // Collapses ChatUiHelper's bottom panel and keyboard, then tells the listener the bar is
        // closed.
        chatUiHelper.hideBottomLayout(false);
        chatUiHelper.hideSoftInput();
        if (null != mOnKeyStatusListener) {
            mOnKeyStatusListener.onKeyChange(false);
        }
    }

    /**
     * 显示没被推送的对话框
     *
     * @param tips
     */
    private void initNotPushView(String tips) {
        // Builds a new dialog on every call, showing the server's message plus a coloured link
        // text; the dismiss row hides it.
        mNotPushView = DialogManager.getInstance().initView(mCurrentActivity, R.layout.dialog_not_push);
        TextView tvTips = mNotPushView.findViewById(R.id.tv_content);
        TextView tvLinkText = mNotPushView.findViewById(R.id.tv_link);
        String link = mActivity.getString(R.string.text_push_not_link_text);
        String linkAlert = mActivity.getString(R.string.text_push_not_link);
        tvLinkText.setText(TextHelper.getColorString(link, linkAlert, mActivity.getResources().getColor(R.color.color_text_click)));
        mNotPushView.findViewById(R.id.ll_dismiss).setOnClickListener(v -> {
            DialogManager.getInstance().hide(mNotPushView);
        });
        tvTips.setText(tips);
        DialogManager.getInstance().show(mNotPushView);
    }

    /**
     * 更新背景
     */
    private void initSelectBgDialog() {
        // Bottom dialog offering to change the cover. Choosing it starts SelectTypeActivity with
        // CODE_GET_BG, whose result goes through onActivityResult to updateCover.
        mSelectCircleBgView = DialogManager.getInstance()
                .initView(mCurrentActivity, R.layout.dialog_select_circle_bg, Gravity.BOTTOM);
        mSelectCircleBgView.setCancelable(true);
        mSelectCircleBgView.findViewById(R.id.tv_dialog_update_bg).setOnClickListener(v -> {
            DialogManager.getInstance().hide(mSelectCircleBgView);
            launcherActivity(SelectTypeActivity.class, CODE_GET_BG);
        });
        mSelectCircleBgView.findViewById(R.id.tv_dialog_bg_cancel).setOnClickListener(v -> {
            DialogManager.getInstance().hide(mSelectCircleBgView);
        });
        DialogManager.getInstance().show(mSelectCircleBgView);
    }

    /**
     * 删除自己动态
     */
    private void deleteFeed() {
        // Reads the feed id at DELETE_ITEM before the request, so the success handler posts the
        // right id even though the row is removed only afterwards.
        final int feedId = mCircleList.get(DELETE_ITEM).feed_id;
        HttpManager.getInstance().deleteFeed(feedId,
                new OnHttpCallBack<BaseData<DeleteFeed>>(mCurrentActivity) {
                    @Override
                    public void onSuccess(BaseData<DeleteFeed> deleteFeedBaseData, int i) {
                        Toast.makeText(mCurrentActivity,
                                mActivity.getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                        //发消息通知其它页面
                        EventManager.post(AppConstant.TYPE_CIRCLE_DELETE_FEED, feedId);
                        // Other pages learn the deleted id before the local row is removed.
                        deleteEndRefresh();
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        Toast.makeText(mCurrentActivity, httpError.msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 删除好友圈的某一项
     */
    private void deleteEndRefresh() {
        // Removes the stored position from both adapter and list. If that was the last row, the
        // first page is requested again.
        mCircleAdapter.notifyItemRemoved(DELETE_ITEM);
        mCircleList.remove(DELETE_ITEM);
        if (mCircleList.size() == 0) {
            loadData(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("onActivityResult requestCode:" + requestCode);
        // Only RESULT_OK results that carry data are handled; anything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (null == data) {
                L.i("data null");
                return;
            }
            switch (requestCode) {
                case CODE_GET_BG:
                    String path = data.getStringExtra("path");
                    // Only a non-empty path starts the upload.
                    if (!TextUtils.isEmpty(path)) {

                        updateCover(path);
                    }
                    break;
                case CODE_CIRCLE_PUSH_REQUEST:
                    L.i("onActivityResult CODE_CIRCLE_PUSH_REQUEST");
                    FeedTimelineSlip.DataBean dataBean = (FeedTimelineSlip.DataBean) data.getSerializableExtra("feedData");
                    if (null == dataBean) {
                        L.i("dataBean null");
                        return;
                    }
                    // The new feed is shown at the top right away, then PushFeedTask publishes it.
                    // Both outcomes find the row again by equal created_at, because positions may
                    // have shifted by then.
                    mCircleList.add(0, dataBean);
                    mCircleAdapter.notifyItemInserted(0);
                    L.i("异步发布：" + dataBean.toString());
                    PushFeedTask pushFeedTask = new PushFeedTask(mActivity, dataBean);
                    pushFeedTask.execute(new PushFeedTask.OnPushTaskListener() {
                        @Override
                        public void onSuccess(FeedTimelineSlip.DataBean pushDataBean, int code, String msg) {
                            L.i("发布成功");
                            // The search runs on the single-thread executor and the first row with
                            // the same created_at is replaced with the server copy. If no row
                            // matches, the server copy is inserted at the top.
                            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
                                @Override
                                public Integer onThread() {
                                    for (int i = 0; i < mCircleList.size(); i++) {
                                        FeedTimelineSlip.DataBean bean = mCircleList.get(i);
                                        if (null != bean.created_at && null != pushDataBean.created_at) {
                                            if (bean.created_at.equals(pushDataBean.created_at)) {
                                                return i;
                                            }
                                        }
                                    }
                                    return -1;
                                }

                                @Override
                                public void onUIThread(Integer index) {
                                    L.i("UI下标:" + index);
                                    if (index == -1) {
                                        mCircleList.add(0, pushDataBean);
                                        mCircleAdapter.notifyItemInserted(0);
                                    } else {
                                        mCircleList.set(index, pushDataBean);
                                        // After the replacement, the same list is passed back
                                        // through setList rather than notifying a single row.
                                        mCircleAdapter.setList(mCircleList);
                                    }
                                    nullLayout();
                                }
                            });
                        }

                        @Override
                        public void onError(String msg, int code) {
                            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
                                @Override
                                public Integer onThread() {
                                    for (int i = 0; i < mCircleList.size(); i++) {
                                        FeedTimelineSlip.DataBean bean = mCircleList.get(i);
                                        if (null != bean.created_at && null != dataBean.created_at) {
                                            if (bean.created_at.equals(dataBean.created_at)) {
                                                return i;
                                            }
                                        }
                                    }
                                    return -1;
                                }

                                @Override
                                public void onUIThread(Integer index) {
                                    L.i("UI下标:" + index);
                                    // Only a request-fail or not-pushed code removes the
                                    // optimistic row; other error codes leave it in place. Code
                                    // 707 also opens the dialog from initNotPushView with the
                                    // server message.
                                    if (code == HttpErrorCode.CODE_REQUEST_FAIL || code == HttpErrorCode.CODE_CIRCLE_NOT_PUSH) {
                                        if (index != -1) {
                                            mCircleList.remove(index.intValue());
                                            mCircleAdapter.notifyItemRemoved(index);
                                            nullLayout();
                                        }
                                        if (707 == code) {
                                            initNotPushView(msg);
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(HttpError httpError) {
                            // This failure path only logs, so the optimistic row stays in the
                            // list.
                            L.i("发布失败： " + httpError.msg);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传背景
     *
     * @param path
     */
    private void updateCover(String path) {
        // Two steps: upload the file to OSS, then register the returned URL as the cover. The
        // loading dialog is hidden after success or failure of either step.
        mUpdateDialog = new LoadingDialog(mCurrentActivity);
        mUpdateDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(5), path,
                new OSSManager.OnOssSingleResultListener() {
                    @Override
                    public void OnSingleSuccess(String url) {
                        HttpManager.getInstance().setFeedCover(url, new OnHttpCallBack<BaseData<SetFeedCover>>() {
                            @Override
                            public void onSuccess(BaseData<SetFeedCover> setFeedCoverBaseData, int i) {
                                mUpdateDialog.hide();
                                // On success the new image is shown and the stored user's
                                // feed_cover is updated, so updateUserInfo on a later start shows
                                // the same cover.
                                GlideHelper.loadUrlNoCache(BaseApp.getInstance(), url, ivCircleBg);
                                CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                                    @Override
                                    public void onNotNull(UserInfo userInfo) {
                                        userInfo.feed_cover = url;
                                        AppConstant.setUser(userInfo);
                                    }
                                });
                            }

                            @Override
                            public void onFail(HttpError httpError) {
                                mUpdateDialog.hide();
                            }
                        });
                    }

                    @Override
                    public void OnFail() {
                        mUpdateDialog.hide();
                    }

                    @Override
                    public void OnOssProgress(String key, long currentSize, long totalSize) {

                    }
                });
    }

    /**
     * 删除评论
     */
    private void deleteCircleReply(int replyId, final int position) {
        L.i("准备删除：" + replyId + "位置:" + position);
        HttpManager.getInstance().deleteFeedReply(replyId,
                new OnHttpCallBack<BaseData<DeleteFeedReply>>(mCurrentActivity) {
                    @Override
                    public void onSuccess(BaseData<DeleteFeedReply> deleteFeedReplyBaseData, int i) {
                        Toast.makeText(mCurrentActivity,
                                mCurrentActivity.getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                        List<FeedTimelineSlip.DataBean.CommentsBean> commentsBeans = new ArrayList<FeedTimelineSlip.DataBean.CommentsBean>();
                        // The response carries the feed's remaining comments. Each one is
                        // converted into the timeline comment type, copying its user and, when
                        // present, reply_to, and the list replaces the row's comments as a whole.
                        for (int c = 0; c < deleteFeedReplyBaseData.payload.comments.size(); c++) {
                            DeleteFeedReply.CommentsBean dr = deleteFeedReplyBaseData.payload.comments.get(c);
                            FeedTimelineSlip.DataBean.CommentsBean commentsBean = new FeedTimelineSlip.DataBean.CommentsBean();
                            commentsBean.content = dr.content;
                            if (null == commentsBean.user) {
                                commentsBean.user = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                            }
                            commentsBean.user.user_id = dr.user.user_id;
                            commentsBean.user.nickname = dr.user.nickname;
                            commentsBean.user.avatar = dr.user.avatar;
                            if (null != dr.reply_to) {
                                if (null == commentsBean.reply_to) {
                                    commentsBean.reply_to = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                                }
                                commentsBean.reply_to.avatar = dr.reply_to.avatar;
                                commentsBean.reply_to.user_id = dr.reply_to.user_id;
                                commentsBean.reply_to.nickname = dr.reply_to.nickname;
                            }
                            commentsBean.reply_id = dr.reply_id;
                            commentsBean.feed_id = dr.feed_id;
                            commentsBean.created_at = dr.created_at;
                            commentsBeans.add(commentsBean);
                        }
                        FeedTimelineSlip.DataBean dataBean = mCircleList.get(position);
                        dataBean.comments = commentsBeans;
                        // comment_count is lowered by one locally instead of being read from the
                        // response. The whole row is redrawn, and other pages receive the deleted
                        // reply id.
                        dataBean.comment_count--;
                        mCircleList.set(position, dataBean);
                        mCircleAdapter.notifyItemChanged(position);
                        postRefreshDeleteReply(replyId);
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        Toast.makeText(mCurrentActivity,
                                mCurrentActivity.getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 发生刷新删除
     */
    private void postRefreshDeleteReply(int replyId) {
        // The event carries only the reply id, as its int value.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_DELETE_REPLY);
        messageEvent.setIntValue(replyId);
        EventManager.post(messageEvent);
    }

    /**
     * 发生刷新消息
     */
    private void postRefreshReply(FeedTimelineSlip.DataBean.CommentsBean bean, int commentSize) {
        // Converts the timeline comment into the lib_base CommentsBean type that MessageEvent
        // carries. The user is copied, reply_to is copied only when present, and the int value
        // holds the feed's new comment count.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_REPLY_FEED);
        CommentsBean ms = new CommentsBean();
        ms.feed_id = bean.feed_id;
        ms.reply_id = bean.reply_id;
        ms.content = bean.content;
        ms.created_at = bean.created_at;
        ms.reply_count = bean.reply_count;
        if (null == ms.user) {
            CommentsBean.UserBeanY userBeanY = new CommentsBean.UserBeanY();
            userBeanY.avatar = bean.user.avatar;
            userBeanY.nickname = bean.user.nickname;
            userBeanY.user_id = bean.user.user_id;
            ms.user = userBeanY;
        }
        if (null != bean.reply_to) {
            CommentsBean.ReplyTo replyTo = new CommentsBean.ReplyTo();
            replyTo.avatar = bean.reply_to.avatar;
            replyTo.nickname = bean.reply_to.nickname;
            replyTo.user_id = bean.reply_to.user_id;
            ms.reply_to = replyTo;
        }
        messageEvent.setCommentsBean(ms);
        messageEvent.setIntValue(commentSize);
        EventManager.post(messageEvent);
    }

    /**
     * 外部删除动态引发本页强制更新
     */
    public void remoteDeleteFeed(int feedId) {
        L.i("朋友圈删除动态：" + feedId);
        // The search runs in onUIThread with the removal, after the executeCache hop.
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                return feedId;
            }

            @Override
            public void onUIThread(Integer id) {
                // Only the first row with a matching feed_id is removed; an id that is not in the
                // list changes nothing.
                Integer index = -1;
                for (int i = 0; i < mCircleList.size(); i++) {
                    if (mCircleList.get(i).feed_id == feedId) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    mCircleList.remove(index.intValue());
                    mCircleAdapter.notifyItemRemoved(index);
                }
            }
        });
    }

    /**
     * 同步点赞状态
     */
    public void syncLikeStatus(int feedId, int likeSize, int status) {
        L.i("朋友圈更新点赞状态：" + feedId);
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                // Finds the first row with the feed id on the cache executor; onUIThread then uses
                // that index to update the like count and state.
                for (int i = 0; i < mCircleList.size(); i++) {
                    if (mCircleList.get(i).feed_id == feedId) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public void onUIThread(Integer index) {
                if (index != -1) {
                    FeedTimelineSlip.DataBean dataBean = mCircleList.get(index);
                    dataBean.favour_count = likeSize;
                    dataBean.favoured = status;
                    // While isTaskTop is true, only the data changes and no redraw is requested.
                    // Otherwise the row is redrawn with payload 0.
                    if (!isTaskTop) {
                        mCircleAdapter.notifyItemChanged(index, 0);
                    }
                }
            }
        });
    }

    /**
     * 同步回复状态
     */
    public void syncReplyStatus(CommentsBean bean, int replySize) {
        L.i("朋友圈更新回复状态");
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                for (int i = 0; i < mCircleList.size(); i++) {
                    if (mCircleList.get(i).feed_id == bean.feed_id) {
                        return i;
                    }
                }
                return -1;
            }

            @Override
            public void onUIThread(Integer index) {
                if (index != -1) {
                    FeedTimelineSlip.DataBean dataBean = mCircleList.get(index);
                    // comment_count is set from the caller's replySize rather than incremented.
                    // The incoming comment is copied into the timeline type and placed first, with
                    // reply_to copied only when present.
                    dataBean.comment_count = replySize;
                    FeedTimelineSlip.DataBean.CommentsBean commentsBean = new FeedTimelineSlip.DataBean.CommentsBean();
                    commentsBean.reply_count = bean.reply_count;
                    commentsBean.created_at = bean.created_at;
                    commentsBean.feed_id = bean.feed_id;
                    commentsBean.reply_id = bean.reply_id;
                    commentsBean.content = bean.content;
                    if (null != bean.reply_to) {
                        FeedTimelineSlip.DataBean.CommentsBean.ReplyTo replayTo = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                        replayTo.nickname = bean.reply_to.nickname;
                        replayTo.user_id = bean.reply_to.user_id;
                        replayTo.avatar = bean.reply_to.avatar;
                        commentsBean.reply_to = replayTo;
                    }
                    if (null == commentsBean.user) {
                        FeedTimelineSlip.DataBean.CommentsBean.UserBeanY userBean = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                        userBean.avatar = bean.user.avatar;
                        userBean.nickname = bean.user.nickname;
                        userBean.user_id = bean.user.user_id;
                        commentsBean.user = userBean;
                    }
                    if (null == dataBean.comments) {
                        dataBean.comments = new ArrayList<>();
                    }
                    dataBean.comments.add(0, commentsBean);
                    // As in syncLikeStatus, the row is redrawn only while isTaskTop is false.
                    if (!isTaskTop) {
                        mCircleAdapter.notifyItemChanged(index);
                    }
                }
            }
        });
    }

    /**
     * 同步删除回复状态
     */
    public void syncDeleteReplyStatus(int replyId) {
        L.i("朋友圈删除回复状态");
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                return replyId;
            }

            @Override
            public void onUIThread(Integer id) {
                // Only the first comment with this reply_id is removed, and comment_count is left
                // unchanged. The removal happens here, on the main thread.
                int index = -1;
                // The outer loop stops as soon as a match sets index, and the inner break ends the
                // scan of that feed's comments.
                for (int i = 0; i < mCircleList.size() && index == -1; i++) {
                    if (null == mCircleList.get(i).comments) {
                        continue;
                    }
                    List<FeedTimelineSlip.DataBean.CommentsBean> dataBean = mCircleList.get(i).comments;
                    for (Iterator<FeedTimelineSlip.DataBean.CommentsBean> iterator = dataBean.iterator(); iterator.hasNext(); ) {
                        FeedTimelineSlip.DataBean.CommentsBean commentsBean = iterator.next();
                        if (commentsBean.reply_id == replyId) {
                            iterator.remove();
                            index = i;
                            break;
                        }
                    }
                }
                if (index != -1) {
                    // Only the feed that held the reply is redrawn.
                    mCircleAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * 刷新消息提醒
     */
    public void refreshMsg() {
        // The unread count from FindSystemMsgHelper drives the new-notice row. It is hidden at
        // zero; otherwise it shows the last avatar and the count formatted into the notice string.
        int unSize = FindSystemMsgHelper.getInstance().getCircleUnSize();
        L.i("unSize:" + unSize);
        llNewCircle.setVisibility(unSize > 0 ? View.VISIBLE : View.GONE);
        if (unSize > 0) {
            String endPhoto = FindSystemMsgHelper.getInstance().getCircleEndPhoto();
            GlideHelper.loadRoundUrl(BaseApp.getInstance(), endPhoto, 6, 31, 31, ivNewCirclePhoto);
            tvNewCircleNum.setText(mActivity.getString(R.string.text_circle_new_notice_text, unSize));
        }
    }

    public void updateBg(String bg) {
        L.i("更新背景：" + bg);
        // An empty value is ignored and the current cover stays. Unlike updateCover, the stored
        // user's feed_cover is not changed here.
        if (!TextUtils.isEmpty(bg)) {
            GlideHelper.loadUrlNoCache(BaseApp.getInstance(), bg, ivCircleBg);
        }

    }
}
