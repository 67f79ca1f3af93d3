// Stand-in for the Aliyun OSS SDK's ResumableUploadResult: a finished resumable upload.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult {
}
