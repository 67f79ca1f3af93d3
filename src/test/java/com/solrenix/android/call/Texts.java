package com.solrenix.android.call;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.host.AppHost;

/** Finds shown views by their text on the screen showing, for the call tests. */
final class Texts {

    private Texts() {
    }

    /** Taps the nearest clickable view around the shown text that is exactly this, then lets the app run. */
    static void tap(AppHost host, String text) {
        View view = AppHost.find(host.top().getWindow().getDecorView(), text, true);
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
            if (AppHost.find(list.getChildAt(i), text, false) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps a list row: the first view in it, from the outside in, that takes taps; then lets the app run. */
    static void tapRow(AppHost host, View row) {
        View target = AppHost.find(row, View.class, View::hasOnClickListeners);
        if (target == null || !target.performClick()) {
            throw new AssertionError("the row does not take taps");
        }
        host.run(300);
    }
}
