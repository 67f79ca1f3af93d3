/*
 * Combines the engine-event and notify callbacks into one registrable type.
 */
package com.quaterio.lib_media.communicate.interfaces;

public interface OnRtcEngineBehaviorListener extends IRtcEngineEventListener,IRtcEngineNotifyListener{
}
