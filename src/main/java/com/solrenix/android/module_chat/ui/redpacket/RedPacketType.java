/*
 * Packet status values accepted by the intent starter of RedPacketDetailsActivity; loadData treats
 * 0 as the group view and every other value as the activity view.
 */
package com.solrenix.android.module_chat.ui.redpacket;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({
        RedPacketType.unOpen,
        RedPacketType.expired,
        RedPacketType.allOpened,
        RedPacketType.opened
})
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.SOURCE)
public @interface RedPacketType {
    int unOpen = 0;
    int expired = 1;
    int allOpened = 2;
    int opened = 3;
}
