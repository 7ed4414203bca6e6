/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * How deep the region picker goes, and the region it starts from. */
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;
    String defaultProvince;
    String defaultCity;
    String defaultDistrict;
    String defaultBlock;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public void setDefaultValue(String province, String city, String district, String block) {
        this.defaultProvince = province;
        this.defaultCity = city;
        this.defaultDistrict = district;
        this.defaultBlock = block;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
