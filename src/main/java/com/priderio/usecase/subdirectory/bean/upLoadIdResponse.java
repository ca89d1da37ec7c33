/*
 * Holds a server reply with a success flag, a message and a nested data part carrying a code and
 * an idPNo, all set and read through plain accessors.
 */
package com.priderio.usecase.subdirectory.bean;

public class upLoadIdResponse {

    private boolean result;
    private String message;
    /**
     * Stays null until setData is called, so a caller must check it before reading code or idPNo
     * from it.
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

    /**
     * Static nested class, so it can be created without an upLoadIdResponse around it.
     */
    public static class DataBean {

        private String code;
        private String idPNo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getIdPNo() {
            return idPNo;
        }

        public void setIdPNo(String idPNo) {
            this.idPNo = idPNo;
        }
    }
}
