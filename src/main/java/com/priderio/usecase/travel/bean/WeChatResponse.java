/*
 * Carries a pay reply: a success flag, a message and one DataBean with the fields a WeChat pay
 * call is built from. fastjson maps the JSON keys onto these fields through the accessors.
 * packageValue is tied to the key "package" by annotation, because package is a Java keyword and
 * cannot name a field.
 */
package com.priderio.usecase.travel.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;

public class WeChatResponse {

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

    /** The pay request WXPayEntryActivity hands to WeChat (its PayReq fields). */
    public static class DataBean implements Serializable {

        /**
         * All values are strings and none of them is checked or changed here, so they stay exactly
         * as set.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Without this annotation the key would be looked for as packageValue and the field would
         * stay null; with it, fastjson reads and writes the key "package".
         */
        @JSONField(name = "package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
