/*
 * Lazily created singleton whose init brings up the library's shared services in a fixed order:
 * shared preferences first, then crash reporting, analytics, location, audio focus, network-state
 * monitoring and the network layer. Preferences come first because the last two steps read and
 * store the Android ID and version name through CommonUtils. Each of those two values is filled
 * only when no stored value exists yet.
 */
package com.quaterio.lib_base;

import android.content.Context;
import android.text.TextUtils;

import com.quaterio.lib_base.manager.AudioFocusManager;
import com.quaterio.lib_base.manager.NetManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.network_state.NetWorkMonitorManager;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * description: Base 启动类
 */
public class LibBaseLauncher {

  /**
   * volatile, so the double-checked locking in getInstance never hands another thread a partly
   * constructed instance.
   */
  private volatile static LibBaseLauncher mInstance;

  private LibBaseLauncher() {
  }

  public static LibBaseLauncher getInstance() {
    if (null == mInstance) {
      synchronized (LibBaseLauncher.class) {
        if (null == mInstance) {
          mInstance = new LibBaseLauncher();
        }
      }
    }
    return mInstance;
  }

  /**
   * 初始化操作
   *
   * @param context Context
   */
  public void init(Context context) {

    //初始化SP
    SPUtils.getInstance().initSp(context, "YaoChatConfig");

    //初始化Bugly
    CrashReport.initCrashReport(context, BuildConfig.BUGLY_KEY, true);

    //初始化友盟
    UMManager.getInstance().initManager(context);

    //初始化地图定位
    LocationManager.getInstance().init(context);

    //初始化播放焦点
    AudioFocusManager.getInstance().init(context);

    //网络监听
    NetWorkMonitorManager.getInstance().init(context);

    //初始化网络
    NetManager.getInstance().init(context);

    //初始化Android ID
    if (TextUtils.isEmpty(CommonUtils.getAndroidID())) {
      // Runs only while nothing is stored, so the device is asked once and later launches reuse
      // the stored ID.
      CommonUtils.putAndroidID(CommonUtils.getAndroidID(context));
    }

    //初始化版本名称
    if (TextUtils.isEmpty(CommonUtils.getAppVersionName())) {
      // Same rule as the ID: the version name is read from the package only when the stored value
      // is empty.
      CommonUtils.putAppVersionName(CommonUtils.getAppVersionName(context));
    }
  }
}
