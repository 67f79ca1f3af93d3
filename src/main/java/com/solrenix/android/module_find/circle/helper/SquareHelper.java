/*
 * Runs a feed screen: a pull-to-refresh list of feed items with an optional banner header,
 * cursor-based paging, and a bottom input bar for replying to items. One shared instance owns
 * mCircleList, the list the adapter renders. Paging replaces or extends that list. Reply, delete
 * and like actions, whether local or passed in through the public sync methods, edit items in
 * place and then notify the adapter. onCreate must run before onStart, because initInputKeyBoard
 * uses views that initView looks up. showInput reads REPLY_LOCAL_BEAN, which the adapter's
 * feedReply callback sets first. Static fields keep an unsent reply draft and the item it belongs
 * to.
 */
package com.solrenix.android.module_find.circle.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.event.bean.CommentsBean;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.listener.DoubleClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.config.Config;
import com.quaterio.lib_network.bean.find.circle.DeleteFeed;
import com.quaterio.lib_network.bean.find.circle.DeleteFeedReply;
import com.quaterio.lib_network.bean.find.circle.FeedReply;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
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
import com.solrenix.android.module_find.circle.OtherCircleActivity;
import com.solrenix.android.module_find.circle.adapter.CircleAdapter;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.circle.helper.base.BaseHelper;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.view.NetViewHolder;
import com.solrenix.android.window.PopWindowManager;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.quaterio.lib_network.http.HttpErrorCode;

/**
 * Lazily created single instance. It receives refresh and load-more callbacks from the refresh
 * layout, and the rest of the UI is driven through BaseHelper lifecycle calls.
 */
public class SquareHelper extends BaseHelper implements OnLoadMoreListener, OnRefreshListener {
    private TitleView mTitleView;
    private CircleAdapter mCircleAdapter;
    private SwipeRecyclerView rvCircleList;
    private SmartRefreshLayout srlLayout;
    private ClassicsFooter cfFooter;
    private ClassicsHeader chHeader;
    private View mNullView;
    private ViewStub vsNoData;
    /**
     * visibleCount, firstVisibleItem and lastVisibleItem are rewritten on every scroll event and
     * read when scrolling stops, where visibleCount is passed to AutoPlayHelper.
     */
    private int visibleCount;
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Backing data for mCircleAdapter, which is given this same list. Every change here must be
     * followed by the matching notify call on the adapter.
     */
    private List<FeedTimelineSlip.DataBean> mCircleList = new ArrayList<>();
    /**
     * mCircleList index of the item waiting for delete confirmation. It is set in
     * onItemDeleteClick and read later by deleteFeed and deleteEndRefresh.
     */
    private int DELETE_ITEM = -1;
    /**
     * Popup handed over by the adapter. Any scroll hides it and drops the reference.
     */
    private PopWindowManager mPopCopy = null;
    private OnKeyStatusListener mOnKeyStatusListener;


    private View include_bottom;
    private SendDeleteEventEditText input;
    private RelativeLayout llRootView;
    private FrameLayout content;
    private Button send;
    private ImageView picture;
    private ImageView emoJiInput;
    private ChatUiHelper chatUiHelper;
    /**
     * Activity that already has the soft-input listener registered, so repeated onStart calls for
     * the same activity register it only once.
     */
    private Activity mKeyboardActivity;


    private static String LAST_INPUT_TEXT;//记录上一次输入的内容
    /**
     * Reply target chosen in the adapter (feed id, parent id, list position, reply-to user).
     * showInput, hideInput and feedReply all read it, and only the adapter callback sets it.
     */
    private static ReplyLocalBean REPLY_LOCAL_BEAN;
    /**
     * List position that LAST_INPUT_TEXT belongs to. -1 means no draft, and -2 means a draft was
     * saved while no reply target was set.
     */
    private static int LAST_CLICK = -1;


    private static SquareHelper mInstance;

    private SquareHelper() {
    }

