/*
 * Holds a response made of a success flag, a message and one data object. The data object carries
 * three separate flags, for address, company and occupation, each held as a string. There is no
 * logic, only accessors.
 */
package com.priderio.usecase.subdirectory.bean;

public class CustInfoCheckResponse {

    /**
     * A primitive boolean that stays false unless set.
     */
    private boolean result;
    private String message;
    /**
     * A single object, not a list; it is null until set, so check it before reading any flag.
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
         * The flags are Strings, not booleans, so callers must compare their text, and an unset
         * flag is null rather than false.
         */
        private String addrFlag;
        private String companyFlag;
        private String occupationFlag;

        public String getAddrFlag() {
            return addrFlag;
        }

        public void setAddrFlag(String addrFlag) {
            this.addrFlag = addrFlag;
        }

        public String getCompanyFlag() {
            return companyFlag;
        }

        public void setCompanyFlag(String companyFlag) {
            this.companyFlag = companyFlag;
        }

        public String getOccupationFlag() {
            return occupationFlag;
        }

        public void setOccupationFlag(String occupationFlag) {
            this.occupationFlag = occupationFlag;
        }
    }
}
