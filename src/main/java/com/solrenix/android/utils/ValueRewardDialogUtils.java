/*
 * Builds and shows the sign-in reward dialog. It fills in the earned value and the extra value,
 * then wires the watch button, a banner slot and the close icon. The video and the banner are both
 * handed to AdManager, and everything the video yields is left to the caller's callback.
 */
package com.solrenix.android.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.solrenix.android.R;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 贡献值奖励弹窗
 */
public class ValueRewardDialogUtils {

    private ValueRewardDialogUtils() {
    }

    /**
     * 签到成功弹窗：显示获得的贡献值，可看激励视频再得 signDoubling 贡献值。
     * 视频的展示、关闭、奖励校验等都交给 adCallback；关闭按钮只关闭弹窗。
     *
     * @param cancelable   返回键/点击外部能否关闭
     * @param assets       签到获得的贡献值
     * @param signDoubling 看视频可再得的贡献值
     * @return 已显示的弹窗
     */
    public static DialogView showSignInValueRewardDialog(Activity activity, boolean cancelable, int assets, int signDoubling, OnAdStatusCallback adCallback) {
        // The width is 74% of the first value from ScreenUtils.getScreenSize: 1080 px gives (int)
        // 799.2 = 799 px. The height wraps the content.
        DialogView dialog = DialogManager.getInstance().initView(activity, R.layout.dialog_treasure_banner_layout, R.style.Theme_Dialog,
                Gravity.CENTER, (int) (0.74 * ScreenUtils.getScreenSize(activity)[0]), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The one flag controls both the back key and taps outside the dialog.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        ImageView ivTreasureAnim = dialog.findViewById(R.id.ivTreasureAnim);
        // The layout's animation image is hidden for the sign-in variant.
        ivTreasureAnim.setVisibility(View.GONE);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        tvContent.setText(activity.getString(R.string.text_sign_in_success));
        TextView tvRewardValue = dialog.findViewById(R.id.tvRewardValue);
        // assets is formatted into the reward string, and signDoubling is formatted the same way
        // into the watch button's label below.
        tvRewardValue.setText(activity.getString(R.string.text_harvest_contribution_value, assets));
        TextView tvWatchMove = dialog.findViewById(R.id.tvWatchMove);
        tvWatchMove.setText(activity.getString(R.string.text_look_move_harvest_contribution_value, signDoubling));
        tvWatchMove.setOnClickListener(view -> {
            // 防止重复点击打开两次视频
            tvWatchMove.setEnabled(false);
            // Nothing in this method enables the button again, so within this dialog the video can
            // be started only once.
            AdManager.get().openVideoAd(activity, signDoubling, adCallback);
        });

        FrameLayout llBannerContainer = dialog.findViewById(R.id.llBannerContainer);
        // The banner is loaded into its container while the dialog is being built, before it is
        // shown.
        AdManager.get().showAdBanner(activity, llBannerContainer);

        ImageView ivDialogClose = dialog.findViewById(R.id.ivDialogClose);
        // Closing only cancels the dialog; it does not touch the video or its callback.
        ivDialogClose.setOnClickListener(view -> dialog.cancel());

        // The dialog is shown through the manager and also returned, so the caller can close it
        // later.
        DialogManager.getInstance().show(dialog);
        return dialog;
    }
}
