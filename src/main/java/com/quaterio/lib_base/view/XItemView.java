/*
 * Provides a reusable settings-style row made of optional dividers, a left icon, main text, right
 * text, an arrow, a count badge and a red dot. The constructors do not inflate anything. The view
 * fields stay null until one of the init variants inflates the layout and looks them up, so an
 * init call must come before any setter. Each setter returns this, so a row is set up as one chain
 * of calls. Click listeners put the caller's tag on the clicked child before passing that child
 * on.
 */
package com.quaterio.lib_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.ConvertUtils;

/**
 * 点击事件传递的时候，会携带一个Tag参数（设置在被点击的View上）
 */
public class XItemView extends LinearLayout {

    private LinearLayout llRoot;
    private View dividerTop;
    private View dividerBottom;
    private ImageView ivLeftIcon;
    private TextView tvTextContent;
    private TextView tvRightText;
    private ImageView ivRightIcon;
    private TextView tvUnSize;
    private TextView tvRedPoint;//选中小红点

    public XItemView(Context context) {
        super(context);
    }

    public XItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //初始化
    public XItemView init() {
        // Attaches the inflated layout to this view. Calling init more than once adds another copy
        // of the children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_x_item, this, true);
        llRoot = findViewById(R.id.ll_root);
        dividerTop = findViewById(R.id.divider_top);
        dividerBottom = findViewById(R.id.divider_bottom);
        ivLeftIcon = findViewById(R.id.iv_left_icon);
        tvTextContent = findViewById(R.id.tv_text_content);
        tvRightText = findViewById(R.id.tv_right_text);
        ivRightIcon = findViewById(R.id.iv_right_icon);
        tvUnSize = findViewById(R.id.tv_un_size);
        tvRedPoint = findViewById(R.id.tvRedPoint);
        return this;
    }

    //设置Text
    public XItemView init(String textContent) {
        init();
        setTextContent(textContent);
        // Clears the right text and hides the left icon, so a row that is set up again does not
        // keep old values.
        setRightText("");
        showLeftIcon(false);
        return this;
    }

    //设置Text
    public XItemView init(String textContent, String rightText) {
        init();
        setTextContent(textContent);
        setRightText(rightText);
        showLeftIcon(false);
        return this;
    }

    //默认显示箭头
    public XItemView init(int leftIcon, String textContent) {
        init();
        // Shows only the bottom divider and shows the arrow. initMine builds on this variant and
        // then changes the right text and the arrow.
        showDivider(false, true);
        setLeftIcon(leftIcon);
        setTextContent(textContent);
        setRightText("");
        showArrow(true);
        return this;
    }

    //设置Text
    public XItemView initMine(int leftIcon, String textContent, String rightText, boolean showArrow) {
        init(leftIcon, textContent);
        setRightText(rightText);
        showArrow(showArrow);
        return this;
    }

    //设置顶部和底部线条左右margin
    public XItemView setLineMargin(int marginLeftDp, int marginRightDp) {
        // The casts require the dividers' parent in the layout to be a LinearLayout. The margins
        // are written into the existing params objects.
        LinearLayout.LayoutParams topLP = (LinearLayout.LayoutParams) dividerTop.getLayoutParams();
        LinearLayout.LayoutParams bottomLP = (LinearLayout.LayoutParams) dividerBottom.getLayoutParams();
        topLP.leftMargin = ConvertUtils.dp2px(marginLeftDp);
        topLP.rightMargin = ConvertUtils.dp2px(marginRightDp);
        bottomLP.leftMargin = ConvertUtils.dp2px(marginLeftDp);
        bottomLP.rightMargin = ConvertUtils.dp2px(marginRightDp);
        return this;
    }

    //设置root的高度
    public XItemView setRootHeight(int heightDp) {
        // Converts dp to pixels and writes the height into the root's current params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llRoot.getLayoutParams();
        params.height = ConvertUtils.dp2px(heightDp);
        return this;
    }

    //设置root左右的padding
    public XItemView setRootPaddingLeftRight(int paddingLeft, int paddingRight) {
        // Top and bottom padding are reset to 0.
        llRoot.setPadding(ConvertUtils.dp2px(paddingLeft), 0, ConvertUtils.dp2px(paddingRight), 0);
        return this;
    }

