/*
 * Holds a response made of a success flag, a message and a data object. The data object wraps a
 * list of departments, each pairing a name with a bank code. Values are stored as given.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingBranchResponse {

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
         * Null until set, so callers iterating branches must check it first.
         */
        private List<DeptListBean> deptList;

        public List<DeptListBean> getDeptList() {
            return deptList;
        }

        public void setDeptList(List<DeptListBean> deptList) {
            this.deptList = deptList;
        }

        public static class DeptListBean {

            private String deptName;
            /**
             * A String, so codes with leading zeros keep their exact form.
             */
            private String bankCode;

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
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
