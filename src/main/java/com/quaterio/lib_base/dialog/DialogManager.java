/*
 * A single shared factory for DialogView. Each initView overload fills in whatever theme, gravity
 * or size it lacks and builds a new dialog, while show and hide act only when the dialog is not
 * already in the wanted state.
 */
package com.quaterio.lib_base.dialog;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.quaterio.lib_base.R;

/**
 * 创建、显示和隐藏 DialogView。未指定主题时用 R.style.Theme_Dialog，未指定位置时居中。
 */
public class DialogManager {

    private volatile static DialogManager mInstance;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (mInstance == null) {
            synchronized (DialogManager.class) {
                if (mInstance == null) {
                    mInstance = new DialogManager();
                }
            }
        }
        return mInstance;
    }

    public DialogView initView(Context context, @LayoutRes int layout) {
        // Without a width and height, the dialog takes DialogView's defaults of full width and
        // content height.
        return new DialogView(context, layout, R.style.Theme_Dialog, Gravity.CENTER);
    }

    public DialogView initView(Context context, @LayoutRes int layout, int gravity) {
        return new DialogView(context, layout, R.style.Theme_Dialog, gravity);
    }

    public DialogView initView(Context context, @LayoutRes int layout, @StyleRes int style, int gravity) {
        return new DialogView(context, layout, style, gravity);
    }

    public DialogView initView(Context context, @LayoutRes int layout, @StyleRes int style, int gravity, int width, int height) {
        return new DialogView(context, layout, style, gravity, width, height);
    }

    public void show(DialogView view) {
        // Null is ignored, and a dialog that is already showing is not shown again; hide likewise
        // skips a dialog that is not showing.
        if (view != null && !view.isShowing()) {
            view.show();
        }
    }

    public void hide(DialogView view) {
        if (view != null && view.isShowing()) {
            view.dismiss();
        }
    }
}
