/*
 * Draws a full-size mask and erases a hole over one target view at a time, then places an arrow
 * and a tip image next to that hole. The setHighLightView overloads fill the ordered target list
 * and the tip map, then restart at the first target. onDraw reads the current index, computes the
 * target's rectangle relative to this view and records where the tip went. onTouchEvent tests a
 * release against those rectangles to decide whether to call next. next advances the index and,
 * past the last target, hides the view, clears the list and notifies the dismiss listener.
 */
package com.quaterio.lib_base.view.mask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quaterio.lib_base.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 新手引导蒙层：整屏半透明遮罩，把要介绍的 View 挖空高亮，旁边画箭头和提示图。
 * 有多个高亮 View 时按加入顺序逐个显示，点过最后一个后隐藏并回调 OnDismissListener。
 * <p>
 * xml 属性：maskColor（遮罩色）、HighlightViewStyle（rect/circle/oval）、MaskBlurStyle（solid/normal）、
 * tipView（提示图）、indicator_arrow_up_* / indicator_arrow_down_*（箭头图）。
 */
public class UserGuideView extends View {

    /**
     * Values read from the HighlightViewStyle attribute are compared with these; any other value
     * draws a rounded rectangle.
     */
    public static final int VIEWSTYLE_RECT = 0;
    public static final int VIEWSTYLE_CIRCLE = 1;
    public static final int VIEWSTYLE_OVAL = 2;

    /**
     * MASKBLURSTYLE_NORMAL softens the hole's edge with a blur; any other value keeps it sharp.
     */
    public static final int MASKBLURSTYLE_SOLID = 0;
    public static final int MASKBLURSTYLE_NORMAL = 1;

    /**
     * Mask color used when the maskColor attribute is absent.
     */
    private int mMaskColor = 0x99000000;
    private int mHighlightStyle = VIEWSTYLE_RECT;
    private int mMaskBlurStyle = MASKBLURSTYLE_SOLID;

    private Drawable mTipDrawable;
    private Drawable mArrowUpLeft, mArrowUpCenter, mArrowUpRight;
    private Drawable mArrowDownLeft, mArrowDownCenter, mArrowDownRight;
    /**
     * Extra horizontal shift applied only when the up-right arrow is the one drawn.
     */
    private int mArrowUpRightMoveX;

    private final List<View> mHighlightViews = new ArrayList<>();
    /**
     * Tip image per target; entries stay across setHighLightView calls, so a target keeps an
     * earlier tip unless it is replaced.
     */
    private final Map<View, Drawable> mTips = new HashMap<>();
    /**
     * Per-target shifts of the tip image in px, added after it is positioned.
     */
    private final Map<View, Integer> mTipMoveX = new HashMap<>();
    private final Map<View, Integer> mTipMoveY = new HashMap<>();
    /**
     * Index into mHighlightViews of the target drawn now; it reaches the list size once every step
     * is done.
     */
    private int mCurrentIndex = 0;

    private int mMargin;
    private int mRoundSize;
    private int mStatusBarHeight;
    /**
     * true by default, so any release advances.
     */
    private boolean mTouchOutsideDismiss = true;

    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rebuilt in each onDraw and read by onTouchEvent, so touch tests use the positions last
     * drawn.
     */
    private final RectF mHighlightRect = new RectF();
    private final Rect mTipRect = new Rect();

    private OnDismissListener mOnDismissListener;

    public UserGuideView(Context context) {
        this(context, null);
    }

