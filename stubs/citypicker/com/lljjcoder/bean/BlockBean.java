/* Stand-in for CityPicker (com.lljjcoder), which no registry serves: only the members this project calls.
 * A street or town. */
package com.lljjcoder.bean;

public class BlockBean {
    private final String id;
    private final String name;

    public BlockBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
