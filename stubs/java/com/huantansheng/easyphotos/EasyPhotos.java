// Stand-in for EasyPhotos' entry point: album/camera pickers (see AlbumBuilder for how files are chosen),
// saving a bitmap as a PNG file and telling the media scanner about files.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true);
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false);
    }

    /**
     * Writes bitmap to dirPath/namePrefix_yyyyMMdd_HHmmssSSS.png on a background thread; the callback is
     * called on the main thread once the bitmap is no longer used.
     */
    public static void saveBitmapToDir(Activity activity, String dirPath, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        new Thread(() -> {
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                activity.runOnUiThread(callBack::onCreateDirFailed);
                return;
            }
            String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
            File file = new File(dir, namePrefix + "_" + stamp + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("bitmap not written: " + file);
                }
            } catch (IOException e) {
                activity.runOnUiThread(() -> callBack.onIOFailed(e));
                return;
            }
            if (notifyMedia) {
                notifyMedia(activity, file.getPath());
            }
            activity.runOnUiThread(() -> callBack.onSuccess(file));
        }, "easyphotos-save").start();
    }

    public static void notifyMedia(Context context, String... paths) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }
}