    public UserGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A software layer gives the view its own offscreen buffer, so the CLEAR paint erases the
        // mask to transparency there rather than drawing black, and the blur mask filter takes
        // effect in software rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UserGuideView);
        mMaskColor = ta.getColor(R.styleable.UserGuideView_maskColor, mMaskColor);
        mHighlightStyle = ta.getInt(R.styleable.UserGuideView_HighlightViewStyle, VIEWSTYLE_RECT);
        mMaskBlurStyle = ta.getInt(R.styleable.UserGuideView_MaskBlurStyle, MASKBLURSTYLE_SOLID);
        mTipDrawable = ta.getDrawable(R.styleable.UserGuideView_tipView);
        mArrowUpLeft = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_up_left);
        mArrowUpCenter = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_up_center);
        mArrowUpRight = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_up_right);
        mArrowDownLeft = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_down_left);
        mArrowDownCenter = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_down_center);
        mArrowDownRight = ta.getDrawable(R.styleable.UserGuideView_indicator_arrow_down_right);
        ta.recycle();

        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (mMaskBlurStyle == MASKBLURSTYLE_NORMAL) {
            // A 15 px blur on the clearing paint fades the hole's edge into the mask.
            mClearPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
        }
    }

    /**
     * 高亮一个 View，提示图用 setTipView 设置的那张
     */
    public void setHighLightView(View view) {
        mHighlightViews.clear();
        mHighlightViews.add(view);
        // The default tip is assigned only if the view has no tip yet, so a tip set earlier for it
        // wins.
        if (mTipDrawable != null && !mTips.containsKey(view)) {
            mTips.put(view, mTipDrawable);
        }
        startGuide();
    }

    /**
     * 依次高亮多个 View，值为各自提示图的资源 id
     */
    public void setHighLightView(LinkedHashMap<View, Integer> views) {
        mHighlightViews.clear();
        for (Map.Entry<View, Integer> entry : views.entrySet()) {
            mHighlightViews.add(entry.getKey());
            // A null or 0 resource id adds no tip for that view.
            if (entry.getValue() != null && entry.getValue() != 0) {
                mTips.put(entry.getKey(), ContextCompat.getDrawable(getContext(), entry.getValue()));
            }
        }
        startGuide();
    }

    private void startGuide() {
        // Restarting at 0 and making the view visible shows the first target on the next draw.
        mCurrentIndex = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void setTipView(int drawableRes) {
        mTipDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        // Replaces the tip of every current target, and the drawable also becomes the default for
        // later single-view calls.
        for (View view : mHighlightViews) {
            mTips.put(view, mTipDrawable);
        }
        invalidate();
    }

    public void setTipViewMoveX(View view, int moveX) {
        mTipMoveX.put(view, moveX);
        invalidate();
    }

    public void setTipViewMoveY(View view, int moveY) {
        mTipMoveY.put(view, moveY);
        invalidate();
    }

    public void setArrowUpCenter(int drawableRes) {
        mArrowUpCenter = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setArrowUpRight(int drawableRes) {
        mArrowUpRight = ContextCompat.getDrawable(getContext(), drawableRes);
        invalidate();
    }

    public void setArrowUpRightMoveX(int moveX) {
        mArrowUpRightMoveX = moveX;
        invalidate();
    }

    /**
     * 提示图与屏幕左右边缘的最小距离（px）
     */
    public void setMargin(int margin) {
        mMargin = margin;
        invalidate();
    }

    /**
     * 高亮矩形的圆角（px）
     */
    public void setRoundSize(int roundSize) {
        mRoundSize = roundSize;
        invalidate();
    }

    /**
     * 状态栏高度（px），本 View 尚未布局时用来换算高亮 View 的位置
     */
    public void setStatusBarHeight(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
        invalidate();
    }

    /**
     * true：点任意处进入下一步；false：只有点提示图或高亮区域才进入下一步
     */
    public void setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        mTouchOutsideDismiss = touchOutsideDismiss;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask covers the whole view first; the clear paint then punches the hole into it.
        canvas.drawColor(mMaskColor);
        // With no remaining target, only the mask is drawn.
        if (mCurrentIndex >= mHighlightViews.size()) {
            return;
        }
        View target = mHighlightViews.get(mCurrentIndex);
        computeHighlightRect(target);
        switch (mHighlightStyle) {
            case VIEWSTYLE_CIRCLE:
                // Uses the larger side: an 80 x 40 target gets a circle of radius 40 around its
                // center, which reaches 20 px past its top and bottom.
                float radius = Math.max(mHighlightRect.width(), mHighlightRect.height()) / 2f;
                canvas.drawCircle(mHighlightRect.centerX(), mHighlightRect.centerY(), radius, mClearPaint);
                break;
            case VIEWSTYLE_OVAL:
                canvas.drawOval(mHighlightRect, mClearPaint);
                break;
            default:
                canvas.drawRoundRect(mHighlightRect, mRoundSize, mRoundSize, mClearPaint);
                break;
        }

        // 高亮在上半屏时箭头和提示图画在下方，否则画在上方
        boolean below = mHighlightRect.centerY() < getHeight() / 2f;
        Drawable arrow = pickArrow(below);
        // cursorY tracks the edge the next drawn item attaches to, starting at the hole's near
        // edge.
        int cursorY = below ? (int) mHighlightRect.bottom : (int) mHighlightRect.top;
        if (arrow != null) {
            int w = arrow.getIntrinsicWidth();
            int h = arrow.getIntrinsicHeight();
            int left;
            // Center arrows are centered on the hole, right arrows align to its right edge, and
            // any other arrow aligns to its left edge.
            if (arrow == mArrowUpCenter || arrow == mArrowDownCenter) {
                left = (int) (mHighlightRect.centerX() - w / 2f);
            } else if (arrow == mArrowUpRight || arrow == mArrowDownRight) {
                left = (int) (mHighlightRect.right - w) + (arrow == mArrowUpRight ? mArrowUpRightMoveX : 0);
            } else {
                left = (int) mHighlightRect.left;
            }
            int top = below ? cursorY : cursorY - h;
            arrow.setBounds(left, top, left + w, top + h);
            arrow.draw(canvas);
            // Moves the cursor to the arrow's far edge so the tip is stacked beyond the arrow.
            cursorY = below ? top + h : top;
        }

        Drawable tip = mTips.get(target);
        // Cleared first so a target without a tip leaves an empty rect that touch tests never hit.
        mTipRect.setEmpty();
        if (tip != null) {
            int w = tip.getIntrinsicWidth();
            int h = tip.getIntrinsicHeight();
            Integer moveX = mTipMoveX.get(target);
            Integer moveY = mTipMoveY.get(target);
            int left = (int) mHighlightRect.left + (moveX == null ? 0 : moveX);
            // Clamps into [margin, width - margin - w]: with width 1080, margin 30 and a 400 px
            // tip, a left of 900 becomes 650; a tip wider than the space between the margins
            // starts at margin.
            left = Math.max(mMargin, Math.min(left, getWidth() - mMargin - w));
            // moveY is added after stacking and is not clamped.
            int top = (below ? cursorY : cursorY - h) + (moveY == null ? 0 : moveY);
            mTipRect.set(left, top, left + w, top + h);
            tip.setBounds(mTipRect);
            tip.draw(canvas);
        }
    }

    /**
     * Up arrows serve targets whose tip goes below, down arrows targets whose tip goes above;
     * within each group center is preferred, then right, then left.
     */
    private Drawable pickArrow(boolean below) {
        if (below) {
            return mArrowUpCenter != null ? mArrowUpCenter : (mArrowUpRight != null ? mArrowUpRight : mArrowUpLeft);
        }
        return mArrowDownCenter != null ? mArrowDownCenter : (mArrowDownRight != null ? mArrowDownRight : mArrowDownLeft);
    }

    /**
     * Converts the target's screen position into this view's coordinates by subtracting this
     * view's own screen position; before this view is laid out, X is left as is and Y is reduced
     * by the status bar height. Example: a target at screen y 300 and this view at y 72 give top
     * 228.
     */
    private void computeHighlightRect(View target) {
        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        int offsetX = 0;
        int offsetY = mStatusBarHeight;
        if (isLaidOut()) {
            int[] selfLocation = new int[2];
            getLocationOnScreen(selfLocation);
            offsetX = selfLocation[0];
            offsetY = selfLocation[1];
        }
        float left = targetLocation[0] - offsetX;
        float top = targetLocation[1] - offsetY;
        mHighlightRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is tested, so a press or drag alone never advances.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // The tip rect holds ints and is tested with truncated coordinates; the highlight rect
            // is tested with the exact floats.
            if (mTouchOutsideDismiss || mTipRect.contains((int) x, (int) y) || mHighlightRect.contains(x, y)) {
                next();
            }
        }
        // 遮罩显示时拦下所有触摸
        return true;
    }

    private void next() {
        // After the last target the view is hidden and the target list cleared before the listener
        // runs.
        mCurrentIndex++;
        if (mCurrentIndex >= mHighlightViews.size()) {
            setVisibility(GONE);
            mHighlightViews.clear();
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss(this);
            }
        } else {
            // Redraws with the next target.
            invalidate();
        }
    }

    public interface OnDismissListener {
        /**
         * Receives this view after it has been hidden.
         */
        void onDismiss(UserGuideView userGuideView);
    }
}
