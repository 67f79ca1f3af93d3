/*
 * No fields are declared, so this type carries no data.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdatePasswordByOld {


}
