/*
 * Wraps a success flag, a message and one data object holding two strings. The class has getters
 * and setters only, with no checking or linking of the values.
 */
package com.priderio.usecase.subdirectory.bean;

public class MSGetCodeResponse {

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
         * Both strings are stored exactly as given. Nothing here ties randJnlNo to random or
         * checks that either is present.
         */
        private String randJnlNo;
        private String random;

        public String getRandJnlNo() {
            return randJnlNo;
        }

        public void setRandJnlNo(String randJnlNo) {
            this.randJnlNo = randJnlNo;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }
    }
}
