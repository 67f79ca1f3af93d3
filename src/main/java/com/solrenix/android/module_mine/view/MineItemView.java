/*
 * Builds one row of a settings-style list: optional top and bottom dividers, a left icon, a main
 * label, right text with an optional trailing image, a count badge and a right arrow. The
 * constructors only create the empty LinearLayout, so one of the init methods must inflate
 * layout_mine_item and look up the children before any setter runs; until then the fields are
 * null. Every setter returns this so calls chain. Each preset init overload calls the bare init
 * and then applies a fixed set of setters, which later calls may override. Click listeners stamp a
 * caller-chosen tag on the clicked view before reporting it.
 */
package com.solrenix.android.module_mine.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quaterio.lib_base.utils.ConvertUtils;
import com.solrenix.android.R;

public class MineItemView extends LinearLayout {

    private LinearLayout llRoot;
    private View dividerTop, dividerBottom;
    private ImageView ivLeftIcon;
    private TextView tvTextContent;
    private TextView tvRightText;
    private ImageView ivRightIcon;
    private TextView tvUnSize;

    public MineItemView(Context context) {
        super(context);
    }

    public MineItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the row layout into this view and caches each child; every other init overload
     * starts here.
     */
    public MineItemView init() {
        //1、初始化View
        LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_item, this, true);

