/*
 * Adds one extra string, oldPath, to the OSS SDK's ResumableUploadRequest; each constructor
 * forwards its arguments unchanged to the superclass, so upload behaviour is the SDK's own.
 */
package com.solrenix.android.oss;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;

/**
 * 功能描述 : 扩展ResumableUploadRequest
 */
public class MyResumableUploadRequest extends ResumableUploadRequest {
    private String oldPath;

    public void setOldPath(String oldPath) {
        this.oldPath = oldPath;
    }

    public String getOldPath() {
        return oldPath;
    }

    public MyResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }

    public MyResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, ObjectMetadata metadata) {
        super(bucketName, objectKey, uploadFilePath, metadata);
    }

    /**
     * The recordDirectory variants pass on the directory where the SDK's resumable upload keeps
     * its progress records, which lets an interrupted upload continue.
     */
    public MyResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, String recordDirectory) {
        super(bucketName, objectKey, uploadFilePath, recordDirectory);
    }

    public MyResumableUploadRequest(String bucketName, String objectKey, String uploadFilePath, ObjectMetadata metadata, String recordDirectory) {
        super(bucketName, objectKey, uploadFilePath, metadata, recordDirectory);
    }
}
