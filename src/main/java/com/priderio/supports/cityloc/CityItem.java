/*
 * Holds a city's numeric code, name and pinyin, which the constructor sets once and the getters
 * only read afterwards.
 */
package com.priderio.supports.cityloc;

public class CityItem {

    private int code;
    private String name;
    private String pinyin;

    public CityItem(int code, String name, String pinyin) {
        this.code = code;
        this.name = name;
        this.pinyin = pinyin;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
