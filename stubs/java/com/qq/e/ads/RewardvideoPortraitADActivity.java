// Stand-in for the Tencent YLH/GDT ad SDK's portrait rewarded-video Activity. The app only checks
// whether the top activity is one; no stand-in ever starts it.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}
