/*
 * Text utilities for TextViews. One part highlights every literal occurrence of a keyword with
 * color, bold and an optional click handler. The other counts how many lines a TextView's text
 * takes at a given width. The line count comes from a StaticLayout built from the view's own
 * paint, spacing, padding and ellipsis settings, using the builder on API 23 and later and the
 * older constructor before that.
 */
package com.quaterio.lib_base.helper;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功     能: 字体处理工具类
 */
public class TextHelper {

    /**
     * 设置关键字的颜色 关键字颜色可自设
     */
    public static CharSequence getColorString(CharSequence sourceString, String keyword, int color) {
        // With no listener, matches are colored and bolded but not made clickable.
        return getColorString(sourceString, keyword, color, null);
    }

    public static CharSequence getColorString(CharSequence sourceString, String keyword, final int color, final View.OnClickListener listener) {
        // 建立一个SpannableString用于格式化字符串
        SpannableString sp = new SpannableString(sourceString);
        // 通过正则表达式进行匹配关键字
        Pattern pattern = Pattern.compile(escapeExprSpecialWord(keyword));
        Matcher matcher = pattern.matcher(sp);
        // Each non-overlapping match gets its own spans; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the highlight.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener!=null) {
                sp.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClick(widget);
                    }

                    // Replaces the default link look, so the clickable keyword keeps the given
                    // color and has no underline.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //去除下划线
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /**
     * Backslash is first in the list, so backslashes added for later characters are not escaped
     * again; e.g. a+b becomes a\+b and then matches literally. Empty or null input is returned
     * unchanged.
     */
    private static String escapeExprSpecialWord(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (keyword.contains(key)) {
                    keyword = keyword.replace(key, "\\" + key);
                }
            }
        }
        return keyword;
    }

    //获取TextView一共有多少行
    public static int getTextViewLines(TextView textView, int measuredWidth) {
        //1.获取TextView控件 存在的宽度
        int textViweWidth = measuredWidth
                - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();
        //2.静态布局 ,需要传入控件的宽度
        StaticLayout staticLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getStaticLayout23(textView, textViweWidth)
                : getStaticLayout(textView, textViweWidth);

        // The layout width is measuredWidth minus the compound paddings, e.g. 300 - 12 - 12 = 276
        // pixels.
        int totalLine = staticLayout.getLineCount();
        // The count is capped at the view's maxLines, so text that would wrap to 5 lines in a
        // 3-line view reports 3.
        return Math.min(textView.getMaxLines(), totalLine);

    }

    /**
     * Mirrors the TextView's own layout settings so line breaks match what the view draws; a
     * maxLines of -1 is treated as unlimited here.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private static StaticLayout getStaticLayout23(TextView textView, int width) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .setBreakStrategy(textView.getBreakStrategy())
                .setHyphenationFrequency(textView.getHyphenationFrequency())
                .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // The ellipsis is applied only when the view has an ellipsize mode and no key listener,
        // that is, when its text is not editable.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) { //设置尾部省略号
            builder.setEllipsize(textView.getEllipsize())
                    .setEllipsizedWidth(width);
        }
        return builder.build();
    }

    /**
     * Pre-API 23 path: the older constructor takes spacing as multiplier then extra, the reverse
     * of the builder's setLineSpacing order, and has no line cap.
     */
    private static StaticLayout getStaticLayout(TextView textView, int width) {

        return new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding(), textView.getEllipsize(), width);

    }

}
