package com.solrenix.android.module_find.circle.view;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点击文字片段时的按下效果: while a clickable span is pressed its background takes the pressed
 * colour; lifting the finger on the same span clicks it and clears the background.
 */
public class CircleMovementMethod extends LinkMovementMethod {

    private final int pressedColor;
    private BackgroundColorSpan mBgSpan;
    private ClickableSpan mPressedSpan;

    public CircleMovementMethod(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressedSpan = findSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                mBgSpan = new BackgroundColorSpan(pressedColor);
                buffer.setSpan(mBgSpan, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, buffer.getSpanStart(mPressedSpan), buffer.getSpanEnd(mPressedSpan));
                return true;
            }
            return false;
        } else if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = findSpan(widget, buffer, event);
            ClickableSpan pressed = mPressedSpan;
            clearPressed(buffer);
            if (pressed != null && pressed == span) {
                span.onClick(widget);
                return true;
            }
            return pressed != null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            boolean handled = mPressedSpan != null;
            clearPressed(buffer);
            return handled;
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (mPressedSpan != null && findSpan(widget, buffer, event) != mPressedSpan) {
                clearPressed(buffer);
            }
            return mPressedSpan != null;
        }
        return false;
    }

    private void clearPressed(Spannable buffer) {
        if (mBgSpan != null) {
            buffer.removeSpan(mBgSpan);
            mBgSpan = null;
        }
        mPressedSpan = null;
        Selection.removeSelection(buffer);
    }

    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        // A touch past the end of the line does not count as the last character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
