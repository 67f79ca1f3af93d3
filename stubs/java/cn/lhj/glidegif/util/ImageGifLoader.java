// Stand-in for the glidegif ImageGifLoader: loads an (animated) GIF from a URL into an ImageView with Glide.
package cn.lhj.glidegif.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

public final class ImageGifLoader {

    private ImageGifLoader() {
    }

    /**
     * Shows the GIF at url in imageView. tag and mode are accepted as the callers pass them and do not
     * change the loading; listener (may be null) hears how the load went.
     */
    public static void display(Context context, String url, String tag, ImageView imageView,
                               RequestListener<GifDrawable> listener, int mode) {
        Glide.with(context).asGif().load(url).listener(listener).into(imageView);
    }
}
