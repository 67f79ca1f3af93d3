/*
 * Drives a signed-in user's main screen with the server flags set to show the task bar, points and
 * ads, then opens the treasure-box float and plays its rewarded video. Reward amounts are read
 * back from the stub server's value records through boxGains, and dialog views are found through
 * inDialogs across the shown dialogs. The server flags are shared by later tests, so the test
 * copies them before changing them and puts the copy back in a finally block.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaterio.lib_base.view.TreasureFloatWindowView;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.view.CirCleRewardFloatWindowView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubserver.Mine;
import stubserver.Store;

public class TreasureBoxTest extends AppTest {

    @Test
    public void treasureBoxOpensAndItsVideoDoublesTheReward() {
        Map<String, Object> shown = Map.of("hidden_taskbar", 0, "hidden_integral", 0, "hidden_ad", 0);
        // Copied before putAll overwrites the three keys, so the finally block can write the old
        // values back.
        Map<String, Object> before = new java.util.HashMap<>(server.flags);
        server.flags.putAll(shown);
        try {
            Store.User user = account("13800000109", "secret1", "宝箱");
            server.shell.openBoxNow(user);
            MainActivity main = signIn("13800000109", "secret1");
            // Gives the main screen time to load its float windows before they are searched for.
            host.run(2000);
            ViewGroup content = main.findViewById(android.R.id.content);
            assertNotNull("circle red packet float", find(content, CirCleRewardFloatWindowView.class));
            View box = find(content, TreasureFloatWindowView.class);
            assertNotNull("treasure box float", box);

            // The box has gone half-hidden by now: the first tap brings it back, the second opens it.
            host.run(3500);
            tap(box);
            tap(box);
            host.run(1000);
            // Only the box's own reward exists at this point; the dialog must show this same
            // number.
            int opened = boxGains(user);
            assertTrue(((TextView) inDialogs(R.id.tvRewardValue)).getText().toString().contains(String.valueOf(opened)));

            // The rewarded video (ad stand-in) doubles it.
            inDialogs(R.id.tvWatchMove).performClick();
            host.run(3000);
            // The video adds twice the box reward to the records: a box of 10 gives 10 + 20 = 30
            // in all, and the dialog shows 20.
            assertEquals(3 * opened, boxGains(user));
            assertTrue(((TextView) inDialogs(R.id.tv_dialog_text)).getText().toString().contains(String.valueOf(2 * opened)));
            // The circle red packet counts its rounds with the server meanwhile.
            assertTrue(server.shell.circleRedPacks.get(user.user_id) > 0);
        } finally {
            server.flags.putAll(before);
        }
    }

    /** The view with this id in any dialog showing (the circle red packet may show its own). */
    private static View inDialogs(int id) {
        // Dialogs seen as shown may have been dismissed since, so only those still showing are
        // searched, and the first one holding the id wins.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    /** What the treasure boxes added to the user's value, from the server's value records. */
    private int boxGains(Store.User user) {
        int sum = 0;
        // A user with no records gives an empty list and so a sum of 0.
        for (Mine.Record record : server.mine.records.getOrDefault(user.user_id, List.of())) {
            // Only records with the box-reward type name count; assets is cast to int, dropping
            // any fraction.
            sum += "开宝箱奖励".equals(record.type_name) ? (int) record.assets : 0;
        }
        return sum;
    }

    private static void tap(View view) {
        // Both events share one down time so the view treats them as a single gesture at (10, 10)
        // in its own coordinates, the up coming 50 ms after the down.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        // The predicate accepts every view, so the first view of the type in AppHost.find's search
        // order is returned.
        return AppHost.find(group, type, view -> true);
    }
}
