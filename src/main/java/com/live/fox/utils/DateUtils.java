/*
 * Formats and parses dates and builds yyyy-MM-dd strings for days relative to now, such as week
 * starts, month ends and yesterday; Calendar and SimpleDateFormat are created with the default
 * time zone and locale. Nearly every method builds a new SimpleDateFormat per call; dateTimeFormat
 * is the one shared instance, used only by formatDefaultDateTime. Duration text comes from
 * formatDuration, reached through formatTimeDifference.
 */
package com.live.fox.utils;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils {
    /**
     * SimpleDateFormat keeps mutable state, so calls through this shared instance from different
     * threads must not overlap.
     */
    @SuppressLint("SimpleDateFormat")
    private static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formatDate(long dateTime, DateFormat dateFormat) {
        return dateFormat.format(dateTime);
    }

    public static Date parseDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    /**
     * Returns -1 after printing the stack trace when timeStr does not match dateFormat.
     */
    public static long parseMillisWithFormat(String timeStr, DateFormat dateFormat) {
        try {
            return dateFormat.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static long parseMillis(String timeStr, String dateFormat) throws ParseException {
        return new SimpleDateFormat(dateFormat).parse(timeStr).getTime();
    }

    /**
     * @param timeStr 06:33:00
     */
    public static long parseDateTimeMillis(String timeStr) throws ParseException {
        // Prefixes today's date, so "06:33:00" becomes that clock time today; the ParseException
        // is caught here and 0 is returned instead.
        String todayStr = DateUtils.formatNow("yyyy-MM-dd") + " "+timeStr;
        long timeLong = 0;
        try {
                timeLong = DateUtils.parseMillis(todayStr,"yyyy-MM-dd HH:mm:ss");
            } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeLong;
    }

    public static String formatDateTime(long dateTime) {
        Date date = new Date(dateTime);
        return formatDate(dateTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public static String formatDateOrChinese(boolean dashed, long dateTime) {
        Date date = new Date(dateTime);
        // false selects the pattern with Chinese year, month and day markers after each field.
        return formatDate(dateTime, new SimpleDateFormat(dashed ? "yyyy-MM-dd" : "yyyy年-MM月-dd日"));
    }

    public static int getAge(String birthday) throws Exception {
        return calculateAge(parseDate(birthday));
    }

    public static int calculateAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // A birthday later than now is rejected rather than giving a negative age.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Subtracts one when this year's birthday is still ahead; e.g. now month 3 day 10 and
        // birth month 3 day 15 takes one off. Calendar.MONTH is zero-based on both sides, so the
        // comparison still holds.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                // monthNow<monthBirth
                age--;
            }
        }
        return age;
    }

    /**
     * Gets the Monday of the previous week
     */
    public static String getThisWeekMonday() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Maps Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7, then steps back to this
        // week's Monday and seven more days. On a Wednesday, 4 becomes 3 and the shift is -3+1-7 =
        // -9; on a Sunday, 7 gives -13.
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        cal.add(Calendar.DATE, -day_of_week + 1 - 7);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * Gets the first day of this month
     */
    public static String getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Gets the first day of last month
     */
    public static String getLastMonthFirstDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String formatNow(String dateFormat) {
        return new SimpleDateFormat(dateFormat).format(currentTimeMillis());
    }

    /**
     * Gets the Sunday of the previous week
     */
    public static String getThisWeekSunday() {
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int day_of_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        cal.add(Calendar.DATE, -day_of_week + 1 - 7);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(cal.getTime());
        // Six days after that Monday is the Sunday closing the same week.
        cal2.add(Calendar.DAY_OF_WEEK, 6);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal2.getTime());
    }

    /**
     * Get the last day of this month
     */
    public static String getMonthLastDay() {
        //The current time
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        //Set to the first day of the month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field, so stepping back from day 1 wraps to the month's last
        // day, e.g. 31, without moving to the previous month.
        calendar.roll(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Get the last day of last month
     */
    public static String getLastMonthLastDay() {
        Calendar lastDate = Calendar.getInstance();
        // Steps back a month first, then uses the same day-1 roll to land on that month's last
        // day.
        lastDate.add(Calendar.MONTH, -1);
        lastDate.set(Calendar.DATE, 1);
        lastDate.roll(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(lastDate.getTime());
    }

    public static String formatTimeDifference(String date1, String date2, DateFormat format, int precision) {
        // Each side is parsed with format; the absolute gap is then split into units by
        // formatDuration.
        long cost_millis = Math.abs(parseMillisWithFormat(date1, format) - parseMillisWithFormat(date2, format));
        return formatDuration(cost_millis, precision);
    }

    public static String toMonthDay(String arg) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
        try {
            // An input not in yyyy-MM-dd form gives an empty string; otherwise only MM-dd is kept.
            Date d = sdf.parse(arg);
            return monthDayFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Gets the 1st date of this month
     */
    public static String getCurrentMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 0);
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return simpleFormatter.format(c.getTime());
    }

    /**
     * Get the last date of this month
     */
    public static String getCurrentMonthLastDay() {
        Calendar c = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 depending on the current month and year.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return simpleFormatter.format(c.getTime());
    }


    public static String getToday() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        return simpleFormatter.format(c.getTime());
    }

    public static String formatCurrentTime(DateFormat dateFormat) {
        return formatDate(System.currentTimeMillis(), dateFormat);
    }

    /**
     * 几天前时间
     */
    public static String formatDaysAgo(String s, int day) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative day moves forward in time instead.
        calendar.add(Calendar.DATE, -day);
        Date d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(s);
        return sdf.format(d);
    }

    /**
     * 下周日
     */
    public static String getNextWeekSunday() {
        Calendar cal = Calendar.getInstance();
        // getActualMaximum of DAY_OF_WEEK is 7, Saturday; the day is set to Saturday of the
        // current week as the default locale bounds it, then moved one day forward.
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        cal.add(Calendar.DATE, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * 这周一
     */
    public static String getWeekStartMonday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_MONTH, 0);
        // Sets Monday within the current week, whose bounds follow the default locale's first day
        // of week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    /**
     * 昨日
     */
    public static String getYesterday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    public static String formatDateTimeMillis(long timeMillis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(timeMillis);
    }

    public static String formatTimestamp(long l) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(l);
    }

    private static String formatDuration(long time, int precision) {
        // Negative times and non-positive precision give null; precision above 5 is capped to the
        // five units below.
        if (time < 0 || precision <= 0) {
            return null;
        }

        precision = Math.min(precision, 5);

        // Units are day, hour, minute, second and millisecond; only the first precision units are
        // tried.
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        if (time == 0) {
            return "0";
        }
        StringBuilder time_str = new StringBuilder();
        // Counts are concatenated with no separators, and units the remaining time is below are
        // skipped; e.g. 90061001 ms (1 d 1 h 1 min 1 s 1 ms) with precision 3 gives "111", and 500
        // ms with precision 3 gives an empty string.
        for (int i = 0; i < precision; i++) {
            if (time >= unitLen[i]) {
                long temp = time / unitLen[i];
                time -= temp * unitLen[i];
                time_str.append(temp);
            }
        }
        return time_str.toString();
    }

    public static String formatDefaultDateTime(long dateTime) {
        return formatDate(dateTime, dateTimeFormat);
    }
}
