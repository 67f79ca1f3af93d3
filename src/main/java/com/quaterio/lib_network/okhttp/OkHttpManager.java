/*
 * Holds one shared OkHttpClient, created on the first getInstance call with 10-second connect and
 * read timeouts, and runs every request asynchronously through it. get builds the request and
 * enqueues it. On the OkHttp callback thread it reads the whole body and closes the response, then
 * hands only plain values to the listener. A 2xx status goes to onSuccess with the body text; an
 * IOException, including one while reading the body, or any other status goes to onFail.
 */
package com.quaterio.lib_network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.quaterio.lib_base.utils.L;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests to services outside the API (ad config, task applets). Results arrive on the
 * main thread. When the system property app.server is set, the host of every URL is replaced by it
 * and the path is kept.
 */
public class OkHttpManager {
    private static final String TAG = "OkHttpManager";
    private static final String AD_CONFIG_URL = "http://ads.example/adConfig";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile OkHttpManager mInstance;
    private final OkHttpClient mClient;

    private OkHttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取广告配置
     */
    public void getAdConfig(OnOkHttpListener listener) {
        get(AD_CONFIG_URL, listener);
    }

    public void get(String url, OnOkHttpListener listener) {
        String server = System.getProperty("app.server");
        if (server != null) {
            url = url.replaceFirst("^[a-zA-Z]+://[^/]+", server);
        }
        Request request = new Request.Builder().url(url).get().build();
        // Bound to the main looper, so every listener call runs on the UI thread whichever OkHttp
        // worker thread finishes the call.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, "get fail: " + e);
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the listener.
                mHandler.post(() -> listener.onFail(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // A missing body is treated as empty text; string() reads the whole body into
                    // memory.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // The response is closed on this path too so its connection is released before
                    // returning.
                    response.close();
                    L.e(TAG, "get fail: " + e);
                    mHandler.post(() -> listener.onFail(String.valueOf(e.getMessage())));
                    return;
                }
                // Status and message are copied out before close, so the posted runnable only
                // touches plain values; e.g. a 404 with reason phrase "Not Found" gives "404 Not
                // Found".
                boolean ok = response.isSuccessful();
                String message = response.code() + " " + response.message();
                response.close();
                mHandler.post(() -> {
                    if (ok) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFail(message);
                    }
                });
            }
        });
    }

    public interface OnOkHttpListener {
        void onSuccess(String result);

        void onFail(String errorMsg);
    }
}