    /**
     * Double-checked lazy creation. The first call creates the instance, and later calls return
     * the same object, so its fields and views outlive a single activity.
     */
    public static SquareHelper getInstance() {
        if (mInstance == null) {
            synchronized (SquareHelper.class) {
                if (mInstance == null) {
                    mInstance = new SquareHelper();
                }
            }
        }
        return mInstance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    /**
     * Order matters: views are looked up first, the refresh layout and list are wired to them, and
     * then the first page is requested with orientation 0 (refresh).
     */
    @Override
    public void onCreate(FragmentActivity activity) {
        super.onCreate(activity);
        initView();
        initRefreshLayout();
        initList();
        loadData(0);
    }

    /**
     * The input helper is rebuilt on each start with mCurrentActivity, so the keyboard is always
     * bound to the activity currently showing the screen.
     */
    @Override
    public void onStart(FragmentActivity activity) {
        super.onStart(activity);
        initInputKeyBoard();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        refreshMsg();
    }

    /**
     * Pauses the shared video player, if one exists, so playback stops while the screen is not in
     * front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (IjkVideoLayout.mCurrentMediaPlayer != null) {
            IjkVideoLayout.mCurrentMediaPlayer.pause();
        }
    }

    /**
     * Binds the input bar views to ChatUiHelper and dismisses the bar whenever the list is
     * touched. Focus is cleared first so the keyboard does not open on its own.
     */
    private void initInputKeyBoard() {
        input.clearFocus();
        chatUiHelper = ChatUiHelper.with(mCurrentActivity)
                .bindContentLayout(llRootView)
                .bindToSendButton(send)
                .bindEditText(input)
                .bindBottomLayout(content)
                .bindToAddButton(picture)
                .bindToEmojiButton(emoJiInput)
                .hideMoreView(true);

        // Returning false leaves the touch unconsumed, so the list still scrolls while the input
        // closes and the emoji button icon is reset.
        rvCircleList.setOnTouchListener((view, motionEvent) -> {
            hideInput();
            emoJiInput.setImageResource(R.drawable.img_emoji_input);
            return false;
        });

        if (mKeyboardActivity != mCurrentActivity) {
            mKeyboardActivity = mCurrentActivity;
            // A reported height of 0 means the soft keyboard has closed. Focus is then dropped so
            // the cursor does not stay in the hidden input.
            KeyboardUtils.registerSoftInputChangedListener(mCurrentActivity, height -> {
                if (height == 0 && input != null) {
                    input.clearFocus();
                }
            });
        }
    }

    private void initView() {
        chHeader = getRootView().findViewById(R.id.ch_header);
        include_bottom = getRootView().findViewById(R.id.include_bottom);
        input = getRootView().findViewById(R.id.input);
        rvCircleList = getRootView().findViewById(R.id.rv_circle_list);
        vsNoData = getRootView().findViewById(R.id.vs_no_data);
        // Starts as null so nullLayout inflates the ViewStub only when an empty result first
        // arrives.
        mNullView = null;
        cfFooter = getRootView().findViewById(R.id.cf_footer);
        srlLayout = getRootView().findViewById(R.id.srl_layout);
        mTitleView = getRootView().findViewById(R.id.mTitleView);

        emoJiInput = getRootView().findViewById(R.id.emoji_input);
        picture = getRootView().findViewById(R.id.picture);
        send = getRootView().findViewById(R.id.send);
        llRootView = getRootView().findViewById(R.id.ll_root_view);
        content = getRootView().findViewById(R.id.content);
        // Blank text is ignored. On send, the draft state is reset and the field is cleared before
        // hideInput runs, so hideInput sees empty text and does not store the sent reply as a new
        // draft.
        send.setOnClickListener(view -> {
            String inputText = input.getText().toString();
            if (!StringUtils.isEmpty(inputText)) {
                feedReply(inputText);
                LAST_CLICK = -1;
                LAST_INPUT_TEXT = "";
                input.setText("");
                hideInput();
            }
        });
    }


    /**
     * Sets up the title bar. A view click opens the signed-in user's own circle, and only if a
     * user is present. A double tap scrolls to the top and then starts a refresh.
     */
    private void initTitle() {
        mTitleView.setTitleBg(Color.WHITE);
        mTitleView.setLeftTextAndBold(mActivity.getString(R.string.text_square_title));
        mTitleView.setOnViewClickListener(() -> {
            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                @Override
                public void onNotNull(UserInfo userInfo) {
                    OtherCircleActivity.launcherActivity(mCurrentActivity, userInfo.user_id, userInfo.personalized_signature);
                }
            });

        });
        mTitleView.setOnClickListener(new DoubleClickListener() {
            @Override
            protected void onDoubleClick(View v) {
                rvCircleList.scrollToPosition(0);
                // The 50 ms delay lets the scroll to position 0 take effect before autoRefresh
                // pulls the header down.
                BaseApp.getInstance().mHandler.postDelayed(() -> {
                    srlLayout.autoRefresh();
                }, 50);
            }
        });
    }


    /**
     * Configures header and footer look, registers this instance for refresh and load-more, and
     * keeps BaseConstants.isListScroll true while either one is being dragged or animated.
     */
    private void initRefreshLayout() {
        srlLayout.setEnableLoadMore(true);
        chHeader.setEnableLastTime(false);
        chHeader.setPrimaryColor(mActivity.getResources().getColor(R.color.color_refresh_bg));
        chHeader.setAccentColor(Color.WHITE);
        chHeader.setTextSizeTitle(12.0F);
        srlLayout.setHeaderHeight(96);
        chHeader.setFinishDuration(0);

        cfFooter.setTextSizeTitle(12.0F);
        srlLayout.setOnRefreshListener(this);
        srlLayout.setOnLoadMoreListener(this);
        srlLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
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
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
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
                if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.PullUpToLoad) {
                    BaseConstants.isListScroll = true;
                } else if (newState == RefreshState.None) {
                    BaseApp.getInstance().mHandler.removeCallbacksAndMessages(null);
                    BaseApp.getInstance().mHandler.postDelayed(() -> {
                        BaseConstants.isListScroll = false;
                    }, 500);
                }
            }
        });
    }


    /**
     * Builds the list. The banner header is added before the adapter is attached, and the adapter
     * callbacks route item actions to dialogs, activities and network calls.
     */
    private void initList() {
        final LinearLayoutManager mListManager = new LinearLayoutManager(mActivity);
        rvCircleList.setLayoutManager(mListManager);
        ViewParamsHelper.setParams(rvCircleList, mListManager);

        addHeaderView();

        mCircleAdapter = new CircleAdapter(BaseApp.getInstance(), mActivity, "square", mCircleList, new CircleAdapter.OnCircleResultListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // Stores the reported position minus one as the mCircleList index. For example, 3
                // becomes index 2. The delete request is sent only after the dialog is confirmed.
                DELETE_ITEM = position - 1;
                //删除动态
                CommonDialog.initConfirmDeleteView(mCurrentActivity, view -> {
                    deleteFeed();
                });
            }

            @Override
            public void feedReply(ReplyLocalBean replyLocalBean) {
                // The reply target must be stored before showInput, because showInput compares its
                // position with LAST_CLICK.
                REPLY_LOCAL_BEAN = replyLocalBean;
                showInput();
            }

            @Override
            public void deleteReply(int replyId, int position) {
                deleteCircleReply(replyId, position);
            }


            @Override
            public void clickFeedPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, 5, userId);
            }

            @Override
            public void clickReplyUserPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, 5, userId);
            }

            @Override
            public void clickMoreInfo(int feedId) {
                CircleInfoActivity.launcherActivity(mCurrentActivity, feedId);
            }

            @Override
            public void clickLinkAddress(String url) {
                CommonDialog.initTipsDialog(mCurrentActivity, mActivity.getString(R.string.text_circle_skip_link), view -> CommonUtils.intentLink(mCurrentActivity, url));
            }

            @Override
            public void scrollWindow(PopWindowManager popWindowManager) {
                mPopCopy = popWindowManager;
            }

            @Override
            public void clickLikeUserPhoto(String userId) {
                UserDetailsActivity.startActivity(mCurrentActivity, 5, userId);
            }
        });
        rvCircleList.setAdapter(mCircleAdapter);

        rvCircleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // visibleCount is the span between the first and last visible positions. For
                // example, positions 2 to 5 give 3.
                firstVisibleItem = mListManager.findFirstVisibleItemPosition();
                lastVisibleItem = mListManager.findLastVisibleItemPosition();
                visibleCount = (lastVisibleItem - firstVisibleItem);
                if (mPopCopy != null) {
                    mPopCopy.hide();
                    mPopCopy = null;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the scroll flag is cleared, auto-play is attempted for the
                // visible items and Glide image loads resume. Any other state pauses image loads
                // while the list moves.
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
     * description:
     * 添加头部BANNER
     */
    private void addHeaderView() {
        // Reads banner data stored as JSON under "sp_banner". An empty string, or JSON that parses
        // to null or an empty list, adds no header at all.
        String inAdBannerData = SPUtils.getInstance().getString("sp_banner");
        if (StringUtils.isEmpty(inAdBannerData)) {
            return;
        }
        Type type = new TypeToken<List<Config.CircleBanner>>() {
        }.getType();
        List<Config.CircleBanner> mAdBannerList = GsonUtils.getGson().fromJson(inAdBannerData, type);
        if (mAdBannerList == null || mAdBannerList.size() <= 0) {
            return;
        }

        // Banner pages auto-play every 3000 ms and loop. The two indicator colors are passed as
        // normal and selected.
        BannerViewPager mAdBanner = new BannerViewPager<Config.CircleBanner, NetViewHolder>(mActivity)
                .setAdapter(new AdBannerAdapter())
                .setAutoPlay(true)
                .setCanLoop(true)
                .setInterval(3000)
                .setIndicatorStyle(0)//圆点
                .setIndicatorGravity(0)
                .setIndicatorSliderColor(
                        mActivity.getResources().getColor(R.color.color_text_hide),
                        mActivity.getResources().getColor(R.color.color_white)
                )
                .setOnPageClickListener(position -> {
                    // The click position indexes mAdBannerList. An item opens the web page only
                    // when its url is not empty.
                    Config.CircleBanner data = mAdBannerList.get(position);
                    if (!StringUtils.isEmpty(data.url)) {
                        WebBrowserActivity.launcherActivityUrl(mActivity, data.url, 19);
                    }
                });
        mAdBanner.create(mAdBannerList);
        rvCircleList.addHeaderView(mAdBanner);
    }

    /**
     * Shows the current user's avatar in the title bar. Nothing changes if no user is signed in.
     */
    private void updateUserInfo() {
        if (AppConstant.getUser() != null) {
            mTitleView.setRightUrl(BaseApp.getInstance(), AppConstant.getUser().avatar);
        }
    }


    /**
     * orientation 0 refreshes from the top, and any other value loads more. feed_id is the cursor
     * sent to the server. An empty list always sends 0.
     */
    private void loadData(final int orientation) {
        int feed_id = 0;
        //如果为0则从顶部开始刷新，不为0则从刷新列表尾部
        boolean isRefresh = orientation == 0;
        if (mCircleList.size() > 0) {
            // If the last item's type is above 5, the loop walks back from the end and takes the
            // first non-zero feed_id, on refresh as well as on load more. For example, feed_ids
            // [12, 9, 0] give 9. If every feed_id is 0, the cursor stays 0.
            if (mCircleList.get(mCircleList.size() - 1).type > 5) {
                for (int index = 0; index < mCircleList.size(); index++) {
                    feed_id = mCircleList.get(mCircleList.size() - (index + 1)).feed_id;
                    if (feed_id != 0) break;
                }
            } else {
                // Otherwise the cursor is the last feed_id, but only when loading more. A refresh
                // sends 0.
                if (!isRefresh) {
                    feed_id = mCircleList.get(mCircleList.size() - 1).feed_id;
                }
            }
        }

        HttpManager.getInstance().feedSquareSlip(isRefresh, feed_id, new OnHttpCallBack<BaseData<FeedTimelineSlip>>() {
            @Override
            public void onSuccess(BaseData<FeedTimelineSlip> data, int code) {
                parsingFeedTimeLine(orientation, data);
            }

            @Override
            public void onFail(HttpError e) {
                // On a failed request, only the animation matching the direction is ended, and the
                // list is left untouched.
                if (orientation == 0) {
                    srlLayout.finishRefresh();
                } else {
                    srlLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 解析数据
     *
     * @param orientation 上拉还是下拉
     * @param data        网络请求回调的数据
     */
    private void parsingFeedTimeLine(int orientation, BaseData<FeedTimelineSlip> data) {
        // A non-zero code ends the animation for the matching direction. CODE_FEED_NOT also starts
        // autoRefresh, which leads back to onRefresh and loadData(0).
        if (data.code != 0) {
            if (orientation == 0) {
                srlLayout.finishRefresh();
            } else {
                srlLayout.finishLoadMore();
            }
            if (data.code == HttpErrorCode.CODE_FEED_NOT) {
                srlLayout.autoRefresh();
            }
            return;
        }

        // An empty page does not clear existing items, even on refresh. nullLayout shows the empty
        // view only if mCircleList is already empty.
        if (data.payload.data.size() == 0) {
            nullLayout();
            if (orientation == 0) {
                srlLayout.finishRefresh();
            } else {
                srlLayout.finishLoadMore();
            }
            return;
        }

        // A refresh replaces the whole list. A load more appends and notifies only the new range.
        // For example, 20 existing items plus 10 new ones give notifyItemRangeInserted(20, 10).
        if (orientation == 0) {
            if (mCircleList.size() > 0) {
                mCircleList.clear();
            }
            mCircleList.addAll(data.payload.data);
            mCircleAdapter.notifyDataSetChanged();
            // finishRefresh(1000) and finishLoadMore(1000) end the header and footer animation
            // after a 1000 ms delay.
            srlLayout.finishRefresh(1000);
        } else {
            int insertStart = mCircleList.size();
            mCircleList.addAll(data.payload.data);
            mCircleAdapter.notifyItemRangeInserted(insertStart, data.payload.data.size());
            srlLayout.finishLoadMore(1000);
        }
        nullLayout();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down refresh: restarts from the top.
        loadData(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up load more: fetches the page after the cursor computed in loadData.
        loadData(1);
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept in mNullView, and later
     * calls only toggle its visibility.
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
     * Listener told when the reply input opens and closes.
     */
    public void setOnKeyStatusListener(OnKeyStatusListener mOnKeyStatusListener) {
        this.mOnKeyStatusListener = mOnKeyStatusListener;
    }

    /**
     * isShow is true from showInput and false from hideInput.
     */
    public interface OnKeyStatusListener {
        void onKeyChange(boolean isShow);
    }


    /**
     * description: 广告轮播Adapter
     */
    public class AdBannerAdapter extends BaseBannerAdapter<Config.CircleBanner, NetViewHolder> {
        @Override
        protected void onBind(NetViewHolder holder, Config.CircleBanner data, int position, int pageSize) {
            // Binding is delegated to NetViewHolder with the item, its position and the page
            // count.
            holder.bindData(data, position, pageSize);
        }

        @Override
        public NetViewHolder createViewHolder(View view, int viewType) {
            return new NetViewHolder(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_ad_banner;
        }
    }

    /**
     * Restores the saved draft only when the new reply target is at the same position the draft
     * was written for. For example, LAST_CLICK 4 and target position 4 restore it, and any other
     * position starts blank.
     */
    private void showInput() {
        if (REPLY_LOCAL_BEAN.position == LAST_CLICK) {
            input.setText(LAST_INPUT_TEXT);
        } else {
            input.setText("");
        }
        include_bottom.setVisibility(View.VISIBLE);
        chatUiHelper.showSoftInput();
        if (mOnKeyStatusListener != null) {
            mOnKeyStatusListener.onKeyChange(true);
        }
    }

    /**
     * Hides the bar, saves any non-blank trimmed text as a draft, then clears focus and closes the
     * emoji panel and keyboard. Blank text leaves the previous draft values as they were.
     */
    private void hideInput() {
        include_bottom.setVisibility(View.GONE);
        String inputText = input.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText)) {
            if (REPLY_LOCAL_BEAN != null) {
                // The draft is tied to the current target's position. With no target, -2 is
                // stored, which can never match a reply position in showInput.
                LAST_CLICK = REPLY_LOCAL_BEAN.position;
            } else {
                LAST_CLICK = -2;
            }
            LAST_INPUT_TEXT = inputText;
        }

        input.clearFocus();
        chatUiHelper.hideBottomLayout(false);
        chatUiHelper.hideSoftInput();
        if (mOnKeyStatusListener != null) {
            mOnKeyStatusListener.onKeyChange(false);
        }
    }


    /**
     * Sends the reply with the target's feed id, parent id and place. On success, the list item is
     * updated locally instead of reloading the page.
     */
    private void feedReply(final String inputText) {
        final ReplyLocalBean replyBean = REPLY_LOCAL_BEAN;
        HttpManager.getInstance().feedReply(
                REPLY_LOCAL_BEAN.feed_id,
                REPLY_LOCAL_BEAN.parent_id,
                inputText,
                REPLY_LOCAL_BEAN.place,
                new OnHttpCallBack<BaseData<FeedReply>>() {
                    @Override
                    public void onSuccess(BaseData<FeedReply> data, int code) {
                        // REPLY_LOCAL_BEAN is captured when the request is sent, so the comment
                        // goes to the item the reply was written for.
                        FeedTimelineSlip.DataBean dataBean = mCircleList.get(replyBean.position);
                        // comment_count is raised by one locally to match the server.
                        dataBean.comment_count += 1;

                        FeedTimelineSlip.DataBean.CommentsBean commentsBean = new FeedTimelineSlip.DataBean.CommentsBean();
                        commentsBean.content = inputText;
                        commentsBean.feed_id = dataBean.feed_id;
                        commentsBean.reply_id = data.payload.reply_id;

                        FeedTimelineSlip.DataBean.CommentsBean.UserBeanY userBeanY = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                        // Throws if no user is signed in, because the new comment needs the
                        // author's id, avatar and nickname.
                        userBeanY.user_id = Objects.requireNonNull(AppConstant.getUser()).user_id;
                        userBeanY.avatar = AppConstant.getUser().avatar;
                        userBeanY.nickname = AppConstant.getUser().nickname;
                        commentsBean.user = userBeanY;

                        // A non-zero parent_id marks a reply to another comment, so the reply_to
                        // user is filled in from the stored target.
                        if (replyBean.parent_id != 0) {
                            FeedTimelineSlip.DataBean.CommentsBean.ReplyTo replyTo = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                            replyTo.nickname = replyBean.replyToName;
                            replyTo.user_id = replyBean.replyToUserId;
                            replyTo.avatar = replyBean.replyToAvatar;
                            commentsBean.reply_to = replyTo;
                        }

                        if (dataBean.comments == null) {
                            dataBean.comments = new ArrayList<>();
                        }
                        // The new comment is inserted at index 0. The "payload_reply" payload lets
                        // the adapter do a partial rebind of that row.
                        dataBean.comments.add(0, commentsBean);

                        mCircleAdapter.notifyItemChanged(replyBean.position, "payload_reply");
                        postRefreshReply(commentsBean, dataBean.comment_count);
                    }

                    @Override
                    public void onFail(HttpError e) {
                        // On failure, the text and its position become the draft, so reopening the
                        // input on the same item shows it again.
                        LAST_CLICK = replyBean.position;
                        LAST_INPUT_TEXT = inputText;
                    }
                });
    }


    /**
     * description:
     * 删除动态
     */
    private void deleteFeed() {
        // Reads the feed id before the request. A success broadcasts TYPE_SQUARE_DELETE_FEED with
        // that id and then removes the row here.
        final int feedId = mCircleList.get(DELETE_ITEM).feed_id;
        HttpManager.getInstance().deleteFeed(feedId, new OnHttpCallBack<BaseData<DeleteFeed>>(mCurrentActivity) {
            @Override
            public void onSuccess(BaseData<DeleteFeed> data, int code) {
                Toast.makeText(mCurrentActivity, mActivity.getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                EventManager.post(AppConstant.TYPE_SQUARE_DELETE_FEED, feedId);
                deleteEndRefresh();
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(mCurrentActivity, e.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * description:
     * 刷新删除动态
     */
    private void deleteEndRefresh() {
        // If removing the item leaves the list empty, a fresh first page is requested.
        mCircleAdapter.notifyItemRemoved(DELETE_ITEM);
        mCircleList.remove(DELETE_ITEM);
        if (mCircleList.size() == 0) {
            loadData(0);
        }
    }


    /**
     * description:
     * 删除回复
     *
     * @param replyId
     * @param position
     */
    private void deleteCircleReply(int replyId, int position) {
        // The server returns the remaining comments for the feed. They are copied field by field
        // into the list's own bean type and replace the item's comments, and comment_count drops
        // by one.
        L.i("准备删除：" + replyId + "位置:" + position);
        HttpManager.getInstance().deleteFeedReply(replyId, new OnHttpCallBack<BaseData<DeleteFeedReply>>(mCurrentActivity) {
            @Override
            public void onSuccess(BaseData<DeleteFeedReply> data, int code) {
                Toast.makeText(mCurrentActivity, mCurrentActivity.getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                List<FeedTimelineSlip.DataBean.CommentsBean> list = new ArrayList<>();
                for (int index = 0; index < data.payload.comments.size(); index++) {
                    DeleteFeedReply.CommentsBean commentsBean = data.payload.comments.get(index);
                    FeedTimelineSlip.DataBean.CommentsBean listCommentsBean = new FeedTimelineSlip.DataBean.CommentsBean();

                    listCommentsBean.content = commentsBean.content;
                    if (listCommentsBean.user == null) {
                        listCommentsBean.user = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                    }
                    listCommentsBean.user.user_id = commentsBean.user.user_id;
                    listCommentsBean.user.nickname = commentsBean.user.nickname;
                    listCommentsBean.user.avatar = commentsBean.user.avatar;

                    if (commentsBean.reply_to != null) {
                        if (listCommentsBean.reply_to == null) {
                            listCommentsBean.reply_to = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                        }
                        listCommentsBean.reply_to.avatar = commentsBean.reply_to.avatar;
                        listCommentsBean.reply_to.user_id = commentsBean.reply_to.user_id;
                        listCommentsBean.reply_to.nickname = commentsBean.reply_to.nickname;
                    }
                    listCommentsBean.reply_id = commentsBean.reply_id;
                    listCommentsBean.feed_id = commentsBean.feed_id;
                    listCommentsBean.created_at = commentsBean.created_at;
                    list.add(listCommentsBean);
                }

                // position is used directly as the mCircleList index, unlike DELETE_ITEM, which is
                // offset by one.
                FeedTimelineSlip.DataBean dataBean = mCircleList.get(position);
                dataBean.comments = list;
                dataBean.comment_count -= 1;
                mCircleList.set(position, dataBean);//重新刷新评论列表
                mCircleAdapter.notifyItemChanged(position);
                // Broadcasts the deleted reply id so other screens can remove it too.
                postRefreshDeleteReply(replyId);
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(mCurrentActivity, mCurrentActivity.getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * description:
     * 刷新删除回复的在列表和详情页
     *
     * @param replyId
     */
    private void postRefreshDeleteReply(int replyId) {
        // Event type TYPE_SQUARE_DELETE_REPLY carries only the reply id in its int value.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_SQUARE_DELETE_REPLY);
        messageEvent.setIntValue(replyId);
        EventManager.post(messageEvent);
    }

    /**
     * description:
     * 刷新回复
     *
     * @param commentsBean
     */
    private void postRefreshReply(FeedTimelineSlip.DataBean.CommentsBean commentsBean, int comment_count) {
        // Converts the new comment into the shared event bean type. The int value carries the
        // feed's updated comment_count, so receivers can set the count directly.
        MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_SQUARE_REPLY_FEED);
        CommentsBean commentsCircleBean = new CommentsBean();
        commentsCircleBean.feed_id = commentsBean.feed_id;
        commentsCircleBean.reply_id = commentsBean.reply_id;
        commentsCircleBean.content = commentsBean.content;
        commentsCircleBean.created_at = commentsBean.created_at;
        commentsCircleBean.reply_count = commentsBean.reply_count;
        // user is filled only when the new event bean has none. reply_to is copied only when the
        // comment has one.
        if (commentsCircleBean.user == null) {
            CommentsBean.UserBeanY userBeanY = new CommentsBean.UserBeanY();
            userBeanY.avatar = commentsBean.user.avatar;
            userBeanY.nickname = commentsBean.user.nickname;
            userBeanY.user_id = commentsBean.user.user_id;
            commentsCircleBean.user = userBeanY;
        }
        if (commentsBean.reply_to != null) {
            CommentsBean.ReplyTo replyTo = new CommentsBean.ReplyTo();
            replyTo.avatar = commentsBean.reply_to.avatar;
            replyTo.nickname = commentsBean.reply_to.nickname;
            replyTo.user_id = commentsBean.reply_to.user_id;
            commentsCircleBean.reply_to = replyTo;
        }

        messageEvent.setCommentsBean(commentsCircleBean);
        messageEvent.setIntValue(comment_count);
        EventManager.post(messageEvent);
    }

    /**
     * description: 同步删除动态
     *
     * @param feedId
     */
    public void remoteDeleteFeed(int feedId) {
        // Removes the feed with this id from the list and notifies the adapter at its index. An id
        // not in the list leaves everything unchanged.
        L.i("广场删除动态：" + feedId);
        // The search and the change both run in onUIThread, after the executeCache hop. Only
        // the first feed with a matching feed_id is affected.
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                return feedId;
            }

            @Override
            public void onUIThread(Integer id) {
                Integer position = -1;
                for (int index = 0; index < mCircleList.size(); index++) {
                    if (mCircleList.get(index).feed_id == feedId) {
                        position = index;
                        break;
                    }
                }
                if (position != -1) {
                    // position is an Integer, so intValue() is needed to call remove(int) by index
                    // instead of remove(Object).
                    mCircleList.remove(position.intValue());
                    mCircleAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    /**
     * description:
     * 同步点赞
     *
     * @param feedId
     * @param likeSize
     * @param status
     */
    public void syncLikeStatus(int feedId, int likeSize, int status) {
        // The search runs in onThread, and its index is passed to onUIThread, which sets the like
        // count and status. -1 means the feed is not shown here.
        L.i("广场更新点赞状态：" + feedId);
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                for (int position = 0; position < mCircleList.size(); position++) {
                    if (mCircleList.get(position).feed_id == feedId) {
                        return position;
                    }
                }
                return -1;
            }

            @Override
            public void onUIThread(Integer position) {
                if (position != -1) {
                    FeedTimelineSlip.DataBean dataBean = mCircleList.get(position);
                    dataBean.favour_count = likeSize;
                    dataBean.favoured = status;
                    // The data is always updated, but the row rebind, with payload 0, is skipped
                    // while isTaskTop is true.
                    if (!isTaskTop) {
                        mCircleAdapter.notifyItemChanged(position, 0);
                    }
                }
            }
        });
    }

    /**
     * description:
     * 添加回复
     *
     * @param bean
     * @param replySize
     */
    public void syncReplyStatus(CommentsBean bean, int replySize) {
        // Locates the feed by bean.feed_id, sets comment_count to replySize as given (not an
        // increment), and inserts a copy of the comment at the top of the item's comments.
        L.i("广场更新回复状态");
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                for (int position = 0; position < mCircleList.size(); position++) {
                    if (mCircleList.get(position).feed_id == bean.feed_id) {
                        return position;
                    }
                }
                return -1;
            }

            @Override
            public void onUIThread(Integer position) {
                if (position != -1) {
                    FeedTimelineSlip.DataBean dataBean = mCircleList.get(position);
                    dataBean.comment_count = replySize;

                    FeedTimelineSlip.DataBean.CommentsBean commentsBean = new FeedTimelineSlip.DataBean.CommentsBean();
                    commentsBean.reply_count = bean.reply_count;
                    commentsBean.created_at = bean.created_at;
                    commentsBean.feed_id = bean.feed_id;
                    commentsBean.reply_id = bean.reply_id;
                    commentsBean.content = bean.content;
                    if (bean.reply_to != null) {
                        FeedTimelineSlip.DataBean.CommentsBean.ReplyTo replyTo = new FeedTimelineSlip.DataBean.CommentsBean.ReplyTo();
                        replyTo.nickname = bean.reply_to.nickname;
                        replyTo.user_id = bean.reply_to.user_id;
                        replyTo.avatar = bean.reply_to.avatar;
                        commentsBean.reply_to = replyTo;
                    }

                    // Checks user on a newly made bean. When it has none, the author fields are
                    // copied from the incoming comment.
                    if (commentsBean.user == null) {
                        FeedTimelineSlip.DataBean.CommentsBean.UserBeanY userBeanY = new FeedTimelineSlip.DataBean.CommentsBean.UserBeanY();
                        userBeanY.avatar = bean.user.avatar;
                        userBeanY.nickname = bean.user.nickname;
                        userBeanY.user_id = bean.user.user_id;
                        commentsBean.user = userBeanY;
                    }
                    if (dataBean.comments == null) {
                        dataBean.comments = new ArrayList<>();
                    }
                    dataBean.comments.add(0, commentsBean);
                    // As with likes, the data changes every time, but the rebind is skipped while
                    // isTaskTop is true.
                    if (!isTaskTop) {
                        mCircleAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * 同步删除回复者状态
     */
    public void syncDeleteReplyStatus(int replyId) {
        // Searches every feed's comments for the reply id. Feeds with null comments are skipped.
        L.i("广场删除回复状态");
        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
            @Override
            public Integer onThread() {
                return replyId;
            }

            @Override
            public void onUIThread(Integer id) {
                int feedPosition = -1;
                // The feedPosition == -1 condition stops the outer loop once a feed has had its
                // reply removed.
                for (int index = 0; index < mCircleList.size() && feedPosition == -1; index++) {
                    if (mCircleList.get(index).comments != null) {
                        Iterator<FeedTimelineSlip.DataBean.CommentsBean> iterator = mCircleList.get(index).comments.iterator();
                        while (iterator.hasNext()) {
                            FeedTimelineSlip.DataBean.CommentsBean next = iterator.next();
                            if (next.reply_id == replyId) {
                                // The matching reply is removed inside onUIThread, on the main
                                // thread. Only the first match is removed, and comment_count stays
                                // as it was.
                                iterator.remove();
                                feedPosition = index;
                                break;
                            }
                        }
                    }
                }
                // Only the feed whose comment list changed is rebound. Nothing is notified if no
                // reply matched.
                if (feedPosition != -1) {
                    mCircleAdapter.notifyItemChanged(feedPosition);
                }
            }
        });
    }

    public void refreshMsg() {

    }

}
