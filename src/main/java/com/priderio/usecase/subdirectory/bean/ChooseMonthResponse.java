package com.priderio.usecase.subdirectory.bean;

/**
 * The outer class has no fields of its own. All data sits in the nested DataBean, one entry per
 * car with an id, a number string, a count and a selection flag.
 */
public class ChooseMonthResponse {

    public static class DataBean {

        private int carId;
        private String carNumber;
        /**
         * An int count that defaults to 0 when never set.
         */
        private int num;
        /**
         * A plain mutable flag, false by default, that can be flipped without touching the other
         * fields.
         */
        private boolean checked;

        public int getCarId() {
            return carId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
