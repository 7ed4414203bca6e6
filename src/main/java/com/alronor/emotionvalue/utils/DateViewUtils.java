/*
 * Opens wheel-style date and time pickers from the pickerview library. Each public static method
 * fills a DatePickerBuilder with a DatePickerType and, optionally, a title, outside-tap
 * cancelling, start and end bounds and line spacing, then calls show(). show() hides the soft
 * keyboard, copies those settings onto a TimePickerBuilder, and builds and shows the dialog. The
 * chosen time reaches the caller only through the OnTimeSelectListener passed in, and the type's
 * six flags decide which wheels appear.
 */
package com.alronor.emotionvalue.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class DateViewUtils {

    /**
     * 显示年月日选择器
     *
     * @param context
     * @param toDay   为1则从明日开始，否则从当日开始
     * @param listener
     */
    public static void showContractDatePickerView(Context context, int toDay, OnTimeSelectListener listener) {
        // The start bound is today with hour, minute and second set to 0, moved one day ahead when
        // toDay is 1, so the picker's range begins there.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (toDay == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        new DatePickerBuilder(context, listener)
                .setType(DatePickerType.YMD)
                .setOutsideCancelable(false)
                .setStartDate(calendar)
                .show();
    }

    /**
     * 显示日期选择器
     *
     * @param context
     * @param type     日期类型（YMD、YM等）
     * @param listener 日期选择监听器
     */
    public static void showDatePicker(Context context, DatePickerType type, OnTimeSelectListener listener) {
        // Relies on the builder defaults: not cancelable by an outside tap, no bounds, no title,
        // spacing 1.0 and text size 14.
        new DatePickerBuilder(context, listener)
                .setType(type)
                .show();
    }

    /**
     * 带标题的日期选择器显示方法
     *
     * @param context
     * @param type     日期类型（YMD、YM等）
     * @param title    弹窗标题
     * @param listener 日期选择监听器
     */
    public static void showDatePicker(Context context, DatePickerType type, String title, OnTimeSelectListener listener) {
        // The title is passed straight through; show() ignores it when it is empty.
        new DatePickerBuilder(context, listener)
                .setType(type)
                .setTitle(title)
                .show();
    }

    /**
     * 显示日期选择器
     *
     * @param context              view
     * @param type                 日期类型（YMD、YM等）
     * @param title                title
     * @param outsideCancelable    是否可外部触摸取消弹窗
     * @param startDate            开始时间范围限制
     * @param endDate              结束时间范围限制
     * @param dateRangeSelectorListener
     */
    public static void showDatePicker(Context context, DatePickerType type, String title, boolean outsideCancelable, Calendar startDate, Calendar endDate, OnTimeSelectListener dateRangeSelectorListener) {
        // The caller's cancel flag is set first; title and bounds are added only when given, so
        // unset options keep the builder defaults.
        DatePickerBuilder datePickerBuilder = new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(type)
                .setOutsideCancelable(outsideCancelable);
        // title must not be null, because isEmpty is called on it. Either bound may be null on its
        // own.
        if (!title.isEmpty()) {
            datePickerBuilder.setTitle(title);
        }
        if (startDate != null) {
            datePickerBuilder.setStartDate(startDate);
        }
        if (endDate != null) {
            datePickerBuilder.setEndDate(endDate);
        }
        datePickerBuilder.show();
    }

    /**
     * 显示日历
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showDatePickerView(Context context, String title, OnTimeSelectListener dateRangeSelectorListener) {
        // Unlike most helpers here, this one lets an outside tap close the picker.
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMD)
                .setTitle(title)
                .setOutsideCancelable(true)
                .show();
    }

    /**
     * 显示年月选择器
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showDateYMPickerView(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YM)
                .setOutsideCancelable(false)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示年月日选择器
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showDateYMdPickerView(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMD)
                .setOutsideCancelable(false)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示年月日选择器
     *
     * @param context
     * @param afer                      为0时结束日期限制为当日，否则不限制
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showDefinitionFileDatePickerView(Context context, int afer, OnTimeSelectListener dateRangeSelectorListener) {
        Calendar endDate = null;
        // With afer 0 the end bound is today at 00:00:00; any other value passes null, and since
        // no start is set either, show() sets no range at all.
        if (afer == 0) {
            endDate = Calendar.getInstance();
            endDate.set(Calendar.HOUR_OF_DAY, 0);
            endDate.set(Calendar.MINUTE, 0);
            endDate.set(Calendar.SECOND, 0);
        }
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMD)
                .setOutsideCancelable(false)
                .setEndDate(endDate)
                .show();
    }

    /**
     * 显示年月日时分秒选择器
     * @param context
     * @param dateRangeSelectorListener 日期选择监听器
     */
    public static void showDefinitionPhotoOrFileDatePickerView(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        // Shows all six wheels from year to second, with no range, no outside-tap cancel and
        // double line spacing.
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMDTMS)
                .setOutsideCancelable(false)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示时分选择器
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showMSTimePickerView(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        // Shows only the hour and minute wheels of TM, without bounds.
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.TM)
                .setOutsideCancelable(false)
                .show();
    }

    /**
     * 显示年月日时分秒选择器，起始时间为当日零点
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    public static void showTimePickerView(Context context, String title, OnTimeSelectListener dateRangeSelardtorListener) {
        // The range begins at 00:00:00 today, so times earlier today stay inside it.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        new DatePickerBuilder(context, dateRangeSelardtorListener)
                .setType(DatePickerType.YMDTMS)
                .setTitle(title)
                .setOutsideCancelable(false)
                .setStartDate(startDate)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示年月日时选择器，起始时间为当日零点
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showYMDMPickerViewSetRangDate(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        // Same start-of-today bound as showTimePickerView, but the wheels stop at the hour.
        Calendar startDate = Calendar.getInstance();  //设置起始时间
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMDT)
                .setOutsideCancelable(false)
                .setStartDate(startDate)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示年月日时分选择器
     *
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showYMDMSPickerView(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        // Same wheels as showYMDMSPickerViewSetRangDate, but without a start bound, so the
        // library's default range applies.
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMDTM)
                .setOutsideCancelable(false)
                .setLineSpacingMultiplier(2)
                .show();
    }

    /**
     * 显示年月日时分选择器，起始时间为当日零点
     * @param context
     * @param dateRangeSelectorListener
     */
    @Deprecated
    public static void showYMDMSPickerViewSetRangDate(Context context, OnTimeSelectListener dateRangeSelectorListener) {
        Calendar startDate = Calendar.getInstance();  //设置起始时间
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        new DatePickerBuilder(context, dateRangeSelectorListener)
                .setType(DatePickerType.YMDTM)
                .setOutsideCancelable(false)
                .setStartDate(startDate)
                .setLineSpacingMultiplier(2)
                .show();
    }



    /**
     * Each value holds six flags in the order year, month, day, hour, minute, second, which show()
     * passes to TimePickerBuilder.setType to choose the visible wheels; for example, TM is hour
     * and minute only.
     */
    public enum DatePickerType {
        YMD(new boolean[]{true, true, true, false, false, false}), // 年、月、日
        YM(new boolean[]{true, true, false, false, false, false}), // 年、月
        YMDT(new boolean[]{true, true, true, true, false, false}), // 年、月、日、时
        YMDTM(new boolean[]{true, true, true, true, true, false}), // 年、月、日、时、分
        YMDTMS(new boolean[]{true, true, true, true, true, true}), // 年、月、日、时、分、秒
        TM(new boolean[]{false, false, false, true, true, false}), // 时、分
        TMS(new boolean[]{false, false, false, true, true, true}); // 时、分、秒

        private final boolean[] typeArray;

        DatePickerType(boolean[] typeArray) {
            this.typeArray = typeArray;
        }

        /**
         * Returns the enum's own array, so changing its contents would alter every later picker of
         * that type.
         */
        public boolean[] getTypeArray() {
            return typeArray;
        }
    }

    /**
     * Collects picker settings through chained setters that each return this. Nothing reaches the
     * library until show() is called. The defaults are YMD, an empty title, no outside cancel, no
     * bounds, spacing 1.0 and text size 14.
     */
    public static class DatePickerBuilder {
        private final Context context;
        private OnTimeSelectListener listener;
        private DatePickerType type = DatePickerType.YMD;
        private String title = "";
        private boolean outsideCancelable = false;
        private Calendar startDate;
        private Calendar endDate;
        private float lineSpacingMultiplier = 1.0f;
        private int contentSize = 14;

        /**
         * The listener is the only way a selection leaves the picker; the builder itself returns
         * nothing.
         */
        public DatePickerBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DatePickerBuilder setType(DatePickerType type) {
            this.type = type;
            return this;
        }

        public DatePickerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DatePickerBuilder setOutsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public DatePickerBuilder setStartDate(Calendar startDate) {
            this.startDate = startDate;
            return this;
        }

        public DatePickerBuilder setEndDate(Calendar endDate) {
            this.endDate = endDate;
            return this;
        }

        public DatePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public DatePickerBuilder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public void show() {
            // The context is cast to Activity to hide the keyboard, so any other Context throws
            // ClassCastException before the picker is built.
            YqlUtils.hideInputMethod((Activity) context);

            // A fresh TimePickerBuilder is made on every show(), so one DatePickerBuilder can be
            // shown again with the same settings.
            TimePickerBuilder pickerView = new TimePickerBuilder(context, listener);
            // An empty title is skipped, so setTitleText is never called with "".
            if (!title.isEmpty()) {
                pickerView.setTitleText(title);
            }
            pickerView.setOutSideCancelable(outsideCancelable);
            // The range is applied when at least one bound is set, with the other passed as null;
            // with neither bound set, the library's default range stays.
            if (startDate != null || endDate != null) {
                pickerView.setRangDate(startDate, endDate);
            }
            // Spacing is sent only when it differs from 1.0, while the text size is always sent.
            if (lineSpacingMultiplier != 1.0f) {
                pickerView.setLineSpacingMultiplier(lineSpacingMultiplier);
            }
            pickerView.setContentSize(contentSize);
            pickerView.setType(type.getTypeArray());
            pickerView.build().show();
        }
    }

}
