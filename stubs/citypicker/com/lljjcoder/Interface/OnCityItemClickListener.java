/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * The answer of the region picker: the chosen province, city, district and street, or a cancel. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.BlockBean;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district, BlockBean block) {
    }

    public void onCancel() {
    }
}
