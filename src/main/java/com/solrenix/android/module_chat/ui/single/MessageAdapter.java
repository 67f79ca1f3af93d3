/*
 * Binds chat messages of many kinds into a list and turns taps, long presses and touches on them
 * into calls on an ItemViewClickListener. Each row's view type comes from its msgType and isMe
 * through MsgTypeEnum. onBindViewHolder sets the time label first, then fills the views for that
 * message kind, then the shared avatar, name, badge and failure-icon views. The public mutators
 * find rows by chat id in the same list object the bind callbacks read, edit it, and send either
 * full or payload-only change notifications. Voice playback state lives in static fields, so every
 * instance of this adapter shares it; the READ_MARK payload, the voice row click and
 * notifyVoiceState all read and replace that state.
 */
package com.solrenix.android.module_chat.ui.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lhj.glidegif.util.ImageGifLoader;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.FastClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.RatioImageView;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_media.utils.ImageUtils;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.helper.chat_input.FaceMaster;
import com.solrenix.android.module_chat.ui.open_file.OpenMusicActivity;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_contact.ui.NewGroupActivity;
import com.solrenix.android.module_find.common.PreviewPictureActivity;
import com.solrenix.android.module_find.common.PreviewVideoActivity;
import com.solrenix.android.ui.SubWebActivity;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.utils.ColorTextUtils;
import com.solrenix.android.utils.TimeUtil;
import com.solrenix.android.view.FileUpLoadProgress;
import com.solrenix.android.view.expand_textview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MessageAdapter extends CommonAdapter<ChatDetailsData> {
    /**
     * Adapter position of the voice row clicked last, or -1 before any voice click. The next voice
     * click compares it with its own position to decide whether notifyVoiceState must be told
     * about the previous row.
     */
    private static int adapterPosition = -1;
    /**
     * The very list handed to the constructor, which the bind callbacks also capture as mList.
     * Adding, removing or editing through this field therefore changes what getItemType and
     * onBindViewHolder read on their next call.
     */
    private List<ChatDetailsData> chatList;
    /**
     * Message whose voice animation is currently set. Its isMe value decides which static drawable
     * the animation view is reset to when playback stops or another voice row is clicked.
     */
    private static ChatDetailsData mItemBean;
    /**
     * Largest display size passed to ConvertUtils.convertViewMaxHW for image and video thumbnails;
     * emoji rows use maxGifShowHw instead.
     */
    private static final int maxShowHw = 154;
    private static final int maxGifShowHw = 124;
    private static final int minShowHw = 58;
    private static final int minVoiceW = 72;
    private static final int maxVoiceW = 194;
    /**
     * Animation view of the current voice row. It is replaced by a voice click or a READ_MARK
     * payload, and notifyVoiceState resets its background.
     */
    private static ImageView mRecordeAnim;
    /**
     * The AnimationDrawable taken from mRecordeAnim's background after it was switched to a
     * playing drawable; stopping it ends the visible playback animation.
     */
    private static AnimationDrawable mBackground;
    /**
     * Payload string for notifyItemChanged. updateView then refreshes only the read dot and the
     * voice animation instead of running a full bind.
     */
    private static final String READ_MARK = "readMark";
    /**
     * Payload string for notifyItemChanged. updateView then redraws only the file progress bar
     * from the expand JSON most recently stored on the message.
     */
    private static final String FILE_PROGRESS = "file_progress";

    /**
     * Creates the adapter over mList. chatList keeps the same list object, and
     * itemViewClickListener receives the user actions the rows raise.
     */
    public MessageAdapter(List<ChatDetailsData> mList, ItemViewClickListener itemViewClickListener) {
        super(mList, new OnMoreBindViewDataListener<ChatDetailsData>() {

            // Partial bind for notifyItemChanged calls that carry payloads. Each String payload is
            // matched against READ_MARK and FILE_PROGRESS; any other payload object is skipped.
            @Override
            public void updateView(ChatDetailsData itemBean, CommonViewHolder viewHolder, int position, List<Object> payloads) {
                for (Object object : payloads) {
                    if (object instanceof String) {
                        if (READ_MARK.equals(object)) {
                            ImageView imageView = viewHolder.getView(R.id.read);
                            if (imageView != null) {
                                // The read dot is hidden once redMark is 1 and shown for any other
                                // value.
                                if (itemBean.getRedMark() == 1) {
                                    imageView.setVisibility(View.GONE);
                                } else {
                                    imageView.setVisibility(View.VISIBLE);
                                }
                            }
                            // A READ_MARK payload also makes this row the current voice row: it
                            // takes over the static message and animation fields and starts the
                            // playing animation. A later notifyVoiceState or voice click then
                            // stops this animation.
                            mItemBean = itemBean;
                            mRecordeAnim = viewHolder.getView(R.id.recorder_anim);
                            if (itemBean.getIsMe() == 1) {
                                mRecordeAnim.setBackgroundResource(R.drawable.voice_play_receiver);
                            } else {
                                mRecordeAnim.setBackgroundResource(R.drawable.voice_play_send);
                            }
                            // The cast needs the voice_play_receiver and voice_play_send
                            // backgrounds to be AnimationDrawables; start runs their frames.
                            mBackground = (AnimationDrawable) mRecordeAnim.getBackground();
                            mBackground.start();
                        } else if (FILE_PROGRESS.equals(object)) {
                            // expand is parsed again from the JSON that notifyFileProgress just
                            // stored, so the bar shows the newest progress value while the rest of
                            // the row stays as it was bound.
                            ContentBean contentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                            ContentBean.FileBean fileBean = contentBean.getFileBean();
                            if (fileBean != null) {
                                FileUpLoadProgress progress = viewHolder.getView(R.id.file_progress);
                                L.e("======================" + fileBean.getProgress() + fileBean.getName());
                                progress.setVisibility(View.VISIBLE);
                                progress.setProgress(fileBean.getProgress());
                            }
                        }
                    }
                }
            }

            // The view type combines msgType with isMe through MsgTypeEnum, so sent and received
            // messages of one kind can use different layouts. Changing msgType, as
            // notifyItem(String, int) does, can therefore change the layout of a row.
            @Override
            public int getItemType(int position) {
                return MsgTypeEnum.getMsgItemType(mList.get(position).getMsgType(), mList.get(position).getIsMe());
            }

            // Full bind: the time label is set from the neighbouring messages first, then the
            // message body and the shared sender views.
            @Override
            public void onBindViewHolder(ChatDetailsData itemBean, CommonViewHolder viewHolder, int itemType, int position) {
                //时间
                initTime(viewHolder, position, mList);
                //判断流程
                initMsgShowType(viewHolder, itemType, itemBean, itemViewClickListener);
            }

            // Reverse lookup of getItemType: getMsgLayoutByItemType picks the layout resource for
            // the view type that getItemType returned.
            @Override
            public int getLayoutId(int itemType) {
                return MsgTypeEnum.getMsgLayoutByItemType(itemType);
            }


        });
        // Keeps the same list reference so the mutators below edit the data the bind callbacks
        // read.
        chatList = mList;
    }

    /**
     * 不同类型消息展示
     *
     * @param viewHolder
     * @param type
     * @param itemBean
     */
    private static void initMsgShowType(CommonViewHolder viewHolder, int type, ChatDetailsData itemBean, ItemViewClickListener itemViewClickListener) {
        // Turns the view type back into its MsgTypeEnum. The listeners below hand this value to
        // their callbacks, so the host learns the message kind without computing it again.
        final MsgTypeEnum msgTypeByItem = MsgTypeEnum.getMsgTypeByItem(type);
        final Context context = viewHolder.itemView.getContext();
        switch (msgTypeByItem) {
            case to_text:
            case from_text:
            case system:
                // Text, plain system and system rows with empty or null text skip this setup
                // entirely and keep whatever the recycled view showed.
                if (!TextUtils.isEmpty(itemBean.getMsg())) {
                    TextView textView = viewHolder.getView(R.id.tv_msg);
                    // Returning false leaves the long press unconsumed, so Android still delivers
                    // a click when the finger lifts.
                    textView.setOnLongClickListener(view -> {
                        if (itemViewClickListener != null) {
                            itemViewClickListener.longClick(textView, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                        }
                        return false;
                    });
                    //使文本中的url地址显示为超链接
                    SpannableStringBuilder url = ConvertUtils.formatUrlString(itemBean.getMsg(), s -> CommonUtils.intentLink(context, s));
                    //添加表情处理
                    SpannableString spannableStringBuilder = FaceMaster.getInstace(textView).matchFaceToMessage(url);
                    //去除内容点击之后的背景
                    textView.setHighlightColor(Color.TRANSPARENT);
                    //设置文本
                    textView.setText(spannableStringBuilder);
                    //使链接可点击
                    textView.setMovementMethod(ExpandableTextView.LocalLinkMovementMethod.getInstance());
                }
                // Text setup ends here; the shared avatar and name handling below still runs for
                // these rows.
                break;
            case to_image:
            case from_image:
                // The image is sized from the width and height stored on the message, then loaded
                // by URL.
                ImageView image = viewHolder.getView(R.id.image);
                LinearLayout.LayoutParams moveImageParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                // The stored size is fitted within maxShowHw, then each side is raised to at least
                // 58 dp. Worked example at density 3, where 58 dp is 174 px: a result of 400 x 100
                // px is wide and short, so the height becomes 174 and the width stays 400; a
                // result of 100 x 100 px takes the last branch and becomes 174 x 174.
                ConvertUtils.convertViewMaxHW(context, itemBean.getWidth(), itemBean.getHeight(), maxShowHw, (width, height) -> {
                    int toMinShowHw = AutoSizeUtils.dp2px(context, 58);
                    if (width > height && height < toMinShowHw) {
                        moveImageParams.height = toMinShowHw;
                        moveImageParams.width = Math.max(width, toMinShowHw);
                    } else if (height > width && width < toMinShowHw) {
                        moveImageParams.height = Math.max(height, toMinShowHw);
                        moveImageParams.width = toMinShowHw;
                    } else {
                        moveImageParams.height = Math.max(height, toMinShowHw);
                        moveImageParams.width = Math.max(width, toMinShowHw);
                    }
                    image.setLayoutParams(moveImageParams);
                });
                // Values that isNetUrl accepts are loaded with loadRoundUrl and the layout params'
                // width and height as target size; anything else goes through loadRoundUrlNoOss.
                // Both use a corner radius of 4.
                if (CommonUtils.isNetUrl(itemBean.getMsg())) {
                    GlideHelper.loadRoundUrl(context, itemBean.getMsg(), 4, moveImageParams.width, moveImageParams.height, image);
                } else {
                    GlideHelper.loadRoundUrlNoOss(context, itemBean.getMsg(), 4, image);
                }
                image.setOnClickListener(view -> {
                    // The preview opens at this message's index in the conversation's image list;
                    // indexOf gives -1 when the message URL is not in that list. The cast requires
                    // that list to be an ArrayList.
                    List<String> chatMessageImageList = SessionHelper.getChatMessageImageList(itemBean.getFriendId());
                    int position = chatMessageImageList.indexOf(itemBean.getMsg());
                    PreviewPictureActivity.launcherActivity(context, position, (ArrayList<String>) chatMessageImageList);
                });
                // Long press on the image reports the row's current adapter position, not the
                // position it had when bound.
                image.setOnLongClickListener(view -> {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.longClick(image, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                    }
                    return false;
                });
                break;
            case from_voice:
            case to_voice:
                // mediaTime is shown with two apostrophes appended and, when not empty, must parse
                // as a decimal int for the width rule below.
                String mediaTime = itemBean.getMediaTime();
                TextView voiceView = viewHolder.getView(R.id.voice_time);
                voiceView.setText(mediaTime + "''");
                LinearLayout layout = viewHolder.getView(R.id.ll_voice);
                ImageView anim = viewHolder.getView(R.id.recorder_anim);
                // The static icon drawable depends on isMe; the same pairing is used when the
                // animation is reset.
                if (itemBean.getIsMe() == 1) {
                    anim.setBackgroundResource(R.drawable.voice_anim3);
                } else {
                    anim.setBackgroundResource(R.drawable.voice_anim3_me);
                }
                LinearLayout.LayoutParams onLayoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
                // With an empty mediaTime the width, click, long-press and read dot are all left
                // as the recycled view had them.
                if (!StringUtils.isEmpty(mediaTime)) {
                    // 宽度随语音时长增加
                    int offset = (int) (Integer.parseInt(mediaTime) * 2.0333333f + 72);
                    // The width in dp is mediaTime × 2.0333333 + 72, truncated to an int and then
                    // converted to px. A value of "10" gives 20.33 + 72, so 92 dp.
                    int voiceWidth = AutoSizeUtils.dp2px(context, offset);
                    onLayoutParams.width = voiceWidth;
                    layout.setLayoutParams(onLayoutParams);
                    // Click order: notify the previous row, stop and reset the previous animation,
                    // take over the shared fields, start the new animation, then ask the host to
                    // play.
                    layout.setOnClickListener(view -> {
                        if (itemViewClickListener != null) {
                            // A click on a different row than the last one passes the old position
                            // to notifyVoiceState; before any playback that position is -1.
                            if (adapterPosition != viewHolder.getAdapterPosition()) {
                                L.e("更新上一条语音状态");
                                itemViewClickListener.notifyVoiceState(adapterPosition);
                            }
                            // The previous animation is stopped and reset while mItemBean still
                            // holds the previous message, because its isMe picks the static
                            // drawable. Doing this after the reassignment below would reset the
                            // old view with the new row's drawable.
                            if (mBackground != null) {
                                mBackground.stop();
                            }

                            if (mRecordeAnim != null) {
                                if (mItemBean.getIsMe() == 1) {
                                    mRecordeAnim.setBackgroundResource(R.drawable.voice_anim3);
                                } else {
                                    mRecordeAnim.setBackgroundResource(R.drawable.voice_anim3_me);
                                }
                            }
                            // This row now owns the shared voice state. Its background switches to
                            // the playing AnimationDrawable, which starts before playVoice is
                            // called.
                            adapterPosition = viewHolder.getAdapterPosition();
                            mRecordeAnim = anim;
                            mItemBean = itemBean;
                            if (itemBean.getIsMe() == 1) {
                                mRecordeAnim.setBackgroundResource(R.drawable.voice_play_receiver);
                            } else {
                                mRecordeAnim.setBackgroundResource(R.drawable.voice_play_send);
                            }
                            mBackground = (AnimationDrawable) mRecordeAnim.getBackground();
                            mBackground.start();
                            itemViewClickListener.playVoice(itemBean);
                        }
                    });
                    // Unlike the click listener above, this long press calls the listener
                    // directly, without the null test.
                    layout.setOnLongClickListener(view -> {
                        itemViewClickListener.longClick(layout, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                        return false;
                    });

                    // The read dot follows redMark here as in the READ_MARK payload path, and only
                    // for rows with a non-empty mediaTime.
                    ImageView read = viewHolder.getView(R.id.read);
                    if (read != null) {
                        if (itemBean.getRedMark() == 1) {
                            read.setVisibility(View.GONE);
                        } else {
                            read.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case system_notice:
                // notify_type 1 picks the chat_msg_notify_tip title; any other value picks
                // chat_msg_notify_invite.
                viewHolder.setText(R.id.tv_title, context.getString(itemBean.getNotify_type() == 1 ? R.string.chat_msg_notify_tip : R.string.chat_msg_notify_invite));
                viewHolder.setText(R.id.tv_content, itemBean.getNotify_abstract());
                LinearLayout viewView = viewHolder.getView(R.id.ll_view);
                viewView.setOnClickListener(view -> {
                    // Type 0 opens the URL with code 13 and any other type with 12. The title test
                    // above checks for 1 instead, so a type of 2 shows the invite title and opens
                    // with 12.
                    if (itemBean.getNotify_type() == 0) {
                        WebBrowserActivity.launcherActivityUrl(context, itemBean.getNotify_url(), 13);
                    } else {
                        WebBrowserActivity.launcherActivityUrl(context, itemBean.getNotify_url(), 12);
                    }
                });
                viewView.setOnLongClickListener(v -> {
                    itemViewClickListener.longClick(viewView, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                    return false;
                });
                break;
            case to_video:
            case from_video:
                // The video's size, duration, cover URL and video URL come from the expand JSON.
                // If the content or its videoBean is missing, an empty URL is loaded into the view
                // instead.
                ContentBean videoContent = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                RatioImageView videoImgView = viewHolder.getView(R.id.image);
                if (videoContent != null) {
                    ContentBean.VideoBean videoBean = videoContent.getVideoBean();
                    if (videoBean != null) {
                        // videoTime is turned into a string and formatted by convertVideoTime for
                        // the duration label.
                        viewHolder.setText(R.id.tv_time, com.quaterio.lib_base.utils.TimeUtils.getInstance().convertVideoTime(videoBean.videoTime + ""));
                        FrameLayout.LayoutParams videoLayParams = (FrameLayout.LayoutParams) videoImgView.getLayoutParams();
                        // Same size rule as image rows: fit within maxShowHw, then raise each side
                        // to at least 58 dp.
                        ConvertUtils.convertViewMaxHW(context, videoBean.videoWidth, videoBean.videoHeight, maxShowHw, (width, height) -> {
                            int toMinShowHw = AutoSizeUtils.dp2px(context, 58);
                            if (width > height && height < toMinShowHw) {
                                videoLayParams.height = toMinShowHw;
                                videoLayParams.width = Math.max(width, toMinShowHw);
                            } else if (height > width && width < toMinShowHw) {
                                videoLayParams.height = Math.max(height, toMinShowHw);
                                videoLayParams.width = toMinShowHw;
                            } else {
                                videoLayParams.height = Math.max(height, toMinShowHw);
                                videoLayParams.width = Math.max(width, toMinShowHw);
                            }
                            videoImgView.setLayoutParams(videoLayParams);
                        });

                        // With a cover URL, Glide loads it at the params' size. Otherwise
                        // ExecutorManager builds a thumbnail from videoUrl in onThread, away from
                        // the main thread, and onUIThread sets the bitmap.
                        if (!TextUtils.isEmpty(videoBean.imageUrl)) {
                            GlideHelper.loadRoundUrl(context, videoBean.imageUrl, 4, videoImgView.getLayoutParams().width, videoImgView.getLayoutParams().height, videoImgView);
                        } else {
                            ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<Bitmap>() {

                                @Override
                                public Bitmap onThread() {
                                    return ImageUtils.obtainVideoThumbnail(videoBean.videoUrl, null, false, 0L);
                                }

                                @Override
                                public void onUIThread(Bitmap data) {
                                    videoImgView.setImageBitmap(data);
                                }
                            });
                        }
                        // The preview gets the stored width and height together with the video
                        // URL.
                        videoImgView.setOnClickListener(view -> {
                            L.e("======videoUrl=====" + videoBean.videoUrl + "==videoWidth==" + videoBean.videoWidth + "==videoHeight==" + videoBean.videoHeight);
                            PreviewVideoActivity.launcherActivity(context, videoBean.videoWidth, videoBean.videoHeight, videoBean.videoUrl);
                        });

                        videoImgView.setOnLongClickListener(view -> {
                            if (itemViewClickListener != null) {
                                itemViewClickListener.longClick(videoImgView, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                            }
                            return false;
                        });
                    } else {
                        // videoBean missing: the view gets a load with an empty URL.
                        GlideHelper.loadRoundUrlNoOss(context, "", 4, videoImgView);
                    }
                } else {
                    // The expand JSON gave no content: same empty load as above.
                    GlideHelper.loadRoundUrlNoOss(context, "", 4, videoImgView);
                }
                break;
            case to_recall_txt_mag:
                // Text for a message the user recalled; the re-edit button below decides whether
                // its text can be edited again.
                viewHolder.setText(R.id.tv_msg, context.getString(R.string.text_reclaa_me_hint));
                TextView reeit = viewHolder.getView(R.id.reedit);
                // Re-edit shows only when mediaTime is empty and the message is at most 2 minutes
                // (120000 ms) old. getTimeSpan with unit 1 gives the absolute gap in milliseconds:
                // a message sent 90 s ago (90000) shows the button, one sent 3 min ago (180000)
                // hides it. The check runs only at bind time.
                reeit.setVisibility(TextUtils.isEmpty(itemBean.getMediaTime()) && TimeUtils.getTimeSpan(System.currentTimeMillis(), itemBean.getMsgTime(), 1) <= 2 * 60 * 1000 ? View.VISIBLE : View.GONE);
                reeit.setOnClickListener(view -> {
                    // reEdit receives the recalled message text.
                    itemViewClickListener.reEdit(itemBean.getMsg());
                });
                break;
            case to_recall_mag:
                // Recalled messages of this kind get the same hint but no re-edit button.
                viewHolder.setText(R.id.tv_msg, context.getString(R.string.text_reclaa_me_hint));
                break;
            case system_group_invite:
                // ColorTextUtils builds the text from msg and the literal "去确认" in color_fc4646,
                // with a handler that opens NewGroupActivity.
                SpannableStringBuilder spannableStringBuilder = ColorTextUtils.setSignalSpanClcik(itemBean.getMsg(), "去确认", R.color.color_fc4646, view -> {
                    Intent intent = new Intent(context, NewGroupActivity.class);
                    context.startActivity(intent);
                });
                TextView msgView = viewHolder.getView(R.id.tv_msg);
                // LinkMovementMethod lets ClickableSpans in the TextView receive taps.
                msgView.setMovementMethod(LinkMovementMethod.getInstance());
                msgView.setText(spannableStringBuilder);
                break;
            case system_not_friend:
                String hintContent = itemBean.getMsg();
                SpannableString spannableString = new SpannableString(hintContent);
                // Colors the last four characters of msg; msg must be at least four characters
                // long or setSpan throws.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#09C160")), hintContent.length() - 4, hintContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView hintView = viewHolder.getView(R.id.tv_msg);
                hintView.setText(spannableString);
                // A tap anywhere in the text calls reAddFriend, not only a tap on the colored
                // part.
                hintView.setOnClickListener(view -> {
                    itemViewClickListener.reAddFriend();
                });
                break;
            case from_recall_txt_mag:
            case from_recall_mag:
                // An empty personId marks a one-to-one message, so the friend's name comes from
                // contacts; otherwise the name comes from the group member list of friendId.
                viewHolder.setText(R.id.tv_msg, context.getString(R.string.text_reclaa_friend_hint, TextUtils.isEmpty(itemBean.getPersonId()) ? ContactsHelper.getFriendsShowName(itemBean.getFriendId()) : GroupHelper.getGroupMemberName(itemBean.getFriendId(), itemBean.getPersonId())));
                break;
            case from_video_call:
            case to_video_call:
            case to_audio_call:
            case from_audio_call:
                // All four call kinds share one layout; the text comes from msg, and a tap hands
                // the whole message to reCallMedia.
                viewHolder.setText(R.id.media_msg, itemBean.getMsg());
                LinearLayout linearLayout = viewHolder.getView(R.id.ll_media);
                linearLayout.setOnClickListener(view -> {
                    itemViewClickListener.reCallMedia(itemBean);
                });
                break;
            case from_file:
            case to_file:
                // File rows get everything from the parsed expand JSON; if it has no fileBean, the
                // row keeps what the recycled view showed.
                ContentBean fileContentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                ContentBean.FileBean fileBean = fileContentBean.getFileBean();
                if (fileBean != null) {
                    LinearLayout fileLayout = viewHolder.getView(R.id.file_layout);
                    viewHolder.setText(R.id.file_name, fileBean.getName()).
                            setText(R.id.tv_size, fileBean.getSize());
                    String fileName = fileBean.getName();
                    // The extension comes from the last dot and is lowercased: "Song.MP3" gives
                    // "mp3", "a.tar.gz" gives "gz", and a name with no dot gives "".
                    int dotIndex = fileName.lastIndexOf('.');
                    String extension = dotIndex >= 0 ? fileName.substring(dotIndex + 1).toLowerCase() : "";
                    switch (extension) {
                        case "wav":
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_wav);
                            break;
                        case "mp3":
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_mp3);
                            break;
                        case "amr":
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_amr);
                            break;
                        case "m4a":
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_m4a);
                            break;
                        case "wma":
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_wma);
                            break;
                        default:
                            // Any other extension sets status 5 on this parsed bean only; expand
                            // is not rewritten here. Because handleFileClick receives this same
                            // bean, a tap then shows the unsupported toast.
                            fileBean.setStatus(5);
                            viewHolder.setImageResource(R.id.iv_file, R.drawable.img_file_no);
                            break;
                    }
                    ImageView icon = viewHolder.getView(R.id.fail);
                    FileUpLoadProgress progress = viewHolder.getView(R.id.file_progress);
                    // The progress bar is shown on every bind with the stored progress value.
                    progress.setVisibility(View.VISIBLE);
                    progress.setProgress(fileBean.getProgress());
                    // Both listeners get this bind's parsed fileBean and fileContentBean. A status
                    // change made by one click is therefore seen by the other listener of the same
                    // row until the next bind parses expand again.
                    fileLayout.setOnClickListener(new MessageAdapterFileClickListener(itemViewClickListener, fileBean, msgTypeByItem, itemBean, fileContentBean, icon, context));
                    fileLayout.setOnLongClickListener(new MessageAdapterLongClickListener(itemViewClickListener, fileLayout, viewHolder, msgTypeByItem, itemBean));
                    // The R.id.fail view serves as the file status icon here. Status 1 shows the
                    // downloading icon, 4 the paused icon and 3 the failure icon; any other status
                    // hides it.
                    if (fileBean.getStatus() == 1) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(R.drawable.file_downding_icon);
                    } else if (fileBean.getStatus() == 4) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(R.drawable.file_puase_icon);
                    } else if (fileBean.getStatus() == 3) {
                        icon.setVisibility(View.VISIBLE);
                        icon.setImageResource(R.drawable.chat_msg_fail);
                    } else {
                        icon.setVisibility(View.GONE);
                    }
                    icon.setOnClickListener(new MessageAdapterImageClickListener(itemViewClickListener, fileBean, itemBean, fileContentBean, icon));
                }
                break;
            case to_emoji:
            case from_emoji:
                // Emoji rows read their size and URL from the expand JSON's gifBean, and use the
                // smaller maxGifShowHw bound with the same 58 dp minimum.
                ContentBean contentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                ContentBean.GifBean gifBean = contentBean.getGifBean();
                if (gifBean != null) {
                    ImageView imageView = viewHolder.getView(R.id.image);
                    LinearLayout.LayoutParams emojiParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                    ConvertUtils.convertViewMaxHW(context, gifBean.getWidth(), gifBean.getHeight(), maxGifShowHw, (width, height) -> {
                        int toMinShowHw = AutoSizeUtils.dp2px(context, 58);
                        if (width > height && height < toMinShowHw) {
                            emojiParams.height = toMinShowHw;
                            emojiParams.width = Math.max(width, toMinShowHw);
                        } else if (height > width && width < toMinShowHw) {
                            emojiParams.height = Math.max(height, toMinShowHw);
                            emojiParams.width = toMinShowHw;
                        } else {
                            emojiParams.height = Math.max(height, toMinShowHw);
                            emojiParams.width = Math.max(width, toMinShowHw);
                        }
                        imageView.setLayoutParams(emojiParams);
                    });
                    // A URL that contains ".gif" anywhere goes to ImageGifLoader; any other URL
                    // loads through Glide.
                    int index = gifBean.getUrl().lastIndexOf(".gif");
                    if (index != -1) {
                        ImageGifLoader.display(context, gifBean.getUrl(), "", imageView, null, 2);
                    } else {
                        GlideHelper.loadUrlNoOss(context, gifBean.getUrl(), imageView);
                    }
                    imageView.setOnLongClickListener(view -> {
                        if (itemViewClickListener != null) {
                            itemViewClickListener.longClick(imageView, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                        }
                        return false;
                    });
                }
                break;
            case to_redPacket_activity:
            case from_redPacket_activity:
            case to_redPacket:
            case from_redPacket:
                // Red packet rows: a null parse leaves empty texts, and a present one sets the
                // message, the click code and the state label.
                ContentBean redPacketContentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                TextView redState = viewHolder.getView(R.id.tv_type);
                if (redPacketContentBean != null) {
                    ContentBean.RedPacketBean redPacketBean = redPacketContentBean.getRedPacketBean();
                    String msg = redPacketBean.getRedPacketMsg();
                    // The greeting passes through CommonUtils.subStr with a limit of 17 before
                    // display.
                    viewHolder.setText(R.id.tv_msg, CommonUtils.subStr(msg, 17));
                    // With isMe 0 and a non-zero packet type, the tap passes code 2:
                    // to_redPacket_activity rows call clickActivityRedPacket and all other kinds
                    // call clickRedPacket.
                    if (itemBean.getIsMe() == 0 && redPacketBean.getRedPacketType() != 0) {
                        viewHolder.getView(R.id.iv_bg).setOnClickListener(new FastClickListener() {
                            @Override
                            protected void onFastClick(View v) {
                                if (msgTypeByItem == MsgTypeEnum.to_redPacket_activity) {
                                    itemViewClickListener.clickActivityRedPacket(itemBean, redPacketBean, 2);
                                } else {
                                    itemViewClickListener.clickRedPacket(itemBean, redPacketBean, 2);
                                }

                            }
                        });
                    } else {
                        // In every other case to_redPacket_activity passes 3 and
                        // from_redPacket_activity passes 1 to clickActivityRedPacket, while plain
                        // packets pass 1 to clickRedPacket.
                        viewHolder.getView(R.id.iv_bg).setOnClickListener(new FastClickListener() {
                            @Override
                            protected void onFastClick(View v) {
                                if (msgTypeByItem == MsgTypeEnum.to_redPacket_activity) {
                                    itemViewClickListener.clickActivityRedPacket(itemBean, redPacketBean, 3);
                                } else if (msgTypeByItem == MsgTypeEnum.from_redPacket_activity) {
                                    itemViewClickListener.clickActivityRedPacket(itemBean, redPacketBean, 1);
                                } else {
                                    itemViewClickListener.clickRedPacket(itemBean, redPacketBean, 1);
                                }
                            }
                        });
                    }
                    // State label: type 0 hides it; types 1, 2 and 3 show their own string
                    // resources.
                    switch (redPacketBean.getRedPacketType()) {
                        case 0:
                            redState.setVisibility(View.GONE);
                            break;
                        // 退回
                        case 1:
                            redState.setText(context.getText(R.string.chat_red_packet_expired_state));
                            redState.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            redState.setText(context.getText(R.string.chat_red_packet_allOpened));
                            redState.setVisibility(View.VISIBLE);
                            break;
                        // 接受
                        case 3:
                            redState.setText(context.getText(R.string.chat_red_packet_opened));
                            redState.setVisibility(View.VISIBLE);
                            break;
                    }
                    // iv_bg is unselected only for type 0 and selected for every other type.
                    if (redPacketBean.getRedPacketType() == 0) {
                        viewHolder.getView(R.id.iv_bg).setSelected(false);
                    } else {
                        viewHolder.getView(R.id.iv_bg).setSelected(true);
                    }
                } else {
                    viewHolder.setText(R.id.tv_msg, "");
                    redState.setText("");
                }
                break;
            case redPacket_recive:
                ContentBean redReciveContentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                // The receipt notice reads the packet's type, userId and nickname from expand.
                ContentBean.RedPacketBean redPacketBean = redReciveContentBean.getRedPacketBean();
                String startTip;
                String endTip;
                int endColor;
                final String userId = redPacketBean.getUserId();
                // For type 0 and other defaults: if the packet's userId is the current user and
                // equals personId, the text is chat_red_packet_recive_me; the same user with a
                // different personId gives chat_red_packet_recive with the nickname; any other
                // user gives chat_red_packet_recive_who. Every startTip begins with a space.
                switch (redPacketBean.getRedPacketType()) {
                    case 1:
                        startTip = " " + context.getString(R.string.chat_red_packet_unreceived_back_tip);
                        endTip = "已退还";
                        endColor = R.color.color_fc4646;
                        break;
                    case 2:
                        startTip = " " + context.getString(R.string.chat_red_packet_recive_all, redPacketBean.getUserNickName());
                        endTip = context.getString(R.string.chat_red_packet);
                        endColor = R.color.color_orange;
                        break;
                    default:
                        if (userId.equals(DbConstant.getUserId())) {
                            if (itemBean.getPersonId().equals(userId)) {
                                startTip = " " + context.getString(R.string.chat_red_packet_recive_me);
                            } else {
                                startTip = " " + context.getString(R.string.chat_red_packet_recive, redPacketBean.getUserNickName());
                            }
                        } else {
                            startTip = " " + context.getString(R.string.chat_red_packet_recive_who, redPacketBean.getUserNickName());
                        }
                        endTip = context.getString(R.string.chat_red_packet);
                        endColor = R.color.color_orange;
                        break;
                }
                // Whatever the packet type, the span's tap calls clickRedPacket with code 2.
                SpannableStringBuilder spanRedPacketMsg = ColorTextUtils.setSignalSpanImagerClcik(startTip, endTip, endColor, R.drawable.rp_small_icon, v -> {
                    itemViewClickListener.clickRedPacket(itemBean, redPacketBean, 2);
                });
                TextView redPacketMsg = viewHolder.getView(R.id.tv_msg);
                redPacketMsg.setMovementMethod(LinkMovementMethod.getInstance());
                redPacketMsg.setText(spanRedPacketMsg);
                break;
            case to_app:
            case from_app:
                //获取应用的布局
                LinearLayout appLayout = viewHolder.getView(R.id.app_layout);
                //获取应用的logo
                ImageView appLogo = viewHolder.getView(R.id.app_logo);
                //获取应用的名字
                TextView appName = viewHolder.getView(R.id.app_name);
                //设置应用的logo
                GlideHelper.loadCircleHead(context, itemBean.getApp_logo(), appLogo);
                //设置应用的名称
                appName.setText(itemBean.getApp_name());
                // App tap: an App session is added to the chat list and the list is refreshed
                // before SubWebActivity opens with the app's id, name, logo, URL and introduction.
                appLayout.setOnClickListener(view -> {
                    ContentBean contentBeans = new ContentBean();
                    contentBeans.setApp(new ContentBean.AppBean(itemBean.getApp_id(), itemBean.getApp_logo(), itemBean.getApp_url(), itemBean.getApp_name(), itemBean.getApp_introduction()));
                    //添加该应用的会话
                    ChatListHelper.addOneChatList(itemBean.getApp_id(), MsgTypeEnum.to_app, SessionTypeEnum.App, itemBean.getApp_introduction(), contentBeans);
                    RefreshEventHelper.refreshChatList();
                    //跳转对应的app
                    SubWebActivity.launcherActivity(context, itemBean.getApp_id(), itemBean.getApp_name(), itemBean.getApp_logo(), itemBean.getApp_url(), itemBean.getApp_introduction());
                });

                appLayout.setOnLongClickListener(view -> {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.longClick(appLayout, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                    }
                    return false;
                });

                break;
            case to_business_card:
            case from_business_card:
                // Business card data comes from expand; without a cardBean, the name is cleared
                // and an empty URL is loaded into the avatar.
                ContentBean cardContentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
                ContentBean.CardBean cardBean = cardContentBean.getCardBean();
                if (cardBean != null) {
                    viewHolder.setText(R.id.nick_name, cardBean.getUserName());
                    String headUrl = cardBean.getUserHeadUrl();
                    ImageView userHead = viewHolder.getView(R.id.iv_user_head);
                    GlideHelper.loadRoundUrl(context, headUrl, 4, 38, 38, userHead);
                    viewHolder.getView(R.id.card_layout).setOnClickListener(view -> {
                        // A card tap opens the carded user's details with code 10.
                        UserDetailsActivity.startActivity(context, 10, cardBean.getUserId());
                    });
                } else {
                    viewHolder.setText(R.id.nick_name, "");
                    GlideHelper.loadRoundUrl(context, "", 4, 38, 38, viewHolder.getView(R.id.iv_user_head));
                }
                break;
            default:
                // Kinds without their own case: four msgType codes get placeholder string
                // resources, and any other value shows msg as plain text.
                if (itemBean.getMsgType() == 30) {
                    viewHolder.setText(R.id.tv_msg, context.getString(R.string.chat_not_voice_tip));
                } else if (itemBean.getMsgType() == 50) {
                    viewHolder.setText(R.id.tv_msg, context.getString(R.string.chat_not_video_tip));
                } else if (itemBean.getMsgType() == 60) {
                    viewHolder.setText(R.id.tv_msg, context.getString(R.string.chat_not_audio_call_tip));
                } else if (itemBean.getMsgType() == 70) {
                    viewHolder.setText(R.id.tv_msg, context.getString(R.string.chat_not_video_call_tip));
                } else {
                    viewHolder.setText(R.id.tv_msg, itemBean.getMsg());
                }
                break;
        }
        // Shared part for every message kind: avatar, display name, guard and type badges, failure
        // icon and touch handling. nameView and typeView are checked for null before use.
        TextView nameView = viewHolder.getView(R.id.from_name);
        ImageView typeView = viewHolder.getView(R.id.iv_type);
        int guard = 0;
        String headUrl = "";
        // An empty personId marks a one-to-one message. isMe 0 rows take the session user's avatar
        // and guard flag; isMe 1 rows take them from the friend's contact entry.
        if (StringUtils.isEmpty(itemBean.getPersonId())) {
            if (itemBean.getIsMe() == 0) {
                headUrl = SessionHelper.getUserHeadUrl();
                guard = AppConstant.getUser().is_dream_guard;
            } else if (itemBean.getIsMe() == 1) {
                headUrl = ContactsHelper.getFriendsHeadUrl(itemBean.getFriendId());
                guard = ContactsHelper.getFriendsGuard(itemBean.getFriendId());
                String friendsName = ContactsHelper.getFriendsShowName(itemBean.getFriendId());
                if (nameView != null) {
                    // In one-to-one chats only friend id "10000" shows a name label; other
                    // friends' labels are hidden.
                    if ("10000".equals(itemBean.getFriendId())) {
                        nameView.setVisibility(View.VISIBLE);
                        nameView.setText(friendsName);
                    } else {
                        nameView.setVisibility(View.GONE);
                    }
                }
            }
            if (typeView != null) {
                typeView.setVisibility(View.GONE);
            }
        } else {
            // Group message: isMe 0 rows again use the session user, and isMe 1 rows use the group
            // member found by friendId and personId.
            String memberName = "";
            if (itemBean.getIsMe() == 0) {
                headUrl = SessionHelper.getUserHeadUrl();
                guard = AppConstant.getUser().is_dream_guard;
            } else if (itemBean.getIsMe() == 1) {
                headUrl = GroupHelper.getGroupMemberHeadUrl(itemBean.getFriendId(), itemBean.getPersonId());
                memberName = GroupHelper.getGroupMemberName(itemBean.getFriendId(), itemBean.getPersonId());
                guard = GroupHelper.getGroupMemberGuard(itemBean.getFriendId(), itemBean.getPersonId());
            }
            if (nameView != null) {
                nameView.setVisibility(View.VISIBLE);
                // memberName stays empty for isMe 0 rows and when the member lookup gives no name,
                // so the name stored on the message is shown instead.
                if (StringUtils.isEmpty(memberName)) {
                    L.e("头像没有了================");
                    nameView.setText(itemBean.getName());
                } else {
                    nameView.setText(memberName);
                }
            }
            if (typeView != null) {
                // The type badge shows only when the sender owns the group and that group's type
                // is "GRP_NEIGHBOUR".
                if (GroupHelper.isGroupOwner(itemBean.getPersonId(), itemBean.getFriendId())) {
                    if ("GRP_NEIGHBOUR".equals(GroupHelper.getOneGroup(itemBean.getFriendId()).getType())) {
                        typeView.setVisibility(View.VISIBLE);
                    } else {
                        typeView.setVisibility(View.GONE);
                    }
                } else {
                    typeView.setVisibility(View.GONE);
                }
            }
        }

        ImageView headView = viewHolder.getView(R.id.iv_head);
        ImageView guardView = viewHolder.getView(R.id.guard);
        if (guardView != null) {
            // Any guard value above 0 shows the guard badge; 0 or less hides it.
            guardView.setVisibility(guard > 0 ? View.VISIBLE : View.GONE);
        }
        if (headView != null) {
            // If no avatar URL was found above, the avatar stored on the message is loaded
            // instead, at 38 x 38 with corner radius 4.
            if (StringUtils.isEmpty(headUrl)) {
                GlideHelper.loadRoundUrl(context, itemBean.getAvatar(), 4, 38, 38, headView);
            } else {
                GlideHelper.loadRoundUrl(context, headUrl, 4, 38, 38, headView);
            }
            // isMe 0 opens the details of the message's userId; other rows open the friend for
            // one-to-one chats, or the group member with code 4.
            headView.setOnClickListener(view -> {
                if (itemBean.getIsMe() == 0) {
                    UserDetailsActivity.startActivity(context, itemBean.getUserId());
                } else {
                    if (StringUtils.isEmpty(itemBean.getPersonId())) {
                        UserDetailsActivity.startActivity(context, itemBean.getFriendId());
                    } else {
                        UserDetailsActivity.startActivity(context, 4, itemBean.getPersonId());
                    }
                }
            });
            // Returning true consumes the long press, so releasing after it does not also open the
            // user details.
            headView.setOnLongClickListener(view -> {
                if (itemViewClickListener != null) {
                    itemViewClickListener.aitGroupMember(itemBean);
                }
                return true;
            });
        }
        // On non-file rows the fail icon shows when detailsState is 3 and resends on tap. File
        // rows skip this block because the same view already shows the file status set above.
        ImageView warm = viewHolder.getView(R.id.fail);
        if (warm != null && msgTypeByItem != MsgTypeEnum.to_file && msgTypeByItem != MsgTypeEnum.from_file) {
            warm.setVisibility(itemBean.getDetailsState() == 3 ? View.VISIBLE : View.GONE);
            warm.setOnClickListener(viewClick -> {
                if (itemViewClickListener != null) {
                    itemViewClickListener.reSend(viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
                }
            });
        }
        // Returning true consumes every touch that reaches the row itself and not a child view,
        // and each such touch asks the host to collapse the input panel.
        viewHolder.itemView.setOnTouchListener((view, event) -> {
            if (itemViewClickListener != null) {
                itemViewClickListener.shouldCollapseInputPanel();
            }
            return true;
        });
    }

    /**
     * 展示时间
     *
     * @param viewHolder
     * @param adapterPosition
     * @param mList
     */
    private static void initTime(CommonViewHolder viewHolder, int adapterPosition, List<ChatDetailsData> mList) {
        // The last position always shows its time. Other rows let TimeUtil.showTime compare their
        // time with the message at position + 1. The label text is set in both cases.
        TextView chatTime = viewHolder.getView(R.id.chat_time);
        if (chatTime != null) {
            if (adapterPosition == mList.size() - 1) {
                chatTime.setVisibility(View.VISIBLE);
            } else {
                TimeUtil.showTime(chatTime, mList.get(adapterPosition).getMsgTime(), mList.get(adapterPosition + 1).getMsgTime());
            }
            chatTime.setText(TimeUtil.getTimeStringAutoShort2(new Date(mList.get(adapterPosition).getMsgTime()), true));
        }
    }

    /**
     * 在末尾追加消息
     *
     * @param list
     */
    public void notifyData(List<ChatDetailsData> list) {
        // The insert range starts at the old size: 20 rows plus 5 new ones announce positions 20
        // to 24.
        int start = chatList.size();
        chatList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 清空历史消息
     */
    public void cleanData() {
        // Clears the shared list and asks for a full redraw.
        chatList.clear();
        notifyDataSetChanged();
    }

    /**
     * 加载更多
     *
     * @param list
     */
    public void addLoadMoreData(List<ChatDetailsData> list) {
        // Older messages are inserted at the front, so positions 0 to size − 1 are announced and
        // every existing row shifts down by that count.
        chatList.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }

    public void addData(ChatDetailsData bean) {
        // A single message goes in at position 0, and every existing row shifts by one.
        chatList.add(0, bean);
        notifyItemInserted(0);
    }

    public void notifyItem(String chatId, int msgType) {
        // Only the first row with a matching chatId is changed. A full notifyItemChanged is sent
        // because the new msgType can select a different view type and layout.
        for (int i = 0; i < chatList.size(); i++) {
            if (chatList.get(i).getChatId().equals(chatId)) {
                ChatDetailsData chatDetailsData = chatList.get(i);
                chatDetailsData.setMsgType(msgType);
                // Logs the updated message as JSON at debug level.
                L.d(GsonUtils.toJson(chatDetailsData));
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * 通过消息id，刷新消息状态
     *
     * @param id
     * @param msgState
     */
    public void notifyState(String id, int msgState) {
        // Finds the first row with this chatId, stores msgState as detailsState, and rebinds it so
        // the fail icon follows state 3. An unknown id does nothing.
        ChatDetailsData bean = null;
        for (ChatDetailsData data : chatList) {
            if (data.getChatId().equals(id)) {
                bean = data;
                break;
            }
        }
        if (bean == null) {
            return;
        }
        bean.setDetailsState(msgState);
        notifyItemChanged(chatList.indexOf(bean));
    }

    /**
     * 通过消息id，更新消息内容
     *
     * @param id
     */
    public void notifyImage(String id, String msg) {
        // Only the stored msg changes; no notification is sent, so the row shows the new value on
        // its next bind.
        ChatDetailsData bean = null;
        for (ChatDetailsData data : chatList) {
            if (data.getChatId().equals(id)) {
                bean = data;
                break;
            }
        }
        if (bean == null) {
            return;
        }
        bean.setMsg(msg);
    }

    /**
     * 通过消息id，刷新已读状态
     */
    public void notifyRedMark(ChatDetailsData itemBean) {
        // Marks the matching row as read and sends the READ_MARK payload, so updateView refreshes
        // just the read dot and the voice animation.
        ChatDetailsData data1 = null;
        for (ChatDetailsData data : chatList) {
            if (data.getChatId().equals(itemBean.getChatId())) {
                data1 = data;
                break;
            }
        }
        if (data1 == null) {
            return;
        }
        data1.setRedMark(1);
        notifyItemChanged(chatList.indexOf(data1), READ_MARK);
    }

    /**
     * 通过消息id，刷新文件进度
     */
    public void notifyFileProgress(String id, String expand) {
        // Stores the new expand JSON and sends the FILE_PROGRESS payload, so only the progress bar
        // is redrawn.
        ChatDetailsData data1 = null;
        for (ChatDetailsData data : chatList) {
            if (data.getChatId().equals(id)) {
                data1 = data;
                break;
            }
        }
        if (data1 == null) {
            return;
        }
        data1.setExpand(expand);
        notifyItemChanged(chatList.indexOf(data1), FILE_PROGRESS);
    }

    public void notifyItem(ChatDetailsData data) {
        // indexOf finds the row by equals on ChatDetailsData, then a full rebind is requested.
        notifyItemChanged(chatList.indexOf(data));
    }

    /**
     * 刷新扩展字段
     *
     * @param chatId
     * @param expand
     */
    public void notifyExpand(String chatId, String expand) {
        // Stores new expand JSON and rebinds the whole row, which parses expand again for file,
        // video, emoji, card and red packet rows.
        ChatDetailsData data = null;
        for (ChatDetailsData chatDetailsData : chatList) {
            if (chatDetailsData.getChatId().equals(chatId)) {
                data = chatDetailsData;
                break;
            }
        }
        if (data == null) {
            return;
        }
        data.setExpand(expand);
        notifyItemChanged(chatList.indexOf(data));
    }

    public void notifyVoiceState() {
        // Needs the shared voice fields set by an earlier voice click or READ_MARK payload; it
        // stops that animation and restores the static icon chosen by the stored message's isMe.
        mBackground.stop();
        if (mItemBean.getIsMe() == 1) {
            mRecordeAnim.setBackgroundResource(R.drawable.voice_anim3);
        } else {
            mRecordeAnim.setBackgroundResource(R.drawable.voice_anim3_me);
        }
    }

    public void removeItemData(int i) {
        // i must be a valid position in chatList; the list removal and the removal notice use the
        // same index.
        chatList.remove(i);
        notifyItemRemoved(i);
    }

    public ChatDetailsData getItem(int position) {
        // Reads directly from the shared list, so position must be within its current size.
        return chatList.get(position);
    }

    /**
     * Click on a file row (see MessageAdapterFileClickListener): starts the download of a received
     * file, opens a downloaded one, or says an unsupported type cannot be downloaded. icon is the
     * row's status icon. File status codes: 0 starts a download (incoming files only), 1 is
     * downloading, 2 opens the file in OpenMusicActivity, 3 failed, 4 paused, 5 unsupported. A
     * change is written back into expand because every rebind re-parses expand.
     */
    static void handleFileClick(ItemViewClickListener itemViewClickListener, ContentBean.FileBean fileBean, MsgTypeEnum msgTypeByItem,
                                ChatDetailsData itemBean, ContentBean fileContentBean, ImageView icon, Context context, View view) {
        // Nothing happens without a listener. A download starts only for received file rows in
        // status 0; other statuses besides 2 and 5 do nothing on tap.
        if (itemViewClickListener != null) {
            if (fileBean.getStatus() == 0 && msgTypeByItem == MsgTypeEnum.from_file) {
                fileBean.setStatus(1);
                // expand is rewritten before fileDownload, so the listener reads status 1 from
                // itemBean.
                itemBean.setExpand(GsonUtils.getGson().toJson(fileContentBean));
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.file_downding_icon);
                itemViewClickListener.fileDownload(itemBean);
                //保存文件下载状态
                SessionHelper.updataExpandInDb(itemBean.getChatId(), fileContentBean);
            } else if (fileBean.getStatus() == 2) {
                OpenMusicActivity.startActivity(context, fileContentBean);
            } else if (fileBean.getStatus() == 5) {
                // This cast requires the row's context to be an Activity.
                ToastUtil.showToast((Activity) context, "该文件暂不支持下载");
            }
        }
    }

    /**
     * Click on a file row's status icon (see MessageAdapterImageClickListener): toggles between
     * downloading (1) and paused (4).
     */
    static void handleImageClick(ItemViewClickListener itemViewClickListener, ContentBean.FileBean fileBean, ChatDetailsData itemBean,
                                 ContentBean fileContentBean, ImageView icon, View view) {
        // Only statuses 1 and 4 react; any other status leaves the icon and expand unchanged.
        if (itemViewClickListener != null) {
            if (fileBean.getStatus() == 1) {
                fileBean.setStatus(4);
                // expand is serialized before filePause or fileLoading is called, so the listener
                // reads the new status from itemBean.
                itemBean.setExpand(GsonUtils.getGson().toJson(fileContentBean));
                itemViewClickListener.filePause(itemBean);
                icon.setImageResource(R.drawable.file_puase_icon);
            } else if (fileBean.getStatus() == 4) {
                fileBean.setStatus(1);
                itemBean.setExpand(GsonUtils.getGson().toJson(fileContentBean));
                itemViewClickListener.fileLoading(itemBean);
                icon.setImageResource(R.drawable.file_downding_icon);
            }
        }
    }

    /**
     * Long press on a message row (see MessageAdapterLongClickListener): opens the message menu.
     * Returns true so the long press is consumed.
     */
    static boolean handleMessageLongClick(ItemViewClickListener itemViewClickListener, LinearLayout layout, CommonViewHolder viewHolder,
                                          MsgTypeEnum msgTypeByItem, ChatDetailsData itemBean, View view) {
        // The position is read at press time, so it reflects inserts and removals since the bind.
        if (itemViewClickListener != null) {
            itemViewClickListener.longClick(layout, viewHolder.getAdapterPosition(), msgTypeByItem, itemBean);
        }
        return true;
    }

    /**
     * Callbacks through which the rows hand user actions to the host; several bind paths call them
     * only after a null check on the listener.
     */
    public interface ItemViewClickListener {
        /**
         * Gets the pressed view, the row's current adapter position, its message kind and its
         * message.
         */
        void longClick(View view, int position, MsgTypeEnum type, ChatDetailsData itemBean);

        void reEdit(String msg);

        void playVoice(ChatDetailsData itemBean);

        /**
         * Called from the fail icon of non-file rows with the position read at tap time.
         */
        void reSend(int adapterPosition, MsgTypeEnum type, ChatDetailsData itemBean);

        void aitGroupMember(ChatDetailsData itemBean);

        void shouldCollapseInputPanel();

        /**
         * Receives the position of the previously played voice row, or -1 before the first voice
         * click.
         */
        void notifyVoiceState(int adapterPosition);

        void reAddFriend();

        void reCallMedia(ChatDetailsData itemBean);

        /**
         * Called after the bean's status and expand have been set to downloading, before the
         * database update.
         */
        void fileDownload(ChatDetailsData itemBean);

        void fileLoading(ChatDetailsData itemBean);

        void filePause(ChatDetailsData itemBean);

        /**
         * The type argument is 1, 2 or 3 as chosen by the red packet bind code above.
         */
        void clickRedPacket(ChatDetailsData itemBean, ContentBean.RedPacketBean redPacketBeans, int type);

        void clickActivityRedPacket(ChatDetailsData itemBean, ContentBean.RedPacketBean redPacketBeans, int type);
    }
}
