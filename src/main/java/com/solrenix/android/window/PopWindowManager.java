/*
 * Builds and shows one of three popup menus. Each init method inflates its own layout and creates
 * a new PopupWindow, replacing mRootView and mPop, then routes item clicks to the given listener.
 * One of the init methods must run before show, showUp or showUpCenter, which do nothing while
 * mPop is null. Only the main and chat-message menus dismiss themselves after a click.
 */
package com.solrenix.android.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quaterio.lib_base.manager.PlayerModeManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SendEmoticonHelper;
import com.solrenix.android.window.impl.OnPopChatMsgLongClickListener;
import com.solrenix.android.window.impl.OnPopCircleClickListener;
import com.solrenix.android.window.impl.OnPopMainClickListener;

public class PopWindowManager {
    /**
     * Both are replaced on every init call, and the show and hide methods act on the latest pair.
     */
    private View mRootView;
    private PopupWindow mPop;
    private Context mContext;

    public PopWindowManager(Context context) {
        mContext = context;
    }

    public void initMainWindow(OnPopMainClickListener listener) {
        mRootView = View.inflate(mContext, R.layout.layout_pop_main, null);

        // 创建PopupWindow对象
        mPop = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With the focusable constructor flag, touches outside the popup can close it; the
        // transparent background keeps only the inflated layout visible.
        mPop.setOutsideTouchable(true);
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Each item calls its listener method first and then closes the popup.
        mRootView.findViewById(R.id.tv_create_group).setOnClickListener(v -> {
            listener.onCreateGroup();
            hide();
        });
        mRootView.findViewById(R.id.tv_add_friend).setOnClickListener(v -> {
            listener.onAddFriend();
            hide();
        });
        mRootView.findViewById(R.id.tv_qr_scan).setOnClickListener(v -> {
            listener.onQrScan();
            hide();
        });
        mRootView.findViewById(R.id.nearby_group).setOnClickListener(v -> {
            listener.onCreateNearbyGroup();
            hide();
        });
    }


    /**
     * Set only by initReplyWindow, so isShowDelete must be called after it.
     */
    private TextView tvDelete;

