/*
 * Declares no fields or methods, so instances hold no data.
 */
package com.quaterio.lib_network.bean.find.nearby;

public class InviteNearbyJoinGroup {

}
