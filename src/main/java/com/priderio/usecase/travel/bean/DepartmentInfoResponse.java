/*
 * Carries a reply whose data is a list of groups, each with a floor string, an open flag and a
 * list of ListBean entries. Every entry keeps all fields of SearchStartPointResponse.DataBean
 * through inheritance and adds a seat number, an openMapType string and a checked flag. Reads go
 * outer list, then group, then entry, and each level returns its stored list object as is.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class DepartmentInfoResponse {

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

        private String floor;
        /**
         * Defaults to false and changes only through setOpen, so a group reads as closed until
         * something sets it.
         */
        private boolean open;
        private List<ListBean> list;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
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

        /**
         * Because ListBean is a SearchStartPointResponse.DataBean, an entry can be passed wherever
         * that type is expected while still carrying its three extra fields.
         */
        public static class ListBean extends SearchStartPointResponse.DataBean {

            private String seatNumber;
            private String openMapType;
            /**
             * Defaults to false and changes only through setChecked.
             */
            private boolean checked;

            public String getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public String getOpenMapType() {
                return openMapType;
            }

            public void setOpenMapType(String openMapType) {
                this.openMapType = openMapType;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
