/*
 * Callbacks dispatched by RtcCommunicateManager's sendRequest methods, registered separately from
 * the behavior listeners.
 */
package com.quaterio.lib_media.communicate.interfaces;

import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;

public interface OnRtcRequestServerListener {
    void joinToChannel(boolean isInitiativeCall, AuthorizeInfoBean bean, boolean isAudioOnly);

    void onInviteFriendJoin(String inviteType, String[] inviteIds);

    void onInitiativeHangUp();

    void onWaitInPassiveCall();
}
