// Stand-in for zhpan's BannerViewPager: a ViewPager of pages made by a BaseBannerAdapter, with optional
// looping, timed auto-play, a row of dot indicators and a page click listener.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Pages a looping banner offers on each side, so swiping rarely reaches an end. */
    private static final int LOOP_FACTOR = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mData = new ArrayList<>();
    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mClickListener;
    private boolean mAutoPlay;
    private boolean mCanLoop;
    private int mInterval = 3000;
    private int mNormalColor = 0x88ffffff;
    private int mCheckedColor = 0xffffffff;
    private int mIndicatorGravity;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < count ? next : 0);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new WrapHeightViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_BOTTOM, mViewPager.getId());
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /** Milliseconds between auto-played pages. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Only the round (0) indicator is drawn. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        return this;
    }

    /** 0 centre, 1 start, 2 end. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
        return this;
    }

    public List<T> getData() {
        return mData;
    }

    /** Real position (index into the data) of the page shown. */
    public int getCurrentItem() {
        return mData.isEmpty() ? 0 : mViewPager.getCurrentItem() % mData.size();
    }

    public void create(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        boolean loop = mCanLoop && mData.size() > 1;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return loop ? mData.size() * LOOP_FACTOR * 2 : mData.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is inflated, given a new holder and bound every time the ViewPager
                // instantiates it, so nothing is recycled. The library's ViewPager2 pages come
                // from a RecyclerView adapter, which does reuse them.
                int real = position % mData.size();
                int type = mAdapter.getViewType(real);
                View view = LayoutInflater.from(container.getContext()).inflate(mAdapter.getLayoutId(type), container, false);
                VH holder = mAdapter.createViewHolder(view, type);
                mAdapter.onBind(holder, mData.get(real), real, mData.size());
                view.setOnClickListener(v -> {
                    if (mClickListener != null) {
                        mClickListener.onPageClick(real);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (loop) {
            mViewPager.setCurrentItem(mData.size() * LOOP_FACTOR, false);
        }
        mIndicator.removeAllViews();
        mIndicator.setGravity(mIndicatorGravity == 1 ? Gravity.START : mIndicatorGravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        for (int i = 0; mData.size() > 1 && i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        updateIndicator();
        startLoop();
    }

    private void updateIndicator() {
        int checked = getCurrentItem();
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == checked ? mCheckedColor : mNormalColor);
            mIndicator.getChildAt(i).setBackground(circle);
        }
    }

    public void startLoop() {
        mHandler.removeCallbacks(mPlayTask);
        if (mAutoPlay && mData.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mPlayTask, mInterval);
        }
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** A ViewPager that, when its height is not fixed, takes the height of its first page. */
    private static class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec); // makes the pages
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
                View child = getChildAt(0);
                int lpHeight = child.getLayoutParams() == null ? 0 : child.getLayoutParams().height;
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        lpHeight > 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
