/*
 * Empty class with no fields, so instances carry nothing.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdateGender {

}
