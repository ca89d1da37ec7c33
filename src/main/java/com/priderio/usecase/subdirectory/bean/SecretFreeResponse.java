/*
 * Wraps a success flag, a message and a list of entries. Each entry holds an int type, a title, an
 * int status, a noPwdPay string and an int firstPay. There is no logic, only accessors.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class SecretFreeResponse {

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

        /**
         * type, status and firstPay all default to 0 when never set. So 0 cannot be told from
         * missing, and the class gives no meaning to particular values.
         */
        private int type;
        private String title;
        private int status;
        /**
         * Unlike the int fields around it, this is a String, so it is null when absent and is
         * compared as text.
         */
        private String noPwdPay;
        private int firstPay;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNoPwdPay() {
            return noPwdPay;
        }

        public void setNoPwdPay(String noPwdPay) {
            this.noPwdPay = noPwdPay;
        }

        public int getFirstPay() {
            return firstPay;
        }

        public void setFirstPay(int firstPay) {
            this.firstPay = firstPay;
        }
    }
}
