/*
 * Sets item offsets so that a fixed-column grid has equal gaps between columns and equal cell
 * widths, with vertical spacing between rows only.
 */
package com.solrenix.android.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 水平+垂直方向上都均匀分割的RecycleView 分割线
 */
public class EvenlyDividedGridDecoration extends RecyclerView.ItemDecoration {
    private int widthSpace;//水平方向上的分割距离
    private int heightSpace;//垂直方向上的分割距离
    private int columnCount;//每行的item数量

    public EvenlyDividedGridDecoration(int widthSpace, int heightSpace, int columnCount) {
        this.widthSpace = widthSpace;
        this.heightSpace = heightSpace;
        this.columnCount = columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With widthSpace 30 and 3 columns, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0. Each cell loses 20px, and each neighbouring pair adds up to a 30px gap.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        //左边划分
        outRect.left = widthSpace * (childAdapterPosition % columnCount) / columnCount;
        //右边划分
        outRect.right = widthSpace - widthSpace * (1 + (childAdapterPosition % columnCount))/columnCount;
        //只有非第一行才需要上划分
        if(childAdapterPosition>=columnCount){
            // Rows after the first get heightSpace above them, and no item gets a bottom offset.
            outRect.top = heightSpace;
        }
    }
}
