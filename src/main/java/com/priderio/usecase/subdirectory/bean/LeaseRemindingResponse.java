/*
 * Wraps a success flag, a message and a list of entries. Each entry pairs a name with a long end
 * value. The class has only accessors.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class LeaseRemindingResponse {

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

    public static class DataBean {

        private String name;
        /**
         * A long, defaulting to 0 when never set. It can hold values beyond an int's
         * 2,147,483,647. No unit conversion happens here.
         */
        private long endTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
