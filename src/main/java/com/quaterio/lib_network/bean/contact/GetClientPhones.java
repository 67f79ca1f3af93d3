/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.quaterio.lib_network.bean.contact;

public class GetClientPhones {
}
