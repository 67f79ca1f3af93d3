package com.solrenix.android.contact;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrenix.android.host.AppHost;

import org.robolectric.RuntimeEnvironment;

/** Finds shown views by their text on the screen showing (or its popup), for the contact tests. */
final class Screen {

    private Screen() {
    }

    /** The shown text view whose text is exactly this, or null. */
    static TextView text(AppHost host, String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            TextView found = AppHost.find(popup.getContentView(), text, true);
            if (found != null) {
                return found;
            }
        }
        return AppHost.find(host.top().getWindow().getDecorView(), text, true);
    }

    /** Taps the nearest clickable view holding this text (the row of a list), then lets the app run. */
    static void tap(AppHost host, String text) {
        View view = text(host, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + host.top().getClass().getSimpleName());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(300);
    }

    /** Taps the view with this id in the popup window showing. */
    static void tapInPopup(AppHost host, int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup showing");
        }
        popup.getContentView().findViewById(id).performClick();
        host.run(300);
    }
}
