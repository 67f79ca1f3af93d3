/*
 * Integer states for a voice or video call, held in a source-retention annotation that is used
 * only at compile time.
 */
package com.quaterio.lib_base.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * desc ：定义的视频通话和语音通话的状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MediaCommunicateState {
    int IDLE = 0;
    int CALL = 1;
    int RECEIVER = 2;
    int TALKING = 3;
    int HANGUP = 4;
}
