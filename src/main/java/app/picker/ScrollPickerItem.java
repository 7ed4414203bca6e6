/*
 * Binds a String into a picker row and restyles the row when its chosen state changes. onBindView
 * sets the text and stores the same string as the view tag. updateView changes the background, the
 * text colour and the visibility of tv_hour from the flag.
 */
package app.picker;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.widget.PickerItemBinder;

import com.adorkable.iosdialog.R;

public final class ScrollPickerItem implements PickerItemBinder<String> {
    @Override
    public int resLayout() {
        return R.layout.scroll_picker_default_item_layout;
    }

    @Override
    public void onBindView(@NonNull View view, @Nullable String o) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(o);
        // Keeps the bound value on the row itself, so code holding only the View can read it back.
        view.setTag(o);
    }

    @Override
    public void updateView(@NonNull View view, boolean isChoose) {
        view.setBackgroundColor(isChoose ? Color.parseColor("#fff6f7f8") : Color.parseColor("#ffffff"));
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setTextColor(isChoose ? Color.parseColor("#253044") : Color.parseColor("#8D939D"));
        // 小时
        View tvHour = view.findViewById(R.id.tv_hour);
        // GONE rather than INVISIBLE, so rows that are not chosen lay out without the tv_hour
        // space.
        tvHour.setVisibility(isChoose ? View.VISIBLE : View.GONE);
    }
}
