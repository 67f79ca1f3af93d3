/*
 * Static entry points that load images into ImageViews with Glide, each choosing its own
 * placeholder, decode format, caching and crop, plus one method that fetches a Bitmap on a
 * background thread. baseLoadUrl and loadRoundUrl append a resize-and-quality query string from
 * getOssLfitUrl to network URLs, and the NoOss variants load the URL untouched. Every loading
 * method does nothing when the Context is null, and the rounded variants share
 * CenterCropRoundCornerTransform.
 */
package com.quaterio.lib_base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;

import java.util.concurrent.ExecutionException;

/**
 * <p> 图片加载辅助类
 */
public class GlideHelper {

    /**
     * Loads the URL as given, with no size suffix, at IMMEDIATE priority and with the default
     * decode format.
     */
    public static void loadUrlNoOss(Context mContext, String url, ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext).load(url)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(imageView);
        }
    }

    public static void loadRoundUrlNoOss(Context mContext, String url, int cp, ImageView imageView) {
        // cp is the corner radius in dp, converted to pixels for the transform, and the URL is
        // loaded unchanged.
        RequestOptions options = RequestOptions.bitmapTransform(
                new CenterCropRoundCornerTransform(ConvertUtils.dp2px(cp))) //角度计算公式预算出来的px值(真实大小)
                .placeholder(R.drawable.img_load_image)        //默认
                .error(R.drawable.img_load_image)              //加载失败
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (mContext != null) {
            Glide.with(mContext).load(url).apply(options).into(imageView);
        }
    }

    public static void loadUrl(Context mContext, String url, int cp, int dp, ImageView imageView) {
        // Here cp and dp are the target width and height in dp used for the query suffix, not a
        // corner radius.
        baseLoadUrl(mContext, url, cp, dp, imageView, R.drawable.img_load_image);
    }

    /**
     * The same as loadUrl except that the card background serves as placeholder and error image.
     */
    public static void loadUrlCard(Context mContext, String url, int cp, int dp, ImageView imageView) {
        baseLoadUrl(mContext, url, cp, dp, imageView, R.drawable.img_load_card_bg);
    }

    /**
     * cp sets the corner radius, while wp and hp size the query suffix.
     */
    public static void loadRoundUrl(Context mContext, String url, int cp, int wp, int hp, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new CenterCropRoundCornerTransform(ConvertUtils.dp2px(cp))) //角度计算公式预算出来的px值(真实大小)
                .placeholder(R.drawable.img_load_image)        //默认
                .error(R.drawable.img_load_image)              //加载失败
                .format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // An empty url skips the request, so the view is left as it was; baseLoadUrl instead still
        // passes an empty url to Glide.
        if (mContext != null && !TextUtils.isEmpty(url)) {
            String wh = "";
            // The suffix is appended only when CommonUtils.isNetUrl accepts the url; otherwise the
            // url loads unchanged.
            if (CommonUtils.isNetUrl(url)) {
                wh = getOssLfitUrl(wp, hp);
            }
            Glide.with(mContext).load(url + wh).apply(options).into(imageView);
        }
    }

    /**
     * PREFER_RGB_565 asks for 2 bytes per pixel instead of 4, though Glide may still decode images
     * with alpha as ARGB_8888; the bitmap, resource and Uri loads share this setup.
     */
    public static void loadLocal(Context mContext, Bitmap bitmap, ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext).load(bitmap)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(imageView);
        }
    }

    public static void loadLocal(Context mContext, int resId, ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext).load(resId)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(imageView);
        }
    }

    public static void loadUri(Context mContext, Uri uri, ImageView imageView) {
        if (mContext != null) {
            Glide.with(mContext).load(uri)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .into(imageView);
        }
    }

    /**
     * Bypasses both the disk cache and the memory cache, so Glide keeps no copy between calls.
     */
    public static void loadUrlNoCache(Context mContext, String urlString, ImageView imageView) {
        if (mContext != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(mContext).load(urlString).apply(requestOptions).into(imageView);
        }
    }

    public static void loadUriNoCache(Context mContext, Uri uri, ImageView imageView) {
        if (mContext != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            Glide.with(mContext).load(uri).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Unlike the Uri overload, which keeps the rectangular placeholder, this String overload crops
     * to a circle, uses the circular placeholder and logs the uri.
     */
    public static void loadUriNoCache(Context context, String uri, ImageView view) {
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.circleCrop()
                    .placeholder(R.drawable.img_circle_default)
                    .error(R.drawable.img_circle_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            L.d("===>" + uri);
            Glide.with(context).load(uri).apply(requestOptions).into(view);
        }
    }

    /**
     * 基础加载
     * @param mContext mContext
     * @param url url
     * @param cp 宽度dp
     * @param dp 高度dp
     * @param imageView iv
     * @param placeholderResId placeholderResId
     */
    private static void baseLoadUrl(Context mContext, String url, int cp, int dp, ImageView imageView, int placeholderResId) {
        if (mContext != null) {
            String loadUrl = url;
            if (!TextUtils.isEmpty(url) && CommonUtils.isNetUrl(url)) {
                loadUrl = url + getOssLfitUrl(cp, dp);
            }
            // HIGH priority here is one step below the IMMEDIATE used by loadUrlNoOss, and the
            // same resource id serves as both placeholder and error image.
            Glide.with(mContext).load(loadUrl)
                    .placeholder(placeholderResId)
                    .error(placeholderResId)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 获取OSS限定缩略图大小的参数
     * @param cp 宽dp
     * @param dp 高dp
     * @return str
     */
    private static String getOssLfitUrl(int cp, int dp) {
        // Height comes before width in the string, and both are pixel values from
        // ConvertUtils.dp2px. With a width of 100 dp and a height of 50 dp the result reads
        // ?x-oss-process=image/resize,m_lfit,h_ followed by the px of 50, then ,w_ and the px of
        // 100, then /quality,q_30; callers append it directly to the url.
        return "?x-oss-process=image/resize,m_lfit,h_" + ConvertUtils.dp2px(dp) + ",w_" +
                ConvertUtils.dp2px(cp) + "/quality,q_" + COMPRESSION_RATIO;
    }

    /**
     * 压缩比例
     */
    private static final int COMPRESSION_RATIO = 30;

    /**
     * 获取Bitmap, 结果在子线程回调
     * @param context context
     * @param url url
     * @param listener listener
     */
    public static void loadUrlToBitmap(Context context, String url, OnGlideBitmapResultListener listener) {
        // Uses the square default head image as the placeholder.
        loadUrlToBitmap(context, url, R.drawable.icon_default_head_square, listener);
    }

    /**
     * 获取Bitmap, 结果在子线程回调
     * @param context context
     * @param url url
     * @param defaultResId defaultResId
     * @param listener listener
     */
    public static void loadUrlToBitmap(Context context, String url, int defaultResId, OnGlideBitmapResultListener listener) {
        if (context != null) {
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap().placeholder(defaultResId)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // submit() starts the request at once and returns a future; the request runs even when
            // listener is null, but then nothing waits on it.
            FutureTarget<Bitmap> futureTarget = bitmapRequestBuilder.submit();
            if (listener != null) {
                // The new thread blocks on futureTarget.get(), so onResourceReady runs on that
                // background thread and any view work inside it has to be posted to the main
                // thread. Failure or interruption delivers null.
                new Thread(() -> {
                    try {
                        Bitmap bitmap = futureTarget.get();
                        listener.onResourceReady(bitmap);
                    } catch (ExecutionException | InterruptedException e) {
                        listener.onResourceReady(null);
                    }
                }).start();
            }
        }
    }

    /**
     * Receives null when loading fails or the waiting thread is interrupted.
     */
    public interface OnGlideBitmapResultListener {
        void onResourceReady(Bitmap resource);
    }

    /**
     * 加载成圆
     */
    public static void loadCircleHead(Context context, String url, ImageView iv) {
        if (context != null) {
            RequestOptions requestOptions = new RequestOptions();
            // The same circle crop and placeholder as the String loadUriNoCache, but with Glide's
            // default caching.
            requestOptions.circleCrop()
                    .placeholder(R.drawable.img_circle_default)
                    .error(R.drawable.img_circle_default);
            Glide.with(context).load(url).apply(requestOptions).into(iv);
        }
    }

    /**
     * 加载GIF
     *
     * @param context context
     * @param url     url
     * @param iv      iv
     */
    public static void loadUriToGif(Context context, String url, ImageView iv) {
        if (context != null) {
            // asGif requests a GifDrawable so the view can play the animation; a resource that
            // cannot be decoded as a GIF shows the error image.
            RequestBuilder<GifDrawable> requestBuilder = Glide.with(context).asGif().load(url)
                    .placeholder(R.drawable.img_load_image)
                    .error(R.drawable.img_load_image);
            requestBuilder.into(iv);
        }
    }
}
