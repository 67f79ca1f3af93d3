package com.solrenix.android.module_find.circle.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字片段: drawn in the given colour without an underline. The click itself is left to
 * the subclass.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int textColor;

    public SpannableClickable(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
