/*
 * Converts between epoch seconds or milliseconds, date4j DateTime values, java.util Calendar and
 * Date objects, and display text, mostly in the device's default time zone, with fixed-zone
 * formatting where a zone ID is passed or GMT+8 is named. Many helpers rest on a small core:
 * fromSeconds turns seconds into a DateTime, epochSecondsOf, toEpochSecondsOf and epochSecondsInt
 * go back, and formatYmd, formatHourMinute and formatTime zero-pad fields into text. now() and
 * today() share a zone cached in cachedTimeZone on first use, while the other conversions read
 * TimeZone.getDefault() on every call. The tail of the class is a set of alternate names that
 * delegate straight to these methods.
 */
package util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import hirondelle.date4j.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日期时间工具类：
 * - 日期解析和格式化
 * - 中文格式支持
 * - 日期比较和计算
 * - 时区处理
 */
public final class DateUtils {

    // ==================== 缓存相关 ====================
    
    public static TimeZone cachedTimeZone = null;
    public static final String CACHE_KEY_PREFIX = "c";

    // ==================== 基础常量 ====================
    
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    /**
     * 86,400 seconds. MILLIS_PER_DAY above is also computed in int arithmetic; 86,400,000 fits in
     * an int, so nothing overflows before the value is widened to long.
     */
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;
    /**
     * Fixed at 365, so leap days are not counted by anything that uses it.
     */
    public static final int DAYS_PER_YEAR = 365;

    // ==================== 日期格式常量 ====================
    
    // 完整格式
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Same text as DATE_HOUR_MINUTE_PATTERN below; formatMinuteOfSeconds formats with this one.
     */
    public static final String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Used by getTimestampString and getCurrentTimeString, e.g. 5 March 2024 at 14:07:09 prints as
     * "20240305-140709".
     */
    public static final String COMPACT_DATE_TIME_PATTERN = "yyyyMMdd-HHmmss";
    public static final String SHORT_DATE_TIME_PATTERN = "MM-dd HH:mm:ss";
    
    // 中国大陆常用格式
    public static final String DATE_HOUR_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";  // 年-月-日 时:分
    public static final String SHORT_MINUTE_PATTERN = "MM-dd HH:mm";  // 月-日 时:分
    public static final String DOT_DATE_PATTERN = "yyyy.MM.dd";  // 年.月.日
    public static final String DOT_MONTH_DAY_PATTERN = "MM.dd";  // 月.日
    
    // 日期格式
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    /**
     * DATE_PATTERN, DATE_ONLY_PATTERN, DAY_DATE_PATTERN and DATE_FORMAT_PATTERN hold the same
     * "yyyy-MM-dd" text; parseDateToSeconds reads DATE_ONLY_PATTERN and getStringToDate reads
     * DATE_PATTERN, so changing one of them does not change the others.
     */
    public static final String DATE_ONLY_PATTERN = "yyyy-MM-dd";
    public static final String MONTH_DAY_PATTERN = "MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String HOUR_MINUTE_PATTERN = "HH:mm";
    public static final String YEAR_MONTH_PATTERN = "yyyy-MM";
    public static final String DAY_DATE_PATTERN = "yyyy-MM-dd";
    
    // 中文格式
    public static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    public static final String CHINESE_MONTH_DAY_PATTERN = "MM月dd日";
    public static final String MONTH_DOT_DAY_PATTERN = "MM.dd";
    public static final String DAY_PATTERN = "dd";
    
    // ==================== 数字常量 ====================
    
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int FIVE = 5;
    public static final int TEN = 10;
    public static final int TWELVE = 12;
    public static final int THIRTEEN = 13;
    
    // ==================== 中文星期常量 ====================
    
    public static final String[] CHINESE_WEEKDAY_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    public static final String[] CHINESE_DAY_CHARS = {"日", "一", "二", "三", "四", "五", "六"};
    public static final String[] CHINESE_WEEKDAY_PREFIXED_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ==================== 格式化方法 ====================
    
    /**
     * 将时间戳按指定格式和时区格式化为字符串
     */
    public static String formatEpochSeconds(@NonNull String pattern, long time, @NonNull String timeZone) {
        // A new formatter is built on each call, so no formatter is shared between threads.
        // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise. The time
        // argument is epoch seconds, scaled by 1000L in long arithmetic.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format.format(1000L * time);
    }

    /**
     * 将时间戳转换为仅日期的DateTime对象
     */
    @Deprecated
    public static DateTime epochSecondsToDateOnly(long sec) {
        // Same as fromSeconds(sec, true): the local date of the instant in the default zone, with
        // its time fields dropped.
        return fromSeconds(sec, true);
    }

    /**
     * 设置DateTime的小时（分、秒、纳秒置零）
     */
    @NonNull
    public static DateTime withHour(@NonNull DateTime date, int hour) {
        // Keeps only year, month and day from date and zeroes minute, second and nanoseconds, so
        // 2024-03-05 14:30:15 with hour 9 gives 2024-03-05 09:00:00.
        return new DateTime(date.getYear(), date.getMonth(), date.getDay(), hour, 0, 0, 0);
    }

    /**
     * 将时间戳（秒）的分和秒格式化为字符串
     */
    @NonNull
    public static String formatMinuteSecond(long seconds) {
        // Reads the minute and second fields of the instant's local clock time, so any hour part
        // is dropped: 3725 seconds (1 h 2 min 5 s) gives "2'5''" in a zone with a whole-hour
        // offset. Neither field is zero-padded.
        DateTime d = fromSecondsLocal(seconds);
        int min = d.getMinute();
        int sec = d.getSecond();
        return min + "'" + sec + "''";
    }

    /**
     * 格式化年月日为字符串
     */
    @NonNull
    public static String formatYmd(int y, int m, int d) {
        // Month and day are padded to two digits only when they are 0..9; the year is written as
        // is. (2024, 3, 5) gives "2024-03-05" and (2024, 11, 25) gives "2024-11-25".
        return y + "-" + (m > 9 ? "" : "0") + m + "-" + (d > 9 ? "" : "0") + d;
    }

    /**
     * 获取时间戳当天的起始时间戳（0:0:0）
     */
    @Deprecated
    public static int startOfDaySeconds(long sec) {
        // Works in the default zone through Calendar, moving the instant to 00:00:00 of its local
        // day. Milliseconds are not reset, but sec * 1000 carries no milliseconds. The (int) cast
        // at the end keeps only the low 32 bits, so second counts past the int range wrap;
        // startOfDayEpochSeconds below is the long version.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long millis = c.getTimeInMillis();
        return (int) (millis / 1000);
    }

    /**
     * 将时间戳格式化为日期字符串（yyyy-MM-dd）
     */
    @NonNull
    public static String formatDateOfSeconds(long sec) {
        // Local date of the instant in the default zone, e.g. "2024-03-05".
        DateTime dateTime = fromSecondsLocal(sec);
        return formatDateYmd(dateTime);
    }

    /**
     * 获取时间戳当天的起始时间戳（0:0:0）
     */
    public static long startOfDayEpochSeconds(long sec) {
        // Same steps as startOfDaySeconds but returns long, so nothing is truncated. With UTC+8 as
        // the default zone, sec = 100000 (local 1970-01-02 11:46:40) gives 57600, the start of
        // that local day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sec * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long millis = c.getTimeInMillis();
        return millis / 1000;
    }

    /**
     * 将DateTime格式化为日期字符串（yyyy-MM-dd）
     */
    @NonNull
    public static String formatDateYmd(@NonNull DateTime d) {
        // Year, month and day must be set; unboxing a missing field throws NullPointerException.
        int y = d.getYear();
        int m = d.getMonth();
        int dv = d.getDay();
        return formatYmd(y, m, dv);
    }

