// Stand-in for the Umeng analytics SDK's MobclickAgent: there is no analytics cloud here, so page
// and event records are dropped.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public enum PageMode {
        AUTO
    }
}
