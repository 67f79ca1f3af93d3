/*
 * Crops a Glide-loaded image to fill the requested size and then redraws it with rounded corners
 * of a fixed radius. transform first runs the library's center crop, then hands the cropped bitmap
 * to roundCrop. roundCrop paints that bitmap through a clamped shader onto a same-sized bitmap
 * taken from Glide's pool. getId folds the rounded radius into a string.
 */
package com.quaterio.lib_base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 配置圆角问题
 */
public class CenterCropRoundCornerTransform extends CenterCrop {

    /**
     * Corner radius in pixels, passed as both x and y radius to drawRoundRect and set once from
     * the int constructor argument.
     */
    private float radius;//圆角的弧度

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so the corners are cut from the output-sized image rather than from
        // the source.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    /**
     * 根据原图绘制圆角图像
     */
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // ARGB_4444 has an alpha channel, so the corner areas outside the rounded rectangle can
        // stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader starts at the canvas origin, so each point inside rectF samples the same
        // pixel of the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    public String getId() {
        // Example: a radius of 12 gives the class name followed by "12".
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
