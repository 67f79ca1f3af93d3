/*
 * Static factories that each build a CustomDialogView for one screen of the packet activity. Each
 * factory fixes the layout, gravity, cancelability, size, the views to look up and the views that
 * react to clicks. The rules dialog and the reward dialog hide themselves on click. The ad dialog
 * and the share dialog hand clicks to a caller-supplied listener.
 */
package com.solrenix.android.module_find.packet_active.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.dialog.CustomDialogView;
import com.solrenix.android.R;

/**
 * @desc :活动相关的Dialog
 */
public final class ActiveDialogManager {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private ActiveDialogManager(){}


    /**
     * 活动规则
     *
     * @return 活动规则
     */
    public static CustomDialogView createRedPacketActiveRulesDialog(Context context) {
        // Sized to 92% of screen width and 64% of height, truncated by the int cast. For example,
        // a 1080×2340 screen gives 993×1497. Only the close icon is clickable, and tvContent is
        // looked up but not clickable. Tapping close hides the dialog with false.
        return new CustomDialogView.Builder(context, R.layout.dialog_red_packet_active_rules_layout)
                .setGravity(Gravity.CENTER)
                .setCanCancelable(false)
                .setDialogSize((int) (ScreenUtils.getScreenWidth() * 0.92), (int) (ScreenUtils.getScreenHeight() * 0.64))
                .setNeedViewIds(R.id.ivDialogClose, R.id.tvContent)
                .setViewClickIds(R.id.ivDialogClose)
                .setCustomDialogViewListener((dialog, view, position) -> dialog.hideDialog(false))
                .create();
    }


    /**
     * 红包奖励
     *
     * @param context 上下文
     * @return Dialog
     */
    public static CustomDialogView createRedPacketActiveInitRewardDialog(Context context) {
        // Width wraps content, and no height is set here. Only the confirm button is clickable,
        // and it hides the dialog with true. The hint and reward text views are registered so the
        // caller can fill them.
        return new CustomDialogView.Builder(context, R.layout.dialog_red_packet_active_init_value_layout)
                .setGravity(Gravity.CENTER)
                .setCanCancelable(false)
                .setDialogWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setNeedViewIds(R.id.btConfirm, R.id.tvContentHint, R.id.tvRewardValue)
                .setViewClickIds(R.id.btConfirm)
                .setCustomDialogViewListener((dialog, view, position) -> dialog.hideDialog(true))
                .create();
    }


    /**
     * 广告提示
     */
    public static CustomDialogView createRedPacketActiveAdDialog(Context context, CustomDialogView.OnCustomDialogViewClickListener clickListener) {
        // Sized to 74% by 24% of the screen. Both the refuse and the watch-video texts are
        // clickable, and both go to the caller's listener. No hide call is made here, unlike the
        // rules dialog.
        return new CustomDialogView.Builder(context, R.layout.dialog_red_packet_active_ad_hint_layout)
                .setGravity(Gravity.CENTER)
                .setCanCancelable(false)
                .setDialogSize((int) (ScreenUtils.getScreenWidth() * 0.74), (int) (ScreenUtils.getScreenHeight() * 0.24))
                .setNeedViewIds(R.id.tvContent, R.id.tvRefuse, R.id.tvWatchVideo)
                .setViewClickIds(R.id.tvRefuse, R.id.tvWatchVideo)
                .setCustomDialogViewListener(clickListener)
                .create();
    }

    /**
     * 底部分享图标(微信、QQ、朋友圈)
     */
    public static CustomDialogView createBottomShareDialog(Context context, CustomDialogView.OnCustomDialogViewClickListener listener) {
        // Anchored to the bottom with no explicit size, and it can be cancelled. All four share
        // and cancel views route to the same caller listener.
        return new CustomDialogView.Builder(context, R.layout.dialog_bottom_share_dialog)
                .setGravity(Gravity.BOTTOM)
                .setCanCancelable(true)
                .setNeedViewIds(R.id.tvShareWx, R.id.tvShareQq, R.id.tvShareCircle, R.id.tvCancel)
                .setViewClickIds(R.id.tvShareWx, R.id.tvShareQq, R.id.tvShareCircle, R.id.tvCancel)
                .setCustomDialogViewListener(listener)
                .create();
    }
}
