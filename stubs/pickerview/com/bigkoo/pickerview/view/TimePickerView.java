/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the members this
 * project calls. The platform's date dialog within the range, then its time dialog when hours or
 * minutes are picked; the confirmed moment goes to the listener. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Starts at now, or at the range start if that is later. It shows the platform date dialog within
 * the range when a date part is picked, then a 24-hour time dialog when hours or minutes are, and
 * reports the result. Seconds are never asked for.
 */
public class TimePickerView {
    private final TimePickerBuilder options;
    private final Calendar chosen = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        boolean[] type = options.type;
        if (options.startDate != null && chosen.before(options.startDate)) {
            chosen.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
                chosen.set(year, month, day);
                pickTimeOrReport();
            }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
            if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
            if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
            if (!options.titleText.isEmpty()) dialog.setTitle(options.titleText);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
        } else {
            pickTimeOrReport();
        }
    }

    private void pickTimeOrReport() {
        boolean[] type = options.type;
        if (type.length > 4 && (type[3] || type[4])) {
            TimePickerDialog dialog = new TimePickerDialog(options.context, (view, hour, minute) -> {
                chosen.set(Calendar.HOUR_OF_DAY, hour);
                chosen.set(Calendar.MINUTE, minute);
                report();
            }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
        } else {
            report();
        }
    }

    private void report() {
        if (options.listener != null) options.listener.onTimeSelect(chosen.getTime(), null);
    }
}
