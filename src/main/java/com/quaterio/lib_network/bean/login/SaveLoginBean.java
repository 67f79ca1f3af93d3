/*
 * Pairs a phone number with a password as two public strings.
 */
package com.quaterio.lib_network.bean.login;

public class SaveLoginBean {
    public String phone;
    public String pwd;
}
