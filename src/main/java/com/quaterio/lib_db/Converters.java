/*
 * Room type converters that store a Calendar as epoch milliseconds in a long column and rebuild it
 * on read.
 */
package com.quaterio.lib_db;

import androidx.room.TypeConverter;

import java.util.Calendar;

public final class Converters {
    @TypeConverter
    public long calendarToTimestamp(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    @TypeConverter
    public Calendar timestampToCalendar(long time) {
        // Only the instant survives the round trip; zone and locale come from the device defaults.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }
}
