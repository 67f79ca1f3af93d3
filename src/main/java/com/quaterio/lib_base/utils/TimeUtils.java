/*
 * Formats dates and durations for display, parsing input timestamps with one shared "yyyy-MM-dd
 * HH:mm:ss" formatter held by a single instance. Relative-time methods subtract the parsed time
 * from the current clock and pick a label by elapsed range. Duration methods turn a count of
 * milliseconds or seconds into clock-style or unit text. fixNewTime keeps a first-seen timestamp
 * in SPUtils, so SPUtils must be initialised before it runs.
 */
package com.quaterio.lib_base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.quaterio.lib_base.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class TimeUtils {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME_FORMAT_END = "yyyy-MM-dd HH:mm";
    private static final String TIME_FORMAT_DD = "yyyy.MM.dd";
    private static final String TIME_FORMAT_OSS = "yyyyMMdd";
    private static volatile TimeUtils mInstance = null;

    private SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
    private SimpleDateFormat sdfEnd = new SimpleDateFormat(TIME_FORMAT_END, Locale.CHINA);
    private SimpleDateFormat sdfDd = new SimpleDateFormat(TIME_FORMAT_DD, Locale.CHINA);
    private SimpleDateFormat sdfOss = new SimpleDateFormat(TIME_FORMAT_OSS, Locale.CHINA);

    private TimeUtils() {
    }

    public static TimeUtils getInstance() {
        if (mInstance == null) {
            //添加线程锁，线程安全
            synchronized (TimeUtils.class) {
                if (mInstance == null) {
                    mInstance = new TimeUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Under one hour gives minutes ago, or the just-now string at zero minutes; under 24 hours
     * gives whole hours, so 90 minutes shows 1 hour; anything older shows the date as yyyy-MM-dd
     * HH:mm. A string that fails to parse is returned unchanged.
     */
    public String circleListTime(Context context, String createData) {
        try {
            Date date = sdf.parse(createData);
            Objects.requireNonNull(date);
            long createTime = date.getTime();
            long diffTime = System.currentTimeMillis() - createTime;

            String time;
            if (diffTime < 60 * 60 * 1000) {
                long min = diffTime / (60 * 1000);
                if (min == 0) {
                    time = context.getString(R.string.text_time_just);
                } else {
                    time = context.getString(R.string.text_min_before, min);
                }
            } else if (diffTime < 24 * 60 * 60 * 1000) {
                long hour = diffTime / (60 * 60 * 1000);
                time = context.getString(R.string.text_hour_before, hour);
            } else {
                time = sdfEnd.format(createTime);
            }
            return time;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createData;
    }

    public String shakeHiTime(String createData) {
        try {
            Date date = sdf.parse(createData);
            Objects.requireNonNull(date);
            long createTime = date.getTime();
            long diffTime = System.currentTimeMillis() - createTime;
            L.i("diffTime:" + diffTime);
            String time;
            // Exactly three days still counts as recent; only more than 259,200,000 ms gives the
            // older label. A parse failure returns an empty string.
            if (diffTime > 3 * 24 * 60 * 60 * 1000) {
                time = "三天前";
            } else {
                time = "近三天";
            }
            return time;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getLast7() {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the year's end rolls into the next
        // year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 7);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日前", Locale.CHINA);
        return format.format(date);
    }


    public String inviteTime(String time) {
        try {
            Date date = sdf.parse(time);
            Objects.requireNonNull(date);
            return sdfDd.format(date.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    public String getPushTime() {
        return sdf.format(System.currentTimeMillis());
    }

    public String ossTime() {
        return sdfOss.format(System.currentTimeMillis());
    }

    public String formatDuring(long mss) {
        return formatDuring(mss, false);
    }

    /**
     * 毫秒时长转 [时:]分:秒
     */
    public String formatDuring(long mss, boolean showZeroHour) {
        // Whole days are dropped by the modulo, so hours stay in 0 to 23. For 3,725,000 ms this
        // gives 1, 2 and 5, formatted as 01:02:05; for 125,000 ms it gives 02:05, or 00:02:05 when
        // showZeroHour is true.
        long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (mss % (1000 * 60)) / 1000;

        String strHour = hours + "";
        if (hours == 0) {
            strHour = showZeroHour ? "00" : "";
        } else if (hours < 10) {
            strHour = "0" + strHour;
        }

        String strMinute = minutes + "";
        if (minutes < 10) {
            strMinute = "0" + strMinute;
        }

        String strSecond = seconds + "";
        if (seconds < 10) {
            strSecond = "0" + strSecond;
        }

        return (TextUtils.isEmpty(strHour) ? "" : strHour + ":")
                + strMinute + ":"
                + strSecond;
    }

    /**
     * Picks the largest unit below its next limit and truncates, so 150 gives 2 minutes and 7200
     * gives 2 hours; 86,400 seconds or more gives an empty string, and non-numeric input throws
     * NumberFormatException from Long.parseLong.
     */
    public String convertTime(String second) {
        long _second = Long.parseLong(second);
        if (_second < 60){
            return _second + "秒";
        } else {
            long _minute = _second/60;
            if (_minute < 60) {
                return _minute + "分钟";
            } else {
                long _hour = _minute/60;
                if (_hour < 24) {
                    return _hour + "小时";
                }
            }
        }
        return "";
    }

    /**
     * Under a minute pads seconds to two digits, as 0:05; above that, each part comes from
     * subtracting whole larger units, so 4530 gives 75 minutes, 1 hour and 1:15:30. A day or more
     * returns an empty string.
     */
    public String convertVideoTime(String second) {
        long _second = Long.parseLong(second);
        if (_second < 60){
            return "0:" + (_second <= 9 ? ( "0"+_second) : _second);
        } else {
            long _minute = _second/60;
            if (_minute < 60) {
                return _minute + ":" + (_second - _minute * 60);
            } else {
                long _hour = _minute/60;
                if (_hour < 24) {
                    return _hour + ":" + (_minute - _hour * 60) + ":" + (_second - _minute * 60);
                }
            }
        }
        return "";
    }

    /**
     * Returns true on the first call for a key and stores the current time then; after that,
     * reports whether the stored time falls on today's date. The stored time is never rewritten
     * here, so it stays the first-seen time.
     */
    public boolean fixNewTime(String key) {
        long time = SPUtils.getInstance().getLong(key,0);
        L.i("time:" + time);
        if (time != 0) {
            return sameDay(time, System.currentTimeMillis());
        } else {
            SPUtils.getInstance().putLong(key,System.currentTimeMillis());
            return true;
        }
    }

    /**
     * Compares year and day of year in the default time zone, so two times on the same date match
     * whatever their hours.
     */
    private boolean sameDay(long time1,long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        int y1 = c1.get(Calendar.YEAR);
        int d1 = c1.get(Calendar.DAY_OF_YEAR);
        c1.setTimeInMillis(time2);
        int y2 = c1.get(Calendar.YEAR);
        int d2 = c1.get(Calendar.DAY_OF_YEAR);
        return y1 == y2 && d1 == d2;
    }
}
