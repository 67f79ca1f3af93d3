/*
 * Builds a title bar by inflating a fixed layout into itself and keeping references to its back,
 * title and right-menu views. The constructor applies xml attributes through initAttrs and then
 * attaches the click handlers. The back handler closes the hosting Activity, and both right-menu
 * views report to one OnViewClickListener. Public setters change the same child views afterwards,
 * and getters hand them out to callers for further changes.
 */
package com.quaterio.lib_base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.helper.GlideHelper;

/**
 * 标题栏：左侧返回（图标或文字，也可换成加粗的大标题），居中标题，右侧菜单图标或菜单文字（可带小红点）。
 * 右侧菜单的点击交给 {@link OnViewClickListener}；返回默认关闭所在的 Activity。
 * <p>
 * xml 属性：title、title_bar_bg、show_left_icon、left_icon、back_is_img、right_icon、right_text、
 * right_text_bg、right_text_icon、right_text_padding_horizontal。
 */
public class TitleView extends RelativeLayout {

    /**
     * Whole back area; hiding it hides both the back icon and the back text.
     */
    private RelativeLayout llTitleBack;
    private ImageView ivTitleBack;
    private TextView tvTitleBack;
    private TextView tvTitleLeft;
    private TextView tvTitle;
    private ImageView ivTitleMenu;
    private RelativeLayout rlRightTextLayout;
    private TextView tvTitleMenu;
    private View vTitleMenuDot;

