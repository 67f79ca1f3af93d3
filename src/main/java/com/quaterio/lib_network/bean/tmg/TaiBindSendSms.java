/*
 * Declares an empty class with no fields or methods.
 */
package com.quaterio.lib_network.bean.tmg;

public class TaiBindSendSms {
}
