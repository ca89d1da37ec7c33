/*
 * Holds a reply with a success flag, a message and a list of DataBean entries, each an id, alias
 * and floor. It has plain getters and setters and no checks, so data stays null until setData is
 * called and every value is kept exactly as set.
 */
package com.priderio.usecase.travel.bean;

import java.io.Serializable;
import java.util.List;

public class SearchStartPointResponse {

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
     * Serializable, so one entry can be put into an Intent or Bundle as it is; floor is a plain
     * string and is never parsed.
     */
    public static class DataBean implements Serializable {

        private String seatId;
        private String alias;
        private String floor;

        public String getSeatId() {
            return seatId;
        }

        public void setSeatId(String seatId) {
            this.seatId = seatId;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }
    }
}
