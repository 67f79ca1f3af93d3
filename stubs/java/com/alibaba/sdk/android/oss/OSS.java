// Stand-in for the Aliyun OSS SDK's OSS interface: asynchronous uploads (see OSSClient).
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

/**
 * Only two async uploads are declared; the SDK's interface also has synchronous, download and
 * other operations.
 */
public interface OSS {

    OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest request,
            OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback);
}
