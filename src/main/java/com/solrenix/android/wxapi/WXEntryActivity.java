package com.solrenix.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信WXEntryActivity
 */
public class WXEntryActivity extends WXCallbackActivity {
}