    /**
     * 将Calendar格式化为日期字符串（yyyy-MM-dd）
     */
    @NonNull
    public static String formatCalendarDate(@NonNull Calendar cal) {
        // Calendar.MONTH is zero-based, hence the + 1: March is 2 in Calendar and becomes 3 in the
        // text.
        int y = cal.get(Calendar.YEAR);
        int m = cal.get(Calendar.MONTH) + 1;
        int dv = cal.get(Calendar.DAY_OF_MONTH);
        return formatYmd(y, m, dv);
    }

    /**
     * 格式化日期时间
     */
    @NonNull
    public static String formatDateTime(int y, int m, int d, int h, int min) {
        // The padded date and time are joined by one space, e.g. (2024, 3, 5, 9, 7) gives
        // "2024-03-05 09:07".
        return formatYmd(y, m, d) + " " + formatHourMinute(h, min);
    }

    /**
     * 格式化时间戳为日期时间字符串
     */
    @Deprecated
    @NonNull
    public static String formatInstantDateTime(long millis) {
        // Reads the device default zone on each call, not cachedTimeZone; seconds and smaller
        // fields are dropped by formatDateTime(DateTime).
        DateTime d = DateTime.forInstant(millis, java.util.TimeZone.getDefault());
        return formatDateTime(d);
    }

    /**
     * 将DateTime格式化为日期时间字符串（yyyy-MM-dd HH:mm）
     */
    @NonNull
    public static String formatDateTime(@NonNull DateTime d) {
        // A missing hour or minute, as in a date-only value, prints as 00, so today() formats as
        // "yyyy-MM-dd 00:00".
        int h = d.getHour() == null ? 0 : d.getHour();
        int min = d.getMinute() == null ? 0 : d.getMinute();
        return formatDateTime(d.getYear(), d.getMonth(), d.getDay(), h, min);
    }

    /**
     * 将时间戳格式化为日期时间字符串
     */
    @NonNull
    public static String formatDateTimeOfSeconds(long sec) {
        // The argument is epoch seconds, read in the default zone; seconds of the time are not
        // printed.
        DateTime d = fromSeconds(sec, false);
        return formatDateTime(d);
    }

    /**
     * 格式化小时和分钟
     */
    @NonNull
    public static String formatHourMinute(int h, int m) {
        // Same padding rule as formatYmd: (9, 5) gives "09:05" and (14, 30) gives "14:30".
        return (h > 9 ? "" : "0") + h + ":" + (m > 9 ? "" : "0") + m;
    }

    /**
     * 格式化完整时间
     */
    @NonNull
    public static String formatTime(int h, int m, int s) {
        // Each field is padded to two digits when 0..9, so (8, 5, 3) gives "08:05:03".
        return (h > 9 ? "" : "0") + h + ":" + (m > 9 ? "" : "0") + m + ":" + (s > 9 ? "" : "0") + s;
    }

    /**
     * 将时间戳格式化为小时和分钟
     */
    @NonNull
    public static String formatHourMinuteOfSeconds(long sec) {
        // Hour and minute of the instant's local clock time in the default zone.
        DateTime d = fromSecondsLocal(sec);
        return formatHourMinute(d.getHour(), d.getMinute());
    }

    /**
     * 将DateTime格式化为小时和分钟
     */
    @NonNull
    public static String formatHourMinuteOf(@NonNull DateTime d) {
        // Hour and minute are unboxed directly, so a date-only DateTime with a null hour throws
        // NullPointerException here, unlike formatDateTime(DateTime).
        return formatHourMinute(d.getHour(), d.getMinute());
    }

    /**
     * 将DateTime格式化为完整时间
     */
    @NonNull
    public static String formatTimeOf(@NonNull DateTime d) {
        // Only a missing second is replaced by 0; hour and minute must be present or unboxing
        // throws.
        int s = d.getSecond() == null ? 0 : d.getSecond();
        return formatTime(d.getHour(), d.getMinute(), s);
    }

    /**
     * 获取日期前一周的周日
     */
    @NonNull
    public static DateTime startOfWeek(@NonNull DateTime day) {
        // getWeekDay() runs from 1 (Sunday) to 7 (Saturday), so subtracting weekDay + 6 days
        // always lands on a Sunday: a Sunday minus 7, a Monday minus 8 and a Saturday minus 13 all
        // reach the Sunday that opens the previous Sunday-to-Saturday week.
        return day.minusDays(day.getWeekDay() + 6);
    }

