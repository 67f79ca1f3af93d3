package com.quaterio.lib_media.communicate.annon;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description:媒体类型
 */
@StringDef({MediaType.VOICE, MediaType.VIDEO})
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface MediaType {
    //媒体类型：语音
    String VOICE = "1";
    // 媒体类型：视频
    String VIDEO = "2";
}
