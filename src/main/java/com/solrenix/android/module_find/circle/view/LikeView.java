/*
 * Shows a post's likes as a like icon followed by the likers' nicknames as clickable spans,
 * separated by full-width commas. setDatas stores the list and rebuilds the text. Each nickname
 * span sends its list index to OnItemClickListener, and CircleMovementMethod, given
 * itemSelectorColor, handles touches on the spans. Both colors come from the LikeView styleable
 * attributes, with color resources as defaults.
 */
package com.solrenix.android.module_find.circle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.quaterio.lib_base.view.NoScrollTextView;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;

import java.util.List;

/**
 * 点赞显示view
 */

public class LikeView extends NoScrollTextView {
    private List<FeedTimelineSlip.DataBean.FavoursBean> datas;

    /**
     * itemColor is given to each nickname span; itemSelectorColor is given to
     * CircleMovementMethod.
     */
    private int itemColor;
    private int itemSelectorColor;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    /**
     * This constructor skips initAttrs, so both colors keep the int default 0.
     */
    public LikeView(Context context) {
        super(context);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public LikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LikeView, 0, 0);
        try {
            // Indexes 0 and 1 are the first two attributes of the LikeView styleable, in their
            // declared order.
            itemColor = array.getColor(0, getResources().getColor(R.color.color_circle_main));
            itemSelectorColor = array.getColor(1,
                    getResources().getColor(R.color.default_clickable_color));
        } finally {
            array.recycle();
        }
    }

    public List<FeedTimelineSlip.DataBean.FavoursBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FeedTimelineSlip.DataBean.FavoursBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在setDatas之后调用
     */
    public void notifyDataSetChanged() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null or empty list gives empty text with no icon.
        if (datas != null && datas.size() > 0) {
            spannableStringBuilder.append(setImageSpan());
            for (int i = 0; i < datas.size(); i++) {
                FeedTimelineSlip.DataBean.FavoursBean datasBean = datas.get(i);
                // Null entries are skipped but i still advances, so click positions stay equal to
                // indexes in datas.
                if (datasBean != null) {
                    // Expects every non-null entry to have a non-null user.
                    spannableStringBuilder.append(setClickableSpan(datasBean.user.nickname, i));
                    if (i != datas.size() - 1) {
                        spannableStringBuilder.append("，");
                    }
                }
            }
        }
        setText(spannableStringBuilder);
        // A new movement method is set on each rebuild so span clicks keep working after setText.
        setMovementMethod(new CircleMovementMethod(itemSelectorColor));
    }

    private SpannableString setImageSpan() {
        // Two spaces: the span covers 0 to length minus 1, which is just the first character, so
        // the icon replaces it and the second space stays as a gap before the names.
        SpannableString spannableString = new SpannableString("  ");
        ImageSpan imageSpan = new ImageSpan(BaseApp.getInstance(), R.drawable.img_icon_list_like, ImageSpan.ALIGN_CENTER);
        spannableString.setSpan(imageSpan, 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private SpannableString setClickableSpan(String nickName, final int position) {
        SpannableString spannableString = new SpannableString(nickName);
        // position is captured per span, so each nickname reports its own index when tapped.
        SpannableClickable spannableClickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }

        };
        spannableString.setSpan(spannableClickable, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
}
