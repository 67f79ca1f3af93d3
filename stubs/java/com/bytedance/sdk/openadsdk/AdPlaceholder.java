// Stand-in helper for the Pangle (CSJ, com.bytedance.sdk.openadsdk) ad SDK: the plain grey box
// with the word "广告" that every stand-in ad shows instead of real ad content.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

final class AdPlaceholder {

    /** How long a splash ad stays up and how long a rewarded video "plays". */
    static final long SHOW_MS = 1000;

    private AdPlaceholder() {
    }

    static TextView create(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.GRAY);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
