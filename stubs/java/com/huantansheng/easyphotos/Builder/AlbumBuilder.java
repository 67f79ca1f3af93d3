// Stand-in for EasyPhotos' AlbumBuilder. The album and the camera are the device: the files "chosen" are
// named by system property easyphotos.pick (comma-separated paths) or, when that is unset, are the files
// of the folder named by system property easyphotos.dir (in name order); neither set means nothing is
// chosen. Files the real picker would not offer with these settings (type, size, count) are left out.
// The result reaches the SelectCallback on the next main-loop turn: onResult, or onCancel if empty.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AlbumBuilder {

    private final boolean mCamera;
    private int mCount = 1;
    private boolean mGif = false;
    private boolean mVideo = false;
    private boolean mOnlyVideo = false;
    private long mMinFileSize = 1;
    private long mMaxFileSize = Long.MAX_VALUE;

    public AlbumBuilder(Activity activity, boolean camera) {
        mCamera = camera;
    }

    /** The camera stand-in writes no file, so no FileProvider is needed. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        return this;
    }

    public AlbumBuilder setCount(int count) {
        mCount = count;
        return this;
    }

    public AlbumBuilder setGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        mVideo = video;
        return this;
    }

    public AlbumBuilder onlyVideo() {
        mVideo = true;
        mOnlyVideo = true;
        mCount = 1;
        return this;
    }

    public AlbumBuilder setMinFileSize(long bytes) {
        mMinFileSize = bytes;
        return this;
    }

    public AlbumBuilder setMaxFileSize(long bytes) {
        mMaxFileSize = bytes;
        return this;
    }

    /** Video length is not read here, so these limits are not applied. */
    public AlbumBuilder setVideoMinSecond(int seconds) {
        return this;
    }

    public AlbumBuilder setVideoMaxSecond(int seconds) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The real album would answer in onActivityResult; the stand-in produces no such result. */
    public void start(int requestCode) {
    }

    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (File file : chosenFiles()) {
            String type = mimeType(file.getName());
            boolean video = type.startsWith("video/");
            boolean gif = type.equals("image/gif");
            if (!file.isFile() || file.length() < mMinFileSize || file.length() > mMaxFileSize
                    || (video ? !mVideo || mCamera : mOnlyVideo) || (gif && !mGif && !mCamera)
                    || photos.size() >= (mCamera ? 1 : mCount)) {
                continue;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            if (!video) {
                BitmapFactory.decodeFile(file.getPath(), options);
            }
            photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(),
                    Math.max(0, options.outWidth), Math.max(0, options.outHeight), file.length(), 0, type));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        });
    }

    private static List<File> chosenFiles() {
        List<File> files = new ArrayList<>();
        String pick = System.getProperty("easyphotos.pick");
        if (pick != null) {
            for (String path : pick.split(",")) {
                if (!path.trim().isEmpty()) {
                    files.add(new File(path.trim()));
                }
            }
            return files;
        }
        String dir = System.getProperty("easyphotos.dir");
        File[] listed = dir == null ? null : new File(dir).listFiles();
        if (listed != null) {
            Arrays.sort(listed);
            files.addAll(Arrays.asList(listed));
        }
        return files;
    }

    private static String mimeType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "mp4":
            case "3gp":
            case "webm":
            case "mkv":
                return "video/" + (ext.equals("3gp") ? "3gpp" : ext);
            default:
                return "image/" + ext;
        }
    }
}
