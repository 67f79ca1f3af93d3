/*
 * Text view whose scrollTo does nothing, so neither a movement method nor any other caller can
 * shift the text inside its bounds.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置了 MovementMethod（可点击文字）后内容也不会被滚动的 TextView，用在列表中
 */
public class NoScrollTextView extends AppCompatTextView {

    public NoScrollTextView(Context context) {
        super(context);
    }

    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every scroll request is dropped, including ones the view makes on itself.
     */
    @Override
    public void scrollTo(int x, int y) {
        // 不滚动
    }
}
