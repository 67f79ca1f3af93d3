/*
 * Joins groups by scanning QR codes, chosen from the album, in the scanner opened from the chat
 * tab's menu. For group cards, A asks the server for the card content through server.call without
 * signing in to the app, and D, signed in, scans the resulting image. scanFromAlbum draws the
 * content as a 400 by 400 QR image, writes it to a temporary PNG, passes its path through a system
 * property, grants the needed permissions and presses the scanner's picture button. The outcomes
 * checked are a direct join, a request held for the owner when the group needs consent, and a
 * plain-text result screen for content the server did not issue.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.common.QrCodeResultActivity;
import com.solrenix.android.module_chat.common.ScanQrCodeActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.Groups;
import stubserver.Store;

public class GroupQrJoinTest extends AppTest {

    /** D scans, from the album, the QR card A's group got from the server: D joins and the group chat opens. */
    @Test
    public void scanGroupCardJoins() throws Exception {
        Store.User a = account("13800001501", "secret1", "阿明");
        Store.User b = account("13800001502", "secret2", "小红");
        Store.User c = account("13800001503", "secret3", "小刚");
        Store.User d = account("13800001504", "secret4", "老周");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "读书会", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        // The card is fetched as A with type 2 and the group's id; the reply is read as a map and
        // only its content string is used.
        String content = (String) ((Map<?, ?>) server.call(a, "qrcodeContent", Map.of("type", "2", "group_id", group.group_id))).get("content");
        // Only D signs in to the app; A takes part only through the server call.
        signIn("13800001504", "secret4");
        scanFromAlbum(content);
        host.waitFor(GroupChatActivity.class, 8000);
        host.run(1500);

        // The chat that opened is the scanned group's, read from GroupChatActivity's static field.
        assertEquals(group.group_id, GroupChatActivity.groupId);
        assertEquals(List.of(a.user_id, b.user_id, c.user_id, d.user_id), server.groups.memberIds(group.group_id));
        // The title text is also the failure message, so a wrong title shows in the report.
        assertTrue(host.text(R.id.tv_title_center), host.text(R.id.tv_title_center).contains("读书会"));
    }

    /** A card of a group that needs the owner's consent: D is told to wait for the owner, who holds D's request. */
    @Test
    public void scanApprovalGroupCardWaitsForOwner() throws Exception {
        Store.User a = account("13800001506", "secret1", "阿明");
        Store.User b = account("13800001507", "secret2", "小红");
        Store.User c = account("13800001509", "secret3", "小刚");
        // D's account is needed only to sign in, so the returned user is not kept.
        account("13800001508", "secret4", "老周");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "读书会", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        group.join_option = Groups.NEED_PERMISSION;
        String content = (String) ((Map<?, ?>) server.call(a, "qrcodeContent", Map.of("type", "2", "group_id", group.group_id))).get("content");
        signIn("13800001508", "secret4");
        scanFromAlbum(content);
        // The group chat still opens even though D is not yet a member, while the toast tells D to
        // wait for the owner.
        host.waitFor(GroupChatActivity.class, 8000);

        assertEquals("已申请入群，请等待群主审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.groups.pendingFor(a.user_id));
        // D's request stays pending, so the member list keeps its three members.
        assertEquals(List.of(a.user_id, b.user_id, c.user_id), server.groups.memberIds(group.group_id));
    }

    /** A QR code of plain text, which the server issued no card for, shows its text. */
    @Test
    public void scanPlainTextShowsIt() throws Exception {
        account("13800001505", "secret5", "小李");
        signIn("13800001505", "secret5");
        // Text the server never issued as a card should not lead to any group.
        scanFromAlbum("明天八点开会");
        host.waitFor(QrCodeResultActivity.class, 8000);
        assertEquals("明天八点开会", host.text(R.id.tvInput));
    }

    /** Picks from the album, in the scanner opened from the chat tab's menu, a QR code of this content. */
    private void scanFromAlbum(String content) throws Exception {
        // The UTF-8 hint lets Chinese content round-trip through the code; each true cell of the
        // matrix is a dark module.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 400, 400, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                // Dark modules become black pixels and all others white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File card = File.createTempFile("card", ".png");
        ImageIO.write(image, "png", card);
        // The image's path is put in the easyphotos.pick system property before the album button
        // is pressed.
        System.setProperty("easyphotos.pick", card.getAbsolutePath());
        // Camera, storage and location permissions are granted up front so the scanner is not held
        // up by permission requests.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.click(R.id.iv_title_menu);
        shadowOf(host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_qr_scan).performClick();
        host.waitFor(ScanQrCodeActivity.class, 5000);
        // Returns right after the tap; callers wait for the screen the scan should open.
        host.click(R.id.picture);
    }
}
