/*
 * Shows one user's feed timeline in a pull-to-refresh list under a profile header. It lets the
 * viewer reply to feeds, delete feeds and replies, and, on the signed-in user's own page, change
 * the cover image. initView reads the intent extras, sets up the title, refresh layout, list and
 * keyboard helper, then calls loadData(0). loadData pages by the last loaded item's id, and
 * parsingFeedTimeLine merges each page into mCircleList, which CircleAdapter reads by reference.
 * Reply target and draft live in static fields shared by every instance, and each successful
 * change is broadcast through EventManager so other screens can mirror it.
 */
package com.solrenix.android.module_find.circle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.DoubleClickListener;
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
import com.solrenix.android.module_find.circle.adapter.CircleAdapter;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.circle.helper.AutoPlayHelper;
import com.solrenix.android.module_find.circle.helper.ViewParamsHelper;
import com.solrenix.android.module_find.common.PreviewPictureActivity;
import com.solrenix.android.module_find.common.SelectTypeActivity;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;
import com.solrenix.android.window.PopWindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OtherCircleActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Keys for the extras read back in initView; a missing INTENT_SHOW_SIZE gives the default page
     * size of 20, and a missing friend sign reads as null.
     */
    private static final String INTENT_USER_ID = "intent_user_id";
    private static final String INTENT_USER_FRIEND_SIGN = "intent_user_friend_sign";
    private static final String INTENT_SHOW_SIZE = "intent_show_size";
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.include_bottom)
    View include_bottom;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.ll_root_view)
    RelativeLayout llRootView;
    @BindView(R.id.input)
    SendDeleteEventEditText input;
    @BindView(R.id.emoji_input)
    ImageView emoJiInput;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rv_circle_list)
    SwipeRecyclerView rvCircleList;
    @BindView(R.id.ch_header)
    ClassicsHeader chHeader;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.vs_no_data)
    ViewStub vsNoData;


    /**
     * Request code passed to SelectTypeActivity; onActivityResult only starts a cover upload for
     * results carrying this code and a non-empty "path" extra.
     */
    private static final int CODE_GET_BG = 0x222;
    /**
     * Header views looked up in initList from the inflated head view; they stay null until
     * initList runs, so updateUserInfo can only be called after it.
     */
    private ImageView ivCircleBg, ivCirclePhoto, guardImg;
    private TextView tvCircleName, tvCircleDesc;

    private ChatUiHelper chatUiHelper;
    /**
     * Current reply target, set by the adapter's feedReply callback just before showInput;
     * showInput, hideInput and feedReply all read it, and being static it is shared across
     * instances of this screen.
     */
    private static ReplyLocalBean REPLY_LOCAL_BEAN;
    /**
     * Adapter position of the feed whose unsent draft is stored in LAST_INPUT_TEXT; -1 means no
     * draft is kept.
     */
    private static int LAST_CLICK = -1;
    private static String LAST_INPUT_TEXT;
    /**
     * userAvatar comes from updateUserInfo and gates the avatar preview; userFriendSign comes from
     * the intent and is shown instead of any server value.
     */
    private String userAvatar,userFriendSign;

    /**
     * Created on the first cover upload and reused for later ones.
     */
    private LoadingDialog mUpdateDialog;

    private String userId;

    /**
     * True when the signed-in user's id equals userId; it enables the notice icon, the cover
     * change dialog and filling the header from the cached user.
     */
    private boolean isMe;

    /**
     * Page size sent with each request; the value 5 turns on a preview mode in which load-more is
     * off and a fixed footer view is added after the first successful load.
     */
    private int prePage = 20;

    /**
     * Built on the first tap on the cover and reused afterwards.
     */
    private DialogView mSelectCircleBgView;

    /**
     * 朋友圈列表适配器
     */
    private CircleAdapter mCircleAdapter;
    private LinearLayoutManager mListManager;

    /**
     * Backing list shared with CircleAdapter by reference; each insert, removal or replacement
     * below is followed by the matching notify call.
     */
    private List<FeedTimelineSlip.DataBean> mCircleList = new ArrayList<>();

    /**
     * Set once the title margin has been applied, so later focus changes leave the layout alone.
     */
    private boolean isInitStatusBar = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (!isInitStatusBar) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = rect.top;
                if (statusBarHeight > 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.setMargins(0, statusBarHeight, 0, 0);
                        mTitleView.setLayoutParams(layoutParams);
                        isInitStatusBar = true;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_circle;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * Opens the page with a friend sign; a null or empty sign is stored as "", and no page size is
     * passed, so prePage stays 20.
     */
    public static void launcherActivity(Context activity, String userId, String friendSign) {
        Intent intent = new Intent(activity, OtherCircleActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        friendSign = TextUtils.isEmpty(friendSign)?"":friendSign;
        intent.putExtra(INTENT_USER_FRIEND_SIGN, friendSign);
        activity.startActivity(intent);
    }
    /**
     * Opens the page with an explicit page size and no friend sign, so the header description is
     * hidden; passing 5 selects the preview mode.
     */
    public static void launcherActivity(Context activity, String userId,int show) {
        Intent intent = new Intent(activity, OtherCircleActivity.class);
        intent.putExtra(INTENT_USER_ID, userId);
        intent.putExtra(INTENT_SHOW_SIZE, show);
        activity.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared static player so a feed video does not keep playing while the page is
        // in the background.
        if (IjkVideoLayout.mCurrentMediaPlayer != null) {
            IjkVideoLayout.mCurrentMediaPlayer.pause();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        userId = getIntent().getStringExtra(INTENT_USER_ID);
        prePage = getIntent().getIntExtra(INTENT_SHOW_SIZE,20);
        // Needs a signed-in user, and must run before initTitle and initList because both branch
        // on isMe.
        isMe = AppConstant.getUser().user_id.equals(userId);
        userFriendSign = getIntent().getStringExtra(INTENT_USER_FRIEND_SIGN);
        initTitle();
        //初始化下拉刷新
        initRefreshLayout();
        //初始化列表
        initList();

        //初始化聊天键盘
        initInputKeyBoard();
        //初始化刷新
        initRefreshLayout();
        //加载数据
        loadData(0);
    }

    /**
     * Binds ChatUiHelper to the bottom input bar, its send, picture and emoji buttons and the
     * panel container, then wires list touches and keyboard closing to hide and unfocus the input.
     */
    private void initInputKeyBoard() {
        input.clearFocus();
        chatUiHelper = ChatUiHelper.with(this)
                .bindContentLayout(llRootView)
                .bindToSendButton(send)
                .bindEditText(input)
                .bindBottomLayout(content)
                .bindToAddButton(picture)
                .bindToEmojiButton(emoJiInput)
                .hideMoreView(true);
        // Any touch on the list hides the input bar and resets the emoji icon; returning false
        // leaves the touch unconsumed so the list still scrolls.
        rvCircleList.setOnTouchListener((view, motionEvent) -> {
            hideInput();
            emoJiInput.setImageResource(R.drawable.img_emoji_input);
            return false;
        });
        // A reported soft-keyboard height of 0 means the keyboard closed, so the input drops
        // focus.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height == 0) {
                input.clearFocus();
            }
        });

    }

    /**
     * @param orientation 0 为刷新，其他为加载更多
     */
    private void loadData(final int orientation) {
        // Orientation 0 refreshes with cursor 0; any other value pages after the id of the last
        // loaded item, e.g. a last item id of 118 requests the items after 118. An empty list
        // sends 0 either way.
        boolean isRefresh = (orientation == 0);
        int last_feed_id = 0;
        if (mCircleList.size() != 0) {
            last_feed_id = isRefresh ? 0 : mCircleList.get(mCircleList.size() - 1).id;
        }
        // isMe and userId select whose feed is read, and prePage how many items come back per
        // page.
        HttpManager.getInstance().userHomepageSlip(mDestroyProvider, isRefresh, isMe, userId, last_feed_id, prePage,
                new OnHttpCallBack<BaseData<FeedTimelineSlip>>() {
                    @Override
                    public void onSuccess(BaseData<FeedTimelineSlip> data, int status) {
                        parsingFeedTimeLine(orientation, data);
                        // In preview mode the static footer is added only once, guarded by the
                        // footer count, and the refresh footer is hidden to match the disabled
                        // load-more.
                        if (prePage == 5 && rvCircleList.getFooterCount() == 0) {
                            View footerView = View.inflate(OtherCircleActivity.this, R.layout.layout_list_foot_item, null);
                            rvCircleList.addFooterView(footerView);
                            cfFooter.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {
                        // On failure only the running refresh or load-more animation is ended; the
                        // list is left unchanged.
                        if (orientation == 0) {
                            srlLayout.finishRefresh();
                        } else {
                            srlLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 初始化 Title 并设置监听
     */
    private void initTitle() {
        // The title starts transparent over the header; scrollTitleChange switches it to the white
        // style once the header scrolls away.
        mTitleView.setTitleBg(Color.TRANSPARENT);
        if (isMe) {
            // Only the owner's page gets the notice icon and its click action.
            mTitleView.setOnViewClickListener(() -> launcherActivity(CircleNewNoticeActivity.class));
            mTitleView.setRightDrawable(R.drawable.img_circle_notice_icon);
        }
        // A double tap on the title jumps to the top and then starts a refresh 50 ms later via the
        // app-wide handler.
        mTitleView.setOnClickListener(new DoubleClickListener() {
            @Override
            protected void onDoubleClick(View v) {
                rvCircleList.scrollToPosition(0);
                BaseApp.getInstance().mHandler.postDelayed(() -> {
                    srlLayout.autoRefresh();
                }, 50);
            }
        });

        //消息发送点击事件
        send.setOnClickListener(v -> {
            // Blank text is ignored. Otherwise the reply is posted and the draft memory is cleared
            // before the field is emptied, so the following hideInput finds no text to save.
            String contents = Objects.requireNonNull(input.getText()).toString();
            if (!StringUtils.isEmpty(contents)) {
                feedReply(contents);
                LAST_CLICK = -1;
                LAST_INPUT_TEXT = "";
                input.setText("");
                hideInput();
            }
        });
    }

    /**
     * Style the title is assumed to show; scrollTitleChange returns early when asked for this same
     * style, so the first scroll at the top applies the transparent style.
     */
    private boolean isTitleVisible = true;

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // Load-more is disabled in preview mode, where only one page is shown.
        srlLayout.setEnableLoadMore(prePage != 5);
        chHeader.setEnableLastTime(false);
        chHeader.setPrimaryColor(getResources().getColor(R.color.color_refresh_bg));//设置主题颜色
        chHeader.setAccentColor(Color.WHITE);
        chHeader.setTextSizeTitle(12);
        srlLayout.setHeaderHeight(96);
        chHeader.setFinishDuration(0);
        cfFooter.setTextSizeTitle(12);
        //设置下拉刷新监听
        srlLayout.setOnRefreshListener(this);
        //设置上拉加载监听
        srlLayout.setOnLoadMoreListener(this);
        // Keeps BaseConstants.isListScroll true while the header or footer is dragged; the other
        // callbacks do nothing.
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
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Back at rest, the flag is cleared 500 ms later, while the pull states set it at
                // once.
                switch (newState) {

                    case None:
                        // Passing null removes every pending message on the shared app handler,
                        // including runnables posted by other code such as the title's delayed
                        // refresh.
                        BaseApp.getInstance().mHandler.removeCallbacksAndMessages(null);
                        BaseApp.getInstance().mHandler.postDelayed(() -> {
                            BaseConstants.isListScroll = false;
                        }, 500);
                        break;
                    case PullDownToRefresh:
                        BaseConstants.isListScroll = true;
                        break;
                    case PullUpToLoad:
                        BaseConstants.isListScroll = true;
                        break;
                }
            }
        });

    }

    /**
     * Updated on each scroll as last minus first visible position, e.g. 3 and 6 give 3, and handed
     * to AutoPlayHelper once scrolling stops.
     */
    private int visibleCount;
    private int firstVisibleItem, lastVisibleItem;

    /**
     * 初始化列表
     */
    private void initList() {
        // The profile header is added as a list header, and its views are kept in fields for
        // updateUserInfo.
        final View headView = View.inflate(this, R.layout.layout_circle_head_view, null);
        rvCircleList.addHeaderView(headView);
        ivCircleBg = headView.findViewById(R.id.iv_circle_bg);
        tvCircleName = headView.findViewById(R.id.tv_circle_name);
        tvCircleDesc = headView.findViewById(R.id.tv_circle_desc);
        ivCirclePhoto = headView.findViewById(R.id.iv_circle_photo);
        guardImg = headView.findViewById(R.id.guard);
        RelativeLayout rlCircleBg = headView.findViewById(R.id.rl_circle_bg);
        rlCircleBg.setVisibility(View.VISIBLE);

        // The owner's header is filled at once from the cached user, including their own
        // signature; other users' headers wait for the first loadData response.
        if (isMe) {
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                @Override
                public void onNotNull(UserInfo user) {
                    updateUserInfo(user.nickname, user.avatar, user.feed_cover, user.personalized_signature, user.is_dream_guard);
                }
            });
        }

        // The avatar preview opens only once an avatar URL is known.
        ivCirclePhoto.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(userAvatar)) {
                PreviewPictureActivity.launcherActivity(OtherCircleActivity.this, userAvatar);
            }
        });

        // Only the owner can open the cover change dialog.
        ivCircleBg.setOnClickListener(v -> {
            if (isMe) {
                initSelectBgDialog();
            }
        });

        mListManager = new LinearLayoutManager(this);
        rvCircleList.setLayoutManager(mListManager);
        ViewParamsHelper.setParams(rvCircleList, mListManager);
        // The adapter receives mCircleList itself, so the changes made here are what it displays
        // after each notify.
        mCircleAdapter = new CircleAdapter(BaseApp.getInstance(), this, "timeline", mCircleList, new CircleAdapter.OnCircleResultListener() {
            @Override
            public void onItemDeleteClick(int position) {
                L.i("onItemDeleteClick:" + position);
                // The position is kept in DELETE_ITEM because deleteFeed runs later, only once the
                // confirm dialog's button is tapped.
                DELETE_ITEM = position;
                CommonDialog.initConfirmDeleteView(OtherCircleActivity.this, v -> deleteFeed());
            }

            @Override
            public void feedReply(ReplyLocalBean replyLocalBean) {
                // The reply target is stored before showInput, which reads its position to decide
                // whether to restore a draft.
                REPLY_LOCAL_BEAN = replyLocalBean;
                showInput();
            }

            @Override
            public void deleteReply(int replyId, int position) {
                deleteCircleReply(replyId, position);
            }

            @Override
            public void clickFeedPhoto(String userId) {
                UserDetailsActivity.startActivity(OtherCircleActivity.this, userId);
            }

            @Override
            public void clickReplyUserPhoto(String replyUserId) {
                UserDetailsActivity.startActivity(OtherCircleActivity.this, replyUserId);
            }

            @Override
            public void clickMoreInfo(int feedId) {
                CircleInfoActivity.launcherActivity(OtherCircleActivity.this, feedId);
            }

            @Override
            public void clickLinkAddress(String link) {
                CommonDialog.initTipsDialog(OtherCircleActivity.this, getString(R.string.text_circle_skip_link), v -> CommonUtils.intentLink(OtherCircleActivity.this, link));
            }

            @Override
            public void scrollWindow(PopWindowManager popWindowManager) {
                // The copy popup is remembered so the next scroll can close it.
                mPopCopy = popWindowManager;
            }

            @Override
            public void clickLikeUserPhoto(String likeUserId) {
                UserDetailsActivity.startActivity(OtherCircleActivity.this,likeUserId);
            }
        });
        rvCircleList.setAdapter(mCircleAdapter);
        rvCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title style is checked on every scroll step; scrollTitleChange returns early
                // when nothing changes.
                refreshTitleColor();
                firstVisibleItem = mListManager.findFirstVisibleItemPosition();
                lastVisibleItem = mListManager.findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;
                //滑动时直接隐藏复制弹窗
                if (mPopCopy != null) {
                    mPopCopy.hide();
                    mPopCopy = null;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, image loads resume and AutoPlayHelper picks what to play
                // among visibleCount items; while moving, Glide requests are paused and the shared
                // scroll flag stays true.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BaseConstants.isListScroll = false;
                    AutoPlayHelper.autoPlay(recyclerView, visibleCount);
                    Glide.with(BaseApp.getInstance()).resumeRequests();
                } else {
                    BaseConstants.isListScroll = true;
                    Glide.with(BaseApp.getInstance()).pauseRequests();
                }
            }
        });
    }

    /**
     * The white title applies once the first visible position is above 0, i.e. the header at
     * position 0 has left the screen; position 0 keeps it transparent.
     */
    private void refreshTitleColor() {
        if (mListManager != null) {
            scrollTitleChange(mListManager.findFirstVisibleItemPosition() > 0);
        }
    }

    /**
     * Switches between two title styles and the matching ImmersionBar status bar, with dark icons
     * on white and light icons on transparent; the early returns skip repeating this on every
     * scroll event.
     */
    private void scrollTitleChange(boolean isShow) {
        if (isShow) {
            if (isTitleVisible) return;
            mTitleView.setLeftDrawable(R.drawable.img_back_black);
            mTitleView.setTitleBg(Color.WHITE);
            ImmersionBar.with(this).statusBarColor(android.R.color.white).statusBarDarkFont(true).init();
            if (isMe)
                mTitleView.setRightDrawable(R.drawable.img_circle_notice_icon_black);
            mTitleView.getTitleView().setVisibility(View.VISIBLE);
        } else {
            if (!isTitleVisible) return;
            ImmersionBar.with(this).statusBarColor(android.R.color.transparent).transparentStatusBar().statusBarDarkFont(false).init();
            mTitleView.setTitleBg(Color.TRANSPARENT);
            mTitleView.getTitleView().setVisibility(View.VISIBLE);
            mTitleView.setLeftDrawable(R.drawable.img_back_white);
            if (isMe)
                mTitleView.setRightDrawable(R.drawable.img_circle_notice_icon);
            mTitleView.getTitleView().setVisibility(View.GONE);
        }
        isTitleVisible = isShow;
    }

    /**
     * 处理数据
     *
     * @param orientation 刷新类型
     * @param data        数据集
     */
    private void parsingFeedTimeLine(int orientation, BaseData<FeedTimelineSlip> data) {
        // A response without userinfo leaves the header as it is; the description always comes
        // from the intent's friend sign.
        if (data.payload.userinfo != null) {
            updateUserInfo(
                    data.payload.userinfo.nickname,
                    data.payload.userinfo.avatar,
                    data.payload.userinfo.feed_cover,
                    userFriendSign,
                    data.payload.userinfo.is_dream_guard);
        }
        // An empty page only ends the animation; on a refresh the items already shown are kept.
        if (data.payload.data.size() == 0) {
            nullLayout();
            if (orientation == 0) {
                srlLayout.finishRefresh();
            } else {
                srlLayout.finishLoadMore();
            }
            return;
        }
        // A refresh replaces the list and redraws everything, and the refresh animation ends after
        // 1000 ms.
        if (orientation == 0) {
            if (mCircleList.size() > 0) {
                mCircleList.clear();
            }
            mCircleList.addAll(data.payload.data);
            mCircleAdapter.notifyDataSetChanged();
            srlLayout.finishRefresh(1000);
        } else {
            mCircleList.addAll(data.payload.data);
            // Only the appended range is announced, e.g. with 20 items and 10 new ones the list
            // grows to 30 and the range starts at 20 with a count of 10.
            mCircleAdapter.notifyItemRangeInserted(mCircleList.size() - data.payload.data.size(), data.payload.data.size());
            srlLayout.finishLoadMore(1000);
        }
        nullLayout();
    }

    /**
     * The view inflated from vsNoData; a ViewStub can be inflated only once, so later calls reuse
     * it.
     */
    private View mNullView = null;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull-down refresh maps to orientation 0.
        loadData(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pull-up load maps to orientation 1, which pages after the last loaded item.
        loadData(1);
    }

    /**
     * Shows the empty view when the list has no items, inflating the stub the first time and
     * toggling visibility afterwards; otherwise it shows the list and hides the empty view.
     */
    private void nullLayout() {
        if (mCircleList.size() <= 0) {
            if (mNullView == null) {
                mNullView = vsNoData.inflate();
            } else {
                mNullView.setVisibility(View.VISIBLE);
            }
        } else {
            rvCircleList.setVisibility(View.VISIBLE);
            if (mNullView != null) {
                mNullView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示输入框
     */
    private void showInput() {
        // The saved draft comes back only for the same target position, e.g. text left on item 3
        // reappears when replying to item 3 again but not for item 4.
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
        // Non-empty trimmed text is saved as the draft for the current target; empty text leaves
        // any earlier draft untouched.
        String inputText = Objects.requireNonNull(input.getText()).toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            LAST_CLICK = REPLY_LOCAL_BEAN.position;
            LAST_INPUT_TEXT = inputText;
        }
        input.clearFocus();
        // Closes the emoji and more panel as well as the soft keyboard.
        chatUiHelper.hideBottomLayout(false);
        chatUiHelper.hideSoftInput();
    }

    /**
     * 提交回复信息
     *
     * @param context 回复内容
     */
    private void feedReply(final String context) {
        // The reply target is taken from the static REPLY_LOCAL_BEAN when the request is sent. A
        // failed request keeps the already cleared text as the draft for that target.
        final ReplyLocalBean replyBean = REPLY_LOCAL_BEAN;
        // Feed id, parent id and place come from the stored target; the callback is built with
        // this activity.
        HttpManager.getInstance().feedReply(REPLY_LOCAL_BEAN.feed_id,
                REPLY_LOCAL_BEAN.parent_id, context, REPLY_LOCAL_BEAN.place,
                new OnHttpCallBack<BaseData<FeedReply>>(this) {
                    @Override
                    public void onSuccess(BaseData<FeedReply> data, int status) {
                        // On success the reply is built locally: the feed's comment count goes up
                        // by one and the new comment goes first in its list, with the author taken
                        // from the cached user. The item is rebound with the "payload_reply"
                        // payload, then the change is broadcast.
                        FeedTimelineSlip.DataBean feed = mCircleList.get(replyBean.position);
                        feed.comment_count += 1;
                        FeedTimelineSlip.DataBean.CommentsBean comm = new FeedTimelineSlip.DataBean.CommentsBean();
                        comm.content = context;
                        comm.feed_id = feed.feed_id;
                        comm.reply_id = data.payload.reply_id;
                        FeedTimelineSlip.DataBean.CommentsBean.UserBeanY userBean = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                        userBean.user_id = Objects.requireNonNull(AppConstant.getUser()).user_id;
                        userBean.avatar = AppConstant.getUser().avatar;
                        userBean.nickname = AppConstant.getUser().nickname;
                        comm.user = userBean;
                        // A non-zero parent_id marks a reply to another comment, so the addressed
                        // user is attached as reply_to.
                        if (replyBean.parent_id != 0) {
                            FeedTimelineSlip.DataBean.CommentsBean.ReplyTo replyTo = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                            replyTo.nickname = replyBean.replyToName;
                            replyTo.user_id = replyBean.replyToUserId;
                            replyTo.avatar = replyBean.replyToAvatar;
                            comm.reply_to = replyTo;
                        }
                        if (feed.comments == null) {
                            feed.comments = new ArrayList<>();
                        }
                        feed.comments.add(0, comm);

                        mCircleAdapter.notifyItemChanged(replyBean.position, "payload_reply");
                        postRefreshReply(comm, feed.comment_count);
                    }

                    @Override
                    public void onFail(HttpError error) {
                        // On failure the sent text becomes the draft for this target, so it
                        // reappears in showInput.
                        LAST_CLICK = replyBean.position;
                        LAST_INPUT_TEXT = context;
                    }
                });
    }

    /**
     * Fills the header: the guard badge shows when isGuard is above 0, and the description hides
     * when empty. The avatar loads rounded at 61 by 61 with radius 6, and the cover loads without
     * cache or falls back to the default drawable.
     */
    private void updateUserInfo(String nickName, String avatar, String feedCover, String friendSign, int isGuard) {
        userAvatar = avatar;
        tvCircleName.setText(nickName);
        guardImg.setVisibility(isGuard > 0 ? View.VISIBLE : View.GONE);
        tvCircleDesc.setVisibility(TextUtils.isEmpty(friendSign) ? View.GONE : View.VISIBLE);
        tvCircleDesc.setText(friendSign);
        GlideHelper.loadRoundUrl(this, avatar, 6, 61, 61, ivCirclePhoto);
        if (!TextUtils.isEmpty(feedCover)) {
            GlideHelper.loadUrlNoCache(this, feedCover, ivCircleBg);
        } else {
            ivCircleBg.setImageResource(R.drawable.img_circle_user_bg);
        }
    }

    /**
     * 显示选择朋友圈背景弹窗
     */
    private void initSelectBgDialog() {
        // Both buttons close the sheet; the update button then opens SelectTypeActivity expecting
        // a result with CODE_GET_BG.
        if (mSelectCircleBgView == null) {
            mSelectCircleBgView = DialogManager.getInstance().initView(this,
                    R.layout.dialog_select_circle_bg, Gravity.BOTTOM);
            mSelectCircleBgView.setCancelable(true);
            mSelectCircleBgView.findViewById(R.id.tv_dialog_update_bg).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectCircleBgView);
                launcherActivity(SelectTypeActivity.class, CODE_GET_BG);
            });
            mSelectCircleBgView.findViewById(R.id.tv_dialog_bg_cancel).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectCircleBgView);
            });
        }
        DialogManager.getInstance().show(mSelectCircleBgView);
    }

    /**
     * 当前被删除的位置
     */
    private int DELETE_ITEM = -1;

    /**
     * 删除朋友圈
     */
    private void deleteFeed() {
        // The feed at DELETE_ITEM is read when the confirm button is tapped; after success its id
        // is broadcast so other screens can drop it, and the local list is updated.
        final int id = mCircleList.get(DELETE_ITEM).feed_id;
        HttpManager.getInstance().deleteFeed(id, new OnHttpCallBack<BaseData<DeleteFeed>>(this) {

            @Override
            public void onSuccess(BaseData<DeleteFeed> data, int status) {
                Toast.makeText(OtherCircleActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                EventManager.post(AppConstant.TYPE_OTHER_CIRCLE_DELETE_FEED, id);
                deleteEndRefresh();
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(OtherCircleActivity.this, error.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The removal is announced and then made on the list; if the last item went, a refresh runs,
     * and an empty result shows the empty view.
     */
    private void deleteEndRefresh() {
        mCircleAdapter.notifyItemRemoved(DELETE_ITEM);
        mCircleList.remove(DELETE_ITEM);
        if (mCircleList.size() == 0) {
            loadData(0);
        }
    }

    /**
     * 更新背景
     *
     * @param path 本地路径
     */
    private void updateCover(final String path) {
        // Uploads the picked file to OSS, then stores the returned URL as the feed cover. The
        // header, the cached user and a broadcast event follow only after both steps succeed, and
        // every failure path hides the loading dialog.
        if (mUpdateDialog == null) {
            mUpdateDialog = new LoadingDialog(this);
        }
        mUpdateDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(5), path, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(final String url) {
                HttpManager.getInstance().setFeedCover(url, new OnHttpCallBack<BaseData<SetFeedCover>>() {
                    @Override
                    public void onSuccess(BaseData<SetFeedCover> data, int status) {
                        mUpdateDialog.hide();
                        GlideHelper.loadUrlNoCache(BaseApp.getInstance(), url, ivCircleBg);
                        // Writing the new cover into the cached user keeps the owner's header
                        // right when it is next filled from AppConstant.getUser.
                        UserInfo mUser = AppConstant.getUser();
                        mUser.feed_cover = url;
                        AppConstant.setUser(mUser);
                        EventManager.post(BaseConstants.TYPE_UPDATE_CIRCLE_BG, url);
                    }

                    @Override
                    public void onFail(HttpError error) {
                        mUpdateDialog.hide();
                    }
                });
            }

            @Override
            public void OnOssProgress(String s, long l, long l1) {

            }

            @Override
            public void OnFail() {
                mUpdateDialog.hide();
            }
        });
    }

    /**
     * 删除回复
     *
     * @param replyId  回复ID
     * @param position 条目位置
     */
    private void deleteCircleReply(final int replyId, final int position) {
        // The server returns the feed's remaining comments; they are converted one by one into
        // timeline beans and replace the feed's comment list, the count drops by one, and the
        // deleted reply id is broadcast.
        L.i("准备删除：" + replyId + "位置:" + position);
        HttpManager.getInstance().deleteFeedReply(replyId, new OnHttpCallBack<BaseData<DeleteFeedReply>>(this) {
            @Override
            public void onSuccess(BaseData<DeleteFeedReply> data, int status) {
                Toast.makeText(OtherCircleActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                List<FeedTimelineSlip.DataBean.CommentsBean> commentsBeans = new ArrayList<>();
                for (int i = 0; i < data.payload.comments.size(); i++) {
                    DeleteFeedReply.CommentsBean comments = data.payload.comments.get(i);
                    FeedTimelineSlip.DataBean.CommentsBean comm = new FeedTimelineSlip.DataBean.CommentsBean();
                    comm.content = comments.content;
                    if (comm.user == null) {
                        comm.user = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                    }
                    comm.user.user_id = comments.user.user_id;
                    comm.user.nickname = comments.user.nickname;
                    comm.user.avatar = comments.user.avatar;
                    // reply_to is copied only when the server comment has one.
                    if (comments.reply_to != null) {
                        if (comm.reply_to == null) {
                            comm.reply_to = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                        }
                        comm.reply_to.avatar = comments.reply_to.avatar;
                        comm.reply_to.user_id = comments.reply_to.user_id;
                        comm.reply_to.nickname = comments.reply_to.nickname;
                    }
                    comm.reply_id = comments.reply_id;
                    comm.feed_id = comments.feed_id;
                    comm.created_at = comments.created_at;
                    commentsBeans.add(comm);
                }
                // position is the adapter position passed to deleteReply when the delete was
                // requested.
                FeedTimelineSlip.DataBean feed = mCircleList.get(position);
                feed.comments = commentsBeans;
                feed.comment_count -= 1;
                mCircleList.set(position, feed);
                mCircleAdapter.notifyItemChanged(position);
                postRefreshDeleteReply(replyId);
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(OtherCircleActivity.this, getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with data are handled, and only the cover request reads the
        // "path" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == CODE_GET_BG) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    updateCover(path);
                }
            }
        }
    }

    /**
     * 刷新朋友圈回复
     *
     * @param comm         新增的回复
     * @param commentCount 回复总数
     */
    private void postRefreshReply(FeedTimelineSlip.DataBean.CommentsBean comm, int commentCount) {
        // The reply is copied into the lib_base event bean, and the new comment count travels in
        // the event's int value, so other screens can update without reloading.
        MessageEvent event = new MessageEvent(AppConstant.TYPE_OTHER_CIRCLE_REPLY_FEED);
        com.quaterio.lib_base.event.bean.CommentsBean commentsBean = new com.quaterio.lib_base.event.bean.CommentsBean();
        commentsBean.feed_id = comm.feed_id;
        commentsBean.reply_id = comm.reply_id;
        commentsBean.content = comm.content;
        commentsBean.created_at = comm.created_at;
        commentsBean.reply_count = comm.reply_count;
        if (commentsBean.user == null) {
            com.quaterio.lib_base.event.bean.CommentsBean.UserBeanY userBean = new com.quaterio.lib_base.event.bean.CommentsBean.UserBeanY();
            userBean.avatar = comm.user.avatar;
            userBean.nickname = comm.user.nickname;
            userBean.user_id = comm.user.user_id;
            commentsBean.user = userBean;
        }
        if (comm.reply_to != null) {
            com.quaterio.lib_base.event.bean.CommentsBean.ReplyTo replyTo = new com.quaterio.lib_base.event.bean.CommentsBean.ReplyTo();
            replyTo.avatar = comm.reply_to.avatar;
            replyTo.nickname = comm.reply_to.nickname;
            replyTo.user_id = comm.reply_to.user_id;
            commentsBean.reply_to = replyTo;
        }
        event.setCommentsBean(commentsBean);
        event.setIntValue(commentCount);
        EventManager.post(event);
    }

    /**
     * 刷新删除朋友圈回复
     */
    private void postRefreshDeleteReply(int replyId) {
        // Only the deleted reply's id is sent; receivers look up the comment themselves.
        MessageEvent event = new MessageEvent(AppConstant.TYPE_OTHER_CIRCLE_DELETE_REPLY);
        event.setIntValue(replyId);
        EventManager.post(event);
    }

    /**
     * 复制操作弹窗
     */
    private PopWindowManager mPopCopy = null;
}
