package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.common.ScanQrCodeActivity;
import com.solrenix.android.module_mine.ui.InvitationFriendActivity;
import com.solrenix.android.module_mine.ui.MyInviteActivity;
import com.solrenix.android.module_mine.ui.MyTeamActivity;
import com.solrenix.android.module_find.common.bean.PreviewBitmapActivity;
import com.solrenix.android.module_mine.ui.QrCodeActivity;
import com.solrenix.android.module_mine.ui.ResetInviteCodeActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Mine;
import stubserver.Store;

// The tests run in name order: the app keeps some statics (the signed-in user, the activity list
// of utilcode) from one test to the next, which the first test must not find.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InvitationTest extends AppTest {

    @Test
    public void inviteCodeBindsTeamAndCardsShow() throws Exception {
        server.flags.put("hidden_knight_errant", 0);
        Store.User inviter = account("13800000401", "secret4", "老大");
        Store.User me = account("13800000402", "secret4", "小二");
        Store.User invitee = account("13800000403", "secret4", "小三");
        invitee.inviter = me.user_id;
        // The invitee verified a real name: the list shows the name on the card.
        server.mine.idCards.put(invitee.user_id, new Mine.IdCard());
        server.mine.idCards.get(invitee.user_id).name = "张小三";
        server.mine.realName.put(invitee.user_id, 1);
        signIn("13800000402", "secret4");
        host.click(R.id.ll_mine);

        // Bind the inviter by their code.
        host.click(R.id.item_invite_code).waitFor(ResetInviteCodeActivity.class, 5000);
        host.type(R.id.ed_code, inviter.code).click(R.id.done).run(500);
        assertTrue(host.text(R.id.tv_info).contains(inviter.username));
        host.click(R.id.tv_confirm).run(1000);
        assertEquals(inviter.user_id, me.inviter);

        // My team shows the inviter; my invitees are listed.
        host.click(R.id.item_my_group).waitFor(MyTeamActivity.class, 5000);
        assertEquals("老大", host.text(R.id.tv_invite_name));
        assertEquals(me.code, host.text(R.id.tv_invite_code));
        host.click(R.id.ll_my_invite).waitFor(MyInviteActivity.class, 5000);
        assertEquals("张小三", host.text(R.id.tv_name));
        host.back().back();

        // The invite page carries my code and a QR code of my invitation link.
        host.click(R.id.item_invite_friend).waitFor(InvitationFriendActivity.class, 5000);
        assertEquals(me.code, host.text(R.id.tvInviteCode));
        assertEquals("1", host.text(R.id.tvInviteCount));
        host.back();

        // My QR card encodes content the server resolves to me.
        host.click(R.id.iv_title_menu).waitFor(QrCodeActivity.class, 5000);
        host.run(500);
        String content = decode(host.view(R.id.iv_qr_code));
        assertEquals("user:" + me.user_id, server.mine.qrTarget(content));
        // Its button opens the scanner.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        host.click(R.id.btn_scan).waitFor(ScanQrCodeActivity.class, 5000);
    }

    /** The team screen's values come from the wallets; my knight is the nearest knight up the inviter chain. */
    @Test
    public void teamScreenShowsTheKnightAndWalletValues() {
        server.flags.put("hidden_knight_errant", 0);
        Store.User knight = account("13800000710", "secret4", "骑士");
        Store.User parent = account("13800000711", "secret4", "上级");
        account("13800000712", "secret4", "成员").inviter = parent.user_id;
        parent.inviter = knight.user_id;
        // A knight has a verified real name and has invited someone; the parent is not verified.
        server.mine.realName.put(knight.user_id, 1);
        server.chats.wallet.put(knight.user_id, 300);
        server.chats.wallet.put(parent.user_id, 120);
        signIn("13800000712", "secret4");

        host.click(R.id.ll_mine).click(R.id.item_my_group).waitFor(MyTeamActivity.class, 5000);
        host.run(500);
        assertEquals("120", host.text(R.id.tv_invite_size));
        assertEquals("骑士", host.text(R.id.tv_ranger_name));
        assertEquals("300", host.text(R.id.tv_ranger_size));
        assertTrue(server.mine.isKnight(knight));
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The preview of an invitation poster is the whole poster, the size its layout draws at. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void posterPreviewIsWholePoster() throws Exception {
        server.flags.put("hidden_knight_errant", 0);
        Store.User me = account("13815150801", "secret4", "小邀");
        signIn("13815150801", "secret4");
        host.click(R.id.ll_mine);
        host.click(R.id.item_invite_friend).waitFor(InvitationFriendActivity.class, 5000);
        host.run(1000);
        assertEquals(me.code, host.text(R.id.tvInviteCode));
        RecyclerView posters = host.view(R.id.recyclerView);
        posters.getChildAt(0).findViewById(R.id.btPreview).performClick();
        host.waitFor(PreviewBitmapActivity.class, 5000);
        Bitmap poster = ((BitmapDrawable) ((ImageView) host.view(R.id.mIvImg)).getDrawable()).getBitmap();
        assertEquals("the poster is not 360 x 576", 360.0 / 576, (double) poster.getWidth() / poster.getHeight(), 0.01);
    }
}
