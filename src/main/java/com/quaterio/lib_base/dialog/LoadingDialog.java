/*
 * Keeps one loading DialogView from DialogManager and shows or hides it through the same manager;
 * the themed constructor also centers it and turns off cancelling by outside touch.
 */
package com.quaterio.lib_base.dialog;

import android.app.Activity;
import android.view.Gravity;

import androidx.annotation.StyleRes;

import com.quaterio.lib_base.R;

public class LoadingDialog {

    private DialogView mDialogView;

    public LoadingDialog(Activity activity){
        mDialogView = DialogManager.getInstance().initView(activity,R.layout.dialog_loading_layout);
    }

    public LoadingDialog(Activity activity, @StyleRes int themeResId) {
        mDialogView = DialogManager.getInstance().initView(activity, R.layout.dialog_loading_layout, themeResId, Gravity.CENTER);
        mDialogView.setCanceledOnTouchOutside(false);
    }

    public void show(){
        DialogManager.getInstance().show(mDialogView);
    }

    public void hide(){
        DialogManager.getInstance().hide(mDialogView);
    }
}
