/*
 * Declares no fields, so instances carry no data.
 */
package com.quaterio.lib_network.bean.mine;

public class UserCanUnbinding {
}
