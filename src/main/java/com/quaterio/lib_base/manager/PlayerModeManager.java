/*
 * Routes voice playback to the speaker or the earpiece. The choice is stored as a boolean
 * preference: onPlay applies it, setSpeakerOn stores and applies a new choice, and onStop returns
 * audio to normal mode with the speakerphone off. One AudioManager, taken on the first getInstance
 * call, is shared by all calls.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.media.AudioManager;

import com.quaterio.lib_base.utils.SPUtils;

/**
 * 语音播放模式：扬声器或听筒。选择保存在本地，onPlay 时按选择切换音频路由，onStop 时复原。
 */
public class PlayerModeManager {

    private static final String SP_SPEAKER_ON = "sp_speaker_on";

    private volatile static PlayerModeManager mInstance;

    private AudioManager mAudioManager;

    private PlayerModeManager(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static PlayerModeManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PlayerModeManager.class) {
                if (mInstance == null) {
                    // Only the first caller's context is used, converted to the application
                    // context; contexts passed later are ignored.
                    mInstance = new PlayerModeManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否扬声器播放，默认是
     */
    public boolean isSpeakerOn() {
        return SPUtils.getInstance().getBoolean(SP_SPEAKER_ON, true);
    }

    /**
     * 保存播放模式并立即应用
     */
    public void setSpeakerOn(boolean speakerOn) {
        SPUtils.getInstance().putBoolean(SP_SPEAKER_ON, speakerOn);
        // Applied at once even if nothing is playing, so the routing changes before the next
        // onPlay.
        applyMode(speakerOn);
    }

    /**
     * 开始播放前调用：按保存的模式切换路由
     */
    public void onPlay() {
        applyMode(isSpeakerOn());
    }

    /**
     * 播放结束后调用：恢复普通模式，关闭扬声器
     */
    public void onStop() {
        if (mAudioManager == null) {
            return;
        }
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(false);
    }

    private void applyMode(boolean speakerOn) {
        if (mAudioManager == null) {
            return;
        }
        if (speakerOn) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        } else {
            // Communication mode with the speakerphone off sends audio to the earpiece, while
            // MODE_NORMAL with the speakerphone on sends it to the loudspeaker.
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
        }
    }
}
