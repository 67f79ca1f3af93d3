/*
 * Applies shared RecyclerView settings for feed lists: no change animations, a larger view cache,
 * fixed size, a high-quality drawing cache and no auto-measure in the layout manager.
 */
package com.solrenix.android.module_find.circle.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.solrenix.android.entity.AppConstant;

public class ViewParamsHelper {

    /**
     * 设置recyclerview的缓存等参数
     */
    public static void setParams(RecyclerView mRecyclerView, LinearLayoutManager linearLayoutManager) {
        // With change animations off, notifyItemChanged rebinds the item without a cross-fade; the
        // cast expects the animator to be a SimpleItemAnimator.
        if (mRecyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //设置缓存界面的数量
        mRecyclerView.setItemViewCacheSize(AppConstant.CACHE_SIZE);
        //RecycleView的Item宽高确定的话可以设置该属性提升性能
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // With auto-measure off the layout manager does not size the list from its items, so the
        // RecyclerView needs its size from its parent.
        linearLayoutManager.setAutoMeasureEnabled(false);
    }

}
