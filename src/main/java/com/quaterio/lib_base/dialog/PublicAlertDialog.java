/*
 * Static factories that build an AlertDialog around a custom inflated layout and return it. Each
 * sets cancelability, fills a content text and up to three clickable texts, and forwards their
 * clicks to DialogInterface listeners with the dialog and a button code. Each makes the window
 * background transparent, shows the dialog (most only when content is non-null), then fixes the
 * window width and swaps in the custom view. The variants differ in layout, in whether content is
 * read as HTML, in confirm text color, and in extras: a title, an underlined third link, or
 * protocol links built by getSpan. All factories lock on the class.
 */
package com.quaterio.lib_base.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.ConvertUtils;

import java.util.Objects;

public class PublicAlertDialog {
    /**
     * Plain-text variant that sets the content as is. A null content still fills the view with an
     * empty string, but the dialog is returned unshown and the caller must call show(); an empty
     * non-null string is shown.
     */
    public static synchronized AlertDialog showDialog(Context context, String content, String cancel, String confirm,
            boolean isCanCel, DialogInterface.OnClickListener cancelClick,
            DialogInterface.OnClickListener confirmClick) {
        // A new dialog is built on every call; nothing is kept between calls.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCanCel);
        dialog.setCancelable(isCanCel);
        View view = View.inflate(context, R.layout.layout_alert_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        View vLine = view.findViewById(R.id.v_alert_line);
        String s = TextUtils.isEmpty(content) ? "" : content;
        tv.setText(s);
        // No cancel text gives a single-button dialog: the cancel button and the divider are
        // removed and the confirm text gets a fixed color.
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvOk.setTextColor(0xff202020);
        } else {
            tvCancel.setText(cancel);
        }

        // A null or empty confirm text falls back to the text_confirm string resource.
        String conf = TextUtils.isEmpty(confirm) ? context.getString(R.string.text_confirm) : confirm;
        tvOk.setText(conf);
        // Callbacks get the dialog and the standard negative and positive codes. Nothing here
        // dismisses the dialog, so each listener has to. The listener for a visible button must be
        // non-null, because it is called without a check.
        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        // Removing the default window background leaves only the inflated layout drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        if (content != null) {
            dialog.show();
        }
        // Both steps come after show(). AlertDialog installs its own content when first shown, so
        // setContentView must follow to replace it, and the fixed width from
        // ConvertUtils.dp2px(290) is applied to the shown window.
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Same as the first variant, plus a confirm text color given as a color resource id and
     * content parsed as HTML.
     */
    public static synchronized AlertDialog showDialog(Context context, String content, String cancel, String confirm,int color,
            boolean isCanCel, DialogInterface.OnClickListener cancelClick,
            DialogInterface.OnClickListener confirmClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCanCel);
        dialog.setCancelable(isCanCel);
        View view = View.inflate(context, R.layout.layout_alert_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        tvOk.setTextColor(ContextCompat.getColor(context, color));
        View vLine = view.findViewById(R.id.v_alert_line);
        String s = TextUtils.isEmpty(content) ? "" : content;
        tv.setText(Html.fromHtml(s));
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            // In the single-button case this fixed color overrides the color resource set above.
            tvOk.setTextColor(0xff202020);
        } else {
            tvCancel.setText(cancel);
        }

        String conf = TextUtils.isEmpty(confirm) ? context.getString(R.string.text_confirm) : confirm;
        tvOk.setText(conf);
        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        if (content != null) {
            dialog.show();
        }
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Adds an underlined third text, tv_msg, whose clicks go to thirdClick with the code 4 instead
     * of a standard button code, so that listener can tell it apart from the two buttons;
     * thirdClick must be non-null.
     */
    public static synchronized AlertDialog showRealDialog(Context context, String content, String cancel, String confirm, int color,
                                                          boolean isCanCel, DialogInterface.OnClickListener cancelClick,
                                                          DialogInterface.OnClickListener confirmClick, DialogInterface.OnClickListener thirdClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCanCel);
        dialog.setCancelable(isCanCel);

