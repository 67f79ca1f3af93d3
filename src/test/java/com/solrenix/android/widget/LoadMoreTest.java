/*
 * Checks paging on the square feed. One account posts 25 numbered feeds through the stub server,
 * then a second account signs in and opens the square. The first page reaches down to 第6条 but not
 * 第5条, and a pull-up at the end adds exactly five more items. pullUp fakes the finger drag on the
 * refresh layout and then runs the host long enough for the load to land.
 */
package com.solrenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.helper.SquareHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class LoadMoreTest extends AppTest {

    /** The square shows the newest page of posts; pulling up at the end of the list brings the next page. */
    @Test
    public void pullingUpAtTheEndLoadsTheNextPage() throws Exception {
        Store.User poster = account("13900000511", "secret1", "发帖人");
        for (int i = 1; i <= 25; i++) {
            server.call(poster, "addFeed", Map.of("type", "1", "content", "第" + i + "条", "extend", "[]"));
        }
        account("13900000512", "secret1", "看客");
        signIn("13900000512", "secret1");
        host.click(R.id.ll_square).run(500);

        View square = SquareHelper.getInstance().getRootView();
        RecyclerView list = square.findViewById(R.id.rv_circle_list);
        int shown = list.getAdapter().getItemCount();
        list.scrollToPosition(shown - 1);
        host.run(300);
        // The newest posts come first, so the first page runs from 第25条 to 第6条, and 第5条 is not
        // loaded yet.
        assertNotNull(SquareBannerTest.text(square, "第6条"));
        assertNull(SquareBannerTest.text(square, "第5条"));

        pullUp(host, square.findViewById(R.id.srl_layout));
        // The five posts that were left, 第5条 to 第1条, make the next page, so the adapter grows by
        // exactly five.
        assertEquals(shown + 5, list.getAdapter().getItemCount());
        list.scrollToPosition(shown + 4);
        host.run(300);
        assertNotNull(SquareBannerTest.text(square, "第1条"));
    }

    /** Drags the list up by hand past its end, as a finger would, and lets go. */
    public static void pullUp(AppHost host, View layout) {
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        for (int y = 800; y >= 100; y -= 100) {
            // Each MOVE at y is stamped now+1000-y, so y=800 falls at +200 ms and y=100 at +900
            // ms. That gives an even 100 px per 100 ms upward drag, starting from the DOWN at
            // y=900.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        // This lets the load request and the list update finish before the caller counts items.
        host.run(1500);
    }
}
