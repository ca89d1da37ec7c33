/*
 * Holds a response made of a success flag, a message and one data object. The data object has six
 * string fields (name, title, number, content, account and num) and one int, part. Values are
 * stored as given, with no checks.
 */
package com.priderio.usecase.subdirectory.bean;

public class InvoiceDetailParkingResonse {

    /**
     * A primitive boolean that stays false unless set.
     */
    private boolean result;
    private String message;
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

        private String name;
        private String title;
        /**
         * The only int in data; it defaults to 0 when unset, which cannot be told apart from an
         * explicit 0.
         */
        private int part;
        /**
         * A String, distinct from num below; both are kept as text, so any leading zeros survive.
         */
        private String number;
        private String content;
        private String account;
        /**
         * A String despite its short name, unlike the int num fields used in other response types.
         */
        private String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPart() {
            return part;
        }

        public void setPart(int part) {
            this.part = part;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
