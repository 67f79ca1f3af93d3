// Stand-in for EasyPhotos' SettingsUtils: opens this app's page in the system settings.
package com.huantansheng.easyphotos.utils.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsUtils {

    private SettingsUtils() {
    }

    public static void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
