/*
 * Groups a bucket name and endpoint with a nested credential set: key id, key secret, security
 * token and an expiration string.
 */
package com.quaterio.lib_network.bean.chat;

public class UploadCredentials {
    public String bucket_name;
    public Credentials credentials;
    public String endpoint;

    public static class Credentials {
        public String access_key_id;
        public String access_key_secret;
        public String security_token;
        public String expiration;
    }
}
