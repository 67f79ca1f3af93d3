// Stand-in for the zbar scanner's ScanView: draws the square scan frame (coloured corners) with a scan line
// across its middle.
package cn.bertsir.zbar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCornerColor = 0xffff5f00;
    private int mLineColor = 0xffff5f00;
    private int mType = 1;
    private int mLineSpeed = 3000;
    private int mLineStyle = 1;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1 square frame for QR codes, 2 wide frame for bar codes. */
    public void setType(int type) {
        mType = type;
        invalidate();
    }

    public void setCornerColor(int color) {
        mCornerColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    /** Milliseconds for one sweep of the line; the stand-in draws it still. */
    public void setLineSpeed(int speed) {
        mLineSpeed = speed;
    }

    /**
     * The style is stored but onDraw never reads it, so every style gives the same plain bar,
     * unlike the library, where it changes the line's look.
     */
    public void setScanLineStyle(int style) {
        mLineStyle = style;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float w = getWidth() * 0.7f;
        float h = mType == 2 ? w / 2 : w;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        float right = left + w, bottom = top + h;
        float len = 20 * density, thick = 4 * density;
        mPaint.setColor(mCornerColor);
        canvas.drawRect(left, top, left + len, top + thick, mPaint);
        canvas.drawRect(left, top, left + thick, top + len, mPaint);
        canvas.drawRect(right - len, top, right, top + thick, mPaint);
        canvas.drawRect(right - thick, top, right, top + len, mPaint);
        canvas.drawRect(left, bottom - thick, left + len, bottom, mPaint);
        canvas.drawRect(left, bottom - len, left + thick, bottom, mPaint);
        canvas.drawRect(right - len, bottom - thick, right, bottom, mPaint);
        canvas.drawRect(right - thick, bottom - len, right, bottom, mPaint);
        mPaint.setColor(mLineColor);
        float y = (top + bottom) / 2;
        canvas.drawRect(left + thick, y - density, right - thick, y + density, mPaint);
    }
}
