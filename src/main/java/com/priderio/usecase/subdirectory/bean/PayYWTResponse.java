/*
 * Wraps a success flag, a message and one data object. That object inherits the three strings of
 * SecretFreeSignResponse.DataBean and adds a code. Any field added or renamed in that parent class
 * appears here as well.
 */
package com.priderio.usecase.subdirectory.bean;

public class PayYWTResponse {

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

    /** The bank page's form, as for signing no-password pay, with the order's code. */
    public static class DataBean extends SecretFreeSignResponse.DataBean {

        /**
         * The only field declared here. jsonData, reqUrl and returnUrl come from the parent and
         * are not redeclared.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
