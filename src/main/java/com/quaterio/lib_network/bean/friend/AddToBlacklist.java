/*
 * Declares no fields or methods; instances carry no data.
 */
package com.quaterio.lib_network.bean.friend;

public class AddToBlacklist {
}
