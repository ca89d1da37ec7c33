package com.priderio.usecase.travel.bean;

import java.io.Serializable;

public class LinePointResponse {

    public static class DataBean implements Serializable {

        private String seatId;
        private String alias;
        private String floor;
        private boolean checked;

        public String getSeatId() {
            return seatId;
        }

        public void setSeatId(String seatId) {
            this.seatId = seatId;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
