/*
 * enqueue calls onStart on the main thread, hands the request to the wrapped retrofit2.Call, and
 * posts each reply or failure to the main looper. There, either fail or the success branch calls
 * onError or onSuccess, followed by onCompleted. The canceled flag is set by cancel, whether
 * called directly or through onDestroy from a bound provider. Binding stores the provider so that
 * unbind can remove this call once a result is delivered.
 */
package com.obnovia.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a retrofit2.Call and hands its outcome to a DefaultCallback on the main thread. Once
 * cancelled (by cancel() or by the bound owner's destruction), a reply that comes later is
 * delivered as a cancelled onError, never as onSuccess.
 */
final class RealCall<T> implements Call<T>, LifecycleProvider.Observer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final retrofit2.Call<T> delegate;
    /**
     * volatile because cancel may run on a different thread from the main-thread task that reads
     * the flag.
     */
    private volatile boolean canceled;
    private LifecycleProvider provider;

    RealCall(retrofit2.Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<T> bindUntilDestroy(LifecycleProvider provider) {
        if (provider != null) {
            this.provider = provider;
            // If the owner is already destroyed, observe calls onDestroy at once, so the call is
            // cancelled before it is ever enqueued.
            provider.observe(this);
        }
        return this;
    }

    @Override
    public void onDestroy() {
        cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled || delegate.isCanceled();
    }

    @Override
    public void cancel() {
        canceled = true;
        delegate.cancel();
    }

    @Override
    public void enqueue(DefaultCallback<T> callback) {
        // On the main thread, onStart runs before the request is sent. From other threads it is
        // only posted, but it still runs before any result, because results are posted to the same
        // main looper after it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onStart(this);
        } else {
            main.post(() -> callback.onStart(this));
        }
        if (isCanceled()) {
            main.post(() -> fail(callback, new IOException("Canceled")));
            return;
        }
        delegate.enqueue(new Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, Response<T> response) {
                main.post(() -> {
                    T body = response.body();
                    // The flag is checked here, on the main thread, because cancel can run between
                    // the network reply and this task.
                    if (isCanceled()) {
                        fail(callback, new IOException("Canceled"));
                    } else if (!response.isSuccessful()) {
                        // A 404 reply gives the message 服务器异常(404), with the
                        // retrofit2.HttpException as its cause.
                        fail(callback, new HttpError("服务器异常(" + response.code() + ")", new retrofit2.HttpException(response)));
                    } else if (body == null) {
                        fail(callback, new HttpError("服务器返回数据为空"));
                    } else {
                        // Unbinding before the callbacks lets the provider drop this call once it
                        // has a result.
                        unbind();
                        callback.onSuccess(RealCall.this, body);
                        callback.onCompleted(RealCall.this, null);
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                main.post(() -> fail(callback, t));
            }
        });
    }

    private void fail(DefaultCallback<T> callback, Throwable t) {
        unbind();
        // A SocketTimeoutException becomes an HttpError with 网络连接超时，请稍后重试 and the exception as its
        // cause; an HttpError is passed through unchanged. onCompleted still receives the original
        // throwable t, not the wrapper.
        HttpError error = t instanceof HttpError ? (HttpError) t : new HttpError(messageOf(t), t);
        callback.onError(this, error);
        callback.onCompleted(this, t);
    }

    private void unbind() {
        if (provider != null) {
            provider.removeObserver(this);
        }
    }

    /**
     * Picks the user-facing text by exception type. Any other type, including the
     * IOException("Canceled") used for cancelled calls, gets the generic 网络请求失败 text.
     */
    private static String messageOf(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (t instanceof JsonParseException) {
            return "数据解析失败";
        }
        return "网络请求失败，请稍后重试";
    }
}
