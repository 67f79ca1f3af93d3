/*
 * Checks the two panels behind the chat screen's emoji button. On the personal sticker page, a
 * picture from the album is uploaded and then sent as a sticker message. In the face grid, a
 * face's code goes into the text. Both tests open the chat through a first message from B, as a
 * Peer, and read what B receives.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

public class StickerTest extends AppTest {

    /** A adds a sticker from the album to the personal sticker panel (kept by the server), then sends it to B. */
    @Test
    public void addAndSendSticker() throws Exception {
        Store.User a = account("13800000801", "secret1", "阿明");
        Store.User b = account("13800000802", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        // A 32×32 solid PNG is written to a temp file. The easyphotos.pick property below names it
        // as the picture to pick, so it must be set before the add tile is tapped.
        File picture = File.createTempFile("sticker", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFF8800);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("easyphotos.pick", picture.getAbsolutePath());
        signIn("13800000801", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "来个表情");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "来个表情"));
        host.waitFor(SingleChatActivity.class, 5000);

        host.click(R.id.emoji_input);
        ViewPager pages = host.view(R.id.viewPager);
        // Page 1 of the ViewPager is the sticker page. The run lets the page attach before its
        // list is searched.
        pages.setCurrentItem(1);
        host.run(500);
        RecyclerView stickers = collectList(pages);
        // Child 0 of the empty list picks the file above. The 4 s run lets the upload finish,
        // after which the server holds one meme for A.
        stickers.getChildAt(0).findViewById(R.id.ivEmoticon).performClick();
        host.run(4000);
        assertEquals(1, server.chats.memes(a.user_id).size());

        // After a fresh layout the list holds the tapped tile plus the new sticker, so there are
        // two children and the sticker is at index 1.
        Rows.layout(stickers);
        assertEquals(2, stickers.getChildCount());
        stickers.getChildAt(1).findViewById(R.id.ivEmoticon).performClick();
        host.run(2000);
        JsonObject got = peer.await(f -> f.toString().contains("gifBean"), 5000);
        assertNotNull("B did not get the sticker", got);
        // The url in payload.content.gifBean must equal the one the server kept for the uploaded
        // meme.
        assertEquals(server.chats.memes(a.user_id).get(0).url,
                got.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("gifBean").get("url").getAsString());
        peer.close();
    }

    /** A taps a face in the emoji panel and sends it: A's chat shows its picture, and B gets its code. */
    @Test
    public void sendEmojiFace() {
        Store.User a = account("13815150201", "secret1", "阿明");
        Store.User b = account("13815150202", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13815150201", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "笑一个");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "笑一个"));
        host.waitFor(SingleChatActivity.class, 5000);

        host.click(R.id.emoji_input);
        RecyclerView faces = host.view(R.id.grid);
        Rows.layout(faces);
        // Eight face cells must be laid out before the first one is tapped.
        assertEquals(8, faces.getChildCount());
        faces.getChildAt(0).findViewById(R.id.ll_view).performClick();
        host.click(R.id.send).run(3000);
        assertNotNull("B did not get the face", peer.await(f -> f.toString().contains("[微笑]"), 5000));
        android.widget.TextView shown = (android.widget.TextView) Rows.shown(Rows.find(host.view(R.id.chatList), "[微笑]"), "[微笑]");
        // The code "[微笑]" is four characters long. One ImageSpan over chars 0 to 4 shows that A's
        // chat draws it as a picture, while B got the plain code.
        assertEquals(1, ((android.text.Spanned) shown.getText()).getSpans(0, 4, android.text.style.ImageSpan.class).length);
        peer.close();
    }

    /**
     * Depth-first search for a shown view with id R.id.recyclerView. isShown skips lists on pages
     * the ViewPager keeps attached but off screen, though their insides are still searched.
     * Returns null when nothing matches.
     */
    private static RecyclerView collectList(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child.getId() == R.id.recyclerView && child.isShown()) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = collectList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
