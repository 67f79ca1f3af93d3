/*
 * Draws an image span whose drawable is vertically centered on the text line. getSize reports font
 * metrics that center the line around the drawable, and draw centers the drawable inside the line
 * box it is given.
 */
package com.solrenix.android.view.expand_textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(final Context context, final int resId) {
        super(context, resId);
    }


    @Override
    public int getSize(@NonNull final Paint paint, final CharSequence text, final int start, final int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect bounds = drawable.getBounds();
        // Sets ascent and descent so the line spans exactly the drawable's height, split around
        // the baseline by a quarter of the font height. Example: drawable height 40, font height
        // 20 gives top 15 and bottom 25, so ascent is -25 and descent is 15, 40 in total.
        if (fm != null) {//设置居中处理
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span's width is taken as bounds.right.
        return bounds.right;
    }


    @Override
    public void draw(@NonNull final Canvas canvas, final CharSequence text, final int start,
                     final int end, final float x, final int top, final int y, final int bottom,
                     @NonNull final Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Rect bounds = drawable.getBounds();
        // Offsets the drawable so equal space is left above and below it. Example: top 0, bottom
        // 60, drawable bottom 40 gives transY 10.
        int transY = top + (bottom - top - bounds.bottom) / 2;
        // The translation is undone by canvas.restore, so later drawing on the canvas is not
        // shifted.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
