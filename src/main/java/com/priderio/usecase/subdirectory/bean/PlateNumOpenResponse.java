/*
 * Wraps a success flag, a message and one data object. Unlike PlateNumMainResponse, the car list
 * and the pay list sit side by side instead of nesting pay entries under each car. Each car
 * carries a checked flag, and each pay entry carries checked and able flags. The class has no
 * logic, only accessors.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class PlateNumOpenResponse {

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

        private List<CarListBean> carList;
        /**
         * Not linked to carList by index or by key. Any pairing of a car with a pay entry happens
         * outside this class.
         */
        private List<PayListBean> payList;

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        public static class CarListBean {

            private String carNumber;
            /**
             * Starts false. Nothing here limits how many cars are checked.
             */
            private boolean checked;

            public String getCarNumber() {
                return carNumber;
            }

            public void setCarNumber(String carNumber) {
                this.carNumber = carNumber;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        public static class PayListBean {

            private int payId;
            private String payName;
            /**
             * Starts false, like the car's flag. It is independent of able, so an entry can be
             * stored as checked while able is false.
             */
            private boolean checked;
            /**
             * Starts true, unlike checked. An entry made with new PayListBean() counts as usable
             * until setAble(false) is called.
             */
            private boolean able = true;

            public int getPayId() {
                return payId;
            }

            public void setPayId(int payId) {
                this.payId = payId;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isAble() {
                return able;
            }

            public void setAble(boolean able) {
                this.able = able;
            }
        }
    }
}
