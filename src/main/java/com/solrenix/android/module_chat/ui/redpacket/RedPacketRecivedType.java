/*
 * Lists the ten display cases that RedPacketStateUtils derives for the details screen. The values
 * run from 1 to 10 with no 0, and they split into packets the viewer sent (1 to 6) and packets
 * someone else sent (7 to 10). The annotation is kept only in source, so it serves lint checks on
 * method returns and parameters.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        RedPacketRecivedType.me_opened,
        RedPacketRecivedType.me_allopened,
        RedPacketRecivedType.me_expired,
        RedPacketRecivedType.me_unopen_expired,
        RedPacketRecivedType.me_unopen_unget,
        RedPacketRecivedType.me_unopen_allopened,

        RedPacketRecivedType.other_opened,
        RedPacketRecivedType.other_open_allopened,
        RedPacketRecivedType.other_expired,
        RedPacketRecivedType.other_unopen_allopened
})
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketRecivedType {
    int me_opened = 1; // 我发的部分领取
    int me_expired = 2; //我发的已过期
    int me_allopened = 3; // 我发的已领完
    int me_unopen_expired = 4; //我发的未领取已过期
    int me_unopen_allopened = 5; //我发的未领取已领取完
    int me_unopen_unget = 6; // 未领取 未领取完 未过期

    int other_opened = 7; // 我领取的部分领取
    int other_expired = 8; // 我领取的已过期
    int other_open_allopened = 9; // 我领取的领取完
    int other_unopen_allopened = 10; //别人发的红包我未领取
}
