/*
 * Static checks: one routes an object to the onNotNull or the onIsNull listener callback, one
 * tells whether the app's own process is behind the user, and one scans a string for characters
 * outside an allowed set. OnCheckHelperAdapter supplies an empty onIsNull, so callers override
 * only onNotNull.
 */
package com.quaterio.lib_base.helper;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * <p>
 * 工具助手
 */
public final class CheckHelper {

    private CheckHelper() {
    }

    public static <T> void checkObjIsNotNull(T t, OnCheckHelperListener<T> listener) {
        if (t != null) {
            listener.onNotNull(t);
        } else {
            listener.onIsNull();
        }
    }

    /**
     * 判断app是否处于后台
     *
     * @param context Context
     * @return boolean true 后台,反之前台
     */
    public static boolean checkAppIsBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // With no process list the app is reported as foreground (false).
        if (appProcesses == null || appProcesses.size() == 0) {
            return false;
        }

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process whose name equals the package name is judged: FOREGROUND or VISIBLE
            // importance means foreground, and any other level means background; when no process
            // matches, the loop falls through to false.
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance
                        != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.importance
                        != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoJi(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // isNotEmoJiCharacter accepts only NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD, so
            // other control characters and surrogate halves count as emoji; an emoji stored as a
            // surrogate pair is caught at its high surrogate in 0xD800–0xDBFF. source must not be
            // null.
            if (!isNotEmoJiCharacter(codePoint)) {
                //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是emoji表情
     */
    private static boolean isNotEmoJiCharacter(char codePoint) {
        //其中包括了
        // [\ue50a，这是一个迷之展位符号]
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD));
    }


    public interface OnCheckHelperListener<T> {
        void onNotNull(T t);

        void onIsNull();
    }

    public static abstract class OnCheckHelperAdapter<T> implements OnCheckHelperListener<T> {
        public void onIsNull() {
        }
    }

}
