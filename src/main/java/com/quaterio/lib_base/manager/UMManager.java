package com.quaterio.lib_base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.quaterio.lib_base.R;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Singleton that wraps Umeng analytics and sharing, a direct QQ text share, and WeChat mini
 * program launches. initManager must run first, because shareQQText, shareImage and every click
 * event read mContext.
 */
public class UMManager {
    private static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_SECRET = "";

    private static final String WE_CHAT_KEY = "YOUR_WECHAT_APP_ID";
    private static final String WE_CHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static final String QQ_KEY = "YOUR_QQ_APP_ID";
    private static final String QQ_SECRET = "YOUR_QQ_APP_KEY";
    private static final String CHANNEL_NAME = "umeng";
    private static UMManager mInstance = null;
    private Context mContext;

    private UMManager() {

    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * check stops two threads that both passed the first check from each creating one.
     */
    public static UMManager getInstance() {
        if (mInstance == null) {
            synchronized (UMManager.class) {
                if (mInstance == null) {
                    mInstance = new UMManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Stores the context for later calls. Umeng is initialised before the page mode and platform
     * keys are set, and that order is kept here.
     */
    public void initManager(Context context) {
        mContext = context;
        //友盟初始化
        UMConfigure.init(context, UMENG_KEY, CHANNEL_NAME,
                UMConfigure.DEVICE_TYPE_PHONE, UMENG_SECRET);

        // In AUTO mode the SDK records page views itself, so pages need no manual page start or
        // end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //setting the platform keys
        PlatformConfig.setWeixin(WE_CHAT_KEY, WE_CHAT_SECRET);

        PlatformConfig.setQQZone(QQ_KEY, QQ_SECRET);
    }

    /**
     * To share QQ
     *
     * @param text    The content to be shared
     */
    public void shareQQText(String text) {
        // Bypasses Umeng and sends a plain-text ACTION_SEND straight to QQ's JumpActivity, wrapped
        // in a chooser.
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        share_intent.putExtra(Intent.EXTRA_TEXT, text);
        share_intent.setType("text/plain");
        //Set the classification
        try {
            share_intent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            share_intent = Intent.createChooser(share_intent, mContext.getString(R.string.text_invite_qq_title));
            // A non-Activity context can start an activity only with NEW_TASK. setFlags replaces
            // any flags the chooser intent already had.
            share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(share_intent);
        } catch (Exception e) {
            // Any failure, such as QQ not being installed, is only printed, so the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    /**
     * To share QQ
     *
     * @param text    The content to be shared
     */

    public void qqText(Activity activity, String text, UMShareListener uShareListener) {
        shareText(activity, text, SHARE_MEDIA.QQ, uShareListener);
    }

    /**
     * To share QQ
     *
     * @param openUrl     jump to the open at home，you can use you schema://host?param
     * @param title       The title of network share
     * @param description The description of network share
     */
    public void qqWeb(Activity activity, String openUrl, String title, String description, UMShareListener uShareListener) {
        shareWeb(activity, SHARE_MEDIA.QQ, openUrl, title, description, uShareListener);
    }

    /**
     * shared WeChat text
     *
     * @param text    The content to be shared
     */
    public void weChatText(Activity activity, String text, UMShareListener uShareListener) {
        shareText(activity, text, SHARE_MEDIA.WEIXIN, uShareListener);
    }

    /**
     * shared WeChat web
     *
     * @param openUrl     jump to the open at home，you can use you schema://host?param
     * @param title       The title of network share
     * @param description The description of network share
     */
    public void weChatWeb(Activity activity, String openUrl, String title, String description, UMShareListener uShareListener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN, openUrl, title, description, uShareListener);
    }

    /**
     * shared WeChatCircle text
     *
     * @param text    The content to be shared
     */
    public void weChatCircleText(Activity activity, String text, UMShareListener uShareListener) {
        shareText(activity, text, SHARE_MEDIA.WEIXIN_CIRCLE, uShareListener);
    }

    /**
     * shared WCircle Web
     *
     * @param openUrl     jump to the open at home，you can use you schema://host?param
     * @param title       The title of network share
     * @param description The description of network share
     */
    public void weChatCircleWeb(Activity activity, String openUrl, String title, String description, UMShareListener uShareListener) {
        shareWeb(activity, SHARE_MEDIA.WEIXIN_CIRCLE, openUrl, title, description, uShareListener);
    }

    /**
     * To share
     */

    private void shareText(Activity activity, String text, SHARE_MEDIA share_media, UMShareListener uShareListener) {
        new ShareAction(activity).withText(text)
                .setPlatform(share_media)
                .setCallback(uShareListener).share();
    }

    /**
     * To share web
     */
    private void shareWeb(Activity activity, SHARE_MEDIA share_media, String web_url, String title, String content, UMShareListener uShareListener) {
        // The link is opened when the card is tapped; the title and description are shown on the
        // card.
        UMWeb web = new UMWeb(web_url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        new ShareAction(activity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(uShareListener).share();
    }


    /**
     * 发起跳转到微信小程序
     */
    public void smallWxApp(Context context, String ghId, String page) {
        // The extra query parameters are appended to page. For example, page "pages/index" with
        // user id "42" gives "pages/index?ch=gd345&uid=42&sn=1700000000000". Because sn is the
        // current time in ms, the path differs on every launch.
        String pathRelease = String.format("%s?ch=%s&uid=%s&sn=%s", page, "gd345", SPUtils.getInstance().getString("sp_user_id"), System.currentTimeMillis());
        L.i("pathRelease:" + pathRelease);
        baseSmallWxApp(context,ghId, pathRelease);
    }

    public void baseSmallWxApp(Context context,String ghId, String pathRelease) {
        // The WeChat app id is used to register the API; ghId goes into userName.
        IWXAPI api = WXAPIFactory.createWXAPI(context, UMManager.WE_CHAT_KEY);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = ghId;//小程序id
        req.path = pathRelease;
        req.miniprogramType = 0;//正式版:0，测试版:1，体验版:2
        api.sendReq(req);
    }

    public void shareImage(Activity activity, SHARE_MEDIA type, String title, Bitmap thumb, UMShareListener umShareListener) {
        // The same bitmap serves as both the image and its thumbnail. This uses mContext, so
        // initManager must have run first.
        UMImage image = new UMImage(mContext, thumb);//bitmap文件
        UMImage thumbImage = new UMImage(mContext, thumb);
        image.setThumb(thumbImage);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(activity).setCallback(umShareListener)
                .setPlatform(type)
                .withMedia(image)
                .withText(title)
                .share();
    }

    public void clickBoxPageAd() {
        umClick("box_1_3");
    }

    public void clickBoxDouble() {
        umClick("box_1_2");
    }

    public void clickBox() {
        umClick("box_1");
    }

    public void clickBoxClose() {
        umClick("box_1_1");
    }

    public void openCircleCount() {
        umClick("hongbao_1");
    }

    public void clickCircleDouble() {
        umClick("hongbao_1_1");
    }

    public void closeSign() {
        umClick("qiandao_1_1");
    }

    public void signDouble() {
        umClick("qiandao_1");
    }

    public void superShake() {
        umClick("chaojiyaoyiyao_1");
    }

    /**
     * All click helpers above route here, and each sends one fixed event id through mContext.
     */
    public void umClick(String id) {
        MobclickAgent.onEvent(mContext, id);
    }
}
