/*
 * A lazily created, process-wide singleton that writes plain text to the system clipboard and
 * reads text from it, caching the ClipboardManager on first use.
 */
package com.quaterio.lib_base.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * <p>
 * 剪切板操作工具类
 */
public class ClipHelper {

    private static volatile ClipHelper mInstance;
    /**
     * Fetched from the first Context passed to either method and reused after that; later contexts
     * are not consulted for it.
     */
    private ClipboardManager cm;

    private ClipHelper() {
    }

    public static ClipHelper getInstance() {
        // Double-checked locking: the volatile field makes the instance written inside the lock
        // visible to threads that skip the lock.
        if (mInstance == null) {
            synchronized (ClipHelper.class) {
                if (mInstance == null) {
                    mInstance = new ClipHelper();
                }
            }
        }
        return mInstance;
    }

    public void copyText(Context context, String text) {
        if (cm == null) {
            cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // Replaces the current primary clip with one plain-text item.
        ClipData mClipData = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(mClipData);
    }

    public String getClipText(Context context) {
        String copyText = "";
        if (cm == null) {
            cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            // An empty string comes back when there is no clip or the first item holds no text.
            CharSequence clipText = cm.getPrimaryClip().getItemAt(0).getText();
            copyText = clipText == null ? "" : clipText.toString();
            if (!TextUtils.isEmpty(copyText)) {
                return copyText;
            }
        }
        return copyText;
    }
}
