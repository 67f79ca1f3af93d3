/*
 * Singleton that holds the system AudioManager and uses one shared listener to request or abandon
 * transient exclusive focus on the music stream. init must run before request or release, because
 * both use the AudioManager it sets.
 */
package com.quaterio.lib_base.manager;

import android.content.Context;
import android.media.AudioManager;

/**
 * AudioFocusManager
 *
 * <p>AudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
 * <br>AudioManager.abandonAudioFocus(mAudioFocusListener);
 */
public class AudioFocusManager {

    /**
     * Ignores focus changes; the same instance is passed to request and release, so the abandon
     * call matches the request.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = focusChange -> {
    };
    private AudioManager mAudioManager;
    private volatile static AudioFocusManager mInstance;

    private AudioFocusManager() {

    }

    public static AudioFocusManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioFocusManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioFocusManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        mAudioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
    }

    public void request() {
        // The result of the request is not returned, so callers cannot tell whether focus was
        // granted.
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
    }

    public void release() {
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
    }
}