    /**
     * Null until setOnViewClickListener is called; menu taps are ignored while it is null.
     */
    private OnViewClickListener mListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the inflated views directly under this layout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_view_lib_base, this, true);
        llTitleBack = findViewById(R.id.ll_title_back);
        ivTitleBack = findViewById(R.id.iv_title_back);
        tvTitleBack = findViewById(R.id.tv_title_back);
        tvTitleLeft = findViewById(R.id.tv_title_left);
        tvTitle = findViewById(R.id.tv_title_center);
        ivTitleMenu = findViewById(R.id.iv_title_menu);
        rlRightTextLayout = findViewById(R.id.rl_title_right_text);
        tvTitleMenu = findViewById(R.id.tv_title_menu);
        vTitleMenuDot = findViewById(R.id.v_title_menu_dot);

        // Runs after all lookups because every attribute writes to one of the child views.
        initAttrs(context, attrs);

        llTitleBack.setOnClickListener(v -> {
            // Closes the screen only when the view's context is an Activity itself; with any other
            // context a back tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        ivTitleMenu.setOnClickListener(v -> onMenuClick());
        // The text tap also checks the enabled state of the surrounding layout, which
        // setRightViewEnabled switches together with the text view.
        tvTitleMenu.setOnClickListener(v -> {
            if (rlRightTextLayout.isEnabled()) {
                onMenuClick();
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        try {
            // A missing title attribute leaves whatever text the inflated layout shows.
            String title = ta.getString(R.styleable.TitleView_title);
            if (title != null) {
                tvTitle.setText(title);
            }
            // 默认白色背景
            if (ta.hasValue(R.styleable.TitleView_title_bar_bg)) {
                setBackground(ta.getDrawable(R.styleable.TitleView_title_bar_bg));
            } else {
                setBackgroundColor(Color.WHITE);
            }
            // Shown by default.
            llTitleBack.setVisibility(ta.getBoolean(R.styleable.TitleView_show_left_icon, true) ? VISIBLE : GONE);
            Drawable leftIcon = ta.getDrawable(R.styleable.TitleView_left_icon);
            if (leftIcon != null) {
                ivTitleBack.setImageDrawable(leftIcon);
            }
            // true shows the back icon and hides the back text; false does the reverse.
            boolean backIsImg = ta.getBoolean(R.styleable.TitleView_back_is_img, true);
            ivTitleBack.setVisibility(backIsImg ? VISIBLE : GONE);
            tvTitleBack.setVisibility(backIsImg ? GONE : VISIBLE);

            // The right icon keeps its inflated visibility unless an icon is given here or later
            // through setRightDrawable or setRightUrl.
            Drawable rightIcon = ta.getDrawable(R.styleable.TitleView_right_icon);
            if (rightIcon != null) {
                ivTitleMenu.setImageDrawable(rightIcon);
                ivTitleMenu.setVisibility(VISIBLE);
            }
            String rightText = ta.getString(R.styleable.TitleView_right_text);
            // An empty string counts as missing and leaves the right text area in its inflated
            // visibility.
            if (!TextUtils.isEmpty(rightText)) {
                setRightText(rightText);
            }
            if (ta.hasValue(R.styleable.TitleView_right_text_bg)) {
                tvTitleMenu.setBackground(ta.getDrawable(R.styleable.TitleView_right_text_bg));
            }
            Drawable rightTextIcon = ta.getDrawable(R.styleable.TitleView_right_text_icon);
            if (rightTextIcon != null) {
                // Puts the icon at the end of the text, the right slot of the compound drawables.
                tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(null, null, rightTextIcon, null);
            }
            if (ta.hasValue(R.styleable.TitleView_right_text_padding_horizontal)) {
                int padding = ta.getDimensionPixelSize(R.styleable.TitleView_right_text_padding_horizontal, 0);
                // Only the horizontal padding is replaced; top and bottom keep their current
                // values.
                tvTitleMenu.setPadding(padding, tvTitleMenu.getPaddingTop(), padding, tvTitleMenu.getPaddingBottom());
            }
        } finally {
            // The finally block makes sure the TypedArray is recycled even if reading an attribute
            // throws.
            ta.recycle();
        }
    }

    /**
     * Shared by the right icon and the right text so both report through the same callback.
     */
    private void onMenuClick() {
        if (mListener != null) {
            mListener.onAddClick();
        }
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mListener = listener;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * 标题栏背景色，0 为透明
     */
    public void setTitleBg(int color) {
        setBackgroundColor(color);
    }

    /**
     * 隐藏返回，在左侧显示加粗的大标题（首页各 Tab 使用）
     */
    public void setLeftTextAndBold(String text) {
        // The back area is hidden so the bold text takes the left side in its place.
        llTitleBack.setVisibility(GONE);
        tvTitleLeft.setText(text);
        tvTitleLeft.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitleLeft.setVisibility(VISIBLE);
    }

    /**
     * Forces icon mode, the same state as back_is_img true.
     */
    public void setLeftDrawable(int drawableRes) {
        ivTitleBack.setImageResource(drawableRes);
        ivTitleBack.setVisibility(VISIBLE);
        tvTitleBack.setVisibility(GONE);
    }

    public void setRightDrawable(int drawableRes) {
        ivTitleMenu.setImageResource(drawableRes);
        ivTitleMenu.setVisibility(VISIBLE);
    }

    /**
     * 右侧显示用户头像（圆形）
     */
    public void setRightUrl(Context context, String url) {
        // Shows the right icon view and loads the image at url into it through GlideHelper.
        ivTitleMenu.setVisibility(VISIBLE);
        GlideHelper.loadCircleHead(context, url, ivTitleMenu);
    }

    public void setRightText(String text) {
        tvTitleMenu.setText(text);
        rlRightTextLayout.setVisibility(VISIBLE);
    }

    /**
     * 右侧文字的右边加图标，padding 为图标与文字的间距（px）
     */
    public void setRightTextIconR(int drawableRes, int padding) {
        // 0 for the other three sides means no drawable there; the resource goes at the end of the
        // text.
        tvTitleMenu.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        tvTitleMenu.setCompoundDrawablePadding(padding);
        rlRightTextLayout.setVisibility(VISIBLE);
    }

    /**
     * 右侧菜单（图标与文字）是否可点
     */
    public void setRightViewEnabled(boolean enabled) {
        // Disabled views do not run their click listeners, so this blocks both menu callbacks.
        ivTitleMenu.setEnabled(enabled);
        tvTitleMenu.setEnabled(enabled);
        rlRightTextLayout.setEnabled(enabled);
    }

    /**
     * Only changes the dot; the right text area keeps its visibility.
     */
    public void showRightTextDot(boolean show) {
        vTitleMenuDot.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 左右两侧留出 dp 的内边距
     */
    public void setTitleViewPadding(Activity activity, int dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5, so 23 px. Top and
        // bottom padding are kept.
        int px = (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    /**
     * These getters return the live child views, so changes made through them show on the bar at
     * once.
     */
    public RelativeLayout getBackView() {
        return llTitleBack;
    }

    public ImageView getBackIconView() {
        return ivTitleBack;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public ImageView getIvTitleMenu() {
        return ivTitleMenu;
    }

    public TextView getTvTitleMenu() {
        return tvTitleMenu;
    }

    public RelativeLayout getRlRightTextLayout() {
        return rlRightTextLayout;
    }

    /**
     * 右侧菜单点击
     */
    public interface OnViewClickListener {
        /**
         * Called for taps on either the right icon or the right text.
         */
        void onAddClick();
    }

    /**
     * 以 menuClick 接收右侧菜单点击的写法
     */
    public interface IViewClickListener extends OnViewClickListener {
        void menuClick();

        /**
         * The default method forwards to menuClick, so an implementation writes only menuClick and
         * can still be passed to setOnViewClickListener.
         */
        @Override
        default void onAddClick() {
            menuClick();
        }
    }
}
