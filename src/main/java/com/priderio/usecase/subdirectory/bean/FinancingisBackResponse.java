/*
 * Holds a success flag, an outer message and a nested DataBean of eleven string values. These are
 * a journal number, card BIN, card type, bank name, an open-account support value, two upload
 * flags, a bank-inner flag and path, a code and a message. Each value is stored and returned as
 * given, and flag-like values are text rather than booleans, so callers compare their contents
 * themselves.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingisBackResponse {

    private boolean result;
    private String message;
    /**
     * Null until setData runs; nothing links its presence to result.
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
         * Nine of the eleven fields are capitalised while their accessors follow getX/setX. Bean
         * property names such as cardBin and isSupportOpenAccount therefore differ in case from
         * the field names. Renaming either side changes how field-based and accessor-based tools
         * see the value.
         */
        private String ChannelJnlNo;
        private String CardBin;
        /**
         * Stored as a String, so getIsSupportOpenAccount returns text and is not an is-style
         * boolean getter.
         */
        private String IsSupportOpenAccount;
        private String CardType;
        private String NeedUploadFlag;
        private String BankName;
        /**
         * Separate from the outer FinancingisBackResponse.message; either may be set without the
         * other.
         */
        private String message;
        private String code;
        private String BankInnerFlag;
        private String BankInnerPath;
        private String UploadedFlag;

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            BankName = bankName;
        }

        public String getUploadedFlag() {
            return UploadedFlag;
        }

        public void setUploadedFlag(String uploadedFlag) {
            UploadedFlag = uploadedFlag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getBankInnerFlag() {
            return BankInnerFlag;
        }

        public void setBankInnerFlag(String bankInnerFlag) {
            BankInnerFlag = bankInnerFlag;
        }

        public String getCardType() {
            return CardType;
        }

        public void setCardType(String cardType) {
            CardType = cardType;
        }

        public String getBankInnerPath() {
            return BankInnerPath;
        }

        public void setBankInnerPath(String bankInnerPath) {
            BankInnerPath = bankInnerPath;
        }

        public String getCardBin() {
            return CardBin;
        }

        public void setCardBin(String cardBin) {
            CardBin = cardBin;
        }

        public String getChannelJnlNo() {
            return ChannelJnlNo;
        }

        public void setChannelJnlNo(String channelJnlNo) {
            ChannelJnlNo = channelJnlNo;
        }

        public String getIsSupportOpenAccount() {
            return IsSupportOpenAccount;
        }

        public void setIsSupportOpenAccount(String isSupportOpenAccount) {
            IsSupportOpenAccount = isSupportOpenAccount;
        }

        public String getNeedUploadFlag() {
            return NeedUploadFlag;
        }

        public void setNeedUploadFlag(String needUploadFlag) {
            NeedUploadFlag = needUploadFlag;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
