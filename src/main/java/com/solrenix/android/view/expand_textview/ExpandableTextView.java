/*
 * A text view that turns raw content into spanned text, with tappable [name](id) tokens and web
 * addresses, and folds text longer than six lines behind an expand link once it knows its width.
 * setContent resets the view to folded and calls buildText, which runs parseContent and then cuts
 * the laid-out text. The expand and collapse links call changeStatus, which rebuilds the text and
 * can animate the height. A custom movement method consumes only touches on a clickable span, and
 * performClick passes taps on plain text to the nearest clickable ancestor. The flags are read at
 * each rebuild, so they must be set before setContent.
 */
package com.solrenix.android.view.expand_textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solrenix.android.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可展开/收起的文本：超过 {@link #MAX_LINE} 行时折叠，末尾显示 "...全文"，展开后末尾显示 "收起"。
 * <p>
 * needSelf：把 "[昵称](用户id)" 显示为可点击的昵称，点击回调 (SELF, 昵称, 用户id)；
 * needLink：把网址显示为可点击链接，点击回调 (LINK_TYPE, 网址, 网址)；
 * needExpend：是否折叠（false 时始终显示全文）；needContract：展开后是否显示 "收起"；
 * needAnimation：展开/收起时高度渐变；isReply：回复内容，始终显示全文。
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * 折叠时显示的行数
     */
    private static final int MAX_LINE = 6;
    /**
     * Placed before the expand link, and measured together with it when reserving room on the last
     * folded line.
     */
    private static final String ELLIPSIS = "...";
    /**
     * Length of the height animation in milliseconds; used only when needAnimation is on.
     */
    private static final long ANIMATION_DURATION = 200;

    /**
     * Matches [name](id), where the name has no square brackets and the id has no parentheses, and
     * neither may be empty. Group 1 is the name and group 2 is the id, so "[a](7)" gives a and 7.
     */
    private static final Pattern SELF_PATTERN = Pattern.compile("\\[([^\\[\\]]+)\\]\\(([^()]+)\\)");

    /**
     * By default URLs are linked and folding and the collapse link are on, while name tokens,
     * animation and reply mode are off.
     */
    private boolean needSelf = false;
    private boolean needLink = true;
    private boolean needExpend = true;
    private boolean needContract = true;
    private boolean needAnimation = false;
    private boolean isReply = false;

    /**
     * All four colors start as the app's main blue. Only the expand and contract colors have
     * setters.
     */
    private int expandTextColor;
    private int contractTextColor;
    private int selfTextColor;
    private int linkTextColor;

    /**
     * The raw text as given; its spans are rebuilt from it on every rebuild.
     */
    private String mContent;
    /**
     * setContent resets this to folded. Otherwise it changes only when an expand or collapse link
     * calls changeStatus.
     */
    private StatusType mStatus = StatusType.STATUS_CONTRACT;
    private OnLinkClickListener mLinkClickListener;

    /**
     * 本次触摸是否落在可点击文字上，落在上面时不再把点击交给父控件
     */
    private boolean isSpanTouched;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        // Uses the platform text view style, so with no style given the view looks like a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int blue = ContextCompat.getColor(context, R.color.color_app_main_blue);
        expandTextColor = blue;
        contractTextColor = blue;
        selfTextColor = blue;
        linkTextColor = blue;
        // The movement method is what routes taps to ClickableSpan.onClick; without it the links
        // would not respond.
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }

    /**
     * The flag setters only store a value; the text changes at the next setContent or status
     * change.
     */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }

    public void setNeedLink(boolean needLink) {
        this.needLink = needLink;
    }

    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
    }

    public void setNeedContract(boolean needContract) {
        this.needContract = needContract;
    }

    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public void setIsReply(boolean isReply) {
        this.isReply = isReply;
    }

    public void setExpandTextColor(int expandTextColor) {
        this.expandTextColor = expandTextColor;
    }

    public void setContractTextColor(int contractTextColor) {
        this.contractTextColor = contractTextColor;
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.mLinkClickListener = linkClickListener;
    }

    /**
     * 设置内容，每次设置都回到折叠状态
     */
    public void setContent(String content) {
        // A null content is stored as an empty string, so parsing never sees null.
        mContent = content == null ? "" : content;
        mStatus = StatusType.STATUS_CONTRACT;
        // A width of 0 or less means the view has not been laid out yet, so folding cannot be
        // measured.
        if (getTextWidth() > 0) {
            setText(buildText());
        } else {
            // 还没有测量宽度时先显示全文，布局完成后再按宽度折叠
            setText(parseContent());
            // The posted task runs after the pending layout. If the width is still not positive,
            // the full text stays shown.
            post(() -> {
                if (getTextWidth() > 0) {
                    setText(buildText());
                }
            });
        }
    }

    private int getTextWidth() {
        // The space left for text is the view width minus horizontal padding, e.g. 1000 - 30 - 30
        // = 940.
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * 根据当前状态生成要显示的文本
     */
    private CharSequence buildText() {
        // The text is parsed fresh on each call, so old expand and collapse links never carry
        // over.
        SpannableStringBuilder content = parseContent();
        // Replies, and views with folding turned off, always show the whole text.
        if (!needExpend || isReply) {
            return content;
        }
        int width = getTextWidth();
        // The full parsed text is laid out at the current width with the view's paint and line
        // spacing, so the line count follows what is drawn.
        Layout layout = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // With six lines or fewer there is nothing to fold, and no link is added in either state.
        if (layout.getLineCount() <= MAX_LINE) {
            return content;
        }
        // Without needContract, expanded text stays expanded until the next setContent.
        if (mStatus == StatusType.STATUS_EXPAND) {
            if (needContract) {
                content.append("  ");
                appendClickable(content, getContext().getString(R.string.text_expandable_contract), contractTextColor, v -> changeStatus(StatusType.STATUS_CONTRACT));
            }
            return content;
        }
        // 折叠：保留前 MAX_LINE 行，最后一行留出 "...全文" 的位置
        String expandText = getContext().getString(R.string.text_expandable_expand);
        // The ellipsis and the expand link are measured as one string to get the room they need.
        float suffixWidth = getPaint().measureText(ELLIPSIS + expandText);
        // The character range of the sixth line, which is index MAX_LINE - 1 = 5.
        int lineStart = layout.getLineStart(MAX_LINE - 1);
        int end = layout.getLineEnd(MAX_LINE - 1);
        // Characters come off the end of the sixth line while it ends in a newline or while the
        // line plus the suffix is wider than the view. With width 900, a line of 880 and a suffix
        // of 60, trimming stops once the line is at most 840. The loop never goes past the line
        // start.
        while (end > lineStart && (content.charAt(end - 1) == '\n'
                || getPaint().measureText(content, lineStart, end) + suffixWidth > width)) {
            end--;
        }
        // subSequence keeps the spans inside the kept range, so name and URL links still work in
        // the folded text.
        SpannableStringBuilder builder = new SpannableStringBuilder(content.subSequence(0, end));
        builder.append(ELLIPSIS);
        appendClickable(builder, expandText, expandTextColor, v -> changeStatus(StatusType.STATUS_EXPAND));
        return builder;
    }

    /**
     * 解析 [昵称](id) 与网址
     */
    private SpannableStringBuilder parseContent() {
        // Every helper appends at the end of this builder, so the text keeps its original order.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // mContent is still null if setContent has never been called.
        String content = mContent == null ? "" : mContent;
        if (needSelf) {
            Matcher matcher = SELF_PATTERN.matcher(content);
            // last marks the end of the previous match. The text between matches still goes
            // through URL detection.
            int last = 0;
            while (matcher.find()) {
                appendLinks(builder, content.substring(last, matcher.start()));
                String name = matcher.group(1);
                String id = matcher.group(2);
                // Each lambda captures its own name and id. The listener is read at tap time, so
                // one set after setContent is still called.
                appendClickable(builder, name, selfTextColor, v -> {
                    if (mLinkClickListener != null) {
                        mLinkClickListener.onLinkClickListener(LinkType.SELF, name, id);
                    }
                });
                last = matcher.end();
            }
            // The text after the final match, or the whole text when nothing matched.
            appendLinks(builder, content.substring(last));
        } else {
            appendLinks(builder, content);
        }
        return builder;
    }

    private void appendLinks(SpannableStringBuilder builder, String text) {
        // With links off, or for an empty piece, the text is appended unchanged.
        if (!needLink || TextUtils.isEmpty(text)) {
            builder.append(text);
            return;
        }
        // Text between addresses is copied as is, and each address is reported as both content and
        // selfContent.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            String url = matcher.group();
            appendClickable(builder, url, linkTextColor, v -> {
                if (mLinkClickListener != null) {
                    mLinkClickListener.onLinkClickListener(LinkType.LINK_TYPE, url, url);
                }
            });
            last = matcher.end();
        }
        // The tail after the last address, or the whole piece if none was found.
        builder.append(text, last, text.length());
    }

    private void appendClickable(SpannableStringBuilder builder, String text, int color, View.OnClickListener listener) {
        // The span covers exactly the text just appended, from the old length to the new one.
        int start = builder.length();
        builder.append(text);
        // The span is exclusive at both ends, so text appended later, such as the two spaces
        // before the collapse link, does not join an earlier link.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets the link color and drops the underline that ClickableSpan draws by default.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Without animation, setting the new text is enough for the view to lay itself out again.
     */
    private void changeStatus(StatusType statusType) {
        mStatus = statusType;
        if (!needAnimation) {
            setText(buildText());
            return;
        }
        // The height must be read before setText, because the new text changes what the view
        // measures to.
        int startHeight = getHeight();
        setText(buildText());
        // Measures at the current width with no height limit, to learn the height the new text
        // needs.
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int endHeight = getMeasuredHeight();
        // Moves the layout height between the two values, e.g. from 400 to 800 px over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            // On the last frame the height goes back to WRAP_CONTENT, so later text changes size
            // the view normally.
            if (animation.getAnimatedFraction() >= 1f) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            setLayoutParams(params);
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each press records whether it landed on a span, and performClick reads that result on
        // the click that follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isSpanTouched = getText() instanceof Spannable
                    && LocalLinkMovementMethod.findSpan(this, (Spannable) getText(), event) != null;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点在普通文字上时，把点击交给最近的可点击父控件（如列表条目）
     */
    @Override
    public boolean performClick() {
        // The view's own click handling runs first. Its result is returned unless the press was on
        // plain text and no listener is set.
        boolean handled = super.performClick();
        if (!isSpanTouched && !hasOnClickListeners()) {
            ViewParent parent = getParent();
            // Walks up the ancestors and clicks the first clickable one. The walk ends at the
            // first parent that is not a View, such as the view root.
            while (parent instanceof View) {
                View view = (View) parent;
                if (view.isClickable()) {
                    return view.performClick();
                }
                parent = view.getParent();
            }
        }
        return handled;
    }

    public interface OnLinkClickListener {
        /**
         * @param linkType    LINK_TYPE：网址；SELF：[昵称](id)
         * @param content     网址 或 昵称
         * @param selfContent 网址 或 用户id
         */
        void onLinkClickListener(LinkType linkType, String content, String selfContent);
    }

    /**
     * 只处理落在可点击文字上的触摸，其余触摸不消费，列表条目仍能收到长按等事件
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        /**
         * One instance is shared by all views; it holds no state for any single view.
         */
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        /**
         * Maps the touch into layout coordinates and returns the first ClickableSpan at that
         * character offset, or null.
         */
        static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
            Layout layout = widget.getLayout();
            if (layout == null) {
                return null;
            }
            // Removing padding and adding scroll makes x and y relative to the text layout.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // getLineForVertical clamps, so a touch below the text maps to the last line.
            int line = layout.getLineForVertical(y);
            // 点在行尾空白处不算点中
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return null;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            // The zero-width range finds the spans covering that offset; when several do, the
            // first in the array is used.
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            return spans.length > 0 ? spans[0] : null;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only down and up are handled here. Moves and other events go to the plain Touch
            // handler for scrolling.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                ClickableSpan span = findSpan(widget, buffer, event);
                if (span != null) {
                    // The click fires on up. On down the span is only highlighted by selecting its
                    // range.
                    if (action == MotionEvent.ACTION_UP) {
                        span.onClick(widget);
                    } else {
                        Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                    }
                    return true;
                }
                // A touch off every span clears the highlight and returns false, leaving the touch
                // unconsumed.
                Selection.removeSelection(buffer);
                return false;
            }
            return Touch.onTouchEvent(widget, buffer, event);
        }
    }
}
