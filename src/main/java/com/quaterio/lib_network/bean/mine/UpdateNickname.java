/*
 * Carries only the new nickname as one public string field.
 */
package com.quaterio.lib_network.bean.mine;

public class UpdateNickname {
    public String nickname;


}
