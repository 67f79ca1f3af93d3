/*
 * Builds styled text in which the first occurrence of a target substring is coloured and
 * optionally clickable, with an optional inline image placed in front of the text.
 */
package com.solrenix.android.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.solrenix.android.base.BaseApp;
import com.solrenix.android.view.expand_textview.CenterAlignImageSpan;

public class ColorTextUtils {

    /**
     * A single space is the placeholder character; the image span covers it, range [0,1), so the
     * drawable is drawn in its place.
     */
    private static SpannableString setImageSpan(int drawableId){
        int length = 1;
        SpannableString spannableString = new SpannableString(" ");
        spannableString.setSpan(new CenterAlignImageSpan(BaseApp.getInstance(), drawableId),0,length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableStringBuilder setSignalSpanClcik(String text, String targetStr, int color, View.OnClickListener listener){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text);
        // targetStr must occur in text. Only its first occurrence is styled. For example, text
        // "Read the Terms" with target "Terms" gives start 9 and a span over 9 to 14.
        int start = text.indexOf(targetStr);
        // color is a colour resource id resolved through the application context, not a packed
        // ARGB value.
        ForegroundColorSpan claSpan = new ForegroundColorSpan(BaseApp.getInstance().getResources().getColor(color));
        // EXCLUSIVE_EXCLUSIVE keeps characters inserted later at either edge of the range from
        // taking the colour.
        spannableString.setSpan(claSpan,start,targetStr.length() + start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null){
            ClickableSpan clickableSpan = new CustomClickSpan(listener); //用户点击该段文字时回调listener
            spannableString.setSpan(clickableSpan, start,targetStr.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(spannableString);
        return builder;
    }

    /**
     * Same styling as setSignalSpanClcik, but with the image placeholder from setImageSpan placed
     * before the text.
     */
    public static SpannableStringBuilder setSignalSpanImagerClcik(String text, String targetStr, int color,int drawableId,View.OnClickListener listener){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(targetStr);
        ForegroundColorSpan claSpan = new ForegroundColorSpan(BaseApp.getInstance().getResources().getColor(color));
        spannableString.setSpan(claSpan,start,targetStr.length() + start,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null){
            ClickableSpan clickableSpan = new CustomClickSpan(listener); //用户点击该段文字时回调listener
            spannableString.setSpan(clickableSpan, start,targetStr.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The image is appended first, so it sits before the styled text in the result.
        builder.append(setImageSpan(drawableId));
        builder.append(spannableString);
        return  builder;
    }

    /**
     * Clicks fire only when the TextView showing the text has a movement method such as
     * LinkMovementMethod.
     */
    static class CustomClickSpan extends ClickableSpan {
        View.OnClickListener clickListener;

        public CustomClickSpan(View.OnClickListener onClickListener) {
            clickListener = onClickListener;
        }

        /**
         * super is not called, so neither the link colour nor the underline is applied, and the
         * ForegroundColorSpan colour stays visible.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            //去掉超链接默认的下划线
            ds.setUnderlineText(false); //设置无下划线
        }

        @Override
        public void onClick(View widget) {
            if (clickListener != null){
                clickListener.onClick(widget);
            }
        }
    }
}
