package com.quaterio.lib_media.communicate.annon;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description:通话挂断类型
 */
@StringDef({MediaHangUpType.USER_CLOSE, MediaHangUpType.USER_BUSY, MediaHangUpType.USER_NET_ERROR})
@Target({ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface MediaHangUpType {
    //通话挂断类型：用户主动挂断
    String USER_CLOSE = "1";
    //通话挂断类型：用户忙线超时
    String USER_BUSY = "2";
    //通话挂断类型：用户网络异常
    String USER_NET_ERROR = "3";
}
