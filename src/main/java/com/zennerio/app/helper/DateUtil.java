/*
 * Formats, parses and compares dates using java.util.Calendar in the device's default time zone
 * and locale, building a new SimpleDateFormat on each call. Most helpers fall back to the FORMAT
 * pattern and end in convertDate2String(Date, String), which turns a null date into an empty
 * string. The parsing methods print the stack trace and return null when a string does not parse.
 * The current-time getters each build their own Calendar through getCalendar, so two calls made
 * around midnight can read different days. The offset helpers shift epoch milliseconds by the
 * default zone's raw offset, which leaves daylight saving out.
 */
package com.zennerio.app.helper;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间戳工具
 */
public class DateUtil {
    /**
     * Used by every overload that takes no pattern: four-digit year, zero-padded month and day,
     * and a 24-hour clock to the second.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int TIME_HOUR = 24;
    private static final int TIME_MILLISECONDS = 1000;
    private static final int TIME_NUMBERS = 60;

    /**
     * The Calendar field constant and the signed amount are passed straight to Calendar.add;
     * tomorrow() passes (DAY_OF_MONTH, 1).
     */
    public static final String add(int field, int amount) {
        Calendar calendar = getCalendar();
        calendar.add(field, amount);
        return convertDate2String(calendar.getTime());
    }

    /**
     * 转换时区
     */
    public static Date changeTimeZone(Date date, TimeZone oldZone, TimeZone newZone) {
        Date date2 = null;
        if (date != null) {
            // Raw offsets ignore daylight saving. Going from a +8h zone to a 0h zone gives
            // timeOffset = 8h, so the result is 8h earlier; formatted in oldZone, it shows the
            // wall time that newZone had at the input instant.
            int timeOffset = oldZone.getRawOffset() - newZone.getRawOffset();
            date2 = new Date(date.getTime() - timeOffset);
        }
        return date2;
    }

    public static final String convertDate2String(Date date) {
        return convertDate2String(date, FORMAT);
    }

    public static final Date convertString2Date(String date) {
        return convertString2Date(date, FORMAT);
    }

    /**
     * Both read Calendar.DATE, so day() and dayInMonth() return the same value.
     */
    public static final int day() {
        return getCalendar().get(Calendar.DATE);
    }

    public static final int dayInMonth() {
        return getCalendar().get(Calendar.DATE);
    }

    public static final int dayInYear() {
        // Taken from the current time in the default zone.
        return getCalendar().get(Calendar.DAY_OF_YEAR);
    }

    public static final int dayOfWeekInMonth() {
        return getCalendar().get(Calendar.DAY_OF_WEEK_IN_MONTH);
    }

    public static final int dayInMonth(Date date) {
        return getCalendar(date).get(Calendar.DATE);
    }