    /**
     * 获取月份最后一天是星期几
     */
    public static int weekdayOfMonthEnd(int y, int m) {
        // setFirstDayOfWeek affects only week-numbering fields; DAY_OF_WEEK still returns
        // Calendar.SUNDAY (1) through SATURDAY (7). The month argument is 1-based and shifted with
        // ONE; the time of day stays at the current clock time, which does not change the weekday.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.SATURDAY);
        int d = daysInMonth(y, m);
        c.set(y, m - ONE, d);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取当前时间
     */
    @NonNull
    public static DateTime now() {
        // The zone is resolved once and kept in the public static cachedTimeZone, which today()
        // shares. A later change of the device default zone is not seen by now() or today() unless
        // that field is set back to null, while the conversions that call TimeZone.getDefault()
        // see it at once.
        if (cachedTimeZone == null) {
            cachedTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        }
        return DateTime.now(cachedTimeZone);
    }

    /**
     * 获取当前时间戳（秒）
     */
    public static long nowSeconds() {
        // Converts through toEpochSecondsOf, which reads TimeZone.getDefault() rather than
        // cachedTimeZone; the two agree unless the default zone changed after the cache was
        // filled.
        return toEpochSecondsOf(now());
    }

    /**
     * 获取当前时间戳（秒，int类型 - 已弃用）
     */
    @Deprecated
    public static int nowSecondsInt() {
        // int form of nowSeconds(); epochSecondsInt keeps only the low 32 bits of the second
        // count.
        return epochSecondsInt(now());
    }

    /**
     * 格式化今天的日期
     */
    @NonNull
    public static String formatToday() {
        // Today's date in cachedTimeZone, e.g. "2024-03-05".
        return formatDateYmd(today());
    }

    /**
     * 获取今天的日期
     */
    @NonNull
    public static DateTime today() {
        // Same lazy zone cache as now(); DateTime.today returns a date with no time fields.
        if (cachedTimeZone == null) {
            cachedTimeZone = TimeZone.getTimeZone(TimeZone.getDefault().getID());
        }
        return DateTime.today(cachedTimeZone);
    }

    /**
     * 获取今天的时间戳（秒）
     */
    public static long todaySeconds() {
        return toEpochSecondsOf(today());
    }

    /**
     * 格式化月日（月/日格式）
     */
    @NonNull
    public static String formatMonthDaySlash(int m, int d) {
        // Same padding rule with a slash, so (3, 5) gives "03/05".
        return (m > 9 ? "" : "0") + m + "/" + (d > 9 ? "" : "0") + d;
    }

    /**
     * 将DateTime格式化为月日（月/日格式）
     */
    @NonNull
    public static String formatMonthDaySlashOf(@NonNull DateTime d) {
        return formatMonthDaySlash(d.getMonth(), d.getDay());
    }

    /**
     * 格式化带破折号的日期（yyyy-MM-dd）
     */
    @NonNull
    public static String formatDateWithDashes(int y, int m, int dv) {
        // Produces the same text as formatYmd for the same input, e.g. (2024, 3, 5) gives
        // "2024-03-05".
        return y + "-" + (m > 9 ? "" : "0") + m + "-" + (dv > 9 ? "" : "0") + dv;
    }

    /**
     * 将日期转换为整数格式（yyyyMMdd）
     */
    public static int compactDateToInt(int y, int m, int d) {
        // Builds the digits as text, then parses them: (2024, 3, 5) gives "20240305" and then
        // 20240305. The 0 passed to StringUtils.toIntOrDefault is the value requested when the
        // text does not parse as an int.
        String date = "" + y + (m > 9 ? "" : "0") + m + (d > 9 ? (d + "") : ("0" + d));
        return StringUtils.toIntOrDefault(date, 0);
    }

    /**
     * 将时间戳格式化为带破折号的日期（yyyy-MM-dd）
     */
    @NonNull
    public static String formatDateWithDashesOfSeconds(long sec) {
        // Local date of the instant; same output as formatDateOfSeconds.
        DateTime d = fromSecondsLocal(sec);
        return formatDateWithDashes(d.getYear(), d.getMonth(), d.getDay());
    }

    /**
     * 将DateTime转换为日期时间戳
     */
    @Deprecated
    public static long toEpochSeconds(@NonNull DateTime x) {
        // The time of day is dropped before converting, so 2024-03-05 14:30 and 2024-03-05 00:00
        // give the same seconds.
        return epochSecondsOf(x, true);
    }

    /**
     * 格式化日期为带破折号的格式
     */
    @NonNull
    public static String formatDateDash(DateTime d) {
        // d carries no annotation, but a null d still throws on getYear().
        int y = d.getYear();
        int m = d.getMonth();
        int dv = d.getDay();
        return formatDateWithDashes(y, m, dv);
    }

    /**
     * 获取DateTime当天的起始时间戳
     */
    @Deprecated
    public static int startOfDayEpochSecondsOf(@NonNull DateTime d) {
        // Converts d, time included, to int seconds, then moves that instant back to the start of
        // its local day through startOfDaySeconds.
        return startOfDaySeconds(epochSecondsInt(d));
    }

    /**
     * 获取中文星期字符（日、一、二...）
     */
    @NonNull
    public static String chineseWeekdayChar(@NonNull DateTime d) {
        // getWeekDay() minus ONE indexes CHINESE_DAY_CHARS, so a Tuesday (3) gives "二".
        int day = d.getWeekDay();
        return CHINESE_DAY_CHARS[day - ONE];
    }

    /**
     * 将DateTime转换为时间戳（秒）
     */
    public static long toEpochSecondsOf(@NonNull DateTime x) {
        // Integer division drops milliseconds; the zone is read from TimeZone.getDefault() on each
        // call.
        return x.getMilliseconds(TimeZone.getDefault()) / 1000;
    }

    /**
     * 格式化中文日期（yyyy.MM.dd 周X）
     */
    @NonNull
    public static String formatDateChinese(@NonNull DateTime d) {
        // Dot-separated padded date plus the weekday character, e.g. a Tuesday 2024-03-05 gives
        // "2024.03.05 周二".
        int y = d.getYear();
        int m = d.getMonth();
        int dv = d.getDay();
        return y + "." + (m > 9 ? "" : "0") + m + "." + (dv > 9 ? "" : "0") + dv + " 周" + chineseWeekdayChar(d);
    }

    /**
     * 将DateTime转换为时间戳（秒），dateOnly为true时仅取日期部分
     */
    public static long epochSecondsOf(@NonNull DateTime x, boolean dateOnly) {
        // With dateOnly true the hour and smaller fields are stripped through toDateOnly first;
        // the conversion then uses the default zone.
        DateTime result = dateOnly ? toDateOnly(x) : x;
        return result.getMilliseconds(TimeZone.getDefault()) / 1000;
    }

    /**
     * 从DateTime中提取仅时间部分
     */
    @NonNull
    public static DateTime extractTime(@NonNull DateTime dateTime) {
        // Keeps hour, minute, second and nanoseconds and discards the date, giving a time-only
        // DateTime; fields missing in the input stay missing.
        return DateTime.forTimeOnly(dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(), dateTime.getNanoseconds());
    }

    /**
     * 将DateTime转换为时间戳（秒，int类型 - 已弃用）
     */
    @Deprecated
    public static int epochSecondsInt(@NonNull DateTime d) {
        // The division by 1000 happens in long; the cast to int then keeps the low 32 bits.
        long ms = d.getMilliseconds(TimeZone.getDefault());
        return (int) (ms / 1000);
    }

    /**
     * 获取默认时区偏移量（小时）
     */
    public static int defaultTimeZoneOffsetHours() {
        // getRawOffset leaves out daylight saving, and integer division truncates toward zero:
        // +05:30 (19,800,000 ms) gives 5 and -03:30 gives -3.
        TimeZone tz = TimeZone.getDefault();
        int offset = tz.getRawOffset();
        return offset / 1000 / 3600;
    }

    /**
     * 解析日期字符串为时间戳
     */
    @NonNull
    public static String parseDateToSeconds(@NonNull String date) {
        // Parses "yyyy-MM-dd" as local midnight in the default zone and returns the epoch seconds
        // as text, e.g. "1970-01-02" gives "57600" under UTC+8. On ParseException the trace is
        // printed and "" is returned. parse(String) reads from the start of the text and may stop
        // before trailing characters.
        long timeStamp;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_ONLY_PATTERN, Locale.CHINA);
            Date d = sdf.parse(date);
            timeStamp = d.getTime() / 1000;
            return String.valueOf(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 格式化时间戳为分钟（年-月-日 时:分）
     */
    @NonNull
    public static String formatMinuteOfSeconds(long millis) {
        // The value goes to formatInGmt8, which multiplies it by 1000, so it is read as epoch
        // seconds and printed in GMT+8 as "yyyy-MM-dd HH:mm".
        return formatInGmt8(DATE_MINUTE_PATTERN, millis);
    }

    /**
     * 使用指定格式格式化Date
     */
    @NonNull
    public static String formatWithPattern(@NonNull Date date, @NonNull String pattern) {
        // The formatter is built outside the try, so an invalid pattern throws
        // IllegalArgumentException to the caller; only errors from format itself become "".
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        String dateString = "";
        
        try {
            dateString = sdf.format(date);
        } catch (Exception ignored) {
            // 忽略格式化错误
        }
        
        return dateString;
    }

    /**
     * 格式化时间戳为完整日期时间（年-月-日 时:分:秒）
     */
    @NonNull
    public static String formatDateTimeSeconds(long millis) {
        // As in formatMinuteOfSeconds, the argument is treated as seconds and printed in GMT+8,
        // here with seconds as "yyyy-MM-dd HH:mm:ss".
        return formatInGmt8(DATE_TIME_PATTERN, millis);
    }

    /**
     * 格式化为12小时制时间
     */
    @NonNull
    public static String formatTwelveHourTime(@Nullable DateTime d) {
        // Null gives "". The date4j pattern "hh12:mm a" prints a 12-hour hour, the minutes and the
        // locale's AM/PM marker, which under Locale.CHINA is Chinese text.
        String str = "";
        if (d != null) {
            str = d.format("hh12:mm a", Locale.CHINA);
        }
        return str;
    }

    /**
     * 获取中文星期名称（星期日、星期一...）
     */
    @NonNull
    public static String chineseWeekdayName(@NonNull DateTime d) {
        // Indexed as in chineseWeekdayChar: Sunday (1) gives "星期日".
        int day = d.getWeekDay();
        return CHINESE_WEEKDAY_NAMES[day - ONE];
    }


    /**
     * 计算两个日期之间的月份和天数差异
     */
    @NonNull
    public static String formatMonthDayDiff(long seconds, @NonNull DateTime nowTime) {
        String returnDays = "";
        DateTime recordTime = fromSecondsLocal(seconds);
        // Month and day differences come from the month and day fields alone, and the day count
        // includes both ends (+1): now 5 March and record 5 March give 0月1天.
        int lastRecordMonth = nowTime.getMonth() - recordTime.getMonth();
        int lastRecordDay = nowTime.getDay() - recordTime.getDay() + 1;
        // A negative day difference borrows a month and adds the length of the month before
        // nowTime's month: now 5 March and record 20 January give month 2 and day -14, then 1 and
        // -14 + 29 = 15 when February has 29 days. A day difference of exactly 0 is kept without
        // borrowing.
        if (lastRecordDay < 0) {
            lastRecordMonth = lastRecordMonth - 1;
            DateTime startTime = nowTime.getStartOfMonth();
            DateTime latestDayOfLastMonth = startTime.minusDays(1);
            int daysOfLastMonth = latestDayOfLastMonth.getNumDaysInMonth();
            lastRecordDay = lastRecordDay + daysOfLastMonth;
        }
        // The result reads like "1月15天"; neither number is padded.
        returnDays = returnDays + lastRecordMonth + "月";
        returnDays = returnDays + lastRecordDay + "天";
        return returnDays;
    }

    /**
     * 检查日期字符串是否有效
     */
    public static boolean isValidDate(@NonNull String date) {
        // Accepts four-digit years with optional '-' separators and optional leading zeros on
        // month and day. Months 1, 3, 5, 7, 8, 10 and 12 allow up to 31, months 4, 6, 9 and 11 up
        // to 30, and February allows 29 only when the last two year digits form a multiple of four
        // (first alternative), else up to 28. So "2024-02-29", "2024-2-9" and "20240229" match and
        // "2023-02-29" does not. The pattern is compiled on each call.
        Pattern p = Pattern.compile("^((\\d{2}(([02468][048])|([13579][26]))-?((((0?[13578])|(1[02]))-?((0?[1-9])|([1-2][0-9])|(3[01])))|(((0?[469])|(11))-?((0?[1-9])|([1-2][0-9])|(30)))|(0?2-?((0?[1-9])|([1-2][0-9])))))|(\\d{2}(([02468][1235679])|([13579][01345789]))-?((((0?[13578])|(1[02]))-?((0?[1-9])|([1-2][0-9])|(3[01])))|(((0?[469])|(11))-?((0?[1-9])|([1-2][0-9])|(30)))|(0?2-?((0?[1-9])|(1[0-9])|(2[0-8]))))))");
        Matcher m = p.matcher(date);
        return m.matches();
    }

    /**
     * 获取带"周"前缀的中文星期（周日、周一...）
     */
    @NonNull
    public static String chineseWeekdayPrefixed(@NonNull DateTime d) {
        // Sunday (1) gives "周日" and Saturday (7) gives "周六".
        int day = d.getWeekDay();
        return CHINESE_WEEKDAY_PREFIXED_NAMES[day - ONE];
    }

    /**
     * 检查时间是否在范围内（包含边界）
     */
    public static boolean isBetweenInclusive(@NonNull DateTime aims, @NonNull DateTime min, @NonNull DateTime max) {
        // Both bounds are included, using date4j comparisons; when min is after max no aims can
        // satisfy both tests, so the result is false.
        return aims.gteq(min) && aims.lteq(max);
    }

    /**
     * 将DateTime转换为Calendar
     */
    @Nullable
    public static Calendar toCalendar(@Nullable DateTime dateToConvert) {
        // Null input gives null. Only the date is copied, with the month shifted to Calendar's
        // 0-based value; hour, minute, second and millisecond remain those of the moment
        // getInstance was called, in the default zone.
        Calendar nc = null;
        if (dateToConvert != null) {
            nc = Calendar.getInstance();
            nc.set(dateToConvert.getYear(), dateToConvert.getMonth() - ONE, dateToConvert.getDay());
        }
        return nc;
    }

    /**
     * 检查时间是否在范围内（左闭右开）
     */
    public static boolean isInRangeHalfOpen(@NonNull DateTime x, @NonNull DateTime start, @NonNull DateTime end) {
        // Start included and end excluded, so a boundary shared by two consecutive ranges falls
        // only in the later one.
        return x.gteq(start) && x.lt(end);
    }

    /**
     * 计算相对时间描述（如"刚刚"、"5分钟前"、"昨天"等）
     */
    @Deprecated
    @NonNull
    public static String relativeTimeDescription(int sec) {
        // Thresholds in seconds: under 60 gives "刚刚" (as does any future sec, where diff is
        // negative), under 3600 whole minutes (150 gives "2分钟前"), under 86400 whole hours (7200
        // gives "2小时前"), under 172800 "昨天", under 259200 "前天", and anything older the full
        // "yyyy-MM-dd HH:mm" local time. The buckets are elapsed time, not calendar days.
        int now = epochSecondsInt(now());
        int diff = now - sec;

        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        }
        if (diff < 60 * 60 * 24) {
            return diff / 3600 + "小时前";
        }
        if (diff < 60 * 60 * 24 * 2) {
            return "昨天";
        }
        if (diff < 60 * 60 * 24 * 3) {
            return "前天";
        }
        //大于三天的直接给出时间
        return formatDateTime(fromSecondsLocal(sec));
    }

    /**
     * 检查两个时间戳之间是否在一小时内（秒数）
     */
    @Deprecated
    public static boolean isWithinHour(int start, int end) {
        // Accepts end from 0 to 3600 seconds after start, both ends included; an end before start
        // gives false.
        int second = end - start;
        return second <= 3600 && second >= 0;
    }

    /**
     * 计算相对时间描述（如"刚刚"、"5分钟前"、"昨天"等）
     */
    @NonNull
    public static String relativeTime(long sec) {
        // Same buckets as relativeTimeDescription, but with long seconds from nowSeconds, so no
        // int truncation happens.
        long now = nowSeconds();
        long diff = now - sec;

        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        }
        if (diff < 60 * 60 * 24) {
            return diff / 3600 + "小时前";
        }
        if (diff < 60 * 60 * 24 * 2) {
            return "昨天";
        }
        if (diff < 60 * 60 * 24 * 3) {
            return "前天";
        }
        //大于三天的直接给出时间
        return formatDateTime(fromSecondsLocal(sec));
    }

