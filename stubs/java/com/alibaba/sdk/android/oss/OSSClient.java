// Stand-in for the Aliyun OSS SDK's OSSClient, a small working upload client for the replacement
// storage server: each upload is one HTTP PUT of the file (or bytes) to
// http://<bucketName>.<endpoint>/<objectKey>, the object's address in OSS's virtual-hosted style
// (the scheme is kept when the endpoint has one), with the
// STS security token in header x-oss-security-token. Progress and then onSuccess or onFailure are
// reported on a background thread, as the real SDK does. A non-2xx answer becomes a
// ServiceException whose error code is the answer's <Code> element (else the HTTP status).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Gets no comment of its own.
 */
public class OSSClient implements OSS {

    private static final Pattern ERROR_CODE = Pattern.compile("<Code>(.*?)</Code>");

    private final String endpoint;
    private final String securityToken;
    private final OkHttpClient httpClient;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
        if (conf == null) {
            conf = new ClientConfiguration();
        }
        this.endpoint = endpoint != null && endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.securityToken = credentialProvider instanceof OSSStsTokenCredentialProvider
                ? ((OSSStsTokenCredentialProvider) credentialProvider).getSecurityToken() : null;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(conf.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(conf.socketTimeout, TimeUnit.MILLISECONDS)
                .build();
        this.executor = Executors.newFixedThreadPool(Math.max(1, conf.maxConcurrentRequest), job -> {
            Thread thread = new Thread(job, "oss-upload");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // onSuccess receives a fresh empty PutObjectResult; the SDK's result carries the
        // response's status, request id and ETag.
        return upload(request, request.getBucketName(), request.getObjectKey(), request.getUploadFilePath(),
                request.getUploadData(), request.getProgressCallback(), callback, new PutObjectResult());
    }

    @Override
    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest request,
            OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        return upload(request, request.getBucketName(), request.getObjectKey(), request.getUploadFilePath(),
                null, request.getProgressCallback(), callback, new ResumableUploadResult());
    }

    private <R, S> OSSAsyncTask<S> upload(R request, String bucketName, String objectKey, String filePath,
                                          byte[] data, OSSProgressCallback<R> progress,
                                          OSSCompletedCallback<R, S> callback, S result) {
        Call call;
        try {
            // Virtual-hosted style, as OSS addresses objects: <scheme>://<bucket>.<endpoint>/<key>.
            int host = endpoint.indexOf("://") + 3;
            HttpUrl url = HttpUrl.get(endpoint.substring(0, host) + bucketName + "." + endpoint.substring(host)
                    + "/" + objectKey);
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .put(body(request, filePath, data, progress));
            // No Authorization signature is built from the access key pair, unlike the SDK, which
            // signs every request; only the token is sent.
            if (securityToken != null && !securityToken.isEmpty()) {
                builder.header("x-oss-security-token", securityToken);
            }
            call = httpClient.newCall(builder.build());
        } catch (RuntimeException e) {
            ClientException error = new ClientException("bad upload request: " + e.getMessage(), e);
            return new OSSAsyncTask<>(null, () -> {
                if (callback != null) {
                    callback.onFailure(request, error, null);
                }
            }, executor);
        }
        return new OSSAsyncTask<>(call, () -> {
            // Each upload makes one attempt: the retry count from setMaxErrorRetry is not applied,
            // whereas the SDK retries failed requests up to that count.
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuccess(request, result);
                    }
                    return;
                }
                String raw = response.body() != null ? response.body().string() : "";
                Matcher code = ERROR_CODE.matcher(raw);
                ServiceException error = new ServiceException(response.code(), response.message(),
                        code.find() ? code.group(1) : String.valueOf(response.code()),
                        response.header("x-oss-request-id"), call.request().url().host(), raw);
                if (callback != null) {
                    callback.onFailure(request, null, error);
                }
            } catch (IOException e) {
                String message = call.isCanceled() ? "upload cancelled" : "upload failed: " + e.getMessage();
                if (callback != null) {
                    callback.onFailure(request, new ClientException(message, e), null);
                }
            }
        }, executor);
    }

    private static <R> RequestBody body(R request, String filePath, byte[] data, OSSProgressCallback<R> progress) {
        File file = data == null ? new File(filePath) : null;
        String name = file != null ? file.getName() : "";
        String type = URLConnection.guessContentTypeFromName(name);
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        long total = file != null ? file.length() : data.length;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return total;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = file != null ? new FileInputStream(file) : new ByteArrayInputStream(data)) {
                    byte[] buffer = new byte[8192];
                    long sent = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, read);
                        sent += read;
                        if (progress != null) {
                            progress.onProgress(request, sent, total);
                        }
                    }
                }
            }
        };
    }
}
