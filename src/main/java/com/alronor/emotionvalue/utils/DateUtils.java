/*
 * Converts between second-based timestamp strings, Date objects, millisecond values and formatted
 * strings using SimpleDateFormat or the TimeUtils library, and compares times or measures the
 * distance between them. Each method builds its own formatter, so no formatter state is shared
 * between calls or threads. Most failures are absorbed rather than thrown: depending on the
 * method, a parse error yields "", null, 0 or the current time.
 */
package com.alronor.emotionvalue.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * 时间格式转换及获取时间工具类
 *
 */
public class DateUtils {

    /**
     * Round-trips the current second-based timestamp through timeStamp2Date and date2TimeStamp and
     * prints each step.
     */
    public static void main(String[] args) {
        String timeStamp = timeStamp();
        System.out.println("timeStamp=" + timeStamp);
        System.out.println(System.currentTimeMillis());
        String date = timeStamp2Date(timeStamp, "yyyy-MM-dd HH:mm:ss");
        System.out.println("date=" + date);
        System.out.println(date2TimeStamp(date, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 获取当前系统时间的时间戳
     *
     * @return 时间戳(单位:秒)
     */
    public static String timeStamp() {
        // Integer division drops the millisecond remainder, so 5999 ms gives "5".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static Date StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays null when the text does not match yyyy-MM-dd HH:mm:ss.
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 时间戳转成时间字符串
     * 如果pattern参数为空，默认的时间Api格式是 yyyy-MM-dd HH:mm:ss
     *
     * @param timeStamp 时间戳（秒）
     * @param pattern   时间表达式（参照SimpleDateFormat类用法）
     * @return
     */
    public static String timeStamp2Date(String timeStamp, String pattern) {

        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Seconds become milliseconds by appending "000" before parsing as a long, so "60" becomes
        // 60000 ms. Text that is not a number throws NumberFormatException.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));
    }

    /**
     * 时间字符串转成时间戳（秒）
     *
     * @param timeStamp 时间字符串
     * @param pattern   时间表达式（参照SimpleDateFormat类用法）
     * @return
     */
    public static String date2TimeStamp(String timeStamp, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Any failure, including a null pattern or text that does not match, is caught and
            // turns into ""; the result is in whole seconds, with milliseconds dropped.
            return String.valueOf(sdf.parse(timeStamp).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 日期格式String类型转换另外一种格式String类型
     *
     * @param time1
     * @param pattern1
     * @param pattern2
     * @return
     */
    public static String dateStringPattern(String time1, String pattern1, String pattern2) {
        // Null arguments or unparseable text give "" rather than an exception.
        if (time1 != null && pattern1 != null && pattern2 != null) {
            SimpleDateFormat sdf1 = new SimpleDateFormat(pattern1);
            SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2);
            Date d1 = null;
            try {
                d1 = sdf1.parse(time1);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            return sdf2.format(d1);
        }
        return "";
    }

    /**
     * 时间转为指定格式字符串
     *
     * @param pattern 格式
     * @param time    毫秒
     * @return
     */
    public static String format(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(time);
    }

    /**
     * 计算两个时间之间的距离（天、小时或分钟）
     *
     * @param currentTime  当前时间
     * @param startTime    开始时间
     * @param isLessMinute 最小时间是否精确到分钟
     * @return
     */
    public static String getDistanceTime(long currentTime, long startTime, boolean isLessMinute) {
        long time;
        // The order of the two times does not matter, because the absolute difference is used.
        if (currentTime < startTime) {
            time = startTime - currentTime;
        } else {
            time = currentTime - startTime;
        }
        long day = time / (24 * 60 * 60 * 1000);
        long hours = time / (60 * 60 * 1000) - day * 24;
        long minutes = time / (60 * 1000) - day * 24 * 60 - hours * 60;
        String res = "";
        // Only the largest non-zero unit is reported: 3,900,000 ms is 0 days, 1 hour and 5
        // minutes, so the result is "1" with the hour suffix and the minutes are dropped. Under a
        // minute, the flag picks the fixed one-minute text or the just-now text.
        if (day != 0) {
            res = day + "天";
        } else if (hours != 0) {
            res = hours + "小时";
        } else if (minutes != 0) {
            res = minutes + "分钟";
        } else {
            if (isLessMinute) {
                res = "1分钟";
            } else {
                res = "刚刚";
            }
        }
        return res;
    }

    /**
     * 字符串转换为日期 并转换为毫秒数
     *
     * @param stringDate
     * @param format
     * @return
     */
    public static long getStringToDate(String stringDate, String format) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Starts from the current time, so when parsing fails the method returns now in
        // milliseconds instead of signalling an error.
        Date myDate = new Date();
        try {
            myDate = simpleDateFormat.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return myDate.getTime();

    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Date getStartOfDay(Date date) {
        // Uses the system default time zone to move the time to local midnight.
        return Date.from(LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault()).with(LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant());
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Date getEndOfDay(Date date) {
        // LocalTime.MAX ends in nanoseconds, which Date.from cuts to millisecond precision, giving
        // 23:59:59.999 local time.
        return Date.from(LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault()).with(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * 比较时间大小
     *
     * @param one 第一个时间
     * @param two 第二个时间
     * @return 0：date1 或 date2为空 1：oneDate大于twoDate 2：oneDate等于twoDate 3：oneDate小于twoDate
     */
    public static int timeCompare(String one, String two) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Empty input returns 0 before any parsing, and a parse failure also ends in 0 because
            // the exception is swallowed; the other cases compare the parsed milliseconds.
            if (CommonUtils.isEmpty(one) || CommonUtils.isEmpty(two)) return 0;
            Date oneDate = df.parse(one);
            Date twoDate = df.parse(two);
            if (twoDate.getTime() < oneDate.getTime()) {
                return 1;
            }
            if (twoDate.getTime() == oneDate.getTime()) {
                return 2;
            }
            if (twoDate.getTime() > oneDate.getTime()) {
                return 3;
            }
        } catch (Exception exception) {

        }
        return 0;
    }
    /**
     * 比较时间大小
     *
     * @param one 第一个时间
     * @param two 第二个时间
     * @return 0：date1 或 date2为空 1：oneDate大于twoDate 2：oneDate等于twoDate 3：oneDate小于twoDate
     */
    public static int timeCompare(String one, String two, String mf) {
        // The formatter is built outside the try block, so a null or invalid pattern throws
        // instead of returning 0; otherwise the rules match the date-only version.
        DateFormat df = new SimpleDateFormat(mf);
        try {
            if (CommonUtils.isEmpty(one) || CommonUtils.isEmpty(two)) return 0;
            Date oneDate = df.parse(one);
            Date twoDate = df.parse(two);
            if (twoDate.getTime() < oneDate.getTime()) {
                return 1;
            }
            if (twoDate.getTime() == oneDate.getTime()) {
                return 2;
            }
            if (twoDate.getTime() > oneDate.getTime()) {
                return 3;
            }
        } catch (Exception exception) {

        }
        return 0;
    }
    /**
     * 日期格式转换
     *
     * @param value          需转换的时间字符串
     * @param outputDateType 输出的时间格式
     * @return
     */
    public static String stringDate2String(String value, String outputDateType) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            // Parsing uses TimeUtils' default pattern; text in any other layout gives null and
            // therefore "".
            Date inputDate = TimeUtils.string2Date(value);
            if (inputDate == null) {
                return "";
            }
            String outputDate = TimeUtils.date2String(inputDate, outputDateType);
            return outputDate;
        }
    }
}
