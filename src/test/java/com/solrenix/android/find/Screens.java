package com.solrenix.android.find;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.host.AppHost;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Small helpers for the discover tests: the device's location and taps on texts and list rows. */
final class Screens {

    private Screens() {
    }

    /** Puts the device at this place (read by the AMap stand-in) with location allowed and on. */
    static void locate(AppHost host, double latitude, double longitude) {
        System.setProperty("location.latitude", String.valueOf(latitude));
        System.setProperty("location.longitude", String.valueOf(longitude));
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermissionQ);
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mLocationPermission);
        LocationManager location = (LocationManager) host.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Form fields for a server call. */
    static Map<String, String> fields(String... pairs) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put(pairs[i], pairs[i + 1]);
        }
        return fields;
    }

    /** The shown text view with exactly this text, on the dialog showing or the screen. */
    static TextView findText(AppHost host, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (found == null) {
            found = find(host.top().getWindow().getDecorView(), text);
        }
        return found;
    }

    /** Taps the text, or the nearest parent that takes taps (a list row), then lets the app run. */
    static void clickText(AppHost host, String text) {
        View view = findText(host, text);
        if (view == null) {
            throw new AssertionError("no text \"" + text + "\" on " + host.top().getClass().getSimpleName());
        }
        host.tap(view);
    }

    /** The list row (a direct child of a list) that shows this text. */
    static View row(AppHost host, String text) {
        return row(host.top().getWindow().getDecorView(), text);
    }

    /** The list row under root that shows this text. */
    static View row(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no text \"" + text + "\" shown");
        }
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Pulls the list down by hand, as a finger would, and lets go (pull to refresh). */
    static void pullDown(AppHost host, View layout) {
        long now = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 150; y <= 850; y += 100) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 900, android.view.MotionEvent.ACTION_UP, 100, 850, 0));
        host.run(1500);
    }

    /** The text of the view with this id inside a row. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** All the texts shown under a view, one a line. */
    static String texts(View root) {
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    private static void collect(View root, StringBuilder all) {
        if (root instanceof TextView && root.isShown()) {
            all.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), all);
            }
        }
    }

    static TextView find(View root, String text) {
        return AppHost.find(root, text, true);
    }
}
