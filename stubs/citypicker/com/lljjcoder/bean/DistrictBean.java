/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * A district and its streets. */
package com.lljjcoder.bean;

import java.util.ArrayList;

public class DistrictBean {
    private final String id;
    private final String name;
    private final ArrayList<BlockBean> blockBeans = new ArrayList<>();

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /** The administrative code, the same as the id. */
    public String getCode() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The streets and towns of this district. */
    public ArrayList<BlockBean> getBlockBeans() {
        return blockBeans;
    }

    @Override
    public String toString() {
        return name;
    }
}
