/*
 * Checks that the Me tab shows the avatar the server serves. put draws a 40x40 picture of one
 * colour, encodes it as PNG in memory, uploads it with an HTTP PUT to the stub server and returns
 * its URL. That URL is stored on the user before sign-in. After the tab opens, the centre pixel of
 * the ImageView's bitmap must match the uploaded colour. Native graphics mode makes compress and
 * getPixel work on real pixel data.
 */
package com.solrenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServedImageTest extends AppTest {

    /** The Me tab shows the avatar picture the server serves at the user's avatar URL. */
    @Test
    public void meTabShowsTheServedAvatar() throws Exception {
        Store.User me = account("13900000521", "secret1", "有头像");
        // The URL is set before signIn, so it is already in place when the app first loads this
        // user.
        me.avatar = put("/oss/user/avatar/w3.png", 0xFF20A040);
        signIn("13900000521", "secret1");
        host.click(R.id.ll_mine).run(1500);

        Drawable shown = ((ImageView) host.view(R.id.iv_user_head)).getDrawable();
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // The centre pixel is read because it keeps the uploaded colour even if the view scales,
        // crops or rounds the picture.
        assertEquals(0xFF20A040, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** Stores a 40x40 picture of one colour on the server at this path and gives its URL. */
    private static String put(String path, int color) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the picture decodes back to exactly 0xFF20A040; the quality value
        // 100 is ignored for PNG.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.address() + path).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(png.toByteArray());
        }
        // Reading the response code completes the upload. Any status other than 200 fails here,
        // not later as a wrong picture.
        assertEquals(200, connection.getResponseCode());
        return server.address() + path;
    }
}
