// Stand-in for the Aliyun OSS SDK's OSSStsTokenCredentialProvider: temporary (STS) credentials. The
// stand-in OSSClient signs nothing; it sends only the security token, as header
// x-oss-security-token.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