    public XItemView setTipNum(int reqNum) {
        // A count of zero or below hides the badge instead of showing "0".
        if (reqNum > 0) {
            tvUnSize.setText(String.valueOf(reqNum));
            tvUnSize.setVisibility(View.VISIBLE);
        } else {
            tvUnSize.setVisibility(View.GONE);
        }
        return this;
    }

    public XItemView setTipNum(String tipNumStr) {
        // Shows the badge whatever the string is, including an empty one.
        tvUnSize.setText(tipNumStr);
        tvUnSize.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Takes boxed Booleans and unboxes them in the if tests.
     */
    public XItemView showDivider(Boolean borderTop, Boolean borderBottom) {
        if (borderTop) {
            dividerTop.setVisibility(View.VISIBLE);
        } else {
            dividerTop.setVisibility(View.GONE);
        }
        if (borderBottom) {
            dividerBottom.setVisibility(View.VISIBLE);
        } else {
            dividerBottom.setVisibility(View.GONE);
        }
        return this;
    }

    public XItemView setLeftIcon(int drawableRes) {
        ivLeftIcon.setImageResource(drawableRes);
        return this;
    }

    public XItemView showLeftIcon(boolean isVisible) {
        if (isVisible) {
            ivLeftIcon.setVisibility(View.VISIBLE);
        } else {
            ivLeftIcon.setVisibility(View.GONE);
        }
        return this;
    }

    // 设置大小
    public XItemView setLeftIconSize(int widthDp, int heightDp) {
        ViewGroup.LayoutParams params = ivLeftIcon.getLayoutParams();
        params.width = ConvertUtils.dp2px(widthDp);
        params.height = ConvertUtils.dp2px(heightDp);
        ivLeftIcon.setLayoutParams(params);
        return this;
    }

    public XItemView setTextContent(String content) {
        tvTextContent.setText(content);
        return this;
    }

    public XItemView setTextContentColor(int textColorId) {
        // Takes a colour resource ID, not a colour value, and resolves it through the resources.
        tvTextContent.setTextColor(getResources().getColor(textColorId));
        return this;
    }

    public XItemView setTextContentSize(int sizeSp) {
        // The int is passed to TextView.setTextSize, which reads it in sp.
        tvTextContent.setTextSize(sizeSp);
        return this;
    }

    public XItemView setRightText(String str) {
        tvRightText.setText(str);
        return this;
    }

    public XItemView setRightTextColor(int textColorId) {
        tvRightText.setTextColor(getResources().getColor(textColorId));
        return this;
    }

    public XItemView setRightTextSize(int sizeSp) {
        tvRightText.setTextSize(sizeSp);
        return this;
    }

    public XItemView setRightTextBg(int drawableId) {
        tvRightText.setBackgroundResource(drawableId);
        return this;
    }

    public XItemView showArrow(boolean isVisible) {
        if (isVisible) {
            ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            ivRightIcon.setVisibility(View.GONE);
        }
        return this;
    }

    public XItemView setIvRightIcon(int rid) {
        ivRightIcon.setImageResource(rid);
        return this;
    }

    public void setRedPoint(boolean isVisible) {
        tvRedPoint.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public interface OnRootClickListener {
        void onRootClick(View view);
    }

    public interface OnArrowClickListener {
        void onArrowClick(View view);
    }

    /**
     * Each call replaces the root's earlier listener. The tag is set on the root just before the
     * callback, so the callback can read it from the view it receives.
     */
    public XItemView setOnRootClickListener(final OnRootClickListener onRootClickListener, final int tag) {
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                llRoot.setTag(tag);
                onRootClickListener.onRootClick(llRoot);
            }
        });
        return this;
    }

    /**
     * Works the same way on the arrow icon, tagging it before it is passed to the callback.
     */
    public XItemView setOnArrowClickListener(final OnArrowClickListener onArrowClickListener, final int tag) {
        ivRightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ivRightIcon.setTag(tag);
                onArrowClickListener.onArrowClick(ivRightIcon);
            }
        });
        return this;
    }
}
