/*
 * Declares no fields and holds no data of its own.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdateArea {

}
