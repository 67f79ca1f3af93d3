// Stand-in for AndroidAutoSize's AutoSize: applies the app-wide design width (manifest meta-data
// "design_width_in_dp", 360 when absent) to an activity and the application.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        float designWidth = 360;
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getInt("design_width_in_dp") > 0) {
                designWidth = info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(), designWidth, true);
        AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), designWidth, true);
    }
}
