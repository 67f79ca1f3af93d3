/*
 * A LinearLayout that follows the finger while dragged, held inside the screen width and app
 * height. Its screen and view sizes are refreshed in onSizeChanged and onDraw for the bounds
 * checks. On release after a press longer than 500 ms, it slides horizontally to the nearer side
 * edge. Claiming ACTION_DOWN is what makes the later move and up events reach it.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 拖动 LinearLayout
 */
public class DragLinearLayout extends LinearLayout {

    /**
     * Touch-down position inside the view, in view-local coordinates.
     */
    private float downx;
    private float downy;
    private boolean isMove;
    private long downStartTime;

    private int maxWidth;//屏幕可用宽度
    private int maxHeight;//屏幕可用高度

    private int viewWidth;//组件宽度
    private int viewHeight;//组件高度

    public DragLinearLayout(Context context){
        super(context, null);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public DragLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // These sizes are also set in onSizeChanged, so the clamps below work even when onDraw
        // is skipped.
        maxWidth = ScreenUtils.getScreenWidth();
        maxHeight = ScreenUtils.getAppScreenHeight();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxWidth = ScreenUtils.getScreenWidth();
        maxHeight = ScreenUtils.getAppScreenHeight();
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                downStartTime = System.currentTimeMillis();
                //手指落下时，让当前View的所有动画失效。
                clearAnimation();
                isMove = false;
                //手指按下时的x，y坐标
                downx = ev.getX();
                downy = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                isMove = true;
                //计算控件应该移动的距离
                float moveDisX = ev.getRawX() - downx;
                float moveDisY = ev.getRawY() - downy;
                //控制控件不能移出屏幕
                if (moveDisX < 0) {
                    moveDisX = 0;
                } else if (viewWidth + moveDisX > maxWidth) {

                    moveDisX = maxWidth - viewWidth;
                }
                if (moveDisY < 0) {
                    moveDisY = 0;
                } else if (viewHeight + moveDisY > maxHeight) {
                    moveDisY = maxHeight - viewHeight;
                }
                setY(moveDisY);
                setX(moveDisX);
                break;
            case MotionEvent.ACTION_UP:
                // From here, isMove means the press lasted over 500 ms, whatever the motion; a
                // quick drag keeps its position without snapping.
                isMove = System.currentTimeMillis() - downStartTime > 500;
                if(isMove){// 按压有一定时间的view移动时 吸附最近边的位置
                    //view左侧到横向中心点
                    //view左侧+控件宽度的一半=当前视图view横向中心点
                    if(getX() + viewWidth / 2 > maxWidth / 2){
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(maxWidth - viewWidth - getX())
                                .start();
                    }else{
                        // The view sits in the left half, so it slides to the left edge.
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500).x(0).start();
                    }
                }
                break;
        }
        // True on ACTION_DOWN claims the gesture. ACTION_UP returns true only after a long press,
        // and ACTION_MOVE always returns true.
        return action == MotionEvent.ACTION_DOWN || isMove;
    }
}
