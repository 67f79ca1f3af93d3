/*
 * Binds the rows of a social feed list to a RecyclerView-style adapter, with one anonymous bind
 * listener that does all the work for every row. getItemType reads each item's type, getLayoutId
 * maps it to a layout, and onBindViewHolder fills the shared header and footer for types 1–5
 * before filling type-specific content: text, image grid, video or an ad slot. Like and unlike
 * requests update the bound item in place, tell other screens through an event, and redraw only
 * the like list. They check a tag holding the item so that async results never paint a row
 * recycled to another item. User actions such as reply, delete, profile taps and links go back to
 * the host through OnCircleResultListener.
 */
package com.solrenix.android.module_find.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.bean.VideoBean;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_media.utils.ImageUtils;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.circle.DisfavourFeed;
import com.quaterio.lib_network.bean.find.circle.FavourFeed;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.module_find.circle.view.LikeView;
import com.solrenix.android.module_find.circle.view.NineImageView;
import com.solrenix.android.module_find.circle.view.ReplyListView;
import com.solrenix.android.module_find.common.PreviewMapActivity;
import com.solrenix.android.module_find.common.PreviewVideoActivity;
import com.solrenix.android.view.expand_textview.ExpandableTextView;
import com.solrenix.android.view.expand_textview.LinkType;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopCircleClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @Description 朋友圈适配器
 */
public class CircleAdapter extends CommonAdapter<FeedTimelineSlip.DataBean> {

    /**
     * Selectors for updateChildLayout: 0 redraws both the like list and the reply list, 1 only the
     * likes, 2 only the replies.
     */
    private static final int TYPE_REFRESH_ALL = 0;
    private static final int TYPE_REFRESH_LIKE = 1;
    private static final int TYPE_REFRESH_REPLY = 2;

