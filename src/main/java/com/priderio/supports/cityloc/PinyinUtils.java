/*
 * Offers static pinyin helpers: convert returns an empty string for any input, and getInitial
 * takes a string's first character.
 */
package com.priderio.supports.cityloc;

/**
 * 拼音工具类
 */
public class PinyinUtils {


    /**
     * 拼音转换，目前始终返回空字符串
     */
    public static String convert(String chinese){

        String pinyinStr="";
        char[] newChar = chinese.toCharArray();
        return pinyinStr;
    }

    /**
     * 拼音的首字母
     */
    public static String getInitial(String pinyin) {
        // Throws StringIndexOutOfBoundsException for an empty string and NullPointerException for
        // null.
        return pinyin.substring(0, 1);
    }

}
