/*
 * Wraps the EasyPhotos picker behind a lazily created singleton that starts camera capture, album
 * picks (single, multi, video-only, mixed and small GIF), optional system cropping, and saving
 * bitmaps to the gallery. Every album call passes EasyPhotos one shared ImageEngine whose loads go
 * through GlideHelper. Results come back either through a SelectCallback or through the activity's
 * onActivityResult under GET_BY_CAMERA, GET_BY_ALBUM or REQUEST_CROP. The crop variants chain a
 * pick into cropPhoto, which writes the cropped JPEG to the cropImgUri fixed in the constructor,
 * so a caller must wait for the REQUEST_CROP result before reading that output.
 */
package com.quaterio.lib_base.helper;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.utils.PermissionsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 功     能: 图片选择工具类，封装使用 EasyPhotos
 */
public class ImageSwitcherHelper {

    private static volatile ImageSwitcherHelper mInstance;
    private ImageEngine mImageEngine;

    /**
     * Request code under which onActivityResult receives the crop result, or the cancelled result
     * sent when the crop screen cannot be started.
     */
    public static final int REQUEST_CROP = 8888;
    /**
     * Appended to the app's package name to form the FileProvider authority, e.g. package
     * com.example.app gives com.example.app.chat.fileprovider; it has to match the authority
     * declared for the provider.
     */
    private static final String PROVIDE_NAME = ".chat.fileprovider";
    /**
     * Request codes for the camera and album variants that take no callback and deliver their
     * result to onActivityResult.
     */
    private static final int GET_BY_ALBUM = 17;
    private static final int GET_BY_CAMERA = 18;
    /**
     * Output location handed to the crop activity; it is set once in the constructor and stays
     * null if building it throws.
     */
    private Uri cropImgUri;

