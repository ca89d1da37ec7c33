/*
 * Wraps a success flag, a message and one data object that holds two separate lists: provinces and
 * banks. Each province and each bank entry is just a name and a code, both kept as strings. There
 * is no logic, and either list stays null until it is set.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class LargePathInfoResponse {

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
         * The two lists are independent. The province at position 2 says nothing about the bank at
         * position 2, and the lists may differ in length.
         */
        private List<ProvinceListBean> provinceList;
        private List<BankListBean> bankList;

        public List<ProvinceListBean> getProvinceList() {
            return provinceList;
        }

        public void setProvinceList(List<ProvinceListBean> provinceList) {
            this.provinceList = provinceList;
        }

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public void setBankList(List<BankListBean> bankList) {
            this.bankList = bankList;
        }

        public static class ProvinceListBean {

            private String provinceName;
            /**
             * Kept as a String, so a code such as "01" keeps its leading zero, which an int would
             * turn into 1.
             */
            private String provinceCode;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }
        }

        public static class BankListBean {

            private String bankName;
            /**
             * Also a String, for the same reason: leading zeros and non-digit characters survive
             * as given.
             */
            private String bankCode;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }
        }
    }
}
