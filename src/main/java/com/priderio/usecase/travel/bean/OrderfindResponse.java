/*
 * Holds a reply made of a success flag, a message and a nested DataBean whose one field is a
 * status string; each value is stored by its setter and handed back unchanged by its getter.
 */
package com.priderio.usecase.travel.bean;

public class OrderfindResponse {

    private boolean result;
    private String message;
    private DataBean data;

    public boolean getResult() {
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
         * status is a String and stays null until setStatus is called.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
