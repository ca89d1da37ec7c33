/*
 * Wraps a success flag, a message and one data object that holds a flat list of address entries.
 * Each entry carries its level, name, code and its parent's code, all as strings. No entry holds
 * children, so any hierarchy has to be built by the caller by matching codes between entries.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class MSAddressResponse {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A String, not a number. "2" and "02" compare as different, and ordering levels
             * requires parsing first.
             */
            private String addrLevel;
            private String addrName;
            private String addrCode;
            /**
             * Null when never set. A caller that walks upward from an entry has to stop on null or
             * on a code that matches no entry.
             */
            private String parentAddrCode;

            public String getAddrLevel() {
                return addrLevel;
            }

            public void setAddrLevel(String addrLevel) {
                this.addrLevel = addrLevel;
            }

            public String getAddrName() {
                return addrName;
            }

            public void setAddrName(String addrName) {
                this.addrName = addrName;
            }

            public String getAddrCode() {
                return addrCode;
            }

            public void setAddrCode(String addrCode) {
                this.addrCode = addrCode;
            }

            public String getParentAddrCode() {
                return parentAddrCode;
            }

            public void setParentAddrCode(String parentAddrCode) {
                this.parentAddrCode = parentAddrCode;
            }
        }
    }
}
