/*
 * Publishes one feed post: depending on the post type it first uploads local media to OSS,
 * rewrites dataBean.extend with the upload results, then sends the post with HttpManager.addFeed
 * and passes the server outcome to the listener. Types 2 and 3 upload the image paths taken from
 * extend. Types 4 and 5 take the first video from extend, save a frame of it as a file, upload
 * that file as the cover if it was saved, then upload the video itself. Type 1 posts at once. The
 * same dataBean is changed by each callback along the way. Upload failures only show a toast, so
 * the listener hears only addFeed's result.
 */
package com.solrenix.android.module_find.circle.helper;

import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.bean.VideoBean;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_media.utils.ImageUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.circle.AddFeed;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class PushFeedTask {


    /**
     * The post being published; extend is replaced in place by upload results and feed_id is
     * filled in when the server accepts the post.
     */
    private FeedTimelineSlip.DataBean dataBean;

    private FragmentActivity mActivity;

    /**
     * Set by execute and checked for null before each call, so passing null just publishes
     * silently.
     */
    private OnPushTaskListener mOnPushTaskListener;


    public PushFeedTask(FragmentActivity activity, FeedTimelineSlip.DataBean dataBean) {
        this.mActivity = activity;
        this.dataBean = dataBean;
    }

    /**
     * Returns without any callback when dataBean is null, when a video post holds no video, or
     * when type matches none of the cases.
     */
    public void execute(OnPushTaskListener onPushTaskListener) {
        this.mOnPushTaskListener = onPushTaskListener;
        if (dataBean == null) {
            return;
        }
        L.i("类型：" + dataBean.type);
        switch (dataBean.type) {
            case 2:
            case 3:
                //上传图片
                List<String> list = JsonUtils.parsingUrlJson(dataBean.extend);
                L.i("发布：" + list.toString());
                OSSManager.getInstance().uploadFile(new OSSTypeModel(5), list, new OSSManager.OnOssResultListener() {
                    @Override
                    public void OnOssProgress(String path, long currentSize, long totalSize) {

                    }

                    @Override
                    public void OnSuccess(List<String> resultList) {
                        L.i("图片上传成功");
                        // The original extend and the uploaded results are combined, and the same
                        // extend list is cleared and refilled so addFeed sends the new values.
                        List<String> ossDatas = JsonUtils.parsingOssJson(dataBean.extend, resultList);
                        dataBean.extend.clear();
                        dataBean.extend.addAll(ossDatas);
                        addFeed();
                    }

                    @Override
                    public void OnFail() {
                        // The listener is not called here, so a caller waiting on it gets no
                        // result for this publish.
                        Toast.makeText(mActivity, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case 4:
            case 5:
                //视频发布 list视频对象
                List<VideoBean> videoList = GsonUtils.getInstance().getGson().fromJson(dataBean.extend.toString(), new TypeToken<List<VideoBean>>() {
                }.getType());
                // A video post with no video ends here with no toast and no callback.
                if (videoList.size() <= 0) {
                    return;
                }
                // Only the first video in the list is published.
                final VideoBean videoBean = videoList.get(0);
                //获取第一帧图像
                Bitmap bitmap = ImageUtils.obtainVideoThumbnail(videoBean.video_url, null, false, 0L);
                // Both save failures still continue with a null file, so the video is uploaded
                // with no cover instead of the publish stopping.
                ImageSwitcherHelper.getInstance().saveImageToGallery(mActivity, bitmap, new SaveBitmapCallBack() {
                    @Override
                    public void onSuccess(File file) {
                        uploadFirstBitmapFile(videoBean, file);
                    }

                    @Override
                    public void onIOFailed(IOException e) {
                        uploadFirstBitmapFile(videoBean, null);
                    }

                    @Override
                    public void onCreateDirFailed() {
                        uploadFirstBitmapFile(videoBean, null);
                    }
                });
                break;
            case 1:
                addFeed();
                break;
        }
    }

    /**
     * 上传视频第一帧图像
     */
    private void uploadFirstBitmapFile(VideoBean videoBean, File file) {
        // A null file skips the cover upload and goes straight to the video upload.
        if (file != null) {
            OSSManager.getInstance().uploadFile(new OSSTypeModel(6), file.getPath(), new OSSManager.OnOssSingleResultListener() {
                @Override
                public void OnOssProgress(String path, long currentSize, long totalSize) {

                }

                @Override
                public void OnSingleSuccess(String url) {
                    // cover_image must be set before uploadVideoForOss, because parsingVideoData
                    // reads the whole videoBean once the video is uploaded.
                    videoBean.cover_image = url;
                    uploadVideoForOss(videoBean);
                    try {
                        // The cover is already uploaded, so the saved frame is removed from disk
                        // now.
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void OnFail() {
                    // A failed cover upload stops the whole publish; the video is never uploaded.
                    Toast.makeText(mActivity, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            uploadVideoForOss(videoBean);
        }
    }

    /**
     * On success video_url is swapped from the local path to the remote URL, and extend becomes a
     * single JSON string built from the whole videoBean.
     */
    private void uploadVideoForOss(VideoBean videoBean) {
        OSSManager.getInstance().uploadFile(new OSSTypeModel(6), videoBean.video_url, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnOssProgress(String path, long currentSize, long totalSize) {
                L.e("path:" + path + "currentSize:" + currentSize + "totalSize:" + totalSize);
            }

            @Override
            public void OnSingleSuccess(String url) {
                videoBean.video_url = url;
                dataBean.extend.clear();
                String json = JsonUtils.parsingVideoData(videoBean);
                L.i("视频最终上传：" + json);
                dataBean.extend.add(json);
                addFeed();
            }

            @Override
            public void OnFail() {
                Toast.makeText(mActivity, "视频上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Always posts to "timeline", with the location fields copied as they are from dataBean.
     */
    private void addFeed() {
        L.i("addFeed");
        HttpManager.getInstance().addFeed(dataBean.type, dataBean.content, dataBean.extend, "timeline"
                , dataBean.longitude, dataBean.latitude, dataBean.position, dataBean.city, dataBean.address
                , new OnHttpFailCallBack<BaseData<AddFeed>>() {
                    @Override
                    public void onSuccess(BaseData<AddFeed> data, int code) {
                        L.i("addFeed onSuccess");
                        // feed_id is only copied when code is 0, but the listener below gets
                        // onSuccess for every code, so callers must check code themselves.
                        if (code == 0) {
                            dataBean.feed_id = data.payload.feed_id;
                        }
                        if (mOnPushTaskListener != null) {
                            mOnPushTaskListener.onSuccess(dataBean, code, data.message);
                        }
                    }

                    @Override
                    public void onError(String message, int code) {
                        L.i("addFeed onError");
                        if (mOnPushTaskListener != null) {
                            mOnPushTaskListener.onError(message, code);
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {
                        L.i("addFeed onFail");
                        if (mOnPushTaskListener != null) {
                            mOnPushTaskListener.onFail(error);
                        }
                    }
                });
    }

    /**
     * Each method receives the matching addFeed callback unchanged, with the updated dataBean on
     * success.
     */
    public interface OnPushTaskListener {
        void onSuccess(FeedTimelineSlip.DataBean data, int code, String message);

        void onError(String message, int code);

        void onFail(HttpError error);
    }
}
