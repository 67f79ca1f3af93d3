/*
 * Single-method callback that receives an Intent to work with.
 */
package com.quaterio.lib_base.listener;

import android.content.Intent;

public interface OnIntentExtraCallBack {

    void onIntent(Intent intent);
}
