/*
 * Checks that the owner of a neighbourhood group can invite a user reported near the group's
 * place. The server's group object is given coordinates, and D, connected as a Peer, posts a
 * nearList request with a position close by, which is how D becomes known to the server as nearby.
 * A then opens the nearby-user screen from the group info, clears any dialog in the way, and taps
 * the invite option on D's row. The test checks the row text, the invitation record on the server
 * with its status and inviter, and the notice D receives.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.GroupNearbyUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.Find;
import stubserver.Groups;
import stubserver.Store;

public class GroupNearbyInviteTest extends AppTest {

    /** The owner of a neighbourhood group invites someone near its place, who is told of it. */
    @Test
    public void ownerInvitesSomeoneNearby() throws Exception {
        Store.User a = account("13800001301", "secret1", "阿明");
        Store.User b = account("13800001302", "secret2", "小红");
        Store.User c = account("13800001303", "secret3", "小刚");
        Store.User d = account("13800001304", "secret4", "老周");
        // D's gender is set on the server record before D reports a position.
        d.gender = "MALE";
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "邻里群", "", Find.NEIGHBOUR, "", List.of(b.user_id, c.user_id));
        // Coordinates are set on the server's group object, so the nearby lookup starts from this
        // point.
        group.latitude = 39.9042;
        group.longitude = 116.4074;
        Peer peerD = new Peer(server, d);
        // D reports a position a few ten-thousandths of a degree away from the group, so D is
        // expected in the nearby list.
        peerD.post("nearList", "latitude", "39.9050", "longitude", "116.4080", "sex", "2");

        signIn("13800001301", "secret1");
        host.run(2000);
        Rows.openGroupInfo(host, "邻里群");
        host.click(R.id.ll_group_nearby);
        host.waitFor(GroupNearbyUserActivity.class, 5000);
        host.run(1000);
        // Any showing dialog that has an ll_dismiss view is closed so it does not cover the list.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.ll_dismiss) != null) {
                dialog.findViewById(R.id.ll_dismiss).performClick();
            }
        }

        View row = Rows.find(host.view(R.id.mNearbyListView), "老周");
        assertNotNull("the nearby user is not listed", row);
        // The row's option view sends the invitation; afterwards the row is expected to read 已邀请.
        row.findViewById(R.id.tvOption).performClick();
        host.run(1500);
        assertNotNull("the row does not show the invitation", Rows.find(host.view(R.id.mNearbyListView), "已邀请"));
        // The server's application for D in this group must exist, be in the INVITED state and
        // name A as inviter.
        Groups.Application invited = server.groups.open(group.group_id, d.user_id);
        assertNotNull("no invitation on the server", invited);
        assertEquals(Groups.INVITED, invited.status);
        assertEquals(a.user_id, invited.inviter);
        assertNotNull("老周 was not told", peerD.await(f -> "beInvitedJoinGroupNotice".equals(Peer.str(f, "action")), 3000));
        peerD.close();
    }
}
