/*
 * Uploads local files to an OSS bucket through one shared instance and reports results to the
 * caller's listener. Callers set credentials with setConfig, build the client with initOSS, then
 * call uploadMoreFile, which compresses image types first and hands the paths to startUpload. A
 * single path goes to uploadFile once; a batch is kept in mListPath and mHttpModel and sent one
 * file at a time, each finished file starting the next until every entry has a URL. Before any
 * request, uploadFile looks up the file's MD5 in the expression file repository and reuses a
 * stored URL, and each successful normal upload tries to store its own. The listener, batch lists,
 * index and mode flag are shared fields, so one upload job runs at a time.
 */
package com.solrenix.android.oss;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.LuBanHelper;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatExpressionFileData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OSSUploadHelper {

    private static final String TAG = "OSSUploadHelper";
    private OSS oss;
    private String endPoint = "";
    private String accessId = "";
    private String secretId = "";
    private String secretToken = "";
    private String bucketName = "";
    private OnOSSResultListener mListener;
    private Context mContext;

    /**
     * One path and URL pair per batch file, in mListPath order; an empty URL marks a file still
     * pending.
     */
    private List<OssModel> mHttpModel = new ArrayList<>();
    /**
     * Chooses batch or single reporting in uploadFile and forces the normal upload path for
     * batches.
     */
    private boolean isMoreUpload = false;
    private List<String> mListPath = new ArrayList<>();

    /**
     * Index into mListPath of the next batch file; reset to 0 when a batch finishes or a normal
     * upload fails.
     */
    private int uploadSize = 0;

    //record上传的信息，为了断点续传
    private String recordDirectory;

    /**
     * volatile makes the instance built inside the lock visible to threads that read it outside
     * the lock in getInstance.
     */
    private static volatile OSSUploadHelper mInstance = null;

    /**
     * Creates the folder where the SDK keeps resumable upload records, so an interrupted large
     * upload can continue later.
     */
    private OSSUploadHelper() {
        recordDirectory = FileHelper.getRootFiles() + "/oss_record/";

        File recordDir = new File(recordDirectory);
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static OSSUploadHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances.
        if (mInstance == null) {
            synchronized (OSSUploadHelper.class) {
                if (mInstance == null) {
                    mInstance = new OSSUploadHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置授权配置
     *
     * @param endPoint
     * @param accessId
     * @param secretId
     * @param secretToken
     * @param bucketName
     */
    public void setConfig(String endPoint
            , String accessId
            , String secretId
            , String secretToken
            , String bucketName) {
        this.endPoint = endPoint;
        this.accessId = accessId;
        this.secretId = secretId;
        // Only the in-memory token gets its spaces turned into '+', so "ab c" becomes "ab+c",
        // while the SPUtils copy below keeps the argument as passed.
        this.secretToken = secretToken.replace(" ", "+");
        this.bucketName = bucketName;

        SPUtils.getInstance().putString("endPoint", endPoint);
        SPUtils.getInstance().putString("accessId", accessId);
        SPUtils.getInstance().putString("secretId", secretId);
        SPUtils.getInstance().putString("secretToken", secretToken);
        SPUtils.getInstance().putString("bucketName", bucketName);

        // Only endpoint, access id and bucket are logged; secretId and secretToken are not.
        Log.i(TAG, "endPoint:" + endPoint);
        Log.i(TAG, "accessId:" + accessId);
        Log.i(TAG, "bucketName:" + bucketName);
    }

    /**
     * SDK初始化
     */
    public void initOSS(Context context) {
        // Kept for the compressor in luBanCompression.
        mContext = context;
        // Uses the values from setConfig, so calling initOSS before setConfig builds a client with
        // empty credentials.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessId, secretId, secretToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // The client is assigned before initOSS returns, so uploads started after it can use it.
        oss = new OSSClient(context, endPoint, credentialProvider, conf);

    }


    /**
     * 异步上传
     *
     * @param listPath
     * @param listener
     */
    public void uploadMoreFile(OSSTypeModel typeModel, List<String> listPath, OnOSSResultListener listener) {
        Log.i(TAG, "请求上传");

        // Null or empty input returns before the listener is stored, so no callback fires.
        if (listPath == null) {
            return;
        }
        if (listPath.size() == 0) {
            return;
        }

        // Replaces any earlier listener, so results of an upload still running go to this caller.
        mListener = listener;
        // Types 0 to 5 are compressed first and keep their original paths as the old list; type 6
        // uploads as is with no old list; any other type uploads as is with the same paths as the
        // old list.
        switch (typeModel.getUploadType()) {
            case 0://用户正脸
            case 1://群组头像
            case 2://本地图片
            case 3://群聊本地图片
            case 4://联谊证件照
            case 5://image feed
                luBanCompression(typeModel, listPath);
                break;
            case 6://kg feed
                startUpload(typeModel, listPath, null);
                break;
            default:
                startUpload(typeModel, listPath, listPath);
                break;

        }
    }


    private void luBanCompression(OSSTypeModel typeModel, List<String> listPath) {
        // On success the compressed paths are uploaded while the originals go along as the old
        // list; on failure the listener gets two null exceptions.
        LuBanHelper.compression(mContext, listPath, new LuBanHelper.OnLuBanResultListener() {
            @Override
            public void OnDone(List<String> list) {
                Log.i(TAG, "压缩完成");
                startUpload(typeModel, list, listPath);
            }

            @Override
            public void OnFail() {
                Log.i(TAG, "压缩失败");
                if (mListener != null) {
                    mListener.OnUploadFail(null, null);
                }
            }
        });
    }

    private void startUpload(OSSTypeModel typeModel, List<String> newList, List<String> oldList) {
        // Clears state from any earlier job before the new paths are copied in.
        mHttpModel.clear();
        mListPath.clear();
        mListPath.addAll(newList);

        // A single path reports with the first original path as its old URL, or "" when there is
        // no old list; batches pass null.
        if (mListPath.size() == 1) {
            L.i(TAG, "单上传");
            isMoreUpload = false;
            //刚开始上传第一条
            uploadFile(typeModel, mListPath.get(0), oldList == null ? "" : oldList.get(0));
        } else {
            L.i(TAG, "多上传");
            isMoreUpload = true;
            //先存储Model
            for (int i = 0; i < mListPath.size(); i++) {
                // Every path gets a pending entry up front, so checkMapEmpty stays false until all
                // have URLs.
                mHttpModel.add(new OssModel(mListPath.get(i), ""));
            }

            //刚开始上传第一条
            uploadFile(typeModel, mListPath.get(uploadSize), null);
        }
    }

    private void uploadFile(final OSSTypeModel model, String path, final String oldImageUrl) {

        L.i(TAG, "上传接近尾声");

        if (path.contains("\\.")) {
            return;
        }

        // split takes a regex, so the escaped dot splits on real dots: "/a/b.jpg" gives "jpg", a
        // path with no dot gives the whole path, and a path of only dots gives length 0 because
        // split drops trailing empty strings.
        String[] typeSplit = path.split("\\.");
        if (typeSplit.length == 0) {
            return;
        }
        String type = typeSplit[typeSplit.length - 1];

        try {
            // A new random key is made for each file; if key generation throws, the error is only
            // printed and the previous key, or null, is used.
            model.analyzeType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String fixType;
        // Only the extension in the object name changes; "x.jpeg" is sent as ".../<hash>.png" with
        // the file's bytes untouched.
        if (type.equals("jpg") || type.equals("jpeg")) {
            fixType = "png";
        } else {
            fixType = type;
        }
        String name = model.getObjectKey() + "." + fixType;
        L.i(TAG, "计算名:" + name);
        // 构造上传请求
        MyPutObjectRequest put = new MyPutObjectRequest(bucketName, name, path);
        // 异步上传时可以设置进度回调
        L.i(TAG, "监听回调");
        // Progress carries the local path so a batch listener can tell the files apart.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (mListener != null) {
                mListener.OnOssProgress(path, currentSize, totalSize);
            }
        });

        //设置旧的地址
        put.setOldImageUrl(oldImageUrl);

        // A file whose MD5 was stored by an earlier upload reuses that URL and skips the network;
        // "" means no match.
        String isReMoteUrl = isSqlFix(path);
        L.i(TAG, "远程地址：" + isReMoteUrl);
        if (!TextUtils.isEmpty(isReMoteUrl)) {
            if (isMoreUpload) {
                // Fills this file's pending entry; when none stay empty the whole URL list is
                // reported, otherwise the next file is started at once within this same call.
                putModel(path, isReMoteUrl);
                L.i(TAG, "checkMapEmpty:" + checkMapEmpty());
                if (checkMapEmpty()) {
                    uploadSize = 0;
                    mListPath.clear();
                    if (mListener != null) {
                        mListener.OnUploadSuccess(fixMapList());
                    }
                } else {
                    //开始上传
                    uploadFile(model, mListPath.get(uploadSize++), oldImageUrl);
                }
            } else {
                L.i(TAG, "返回结果");

                if (mListener != null) {
                    L.i(TAG, "返回结果..");
                    List<String> list = new ArrayList<>();
                    list.add(isReMoteUrl);
                    //是否需要传递老图片地址
                    if (mListener instanceof OnOSSResultNewListener) {
                        L.e("获取到的旧地址======" + oldImageUrl);
                        ((OnOSSResultNewListener) mListener).OnUploadSuccess(list, oldImageUrl);
                    } else {
                        mListener.OnUploadSuccess(list);
                    }

                }
            }

            // The reused URL has already been reported or recorded, so no request is sent.
            L.e(TAG, "不上传");
            return;
        }

        // The normal path uploads in one request. The resumable path is chosen per model through
        // setBreakpointResume and applies to single uploads; batches use the normal path.
        if (!model.isBreakpointResume() || isMoreUpload){
            //正常异步上传
            L.i(TAG, "正常异步上传处理");
            // The callbacks run when the SDK finishes the request; a batch moves on from inside
            // onSuccess, so its files are sent one after another, not in parallel.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //拼接OSS返回地址
                    String url = "http://" + bucketName + "." +
                            endPoint + "/" + name;

                    // Records local path, URL and MD5 under scene type 1, the type isSqlFix looks
                    // up, so the same file later reuses this URL; a database error is only logged
                    // and success is still reported.
                    try {
                        ChatExpressionFileData expressionFileData = new ChatExpressionFileData();
                        expressionFileData.setSceneType(1);
                        expressionFileData.setFileLocalAddress(path);
                        expressionFileData.setFileRemoteAddress(url);
                        String md5 = FileHelper.getFileMD5(path);
                        if (md5 != null && !TextUtils.isEmpty(md5)) {
                            expressionFileData.setFileMd5(md5);
                        }

                        L.i(TAG, "path:" + path);
                        L.i(TAG, "imgUrl:" + url);
                        L.i(TAG, "md5:" + md5);

                        RepositoryProvider.providerChatExpressionFileRepository()
                                .putExpressionFile(expressionFileData);
                        L.e(TAG, "插入OSS缓存");
                    } catch (Exception ex) {
                        L.e(TAG, "插入OSS失败：" + ex.toString());
                    }
                    L.i(TAG, "oss onSuccess:" + url);
                    L.i(TAG, "isMoreUpload:" + isMoreUpload);
                    // Same batch handling as in the reuse branch above.
                    if (isMoreUpload) {
                        putModel(path, url);
                        L.i(TAG, "checkMapEmpty:" + checkMapEmpty());
                        if (checkMapEmpty()) {
                            uploadSize = 0;
                            mListPath.clear();
                            if (mListener != null) {
                                mListener.OnUploadSuccess(fixMapList());
                            }
                        } else {
                            //开始上传
                            uploadFile(model, mListPath.get(uploadSize++), oldImageUrl);
                        }
                    } else {
                        L.i(TAG, "返回结果");

                        if (mListener != null) {
                            L.i(TAG, "返回结果..");

                            List<String> list = new ArrayList<>();
                            list.add(url);

                            //是否需要传递老图片地址
                            if (mListener instanceof OnOSSResultNewListener) {
                                // The old URL is read back from the request the SDK returns, which
                                // is the MyPutObjectRequest built above.
                                if (request instanceof MyPutObjectRequest) {
                                    MyPutObjectRequest nowRe = (MyPutObjectRequest) request;
                                    L.e("获取到的旧图片地址======"+nowRe.getOldImageUrl());
                                    ((OnOSSResultNewListener) mListener).OnUploadSuccess(list, nowRe.getOldImageUrl());
                                }
                            } else {
                                mListener.OnUploadSuccess(list);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    Log.e(TAG, "oss onFailure");
                    // Resetting the index lets the next batch start at its first file; the
                    // remaining files of this batch are not sent, and either exception may be
                    // null.
                    uploadSize = 0;
                    if (mListener != null) {
                        mListener.OnUploadFail(clientException, serviceException);
                    }
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        Log.e(TAG, "clientException:" + clientException.getMessage());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e(TAG, "ErrorCode:" + serviceException.getErrorCode());
                        Log.e(TAG, "RequestId:" + serviceException.getRequestId());
                        Log.e(TAG, "HostId:" + serviceException.getHostId());
                        Log.e(TAG, "RawMessage:" + serviceException.getRawMessage());
                    }

                    Log.i(TAG, "OSS onFailure" + clientException + ":" + serviceException);
                }
            });
        }else {
            L.i(TAG, "大文件断点续传处理");

            try {
                // A stored breakpoint key sends the upload to that earlier object key so it can
                // resume; otherwise the freshly generated name is used.
                if (!TextUtils.isEmpty(model.getBreakpointObjectKey())){
                    bigFileUpload(path,oldImageUrl,model.getBreakpointObjectKey());
                }else {
                    bigFileUpload(path,oldImageUrl,name);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (mListener != null) {
                    // Any error while setting up the resumable request reaches the listener as a
                    // ClientException wrapping it.
                    mListener.OnUploadFail(new ClientException(e.getMessage(), e), null);
                }
            }
        }

    }

    /**
     * 大文件上传
     */
    private void bigFileUpload(String path,String oldImageUrl,String objectKey) throws Exception{
        // recordDirectory lets the SDK save part progress for this bucket, key and file, so a
        // later request with the same values can pick up where it stopped.
        MyResumableUploadRequest request = new MyResumableUploadRequest(bucketName, objectKey
                , path, recordDirectory);

        request.setProgressCallback((r, currentSize, totalSize) -> {
            L.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);

            if (mListener != null) {
                mListener.OnOssProgress(path, currentSize, totalSize);
            }
        });

        //设置老文件的地址
        request.setOldPath(oldImageUrl);
        // Keeps uploaded parts and the record when the task is cancelled, so a cancelled upload
        // can be resumed rather than restarted.
        request.setDeleteUploadOnCancelling(false);

        OSSAsyncTask<ResumableUploadResult> task = oss.asyncResumableUpload(request
                , new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
                    @Override
                    public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                        // Unlike the normal path, no MD5 record is stored here, so isSqlFix will
                        // not find files sent this way.
                        Log.d(TAG, "resumableUploadsuccess!");

                        if (mListener != null) {
                            //拼接OSS返回地址
                            String url = "http://" + bucketName + "." +
                                    endPoint + "/" + objectKey;
                            List<String> list = new ArrayList<>();
                            list.add(url);

                            //是否需要传递老图片地址
                            if (mListener instanceof OnOSSResultNewListener) {
                                // The cast holds because the SDK passes back the request built
                                // above.
                                MyResumableUploadRequest nowRe = (MyResumableUploadRequest) request;
                                L.e("获取到的旧地址======"+nowRe.getOldPath());
                                ((OnOSSResultNewListener) mListener).OnUploadSuccess(list, nowRe.getOldPath());
                            } else {
                                mListener.OnUploadSuccess(list);
                            }

                        }
                    }

                    @Override
                    public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                        Log.e(TAG, "oss onFailure");

                        // No batch index is reset here, since resumable uploads run only for
                        // single files.
                        if (mListener != null) {
                            mListener.OnUploadFail(clientException, serviceException);
                        }
                        // 请求异常
                        if (clientException != null) {
                            // 本地异常如网络异常等
                            Log.e(TAG, "clientException:" + clientException.getMessage());
                        }
                        if (serviceException != null) {
                            // 服务异常
                            Log.e(TAG, "ErrorCode:" + serviceException.getErrorCode());
                            Log.e(TAG, "RequestId:" + serviceException.getRequestId());
                            Log.e(TAG, "HostId:" + serviceException.getHostId());
                            Log.e(TAG, "RawMessage:" + serviceException.getRawMessage());
                        }

                        Log.i(TAG, "OSS onFailure" + clientException + ":" + serviceException);
                    }
                });

        // Gives the caller the task, for cancel, and the object key, for setBreakpointObjectKey on
        // a later resume; a listener that is not an OnBigFileUploadListener throws
        // ClassCastException here, which is printed while the upload goes on.
        try {
            ((OnBigFileUploadListener) mListener).onStart(task,objectKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 是否从sql中修复
     *
     * @param path
     * @return
     */
    private String isSqlFix(String path) {
        // Returns "" when the MD5 cannot be computed or no scene 1 record matches; the stored MD5
        // is compared again before its URL is used.
        String md5 = FileHelper.getFileMD5(path);
        if (!TextUtils.isEmpty(md5)) {
            ChatExpressionFileData fileData = RepositoryProvider.providerChatExpressionFileRepository()
                    .getExpressionIndexFileInMd5(md5, 1);
            if (fileData != null) {
                if (fileData.getFileMd5().equals(md5)) {
                    return fileData.getFileRemoteAddress();
                }
            }
        }
        return "";
    }

    /**
     * 存储到urls中的Model
     *
     * @param lPath
     * @param lUrl
     */
    private void putModel(String lPath, String lUrl) {
        OssModel model;
        // Fills the first matching entry that is still empty, so a path listed twice gets its two
        // URLs in order.
        for (int i = 0; i < mHttpModel.size(); i++) {
            model = mHttpModel.get(i);
            if (model.path.equals(lPath) && TextUtils.isEmpty(model.url)) {
                model.url = lUrl;
                mHttpModel.set(i, model);
                break;
            }
        }
    }

    /**
     * 取消上传
     *
     * @param task
     */
    public void cancel(OSSAsyncTask<?> task) {
        // A null task is ignored.
        if (task != null) {
            task.cancel();
        }
    }

    static class OssModel {
        public String path;
        public String url;

        public OssModel(String path, String url) {
            this.path = path;
            this.url = url;
        }
    }

    /**
     * 是否全部已有远程地址
     *
     * @return
     */
    private boolean checkMapEmpty() {
        // True when every entry has a URL, and also for an empty list.
        for (int i = 0; i < mHttpModel.size(); i++) {
            if (TextUtils.isEmpty(mHttpModel.get(i).url)) {
                return false;
            }
        }
        return true;
    }

    private List<String> fixMapList() {
        // URLs come out in the order the paths were given, since the entries were created in
        // mListPath order.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < mHttpModel.size(); i++) {
            strings.add(mHttpModel.get(i).url);
        }
        return strings;
    }

    /**
     * 数据监听
     */
    public interface OnOSSResultListener {
        /**
         * Called from the SDK's progress callback with the bytes sent so far and the total size.
         */
        void OnOssProgress(String path, long currentSize, long totalSize);

        /**
         * Both arguments are null when compression fails.
         */
        void OnUploadFail(ClientException clientException, ServiceException serviceException);

        void OnUploadSuccess(List<String> onLineUrls);
    }

    /**
     * 返回旧图片地址的数据监听
     */
    public interface OnOSSResultNewListener extends OnOSSResultListener {
        /**
         * Chosen by instanceof over the one-argument form, so the caller also gets the old path or
         * URL passed in for the upload.
         */
        void OnUploadSuccess(List<String> onLineUrls, String oldUrl);
    }

    /**
     * 大文件上传开始回调
     */
    public interface OnBigFileUploadListener extends OnOSSResultNewListener {
        /**
         * Called right after a resumable upload starts, with its task and the object key it writes
         * to.
         */
        void onStart(OSSAsyncTask<?> task,String objKey);
    }


}