    /**
     * 检查两个时间戳之间是否在一小时内（秒数）
     */
    public static boolean isWithinHourSeconds(long start, long end) {
        // Same window as isWithinHour: end must lie 0 to 3600 seconds after start.
        long second = end - start;
        return second <= 3600 && second >= 0;
    }

    /**
     * 计算从指定毫秒时间戳到今天零点的天数，解析失败返回-1
     */
    public static long daysSince(long initialTimestamp) {
        // Stays -1 only if the parse below fails.
        long diffDays = -1;
        try {
            //获取当前年月日
            SimpleDateFormat currentSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            // Formatting the current date and parsing it back gives the millisecond value of
            // today's local midnight in the default zone.
            String format = currentSimpleDateFormat.format(new java.util.Date(System.currentTimeMillis()));
            long currentTimeMillis = currentSimpleDateFormat.parse(format).getTime();

            // Both sides are milliseconds. Division truncates toward zero: an initial time 3.5
            // days before today's midnight gives 3, and one later today (a negative difference
            // under a day) gives 0.
            long diffMillis = (currentTimeMillis - initialTimestamp);
            diffDays = diffMillis / (MILLIS_PER_DAY);
        } catch (ParseException e) {
            new StringBuilder().append("ParseException: ").append(e.getMessage());
        }
        return diffDays;
    }

