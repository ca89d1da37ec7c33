/*
 * Holds one message as a title string and a long dateline, with no result flag or message wrapper
 * around it.
 */
package com.priderio.usecase.travel.bean;

public class MyMessageResponse {

    private String title;
    private long dateline;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDateline() {
        return dateline;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }
}
