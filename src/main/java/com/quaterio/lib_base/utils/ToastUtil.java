/*
 * Shows short toasts built from the module's own toast layouts in place of the default toast view.
 * Each public method inflates a layout, sets the message on its tv_toast_msg text view and shows
 * it; the centred and bottom variants differ only in gravity and offset, and the IOS variant uses
 * a separate layout. With onlyTop true, the default, a toast appears only when the given activity
 * is the current top activity, so calls from a background activity show nothing.
 */
package com.quaterio.lib_base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_base.R;

public class ToastUtil {

    public static void showToast(Activity activity, String msg) {
        showToast(activity, msg, true);
    }

    /**
     * Passing false for onlyTop skips the top-activity check and always shows the toast.
     */
    public static void showToast(Activity activity, String msg, boolean onlyTop) {
        if (!onlyTop || ActivityUtils.getTopActivity().equals(activity)) {
            View view = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
            TextView toastMsg = view.findViewById(R.id.tv_toast_msg);
            Toast toast = new Toast(activity);
            toastMsg.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    public static void showBottomToast(Activity activity, String msg, boolean onlyTop) {
        if (!onlyTop || ActivityUtils.getTopActivity().equals(activity)) {
            View view = LayoutInflater.from(activity).inflate(R.layout.toast_layout, null);
            TextView toastMsg = view.findViewById(R.id.tv_toast_msg);
            Toast toast = new Toast(activity);
            toastMsg.setText(msg);
            toast.setGravity(Gravity.BOTTOM, 0, 200);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    public static void showToastIOS(Activity activity, String msg) {
        // Unlike the other two methods, this one has no flag and always requires the activity to
        // be on top.
        if (ActivityUtils.getTopActivity().equals(activity)) {
            View view = LayoutInflater.from(activity).inflate(R.layout.toast_layout_ios, null);
            TextView toastMsg = view.findViewById(R.id.tv_toast_msg);
            Toast toast = new Toast(activity);
            toastMsg.setText(msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(view);
            toast.show();
        }
    }

    private static boolean isNotifyEnable(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
