/*
 * Keeps a process-wide cache of the user's custom emoticons and syncs it with the server through
 * HttpManager, reporting each change to a static list of OnEmoticonCallback listeners.
 * getUserEmoticonList replays the cache and then refetches it. Adding a picked photo goes through
 * an OSS upload and then the server add, while adding an existing gif goes straight to the server
 * add. Only a successful server reply inserts the item at the front of the cache. Moving to first
 * and removing change the cache and notify listeners before the request, and a failed request only
 * raises onHttpResponseFailed, with no rollback.
 */
package com.solrenix.android.module_chat.ui.helper;

import android.app.Activity;

import androidx.annotation.IntDef;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.friend.UserMemeListBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.obnovia.retrofit.LifecycleProvider;
import com.solrenix.android.module_chat.bean.EmoticonInfo;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户表情包帮助类
 */
public final class SendEmoticonHelper {

    public static final int MAX_CACHE_SIZE = 100;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance; without it, a thread could read a non-null reference before construction
     * completes.
     */
    private static volatile SendEmoticonHelper helper;
    /**
     * Items are added and moved at index 0, and the positions passed to the move and remove
     * callbacks are indexes into this list.
     */
    private List<EmoticonInfo> infoList = new ArrayList<>();

    private SendEmoticonHelper() {

    }

