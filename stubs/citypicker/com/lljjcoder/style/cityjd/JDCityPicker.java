/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * The region picker, a dialog at the bottom of the screen: it lists the provinces, then the chosen one's
 * cities, districts and (for PRO_CITY_DIS, where the district has them) streets; the path chosen so far
 * stands above the list and a tap on it goes back to that level. The last choice reports the whole path;
 * closing the dialog reports a cancel. The region it starts from is marked in the lists. */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.BlockBean;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityParseHelper;

import java.util.ArrayList;
import java.util.List;

public class JDCityPicker {
    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private final CityParseHelper parseHelper = new CityParseHelper();
    private final Object[] path = new Object[4];
    private int level;
    private Dialog dialog;
    private TextView pathView;
    private ListView listView;

    public void init(Context context) {
        this.context = context;
        if (parseHelper.getProvinceBeanArrayList().isEmpty()) parseHelper.initData(context);
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);
        TextView title = new TextView(context);
        title.setText("请选择所在地区");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        pathView = new TextView(context);
        pathView.setTextColor(Color.parseColor("#E4393C"));
        pathView.setPadding(pad, 0, pad, pad);
        pathView.setOnClickListener(v -> {
            if (level > 0) showLevel(level - 1);
        });
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(parent.getItemAtPosition(position)));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(title);
        root.addView(pathView);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));

        // This stub shows the picker as a Dialog over one plain ListView. The JD-style picker of
        // CityPicker instead shows its lists in a PopupWindow, with a tab for each level.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        showLevel(0);
        dialog.show();
    }

    private void showLevel(int newLevel) {
        level = newLevel;
        for (int i = newLevel; i < path.length; i++) path[i] = null;
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < newLevel; i++) chosen.append(path[i]).append(i + 1 < newLevel ? " / " : "  ‹");
        pathView.setText(chosen);
        List<?> items = itemsOf(newLevel);
        String mark = newLevel == 0 ? config.defaultProvince : newLevel == 1 ? config.defaultCity
                : newLevel == 2 ? config.defaultDistrict : config.defaultBlock;
        listView.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items)) {
            @Override
            public android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                boolean marked = mark != null && mark.equals(String.valueOf(getItem(position)));
                row.setTextColor(marked ? Color.parseColor("#E4393C") : Color.parseColor("#333333"));
                return row;
            }
        });
    }

    private List<?> itemsOf(int level) {
        switch (level) {
            case 0: return parseHelper.getProvinceBeanArrayList();
            case 1: return ((ProvinceBean) path[0]).getCityList();
            case 2: return ((CityBean) path[1]).getCityList();
            default: return ((DistrictBean) path[2]).getBlockBeans();
        }
    }

    private void choose(Object item) {
        path[level] = item;
        int last = config.getShowType() == JDCityConfig.ShowType.PRO_CITY ? 1 : 3;
        if (level < last && !itemsOf(level + 1).isEmpty()) {
            showLevel(level + 1);
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected((ProvinceBean) path[0], (CityBean) path[1], (DistrictBean) path[2], (BlockBean) path[3]);
        }
    }
}
