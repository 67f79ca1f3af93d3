/*
 * Spaces a picture grid of five per row with 8dp gaps, and applies only when the RecyclerView uses
 * a GridLayoutManager.
 */
package com.solrenix.android.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.utils.ConvertUtils;

/**
 * 发布采集部分图片分割线
 */
public class SendCollectPicGridDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Under any other layout manager, this decoration leaves the offsets unchanged.
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            int space = ConvertUtils.dp2px(8);
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            layoutManager.getSpanCount();
            //每行item的数量
            int spanCount = 5;
            //默认上下的间距
            outRect.top = space;
            // Every item, including those in the first row, gets 8dp above it and nothing below.
            outRect.bottom = 0;

            //左右间距
            if(childAdapterPosition % spanCount == 0){//首位
                // Columns 0 to 3 get 8dp on the right and the fifth column gets none, so gaps
                // appear only between items. Positions wrap every five items: for example,
                // position 9 is in the fifth column and position 10 starts a new row.
                outRect.left = 0;
                outRect.right = space;
            }else if(childAdapterPosition % spanCount == spanCount - 1){//末位
                outRect.right = 0;
                outRect.left = 0;
            }else{
                outRect.left = 0;
                outRect.right = space;
            }
        }
    }
}
