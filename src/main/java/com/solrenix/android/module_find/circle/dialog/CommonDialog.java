/*
 * Builds and shows confirm dialogs through the shared DialogManager: a text-only tips dialog and a
 * titled delete dialog. Each dialog is marked cancelable. Its left button only hides it, and its
 * right button hides it and then passes the clicked view to the caller's listener. The two delete
 * helpers only choose a title and message string and hand them to baseConfirmDeleteView, which
 * does the building.
 */
package com.solrenix.android.module_find.circle.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.solrenix.android.R;

/**
 * 圈子模块中的公用Dialog
 */
public class CommonDialog {

    /**
     * 初始化弹出提示框
     */
    public static void initTipsDialog(Activity activity, String text, View.OnClickListener listener) {
        DialogView dialogView = DialogManager.getInstance().initView(activity, R.layout.dialog_tips_confirm);
        dialogView.setCancelable(true);
        TextView tvText = dialogView.findViewById(R.id.tv_dialog_text);
        tvText.setText(text);
        dialogView.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> DialogManager.getInstance().hide(dialogView));
        // The dialog is hidden before the listener runs, so a listener that opens another dialog
        // or leaves the screen does not leave this one showing.
        dialogView.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
            DialogManager.getInstance().hide(dialogView);
            // The listener is only called here, so a null listener fails only when the right
            // button is tapped.
            listener.onClick(v);
        });
        DialogManager.getInstance().show(dialogView);
    }

    /**
     * Feed-delete wording on the shared titled layout.
     */
    public static void initConfirmDeleteView(Activity activity, View.OnClickListener listener) {
        String title = activity.getString(R.string.text_notice_delete_feed);
        String text = activity.getString(R.string.text_notice_ready_delete);
        baseConfirmDeleteView(title, text, activity, listener);
    }


    /**
     * Video-delete wording on the same layout as the feed delete.
     */
    public static void initConfirmDeleteVideoView(Activity activity, View.OnClickListener listener) {
        String title = activity.getString(R.string.text_notice_confirm_delete_title);
        String text = activity.getString(R.string.text_notice_confirm_delete_video);
        baseConfirmDeleteView(title, text, activity, listener);
    }


    /**
     * Same flow as initTipsDialog, but on the layout that also has a title view; public so callers
     * can pass their own title and message.
     */
    public static void baseConfirmDeleteView(String title, String text, Activity activity, View.OnClickListener listener) {
        DialogView deleteDialog = DialogManager.getInstance().initView(activity, R.layout.dialog_tips_title_confirm);
        deleteDialog.setCancelable(true);
        TextView tvTitle = deleteDialog.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        TextView tvText = deleteDialog.findViewById(R.id.tv_dialog_text);
        tvText.setText(text);
        deleteDialog.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> DialogManager.getInstance().hide(deleteDialog));
        deleteDialog.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
            DialogManager.getInstance().hide(deleteDialog);
            listener.onClick(v);
        });
        DialogManager.getInstance().show(deleteDialog);
    }
}
