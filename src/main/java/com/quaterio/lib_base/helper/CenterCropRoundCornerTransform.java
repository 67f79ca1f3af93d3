/*
 * Center-crops the bitmap to the requested output size through TransformationUtils.centerCrop,
 * then draws that crop as a rounded rectangle into a same-sized ARGB_4444 bitmap taken from
 * Glide's pool, so only the area inside the rounded corners is painted. The radius is in pixels
 * and is fixed for each instance.
 */
package com.quaterio.lib_base.helper;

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

public class CenterCropRoundCornerTransform extends CenterCrop  {
    private float radius;   //圆角半径

    /**
     * Package-private, so only code in this package, such as GlideHelper, creates it, and
     * GlideHelper passes a value already converted from dp to pixels.
     */
    CenterCropRoundCornerTransform(int radius){
        this.radius = radius;   //圆角半径为传入参数
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        //先缩放处理，然后处理成圆角图片
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        //优化图片质量和内存消耗 ( Bitmap.Config.ARGB_4444 ; Bitmap.Config.ARGB_8888 ; Bitmap.Config.RGB_565 )
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444) ;
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader samples the cropped bitmap at the same coordinates, so drawRoundRect copies
        // its pixels one-to-one inside the rounded outline.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
