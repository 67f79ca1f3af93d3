/*
 * Runtime retention lets NetWorkMonitorManager find this annotation by reflection. The default
 * filter passes WIFI, GPRS and NONE; a shorter list limits which changes reach the method.
 */
package com.quaterio.lib_base.utils.network_state;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在订阅者的方法上（参数为一个 NetWorkState），网络状态变为 monitorFilter 中的某个状态时被调用。
 * 订阅者通过 NetWorkMonitorManager.register 注册。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetWorkMonitor {

    NetWorkState[] monitorFilter() default {NetWorkState.WIFI, NetWorkState.GPRS, NetWorkState.NONE};
}
