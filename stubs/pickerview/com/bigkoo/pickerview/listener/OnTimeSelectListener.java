/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only the members this
 * project calls. Told the date and time that the user confirmed. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