    /**
     * 检查两个时间戳（秒数，int类型）是否在同一天
     */
    @Deprecated
    public static boolean isSameDayInts(int seconds1, int seconds2) {
        // Each seconds value becomes a local DateTime, and isSameDayAs compares year, month and
        // day only.
        DateTime date1 = fromSecondsLocal(seconds1);
        DateTime date2 = fromSecondsLocal(seconds2);
        return date1.isSameDayAs(date2);
    }

    /**
     * 解析日期时间字符串为毫秒时间戳
     * @return 如果解析失败返回0
     */
    public static long parseToMillis(@NonNull String datestr, @NonNull String format) {
        // Parses in the default zone. Returns 0 both on ParseException and for text that parses to
        // the epoch instant itself. The formatter is built outside the try, so an invalid pattern
        // throws to the caller.
        DateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        long millionSeconds = 0;
        try {
            java.util.Date   mydate  = sdf.parse(datestr);
            millionSeconds = mydate.getTime();
        }
        catch(ParseException e) {
            e.printStackTrace();
        }
        return millionSeconds;
    }

    /**
     * 检查两个时间戳（秒数，long类型）是否在同一天
     */
    public static boolean isSameDaySeconds(long seconds1, long seconds2) {
        // long form of isSameDayInts: both instants are read in the default zone and only their
        // dates are compared.
        DateTime date1 = fromSecondsLocal(seconds1);
        DateTime date2 = fromSecondsLocal(seconds2);
        return date1.isSameDayAs(date2);
    }


    /**
     * 将DateTime转换为仅日期（不含时间）
     */
    @NonNull
    public static DateTime toDateOnly(@NonNull DateTime x) {
        // Keeps year, month and day and drops every time field, giving a date-only value.
        return DateTime.forDateOnly(x.getYear(), x.getMonth(), x.getDay());
    }

    /**
     * 检查两个时间戳之间是否在一小时内（秒数，int类型）
     */
    @Deprecated
    public static boolean isWithinOneHour(int seconds1, int seconds2) {
        // Symmetric window: either order within 3600 seconds is accepted, unlike isWithinHour,
        // which needs end after start.
        int diff = seconds2 - seconds1;
        return diff <= 3600 && diff >= -3600;
    }

    /**
     * 从年月日时分创建DateTime对象
     */
    @NonNull
    public static DateTime dateTimeOf(int year, int month, int day, int hours, int minutes) {
        // month is 1-based. Calendar.set leaves second and millisecond at the values of the
        // current moment, so two calls with the same arguments can differ in those fields, and
        // forInstant carries them into the result.
        Calendar fromDate = Calendar.getInstance();
        fromDate.set(year, month - 1, day, hours, minutes);
        return DateTime.forInstant(fromDate.getTimeInMillis(), java.util.TimeZone.getDefault());
    }

    /**
     * 检查两个时间戳（秒数，long类型）之间是否在一小时内
     */
    public static boolean isWithinOneHourSeconds(long start, long end) {
        // long form of isWithinOneHour: the difference may be from -3600 to 3600 seconds.
        long diff = end - start;
        return diff <= 3600 && diff >= -3600;
    }

