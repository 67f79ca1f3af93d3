/*
 * Mutable holder with public fields and no logic, so callers assign and read them directly.
 */
package com.quaterio.lib_media.bean;

import android.graphics.Bitmap;

/**
 * 视频首帧及其宽高
 */
public class VideoModel {

    public int videoWidth;
    public int videoHeight;
    public Bitmap firstFrame;
}
