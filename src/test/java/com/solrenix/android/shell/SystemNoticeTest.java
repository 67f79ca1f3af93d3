/*
 * Checks the announcement dialog after sign-in. server.shell.announce pushes a notice with a
 * frequency and a time window, and the dialog with mTvTitle must show only when the current time
 * lies inside that window. After the shown notice is closed, one entry is kept in SPUtils under
 * "notice" plus the user id.
 */
package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

public class SystemNoticeTest extends AppTest {

    @Test
    public void noticeInItsWindowIsShownAndKeptForItsFrequency() {
        Store.User user = account("13800000102", "secret1", "公告");
        signIn("13800000102", "secret1");
        host.run(1000);
        // Both windows are set relative to this clock reading: one to two hours ahead for the
        // first notice, and from one minute ago to one hour ahead for the second.
        long now = System.currentTimeMillis();

        // Not yet in its window: nothing shows.
        server.shell.announce(user, 1, "明日维护", "明天维护", 1, now + 3600_000, now + 7200_000);
        host.run(1000);
        assertFalse(showing());

        // In its window, three times a day: shown now and kept for the next start.
        server.shell.announce(user, 1, "系统维护", "今晚十点维护", 3, now - 60_000, now + 3600_000);
        host.run(1500);
        assertTrue(showing());
        assertEquals("系统维护", host.text(R.id.mTvTitle));
        assertEquals("今晚十点维护", host.text(R.id.mTvContent));
        host.click(R.id.mIvClose);
        assertFalse(showing());
        // Only the notice that was shown is stored and the future one adds nothing, so the list
        // holds exactly 1 entry.
        assertEquals(1, SPUtils.getInstance().getStringList("notice" + user.user_id).size());
    }

    /**
     * Looks only at the latest dialog, and counts it only when it is showing and has the mTvTitle
     * view.
     */
    private static boolean showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.mTvTitle) != null;
    }
}