    /**
     * Checks once without the lock for the common case, then again under the lock so that two
     * threads racing on first use create only one instance.
     */
    public static SendEmoticonHelper getInstance() {
        if (helper == null) {
            synchronized (SendEmoticonHelper.class) {
                if (helper == null) {
                    helper = new SendEmoticonHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Each method is fired by one of the dispatch overloads at the end of the class, and positions
     * refer to the cache as it was before the change.
     */
    public interface OnEmoticonCallback {
        void onResult(List<EmoticonInfo> emoticonInfoList);

        void onNewEmoticon(EmoticonInfo info);

        void onMoveEmoticonToFirst(int fromPosition, int toPosition, EmoticonInfo info);

        void onRemoveEmoticon(int position, EmoticonInfo info);

        /**
         * @param error 错误信息
         * @param type  错误类型
         */
        void onHttpResponseFailed(HttpError error, int type);
    }

    /**
     * 通过集合管理监听回调
     */
    private final static List<OnEmoticonCallback> callbacks = new ArrayList<>();

    public void addOnEmoticonCallback(OnEmoticonCallback callback) {
        // A callback that is already registered (by equals) is ignored, so it is notified once per
        // event however often it is added.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeOnEmoticonCallback(OnEmoticonCallback callback) {
        try {
            callbacks.remove(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getOnEmoticonCallbackSize() {
        return callbacks.size();
    }

    public void clearOnEmoticonCallback() {
        // The list is static, so this drops every listener registered by any user of the helper,
        // not just the caller's.
        callbacks.clear();
    }

    /**
     * Limits the int passed to onHttpResponseFailed at compile time only; CLASS retention means
     * nothing checks the value at run time.
     */
    @IntDef({ErrorType.TYPE_UNKNOWN_ERROR, ErrorType.TYPE_GET_ERROR, ErrorType.TYPE_UPLOAD_OSS_ERROR, ErrorType.TYPE_UPLOAD_SERVER_ERROR, ErrorType.TYPE_MOVE_ERROR, ErrorType.TYPE_REMOVE_ERROR})
    @Retention(RetentionPolicy.CLASS)
    @interface ErrorType {
        /**
         * 未知错误
         */
        int TYPE_UNKNOWN_ERROR = 0;
        /**
         * 获取用户自定义表情包服务器错误
         */
        int TYPE_GET_ERROR = 1;
        /**
         * 上传OSS服务器错误
         */
        int TYPE_UPLOAD_OSS_ERROR = 2;
        /**
         * 上传表情ID到服务器错误
         */
        int TYPE_UPLOAD_SERVER_ERROR = 3;
        /**
         * 移动表情包至首位到服务器错误
         */
        int TYPE_MOVE_ERROR = 4;
        /**
         * 删除表情包到服务器错误
         */
        int TYPE_REMOVE_ERROR = 5;
    }

    public void getUserEmoticonList(LifecycleProvider provider) {
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // A non-empty cache is replayed at once and a server request always follows, so listeners
        // may get onResult twice: first with cached data, then with server data.
        if (infoList.size() > 0) {
            //回调本地缓存
            sendOnEmoticonCallback(infoList);
        }
        //发送网络请求
        requestUserMemeList(provider);
    }

    public void addUserEmoticon(LifecycleProvider provider, Activity context) {
        ImageSwitcherHelper.getInstance().startEmoticonSwitcher(context, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                //先上传到OSS，再添加到服务器
                Photo photo = photos.get(0);
                // photos.get(0) needs at least one photo in the result. The EmoticonInfo is built
                // from the photo's path, width, height and size, with empty strings elsewhere, and
                // the upload fills in remoteUrl and imageMd5.
                uploadEmoticonToOSS(provider, new EmoticonInfo("", "", photo.path
                        , photo.width, photo.height, photo.size, ""), photo.path);
            }
        });
    }

    public void addUserEmoticon(LifecycleProvider provider, Activity context, ContentBean.GifBean gifBean) {
        // Built from the gif's URL, dimensions and MD5, with -1 as the size argument, and sent
        // without any OSS upload.
        EmoticonInfo info = new EmoticonInfo("", gifBean.getUrl(), ""
                , gifBean.getWidth(), gifBean.getHeight(), -1L, gifBean.getMd5());
        // The duplicate check uses EmoticonInfo equality against the current cache. A match
        // reports TYPE_UNKNOWN_ERROR and nothing is sent to the server.
        if (infoList.contains(info)) {
            sendOnEmoticonCallback(new HttpError("表情已存在"), ErrorType.TYPE_UNKNOWN_ERROR);
            return;
        }
        //直接进行请求到服务器添加表情
        requestAddEmoticon(provider, info);
    }

    /**
     * 设置移动图片到首位
     *
     * @param info 表情包信息
     */
    public void setMoveEmoticonToFirst(LifecycleProvider provider, EmoticonInfo info) {
        //非空判断及空的做法再处理
        if (infoList == null || infoList.size() == 0) {
            // With nothing cached there is nothing to move, so listeners get a generic failure and
            // no request is sent.
            sendOnEmoticonCallback(new HttpError("操作失败"), ErrorType.TYPE_UNKNOWN_ERROR);
            return;
        }
        L.i("setMoveEmoticonToFirst -> info: " + info.toString());
        // indexOf uses EmoticonInfo equality, and if info is not cached the method returns with no
        // callback or request. Example: with cache [A, B, C] and info C, fromPosition is 2, the
        // cache becomes [C, A, B] and listeners get onMoveEmoticonToFirst(2, 0, C).
        int fromPosition = infoList.indexOf(info);
        if (fromPosition != -1) {
            if (infoList.remove(info)) {
                infoList.add(0, info);
                sendOnEmoticonCallback(fromPosition, 0, info);
                //先处理本地数据缓存，后发网络请求
                requestMoveEmoticonToFirst(provider, info);
            }
        }
    }

    /**
     * 删除表情包
     *
     * @param info 表情包信息
     */
    public void removeEmoticon(LifecycleProvider provider, EmoticonInfo info) {
        //非空判断及空的做法再处理
        if (infoList == null || infoList.size() == 0) {
            sendOnEmoticonCallback(new HttpError("操作失败"), ErrorType.TYPE_UNKNOWN_ERROR);
            return;
        }
        L.i("removeEmoticon -> info: " + info.toString());
        // Same lookup as the move. With cache [A, B, C] and info B, position is 1, the cache
        // becomes [A, C] and listeners get onRemoveEmoticon(1, B) before the delete request. An
        // uncached info does nothing.
        int position = infoList.indexOf(info);
        if (position != -1) {
            if (infoList.remove(info)) {
                sendOnEmoticonCallback(position, info);
                //先处理本地数据缓存，后发网络请求
                requestRemoveEmoticon(provider, info);
            }
        }
    }

    /**
     * 获取表情信息列表，列表为空时抛出异常
     *
     * @return 表情信息
     */
    public List<EmoticonInfo> getEmoticonInfoList() {
        // Throws NullPointerException on an empty cache rather than returning an empty list, so
        // callers must check or catch. The cache list itself is returned, so the caller's changes
        // alter the helper's state.
        if (infoList == null || infoList.size() == 0) {
            throw new NullPointerException();
        }
        return infoList;
    }

    public boolean hasEmoticonExist(ContentBean.GifBean gifBean) {
        if (gifBean == null) {
            return false;
        }

        // The probe carries only remoteUrl and imageMd5, so whether it matches a cached entry
        // depends on how EmoticonInfo equality treats those two fields.
        EmoticonInfo checkInfo = new EmoticonInfo();
        checkInfo.remoteUrl = gifBean.getUrl();
        checkInfo.imageMd5 = gifBean.getMd5();

        return infoList != null && infoList.size() > 0 && infoList.contains(checkInfo);
    }

    /**
     * 请求获取用户表情包
     */
    private void requestUserMemeList(LifecycleProvider provider) {
        HttpManager.getInstance().userMemeList(provider, new OnHttpCallBack<BaseData<List<UserMemeListBean>>>() {
            @Override
            public void onSuccess(BaseData<List<UserMemeListBean>> bean, int status) {
                // A non-zero status counts as failure even though the HTTP call itself completed.
                if (status != 0) {
                    sendOnEmoticonCallback(new HttpError("获取表情包失败"), ErrorType.TYPE_GET_ERROR);
                } else {
                    List<UserMemeListBean> data = bean.payload;
                    // An empty or missing payload leaves the cache untouched and fires no
                    // callback, so listeners keep whatever the cached replay gave them.
                    if (data != null && data.size() > 0) {
                        //转换数据
                        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<EmoticonInfo>>() {
                            @Override
                            public List<EmoticonInfo> onThread() {
                                List<EmoticonInfo> list = new ArrayList<>();
                                for (UserMemeListBean bean : data) {
                                    // Each row keeps its URL, dimensions, memeId, userId, sort,
                                    // timestamps and MD5, with 0 as the size argument and empty
                                    // strings for the other two.
                                    list.add(new EmoticonInfo("", bean.getUrl(), ""
                                            , bean.getWidth(), bean.getHeight(), 0L, bean.getMemeId()
                                            , bean.getUserId(), bean.getSort(), bean.getCreateAt(), bean.getUpdateAt(), bean.getImgMd5()));
                                }
                                return list;
                            }

                            @Override
                            public void onUIThread(List<EmoticonInfo> result) {
                                //刷新数据资源
                                List<EmoticonInfo> list = result;
                                // The cache is replaced, not merged, and only in onUIThread after
                                // conversion has finished, so onThread never touches infoList.
                                infoList.clear();
                                infoList.addAll(list);
                                //通知更新表情包显示
                                sendOnEmoticonCallback(list);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(HttpError e) {
                sendOnEmoticonCallback(new HttpError("获取表情包失败"), ErrorType.TYPE_GET_ERROR);
            }
        });
    }

    /**
     * 请求添加表情到服务器
     *
     * @param provider 请求
     * @param info     表情包信息
     */
    private void requestAddEmoticon(LifecycleProvider provider, EmoticonInfo info) {
        HttpManager.getInstance().userMemeAdd(provider, info.remoteUrl, info.width
                , info.height, info.imageMd5, new OnHttpCallBack<BaseData<UserMemeListBean>>() {
                    @Override
                    public void onSuccess(BaseData<UserMemeListBean> result, int status) {
                        // A non-zero status and a null payload are both reported as
                        // TYPE_UPLOAD_SERVER_ERROR and leave the cache unchanged.
                        if (status != 0) {
                            sendOnEmoticonCallback(new HttpError("添加表情请求失败"), ErrorType.TYPE_UPLOAD_SERVER_ERROR);
                        } else {
                            UserMemeListBean bean = result.payload;
                            if (bean == null) {
                                sendOnEmoticonCallback(new HttpError("添加表情请求失败"), ErrorType.TYPE_UPLOAD_SERVER_ERROR);
                            } else {
                                //赋值ID为返回的ID
                                info.id = bean.getMemeId();
                                // The info object built by the caller is updated in place with the
                                // server record, then put at index 0 and passed to onNewEmoticon.
                                // A kept reference therefore carries the server id that the move
                                // and remove requests send.
                                info.userId = bean.getUserId();
                                info.sort = bean.getSort();
                                info.createAt = bean.getCreateAt();
                                info.updateAt = bean.getUpdateAt();
                                info.imageMd5 = bean.getImgMd5();
                                //刷新更新ID
                                infoList.add(0, info);
                                sendOnEmoticonCallback(info);
                            }
                        }
                    }

                    @Override
                    public void onFail(HttpError e) {
                        sendOnEmoticonCallback(new HttpError("添加表情请求失败"), ErrorType.TYPE_UPLOAD_SERVER_ERROR);
                    }
                });
    }

    /**
     * 先上传，在通知添加
     *
     * @param info 表情包信息
     */
    private void uploadEmoticonToOSS(LifecycleProvider provider, EmoticonInfo info, String emoticonUrl) {
        // Uploads the local file at emoticonUrl through OSSManager; progress callbacks are ignored
        // and only success or failure is handled.
        OSSManager.getInstance().uploadFile(new OSSTypeModel(13), emoticonUrl, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnOssProgress(String objectKey, long currentSize, long totalSize) {
                //上传进度暂无监听
            }

            @Override
            public void OnSingleSuccess(String path) {
                info.remoteUrl = path;
                // The MD5 is taken from the local file after the upload, so the duplicate check
                // below and the server add both use the hash of the uploaded file. A duplicate is
                // found only once the upload has already finished.
                info.imageMd5 = FileHelper.getFileMD5(info.localPath);
                //请求网络
                if (infoList == null) {
                    infoList = new ArrayList<>();
                }
                if (infoList.contains(info)) {
                    sendOnEmoticonCallback(new HttpError("表情已存在"), ErrorType.TYPE_UNKNOWN_ERROR);
                    return;
                }
                requestAddEmoticon(provider, info);
            }

            @Override
            public void OnFail() {
                sendOnEmoticonCallback(new HttpError("表情添加失败"), ErrorType.TYPE_UPLOAD_OSS_ERROR);
            }
        });
    }

    /**
     * 请求移动表情包至首位
     *
     * @param info 表情包信息
     */
    private void requestMoveEmoticonToFirst(LifecycleProvider provider, EmoticonInfo info) {
        HttpManager.getInstance().userMemeFirstPlace(provider, info.id, new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData bean, int status) {
                // Status 0 needs no further work because the cache was already reordered; on
                // failure only TYPE_MOVE_ERROR is reported and the local order stays moved.
                if (status != 0) {
                    sendOnEmoticonCallback(new HttpError("移动表情包至首位请求失败"), ErrorType.TYPE_MOVE_ERROR);
                }
            }

            @Override
            public void onFail(HttpError e) {
                sendOnEmoticonCallback(new HttpError("移动表情包至首位请求失败"), ErrorType.TYPE_MOVE_ERROR);
            }
        });
    }

    /**
     * 请求删除表情包
     *
     * @param info 表情包信息
     */
    private void requestRemoveEmoticon(LifecycleProvider provider, EmoticonInfo info) {
        HttpManager.getInstance().userMemeDel(provider, info.id, new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData bean, int status) {
                // Status 0 needs no further work because the item is already gone from the cache;
                // on failure only TYPE_REMOVE_ERROR is reported and the item is not restored.
                if (status != 0) {
                    sendOnEmoticonCallback(new HttpError("删除表情包请求失败"), ErrorType.TYPE_REMOVE_ERROR);
                }
            }

            @Override
            public void onFail(HttpError e) {
                sendOnEmoticonCallback(new HttpError("删除表情包请求失败"), ErrorType.TYPE_REMOVE_ERROR);
            }
        });
    }

    /**
     * Each dispatch overload calls its listener method on every registered callback in
     * registration order; with no callbacks registered the event is dropped.
     */
    private void sendOnEmoticonCallback(List<EmoticonInfo> emoticonInfoList) {
        if (callbacks != null && callbacks.size() > 0) {
            for (OnEmoticonCallback callback : callbacks) {
                callback.onResult(emoticonInfoList);
            }
        }
    }

    private void sendOnEmoticonCallback(EmoticonInfo info) {
        if (callbacks != null && callbacks.size() > 0) {
            for (OnEmoticonCallback callback : callbacks) {
                callback.onNewEmoticon(info);
            }
        }
    }

    private void sendOnEmoticonCallback(int fromPosition, int toPosition, EmoticonInfo info) {
        if (callbacks != null && callbacks.size() > 0) {
            for (OnEmoticonCallback callback : callbacks) {
                callback.onMoveEmoticonToFirst(fromPosition, toPosition, info);
            }
        }
    }

    private void sendOnEmoticonCallback(int position, EmoticonInfo info) {
        if (callbacks != null && callbacks.size() > 0) {
            for (OnEmoticonCallback callback : callbacks) {
                callback.onRemoveEmoticon(position, info);
            }
        }
    }

    /**
     * Every caller passes a new HttpError with a fixed message rather than the error from the
     * failed request, so listeners tell failures apart by errorType.
     */
    private void sendOnEmoticonCallback(HttpError e, @ErrorType int errorType) {
        if (callbacks != null && callbacks.size() > 0) {
            for (OnEmoticonCallback callback : callbacks) {
                callback.onHttpResponseFailed(e, errorType);
            }
        }
    }
}
