/*
 * Empty class; instances hold no values of their own.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdatePasswordByPhone {
}
