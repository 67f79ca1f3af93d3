/*
 * Declares nothing, so instances carry no fields or data.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdatePersonalizedSignature {

}
