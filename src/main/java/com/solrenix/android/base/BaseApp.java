/*
 * Application subclass that picks the server endpoints and starts the app-wide libraries. When the
 * process attaches, it enables multidex and writes the API and WebSocket addresses into HttpApi's
 * static fields from the build channel. The app.server system property can override both
 * addresses. In onCreate it records the singleton and, only in the main process, initializes the
 * base, media and city modules, stores the launch time, builds the QR scanner config and starts
 * X5. A video cache proxy is created on the first request and kept on the application object.
 */
package com.solrenix.android.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.bertsir.zbar.QrConfig;

import com.danikula.videocache.HttpProxyCacheServer;
import com.quaterio.lib_base.LibBaseLauncher;
import com.quaterio.lib_base.manager.X5Manager;
import com.quaterio.lib_base.utils.ChannelUtils;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_media.LibMediaLauncher;
import com.quaterio.lib_network.http.HttpApi;
import com.solrenix.android.R;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.utils.CityUtils;

public class BaseApp extends Application {
    private static final String TAG = BaseApp.class.getSimpleName();
    /**
     * Assigned in onCreate before any module init, so X5 init and later callers see the running
     * application object.
     */
    private static BaseApp mInstance;

    /**
     * Created while the application is constructed on the main thread, so work posted here runs on
     * the main looper.
     */
    public Handler mHandler = new Handler();

    /**
     * Created on the first getProxy call and reused after that, giving one proxy per process.
     */
    private HttpProxyCacheServer proxy;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        // Done here rather than in onCreate so the HttpApi addresses are already set before any
        // module initialization reads them.
        resetHostApi();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.i(TAG,"App onCreate()");

        mInstance = this;

        launcherInitProcess();
    }


    /**
     * Casts the application context to BaseApp, so callers must run under this application class.
     * The first call builds the proxy and stores it, and later calls return that same instance.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        Context app = context.getApplicationContext();
        BaseApp application = (BaseApp) app;
        return application.proxy == null ? (application.proxy = application.newProxy()) : application.proxy;

    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    /**
     * 判断是否主进程，执行初始化的代码
     */
    private void launcherInitProcess() {
        // Android creates a fresh Application in every process of the app. Only the process named
        // exactly after the package runs initApp, so a secondary process such as package:remote
        // skips all module setup. An empty or unreadable name skips it too.
        String procName = CommonUtils.getProcessName(this);

        if (!TextUtils.isEmpty(procName)) {
            L.i("processName ->" + procName + ", packageName() ->" + getPackageName());
            if (procName.equals(getPackageName())) {
                initApp();
            }
        }
    }

    private void initApp() {
        //初始化模块
        LibBaseLauncher.getInstance().init(this);
        //初始化多媒体模块
        LibMediaLauncher.getInstance().init(this);
        //初始化城市信息
        CityUtils.getInstance().init(this);

        //记录启动时间
        SPUtils.getInstance().putLong("sp_launcher_time", System.currentTimeMillis());

        // Runs after the library launchers. X5 then receives mInstance, which onCreate assigned
        // before starting this chain.
        initQrConfig();

        X5Manager.getInstance().initX5(mInstance);
    }

    public static BaseApp getInstance() {
        if (mInstance == null) {
            mInstance = new BaseApp();
        }
        return mInstance;
    }

    private void resetHostApi() {
        String version = ChannelUtils.getVersionChannel(this);
        // Each known channel string sets the HTTP and WebSocket addresses as a pair. An unknown
        // channel falls to default and leaves whatever values HttpApi already holds.
        switch(version){
            //开发测试
            case "debugVersion":
                HttpApi.API_ADDRESS = HttpApi.DEBUG_API;
                HttpApi.WS_ADDRESS = HttpApi.DEBUG_WS;
                break;
            case "server1Version":
                HttpApi.API_ADDRESS = HttpApi.SERVER_RELEASE_API;
                HttpApi.WS_ADDRESS = HttpApi.SERVER_RELEASE_WS;
                break;
            case "javaVersion":
                HttpApi.API_ADDRESS = HttpApi.JAVA_API;
                HttpApi.WS_ADDRESS = HttpApi.JAVA_WS;
                break;
            case "otherVersion":
                HttpApi.API_ADDRESS = HttpApi.OTHER_API;
                HttpApi.WS_ADDRESS = HttpApi.OTHER_WS;
                break;
            //正式
            case "releaseVersion":
                HttpApi.API_ADDRESS = HttpApi.RELEASE_API;
                HttpApi.WS_ADDRESS = HttpApi.RELEASE_WS;
                break;
            default:
                break;
        }
        // app.server (e.g. http://127.0.0.1:8080) replaces both addresses with a local server.
        String server = System.getProperty("app.server");
        if (server != null) {
            HttpApi.API_ADDRESS = server + "/im/v1";
            HttpApi.WS_ADDRESS = server.replaceFirst("^http", "ws");
        }
    }

    private void initQrConfig() {
        // The scanner's look and behaviour are fixed once per main process and handed to
        // QrControlManager. Scanning loops with a wait of 5 * 1000 between passes, and it plays a
        // sound and vibrates on success.
        QrConfig qrConfig = new QrConfig.Builder()
                                        .setDesText("(识别二维码)")     //扫描框下文字
                                        .setShowDes(false)      //是否显示扫描框下面文字
                                        .setShowLight(false)    //显示手电筒按钮
                                        .setShowTitle(false)    //显示Title
                                        .setShowAlbum(false)    //显示从相册选择按钮
                                        .setCornerColor(getResources().getColor(R.color.color_3399ff))    //设置扫描框颜色
                                        .setLineColor(getResources().getColor(R.color.color_3399ff))      //设置扫描线颜色
                                        .setLineSpeed(2 * 1000)  //设置扫描线速度
                                        .setScanType(1)   //设置扫码类型
                                        .setScanViewType(1)  //设置扫描框类型
                                        .setCustombarcodeformat(25)  //自定义条码格式
                                        .setPlaySound(true)            //是否扫描成功后bi~的声音
                                        .setNeedCrop(false)           //从相册选择二维码之后再加一层裁剪
                                        .setIsOnlyCenter(false)      //是否只识别框中内容
                                        .setTitleText("扫描二维码")   //设置标题text
                                        .setTitleBackgroudColor(Color.BLUE)  //设置状态栏颜色
                                        .setTitleTextColor(Color.BLACK)      //设置Title文字颜色
                                        .setShowZoom(false)          //是否手动调整焦距
                                        .setAutoZoom(false)          //二维码识别率过低时，自动缩放
                                        .setFingerZoom(false)        //双指缩放
                                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)    //设置屏幕方向
                                        .setDoubleEngine(false)      //双识别
                                        .setOpenAlbumText("选择要识别的图片")  //选题相册的文字
                                        .setLooperScan(true)         //循环扫描
                                        .setLooperWaitTime(5 * 1000)   //循环扫描时间间隔
                                        .setScanLineStyle(1)    //扫码样式
                                        .setAutoLight(false)          //自动灯光
                                        .setShowVibrator(true)      //扫描成功是否震动
                                        .create();
        QrControlManager.getInstance().init(qrConfig);
    }
}
