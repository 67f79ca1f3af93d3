package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.file.IMFileActivity;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

public class FileMessageTest extends AppTest {

    /** A picks an audio file from the phone's storage on the app's file screen and sends it: B gets a file message with the file's MD5, whose URL serves the same bytes. */
    // AppHost.close hands the parent the very result Intent after destroying the picker, whose
    // onDestroy empties the static list that Intent carries; Android parcels the result at finish().
    // Passes once AppHost parcels the result Intent before destroy (reported to the coordinator).
    @Test
    public void sendFileFromStorage() throws Exception {
        Store.User a = account("13800001001", "secret1", "阿明");
        Store.User b = account("13800001002", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800001001", "secret1");
        File song = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        song.getParentFile().mkdirs();
        // Bytes whose MD5 begins with a zero.
        Files.write(song.toPath(), "ID3 not really a song, take 27".getBytes(StandardCharsets.UTF_8));
        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, "发个文件");
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "发个文件"));
        host.waitFor(SingleChatActivity.class, 5000);

        host.click(R.id.picture);
        ViewPager actions = host.view(R.id.viewPager);
        RecyclerView page = (RecyclerView) actions.getChildAt(0);
        Rows.tap(Rows.find(page, "文件"), "文件");
        host.waitFor(IMFileActivity.class, 5000);
        host.click(R.id.llTitleOption).run(300);
        org.robolectric.Shadows.shadowOf(host.app()).getLatestPopupWindow().getContentView().findViewById(R.id.llLocalFile).performClick();
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.mLocalListView), "song.mp3"));
        host.click(R.id.ivMenu);
        host.waitFor(SingleChatActivity.class, 5000);
        host.run(4000);

        JsonObject got = peer.await(f -> f.toString().contains("fileBean") && f.toString().contains("http"), 8000);
        assertNotNull("B did not get the file", got);
        JsonObject file = got.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("fileBean");
        assertEquals("0bd1fffd141309569d2b70f7f14ab4ff", file.get("md5").getAsString());
        String url = file.get("url").getAsString();
        assertTrue(url, url.startsWith(server.address()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(java.util.Arrays.equals(Files.readAllBytes(song.toPath()), response.body().bytes()));
        }
        assertNotNull("the sent file does not show", Rows.find(host.view(R.id.chatList), "song.mp3"));
        peer.close();
    }

    /** A taps a file B sent whose download fails: the row stops showing it downloading and shows it paused, to try again. */
    @Test
    public void failedDownloadShowsPaused() throws Exception {
        Store.User a = account("13800001003", "secret1", "阿明");
        Store.User b = account("13800001004", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        signIn("13800001003", "secret1");
        org.robolectric.Shadows.shadowOf(host.app()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Peer peer = new Peer(server, b);
        JsonObject fileBean = new JsonObject();
        fileBean.addProperty("name", "gone.mp3");
        fileBean.addProperty("url", "http://127.0.0.1:1/files/gone.mp3");
        fileBean.addProperty("size", "1KB");
        fileBean.addProperty("md5", "0");
        JsonObject content = new JsonObject();
        content.add("fileBean", fileBean);
        peer.send("C2C", a.user_id, 120, content);
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), "小红"));
        host.waitFor(SingleChatActivity.class, 5000);
        host.run(1000);

        host.tap(Rows.shown(Rows.find(host.view(R.id.chatList), "gone.mp3"), "gone.mp3")).run(3000);
        android.widget.ImageView icon = Rows.find(host.view(R.id.chatList), "gone.mp3").findViewById(R.id.fail);
        assertEquals(R.drawable.file_puase_icon, org.robolectric.Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        peer.close();
    }
}
