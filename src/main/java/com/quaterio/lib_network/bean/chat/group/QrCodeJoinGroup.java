/*
 * Holds one int, is_in_group, which stays 0 unless set.
 */
package com.quaterio.lib_network.bean.chat.group;

/**
 * 扫描加入群
 */
public class QrCodeJoinGroup {
    public int is_in_group;
}
