/*
 * Connects DynamicFragment's annotated fields and handlers to the inflated layout in the style of
 * ButterKnife. The constructor looks up the tab bar, the pager and the push button, and any
 * missing view fails with the quoted description. It also routes the button's click and long-click
 * to the fragment. unbind undoes all of this and may be called only once.
 */
package com.solrenix.android.module_dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaterio.lib_base.view.SuperViewPager;
import com.solrenix.android.R;

public class DynamicFragment_ViewBinding implements Unbinder {
    private DynamicFragment target;

    /**
     * Keeps the push button so that unbind can detach both listeners even after the fragment field
     * has been cleared.
     */
    private View pushFeedView;

    @UiThread
    public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
        this.target = target;

        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mSlidingTabLayout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mSuperViewPager = Utils.findRequiredViewAsType(source, R.id.mSuperViewPager, "field 'mSuperViewPager'", SuperViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.mIvPushFeed, "field 'mIvPushFeed', method 'onViewClick', and method 'onLongViewClick'");
        target.mIvPushFeed = Utils.castView(view, R.id.mIvPushFeed, "field 'mIvPushFeed'", ImageView.class);
        pushFeedView = view;
        // ButterKnife's debouncing listener drops a click that follows too closely after the
        // previous one, so a double tap opens the push screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                target.onLongViewClick(view);
                // Returning true consumes the long press, so the ordinary click handler does not
                // also fire when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public void unbind() {
        DynamicFragment target = this.target;
        // A second unbind call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingTabLayout = null;
        target.mSuperViewPager = null;
        target.mIvPushFeed = null;

        pushFeedView.setOnClickListener(null);
        pushFeedView.setOnLongClickListener(null);
        pushFeedView = null;
    }
}
