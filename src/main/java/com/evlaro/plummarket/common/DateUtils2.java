/*
 * Formats dates in a named time zone, counts whole days from now until a target date, and turns
 * such a day count into expiration text on a pair of text views. daysBetween rounds a partial day
 * up with the help of millisOfDay, and setExpirationText picks one of three string resources for
 * the count it is given.
 */
package com.evlaro.plummarket.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evlaro.plummarket.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {

    /**
     * A countDays of 1 picks the singular text and 0 the ends-today text and hides the count view;
     * the hidden view is not made visible again here, as every caller does that before the call.
     */
    public static void setExpirationText(Context context, int countDays,
                                         TextView countDaysSubj, TextView daysSubj) {
        String expirationText = context.getString(R.string.coupons_expiration_text);
        if(countDays == 1) {
            expirationText = context.getString(R.string.coupons_expiration_one_day_text);
        }else if(countDays == 0){
            expirationText = context.getString(R.string.coupons_expiration_ends_today_text);
            countDaysSubj.setVisibility(View.GONE);
        }
        // The count is written even at zero, into the view that was just hidden.
        countDaysSubj.setText(String.valueOf(countDays));
        daysSubj.setText(expirationText);
    }

    // counts days from the current moment to day2
    public static int daysBetween(Date day1, Date day2){
        // The day1 argument is never read; the start point is the current time from
        // Calendar.getInstance().
        Calendar day1Calendar = Calendar.getInstance();
        day1Calendar.getTime();

        Calendar day2Calendar = Calendar.getInstance();
        day2Calendar.setTime(day2);
        day2Calendar.getTime();

        // Whole 24-hour spans between the two instants, truncated toward zero, so 2 days 15 hours
        // gives 2.
        long days = (day2Calendar.getTimeInMillis() - day1Calendar.getTimeInMillis()) / (24 * 60 * 60 * 1000);
        // A target time of day earlier than the current one means one more calendar day is
        // crossed. For example, now at 18:00 and the target three dates later at 09:00 is 2 days
        // 15 hours, which truncates to 2 and is bumped to 3.
        if(millisOfDay(day2Calendar) < millisOfDay(day1Calendar)) {
            ++days;
        }
        return (int)days;
    }

    /**
     * Milliseconds since local midnight, from the calendar's own fields, in the range 0 to
     * 86,399,999.
     */
    public static long millisOfDay(Calendar calendar){
        return (calendar.get(Calendar.HOUR_OF_DAY)*60*60*1000)
                + (calendar.get(Calendar.MINUTE)*60*1000)
                + (calendar.get(Calendar.SECOND)*1000)
                + calendar.get(Calendar.MILLISECOND);
    }

    /**
     * A new formatter is built on each call, in the default locale; a time zone id that TimeZone
     * does not recognise falls back to GMT.
     */
    public static String formatDate(Date date, String format, String timeZoneStr){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone(timeZoneStr));
        return dateFormat.format(date);
    }
}
