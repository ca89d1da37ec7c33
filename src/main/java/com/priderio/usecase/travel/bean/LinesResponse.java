/*
 * Holds one route choice built in a single constructor call; title and click can change
 * afterwards, while name, type and linesNum keep their constructor values because they have no
 * setters.
 */
package com.priderio.usecase.travel.bean;

/**
 * A route choice shown in the route list; click marks the selected one.
 */
public class LinesResponse {

    private String title;
    private String name;
    private int type;
    /**
     * Only setClick changes it after construction, and nothing in this class clears the flag on
     * other items when one is set.
     */
    private boolean click;
    private int linesNum;

    public LinesResponse(String title, String name, int type, boolean click, int linesNum) {
        this.title = title;
        this.name = name;
        this.type = type;
        this.click = click;
        this.linesNum = linesNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getLinesNum() {
        return linesNum;
    }
}
