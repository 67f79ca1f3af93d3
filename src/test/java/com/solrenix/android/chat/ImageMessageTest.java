package com.solrenix.android.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

public class ImageMessageTest extends AppTest {

    /** A picks a picture from the album in a chat: it is uploaded, and B gets a message whose URL serves the same bytes. */
    @Test
    public void sendPictureFromAlbum() throws Exception {
        Store.User a = account("13800000701", "secret1", "阿明");
        Store.User b = account("13800000702", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        File picture = File.createTempFile("album", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("easyphotos.pick", picture.getAbsolutePath());
        signIn("13800000701", "secret1");
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "发张图");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "发张图"));
        host.waitFor(SingleChatActivity.class, 5000);

        host.click(R.id.picture);
        ViewPager actions = host.view(R.id.viewPager);
        RecyclerView page = (RecyclerView) actions.getChildAt(0);
        Rows.tap(Rows.find(page, "相册"), "相册");
        host.run(4000);

        JsonObject got = peer.await(f -> f.toString().contains("\"image\""), 8000);
        assertNotNull("B did not get the picture", got);
        String url = got.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("image").get("url").getAsString();
        assertTrue(url, url.startsWith(server.address()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), response.body().bytes()));
        }
        peer.close();
    }
}
