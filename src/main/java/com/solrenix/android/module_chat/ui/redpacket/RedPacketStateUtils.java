/*
 * Reduces a packet detail to one RedPacketRecivedType from four flags: self_send equal to 1, a
 * nonzero loot_time, is_timeout equal to 1, and a nonzero self_get. The checks run in a fixed
 * order, and the first match wins.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import com.quaterio.lib_network.bean.chat.red.RedpacketDetailBean;

public class RedPacketStateUtils {
    /**
     * Private constructor, so the class holds only static helpers.
     */
    private RedPacketStateUtils() {
    }

    @RedPacketRecivedType
    public static int getRedPacketState(RedpacketDetailBean redpacketDetailBean) {
        boolean isSelfSend = redpacketDetailBean.getSelf_send() == 1; //是不是我发的
        boolean isAllopened = redpacketDetailBean.getLoot_time() != 0; //是不是已领完
        boolean isExpired = redpacketDetailBean.getIs_timeout() == 1; //是不是过期
        boolean isIGet = redpacketDetailBean.getSelf_get() != 0; //是不是我领取了

        if (isSelfSend) {
            // Checked before the single-flag rules, so a packet with none of the three flags set
            // gets its own case.
            if (!isExpired && !isAllopened && !isIGet) {
                return RedPacketRecivedType.me_unopen_unget;
            }
            if (isExpired && !isIGet) {
                return RedPacketRecivedType.me_unopen_expired;
            }

            if (isAllopened && !isIGet) {
                return RedPacketRecivedType.me_unopen_allopened;
            }

            // Here self_get is nonzero. Expired is checked before all-received, so a packet with
            // both flags gives me_expired: for example, self_send 1, is_timeout 1, loot_time 5 and
            // self_get 2 return 2.
            if (isExpired) {
                return RedPacketRecivedType.me_expired;
            }

            if (isAllopened) {
                return RedPacketRecivedType.me_allopened;
            }

            return RedPacketRecivedType.me_opened;
        } else {

            if (isIGet && isExpired) {
                return RedPacketRecivedType.other_expired;
            }

            if (isIGet && isAllopened) {
                return RedPacketRecivedType.other_open_allopened;
            }

            if (isIGet) {
                return RedPacketRecivedType.other_opened;
            }

            // If the viewer got nothing from someone else's packet, this case is returned
            // regardless of the expired and all-received flags.
            return RedPacketRecivedType.other_unopen_allopened;
        }
    }
}