    public void initReplyWindow(OnPopCircleClickListener listener) {
        mRootView = View.inflate(mContext, R.layout.layout_pop_more_item, null);

        // 创建PopupWindow对象
        mPop = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setOutsideTouchable(true);
        // Overrides the focusable true passed to the constructor above.
        mPop.setFocusable(false);

        tvDelete = mRootView.findViewById(R.id.tv_delete);
        // Unlike the main menu, these clicks do not call hide, so the listener decides when the
        // popup closes.
        tvDelete.setOnClickListener(v -> {
            listener.delete();
        });
        mRootView.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            listener.copy();
        });
        // Runs each time the popup closes, whether through hide or a touch outside.
        mPop.setOnDismissListener(listener::dismiss);
    }

    //隐藏 删除
    public void isShowDelete(boolean isShow) {
        tvDelete.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Decides which actions to show from the message type value, the parsed content, the message
     * time and the current speaker mode. It then wires every action to the listener and hides the
     * popup after each click.
     */
    public void initChatMsgWindow(MsgTypeEnum msgDataType, ChatDetailsData chatDetailsData, OnPopChatMsgLongClickListener listener) {
        mRootView = View.inflate(mContext, R.layout.dialog_chat_msg, null);

        // 创建PopupWindow对象
        mPop = new PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPop.setOutsideTouchable(true);
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The expand string is parsed as JSON, and the result may be null, so the gif and file
        // data are read only when it is not.
        ContentBean contentBean = GsonUtils.fromJson((chatDetailsData.getExpand()), ContentBean.class);

        ContentBean.GifBean gifBean = null;
        ContentBean.FileBean fileBean = null;
        if (contentBean != null) {
            gifBean = contentBean.getGifBean();
            fileBean = contentBean.getFileBean();
        }

        // Copy is shown only for type value 10. Share is hidden for values 200 and 30.
        boolean isShowCopy = msgDataType.getValue() == 10;
        boolean isShowShare = msgDataType.getValue() != 200 && msgDataType.getValue() != 30;
        //有文件信息时，仅在状态为2时显示转发
        if (fileBean != null) {
            // When file data is present, this replaces the type rule entirely. For example, a type
            // 30 message with file status 2 still shows share.
            isShowShare = fileBean.getStatus() == 2;
        }
        // Withdraw needs getIsMe() equal to 0 and a gap between now and the message time of at
        // most 120000 at unit 1, which is milliseconds in this library, so two minutes.
        boolean isShowWithdraw = chatDetailsData.getIsMe() == 0 && TimeUtils.getTimeSpan(System.currentTimeMillis(), chatDetailsData.getMsgTime(), 1) <= 120000L;
        // For type 30, exactly one of speaker and earpiece is shown: earpiece when the speaker is
        // already on, speaker otherwise.
        boolean isSpeaker = msgDataType.getValue() == 30;
        // Offered only for emoji messages whose gif is not already stored by the emoticon helper;
        // gifBean may be null here.
        boolean isAddEmoj = (msgDataType == MsgTypeEnum.to_emoji || msgDataType == MsgTypeEnum.from_emoji) && !SendEmoticonHelper.getInstance().hasEmoticonExist(gifBean);
        boolean isSpeakerOn = PlayerModeManager.getInstance(mContext).isSpeakerOn();


        TextView tvCopy = mRootView.findViewById(R.id.copy);
        tvCopy.setVisibility(isShowCopy ? View.VISIBLE : View.GONE);

        TextView tvShare = mRootView.findViewById(R.id.share);
        tvShare.setVisibility(isShowShare ? View.VISIBLE : View.GONE);

        TextView tvWithdraw = mRootView.findViewById(R.id.withdraw);
        tvWithdraw.setVisibility(isShowWithdraw ? View.VISIBLE : View.GONE);

        TextView tvSpeaker = mRootView.findViewById(R.id.speaker);
        tvSpeaker.setVisibility(isSpeaker && !isSpeakerOn ? View.VISIBLE : View.GONE);

        TextView tvEarpiece = mRootView.findViewById(R.id.earpiece);
        tvEarpiece.setVisibility(isSpeaker && isSpeakerOn ? View.VISIBLE : View.GONE);

        TextView tvAddEmoji = mRootView.findViewById(R.id.add_emoji);
        tvAddEmoji.setVisibility(isAddEmoj ? View.VISIBLE : View.GONE);

        // Each divider follows its item's flag. view_line3 goes with the earpiece item, and
        // view_line4 goes with the speaker item.
        mRootView.findViewById(R.id.view_line).setVisibility(isShowCopy ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.view_line1).setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.view_line2).setVisibility(isShowWithdraw ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.view_line3).setVisibility(isSpeaker && isSpeakerOn ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.view_line4).setVisibility(isSpeaker && !isSpeakerOn ? View.VISIBLE : View.GONE);
        mRootView.findViewById(R.id.view_line5).setVisibility(isAddEmoj ? View.VISIBLE : View.GONE);

        tvCopy.setOnClickListener(v -> {
            listener.copy();
            hide();
        });
        // Delete has no visibility rule, so the layout's own setting applies.
        mRootView.findViewById(R.id.delete).setOnClickListener(v -> {
            listener.delete();
            hide();
        });
        tvShare.setOnClickListener(v -> {
            listener.share();
            hide();
        });
        tvWithdraw.setOnClickListener(v -> {
            listener.withdraw();
            hide();
        });
        tvSpeaker.setOnClickListener(v -> {
            listener.speaker();
            hide();
        });
        tvEarpiece.setOnClickListener(v -> {
            listener.earpiece();
            hide();
        });
        // gifBean is reassigned above, so the lambda needs this final copy.
        ContentBean.GifBean finalGifBean = gifBean;
        tvAddEmoji.setOnClickListener(v -> {
            listener.addEmoji(finalGifBean);
            hide();
        });
    }
    /**
     * Shows the popup below the anchor view.
     */
    public void show(View view) {
        if (mPop != null) {
            mPop.showAsDropDown(view);
        }
    }

    public void showUp(View view) {
        if (mPop != null) {
            // Measuring with unspecified sizes gives the popup's height before it is shown.
            mRootView.measure(0, 0);

            int height = mRootView.getMeasuredHeight();

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Places the popup's bottom 10 pixels above the anchor's top. Example: anchor top 800
            // and popup height 200 give y 590; x is the negative anchor width.
            mPop.showAtLocation(view, Gravity.NO_GRAVITY, -view.getWidth(), location[1] - height - 10);
        }
    }

    public void showUpCenter(View view) {
        if (mPop != null) {
            mRootView.measure(0, 0);

            int height = mRootView.getMeasuredHeight();
            int width = mRootView.getMeasuredWidth();

            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // Centers the popup horizontally over the anchor with no gap above it. Example: anchor
            // left 100, anchor width 200, popup width 120 give x 140.
            mPop.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - width / 2, location[1] - height);
        }
    }

    public void hide() {
        // Does nothing when no popup exists or it is not showing.
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }
}
