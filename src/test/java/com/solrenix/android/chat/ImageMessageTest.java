/*
 * Runs the chat screen end to end against the stub server. Each test makes two befriended
 * accounts, signs in as A, and lets a Peer act as B over the websocket. It then opens the chat
 * from the message list through chatFrom. Album picks are steered by the easyphotos.pick system
 * property, which must be set before pickFromAlbum runs. Shots go through shoot, which drives the
 * camera view's surface callbacks and shutter touches by hand. Results are checked on both sides:
 * in the frames B's Peer collected, and in rows of A's chat list that exist only after
 * Rows.layout.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_media.camera.JCameraView;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.single.SingleChatActivity;
import com.solrenix.android.module_find.common.PreviewVideoActivity;
import com.solrenix.android.module_find.common.ShootingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        // The picture is a real PNG in a temp file, so the upload can later be compared byte for
        // byte with what the server serves back.
        File picture = File.createTempFile("album", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the pick, because the album pick takes the file named by this property.
        System.setProperty("easyphotos.pick", picture.getAbsolutePath());
        signIn("13800000701", "secret1");
        Peer peer = chatFrom(b, a, "发张图");

        pickFromAlbum();
        host.run(4000);

        // Waits up to 8 s for the first frame whose JSON text contains the key "image". The match
        // is on text, so any frame mentioning it counts. A null result means none came in time.
        JsonObject got = peer.await(f -> f.toString().contains("\"image\""), 8000);
        assertNotNull("B did not get the picture", got);
        String url = got.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("image").get("url").getAsString();
        // The URL must point at the stub server itself, so that the download below reaches the
        // stored upload.
        assertTrue(url, url.startsWith(server.address()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Compares the temp file's bytes with the downloaded body, proving the upload kept the
            // picture unchanged.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), response.body().bytes()));
        }
        peer.close();
    }

    /** A picks from the album a video whose first frame cannot be decoded: the chat keeps running and lists the video message, whose preview lets its players go when closed. */
    @Test
    public void sendUndecodableVideoFromAlbum() throws Exception {
        Store.User a = account("13800000703", "secret1", "阿明");
        Store.User b = account("13800000704", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        File video = File.createTempFile("album", ".mp4");
        // A few bytes that hold no decodable frame behind an .mp4 name, which is the case this
        // test covers.
        java.nio.file.Files.write(video.toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        System.setProperty("easyphotos.pick", video.getAbsolutePath());
        // Grants the storage permission to the shadow application before the app can ask for it.
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mStoragePermission);
        signIn("13800000703", "secret1");
        Peer peer = chatFrom(b, a, "发个视频");
        RecyclerView messages = host.view(R.id.chatList);
        // The count before the pick, so that exactly one new row can be asserted.
        int before = messages.getAdapter().getItemCount();

        pickFromAlbum();
        host.run(3000);
        assertEquals(before + 1, messages.getAdapter().getItemCount());

        // Opened and closed, the video's preview releases every player it made.
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        // The listener is set only now, so only players created from here on, by the preview, are
        // recorded and checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Layout creates the row views, which the loop below walks through.
        Rows.layout(messages);
        View shown = null;
        // Stops at the first laid-out row that holds an R.id.image view, and relies on such a row
        // being on screen.
        for (int i = 0; shown == null; i++) {
            shown = messages.getChildAt(i).findViewById(R.id.image);
        }
        host.tap(shown);
        host.waitFor(PreviewVideoActivity.class, 5000);
        // Lets the preview run, closes it with back, and waits until the chat is on top again.
        host.run(1000).back().waitFor(SingleChatActivity.class, 5000);
        // At least one player must have been made, or the loop below would check nothing.
        assertTrue(players.size() > 0);
        for (ShadowMediaPlayer player : players) {
            // END is the shadow player's state after release, so each player must have been
            // released, not just stopped.
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
        peer.close();
    }

    /** On a fresh phone A shoots two photos in a chat: each is sent once and B gets both. */
    @Test
    public void shootTwoPhotos() throws Exception {
        Store.User a = account("13815150301", "secret1", "阿明");
        Store.User b = account("13815150302", "secret2", "小红");
        server.social.befriend(a.user_id, b.user_id);
        // Camera permission is granted up front on the shadow application, for the shooting
        // screen.
        shadowOf(host.app()).grantPermissions(PermissionsUtils.mCameraPermission);
        signIn("13815150301", "secret1");
        Peer peer = chatFrom(b, a, "拍一张");

        // Shot twice in a row; shoot reuses the action panel if it is still open.
        shoot();
        shoot();
        host.run(3000);
        int got = 0;
        // Counts rather than awaits: after the run, frames holds everything that arrived. Exactly
        // two image frames must be there, so a shot sent twice also fails.
        for (JsonObject frame : peer.frames) {
            if (frame.toString().contains("\"image\"")) {
                assertTrue(Peer.str(frame.getAsJsonObject("payload").getAsJsonObject("content").getAsJsonObject("image"), "url").startsWith(server.address()));
                got++;
            }
        }
        assertEquals("B got other than the two shots", 2, got);
        RecyclerView messages = host.view(R.id.chatList);
        Rows.layout(messages);
        for (int i = 0; i < messages.getChildCount(); i++) {
            // A row may have no fail view at all, or a hidden one; either passes.
            View fail = messages.getChildAt(i).findViewById(R.id.fail);
            assertTrue("a shot shows as failed", fail == null || fail.getVisibility() != View.VISIBLE);
        }
        peer.close();
    }

    /** B sends A this text, and A opens the chat from the message list. */
    private Peer chatFrom(Store.User b, Store.User a, String text) {
        // The Peer constructor binds B before returning, so the text below goes out on a bound
        // socket.
        Peer peer = new Peer(server, b);
        peer.sendText("C2C", a.user_id, text);
        // Gives the app time to receive B's text, so the session row exists before it is searched
        // for.
        host.run(1500);
        Rows.tap(Rows.find(host.view(R.id.msgList), text));
        host.waitFor(SingleChatActivity.class, 5000);
        return peer;
    }

    /** + → 相册, which picks the file set in easyphotos.pick. */
    private void pickFromAlbum() {
        host.click(R.id.picture);
        ViewPager actions = host.view(R.id.viewPager);
        // Finds the entry showing 相册 on the panel's first page; tap with text climbs from that
        // text to the nearest view that takes clicks.
        Rows.tap(Rows.find((RecyclerView) actions.getChildAt(0), "相册"), "相册");
    }

    /** + → 拍摄, a tap on the shutter, 确定, back in the chat. */
    private void shoot() {
        View panel = host.top().findViewById(R.id.viewPager);
        // R.id.picture is clicked only when the panel is absent or hidden, so a panel left open by
        // an earlier shot is reused rather than clicked again.
        if (panel == null || !panel.isShown()) {
            host.click(R.id.picture);
        }
        ViewPager actions = host.view(R.id.viewPager);
        Rows.tap(Rows.find((RecyclerView) actions.getChildAt(0), "拍摄"), "拍摄");
        host.waitFor(ShootingActivity.class, 5000);
        JCameraView camera = host.view(R.id.mJCameraView);
        SurfaceView surface = (SurfaceView) camera.getChildAt(0);
        // Robolectric's fake holder does not create a surface by itself, so each registered
        // callback is told by hand, with the view's own holder, that a surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // The fifth child of the camera view is used as the shutter. A DOWN then UP event at the
        // origin, both at time 0, makes one tap.
        View shutter = camera.getChildAt(4);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Rows.tap(camera, "确定");
        host.waitFor(SingleChatActivity.class, 5000);
        // Leaves time for the shot to upload and be sent before the next step.
        host.run(3000);
    }
}

