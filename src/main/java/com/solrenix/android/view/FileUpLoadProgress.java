/*
 * Draws a rounded rectangle in the background colour with a pie-shaped cut-out that grows with
 * progress, plus a small white triangle in the top-right corner. onSizeChanged computes the
 * geometry once per size: the padded rectangle, its centre, a radius of half the diagonal so the
 * circle reaches every corner, and the start point on that circle. onDraw clips to the rounded
 * rectangle, removes the sector from startAngle covering progress percent of a full turn, and
 * paints what remains. Nothing is drawn while progress is 0.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.solrenix.android.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class FileUpLoadProgress extends View {
    /**
     * Degrees in half a turn; twice this value is a full turn.
     */
    public static final int PI_RADIUS = 180;
    private int height;
    private int width;

    private Paint mTrianglePaint;

    private int backgroundColor,triangleColor;
    private int progress;

    private RectF mBackground;
    private RectF mEnclosingRectF;
    private PointF mCenter;
    private PointF mStart;
    private float mRadius;
    private Paint mPaint;
    private int startAngle;
    private int cornerSize;
    private int triangleSize;

    private Path mClipArcPath = new Path();
    private Path mClipBgPath = new Path();
    private Path mTriangle = new Path();

    public FileUpLoadProgress(Context context) {
        this(context,null);
    }

    public FileUpLoadProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FileUpLoadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FileUpLoadProgress);
        // Attribute indices follow the FileUpLoadProgress styleable order. startAngle defaults to
        // 270, which points straight up from the centre because the y axis points down.
        progress = typedArray.getInt(2,0);
        startAngle = typedArray.getInt(3,270);
        cornerSize = typedArray.getDimensionPixelOffset(1,0);
        backgroundColor = typedArray.getColor(0,0);
        triangleColor = typedArray.getColor(4,0);
        triangleSize = typedArray.getDimensionPixelOffset(5,0);
        typedArray.recycle();


        mPaint = new Paint();
        //实心填充
        mPaint.setStyle(Paint.Style.FILL);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //设置画笔颜色
        mPaint.setColor(backgroundColor);

        // triangleSize is then fixed at 11 dp, so the value read from the attribute is not used
        // for drawing.
        triangleSize = AutoSizeUtils.dp2px(context, 11);
        triangleSize = AutoSizeUtils.dp2px(context, 11);

        mTrianglePaint = new Paint();
        //实心填充
        mTrianglePaint.setStyle(Paint.Style.FILL);
        //抗锯齿
        mTrianglePaint.setAntiAlias(true);
        //设置画笔颜色
        mTrianglePaint.setColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        float x = (width -getPaddingStart() - getPaddingEnd())/2F;
        float y = (height - getPaddingTop() - getPaddingBottom())/2F;
        // The radius is half the diagonal of the padded area. For a 100 x 60 view without padding,
        // x = 50, y = 30 and the radius is about 58.3, so the circle covers all four corners.
        mRadius  =(float) Math.sqrt(x * x + y * y);
        mCenter = new PointF(x + getPaddingStart(),y + getPaddingTop());
        // Point on the circle at startAngle, with degrees converted to radians.
        mStart  = new PointF((float) (mCenter.x + mRadius * Math.cos(startAngle * Math.PI /180)),
                (float) (mCenter.y + mRadius * Math.sin(startAngle * Math.PI /180)));
        mBackground = new RectF(getPaddingStart(),getPaddingTop(),width - getPaddingEnd(),height - getPaddingBottom());
        // Square around the circle, used as the oval for addArc.
        mEnclosingRectF = new RectF(mCenter.x - mRadius,mCenter.y - mRadius,mCenter.x + mRadius,mCenter.y + mRadius);
        mClipBgPath.reset();
        mClipBgPath.addRoundRect(mBackground, cornerSize,cornerSize, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At 0 the method returns before drawing, so neither the background nor the triangle
        // appears.
        if(progress == 0){
            return;
        }
        canvas.save();
        canvas.clipPath(mClipBgPath);
        // The end angle grows by 3.6 degrees per progress unit. At 25 with the default start it is
        // 270 + 25 * 360 / 100 = 360, which removes the quarter from the top round to the right.
        // getSectorClip also resets mPaint to the background colour, which has to happen before
        // drawRoundRect.
        canvas.clipPath(getSectorClip(startAngle + progress * PI_RADIUS * 2 / 100F), Region.Op.DIFFERENCE);
        canvas.drawRoundRect(mBackground,cornerSize,cornerSize,mPaint);
        // getTriangle switches mPaint to white, so the triangle is painted white. The next frame's
        // getSectorClip sets the background colour back.
        canvas.drawPath(getTriangle(),mPaint);
        canvas.restore();
    }

    /**
     * 获取三角形
     * @return 三角形Path对象
     */
    private Path getTriangle() {
        mPaint.setColor(Color.parseColor("#ffffff"));

        // Points are in view coordinates without padding: a right triangle with legs of
        // triangleSize in the top-right corner.
        mTriangle.reset();
        mTriangle.moveTo(width - triangleSize, 0);
        mTriangle.lineTo(width, 0);
        mTriangle.lineTo(width, triangleSize);
        mTriangle.close();
        return mTriangle;
    }

    /**
     * 获取扇形剪切路径
     * @param sweepAngle   绘制的圆弧结束角度
     * @return  扇形剪切路径
     */
    private Path getSectorClip(float sweepAngle){
        mPaint.setColor(backgroundColor);

        mClipArcPath.reset();
        //绘制楔形
        mClipArcPath.moveTo(mCenter.x,mCenter.y);
        // Builds a closed wedge from the centre to the start point and the end point, then adds an
        // arc contour that sweeps sweepAngle - startAngle degrees from startAngle. onDraw removes
        // this area from the clip.
        mClipArcPath.lineTo(mStart.x,mStart.y);
        mClipArcPath.lineTo((float) (mCenter.x + mRadius * Math.cos(sweepAngle * Math.PI /180)),
                (float) (mCenter.y + mRadius * Math.sin(sweepAngle * Math.PI /180)));
        mClipArcPath.close();
        //绘制扇形
        mClipArcPath.addArc(mEnclosingRectF,startAngle,sweepAngle - startAngle);
        return mClipArcPath;
    }

    /**
     * Expects a percentage. The value is not clamped, and a redraw is scheduled.
     */
    public void setProgress(int progress){
        this.progress = progress;
        invalidate();
    }
}
