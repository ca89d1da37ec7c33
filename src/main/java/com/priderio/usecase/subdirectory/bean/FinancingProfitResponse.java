/*
 * Holds a response made of a success flag, a message and a data object. The data object holds a
 * code, account details (account number, bank number, bank name and status) and a list of dated
 * figures. Each figure has two doubles and a date string. The class stores these values without
 * computing any of them.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingProfitResponse {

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
         * A separate code inside data, independent of the outer result flag.
         */
        private String code;
        /**
         * Bean introspection reads getEProtocolAcNo as property EProtocolAcNo, since the two
         * letters after get are capitals, while field-based mapping uses eProtocolAcNo; the two
         * key names differ.
         */
        private String eProtocolAcNo;
        private String bankNo;
        private String bankName;
        /**
         * A String, so status checks compare text, and an unset status is null.
         */
        private String accountStatus;
        /**
         * Null until set; each element is one dated entry.
         */
        private List<ListBean> list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEProtocolAcNo() {
            return eProtocolAcNo;
        }

        public void setEProtocolAcNo(String eProtocolAcNo) {
            this.eProtocolAcNo = eProtocolAcNo;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountStatus() {
            return accountStatus;
        }

        public void setAccountStatus(String accountStatus) {
            this.accountStatus = accountStatus;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Doubles, so values such as 0.1 may display with binary rounding unless formatted.
             */
            private double profitPerAcc;
            private double annualReturnBy7;
            /**
             * A String; parsing and ordering by date are left to the caller.
             */
            private String navDate;

            public double getProfitPerAcc() {
                return profitPerAcc;
            }

            public void setProfitPerAcc(double profitPerAcc) {
                this.profitPerAcc = profitPerAcc;
            }

            public double getAnnualReturnBy7() {
                return annualReturnBy7;
            }

            public void setAnnualReturnBy7(double annualReturnBy7) {
                this.annualReturnBy7 = annualReturnBy7;
            }

            public String getNavDate() {
                return navDate;
            }

            public void setNavDate(String navDate) {
                this.navDate = navDate;
            }
        }
    }
}
