/*
 * Image view that, when a ratio above zero comes from xml, derives its height from an exactly
 * specified width; otherwise it measures like a plain image view.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaterio.lib_base.R;

/**
 * 按宽高比显示的 ImageView：ratio 为 宽/高，大于 0 时高度 = 宽度 / ratio。
 */
public class RatioImageView extends AppCompatImageView {

    private float mRatio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        // The default of 0 turns the ratio off.
        mRatio = ta.getFloat(R.styleable.RatioImageView_ratio, 0f);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an AT_MOST or UNSPECIFIED width the ratio is ignored, since there is no fixed width
        // to derive from. Example: ratio 1.5 and an exact width of 300 give a height of 200.
        if (mRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width / mRatio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
