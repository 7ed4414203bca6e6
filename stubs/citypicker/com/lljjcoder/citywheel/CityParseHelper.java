/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * Reads the region tree (provinces, cities, districts, streets) from the app's asset china_city_data.json:
 * a JSON array of {id, name, children} nodes, four levels deep. */
package com.lljjcoder.citywheel;

import android.content.Context;

import com.lljjcoder.bean.BlockBean;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class CityParseHelper {
    public static final String ASSET = "china_city_data.json";

    private final ArrayList<ProvinceBean> provinces = new ArrayList<>();

    public ArrayList<ProvinceBean> getProvinceBeanArrayList() {
        return provinces;
    }

    public void initData(Context context) {
        provinces.clear();
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray provinceArray = new JSONArray(bytes.toString(StandardCharsets.UTF_8.name()));
            for (int p = 0; p < provinceArray.length(); p++) {
                JSONObject po = provinceArray.getJSONObject(p);
                ProvinceBean province = new ProvinceBean(po.getString("id"), po.getString("name"));
                JSONArray cities = children(po);
                for (int c = 0; c < cities.length(); c++) {
                    JSONObject co = cities.getJSONObject(c);
                    CityBean city = new CityBean(co.getString("id"), co.getString("name"));
                    JSONArray districts = children(co);
                    for (int d = 0; d < districts.length(); d++) {
                        JSONObject dO = districts.getJSONObject(d);
                        DistrictBean district = new DistrictBean(dO.getString("id"), dO.getString("name"));
                        JSONArray blocks = children(dO);
                        for (int b = 0; b < blocks.length(); b++) {
                            JSONObject bo = blocks.getJSONObject(b);
                            district.getBlockBeans().add(new BlockBean(bo.getString("id"), bo.getString("name")));
                        }
                        city.getCityList().add(district);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("region data " + ASSET + " unreadable", e);
        }
    }

    private static JSONArray children(JSONObject node) {
        JSONArray children = node.optJSONArray("children");
        return children == null ? new JSONArray() : children;
    }
}
