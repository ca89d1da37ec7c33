/*
 * Holds a success flag, an outer message and a nested DataBean of six string values: an account
 * number, a code, a journal number, an opening date, a bank flag and its own message. Every value
 * is stored and returned exactly as given; nothing here parses or checks it.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingOpenAccountResponse {

    private boolean result;
    private String message;
    /**
     * Null until setData runs. The outer message and DataBean.message are separate fields and may
     * hold different text.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * The accessors keep the lowercase e (geteProtocolAcNo), so under JavaBeans naming the
         * property name matches this field exactly.
         */
        private String eProtocolAcNo;
        private String code;
        /**
         * This field, OpenDate and BankInnerFlag start with a capital letter while their accessors
         * are getChannelJnlNo and so on. The bean property names (channelJnlNo, openDate,
         * bankInnerFlag) therefore differ in case from the field names. OpenDate is raw text with
         * no date format applied.
         */
        private String ChannelJnlNo;
        private String OpenDate;
        private String BankInnerFlag;
        private String message;

        public String geteProtocolAcNo() {
            return eProtocolAcNo;
        }

        public void seteProtocolAcNo(String eProtocolAcNo) {
            this.eProtocolAcNo = eProtocolAcNo;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getChannelJnlNo() {
            return ChannelJnlNo;
        }

        public void setChannelJnlNo(String channelJnlNo) {
            ChannelJnlNo = channelJnlNo;
        }

        public String getOpenDate() {
            return OpenDate;
        }

        public void setOpenDate(String openDate) {
            OpenDate = openDate;
        }

        public String getBankInnerFlag() {
            return BankInnerFlag;
        }

        public void setBankInnerFlag(String bankInnerFlag) {
            BankInnerFlag = bankInnerFlag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
