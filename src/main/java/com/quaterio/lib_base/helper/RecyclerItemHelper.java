/*
 * Item decoration that gives every RecyclerView item the same top, bottom, left and right offsets,
 * except items whose layout position was listed at construction, which get no offset at all.
 */
package com.quaterio.lib_base.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView统一设置item之间间隔，指定位置的item不设置间隔
 * */

public class RecyclerItemHelper extends RecyclerView.ItemDecoration {
    private float topSpace;
    private float bottomSpace;
    private float leftSpace;
    private float rightSpace;
    private List<Integer> mList;

    /**
     * Spacing is kept as float and truncated only when applied; positions are boxed into a list,
     * so the later lookup matches by value.
     */
    public RecyclerItemHelper(float topSpace, float bottomSpace, float leftSpace,float rightSpace, int...positions) {
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        mList = new ArrayList<>();
        for (int position:positions) {
            mList.add(position);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        if (mList.contains(position)){
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = 0;
            outRect.right = 0;
        }else {
            // The int cast drops the fraction, e.g. 8.7 becomes 8 pixels.
            outRect.top = (int) topSpace;
            outRect.bottom = (int) bottomSpace;
            outRect.left = (int) leftSpace;
            outRect.right = (int) rightSpace;
        }
    }
}