    /**
     * The list passed here is the same one getItemType indexes. The place string is passed along
     * with replies and like requests, and the listener gets every user action the rows raise.
     */
    public CircleAdapter(Context context, Activity activity, String place, List<FeedTimelineSlip.DataBean> list, OnCircleResultListener listener) {
        super(list, new OnMoreBindViewDataListener<FeedTimelineSlip.DataBean>() {

            // These fields live on the single listener instance, not per row, so they are shared
            // by every row in the list. Only one copy popup exists at a time, and only one like or
            // unlike request can be in flight across the whole feed.
            PopWindowManager mPopCopy; // 长按弹框
            boolean isLikeIng = false; // 是否正在点赞中

            @Override
            public int getLayoutId(int type) {
                // Item type codes from the server pick the row layout. Types 7 and 8 share the ad
                // layout, and any unlisted type yields 0.
                switch (type) {
                    case 1:
                        return R.layout.layout_circle_item_text;
                    case 2:
                        return R.layout.layout_circle_item_img_text;
                    case 3:
                        return R.layout.layout_circle_item_img;
                    case 4:
                        return R.layout.layout_circle_item_video;
                    case 5:
                        return R.layout.layout_circle_item_video_text;
                    case 6:
                        return R.layout.layout_circle_item_share;
                    case 7:
                    case 8:
                        return R.layout.layout_feed_video_ad;
                }
                return 0;
            }

            @Override
            public int getItemType(int position) {
                // Returns the raw type field of the item, which getLayoutId then turns into a
                // layout.
                return list.get(position).type;
            }

            @Override
            public void onBindViewHolder(FeedTimelineSlip.DataBean bean, CommonViewHolder holder, int itemType, int position) {
                // Types 1–5 share the user header and the like/reply footer. Type 6 gets no
                // binding here and nothing in the switch below, and ad types 7 and 8 only get
                // their template filled.
                if (itemType <= 5) {
                    // 加载用户头像
                    holder.setImageUrl(context, R.id.iv_user_head, 38, 38, bean.user.avatar); // url
                    holder.setOnClickListener(R.id.iv_user_head, v -> {
                        listener.clickFeedPhoto(bean.user.user_id);
                    });      // 头像点击
                    holder.setText(R.id.tv_user_name, bean.user.nickname);
                    L.d(bean.user.nickname + "===>" + bean.user.is_dream_guard);
                    // The badge is shown when is_dream_guard is positive, so a value of 2 shows it
                    // just as 1 does.
                    holder.getView(R.id.guard).setVisibility(bean.user.is_dream_guard > 0 ? View.VISIBLE : View.GONE);
                    holder.setOnClickListener(R.id.tv_user_name, v -> {
                        listener.clickFeedPhoto(bean.user.user_id);
                    });        // 昵称点击
                    holder.setText(R.id.tv_time, TimeUtils.getInstance().circleListTime(context, bean.created_at)); // 加载发布时间

                    // The delete button appears only when the feed author's id equals the stored
                    // current user id. bean.user.user_id must be non-null, because equals is
                    // called on it.
                    String userId = SPUtils.getInstance().getString("sp_user_id");
                    if (bean.user.user_id.equals(userId)) {
                        // 删除按钮
                        holder.setVisibility(R.id.tv_delete, View.VISIBLE);
                        holder.setOnClickListener(R.id.tv_delete, v -> {

                            // A feed still being sent has no server id yet, so delete, reply and
                            // like are all blocked and a toast is shown instead.
                            if (isSendStatus(bean)) return;

                            // Passes the list index, which is the adapter position minus one, not
                            // the raw adapter position.
                            listener.onItemDeleteClick(getPosition(holder)); // 删除朋友圈
                        });
                    } else {
                        holder.setVisibility(R.id.tv_delete, View.GONE);
                    }

                    // 赞与回复的size
                    holder.setText(R.id.tv_like_size, ConvertUtils.formatSize(bean.favour_count));
                    // Both counters go through ConvertUtils.formatSize here. The payload refresh
                    // in updateView writes the reply count with String.valueOf instead.
                    holder.setText(R.id.tv_reply_size, ConvertUtils.formatSize(bean.comment_count));

                    // 置顶Icon是否显示 1: 显示 ,0:不显示
                    holder.setVisibility(R.id.iv_top_icon, bean.is_top == 1 ? View.VISIBLE : View.GONE);

                    // 所在地位置
                    TextView tvLocation = (TextView) holder.getView(R.id.tvLocation);
                    // Location text: with both a position and a city it uses the formatted string
                    // resource built from city and position; with just one, it shows that one;
                    // with neither, the view is hidden.
                    if (!TextUtils.isEmpty(bean.position)) {
                        tvLocation.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.city)) {
                            tvLocation.setText(context.getString(R.string.text_circle_info_location, bean.city, bean.position));
                        } else {
                            tvLocation.setText(bean.position);
                        }
                    } else if (!TextUtils.isEmpty(bean.city)) {
                        tvLocation.setVisibility(View.VISIBLE);
                        tvLocation.setText(bean.city);
                    } else {
                        tvLocation.setVisibility(View.GONE);
                    }

                    // The map preview is only wired when some location text was shown, and it gets
                    // the raw coordinates plus city, position and address.
                    if (tvLocation.getVisibility() == View.VISIBLE) {
                        holder.setOnClickListener(R.id.tvLocation, v -> {
                            PreviewMapActivity.launcherActivity(context, bean.latitude, bean.longitude, bean.city, bean.position, bean.address);
                        });
                    }

                    // 回复
                    holder.setOnClickListener(R.id.tv_reply_size, v -> {

                        if (isSendStatus(bean)) return;

                        // 内容回复
                        ReplyLocalBean replyBean = new ReplyLocalBean();
                        replyBean.feed_id = bean.feed_id;
                        // A parent id of 0 marks a reply to the feed itself, whereas replies to a
                        // comment in fixReplyList use that comment's reply_id.
                        replyBean.parent_id = 0;    // 直接给内容回复
                        // 场景判断
                        replyBean.place = place;
                        // 用于局部刷新数据
                        replyBean.position = getPosition(holder);

                        replyBean.replyToName = bean.user.nickname;
                        replyBean.replyToUserId = bean.user.user_id;
                        replyBean.replyToAvatar = bean.user.avatar;
                        listener.feedReply(replyBean);
                    });


                    // 点赞 已赞图片
                    Drawable img = getDrawable(bean.favoured == 1 ? R.drawable.img_circle_item_like_p : R.drawable.img_circle_item_like);
                    // favoured == 1 picks the filled icon. getDrawable sets the bounds, which
                    // setCompoundDrawables needs in order to draw the icon.
                    holder.setCompoundDrawables(R.id.tv_like_size, img, null, null, null);
                    // 点赞的点击
                    holder.getView(R.id.tv_like_size).setTag(R.id.tv_like_size, bean);
                    holder.setOnClickListener(R.id.tv_like_size, v -> {

                        if (isSendStatus(bean)) return;

                        // 请求未返回前不再重复发送
                        if (!isLikeIng) {
                            if (bean.favoured == 1) {
                                // 取消点赞
                                unLikeFeed(bean.feed_id, holder, bean);
                            } else {
                                likeFeed(bean.feed_id, holder, bean); // 朋友圈点赞
                            }
                            isLikeIng = true;
                        }
                    });

                    // 点赞 回复 赞、回复都没有，第二条回复不需要显示
                    updateChildLayout(TYPE_REFRESH_ALL, holder, bean);
                }

                switch (itemType) {
                    case 1:   // 纯文字
                        fixTextContent(holder, bean);
                        break;
                    case 2:   // 图文
                    case 3:   // 图片
                        if (itemType == 2) {
                            fixTextContent(holder, bean);
                        }
                        NineImageView rvImgList = (NineImageView) holder.getView(R.id.rv_img_list);
                        // extend holds a JSON array of image URLs, which is parsed into the list
                        // the nine-grid view shows.
                        rvImgList.setUrlList(JsonUtils.parsingNetJsonForList(bean.extend.toString()));
                        break;
                    case 4:
                    case 5:     // 视频
                        if (itemType == 5) {
                            fixTextContent(holder, bean);
                        }

                        // The view lookup and any thumbnail extraction run on the cached executor.
                        // All layout sizing, cover loading and the click listener are applied in
                        // onUIThread.
                        holder.getView(R.id.video_view).setTag(R.id.video_view, bean);
                        // onThread's return value is handed to onUIThread, and the thumb field
                        // carries the extracted bitmap across the two phases.
                        ExecutorManager.getInstance().executeCache(new ExecutorManager.OnTreadEventPoolListener<IjkVideoLayout>() {
                            Bitmap thumb;

                            @Override
                            public IjkVideoLayout onThread() {
                                List<VideoBean> videos = JsonUtils.parsingJsonToVideoData(bean.extend.toString());
                                if (videos.size() > 0) {
                                    VideoBean first = videos.get(0);
                                    // A frame is pulled from the video only when the item lacks
                                    // cover size or a cover URL, since those are the cases where
                                    // onUIThread falls back to thumb.
                                    if (first.cover_width == 0 || first.cover_height == 0 || TextUtils.isEmpty(first.cover_image)) {
                                        thumb = ImageUtils.obtainVideoThumbnail(first.video_url, null, false, 0L);
                                    }
                                }
                                return (IjkVideoLayout) holder.getView(R.id.video_view);
                            }

                            @Override
                            public void onUIThread(IjkVideoLayout layout) {
                                // Reference check against the tag set above. If the holder was
                                // recycled to another item while the thumbnail was being
                                // extracted, nothing is applied.
                                if (layout.getTag(R.id.video_view) != bean) return;
                                // extend is parsed again here, and only the first video in the
                                // list is used.
                                List<VideoBean> videoList = JsonUtils.parsingJsonToVideoData(bean.extend.toString());

                                if (videoList.size() > 0) {
                                    VideoBean videoData = videoList.get(0);

                                    layout.setPath(videoData.video_url);
                                    layout.initControl(false, true, true, null);

                                    // 获取控件对应的参数
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                                    if (params != null) {
                                        // With known cover size, the view is scaled from that size
                                        // to fit AppConstant.maxHW. The cover is then loaded from
                                        // its URL, or taken from the thumbnail extracted in
                                        // onThread when the URL is empty.
                                        if (videoData.cover_width != 0 && videoData.cover_height != 0) {
                                            ConvertUtils.convertViewMaxHW(context, videoData.cover_width, videoData.cover_height, AppConstant.maxHW, (width, height) -> {
                                                params.width = width;
                                                params.height = height;
                                                layout.setLayoutParams(params);
                                            });
                                            if (!TextUtils.isEmpty(videoData.cover_image)) {
                                                GlideHelper.loadUrlCard(BaseApp.getInstance(), videoData.cover_image, videoData.cover_width, videoData.cover_height, layout.getCover());
                                            } else {
                                                // This thumbnail was extracted in onThread.
                                                Bitmap bitmap = thumb;
                                                layout.getCover().setImageBitmap(bitmap);
                                            }
                                        } else {
                                            // Without cover size, the extracted thumbnail's own
                                            // width and height drive the sizing. If no thumbnail
                                            // came back, the layout keeps its current size and
                                            // cover.
                                            Bitmap bitmap = thumb;
                                            if (bitmap != null) {
                                                ConvertUtils.convertViewMaxHW(context, bitmap.getWidth(), bitmap.getHeight(), AppConstant.maxHW, (width, height) -> {
                                                    params.width = width;
                                                    params.height = height;
                                                    layout.setLayoutParams(params);
                                                });
                                                if (!TextUtils.isEmpty(videoData.cover_image)) {
                                                    GlideHelper.loadUrlCard(BaseApp.getInstance(), videoData.cover_image, bitmap.getWidth(), bitmap.getHeight(), layout.getCover());
                                                } else {
                                                    layout.getCover().setImageBitmap(bitmap);
                                                }
                                            }
                                        }
                                    }
                                    layout.setOnClickListener(v -> {
                                        PreviewVideoActivity.launcherActivity(context, videoData.cover_width, videoData.cover_height, videoData.video_url);
                                    });
                                    // The video view is made visible only when at least one video
                                    // was parsed. The tap listener opens a full-screen preview
                                    // with the cover size and URL.
                                    holder.setVisibility(R.id.video_view, View.VISIBLE);
                                }
                            }
                        });
                        break;
                    case 7:
                    case 8:     // 广告
                        FrameLayout flTemplate = (FrameLayout) holder.getView(R.id.flTemplate);
                        // Ad rows only hand their template container to the ad manager. None of
                        // the header or footer logic applies to them.
                        ADManager.getInstance().feed(activity, flTemplate);
                        break;
                }
            }


            private void updateChildLayout(int type, CommonViewHolder holder, FeedTimelineSlip.DataBean bean) {
                // The whole child area is hidden only when the item has neither comments nor
                // likes. Otherwise each sub-list decides its own visibility.
                holder.setVisibility(R.id.ll_child_layout, isHaveChild(bean) ? View.VISIBLE : View.GONE);
                switch (type) {
                    case TYPE_REFRESH_ALL:
                        // 赞列表
                        fixLikeList(holder, bean);

                        // 回复列表
                        fixReplyList(holder, bean);
                        break;
                    case TYPE_REFRESH_LIKE:
                        // 赞列表
                        fixLikeList(holder, bean);
                        break;
                    case TYPE_REFRESH_REPLY:
                        // 回复列表
                        fixReplyList(holder, bean);
                        break;
                }
            }

            // Sets up the expandable content text for types 1, 2 and 5: link taps are forwarded to
            // the host, and a long press opens a copy popup.
            private void fixTextContent(CommonViewHolder holder, FeedTimelineSlip.DataBean bean) {
                //  展开功能
                ExpandableTextView view = (ExpandableTextView) holder.getView(R.id.tv_content);
                view.setNeedSelf(true);
                view.setNeedContract(true);
                view.setNeedLink(false);
                view.setContent(bean.content);
                view.setExpandTextColor(context.getResources().getColor(R.color.color_circle_main));
                view.setContractTextColor(context.getResources().getColor(R.color.color_circle_main));
                view.setLinkClickListener((linkType, selfName, content) -> {
                    if (linkType == LinkType.LINK_TYPE) {
                        listener.clickLinkAddress(selfName);
                    }
                });
                view.setOnLongClickListener(view1 -> {
                    L.i("===>:" + BaseConstants.isListScroll);
                    // Long presses are ignored while the list is scrolling, read from the shared
                    // BaseConstants flag.
                    if (BaseConstants.isListScroll) return false;
                    // Because mPopCopy is shared by all rows, any popup opened from another row is
                    // hidden first, so at most one copy popup is shown.
                    if (mPopCopy != null) {
                        mPopCopy.hide();
                        mPopCopy = null;
                    }

                    mPopCopy = new PopWindowManager(context);
                    // The text is highlighted while the popup is up, and dismiss() resets it to
                    // transparent.
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_line));
                    mPopCopy.initReplyWindow(new OnPopCircleClickListener() {
                        @Override
                        public void copy() {
                            mPopCopy.hide();
                            ClipHelper.getInstance().copyText(context, bean.content);
                            Toast.makeText(context, context.getString(R.string.text_toast_copy_clip), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void delete() {

                        }

                        @Override
                        public void dismiss() {
                            view.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });
                    // The delete entry is turned off because only copy applies to the feed text,
                    // which is also why delete() is empty.
                    mPopCopy.isShowDelete(false);
                    mPopCopy.showUp(view);
                    L.i("Pop Object To");
                    listener.scrollWindow(mPopCopy);

                    // Returning false means the long press is not consumed, so the view's other
                    // touch handling still runs.
                    return false;
                });
            }

            private void fixLikeList(CommonViewHolder holder, FeedTimelineSlip.DataBean bean) {

                LikeView likeView = (LikeView) holder.getView(R.id.tv_like_list); // 显示点赞列表
                // The like list is shown only when favour_count is positive, and its item taps
                // send the liker's user id to the host.
                likeView.setVisibility(bean.favour_count > 0 ? View.VISIBLE : View.GONE);
                if (bean.favour_count > 0) {
                    likeView.setDatas(bean.favours);
                    likeView.setOnItemClickListener(position -> {
                        listener.clickLikeUserPhoto(bean.favours.get(position).user.user_id);
                    });

                    // 监听是否显示更多
                    likeView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            likeView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int lineCount = likeView.getLineCount();
                            ImageView ivMoreIcon = (ImageView) holder.getView(R.id.iv_like_more);
                            // More than three lines of likers shows the more icon, which opens the
                            // feed detail. With three or fewer, the icon is hidden.
                            if (lineCount > 3) {
                                ivMoreIcon.setVisibility(View.VISIBLE);
                                ivMoreIcon.setTag(getPosition(holder));
                                ivMoreIcon.setOnClickListener(v -> {
                                    listener.clickMoreInfo(bean.feed_id);
                                });
                            } else {
                                ivMoreIcon.setVisibility(View.GONE);
                            }
                            // Returning false cancels the current draw pass, so the frame is
                            // redrawn with the icon's new visibility.
                            return false;
                        }
                    });
                }
            }

            private void fixReplyList(CommonViewHolder holder, FeedTimelineSlip.DataBean bean) {
                // The reply block shows with any comment, and "read more" only with more than
                // three comments. For example, a comment_count of 4 shows both.
                holder.setVisibility(R.id.ll_reply_layout, bean.comment_count > 0 ? View.VISIBLE : View.GONE);
                // 展开全部回复
                TextView tvReadMore = (TextView) holder.getView(R.id.tv_read_more);
                tvReadMore.setVisibility(bean.comment_count > 3 ? View.VISIBLE : View.GONE);

                setShowLine(holder, bean); // 设置显示
                if (bean.comment_count > 0) {
                    ReplyListView replyListView = (ReplyListView) holder.getView(R.id.tv_reply_list); // 显示回复内容
                    replyListView.setData(bean.comments);
                    replyListView.setOnItemClickListener((textView, position) -> {

                        String userId = bean.comments.get(position).user.user_id;
                        // Tapping your own comment does nothing. requireNonNull throws if no
                        // current user is set.
                        if (userId.equals(Objects.requireNonNull(AppConstant.getUser()).user_id))
                            return;

                        // 内容的某一项回复
                        ReplyLocalBean replyBean = new ReplyLocalBean();
                        replyBean.feed_id = bean.feed_id;
                        // Replying to a comment uses that comment's reply_id as parent and its
                        // author as the reply target.
                        replyBean.parent_id = bean.comments.get(position).reply_id;
                        // 场景判断
                        replyBean.place = place;
                        // 用于局部刷新数据
                        replyBean.position = getPosition(holder);

                        replyBean.replyToName = bean.comments.get(position).user.nickname;
                        replyBean.replyToUserId = bean.comments.get(position).user.user_id;
                        replyBean.replyToAvatar = bean.comments.get(position).user.avatar;

                        listener.feedReply(replyBean);
                    });

                    // A long press highlights the comment and opens a popup anchored on the child
                    // view at the same index.
                    replyListView.setOnItemLongClickListener((textView, position) -> {
                        textView.setBackgroundColor(context.getResources().getColor(R.color.color_line));
                        PopWindowManager manager = new PopWindowManager(context);
                        manager.initReplyWindow(new OnPopCircleClickListener() {
                            @Override
                            public void copy() {
                                manager.hide();
                                ClipHelper.getInstance().copyText(context, bean.comments.get(position).content);
                                Toast.makeText(context, context.getString(R.string.text_toast_copy_clip), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void delete() {
                                manager.hide();
                                // Sends the comment's reply_id and the feed's list index, so the
                                // host can delete the comment and refresh this row.
                                listener.deleteReply(bean.comments.get(position).reply_id, getPosition(holder));

                            }

                            @Override
                            public void dismiss() {
                                textView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        });
                        // Delete is offered only when the comment was written by the current user.
                        manager.isShowDelete(bean.comments.get(position).user.user_id.equals(Objects.requireNonNull(
                                AppConstant.getUser()).user_id));
                        manager.showUp(replyListView.getChildAt(position));
                    });

                    // 点击回复人的名称
                    replyListView.setOnUserItemClickListener(new ReplyListView.OnUserItemClickListener() {
                        @Override
                        public void onUserClick(String tag, String userId) {
                            listener.clickReplyUserPhoto(userId);
                        }

                        @Override
                        public void onLinkReply(String url) {
                            listener.clickLinkAddress(url);
                        }
                    });
                    // 点击查看更多
                    tvReadMore.setTag(getPosition(holder));
                    tvReadMore.setOnClickListener(v -> {
                        listener.clickMoreInfo(bean.feed_id);
                    });
                }
            }

            private int getPosition(CommonViewHolder holder) {
                // Adapter positions are one ahead of list indexes here. For example, adapter
                // position 3 maps to index 2, and all host callbacks receive the shifted index.
                return holder.getAdapterPosition() - 1;
            }

            /**
             * 是否有子条目
             */
            private boolean isHaveChild(FeedTimelineSlip.DataBean bean) {
                // True if the item has at least one comment or one like. This drives the
                // visibility of the whole child area.
                return bean.comment_count > 0 || bean.favour_count > 0;
            }


            @Override
            public void updateView(FeedTimelineSlip.DataBean bean, CommonViewHolder holder, int itemType, List<Object> payloadList) {
                // Partial rebind: only the "payload_reply" string payload is handled, by writing
                // the reply count and redrawing both sub-lists. Any other payload leaves the row
                // unchanged.
                if (!payloadList.isEmpty()) {
                    for (int i = 0; i < payloadList.size(); i++) {
                        Object o = payloadList.get(i);
                        if (o.equals("payload_reply")) {
                            // 回复
                            holder.setText(R.id.tv_reply_size, String.valueOf(bean.comment_count));
                            updateChildLayout(TYPE_REFRESH_ALL, holder, bean);
                        }
                    }
                }
            }


            /**
             * 用户点赞
             */
            private void likeFeed(int feed_id, CommonViewHolder holder, FeedTimelineSlip.DataBean model) {
                // Sends the like with the adapter's place value. On success the item is updated in
                // place whether or not its row is still on screen.
                HttpManager.getInstance().favourFeed(feed_id, place, new OnHttpCallBack<BaseData<FavourFeed>>() {
                    @Override
                    public void onSuccess(BaseData<FavourFeed> data, int code) {
                        model.favoured = 1;
                        // The count is bumped locally instead of being re-read from the response.
                        // For example, 4 becomes 5 and the event below carries 5.
                        model.favour_count = model.favour_count + 1;
                        // Computed once after the item is updated. Every view write below is gated
                        // on it, so a recycled holder is left alone.
                        boolean bound = holder.getView(R.id.tv_like_size).getTag(R.id.tv_like_size) == model;
                        if (bound) {
                            Drawable img0 = getDrawable(R.drawable.img_circle_item_like_p);
                            holder.setCompoundDrawables(R.id.tv_like_size, img0, null, null, null);
                            holder.setText(R.id.tv_like_size, String.valueOf(model.favour_count));
                        }

                        // 更新布局
                        FeedTimelineSlip.DataBean.FavoursBean favoursBean = new FeedTimelineSlip.DataBean.FavoursBean();
                        FeedTimelineSlip.DataBean.FavoursBean.UserBeanX userBeanX = new FeedTimelineSlip.DataBean.FavoursBean.UserBeanX();
                        // The new liker entry is built from the current user. Without a user it is
                        // added with null fields.
                        if (AppConstant.getUser() != null) {
                            userBeanX.avatar = AppConstant.getUser().avatar;
                            userBeanX.nickname = AppConstant.getUser().nickname;
                            userBeanX.user_id = AppConstant.getUser().user_id;
                        }
                        favoursBean.user = userBeanX;
                        if (model.favours == null) {
                            model.favours = new ArrayList<>();
                        }
                        // The current user goes to the front of the likers list, which is created
                        // first when the item has none.
                        model.favours.add(0, favoursBean);
                        if (bound) {
                            updateChildLayout(TYPE_REFRESH_LIKE, holder, model);
                        }

                        // 发送事件
                        postRefreshLike(model, 1);

                        if (bound) {
                            setShowLine(holder, model);
                        }

                        // Cleared only after the local update and the event, so a second tap
                        // cannot start before this one's state is in place.
                        isLikeIng = false;
                    }

                    @Override
                    public void onFail(HttpError error) {
                        isLikeIng = false;
                    }
                });
            }

            /**
             * 取消点赞
             */
            private void unLikeFeed(int feedId, CommonViewHolder holder, FeedTimelineSlip.DataBean model) {
                // Unlike mirrors likeFeed but takes no place argument. The liker entry is removed
                // asynchronously instead of at once.
                HttpManager.getInstance().disfavourFeed(feedId, new OnHttpCallBack<BaseData<DisfavourFeed>>() {
                    @Override
                    public void onSuccess(BaseData<DisfavourFeed> data, int code) {
                        model.favoured = 0;
                        // Decremented locally. For example, 5 becomes 4, and this value goes out
                        // in the event before the liker entry is removed.
                        model.favour_count = model.favour_count - 1;
                        boolean bound = holder.getView(R.id.tv_like_size).getTag(R.id.tv_like_size) == model;
                        if (bound) {
                            Drawable img0 = getDrawable(R.drawable.img_circle_item_like);
                            holder.setCompoundDrawables(R.id.tv_like_size, img0, null, null, null);
                            holder.setText(R.id.tv_like_size, String.valueOf(model.favour_count));
                        }

                        // The single executor searches favours for the current user's entry off
                        // the main thread and returns its index, or -1 when it is not found or the
                        // list is null.
                        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Integer>() {
                            @Override
                            public Integer onThread() {
                                if (model.favours == null) return -1;

                                int pos = -1;
                                for (int i = 0; i < model.favours.size(); i++) {
                                    if (model.favours.get(i).user.user_id.equals(Objects.requireNonNull(AppConstant.getUser()).user_id)) {
                                        pos = i;
                                        break;
                                    }
                                }
                                return pos;
                            }

                            @Override
                            public void onUIThread(Integer integer) {
                                if (integer != -1) {
                                    // The cast to int calls List.remove(int index) rather than
                                    // remove(Object), so the found entry is removed by position.
                                    model.favours.remove((int) integer);
                                    // Checked again because the holder may have been rebound
                                    // between the request returning and this callback running.
                                    if (holder.getView(R.id.tv_like_size).getTag(R.id.tv_like_size) == model) {
                                        updateChildLayout(TYPE_REFRESH_LIKE, holder, model);
                                    }
                                }
                            }
                        });
                        // The divider and the event below run right away with the new count. They
                        // do not wait for the liker entry to be removed.
                        if (bound) {
                            setShowLine(holder, model);
                        }
                        postRefreshLike(model, 0);
                        isLikeIng = false;
                    }

                    @Override
                    public void onFail(HttpError error) {
                        isLikeIng = false;
                    }
                });
            }

            // Tells other screens the like state of a feed changed, carrying feedId, the new
            // likeSize and likeStatus (1 liked, 0 not liked).
            final void postRefreshLike(FeedTimelineSlip.DataBean bean, int likeStatus) {
                // 发送事件，状态发生改变
                MessageEvent messageEvent = new MessageEvent(AppConstant.TYPE_CIRCLE_LIKE_FEED);
                Bundle bundle = new Bundle();
                bundle.putInt("feedId", bean.feed_id);
                bundle.putInt("likeSize", bean.favour_count);
                bundle.putInt("likeStatus", likeStatus); // 是否点赞 ：0 未点赞  1：点赞
                messageEvent.setBundle(bundle);
                EventManager.post(messageEvent);
            }

            // Bounds are set to the drawable's minimum size because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            final Drawable getDrawable(int res) {
                Drawable img = context.getResources().getDrawable(res);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                return img;
            }


            /**
             * 设置是否显示那根线
             */
            final void setShowLine(CommonViewHolder holder, FeedTimelineSlip.DataBean bean) {
                // The divider between the like list and the reply list shows only when the item
                // has both likes and comments.
                holder.setVisibility(R.id.include_line, bean.comment_count > 0 && bean.favour_count > 0 ? View.VISIBLE : View.GONE);
            }

            private boolean isSendStatus(FeedTimelineSlip.DataBean bean) {
                // 正在发送朋友圈信息
                if (bean.feed_id == -1) {
                    Toast.makeText(context, context.getString(R.string.text_circle_send_feed_ing), Toast.LENGTH_SHORT).show();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Callbacks to the host for every action a row raises. Positions passed here are list indexes
     * as given by getPosition.
     */
    public interface OnCircleResultListener {

        void clickLinkAddress(String address);

        void clickLikeUserPhoto(String userId);

        void clickReplyUserPhoto(String userId);

        /**
         * Receives the list index of the feed to delete, and is called only for feeds owned by the
         * current user.
         */
        void onItemDeleteClick(int feedPos);

        void feedReply(ReplyLocalBean bean);

        /**
         * Receives the comment's reply_id and the list index of its feed.
         */
        void deleteReply(int reply_id, int position);

        /**
         * Receives the copy popup just shown for a feed's text.
         */
        void scrollWindow(PopWindowManager windowManager);

        void clickFeedPhoto(String userId);

        /**
         * Called from both the "more likers" icon and the "read more replies" link with the feed
         * id.
         */
        void clickMoreInfo(int feedId);
    }

}
