/*
 * Wraps a success flag, a message and one data object holding three strings: jsonData, reqUrl and
 * returnUrl. PayYWTResponse.DataBean extends this DataBean, so any change to these fields carries
 * into that class too.
 */
package com.priderio.usecase.subdirectory.bean;

public class SecretFreeSignResponse {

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
         * Kept as raw text. Nothing here parses it as JSON or checks it.
         */
        private String jsonData;
        /**
         * reqUrl and returnUrl are plain strings. They are not validated or parsed as URLs.
         */
        private String reqUrl;
        private String returnUrl;

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

        public String getReqUrl() {
            return reqUrl;
        }

        public void setReqUrl(String reqUrl) {
            this.reqUrl = reqUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }
    }
}
