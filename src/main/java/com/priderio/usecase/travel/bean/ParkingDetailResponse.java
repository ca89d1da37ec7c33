/*
 * Holds a reply with a success flag, a message and one DataBean of two int counts, used and
 * reserving.
 */
package com.priderio.usecase.travel.bean;

public class ParkingDetailResponse {

    private boolean result;
    private String message;
    /**
     * data stays null until setData is called, so calling getData().getUsed() on such a reply
     * throws a NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counts are ints that read 0 until set.
         */
        private int used;
        private int reserving;

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getReserving() {
            return reserving;
        }

        public void setReserving(int reserving) {
            this.reserving = reserving;
        }
    }
}