    private ImageSwitcherHelper() {
        initCropPath();
        initImageEngine();
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the locked re-check stops two threads that both saw null from each constructing one;
     * volatile keeps a half-built object from being seen.
     */
    public static ImageSwitcherHelper getInstance() {
        if (mInstance == null) {
            synchronized (ImageSwitcherHelper.class) {
                if (mInstance == null) {
                    mInstance = new ImageSwitcherHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * The path is rebuilt from FileHelper's root on every call, so it follows any change in that
     * root.
     */
    public String getCropPath() {
        return FileHelper.getRootFile() + "/photo_crop.jpg";
    }

    /**
     * 删除裁剪中生成的临时文件
     */
    public void deleteCropFile() {
        try {
            File cropFile = new File(getCropPath());
            // File.delete returns false rather than throwing when the file is absent, so calling
            // this with no crop file does nothing; the result is not checked.
            cropFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initCropPath() {
        try {
            cropImgUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory() + "/photo_crop.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreates the engine if it is missing, so every picker call passes a non-null engine.
     */
    private ImageEngine getImageEngine() {
        if (mImageEngine == null) {
            initImageEngine();
        }
        return mImageEngine;
    }

    private void initImageEngine() {
        // All three load paths, including both GIF ones, go through the same GlideHelper.loadUri
        // call, and no cached bitmap is supplied.
        mImageEngine = new ImageEngine() {
            @Override
            public void loadPhoto(Context context, Uri uri, ImageView imageView) {
                GlideHelper.loadUri(context, uri, imageView);
            }

            @Override
            public void loadGifAsBitmap(Context context, Uri gifUri, ImageView imageView) {
                GlideHelper.loadUri(context, gifUri, imageView);
            }

            @Override
            public void loadGif(Context context, Uri gifUri, ImageView imageView) {
                GlideHelper.loadUri(context, gifUri, imageView);
            }

            @Override
            public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) {
                return null;
            }
        };
    }

    /**
     * 功能描述：（拍照获取图片）
     */
    public void byCamera(Activity activity, SelectCallback selectCallback) {
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority(activity.getPackageName() + PROVIDE_NAME)//设置隐式意图调用拍照时必填，否则报错
                .start(selectCallback);
    }

    public void byCamera(Activity activity) {
        // 适用于在Activity的回调中处理结果的情况(重写onActivityResult或者onRequestPermissionsResult)
        EasyPhotos.createCamera(activity)
                .setFileProviderAuthority(activity.getPackageName() + PROVIDE_NAME)//设置隐式意图调用拍照时必填，否则报错
                .start(GET_BY_CAMERA);
    }

    /**
     * 功能描述：（拍照裁剪）
     */
    public void byCameraCrop(final Activity mActivity, final int aspectX, final int aspectY, final int width, final int height) {
        // Only the first captured photo is cropped; an empty result list leaves the crop screen
        // unopened.
        byCamera(mActivity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> selectedPhotos, boolean isOriginal) {
                if (!selectedPhotos.isEmpty()) {
                    Photo photo = selectedPhotos.get(0);
                    cropPhoto(mActivity, photo.uri, aspectX, aspectY, width, height);
                }
            }
        });
    }

    /**
     * 功能描述：（单选本地图库图片）
     */
    public void byAlbumSingleSelect(Activity activity, SelectCallback selectCallback) {
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .start(selectCallback);
    }

    public void byAlbumSingleSelect(Activity activity) {
        // 适用于在Activity的回调中处理结果的情况(重写onActivityResult)
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .start(GET_BY_ALBUM);
    }

    /**
     * 功能描述：（相册单选后裁剪）
     */
    public void byAlbumSingleSelectCrop(final Activity mActivity, final int aspectX, final int aspectY, final int width, final int height) {
        // Same flow as byCameraCrop but starting from a single album pick; the aspect and output
        // sizes pass straight into the crop intent.
        byAlbumSingleSelect(mActivity, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> selectedPhotos, boolean isOriginal) {
                if (!selectedPhotos.isEmpty()) {
                    Photo photo = selectedPhotos.get(0);
                    cropPhoto(mActivity, photo.uri, aspectX, aspectY, width, height);
                }
            }
        });
    }

    /**
     * 功能描述：（多选本地图库图片）
     */
    public void byAlbumMultiSelect(Activity activity, int availableNumber, SelectCallback selectCallback) {
        // availableNumber becomes the selection limit: 1 behaves as a single pick, and larger
        // values allow that many items.
        baseImageSwitcher(activity, availableNumber, selectCallback);
    }

    /**
     * 功能描述：（单选视频）
     */
    public void byVideoSingle(Activity activity, SelectCallback selectCallback) {
        baseVideoSwitcher(activity, selectCallback);
    }

    /**
     * 功能描述：（图片）
     */
    private void baseImageSwitcher(Activity activity, int availableNumber, SelectCallback selectCallback) {
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setGif(false)//是否显示Gif图片（显示Gif时不能使用压缩）
                .setCleanMenu(false)//是否显示清除菜单
                .setPuzzleMenu(false)//是否显示拼图菜单
                .setCount(availableNumber)//设置可选择数量，1为单选，大于1为多选
                .start(selectCallback);
    }

    /**
     * 功能描述：（视频）
     */
    private void baseVideoSwitcher(Activity activity, SelectCallback selectCallback) {
        // Restricts the album to videos between 1 and 11 seconds long; GIFs are hidden.
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setGif(false)
                .setVideo(true)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .onlyVideo()//设置开启单视频选择功能，正常情况下视频无法压缩，故将压缩选项屏蔽
                .setVideoMinSecond(1)//设置可选的最短视频时间秒单位
                .setVideoMaxSecond(11)//设置可选的最大视频时间秒单位
                .start(selectCallback);
    }

    /**
     * 功能描述：（视频、图片）
     */
    public void baseSwitcher(Activity activity, SelectCallback selectCallback) {
        // Mixed picker: up to 9 images or videos, each file between 1 byte and 20 * 1024 * 1024 =
        // 20,971,520 bytes; videos shorter than 1 second are excluded.
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setGif(false)
                .setVideo(true)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .setVideoMinSecond(1)//设置可选的最短视频时间秒单位
                .setMinFileSize(1L)//设置最小的有效文件
                .setMaxFileSize(20 * 1024 * 1024)//设置最大的有效文件
                .setCount(9)
                .start(selectCallback);
    }

    public void startEmoticonSwitcher(Activity activity, SelectCallback selectCallback) {
        // Single pick that allows GIFs but no videos, capped at 150 * 1024 = 153,600 bytes per
        // file.
        EasyPhotos.createAlbum(activity, false, getImageEngine())
                .setGif(true)
                .setVideo(false)
                .setCleanMenu(false)
                .setPuzzleMenu(false)
                .setMinFileSize(1L)//设置最小的有效文件
                .setMaxFileSize(150 * 1024)//设置最大的有效文件
                .setCount(1)
                .start(selectCallback);
    }

    /**
     * 功能描述：（裁剪）
     */
    private void cropPhoto(Activity activity, Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        // Uses the platform crop action; whichever app answers it reads the extras set below.
        Intent intent = new Intent("com.android.camera.action.CROP");
        setIntentDataAndType(intent, uri);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image is written to cropImgUri instead of being
        // returned inside the result Intent.
        intent.putExtra("return-data", false);
        intent.putExtra("scaleUpIfNeeded", true);//去除黑边
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImgUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // When the launch fails, a cancelled result is sent to onActivityResult under REQUEST_CROP.
        try {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_ONE_SHOT
                // alone. The pending result carries an empty Intent and RESULT_CANCELED, so
                // callers take the same path as when a user cancels.
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_ONE_SHOT;
                activity.createPendingResult(REQUEST_CROP, new Intent(), flags).send(Activity.RESULT_CANCELED);
            } catch (Exception ce) {
                ce.printStackTrace();
            }
        }
    }

    private void setIntentDataAndType(Intent intent, Uri uri) {
        // Both branches set the same data and type; from API 24 the read and write grants let the
        // crop app open the picked URI and write its output.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, "image/*");
            // 设置临时权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent.setDataAndType(uri, "image/*");
        }
    }

    /**
     * 功能描述：（将图片保存到相册）
     */
    public void saveImageToGallery(final FragmentActivity mActivity, final Bitmap mBitmap, final SaveBitmapCallBack callBack) {
        // Runtime permission checks apply only from API 23; below that, storage access is granted
        // at install, so the bitmap is saved directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveBitmap(mActivity,mBitmap,callBack);
            } else {
                PermissionsUtils.request(mActivity, new PermissionsUtils.OnPermissionResultListener() {
                    @Override
                    public void onRequestSuccess() {
                        saveBitmap(mActivity,mBitmap,callBack);
                    }

                    // When the permission is denied, callBack receives neither success nor
                    // failure.
                    @Override
                    public void onRequestFail() {

                    }
                }, PermissionsUtils.mStoragePermission);
            }
        } else {
            //权限已经允许继续
            saveBitmap(mActivity,mBitmap,callBack);
        }
    }

    private void saveBitmap(Activity mActivity, Bitmap mBitmap, SaveBitmapCallBack callBack){
        // A video whose first frame cannot be decoded gives no bitmap; that counts as a failed save.
        if (mBitmap == null) {
            callBack.onIOFailed(new IOException("no bitmap"));
            return;
        }
        // Writes into the directory given by FileHelper under a fixed file-name prefix; EasyPhotos
        // reports the outcome through callBack.
        EasyPhotos.saveBitmapToDir(mActivity, new File(FileHelper.getYaoChatRootFile()).getPath(), "YaoChat", mBitmap, true, callBack);
    }

    /**
     * 功能描述：（将图片保存到相册刷新）
     */
    public void updateMedia(Context mContext, String filePath) {
        // Image refresh is left to EasyPhotos; videos use the scanner broadcast in
        // updateVideoMedia instead.
        EasyPhotos.notifyMedia(mContext, filePath);
    }

    /**
     * 功能描述：（将视频保存到相册刷新）
     */
    public void updateVideoMedia(Context mContext, String filePath) {
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + new File(filePath))));
    }

}
