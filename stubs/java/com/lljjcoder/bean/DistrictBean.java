// Replacement of citypickerview 3 (no served artifact): a district of the picker's list.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    /** getName */
    public String a() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
