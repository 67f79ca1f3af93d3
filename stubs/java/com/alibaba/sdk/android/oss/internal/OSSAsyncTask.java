// Stand-in for the Aliyun OSS SDK's OSSAsyncTask: a running upload, made by the stand-in OSSClient.
// cancel() aborts its HTTP call (the callback then gets a ClientException); waitUntilFinished()
// blocks until the upload and its callback are done.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import okhttp3.Call;

public class OSSAsyncTask<T> {

    private final Call call;
    private final Future<?> future;

    /** Runs job on executor; call (null if the request could not be made) is what cancel() aborts. */
    public OSSAsyncTask(Call call, Runnable job, ExecutorService executor) {
        this.call = call;
        this.future = executor.submit(job);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    public void waitUntilFinished() {
        try {
            future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException ignored) {
        }
    }
}
