/*
 * Stand-in for AndroidPicker by addapp (cn.addapp.pickers), which no registry serves: only the
 * members this project calls. A one-column wheel in a dialog: a top bar with cancel, the title and
 * submit over the items; submit tells the listener the chosen index and item.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ItemPickListener;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items = new ArrayList<>();
    private Dialog dialog;
    private boolean canLoop = true;
    private int topBackgroundColor = 0xFFFFFFFF;
    private int topHeight = 40;
    private String titleText = "";
    private int titleTextColor = 0xFF000000;
    private int titleTextSize = 14;
    private int cancelTextColor = 0xFF000000;
    private int cancelTextSize = 14;
    private int submitTextColor = 0xFF000000;
    private int submitTextSize = 14;
    private int selectedTextColor = 0xFF000000;
    private LineConfig lineConfig;
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int backgroundColor = 0xFFFFFFFF;
    private int selectedIndex;
    private int gravity = Gravity.BOTTOM;
    private ItemPickListener listener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items.addAll(items);
    }

    public void setCanLoop(boolean canLoop) { this.canLoop = canLoop; }

    public void setTopBackgroundColor(int color) { this.topBackgroundColor = color; }

    public void setTopHeight(int heightDp) { this.topHeight = heightDp; }

    public void setTitleText(String titleText) { this.titleText = titleText; }

    public void setTitleTextColor(int color) { this.titleTextColor = color; }

    public void setTitleTextSize(int sizeSp) { this.titleTextSize = sizeSp; }

    public void setCancelTextColor(int color) { this.cancelTextColor = color; }

    public void setCancelTextSize(int sizeSp) { this.cancelTextSize = sizeSp; }

    public void setSubmitTextColor(int color) { this.submitTextColor = color; }

    public void setSubmitTextSize(int sizeSp) { this.submitTextSize = sizeSp; }

    public void setSelectedTextColor(int color) { this.selectedTextColor = color; }

    /** The platform wheel draws every row in the selected colour. */
    public void setUnSelectedTextColor(int color) { }

    public void setLineConfig(LineConfig lineConfig) { this.lineConfig = lineConfig; }

    public void setItemWidth(int widthDp) { this.itemWidth = widthDp; }

    public void setBackgroundColor(int color) { this.backgroundColor = color; }

    /** An index outside the items selects the first one. */
    public void setSelectedIndex(int index) { this.selectedIndex = index; }

    public void setGravity(int gravity) { this.gravity = gravity; }

    public void setOnItemPickListener(ItemPickListener listener) { this.listener = listener; }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(activity);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        if (labels.length > 0) {
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(selectedIndex >= 0 && selectedIndex < labels.length ? selectedIndex : 0);
        }
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setTextColor(selectedTextColor);
        // This stub only checks whether a LineConfig was set and then gives the platform wheel a
        // one-dp divider. It never reads the colour or alpha stored in the LineConfig, while the
        // library's own wheel paints its divider lines with them.
        if (lineConfig != null) wheel.setSelectionDividerHeight(dp(1));
        wheel.setBackgroundColor(backgroundColor);

        LinearLayout bar = new LinearLayout(activity);
        bar.setBackgroundColor(topBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", cancelTextColor, cancelTextSize);
        TextView title = text(titleText, titleTextColor, titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text("确定", submitTextColor, submitTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(
                itemWidth == ViewGroup.LayoutParams.MATCH_PARENT ? itemWidth : dp(itemWidth),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(wheel, wheelParams);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            if (listener != null && !items.isEmpty()) {
                listener.onItemPicked(wheel.getValue(), items.get(wheel.getValue()));
            }
        });
        dialog.show();
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = dp(12);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
