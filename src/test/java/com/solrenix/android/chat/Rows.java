package com.solrenix.android.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds list rows by the text they show. */
final class Rows {

    private Rows() {
    }

    /** The index among the list's rows of the row showing the text, or -1. */
    static int index(RecyclerView list, String text) {
        View row = find(list, text);
        return row == null ? -1 : list.indexOfChild(row);
    }

    /** Lays the list out and returns the first row showing a text that contains the given one, or null. */
    static View find(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (contains(row, text)) {
                return row;
            }
        }
        System.out.println("[rows] " + list.getChildCount() + " rows, adapter " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + ": " + dump(list));
        return null;
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a row: the first view in it, from the outside in, that takes taps (a swipe row wraps the item). */
    static void tap(View row) {
        View target = clickable(row);
        if (target == null || !target.performClick()) {
            throw new AssertionError("the row does not take taps");
        }
    }

    /** Taps the part of a row that shows this text (e.g. a swipe menu button), or the nearest part around it that takes taps. */
    static void tap(View row, String text) {
        View view = shown(row, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null || !view.performClick()) {
            throw new AssertionError("nothing showing '" + text + "' takes taps");
        }
    }

    static View shown(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    private static String dump(View view) {
        if (view instanceof TextView) {
            return "'" + ((TextView) view).getText() + "' ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(dump(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
