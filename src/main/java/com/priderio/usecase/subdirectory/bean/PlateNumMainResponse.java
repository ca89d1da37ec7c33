/*
 * Wraps a success flag, a message and one data object holding a list of cars. Each car carries an
 * id, a car number and its own list of pay entries, and each pay entry holds an id and two flags.
 * PlateNumDetailResponse extends the innermost PayListBean, so any field added there also appears
 * in that class.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class PlateNumMainResponse {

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
         * Null until set. A car list that is absent and one that is empty are different states.
         */
        private List<CarListBean> carList;

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public static class CarListBean {

            /**
             * Defaults to 0 when never set, so 0 does not mark a missing car apart from a real
             * one.
             */
            private int carId;
            private String carNumber;
            /**
             * Each car keeps its own pay list. The same payId can therefore appear under several
             * cars with different flags.
             */
            private List<PayListBean> payList;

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

            public List<PayListBean> getPayList() {
                return payList;
            }

            public void setPayList(List<PayListBean> payList) {
                this.payList = payList;
            }

            public static class PayListBean {

                private int payId;
                /**
                 * noPwd and sign are independent booleans, both false by default. All four
                 * combinations can be stored, and nothing here requires one flag before the other.
                 */
                private boolean noPwd;
                private boolean sign;

                public int getPayId() {
                    return payId;
                }

                public void setPayId(int payId) {
                    this.payId = payId;
                }

                public boolean isNoPwd() {
                    return noPwd;
                }

                public void setNoPwd(boolean noPwd) {
                    this.noPwd = noPwd;
                }

                public boolean isSign() {
                    return sign;
                }

                public void setSign(boolean sign) {
                    this.sign = sign;
                }
            }
        }
    }
}
