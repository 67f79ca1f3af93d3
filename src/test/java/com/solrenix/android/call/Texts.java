package com.solrenix.android.call;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.host.AppHost;

/** Finds shown views by their text on the screen showing, for the call tests. */
final class Texts {

    private Texts() {
    }

    /** Taps the nearest clickable view around the shown text that is exactly this, then lets the app run. */
    static void tap(AppHost host, String text) {
        View view = find(host.top().getWindow().getDecorView(), text, true);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.top().getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(300);
    }

    /** Lays the list out and returns its first row showing a text that contains this one, or null. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text, false) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a list row: the first view in it, from the outside in, that takes taps; then lets the app run. */
    static void tapRow(AppHost host, View row) {
        View target = clickable(row);
        if (target == null || !target.performClick()) {
            throw new AssertionError("the row does not take taps");
        }
        host.run(300);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static TextView find(View root, String text, boolean exact) {
        if (root instanceof TextView && root.isShown()) {
            String shown = ((TextView) root).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
