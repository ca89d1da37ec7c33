/*
 * Wraps a success flag, a message and a two-level list. Each group has a parent name, an open flag
 * and its own list of name and url entries. The class holds values only, and a group's list stays
 * null until it is set.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class UserGuideResponse {

    private boolean result;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String parentName;
        /**
         * Starts false for every group and changes only through setOpen. Each group keeps its own
         * flag.
         */
        private boolean open;
        /**
         * Null when never set. Check it before iterating, because an absent list and an empty one
         * are different.
         */
        private List<ListBean> list;

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            /**
             * Stored as a plain String. It is not checked or parsed as a URL.
             */
            private String url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
