/*
 * Drives real-name verification with card photos made on the fly. Each photo is a QR code of the
 * text the app is to read from the card, and it is handed to the photo picker before a side is
 * tapped. A mainland card passes only once its number's check digit is valid. An overseas card
 * goes to review with its front alone, and a failed upload of a replacement front blocks the
 * submit.
 */
package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.realname.AuthenticationActivity;
import com.solrenix.android.module_mine.realname.RealNameExpActivity;
import com.solrenix.android.module_mine.realname.RealNameInfoActivity;
import com.solrenix.android.module_mine.realname.RealNameReviewInfoActivity;
import com.solrenix.android.module_mine.realname.RealNameSelectActivity;
import com.solrenix.android.module_mine.realname.RealNameVerifiedActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import stubserver.Store;

public class RealNameTest extends AppTest {

    @Test
    public void idCardWithValidNumberVerifiesOnly() throws Exception {
        Store.User user = account("13800000621", "secret6", "小实");
        signIn("13800000621", "secret6");

        host.click(R.id.ll_mine).click(R.id.item_real_name).click(R.id.tv_confirm).waitFor(RealNameSelectActivity.class, 5000);
        host.click(R.id.tv_chain).waitFor(RealNameExpActivity.class, 5000);
        host.click(R.id.btn_commit).waitFor(AuthenticationActivity.class, 5000);

        // A card whose number fails the GB 11643 check digit is not recognised.
        pick(R.id.ll_card_is, card("张三\n110105194912310021"));
        pick(R.id.ll_card_the, card("2036-01-01"));
        host.click(R.id.btn_commit).run(1000);
        // No entry in realName counts as status 0, not verified.
        assertEquals(0, (int) server.mine.realName.getOrDefault(user.user_id, 0));

        // "Upload again" closes the failure dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        host.run(300);
        // Only the front is picked again; the back chosen before stays.
        pick(R.id.ll_card_is, card("张三\n11010519491231002X"));
        host.click(R.id.btn_commit).waitFor(RealNameInfoActivity.class, 5000);
        host.run(1000);
        assertEquals(1, (int) server.mine.realName.get(user.user_id));
        // The shown number keeps its final X check character.
        assertTrue(host.text(R.id.tv_info_number).endsWith("X"));
        assertEquals("2036-01-01", host.text(R.id.tv_info_time));
        // The reward the screen announces is credited.
        assertEquals(stubserver.Mine.REAL_NAME_REWARD, (int) server.chats.wallet.get(user.user_id));
    }

    /** Picks this photo from the album for one side of the card, and lets it upload. */
    private void pick(int side, File photo) {
        // The property names the file the photo picker is to hand back for the next pick.
        System.setProperty("easyphotos.pick", photo.getPath());
        // The 1.5 s run gives the chosen photo time to upload before the next step.
        host.click(side).click(R.id.tv_share_qr_code).run(1500);
    }

    private static File card(String text) throws Exception {
        // The UTF-8 bytes are read back as ISO-8859-1, one char per byte, so the writer's default
        // encoding puts the original UTF-8 bytes of the Chinese text into the code.
        BitMatrix matrix = new QRCodeWriter().encode(new String(text.getBytes("UTF-8"), "ISO-8859-1"), BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells of the 300 by 300 matrix become black pixels, the rest white.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("card", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** An overseas card or passport goes to review with its front only (the back is optional). */
    @Test
    public void overseasCardGoesToReviewWithItsFrontOnly() throws Exception {
        Store.User user = account("13800000705", "secret6", "海外");
        signIn("13800000705", "secret6");

        host.click(R.id.ll_mine).click(R.id.item_real_name).click(R.id.tv_confirm).waitFor(RealNameSelectActivity.class, 5000);
        host.click(R.id.tv_other).waitFor(RealNameVerifiedActivity.class, 5000);
        pick(R.id.ll_is_layout, card("PASSPORT E12345678"));
        host.click(R.id.btn_commit).waitFor(RealNameReviewInfoActivity.class, 5000);
        // Status 3 is what the test takes as under review.
        assertEquals(3, (int) server.mine.realName.get(user.user_id));
        assertTrue(server.mine.idCards.get(user.user_id).front.contains("/oss/"));
        // The back stays an empty string, since none was picked.
        assertEquals("", server.mine.idCards.get(user.user_id).back);
    }

    /** A replacement front whose upload fails is not sent as the earlier photo. */
    @Test
    public void failedReplacementFrontIsNotSent() throws Exception {
        Store.User user = account("13800024603", "secret6", "换照");
        signIn("13800024603", "secret6");
        host.click(R.id.ll_mine).click(R.id.item_real_name).click(R.id.tv_confirm).waitFor(RealNameSelectActivity.class, 5000);
        host.click(R.id.tv_other).waitFor(RealNameVerifiedActivity.class, 5000);
        pick(R.id.ll_is_layout, card("PASSPORT E12345678"));
        // Every PUT now gets a 500, so the second photo's upload fails while the first one's has
        // already gone through.
        server.intercept(r -> "PUT".equals(r.getMethod()) ? new MockResponse().setResponseCode(500) : null);
        pick(R.id.ll_is_layout, card("PASSPORT E87654321"));
        server.intercept(null);
        host.click(R.id.btn_commit).run(1000);
        // Commit leaves the user on the same screen, and the server records no status.
        assertTrue(host.top() instanceof RealNameVerifiedActivity);
        assertEquals(0, (int) server.mine.realName.getOrDefault(user.user_id, 0));
    }
}
