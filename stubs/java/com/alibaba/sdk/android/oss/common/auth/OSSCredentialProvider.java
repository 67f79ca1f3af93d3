// Stand-in for the Aliyun OSS SDK's OSSCredentialProvider: where an upload's credentials come from.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
