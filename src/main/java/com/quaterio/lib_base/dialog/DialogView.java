/*
 * Builds a Dialog from a layout resource and then overrides its window's width, height and
 * gravity; the four-argument constructor defaults to full width and content height.
 */
package com.quaterio.lib_base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * 自定义布局的Dialog：布局、主题、位置和窗口宽高在构造时定下。
 */
public class DialogView extends Dialog {

    public DialogView(Context context, @LayoutRes int layout, @StyleRes int style, int gravity) {
        this(context, layout, style, gravity, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public DialogView(Context context, @LayoutRes int layout, @StyleRes int style, int gravity, int width, int height) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.gravity = gravity;
            // The attributes are written back with setAttributes so that the new width, height and
            // gravity take effect; if getWindow returns null, the dialog keeps its theme's layout.
            window.setAttributes(layoutParams);
        }
    }
}
