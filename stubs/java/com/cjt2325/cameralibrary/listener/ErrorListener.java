// Stand-in for CameraLibrary's ErrorListener: told when the camera or the microphone cannot be opened.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
