/*
 * Draws grouped letter headers for a contact list in a RecyclerView. Items before startPos are
 * left alone. The item at startPos, and each later item whose letter differs from the previous
 * data entry, has a strip of title height reserved above it by getItemOffsets, which onDraw then
 * paints with a background and the letter. List position maps to data index as position minus
 * startPos, and both methods must apply the same rules so every painted header lands in space that
 * was reserved for it.
 */
package com.solrenix.android.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.data.ContactsData;

import java.util.List;

/**
 * 通讯录字母导航
 */
public class ContactLetterItemDecoration extends RecyclerView.ItemDecoration {
    private static final int COLOR_TITLE_BG = Color.parseColor("#ededed");
    private static final int COLOR_TITLE_FONT = Color.parseColor("#808080");
    /**
     * Adapter position that holds data index 0. Rows above it, such as header rows, are skipped.
     */
    private int startPos;
    /**
     * Held by reference, so changes to the caller's list show up on the next layout and draw.
     */
    private List<ContactsData> mData;
    private Paint mPaint;
    private int mLeftMargin;
    private int mRightMargin;
    private int mLetterTitleHeight;
    private int mTitleFontSize;
    private Rect mBounds;

    public ContactLetterItemDecoration(List<ContactsData> data) {
        // Default margins are 15dp on each side, with the first contact at position 0.
        this(data, 0 , ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
    }

    public ContactLetterItemDecoration(List<ContactsData> data, int startPos) {
        this(data, startPos , ConvertUtils.dp2px(15), ConvertUtils.dp2px(15));
    }

    public ContactLetterItemDecoration(List<ContactsData> data,int startPos, int leftMargin, int rightMargin) {
        this.startPos = startPos;
        this.mData = data;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;

        mPaint = new Paint();
        mBounds = new Rect();

        // The header strip is 30dp tall with 14sp text, and these pixel values are fixed when the
        // decoration is constructed.
        mLetterTitleHeight = ConvertUtils.dp2px(30);
        mTitleFontSize = ConvertUtils.sp2px(14);
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Only attached children are visited, so headers are drawn just for items currently laid
        // out.
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int position = layoutParams.getViewLayoutPosition();
                L.i("Decoration onDraw: pos ->" + position);
                if(position < startPos) {
                    continue;
                }
                // The first contact always gets a header, drawn with data index 0.
                if (position == startPos) {//第一个子view绘制字母标题
                    drawTitleArea(canvas, left, right, view, layoutParams, 0);
                    continue;
                }
                // pi is at least 1 here because position is above startPos, so pi - 1 is a valid
                // index. For example, with startPos 2 and position 5, data 3 is compared with data
                // 2.
                int pi = position - startPos;
                if(pi >= mData.size()) {
                    continue;
                }
                String curLetter = mData.get(pi).getLetter();
                // A null or blank letter gets no header, matching the zero offset that
                // getItemOffsets gives it.
                if(curLetter == null || "".equals(curLetter.trim())){
                    continue;
                }
                if (!curLetter.equals(mData.get(pi - 1).getLetter())) {
                    drawTitleArea(canvas, left, right, view, layoutParams, pi);
                }
            }
        }
    }

    /**
     * 字母导航栏绘制
     */
    private void drawTitleArea(Canvas c, int left, int right, View child,
                               RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(COLOR_TITLE_BG);
        // The strip fills the gap reserved above the child, running from its top minus its top
        // margin up by the title height, across the parent's padded width.
        c.drawRect(left, child.getTop() - params.topMargin - mLetterTitleHeight, right
                        , child.getTop() - params.topMargin
                , mPaint);
        mPaint.setColor(COLOR_TITLE_FONT);
        // With no letter, only the background is painted.
        if (mData.get(position).getLetter() == null) {
            return;
        }
        mPaint.getTextBounds(mData.get(position).getLetter(),0,mData.get(position).getLetter().length(),mBounds);
        // The baseline sits half the title height minus half the text height above the strip's
        // bottom. With a 90px strip and 30px-tall text, the baseline is 30px up, so the glyphs
        // span 30 to 60px and sit centred.
        c.drawText(mData.get(position).getLetter(), child.getPaddingLeft() + mLeftMargin
                , child.getTop() - params.topMargin - (mLetterTitleHeight/2 - mBounds.height()/2), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();//获取View 的布局位置
        if(position < startPos) {
            return;
        }
        if (position == startPos) {//第一个子view需要留出标题高度
            // Space is reserved whatever the letter is, because onDraw always draws a header for
            // this item.
            outRect.set(0, mLetterTitleHeight, 0, 0);
            return;
        }

        int pi = position - startPos;
        if(pi >= mData.size()) {
            return;
        }
        String curLetter = mData.get(pi).getLetter();
        if(curLetter == null || "".equals(curLetter.trim())){
            // When the letter matches the previous one, no branch runs and outRect keeps the zero
            // offsets the superclass set.
            outRect.set(0,0,0,0);
        }else if (!curLetter.equals(mData.get(pi - 1).getLetter())) {
            outRect.set(0, mLetterTitleHeight, 0, 0);
        }
    }
}
