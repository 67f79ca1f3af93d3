/*
 * Posts a picture to the friends circle and follows it out of the app. The post is read back from
 * the server as the friend, its picture is fetched over HTTP and compared byte for byte with the
 * file, and the timeline row opens the picture viewer. The picture comes from a temp PNG named by
 * easyphotos.pick, reached through the first image slot and the dialog's share item. A second test
 * checks that the send button follows the post's content.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quaterio.lib_base.view.RatioImageView;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.common.PreviewPictureActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class CircleImageTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aPictureReachesTheFriendAndOpensInTheViewer() throws Exception {
        Store.User me = account("13900000501", "secret1", "小林");
        Store.User friend = account("13900000502", "secret1", "老周");
        server.social.befriend(me.user_id, friend.user_id);
        File picture = File.createTempFile("album", ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF33AA66);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("easyphotos.pick", picture.getAbsolutePath());

        signIn("13900000501", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        // The circle's root view is kept while it shows, to be searched after the post screen
        // closes.
        View circle = CircleHelper.getInstance().getRootView();
        host.click(R.id.mIvPushFeed);
        host.waitFor(CirclePushActivity.class, 5000);
        RecyclerView images = host.view(R.id.rv_img_list);
        images.getChildAt(0).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_img).performClick();
        host.run(1000);
        host.type(R.id.et_push_content, "山顶的风景").click(R.id.iv_title_menu);
        host.waitFor(MainActivity.class, 5000);
        // The 4 s run lets the upload and the post reach the server before the timeline is read.
        host.run(4000);

        // The friend's timeline holds the post, its picture served by the server.
        Map<String, Object> timeline = (Map<String, Object>) server.call(friend, "feedTimelineSlip", fields("direction", "", "limit", "20"));
        Map<String, Object> post = ((List<Map<String, Object>>) timeline.get("data")).get(0);
        assertEquals("山顶的风景", post.get("content"));
        String extend = String.valueOf(((List<String>) post.get("extend")).get(0));
        // extend holds a JSON string. The regex takes the value of the last "url" key, since the
        // leading .* is greedy and (?s) spans lines, and then unescapes slashes:
        // {"url":"a\/b.png"} gives a/b.png. With no match the string stays whole, and the next
        // check fails with it as the message.
        String url = extend.replaceAll("(?s).*\"url\"\\s*:\\s*\"([^\"]+)\".*", "$1").replace("\\/", "/");
        assertTrue(extend, url.startsWith(server.address()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The served bytes must equal the file's, so the picture passed through upload and
            // storage unchanged.
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture.toPath()), response.body().bytes()));
        }

        // A tap on the picture in the timeline opens the zoomable viewer.
        Screens.pullDown(host, circle.findViewById(R.id.srl_layout));
        View row = Screens.row(circle, "山顶的风景");
        View image = find(row, RatioImageView.class);
        if (image == null) {
            throw new AssertionError("no picture in the row");
        }
        image.performClick();
        host.waitFor(PreviewPictureActivity.class, 5000);
        host.run(500);
        assertTrue(find(host.top().getWindow().getDecorView(), SubsamplingScaleImageView.class) != null);
    }

    @Test
    public void deletingTheOnlyPictureOfAnEmptyPostDisablesSend() throws Exception {
        account("13900000511", "secret1", "小林");
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("easyphotos.pick", picture.getAbsolutePath());

        signIn("13900000511", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        host.click(R.id.mIvPushFeed);
        host.waitFor(CirclePushActivity.class, 5000);
        RecyclerView images = host.view(R.id.rv_img_list);
        images.getChildAt(0).performClick();
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_img).performClick();
        host.run(1000);
        // With a picture and no text the send button is enabled.
        assertTrue(host.view(R.id.iv_title_menu).isEnabled());
        // With no text and no picture left there is nothing to send.
        images.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        host.run(300);
        assertFalse(host.view(R.id.iv_title_menu).isEnabled());
    }

    /**
     * Depth-first: returns root itself when it is of the type, else the first match among its
     * children in order, or null.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
