// Replacement of the youth PickerView (no served artifact): PickerData (obfuscated), up to four levels of texts and the chosen one of each.
package com.youth.picker.b;

import java.util.Map;

public class a_2 {
    private String[] first;
    private Map<String, String[]> second;
    private Map<String, String[]> third;
    private Map<String, String[]> fourth;
    private int height;
    private String title;
    private final String[] selected = {"", "", "", ""};

    /**
     * setFirstDatas, and setInitSelectText: both have this obfuscated name and signature, so the
     * first call gives the first level's texts and a later one the initial choice of each level.
     */
    public void a(String... texts) {
        if (first == null) {
            first = texts;
        } else {
            System.arraycopy(texts, 0, selected, 0, Math.min(texts.length, selected.length));
        }
    }

    /** setSecondDatas: the second level's texts under each first-level text. */
    public void a(Map<String, String[]> data) {
        second = data;
    }

    /** setThirdDatas */
    public void b(Map<String, String[]> data) {
        third = data;
    }

    /** setFourthDatas */
    public void c(Map<String, String[]> data) {
        fourth = data;
    }

    /** setHeight (pixels) */
    public void b(int height) {
        this.height = height;
    }

    /** setPickerTitleName */
    public void a(String title) {
        this.title = title;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    /** The number of levels given. */
    public int getLevels() {
        return fourth != null ? 4 : third != null ? 3 : second != null ? 2 : 1;
    }

    /** The texts of a level under the current choice on the level above (null if there are none). */
    public String[] getItems(int level) {
        if (level == 0) {
            return first;
        }
        Map<String, String[]> map = level == 1 ? second : level == 2 ? third : fourth;
        return map.get(selected[level - 1]);
    }

    public String getSelected(int level) {
        return selected[level];
    }

    public void setSelected(int level, String text) {
        selected[level] = text;
    }

    /** getSelectText: the chosen texts of all levels, joined. */
    public String a() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < getLevels(); i++) {
            text.append(selected[i]);
        }
        return text.toString();
    }

    /** The second level's choice. */
    public String e() {
        return selected[1];
    }

    /** The third level's choice. */
    public String f() {
        return selected[2];
    }

    /** The fourth level's choice. */
    public String g() {
        return selected[3];
    }
}
