/*
 * Carries one public type string, the only field of this payload.
 */
package com.quaterio.lib_network.bean.login;

public class SendSms {
    public String type;
}
