/*
 * Holds an authorization code with its redirect URI string.
 */
package com.quaterio.lib_network.bean.app;

public class GetAuthorizationCode {

    public String code;
    public String redirect_uri;
}
