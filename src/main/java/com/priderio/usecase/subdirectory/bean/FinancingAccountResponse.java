/*
 * Holds a response made of a success flag, a message and one account record. The record has an
 * account number, a bank number and name, and two status/reason pairs, one for a password and one
 * for a phone. All record fields are strings and are stored as given.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingAccountResponse {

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

        /**
         * The field is all lower case, matching its accessor names getEprotocolacno and
         * setEprotocolacno, so bean-based and field-based mapping both see the same key.
         */
        private String eprotocolacno;
        /**
         * A String, so any leading zeros in the number are kept.
         */
        private String bankNumber;
        private String bankName;
        /**
         * Each status is paired with a reason field below; both are strings and may be null when
         * unset.
         */
        private String pwdStatus;
        private String telStatus;
        /**
         * Kept separate from pwdStatus; nothing here checks that a reason is present only for some
         * status.
         */
        private String pwdReason;
        private String telReason;

        public String getEprotocolacno() {
            return eprotocolacno;
        }

        public void setEprotocolacno(String eprotocolacno) {
            this.eprotocolacno = eprotocolacno;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPwdStatus() {
            return pwdStatus;
        }

        public void setPwdStatus(String pwdStatus) {
            this.pwdStatus = pwdStatus;
        }

        public String getTelStatus() {
            return telStatus;
        }

        public void setTelStatus(String telStatus) {
            this.telStatus = telStatus;
        }

        public String getPwdReason() {
            return pwdReason;
        }

        public void setPwdReason(String pwdReason) {
            this.pwdReason = pwdReason;
        }

        public String getTelReason() {
            return telReason;
        }

        public void setTelReason(String telReason) {
            this.telReason = telReason;
        }
    }
}