        llRoot = findViewById(R.id.ll_root);
        dividerTop = findViewById(R.id.divider_top);
        dividerBottom = findViewById(R.id.divider_bottom);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        tvTextContent = findViewById(R.id.tv_text_content);
        tvRightText = findViewById(R.id.tv_right_text);
        ivRightIcon = findViewById(R.id.iv_right_icon);
        tvUnSize = findViewById(R.id.tv_un_size);
        return this;
    }

    /**
     * Text-only row: clears the right text and hides the left icon, leaving the dividers and the
     * arrow as the layout defines them.
     */
    public MineItemView init(String content) {
        init();
        setTextContent(content);
        setRightText("");
        showLeftIcon(false);
        return this;
    }

    public MineItemView init(String content, String rightText) {
        init();
        setTextContent(content);
        setRightText(rightText);
        showLeftIcon(false);
        return this;
    }

    /**
     * Icon row: hides the top divider, keeps the bottom one, sets the icon from a drawable
     * resource id, clears the right text and shows the arrow; the left icon's visibility stays as
     * the layout has it.
     */
    public MineItemView init(int id, String content) {
        init();
        showDivider(false, true);
        setLeftIcon(id);
        setTextContent(content);
        setRightText("");
        showArrow(true);
        return this;
    }

    /**
     * Starts from the icon row built by init(id, content), then replaces its empty right text and
     * shown arrow with the given values; for example, showArrow false hides the arrow that init
     * turned on.
     */
    public MineItemView initMine(int id, String content, String rightText, boolean showArrow) {
        init(id, content);
        setRightText(rightText);
        showArrow(showArrow);
        return this;
    }

    public MineItemView setRightTextSingleLine() {
        tvRightText.setMaxLines(1);
        tvRightText.setEllipsize(TextUtils.TruncateAt.END);
        return this;
    }

    public MineItemView setRightTextHint(String hint) {
        int grayColor = ContextCompat.getColor(getContext(), R.color.color_text_light);
        setRightTextHint(grayColor, hint);
        return this;
    }

    /**
     * Takes a resolved color value, unlike setRightTextColor, which takes a color resource id; the
     * one-argument form resolves color_text_light first and then calls this.
     */
    public MineItemView setRightTextHint(int color, String hint) {
        tvRightText.setHintTextColor(color);
        tvRightText.setHint(hint);
        return this;
    }

    /***
     * 描述   ： 设置上下分割线左右偏移量
     */
    public MineItemView setLineMargin(int left, int right) {
        // Both dividers get the same margins, each value passed through ConvertUtils.dp2px; the
        // dividers' parent must use LinearLayout.LayoutParams or the cast throws.
        LinearLayout.LayoutParams paramsTop = (LinearLayout.LayoutParams) dividerTop.getLayoutParams();
        LinearLayout.LayoutParams paramsBottom = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
        paramsTop.leftMargin = ConvertUtils.dp2px(left);
        paramsTop.rightMargin = ConvertUtils.dp2px(right);
        paramsBottom.leftMargin = ConvertUtils.dp2px(left);
        paramsBottom.rightMargin = ConvertUtils.dp2px(right);
        return this;
    }

    public MineItemView setRootHeight(int rootHeight) {
        // Writes the converted height into llRoot's existing LinearLayout.LayoutParams object in
        // place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        params.height = ConvertUtils.dp2px(rootHeight);
        return this;
    }

    public MineItemView setRootPaddingLeftRight(int paddingLeft, int paddingRight) {
        // Top and bottom padding are forced to 0, replacing any vertical padding the layout set.
        llRoot.setPadding(ConvertUtils.dp2px(paddingLeft), 0, ConvertUtils.dp2px(paddingRight), 0);
        return this;
    }

    /**
     * The badge shows only for positive counts: 3 shows "3", while 0 or any negative value hides
     * it.
     */
    public MineItemView setTipNum(int num) {
        if (num > 0) {
            tvUnSize.setText(String.valueOf(num));
            tvUnSize.setVisibility(VISIBLE);
        } else {
            tvUnSize.setVisibility(GONE);
        }
        return this;
    }

    //是否 显示分割线
    public MineItemView showDivider(Boolean isShowTop, Boolean isShowBottom) {
        if (isShowTop) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }

        if (isShowBottom) {
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerBottom.setVisibility(View.GONE);
        }

        return this;
    }

    //左边ICON的设置
    public MineItemView setLeftIcon(int id) {
        ivLeftIcon.setImageResource(id);
        return this;
    }

    public MineItemView showLeftIcon(boolean isShow) {
        if (isShow) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public MineItemView setLeftIconSize(int width, int height) {
        // Both sizes go through ConvertUtils.dp2px, and the params are set back so the icon is
        // laid out again.
        ViewGroup.LayoutParams params = ivLeftIcon.getLayoutParams();
        params.width = ConvertUtils.dp2px(width);
        params.height = ConvertUtils.dp2px(height);
        ivLeftIcon.setLayoutParams(params);
        return this;
    }

    //中间文本设置 颜色 大小 文本
    public MineItemView setTextContent(String textContent) {
        tvTextContent.setText(textContent);
        return this;
    }

    public MineItemView setTextContentColor(int color) {
        // The argument is a color resource id resolved through Resources.getColor, not a color
        // value.
        tvTextContent.setTextColor(getResources().getColor(color));
        return this;
    }

    public MineItemView setTextContentSize(int size) {
        // TextView.setTextSize with one argument treats the value as scaled pixels (sp).
        tvTextContent.setTextSize(size);
        return this;
    }

    //右边文本设置 颜色 大小 文本
    public MineItemView setRightText(String rightText) {
        tvRightText.setText(rightText);
        return this;
    }

    /**
     * Returns the trimmed right text, or an empty string if init has not yet looked up the view.
     */
    public String getRightText() {
        if (tvRightText != null)
            return tvRightText.getText().toString().trim();
        else
            return "";
    }

    public MineItemView setRightTextColor(int color) {
        tvRightText.setTextColor(getResources().getColor(color));
        return this;
    }

    public MineItemView setRightTextSize(int size) {
        tvRightText.setTextSize(size);
        return this;
    }

    /***
     * 给右边文本设置尾部图标
     * @param resId 文本框尾图
     */
    public MineItemView setRightTextBg(int resId) {
        // setCompoundDrawables draws with the drawable's current bounds, so they are first set to
        // its minimum size. The image goes in the right-hand slot of the right text, with a gap of
        // 5 passed through ConvertUtils.dp2px.
        final Drawable drawable = getContext().getResources().getDrawable(resId);
        int w = drawable.getMinimumWidth();
        int h = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, w, h);
        tvRightText.setCompoundDrawables(null, null, drawable, null);
        tvRightText.setCompoundDrawablePadding(ConvertUtils.dp2px(5f));
        return this;
    }

    public MineItemView showArrow(boolean flag) {
        if (flag) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public MineItemView setIvRightIcon(int id) {
        ivRightIcon.setImageResource(id);
        return this;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public TextView getRightTextView() {
        return tvRightText;
    }

    public MineItemView setOnRootClickListener(OnRootClickListener onRootClickListener, int tag) {
        //1、整行的点击事件
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is written just before the callback, so one listener shared by several
                // rows can call getTag on the passed view to tell which row was tapped; the tag is
                // the value given at the last registration.
                llRoot.setTag(tag);
                onRootClickListener.onRootClick(llRoot);
            }
        });

        return this;
    }

    public MineItemView setOnArrowClickListener(OnArrowClickListener onArrowClickListener, int tag) {
        //2、右箭头的点击事件
        ivRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same tag scheme as the row click, but stores the tag on the arrow view
                // instead.
                ivRightIcon.setTag(tag);
                onArrowClickListener.onArrowClick(ivRightIcon);
            }
        });

        return this;
    }

    //整行的点击事件
    public interface OnRootClickListener {
        void onRootClick(View view);
    }

    //右箭头的点击事件
    public interface OnArrowClickListener {
        void onArrowClick(View view);
    }

}
