/*
 * Adds one extra string, oldImageUrl, to the OSS SDK's PutObjectRequest so a caller can carry a
 * previous image URL along with the upload; every constructor passes its arguments straight to the
 * matching superclass constructor.
 */
package com.solrenix.android.oss;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * 功能描述 :  扩展PutObjectRequest
 */
public class MyPutObjectRequest extends PutObjectRequest {
    /**
     * Only held for the caller; this class does not use it when building the upload.
     */
    private String oldImageUrl;

    public String getOldImageUrl() {
        return oldImageUrl;
    }

    public void setOldImageUrl(String oldPath) {
        oldImageUrl = oldPath;
    }

    public MyPutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey, uploadFilePath);
    }

    public MyPutObjectRequest(String bucketName, String objectKey, String uploadFilePath, ObjectMetadata metadata) {
        super(bucketName, objectKey, uploadFilePath, metadata);
    }

    public MyPutObjectRequest(String bucketName, String objectKey, byte[] uploadData) {
        super(bucketName, objectKey, uploadData);
    }

    public MyPutObjectRequest(String bucketName, String objectKey, byte[] uploadData, ObjectMetadata metadata) {
        super(bucketName, objectKey, uploadData, metadata);
    }
}
