/*
 * Lays out up to nine image cells from a list of ImageBean entries, leaving image loading and
 * click handling to the subclass hooks. setUrlList copies the list and calls refresh, which
 * rebuilds the children, stores the column and row counts and, for a single image, seeds the
 * single-image size. onMeasure and onLayout then read that shared state to size and place the
 * children. A subclass may call setOneImageLayoutParams from displayOneImage to replace the
 * single-image size, which triggers a new measure pass.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张（4 张时每行 2 张）；只有 1 张时按 setOneImageLayoutParams 给的大小显示。
 * 子类负责加载图片与点击。
 * <p>
 * xml 属性：sapcing（格子间距）、image_ratio（格子 宽/高）、oneImageWidth / oneImageHeight（单张图的默认大小）。
 */
public abstract class NineGridLayout extends ViewGroup {

    /**
     * Entries beyond this count in the list passed to setUrlList are dropped.
     */
    private static final int MAX_COUNT = 9;

    /**
     * Gap in px between cells, used both between columns and between rows.
     */
    private float mSpacing;
    /**
     * Cell width divided by cell height; the constructor replaces a non-positive xml value with 1
     * so the cell height division in onMeasure never divides by zero or flips sign.
     */
    private float mImageRatio;
    private int mOneImageWidth;
    private int mOneImageHeight;

    /**
     * Owned copy of at most MAX_COUNT entries; click callbacks receive a further copy of it.
     */
    private final List<ImageBean> mUrlList = new ArrayList<>();
    /**
     * Set by refresh: 5 images give 3 columns and (5 + 2) / 3 = 2 rows, while 4 images give 2
     * columns and 2 rows.
     */
    private int mColumns;
    private int mRows;
    /**
     * Size read by onMeasure for a single image; refresh resets it to the xml defaults and
     * setOneImageLayoutParams overrides it.
     */
    private int mSingleWidth;
    private int mSingleHeight;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = ta.getDimension(R.styleable.NineGridLayout_sapcing, 3 * density);
        mImageRatio = ta.getFloat(R.styleable.NineGridLayout_image_ratio, 1f);
        mOneImageWidth = ta.getDimensionPixelSize(R.styleable.NineGridLayout_oneImageWidth, (int) (150 * density));
        mOneImageHeight = ta.getDimensionPixelSize(R.styleable.NineGridLayout_oneImageHeight, (int) (150 * density));
        ta.recycle();
        if (mImageRatio <= 0) {
            mImageRatio = 1f;
        }
    }

    /**
     * 设置图片并重新排版
     */
    public void setUrlList(List<ImageBean> urlList) {
        // A null list simply clears the grid, and refresh then hides the view.
        mUrlList.clear();
        if (urlList != null) {
            for (int i = 0; i < urlList.size() && i < MAX_COUNT; i++) {
                mUrlList.add(urlList.get(i));
            }
        }
        refresh();
    }

    private void refresh() {
        // Children are recreated on every call, so image views handed to the subclass earlier are
        // detached.
        removeAllViews();
        int size = mUrlList.size();
        // An empty list collapses the view with GONE so it takes no space in its parent.
        setVisibility(size == 0 ? GONE : VISIBLE);
        if (size == 0) {
            return;
        }
        mColumns = size == 4 ? 2 : Math.min(size, 3);
        mRows = (size + mColumns - 1) / mColumns;
        // The defaults are stored before displayOneImage runs, so a setOneImageLayoutParams call
        // the subclass makes inside it overrides them and is not overwritten afterwards.
        if (size == 1) {
            RatioImageView imageView = createImageView(0);
            mSingleWidth = mOneImageWidth;
            mSingleHeight = mOneImageHeight;
            addView(imageView);
            displayOneImage(imageView, mUrlList.get(0), getAvailableWidth());
            return;
        }
        for (int i = 0; i < size; i++) {
            RatioImageView imageView = createImageView(i);
            addView(imageView);
            displayImage(imageView, mUrlList.get(i));
        }
    }

    private RatioImageView createImageView(final int position) {
        RatioImageView imageView = new RatioImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position is fixed when the view is created, and the listener passes a copy of the
        // list so changes the subclass makes to it do not reach mUrlList.
        imageView.setOnClickListener(v -> onClickImage((RatioImageView) v, position,
                mUrlList.get(position).getUrl(), new ArrayList<>(mUrlList)));
        return imageView;
    }

    /**
     * Falls back from measured width to current width, then to a positive layout-params width,
     * then to the screen width, and subtracts horizontal padding; before the first layout pass the
     * first two are 0.
     */
    private int getAvailableWidth() {
        int width = getMeasuredWidth() > 0 ? getMeasuredWidth() : getWidth();
        if (width <= 0 && getLayoutParams() != null && getLayoutParams().width > 0) {
            width = getLayoutParams().width;
        }
        if (width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        return width - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 设置单张图的显示大小（px）
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        mSingleWidth = width;
        mSingleHeight = height;
        imageView.setLayoutParams(new LayoutParams(width, height));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec size whatever its mode, so the view takes the full width offered by the
        // parent.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int height;
        // Example: a single size of 300 x 200 with 240 px available gives w = 240 and h = 200 *
        // 0.8 = 160, keeping the aspect ratio; a zero single width leaves the height unscaled.
        if (mUrlList.size() == 1) {
            int w = Math.min(mSingleWidth, available);
            int h = mSingleWidth > 0 ? (int) (mSingleHeight * (w / (float) mSingleWidth)) : mSingleHeight;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            height = h;
        } else {
            // The cell width always splits the row into three with two gaps, also when four images
            // use two columns. Example: 300 px available and 3 px spacing give cell 98, ratio 1
            // gives cellHeight 98, and two rows measure 98 * 2 + 3 = 199.
            int cell = (int) ((available - mSpacing * 2) / 3);
            int cellHeight = (int) (cell / mImageRatio);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
            height = (int) (cellHeight * mRows + mSpacing * (mRows - 1));
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Each child is offset by its own measured size plus spacing per column and row; the
            // single image sits at the top-left padding corner.
            int row = i / mColumns;
            int column = i % mColumns;
            int left = (int) (getPaddingLeft() + column * (child.getMeasuredWidth() + mSpacing));
            int top = (int) (getPaddingTop() + row * (child.getMeasuredHeight() + mSpacing));
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * 显示单张图，parentWidth 为可用宽度。默认大小为 oneImageWidth × oneImageHeight，
     * 子类可调用 setOneImageLayoutParams 按图片尺寸改变大小。
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, ImageBean url, int parentWidth);

    /**
     * Called once per cell for grids of two or more images, right after the cell view is added.
     */
    protected abstract void displayImage(RatioImageView imageView, ImageBean url);

    /**
     * Receives the clicked view, its index in the list, that entry's URL and a copy of the list.
     */
    protected abstract void onClickImage(RatioImageView imageView, int position, String url, List<ImageBean> urlList);
}
