/*
 * Declares a class with no members, so instances carry no state.
 */
package com.quaterio.lib_network.bean.system;

public class ReadSystemMessage {
}
