package com.solrenix.android.utils;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间显示
 */
public class TimeUtil {

    /**
     * 相邻两条消息相隔超过该时长(毫秒)才显示时间
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000L;

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeUtil() {
    }

    /**
     * 今天：HH:mm；昨天：昨天；七天内：星期几；今年：M月d日；更早：yyyy年M月d日。
     * showDetail 为 true 时，昨天及更早的日期后面也带上 HH:mm
     */
    public static String getTimeStringAutoShort2(Date date, boolean showDetail) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);

        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String detail = showDetail ? " " + hourMinute : "";

        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        long dayMillis = 24 * 60 * 60 * 1000L;
        long todayStartMillis = todayStart.getTimeInMillis();
        long timeMillis = time.getTimeInMillis();

        if (timeMillis >= todayStartMillis) {
            return hourMinute;
        } else if (timeMillis >= todayStartMillis - dayMillis) {
            return "昨天" + detail;
        } else if (timeMillis >= todayStartMillis - 6 * dayMillis) {
            return WEEK_DAYS[time.get(Calendar.DAY_OF_WEEK) - 1] + detail;
        } else if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(date) + detail;
        } else {
            return new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date) + detail;
        }
    }

    /**
     * 与相邻消息相隔超过 5 分钟时显示时间，否则隐藏
     */
    public static void showTime(TextView timeView, long time, long adjacentTime) {
        timeView.setVisibility(Math.abs(time - adjacentTime) > SHOW_TIME_INTERVAL ? View.VISIBLE : View.GONE);
    }
}
