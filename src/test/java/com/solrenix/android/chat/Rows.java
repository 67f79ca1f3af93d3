package com.solrenix.android.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatInfoActivity;

/** Finds list rows by the text they show. */
public final class Rows {

    private Rows() {
    }

    /** The index among the list's rows of the row showing the text, or -1. */
    static int index(RecyclerView list, String text) {
        View row = find(list, text);
        return row == null ? -1 : list.indexOfChild(row);
    }

    /** Lays the list out and returns the first row showing a text that contains the given one, or null. */
    public static View find(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppHost.find(row, text, false) != null) {
                return row;
            }
        }
        System.out.println("[rows] " + list.getChildCount() + " rows, adapter " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + ": " + dump(list));
        return null;
    }

    /** From the chat list, opens the group chat showing this name and then its settings screen. */
    static GroupChatInfoActivity openGroupInfo(AppHost host, String name) {
        tap(find(host.view(R.id.msgList), name));
        host.waitFor(GroupChatActivity.class, 5000);
        host.run(1000);
        host.click(R.id.iv_title_menu);
        GroupChatInfoActivity info = host.waitFor(GroupChatInfoActivity.class, 5000);
        host.run(1500);
        return info;
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps a row: the first view in it, from the outside in, that takes taps (a swipe row wraps the item). */
    static void tap(View row) {
        View target = AppHost.find(row, View.class, View::hasOnClickListeners);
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
        return AppHost.find(view, text, true);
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
}
