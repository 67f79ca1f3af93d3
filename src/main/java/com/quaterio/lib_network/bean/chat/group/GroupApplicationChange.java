/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.quaterio.lib_network.bean.chat.group;

public class GroupApplicationChange {
}
