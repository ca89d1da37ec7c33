/*
 * Holds a response made of a success flag, a message and a data object. The data object wraps a
 * flat list of occupation entries, each with a type, a name, its own id and a parent id. All
 * fields are strings, and the list is stored exactly as given.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class FinancingOccupationResponse {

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
         * A single flat list; any grouping of entries is not done by this class.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * A String, so comparisons must use equals, not ==.
             */
            private String type;
            private String occupation;
            /**
             * Both ids are strings; this class does no lookup between octId and parentOctId
             * values.
             */
            private String octId;
            private String parentOctId;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOccupation() {
                return occupation;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public String getOctId() {
                return octId;
            }

            public void setOctId(String octId) {
                this.octId = octId;
            }

            public String getParentOctId() {
                return parentOctId;
            }

            public void setParentOctId(String parentOctId) {
                this.parentOctId = parentOctId;
            }
        }
    }
}