    /**
     * 获取指定年月的天数
     */
    public static int daysInMonth(int year, int month) {
        // The day is set to 1 before the maximum is read, so a current day such as 31 cannot roll
        // a shorter month forward; (2024, 2) gives 29 and (2023, 2) gives 28.
        Calendar c = Calendar.getInstance();
        c.set(year, month - ONE, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 解析字符串为Calendar
     */
    @Nullable
    public static Calendar parseCalendar(@Nullable String date) {
        // isParseable guards the constructor, so null or unparseable text returns null instead of
        // throwing.
        if (DateTime.isParseable(date)) {
            DateTime dt = new DateTime(date);
            return toCalendar(dt);
        }
        return null;
    }

    /**
     * 格式化中文时间（时分）
     */
    @NonNull
    public static String formatChineseTime(int h, int m) {
        // Both fields padded, e.g. (9, 5) gives "09时05分".
        return "" + (h > 9 ? "" : "0") + h + "时" + (m > 9 ? "" : "0") + m + "分";
    }

    /**
     * 解析分钟字符串（年-月-日 时:分）为DateTime
     */
    @Nullable
    public static DateTime parseMinuteToDateTime(@NonNull String minute) {
        // Parses in the default zone; a ParseException prints its trace and yields null.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        DateTime dateTime = null;
        try {
            java.util.Date mydate = sdf.parse(minute);
            long millionSeconds = mydate.getTime();
            dateTime = DateTime.forInstant(millionSeconds, java.util.TimeZone.getDefault());
        }
        catch(ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 格式化中文月日
     */
    @NonNull
    public static String formatChineseMonthDay(int m, int d) {
        // No padding: (3, 5) gives "3月5日".
        return m + "月" + d + "日";
    }

    /**
     * 解析日期时间字符串为DateTime
     * @param datestr 日期时间字符串
     * @param format 格式化模式（如"yyyy-MM-dd HH:mm"或"yyyy-MM-dd HH:mm:ss"）
     * @return 如果解析失败返回null
     */
    @Nullable
    public static DateTime parseToDateTime(@NonNull String datestr, @NonNull String format) {
        // Same steps as parseMinuteToDateTime with a caller-supplied pattern; the formatter is
        // built outside the try, so an invalid pattern throws.
        DateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        DateTime dateTime = null;
        try {
            java.util.Date mydate = sdf.parse(datestr);
            long millionSeconds = mydate.getTime();
            dateTime = DateTime.forInstant(millionSeconds, java.util.TimeZone.getDefault());
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 将DateTime格式化为中文月日
     */
    @NonNull
    public static String formatChineseMonthDayOf(@NonNull DateTime d) {
        return formatChineseMonthDay(d.getMonth(), d.getDay());
    }

    /**
     * 严格解析日期字符串为Date
     */
    @Nullable
    public static Date parseDateStrict(@NonNull String str, @NonNull String pattern) {
        // Lenient mode is off, so an out-of-range field such as "2023-02-30" with "yyyy-MM-dd"
        // fails instead of rolling into March. The constructor is inside the try, so every
        // exception, an invalid pattern included, yields null.
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = null;
        try {
            sdf.setLenient(false);
            date = sdf.parse(str);
        } catch (Exception ignored) {
            // 忽略解析错误，返回null
        }
        return date;
    }

    /**
     * 格式化日期为"日期 (星期)"格式，如果是今天则显示"今天"
     */
    @NonNull
    public static String formatDateWithWeekday(@NonNull DateTime d) {
        // today() uses cachedTimeZone. Today prints as "今天 (周二)"; other dates print month/day
        // without padding, e.g. "3/5 (周二)".
        DateTime now = today();
        String suffix = " (" + chineseWeekdayPrefixed(d) + ")";
        return now.isSameDayAs(d) ? "今天" + suffix : (d.getMonth() + "/" + d.getDay() + suffix);
    }
    /**
     * 格式化毫秒时间戳
     * @param currentTimeMillis 毫秒时间戳
     * @param datePattern 日期格式模式
     * @return 格式化后的日期字符串
     */
    @NonNull
    public static String formatMillis(long currentTimeMillis, @NonNull String datePattern) {
        // Milliseconds in, formatted in the default zone of the Calendar and the formatter.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFmt = new SimpleDateFormat(datePattern, Locale.CHINA);
        cal.setTimeInMillis(currentTimeMillis);
        return dateFmt.format(cal.getTime());
    }

    /**
     * 将DateTime格式化为中文时间（时分）
     * @param d DateTime对象
     * @return 中文时间格式（如"14时30分"）
     */
    @NonNull
    public static String formatChineseTimeOf(@NonNull DateTime d) {
        // A missing hour or minute prints as 00.
        int h = d.getHour() == null ? 0 : d.getHour();
        int m = d.getMinute() == null ? 0 : d.getMinute();
        return formatChineseTime(h, m);
    }

    /**
     * 从秒数创建DateTime（使用本地时区）
     * @param sec 秒数（时间戳）
     * @return DateTime对象
     */
    @NonNull
    public static DateTime fromSecondsLocal(long sec) {
        return fromSeconds(sec, false);
    }

    /**
     * 获取指定年月第一天是星期几
     * @param y 年
     * @param m 月
     * @return 星期几（1=周日，2=周一，...）
     */
    public static int firstWeekdayOfMonth(int y, int m) {
        // Returns 1 (Sunday) to 7 (Saturday) whatever setFirstDayOfWeek holds; m is 1-based.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.SATURDAY);
        cal.set(y, m - ONE, 1);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 从指定时区的时间戳创建DateTime
     * @param sec 时间戳（秒）
     * @param tz 时区字符串（如"GMT+8"）
     * @return DateTime对象
     */
    @NonNull
    public static DateTime fromSecondsInZone(long sec, String tz) {
        // Unlike fromSecondsLocal, the zone comes from the given ID; TimeZone.getTimeZone returns
        // GMT for an ID it does not recognise.
        return DateTime.forInstant(sec * 1000L, TimeZone.getTimeZone(tz));
    }

    /**
     * 使用GMT+8时区格式化时间戳
     * @param format 日期格式模式
     * @param time 时间戳（秒）
     * @return 格式化后的日期字符串
     */
    @NonNull
    public static String formatInGmt8(String format, long time) {
        // The zone is fixed to GMT+8 whatever the device default is; time is epoch seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return dateFormat.format(1000L * time);
    }

    /**
     * 从时间戳（秒）创建DateTime
     * @param sec 时间戳（秒）
     * @param dateOnly 为true时仅保留日期部分
     * @return DateTime对象
     */
    @NonNull
    public static DateTime fromSeconds(long sec, boolean dateOnly) {
        // The seconds-to-DateTime step behind fromSecondsLocal and its aliases; dateOnly strips
        // the time through toDateOnly.
        DateTime d = DateTime.forInstant(sec * 1000L, TimeZone.getDefault());
        return dateOnly ? toDateOnly(d) : d;
    }

    // Names the callers use for the members above.

    public static DateTime getToday() {
        // getToday, todayDateOnly, getCurrentDate and getLocalTodayDate return today(), a date
        // with no time fields; the now()-based aliases below carry the time of day.
        return today();
    }

    public static DateTime todayDateOnly() {
        return today();
    }

    public static DateTime getCurrentDate() {
        return today();
    }

    public static DateTime getLocalTodayDate() {
        return today();
    }

    public static DateTime getNow() {
        // getNow through getCurrentTime return now(), including the time of day.
        return now();
    }

    public static DateTime nowDateTime() {
        return now();
    }

    public static DateTime getNowDateTime() {
        return now();
    }

    public static DateTime getCurrentDateTime() {
        return now();
    }

    public static DateTime getLocalNow() {
        return now();
    }

    public static DateTime currentTime() {
        return now();
    }

    public static DateTime getCurrentTime() {
        return now();
    }

    public static int getNowSeconds() {
        // These int aliases go through nowSecondsInt and keep only 32 bits; the long aliases from
        // getCurrentSeconds on do not truncate.
        return nowSecondsInt();
    }

    public static int getNowTimestamp() {
        return nowSecondsInt();
    }

    public static int getCurrentTimestamp() {
        return nowSecondsInt();
    }

    public static int currentTimestamp() {
        return nowSecondsInt();
    }

    public static int getCurrentTimeSeconds() {
        return nowSecondsInt();
    }

    public static long getCurrentSeconds() {
        return nowSeconds();
    }

    public static long currentSeconds() {
        return nowSeconds();
    }

    public static long currentTimeSeconds() {
        return nowSeconds();
    }

    public static long getLocalNowTimeStamp() {
        return nowSeconds();
    }

    public static long getCurrentTimeMillis() {
        // Milliseconds, unlike the seconds-based aliases above.
        return System.currentTimeMillis();
    }

    public static String getTodayString() {
        // Today's date in cachedTimeZone as "yyyy-MM-dd".
        return formatToday();
    }

    public static String getTodayDateString() {
        return formatToday();
    }

    public static String getTodayDate() {
        return formatToday();
    }

    public static String nowString() {
        // Current local time as "yyyy-MM-dd HH:mm".
        return formatDateTime(now());
    }

    public static String getTimestampString() {
        // This and getCurrentTimeString both use COMPACT_DATE_TIME_PATTERN in the default zone.
        return formatMillis(System.currentTimeMillis(), COMPACT_DATE_TIME_PATTERN);
    }

    public static String getCurrentTimeString() {
        return formatMillis(System.currentTimeMillis(), COMPACT_DATE_TIME_PATTERN);
    }

    public static int getTimeZoneOffsetHours() {
        return defaultTimeZoneOffsetHours();
    }

    /**
     * Epoch seconds of {@code d} with its time of day (a date without a time gives the start of its day).
     */
    public static int toTimestamp(@NonNull DateTime d) {
        return epochSecondsInt(d);
    }

    /**
     * Shares its name with the DateTime overload but returns the start of the local day of sec:
     * with UTC+8, 100000 gives 57600.
     */
    public static int toTimestamp(long sec) {
        return startOfDaySeconds(sec);
    }

    public static int toTimestamp(@NonNull DateTime d, boolean dateOnly) {
        // dateOnly true drops the time before converting; false keeps it. The long result is cast
        // to int.
        return (int) epochSecondsOf(d, dateOnly);
    }

    public static int toTimeStamp(@NonNull DateTime d) {
        // Date-only: toTimeStamp (capital S) drops the time of day, while toTimestamp(d) above
        // keeps it.
        return toTimestamp(d, true);
    }

    public static int toDayTimestamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toDayTimestamp(@NonNull DateTime d, boolean dateOnly) {
        return toTimestamp(d, dateOnly);
    }

    public static int getDayTime(@NonNull DateTime d, boolean dateOnly) {
        return toTimestamp(d, dateOnly);
    }

    public static int startOrEndOfDay(@NonNull DateTime d, boolean dateOnly) {
        return toTimestamp(d, dateOnly);
    }

    public static int getDayStartSeconds(@NonNull DateTime d) {
        // Converts d with its time to int seconds, then moves to local midnight.
        return startOfDayEpochSecondsOf(d);
    }

    public static int getDayStartSeconds(long sec) {
        return startOfDaySeconds(sec);
    }

    public static int getDayStart(long sec) {
        return startOfDaySeconds(sec);
    }

    public static int getDayStart(@NonNull DateTime d) {
        return startOfDayEpochSecondsOf(d);
    }

    public static int toDayStamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static String toDateKey(@NonNull DateTime d) {
        // A text key "yyyy-MM-dd", not a number.
        return formatDateYmd(d);
    }

    public static int toCalendarKey(@NonNull DateTime d) {
        // From toCalendarKey to toUnixTime, each alias returns toTimestamp(d, true), the int
        // seconds of d's date with the time dropped.
        return toTimestamp(d, true);
    }

    public static int formatDbDate(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getDayKey(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getDateValue(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getTimestamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getDayTimestamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toDateSeconds(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toStamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toDayValue(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toLocalTimestamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int dateTime2TimeStamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int dateTimeToTimestamp(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getSeconds(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int getTimeInSeconds(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    public static int toUnixTime(@NonNull DateTime d) {
        return toTimestamp(d, true);
    }

    /**
     * Epoch seconds of {@code d} with its time of day.
     */
    public static int toSeconds(@NonNull DateTime d) {
        return epochSecondsInt(d);
    }

    public static int toUnixSeconds(@NonNull DateTime d) {
        // Same as toSeconds, like toUnixTimestamp below, whereas toUnixTime above drops the time.
        return epochSecondsInt(d);
    }

    public static int toUnixTimestamp(@NonNull DateTime d) {
        return epochSecondsInt(d);
    }

    public static long toMillis(@NonNull DateTime d) {
        // Milliseconds in the default zone; toDate builds on this.
        return d.getMilliseconds(TimeZone.getDefault());
    }

    public static long toTimeValue(@NonNull DateTime d) {
        // long but date-only, through the deprecated toEpochSeconds.
        return toEpochSeconds(d);
    }

    public static int toDateInt(@NonNull DateTime d) {
        // Returns seconds, not a yyyyMMdd number; compactDateToInt builds that form.
        return toTimestamp(d, true);
    }

    public static DateTime fromDateInt(long sec) {
        // Takes epoch seconds and keeps the time of day.
        return fromSecondsLocal(sec);
    }

    public static DateTime toDateTime(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime toDateTime(int y, int m, int d, int h, int min) {
        // month is 1-based; second and millisecond come from the current moment, as in dateTimeOf.
        return dateTimeOf(y, m, d, h, min);
    }

    public static DateTime getDateTime(int y, int m, int d, int h, int min) {
        return dateTimeOf(y, m, d, h, min);
    }

    public static DateTime buildDateTime(int y, int m, int d, int h, int min) {
        return dateTimeOf(y, m, d, h, min);
    }

    public static DateTime createDateTime(int y, int m, int d, int h, int min) {
        return dateTimeOf(y, m, d, h, min);
    }

    public static DateTime fromTimestamp(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime fromTimeStamp(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime fromEpochSeconds(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime fromStamp(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime secondsToDateTime(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime timestampToDateTime(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime timestamp2DateTime(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime timestamp2DateTime(long sec, boolean dateOnly) {
        // dateOnly true gives the local date with no time fields.
        return fromSeconds(sec, dateOnly);
    }

    public static DateTime fromSeconds(long sec) {
        return fromSecondsLocal(sec);
    }

    public static DateTime fromMillis(long millis) {
        // Divides to seconds first, so milliseconds are dropped.
        return fromSecondsLocal(millis / 1000);
    }

    public static DateTime epochPlusDays(int days) {
        // Counts from the date-only 1970-01-01: 0 gives that date and 10 gives 1970-01-11.
        return new DateTime("1970-01-01").plusDays(days);
    }

    public static int daysSinceEpoch(@NonNull DateTime d) {
        // Strips the time first, then counts days from 1970-01-01 to d, so 1970-01-11 14:00 gives
        // 10, matching epochPlusDays(10).
        return new DateTime("1970-01-01").numDaysFrom(toDateOnly(d));
    }

    public static int toDayIndex(long sec) {
        // The local date of sec decides the day, so under UTC+8 sec = 57600 (local 1970-01-02
        // 00:00) gives 1.
        return daysSinceEpoch(fromSecondsLocal(sec));
    }

    public static int dateToDays(long sec) {
        return daysSinceEpoch(fromSecondsLocal(sec));
    }

    public static int toDayNumber(@NonNull DateTime d) {
        return daysSinceEpoch(d);
    }

    public static long convertTimestamp(long sec) {
        // Returns its argument unchanged.
        return sec;
    }

    public static DateTime getDatePart(@NonNull DateTime d) {
        return toDateOnly(d);
    }

    public static DateTime startOfDay(@NonNull DateTime d) {
        return toDateOnly(d);
    }

    public static DateTime startOfDay(long sec) {
        // Returns a date-only DateTime, not seconds, unlike getDayStart(long).
        return fromSeconds(sec, true);
    }

    public static DateTime toDayStart(@NonNull DateTime d) {
        return toDateOnly(d);
    }

    public static DateTime normalizeDate(@NonNull DateTime d) {
        return toDateOnly(d);
    }

    public static DateTime normalize(@NonNull DateTime d) {
        return toDateOnly(d);
    }

    public static DateTime getTimePart(@NonNull DateTime d) {
        return extractTime(d);
    }

    public static DateTime getLastWeek(@NonNull DateTime d) {
        // Returns startOfWeek(d), the Sunday that opens the previous Sunday-to-Saturday week.
        return startOfWeek(d);
    }

    public static Date toDate(@NonNull DateTime d) {
        // d is read in the default zone.
        return new Date(toMillis(d));
    }

    public static DateTime parseDate(@NonNull String date) {
        // date4j parse of the text, e.g. "2024-03-05"; parseCalendar adds an isParseable check for
        // input that may be bad.
        return new DateTime(date);
    }

    public static DateTime parseDate(long sec) {
        return fromSecondsLocal(sec);
    }

    public static long parseDate(@NonNull String date, @NonNull String pattern) {
        // Returns milliseconds, 0 on failure, unlike the DateTime-returning parseDate overloads.
        return parseToMillis(date, pattern);
    }

    public static long parseTimeMillis(@NonNull String date, @NonNull String pattern) {
        return parseToMillis(date, pattern);
    }

    public static DateTime parse(@NonNull String date, @NonNull String pattern) {
        // null on failure; the pattern follows SimpleDateFormat rules.
        return parseToDateTime(date, pattern);
    }

    public static DateTime parseTime(@NonNull String date, @NonNull String pattern) {
        return parseToDateTime(date, pattern);
    }

    public static DateTime parseDateTime(@NonNull String date, @NonNull String pattern) {
        return parseToDateTime(date, pattern);
    }

    public static long getStringToDate(@NonNull String date) {
        // Empty text returns 0 without parsing; otherwise the milliseconds of local midnight for
        // "yyyy-MM-dd", and 0 on failure.
        return date.isEmpty() ? 0 : parseToMillis(date, DATE_PATTERN);
    }

    public static boolean isSameDay(long seconds1, long seconds2) {
        return isSameDaySeconds(seconds1, seconds2);
    }

    public static boolean isBetween(@NonNull DateTime aims, @NonNull DateTime min, @NonNull DateTime max) {
        return isBetweenInclusive(aims, min, max);
    }

    /**
     * Days from {@code start} to {@code end}, both "yyyy-MM-dd"; {@code offset} is added.
     */
    public static int compareDate(@NonNull String start, @NonNull String end, int offset) {
        // numDaysFrom is positive when end is later: ("2024-03-01", "2024-03-05", 1) gives 5.
        return new DateTime(start).numDaysFrom(new DateTime(end)) + offset;
    }

    public static long daysAgo(long millis) {
        // Input in milliseconds; -1 only on an internal parse failure.
        return daysSince(millis);
    }

    public static long getDaysSince(long millis) {
        return daysSince(millis);
    }

    /**
     * Milliseconds from now until {@code millis}; zero or less once it has passed.
     */
    public static long elapsedSince(long millis) {
        return millis - System.currentTimeMillis();
    }

    public static long getTimeSince(long millis) {
        // Same as elapsedSince: positive while millis is in the future.
        return millis - System.currentTimeMillis();
    }

    public static long getDaysFromNow(long millis) {
        // Division truncates toward zero, so 1.5 days ahead gives 1 and 0.5 days past gives 0.
        return (millis - System.currentTimeMillis()) / MILLIS_PER_DAY;
    }

    public static DateTime getDueDate(@NonNull DateTime lastPeriod) {
        // Adds 280 days with date4j plusDays, crossing month and year ends as needed.
        return lastPeriod.plusDays(280);
    }

    public static String format(@NonNull String pattern, long sec) {
        // Argument order sets the unit: (pattern, sec) scales seconds by 1000, while (millis,
        // pattern) below passes milliseconds straight through; both format in the default zone.
        return formatMillis(sec * 1000L, pattern);
    }

    public static String format(long millis, @NonNull String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String format(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String format(int y, int m, int d) {
        return formatYmd(y, m, d);
    }

    public static String format(@NonNull String pattern, @NonNull Date date) {
        // Same rule as formatWithPattern: an invalid pattern throws, and a format error gives "".
        return formatWithPattern(date, pattern);
    }

    public static String formatDate(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String formatDate(long sec) {
        // Seconds in, local "yyyy-MM-dd" out.
        return formatDateOfSeconds(sec);
    }

    public static String formatDate(@NonNull String pattern, long sec) {
        return format(pattern, sec);
    }

    public static String formatDate(long millis, @NonNull String pattern) {
        return formatMillis(millis, pattern);
    }

    public static String formatDate(int y, int m, int d) {
        return formatYmd(y, m, d);
    }

    public static String formatTimestamp(@NonNull String pattern, long sec) {
        return format(pattern, sec);
    }

    public static String formatTimestamp(long sec) {
        // The one-argument form gives "yyyy-MM-dd HH:mm"; the two-argument form above uses the
        // given pattern with seconds.
        return formatDateTimeOfSeconds(sec);
    }

    public static String formatSeconds(@NonNull String pattern, long sec) {
        return format(pattern, sec);
    }

    public static String getFormatedDateStr(@NonNull String pattern, long sec) {
        return format(pattern, sec);
    }

    public static String timestamp2Data(long millis, @NonNull String pattern) {
        // Milliseconds, where the other timestamp aliases nearby take seconds.
        return formatMillis(millis, pattern);
    }

    public static String formatTime(@NonNull String pattern, long sec) {
        return format(pattern, sec);
    }

    public static String formatTime(long millis, @NonNull String pattern) {
        // formatTime overloads differ in unit and output: (pattern, sec) and (millis, pattern) use
        // a pattern, while (h, m), the DateTime form and the long form give "HH:mm" and (h, m, s)
        // gives "HH:mm:ss".
        return formatMillis(millis, pattern);
    }

    public static String formatTime(int h, int m) {
        return formatHourMinute(h, m);
    }

    public static String formatTime(@NonNull DateTime d) {
        return formatHourMinuteOf(d);
    }

    public static String formatTime(long sec) {
        // Seconds in, local "HH:mm" out.
        return formatHourMinuteOfSeconds(sec);
    }

    public static String formatDateTime(long sec) {
        // Seconds in, local "yyyy-MM-dd HH:mm" out.
        return formatDateTimeOfSeconds(sec);
    }

    public static String formatDateFromSeconds(long sec) {
        return formatDateOfSeconds(sec);
    }

    public static String formatDay(long sec) {
        return formatDateOfSeconds(sec);
    }

    public static String timestampToDateStr(long sec) {
        return formatDateOfSeconds(sec);
    }

    public static String getUnixDate(long sec) {
        return formatDateOfSeconds(sec);
    }

    public static String formatTimeFromSeconds(long sec) {
        // Returns relative text such as "5分钟前" or "昨天" from relativeTime, not a fixed format.
        return relativeTime(sec);
    }

    public static String getJsonDate(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String getJsonDate(int y, int m, int d) {
        return formatYmd(y, m, d);
    }

    public static String formatJsonDate(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String toJsonDate(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String toDateString(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String toDateStr(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String formatRecordDate(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String toDisplayString(@NonNull DateTime d) {
        return formatDateYmd(d);
    }

    public static String formatForFileName(@NonNull DateTime d) {
        // date4j tokens: YYYY is the year, MM the month and DD the day, so 5 March 2024 gives
        // "20240305".
        return d.format("YYYYMMDD");
    }

    public static String getJsonDateTime(@NonNull DateTime d) {
        // "yyyy-MM-dd HH:mm", with a missing hour or minute as 00.
        return formatDateTime(d);
    }

    public static String getJsonDateTime(int y, int m, int d, int h, int min) {
        return formatDateTime(y, m, d, h, min);
    }

    public static String getJsonTime(@NonNull DateTime d) {
        return formatHourMinuteOf(d);
    }

    public static String getJsonTime(int h, int m) {
        return formatHourMinute(h, m);
    }

    public static String formatClockTime(int h, int m) {
        return formatHourMinute(h, m);
    }

    public static String toTimeString(@NonNull DateTime d) {
        return formatHourMinuteOf(d);
    }

    public static String formatHourMinuteSecond(int h, int m, int s) {
        return formatTime(h, m, s);
    }

    public static String getSimpleDateMeasure(@NonNull Date date) {
        // "yyyy-MM-dd HH:mm:ss" in the default zone; "" if formatting throws.
        return formatWithPattern(date, DATE_TIME_PATTERN);
    }

    public static String formatMonthDay(@NonNull DateTime d) {
        // Unpadded Chinese month and day, e.g. "3月5日"; getMMDD and formatDayLabel give the padded
        // "03/05".
        return formatChineseMonthDayOf(d);
    }

    public static String formatMonthDayChinese(@NonNull DateTime d) {
        return formatChineseMonthDayOf(d);
    }

    public static String getSuggestTime(@NonNull DateTime d) {
        return formatChineseMonthDayOf(d);
    }

    public static String formatShortDate(@NonNull DateTime d) {
        return formatChineseMonthDayOf(d);
    }

    public static String getMMDD(@NonNull DateTime d) {
        return formatMonthDaySlashOf(d);
    }

    public static String formatDayLabel(@NonNull DateTime d) {
        return formatMonthDaySlashOf(d);
    }

    public static String getPaperListDisplayDateStr(@NonNull DateTime d) {
        return formatMonthDaySlashOf(d);
    }

    public static String formatSubLabel(@NonNull DateTime d) {
        // "周二"-style name; formatWeekday, getWeekday and getWeekName give "星期二", and
        // getWeekdayName gives just "二".
        return chineseWeekdayPrefixed(d);
    }

    public static String getSimpleWeekName(@NonNull DateTime d) {
        return chineseWeekdayPrefixed(d);
    }

    public static String formatWeek(@NonNull DateTime d) {
        return chineseWeekdayPrefixed(d);
    }

    public static String formatWeekday(@NonNull DateTime d) {
        return chineseWeekdayName(d);
    }

    public static String getWeekday(@NonNull DateTime d) {
        return chineseWeekdayName(d);
    }

    public static String getWeekName(@NonNull DateTime d) {
        return chineseWeekdayName(d);
    }

    public static String getWeekdayName(@NonNull DateTime d) {
        // A single character, e.g. "二", not a full name.
        return chineseWeekdayChar(d);
    }

    public static String formatChineseDate(@NonNull DateTime d) {
        // Dot date with weekday, e.g. "2024.03.05 周二".
        return formatDateChinese(d);
    }

    public static String formatDateWithWeekdayDot(@NonNull DateTime d) {
        return formatDateChinese(d);
    }

    public static String formatDateTitle(@NonNull DateTime d) {
        return formatDateChinese(d);
    }

    public static String formatDayOnly(@NonNull DateTime d) {
        // Gives "今天 (周X)" for today and "M/D (周X)" for other dates.
        return formatDateWithWeekday(d);
    }

    public static String formatElapsedMonthsDays(long sec) {
        // Passes now() as the reference time into formatMonthDayDiff; sec is epoch seconds read in
        // the local zone.
        return formatMonthDayDiff(sec, now());
    }
}
