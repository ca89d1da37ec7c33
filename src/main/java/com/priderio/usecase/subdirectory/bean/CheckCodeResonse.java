/*
 * Holds a response made of a success flag, a message and a list of code entries, each code paired
 * with an int status. It has only getters and setters and no logic.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class CheckCodeResonse {

    /**
     * A primitive boolean, so an instance whose setter is never called reports false.
     */
    private boolean result;
    private String message;
    /**
     * A list rather than one object; it stays null until set, so callers must check before
     * iterating.
     */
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
     * One entry pairs a code string with an int status, which defaults to 0 when unset.
     */
    public static class DataBean {

        private String code;
        private int status;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
