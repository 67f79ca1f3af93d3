/*
 * Checks the update prompt against the stub server. Accounts.publish sets the release the server
 * announces, which is a version, a number and the notes text. After sign-in the alert shows those
 * notes. A release published with 0 can be cancelled; one published with 1 hides the cancel button
 * and stays open after Back. The finally block puts back a 3.0.0 release with 0 and empty notes,
 * even when an assertion fails.
 */
package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Accounts;

public class UpdateTest extends AppTest {

    /** A newer release shows the update dialog, which can be put off; a forced one can't be dismissed. */
    @Test
    public void newerReleaseShowsDialogAndForcedOneStays() {
        Accounts.publish(server, "3.1.0", 0, "新版本：修复若干问题");
        try {
            account("13800000250", "secret1", "升级");
            signIn("13800000250", "secret1");
            host.run(1500);
            assertEquals("新版本：修复若干问题", host.text(R.id.tv_alert_content));
            host.click(R.id.btn_alert_cancel);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // This is published while the user is still signed in, and the dialog shows up within
            // the 1.5 s run with no new sign-in.
            Accounts.publish(server, "3.2.0", 1, "必须升级");
            host.run(1500);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertEquals("必须升级", host.text(R.id.tv_alert_content));
            assertEquals(View.GONE, forced.findViewById(R.id.btn_alert_cancel).getVisibility());
            // Back is sent to the dialog itself, and the 300 ms run lets any dismissal take effect
            // before isShowing is checked.
            forced.onBackPressed();
            host.run(300);
            assertTrue(forced.isShowing());
        } finally {
            Accounts.publish(server, "3.0.0", 0, "");
        }
    }
}
