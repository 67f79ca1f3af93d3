/*
 * Uses the right compound-drawable slot as a clear button whose visibility follows focus and text.
 * init captures the icon and hooks the focus and text listeners, onFocusChange and onTextChanged
 * show or hide it, and onTouchEvent clears the text when a release lands on it. The hasFocus flag
 * is shared state that keeps text changes from showing the icon while the field is unfocused.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空。
 * 图标取 xml 中的 drawableRight/drawableEnd，没有时用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, in left, top, right, bottom order.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // Width and height are checked separately: each keeps its intrinsic value if that is
            // positive and under twice 18dp, otherwise it becomes 18dp. At density 3, size is 54
            // px, so a 120 px icon is drawn at 54 px while a 96 px one keeps 96.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            int width = mClearDrawable.getIntrinsicWidth() > 0 && mClearDrawable.getIntrinsicWidth() < size * 2 ? mClearDrawable.getIntrinsicWidth() : size;
            int height = mClearDrawable.getIntrinsicHeight() > 0 && mClearDrawable.getIntrinsicHeight() < size * 2 ? mClearDrawable.getIntrinsicHeight() : size;
            mClearDrawable.setBounds(0, 0, width, height);
        }
        setClearIconVisible(false);
        // If a caller later calls setOnFocusChangeListener on this view, it replaces this
        // listener, and the icon then no longer reacts to focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is shown, meaning the right slot is
        // non-null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The hit area is the horizontal band holding the right drawable and its
            // drawablePadding, between the text area's right edge and the right padding; the y
            // position is not checked.
            boolean touchable = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchable) {
                // Returning true consumes the event, so it is not passed to super.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        // Losing focus always hides the icon; gaining focus shows it only when there is text.
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three drawables are kept; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // Text changes while unfocused, such as setText from code, leave the icon as it was.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