    public static final int dayInYear(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_YEAR);
    }

    public static final int dayOfWeekInMonth(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_WEEK_IN_MONTH);
    }

    /**
     * Subtracts date from date2. The millisecond, second, minute, hour, day and week results are
     * signed and truncated toward zero, so they are negative when date2 is before date. YEAR and
     * MONTH count whole calendar units from the earlier date to the later one, whatever the
     * argument order. Any other field constant, including HOUR_OF_DAY, falls through to 0.
     */
    public static long diff(Date date, Date date2, int TYPE) {
        Date nowDate, oldDate;
        nowDate = date2;
        oldDate = date;
        long diff = date2.getTime() - date.getTime();
        // Every divisor is an int product; the largest, for weeks, is 604,800,000, which still
        // fits in an int without overflowing.
        long Hours = (diff) / (1000 * 60 * 60);
        long Days = (diff) / (1000 * 60 * 60 * 24);
        long Weeks = (diff) / (1000 * 60 * 60 * 24 * 7);

        // After this swap, oldDate holds the later date and nowDate the earlier one; equal dates
        // also take this branch.
        if (!getCalendar(date2).before(getCalendar(date))) {
            oldDate = date2;
            nowDate = date;
        }
        switch (TYPE) {
            case Calendar.YEAR:
                // Moves the later date into the earlier date's year. If it then falls before the
                // earlier date, the last year is incomplete. Example: later in March of year Y+3,
                // earlier in June of Y gives 3 minus 1 = 2.
                Calendar beforeCal = getCalendar(oldDate);
                beforeCal.set(Calendar.YEAR, year(nowDate));
                return year(oldDate) - year(nowDate) - (beforeCal.before(getCalendar(nowDate)) ? 1 : 0);
            case Calendar.MONTH:
                int yearsdiff = year(oldDate) - year(nowDate);
                int monthsdiff;
                // The later date is moved into the earlier date's year and month, keeping its day
                // and time. If it then lands before the earlier date, the last month is incomplete
                // and one is subtracted.
                Calendar beforeCal2 = getCalendar(oldDate);
                beforeCal2.set(Calendar.YEAR, year(nowDate));
                beforeCal2.set(Calendar.MONTH, month(nowDate) - 1);
                // Example: earlier on day 10 of June, year Y; later on day 1 of March, year Y+3.
                // March comes before June, so yearsdiff drops to 2 and monthsdiff = (3 + 12 - 6) %
                // 12 = 9. Day 1 is before day 10, so the result is 24 + 9 - 1 = 32.
                if (month(oldDate) >= month(nowDate)) {
                    monthsdiff = month(oldDate) - month(nowDate);
                } else {
                    yearsdiff--;
                    monthsdiff = (month(oldDate) + 12 - month(nowDate)) % 12;
                }
                return 12 * yearsdiff + monthsdiff - (beforeCal2.before(getCalendar(nowDate)) ? 1 : 0);
            case Calendar.WEEK_OF_YEAR:
                return Weeks;
            case Calendar.HOUR:
                return Hours;
            case Calendar.DAY_OF_MONTH:
                return Days;
            case Calendar.MILLISECOND:
                return diff;
            case Calendar.SECOND:
                return (diff) / 1000;
            case Calendar.MINUTE:
                return (diff) / (1000 * 60);
        }
        return 0;
    }

    public static String formatDate(Date date) {
        return formatDate(date, FORMAT);
    }

    public static String formatGMTUnixTime(long unixTimeMilli) {
        return formatGMTUnixTime(unixTimeMilli, FORMAT);
    }

    /**
     * Splits a count of seconds into hour, minute and second parts. Example: 3725 gives Hours = 1,
     * second = 125, minutes = 2, and a final remainder of 5, which formats as 01小时02分05秒.
     */
    public static String formatTime(long time) {
        long Hours = time / 60 / 60;
        long minutes = 0;
        long second = time - Hours * 60 * 60;
        if (second > 0) {
            minutes = second / 60;
        }
        // Only the seconds remainder is printed last; any value below 60 already is that
        // remainder.
        if (time >= 60) {
            time = time % 60;
        }

        // A zero part is left out entirely, and a part under 10 gets a leading zero; 65 seconds
        // gives 01分05秒, and 0 gives an empty string.
        String strHours = Hours == 0 ? "" :
                (Hours < 10 ? "0" + Hours : "" + Hours) + "小时";

        String strMinutes = minutes == 0 ? "" : (minutes < 10 ? "0" + minutes
                : "" + minutes) + "分";
        String strTime = time == 0 ? "" : (time < 10 ? "0" + time : "" + time) + "秒";
        return strHours + "" + strMinutes + "" + strTime;
    }

    public static String formatUnixTime(long unixTimeMilli) {
        return formatUnixTime(unixTimeMilli, FORMAT);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Adds the raw offset, so the epoch value reads as local wall time when it is treated as UTC.
     */
    public static long getCurrentTimeZoneUnixTime(long unixTimeMilli) {
        int zoneOffset = TimeZone.getDefault().getRawOffset();
        return unixTimeMilli + zoneOffset;
    }

    /**
     * The month is made 1-based, and month and day are not zero-padded, so the fifth of March in
     * year Y gives Y-3-5.
     */
    public static String getData() {
        String st = "";
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        st = year + "-" + month + "-" + day;
        return st;
    }

    public static Date getDate(long unixTimeMilli) {
        return new Date(unixTimeMilli);
    }

    /**
     * Buckets the distance from now into a relative label: under 1 minute gives 刚刚; 1 to 59
     * minutes map to quarter-hour, half-hour or 1-hour labels; 90 minutes gives 1小时前; 1 to 6 days
     * give N天前; 7 to 20 days give 1 or 2 weeks; 21 days or more give 很久很久以前.
     */
    public static String getDiffTime(long beforeTime) {
        String str = "";
        // Math.abs means a time in the future gets the same label as a past time the same distance
        // away.
        long time = Math.abs(new Date().getTime() - beforeTime);
        int minuteone = (int) (time / 1000 / 60);
        if (minuteone > 0) {
            if (minuteone < 60) {
                if (minuteone < 15) {
                    str = "一刻钟前";
                } else if (minuteone < 30) {
                    str = "半小时前";
                } else {
                    str = "1小时前";
                }
            } else {
                int hour = minuteone / 60;
                if (hour < 24) {
                    str = hour + "小时前";
                } else {
                    int day = hour / 24;
                    if (day <= 6) {
                        str = day + "天前";
                    } else {
                        int week = day / 7;
                        if (week < 3) {
                            str = week + "周前";
                        } else {
                            str = "很久很久以前";
                        }
                    }
                }
            }
        } else {
            str = "刚刚";
        }
        return str;
    }

    public static Date getGMTDate(long unixTimeMilli) {
        int zoneOffset = TimeZone.getDefault().getRawOffset();
        return new Date(unixTimeMilli + zoneOffset);
    }

    /**
     * Opposite of getCurrentTimeZoneUnixTime: subtracts the default zone's raw offset from the
     * epoch value.
     */
    public static long getGMTUnixTime(long unixTimeMilli) {
        int zoneOffset = TimeZone.getDefault().getRawOffset();
        return unixTimeMilli - zoneOffset;
    }

    /**
     * Same result as getGMTUnixTime applied to the current time.
     */
    public static long getGMTUnixTimeByCalendar() {
        Calendar mCal = Calendar.getInstance();
        long milTime = mCal.getTimeInMillis();
        int zoneOffset = TimeZone.getDefault().getRawOffset();
        return milTime - zoneOffset;
    }

    public static TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public static long getUnixTimeByCalendar() {
        Calendar mCal = Calendar.getInstance();
        long milTime = mCal.getTimeInMillis();
        return milTime;
    }

    /**
     * 判断日期是否过期了，可根据个人需求
     *
     * @return true:当前时间已经超过指定时间... false:当前时间早于指定时间
     */
    public static boolean isExpiredDate(String compareTime) {
        Date now = new Date();
        Date endTime;
        // The pattern matches FORMAT. A string that does not parse leaves endTime null, so the
        // method reports not expired.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            endTime = simpleDateFormat.parse(compareTime);
        } catch (ParseException e) {
            endTime = null;
            e.printStackTrace();
        }
        // end < now
        if (endTime != null) {
            // Equal instants count as not expired, because after is strict.
            return now.after(endTime);
        }
        return false;
    }

    public static final int month() {
        // Calendar.MONTH is zero-based, so adding 1 gives January as 1.
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public static final String now() {
        return convertDate2String(FORMAT);
    }

    public static Date parseDate(String str) {
        return parseDate(str, FORMAT);
    }

    public static final String today() {
        return convertDate2String("yyyy-MM-dd");
    }

    public static final String tomorrow() {
        return add(Calendar.DAY_OF_MONTH, 1);
    }

    public static final int week() {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so the result runs from Sunday = 0 to
        // Saturday = 6.
        return getCalendar().get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static final int year() {
        return getCalendar().get(Calendar.YEAR);
    }

    public static final String yearMonthDay() {
        return getCalendar().get(Calendar.YEAR) + "-" + month() + day();
    }

    public static final String yesterday() {
        return add(Calendar.DAY_OF_MONTH, -1);
    }

    public static final String convertDate2String(String format) {
        return convertDate2String(new Date(), format);
    }

    public static final Date convertString2Date(String date, String format) {
        // A null string returns null without building a formatter; a string that does not parse
        // also returns null after the stack trace is printed.
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            try {
                return sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static final int day(Date date) {
        return getCalendar(date).get(Calendar.DATE);
    }

    public static String formatDate(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static String formatGMTUnixTime(long unixTimeMilli, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(unixTimeMilli + TimeZone.getDefault().getRawOffset());
    }

    public static String formatUnixTime(long unixTimeMilli, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(unixTimeMilli);
    }

    /**
     * Each call returns a new Calendar in the default zone set to the given instant, so callers
     * may modify it freely, as diff does with set.
     */
    public static Calendar getCalendar(Date date) {
        Calendar calendar = getCalendar();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * month is passed straight to Calendar.MONTH, so it is zero-based, unlike the 1-based value
     * month() returns. The hour, minute, second and millisecond stay at the current time.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = getCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        return calendar.getTime();
    }

    public static final int month(Date date) {
        return getCalendar(date).get(Calendar.MONTH) + 1;
    }

    /**
     * SimpleDateFormat is lenient by default and parses from the start of the string, so
     * out-of-range fields roll over and trailing text is ignored rather than rejected.
     */
    public static Date parseDate(String str, String pattern) {
        SimpleDateFormat answer = new SimpleDateFormat(pattern);
        try {
            return answer.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final String today(String format) {
        return convertDate2String(format);
    }

    public static final int week(Date date) {
        return getCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static final int year(Date date) {
        return getCalendar(date).get(Calendar.YEAR);
    }

    public static final String yesterday(String format) {
        return add(Calendar.DAY_OF_MONTH, -1, format);
    }

    public static final String convertDate2String(String date, String format) {
        // Parses with FORMAT, then reformats with the given pattern; input that does not match
        // FORMAT yields an empty string.
        return convertDate2String(date, FORMAT, format);
    }

    public static final String add(int field, int amount, String format) {
        Calendar calendar = getCalendar();
        calendar.add(field, amount);
        return convertDate2String(calendar.getTime(), format);
    }

    public static final String convertDate2String(String date, String oldformat, String newformat) {
        return convertDate2String(convertString2Date(date, oldformat), newformat);
    }

    public static final String convertDate2String(Date date, String format) {
        if (date != null) {
            // Each call creates its own formatter, so no SimpleDateFormat state is shared between
            // calls.
            return new SimpleDateFormat(format).format(date);
        }
        return "";
    }

}
