/*
 * Keeps one shared instance that makes sure OSSUploadHelper has upload credentials, and wraps its
 * uploads in a refresh-and-retry path. init stores the Context once and then either loads cached
 * credentials from SPUtils or fetches them from the server through HttpManager; in both cases
 * setConfig runs before initOSS. Each uploadFile overload turns its input into a path list, calls
 * uploadMoreFile with an adapter listener, and maps the helper's callbacks onto the caller's
 * listener. When a failure carries the service error code InvalidAccessKeyId, credentials are
 * fetched again and the same uploadFile call is repeated; every other failure goes straight to
 * OnFail.
 */
package com.solrenix.android.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.UploadCredentials;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述 : 获取OSS凭证并上传文件
 */
public class OSSManager {

    private static final String TAG = OSSUploadHelper.class.getSimpleName();
    private Context mContext;

    /**
     * volatile pairs with the double-checked lock in getInstance, so another thread never sees a
     * partly built instance.
     */
    private static volatile OSSManager mInstance = null;

    private OSSManager() {

    }

    public static OSSManager getInstance() {
        if (mInstance == null) {
            synchronized (OSSManager.class) {
                if (mInstance == null) {
                    mInstance = new OSSManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the first call takes effect: once mContext is set, later calls return without touching
     * credentials. It must run before any credential refresh, because updateConfig hands mContext
     * to initOSS.
     */
    public void init(Context context) {
        if (mContext == null) {
            mContext = context;
            credentials();
        }
    }

    //获取OSS凭证
    private void credentials() {

        // An empty or missing endPoint in SPUtils means fresh credentials are fetched from the
        // server. Otherwise the five cached values go to the helper as stored; if they have since
        // lapsed, the InvalidAccessKeyId path in uploadFile refreshes them.
        final String endPoint = SPUtils.getInstance().getString("endPoint");
        if (!TextUtils.isEmpty(endPoint)) {
            final String accessId = SPUtils.getInstance().getString("accessId");
            final String secretId = SPUtils.getInstance().getString("secretId");
            final String secretToken = SPUtils.getInstance().getString("secretToken");
            final String bucketName = SPUtils.getInstance().getString("bucketName");
            OSSUploadHelper.getInstance().setConfig(endPoint, accessId, secretId, secretToken, bucketName);
            OSSUploadHelper.getInstance().initOSS(mContext);
        } else {
            updateConfig(null);
        }

    }

    //这个方法主要是用于可能存在token过期情况 的重新从接口获取token
    private void updateConfig(OnUpdateConfigListener listener) {
        // Failures of this refresh are dropped, because no onFail callback is passed.
        updateConfig(listener, null);
    }

    private void updateConfig(OnUpdateConfigListener listener, Runnable onFail) {
        // On success this replaces the helper's config and rebuilds its client before running the
        // listener. On failure, only onFail runs, if given; no retry runs.
        HttpManager.getInstance().uploadCredentials(new OnHttpCallBack<BaseData<UploadCredentials>>(null) {
            @Override
            public void onSuccess(BaseData<UploadCredentials> data, int flag) {
                // The values are handed to setConfig in this order: endpoint, key id, key secret,
                // security token, bucket name.
                final String endpoint = data.payload.endpoint;
                final String access_key_id = data.payload.credentials.access_key_id;
                final String access_key_secret = data.payload.credentials.access_key_secret;
                final String security_token = data.payload.credentials.security_token;
                final String bucket_name = data.payload.bucket_name;
                OSSUploadHelper.getInstance().setConfig(endpoint, access_key_id, access_key_secret, security_token, bucket_name);
                OSSUploadHelper.getInstance().initOSS(mContext);
                if (listener != null) {
                    listener.OnConfig();
                }
            }

            @Override
            public void onFail(HttpError error) {
                if (onFail != null) {
                    onFail.run();
                }
            }
        });
    }

    public interface OnUpdateConfigListener {
        void OnConfig();
    }

    //多文件上传，凭证失效时重新获取凭证后重试
    public void uploadFile(OSSTypeModel ossTypeModel, List<String> mList, OnOssResultListener listener) {
        // This overload does not forward the helper's progress callback, so the caller's
        // OnOssProgress is never called from here.
        OSSUploadHelper.getInstance().uploadMoreFile(ossTypeModel, mList, new OSSUploadHelper.OnOSSResultListener() {
            @Override
            public void OnUploadSuccess(List<String> mUrlList) {
                L.i(TAG, "上传成功");
                if (listener != null) {
                    listener.OnSuccess(mUrlList);
                }
            }

            @Override
            public void OnOssProgress(String filePath, long currentSize, long totalSize) {

            }

            @Override
            public void OnUploadFail(ClientException clientException, ServiceException serviceException) {
                L.i(TAG, "上传失败");
                // Only a service error whose code is exactly InvalidAccessKeyId triggers a
                // refresh; a client-side error, a null or empty code, or any other code ends in
                // OnFail.
                if (null != serviceException) {
                    if (!TextUtils.isEmpty(serviceException.getErrorCode())) {
                        if (serviceException.getErrorCode().equals("InvalidAccessKeyId")) {
                            // After a successful refresh, the same list and listener are passed to
                            // uploadFile again and use the new config; if the refresh request
                            // fails, the caller gets OnFail.
                            updateConfig(() -> uploadFile(ossTypeModel, mList, listener), () -> {
                                if (listener != null) {
                                    listener.OnFail();
                                }
                            });
                        } else {
                            L.i(TAG, "上传失败 listener1");
                            if (listener != null) {
                                listener.OnFail();
                            }
                        }
                    } else {
                        L.i(TAG, "上传失败 listener2");
                        if (listener != null) {
                            listener.OnFail();
                        }
                    }
                } else {
                    L.i(TAG, "上传失败 listener3");
                    if (listener != null) {
                        listener.OnFail();
                    }
                }
            }
        });
    }


    public interface OnOssResultListener {
        void OnSuccess(List<String> urlList);

        void OnFail();

        void OnOssProgress(String filePath, long currentSize, long totalSize);//上传进度
    }

    //使用这个分割封装一个单文件上传到可以特殊回调的方法
    public void uploadFile(OSSTypeModel ossTypeModel, String filePath, OnOssSingleResultListener listener) {
        // Chosen when the listener's static type is OnOssSingleResultListener or
        // OnOssSingleResultNewListener; an OnBigFileResultListener picks the overload below as the
        // more specific match. The single path is wrapped in a one-element list, so the first
        // returned URL is the result.
        L.i(TAG, "鉴权开始");
        List<String> mList = new ArrayList<>();
        mList.add(filePath);
        OSSUploadHelper.getInstance().uploadMoreFile(ossTypeModel, mList, new OSSUploadHelper.OnOSSResultNewListener() {
            @Override
            public void OnUploadSuccess(List<String> mUrlList, String extra) {
                // Both callbacks run in turn. Every listener first gets the URL-only success, and
                // a listener that implements OnOssSingleResultNewListener then also gets the URL
                // with extra; for any other listener the cast throws ClassCastException, which the
                // catch prints and absorbs.
                try {     //回调单参数的成功接口
                    listener.OnSingleSuccess(mUrlList.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {   //监听器支持时再回调带extra参数的成功接口
                    ((OnOssSingleResultNewListener) listener).OnSingleSuccess(mUrlList.get(0), extra);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnUploadSuccess(List<String> mUrlList) {
                // When the helper reports success without extra, only the URL-only callback runs.
                if (listener != null) {
                    listener.OnSingleSuccess(mUrlList.get(0));
                }
            }


            @Override
            public void OnOssProgress(String filePath, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.OnOssProgress(filePath, currentSize, totalSize);
                }
            }

            @Override
            public void OnUploadFail(ClientException clientException, ServiceException serviceException) {
                L.i(TAG, "鉴权失败");
                if (null != serviceException) {
                    if (!TextUtils.isEmpty(serviceException.getErrorCode())) {
                        if (serviceException.getErrorCode().equals("InvalidAccessKeyId")) {
                            // Uses the same refresh rule as the list upload: on success, this
                            // single-file overload runs again with the same path and listener.
                            updateConfig(() -> uploadFile(ossTypeModel, filePath, listener), () -> {
                                if (listener != null) {
                                    listener.OnFail();
                                }
                            });
                        } else {
                            if (listener != null) {
                                listener.OnFail();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.OnFail();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.OnFail();
                    }
                }
            }
        });
    }

    //使用这个分割封装一个单文件上传到可以特殊回调的方法
    public void uploadFile(OSSTypeModel ossTypeModel, String filePath, OnBigFileResultListener listener) {
        L.i(TAG, "鉴权开始");
        List<String> mList = new ArrayList<>();
        mList.add(filePath);
        // Marks the passed model for breakpoint resume before uploading; the flag stays set on
        // that model object afterwards.
        ossTypeModel.setBreakpointResume(true);
        OSSUploadHelper.getInstance().uploadMoreFile(ossTypeModel, mList, new OSSUploadHelper.OnBigFileUploadListener() {
            @Override
            public void OnUploadSuccess(List<String> mUrlList, String extra) {
                if (listener != null) {
                    listener.OnSingleSuccess(mUrlList.get(0), extra);
                }
            }

            @Override
            public void onStart(OSSAsyncTask<?> task, String extra) {
                if (listener != null) {
                    listener.onStart(task, extra);
                }
            }

            @Override
            public void OnUploadSuccess(List<String> mUrlList) {
                if (listener != null) {
                    listener.OnSingleSuccess(mUrlList.get(0));
                }
            }


            @Override
            public void OnOssProgress(String filePath, long currentSize, long totalSize) {
                if (listener != null) {
                    listener.OnOssProgress(filePath, currentSize, totalSize);
                }
            }

            @Override
            public void OnUploadFail(ClientException clientException, ServiceException serviceException) {
                L.i(TAG, "鉴权失败");
                if (null != serviceException) {
                    if (!TextUtils.isEmpty(serviceException.getErrorCode())) {
                        if (serviceException.getErrorCode().equals("InvalidAccessKeyId")) {
                            // A refresh reruns this big-file overload, which sets breakpointResume
                            // again on the same model before uploading.
                            updateConfig(() -> uploadFile(ossTypeModel, filePath, listener), () -> {
                                if (listener != null) {
                                    listener.OnFail();
                                }
                            });
                        } else {
                            if (listener != null) {
                                listener.OnFail();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.OnFail();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.OnFail();
                    }
                }
            }
        });
    }

    public interface OnOssSingleResultListener {
        void OnSingleSuccess(String url);

        void OnFail();

        void OnOssProgress(String filePath, long currentSize, long totalSize);//上传进度
    }

    /**
     * Adds a success form that carries an extra string alongside the URL; the single-file overload
     * calls both success forms for such listeners.
     */
    public interface OnOssSingleResultNewListener extends OnOssSingleResultListener {
        void OnSingleSuccess(String url, String extra);
    }

    /**
     * Sits at the end of the chain, so an implementer must provide both success forms, OnFail,
     * OnOssProgress and onStart; its static type steers uploadFile to the breakpoint-resume
     * overload.
     */
    public interface OnBigFileResultListener extends OnOssSingleResultNewListener {

        void onStart(OSSAsyncTask<?> task, String flag);//大文件上传任务开始时回调
    }
}