        View view = View.inflate(context, R.layout.layout_real_alert_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        tvOk.setTextColor(ContextCompat.getColor(context, color));
        View vLine = view.findViewById(R.id.v_alert_line);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        // OR-ing the underline flag into the paint keeps its other flags.
        tv_msg.getPaint().setFlags(tv_msg.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        String s = TextUtils.isEmpty(content) ? "" : content;
        tv.setText(Html.fromHtml(s));
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            tvOk.setTextColor(0xff202020);
        } else {
            tvCancel.setText(cancel);
        }

        String conf = TextUtils.isEmpty(confirm) ? context.getString(R.string.text_confirm) : confirm;
        tvOk.setText(conf);
        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        tv_msg.setOnClickListener(v -> {
            thirdClick.onClick(dialog, 4);
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        if (content != null) {
            dialog.show();
        }
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }


    /**
     * This dialog can't be cancelled by the back key or an outside touch and is always shown, so
     * one of the two button listeners has to dismiss it. Its content comes from getSpan, with two
     * clickable ranges that go to argreeListener and privacyListener.
     */
    public static synchronized AlertDialog showprotocol(Context context,
                                                        DialogInterface.OnClickListener cancelClick,
                                                        DialogInterface.OnClickListener confirmClick,
                                                        View.OnClickListener argreeListener,
                                                        View.OnClickListener privacyListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        View view = View.inflate(context, R.layout.layout_protocol_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        View vLine = view.findViewById(R.id.v_alert_line);
        tv.setText(getSpan(context, argreeListener, privacyListener));
        // A transparent highlight avoids a tinted block over a link when it is tapped.
        // LinkMovementMethod is what lets the TextView deliver clicks to its ClickableSpans.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }

    // Makes the two link ranges of the protocol text clickable and colored
    private static SpannableString getSpan(Context context,
                                           View.OnClickListener argreeListener,
                                           View.OnClickListener privacyListener) {
        // The ranges 17 to 23 and 24 to 30 are fixed character offsets into the text_protocol
        // string, end exclusive, so each covers six characters. Changing that string or a
        // translation's length means updating them, and a string shorter than 30 characters makes
        // setSpan throw.
        String str = context.getString(R.string.text_protocol);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default link underline and keeps the rest of the link styling from
                // super.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                argreeListener.onClick(view);
            }
        }, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Color spans cover the same ranges as the clickable spans, so the link text shows in a
        // fixed color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50A1FF")), 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                privacyListener.onClick(view);
            }
        }, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50A1FF")), 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Titled variant with its own layout. The title is set as given and the content as HTML;
     * unlike the other variants, the single-button case leaves the confirm color untouched.
     */
    public static synchronized AlertDialog showDialog(Context context, String title, String content, String cancel, String confirm,
                                                      boolean isCanCel, DialogInterface.OnClickListener cancelClick,
                                                      DialogInterface.OnClickListener confirmClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCanCel);
        dialog.setCancelable(isCanCel);
        View view = View.inflate(context, R.layout.layout_shake_alert_dialog, null);
        TextView titleView = view.findViewById(R.id.v_alert_title);
        TextView contentView = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        View vLine = view.findViewById(R.id.v_alert_line);
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancel);
        }

       titleView.setText(title);
        String s = TextUtils.isEmpty(content) ? "" : content;
        contentView.setText(Html.fromHtml(s));
        String conf = TextUtils.isEmpty(confirm) ? context.getString(R.string.text_confirm) : confirm;
        tvOk.setText(conf);
        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        if (content != null) {
            dialog.show();
        }
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Variant with its own layout and no divider. An empty cancel text hides only the cancel
     * button, and the fixed color replaces the colorId color on confirm.
     */
    public static synchronized AlertDialog showPwdDialog(Context context, String content, String cancel, String confirm,int colorId,
                                                      boolean isCanCel, DialogInterface.OnClickListener cancelClick,
                                                      DialogInterface.OnClickListener confirmClick) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(isCanCel);
        dialog.setCancelable(isCanCel);
        View view = View.inflate(context, R.layout.layout_bicycle_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_alert_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.btn_alert_ok);
        tvOk.setTextColor(ContextCompat.getColor(context, colorId));
        String s = TextUtils.isEmpty(content) ? "" : content;
        tv.setText(Html.fromHtml(s));
        if (TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.GONE);
            tvOk.setTextColor(0xff202020);
        } else {
            tvCancel.setText(cancel);
        }

        String conf = TextUtils.isEmpty(confirm) ? context.getString(R.string.text_confirm) : confirm;
        tvOk.setText(conf);
        tvCancel.setOnClickListener(v -> {
            cancelClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        tvOk.setOnClickListener(v -> {
            confirmClick.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        if (content != null) {
            dialog.show();
        }
        dialog.getWindow().setLayout(ConvertUtils.dp2px(290), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(view);
        return dialog;
    }
}
