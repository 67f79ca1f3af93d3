/*
 * A numeric EditText drawn as six bordered boxes across its width. For each typed character it
 * draws either the character centered in its box or, in password mode, a filled circle.
 * onTextChanged keeps the length and text used by onDraw, requests a redraw, and calls the
 * listener whenever the text reaches six characters.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.solrenix.android.R;

public class PwdEditTex extends AppCompatEditText {
    private final int PWD_SPACING = 0;//密码间隔
    private final int PWD_SIZE = 14;//密码大小
    private final int PWD_LENGTH = 6;//密码长度
    private int mWidth;
    private int mHeight;
    private Paint mPwdPaint;//绘制密码
    private Paint mRectPaint;//绘制边框

    private Paint mPwdPaintText;//绘制密码具体值
    private int mInputLength;//当前密码长度
    private boolean isPassword;//是否是密码模式
    private Context mContext;
    private Paint bgPaint;
    private String text;
    private OnInputFinishListener mOnInputFinishListener;

    public PwdEditTex(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        // Reads the password flag and the custom length by styleable index; the flag defaults to
        // false, which draws the characters themselves.
        isPassword = typedArray.getBoolean(1, false);
        pwdLegth = typedArray.getInteger(0, 0);
        typedArray.recycle();
        mPwdPaint = new Paint();
        mPwdPaint.setColor(context.getResources().getColor(R.color.color_app_text_main));
        mPwdPaint.setStyle(Paint.Style.FILL);
        mPwdPaint.setAntiAlias(true);

        mPwdPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPwdPaintText.setColor(context.getResources().getColor(R.color.color_app_text_main));
        // Paint text size is in pixels, so characters are 60 px regardless of screen density.
        mPwdPaintText.setTextSize(60);

        mRectPaint = new Paint();
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(context.getResources().getColor(R.color.color_redpacket_pwd));
        mRectPaint.setAntiAlias(true);
        bgPaint = new Paint();
        // Combines the number class with the numeric password variation, so the keyboard offers
        // digits.
        setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
    }

    private int pwdLegth;//设置密码长度(自定义长度)

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth = getWidth();//整个输入框的宽度
        mHeight = getHeight();//整个输入框的高度
        // Integer division: a 605 px width gives 100 px boxes and leaves 5 px at the right outside
        // any box.
        int rectWidth = (mWidth - 0) / 6;//每个框的宽度

        for (int i = 0; i < PWD_LENGTH; i++) {
            int left = (rectWidth + 0) * i;
            int right = left + rectWidth;
            // Boxes are inset 2 px from the top and bottom edges so their strokes stay inside the
            // view.
            int top = 2;
            int bottom = mHeight - 2;
            // 绘制边框
            canvas.drawRect(left, top, right, bottom, mRectPaint);
        }

        for (int i = 0; i < mInputLength; i++) {
            // Center of box i, e.g. i = 2 with 100 px boxes gives x = 250; drawText treats circleY
            // as the text baseline.
            int circleX = (rectWidth + PWD_SPACING) * i + rectWidth / 2;
            int circleY = mHeight / 2;
            if (!isPassword) {
                // Uses the text stored by onTextChanged; mInputLength is that text's length, so
                // charAt(i) matches the loop bound.
                canvas.drawText(String.valueOf(text.charAt(i)), circleX, circleY, mPwdPaintText);
            } else {
                // The circle radius is PWD_SIZE, 14 px.
                canvas.drawCircle(circleX, circleY, PWD_SIZE, mPwdPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mInputLength = text.toString().length();
        this.text = text.toString();
        postInvalidate();
        // Fires on any change that leaves exactly six characters, e.g. typing the sixth digit, and
        // again if the text returns to six after an edit.
        if (mInputLength == 6 && mOnInputFinishListener != null) {
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    /**
     * 清空输入的密码
     */
    public void clearInputPsw() {
        // setText goes through onTextChanged, which resets mInputLength to 0, so no characters or
        // circles are drawn afterward.
        setText("");// 设置text文本为空即可
        postInvalidate();
    }

    public interface OnInputFinishListener {
        void onInputFinish(String psw);
    }

    /**
     * Holds one listener at a time; a new one replaces the old, and null stops the callback.
     */
    public void setOnInputFinishListener(OnInputFinishListener l) {
        this.mOnInputFinishListener = l;
    }
}
