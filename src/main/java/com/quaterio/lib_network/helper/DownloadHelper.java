/*
 * Downloads a URL into a file path and reports progress, success and failure to a listener. Each
 * download submits a task to a newly created cached thread pool. That task enqueues an
 * asynchronous OkHttp call on the shared client, and the response callback streams the body to
 * disk in 2048-byte chunks. Every listener call is posted through mHandler, so it runs on the
 * thread whose Looper the handler was bound to when the singleton was first built.
 */
package com.quaterio.lib_network.helper;

import android.os.Handler;

import com.quaterio.lib_base.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadHelper {
    static final String TAG = "DownloadHelper";
    private OkHttpClient mHttpClient;
    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance;
     * building it on a thread without a Looper throws.
     */
    Handler mHandler = new Handler();

    private static DownloadHelper mInstance;

    private DownloadHelper() {
        // init OkHttpClient
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        mHttpClient = httpClientBuilder.build();
    }

    public static DownloadHelper getInstance() {
        // Double-checked locking: the inner null check stops two threads that both passed the
        // outer check from each creating an instance.
        if (mInstance == null) {
            synchronized (DownloadHelper.class) {
                if (mInstance == null) {
                    mInstance = new DownloadHelper();
                }
            }
        }
        return mInstance;
    }
    

    /**
     * 下载方法
     *
     * @param url                     下载路径
     * @param downloadPath            目标保存路径
     * @param onDownloadResultListener 回调
     */
    public void download(String url, final String downloadPath, final OnDownloadResultListener onDownloadResultListener) {
        // The pooled task only builds and enqueues the request. The network I/O and file writing
        // then run on OkHttp's callback thread.
        getThreadPool().execute(() -> {
            final Request request = new Request.Builder().url(url).get().build();
            Call call = mHttpClient.newCall(request);
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {
                    // A failure with no response goes straight to OnDownloadFail on the handler
                    // thread.
                    mHandler.post(() -> onDownloadResultListener.OnDownloadFail(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    ResponseBody body = response.body();
                    // A null body ends the call with no listener callback at all.
                    if (null != body) {
                        FileOutputStream fos = null;
                        try {
                            // A non-2xx status becomes an IOException such as "HTTP 404", so the
                            // catch below reports it through OnDownloadFail.
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            // 文件流
                            InputStream is = body.byteStream();
                            // 文件大小
                            long total = body.contentLength();
                            L.i(TAG,"文件大小"+total);
                            // 目标保存位置
                            File file = new File(downloadPath);
                            // FileOutputStream truncates any existing file at downloadPath, and
                            // the parent directories must already exist.
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            byte[] buf = new byte[2048];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // contentLength is -1 when the server sends no length, so progress
                                // is skipped instead of being divided by it. Example: sum 1024 of
                                // total 4096 gives 1024*100/4096 = 25. Multiplying before dividing
                                // keeps whole percents exact.
                                if (total > 0) {
                                    long progress = sum * 100 / total;
                                    L.i(TAG,"下载进度"+progress);
                                    // 下载中更新进度条
                                    mHandler.post(() -> onDownloadResultListener.OnDownloadProgress((int) progress));
                                }
                            }
                            // 下载完成
                            mHandler.post(() -> onDownloadResultListener.OnDownloadSucceed(file));
                            fos.flush();
                            // 关闭资源
                            is.close();
                            fos.close();
                        } catch (final Exception e) {
                            mHandler.post(() -> onDownloadResultListener.OnDownloadFail(e));
                        } finally {
                            // Also closes fos for the path where an exception skipped the close
                            // above; closing an already closed stream does nothing.
                            body.close();
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            });
        });
    }

    private ExecutorService getThreadPool() {
        // Returns a new cached pool on every call; idle threads in it end after the pool's
        // keep-alive time.
        return Executors.newCachedThreadPool();
    }

    /**
     * Every method is called on the handler's thread. Progress runs from 0 to 100 and arrives only
     * when the server reports a length.
     */
    public interface OnDownloadResultListener {
        /**
         * 下载成功
         */
        void OnDownloadSucceed(File file);

        /**
         * 下载进度
         *
         * @param progress
         */
        void OnDownloadProgress(int progress);

        /**
         * 下载失败
         */
        void OnDownloadFail(Exception e);
    }
}
