/*
 * Holds a reply with a success flag, a message and a list of DataBean entries, each a tag name
 * with a fill colour and a border colour. Every value is kept as the string that was set, with no
 * parsing or checks, and data stays null until setData is called.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class ShowLegendResponse {

    private boolean result;
    private String message;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The colours are strings here, so whatever draws them has to parse them itself.
     */
    public static class DataBean {

        private String tagName;
        private String color;
        private String borderColor;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }
    }
}
