/*
 * Declares no fields, so instances carry no data of their own.
 */
package com.quaterio.lib_network.bean.login;

public class ResetPassword {
}
