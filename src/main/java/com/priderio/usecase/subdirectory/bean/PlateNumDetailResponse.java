/*
 * Wraps a success flag, a message and one data object holding a car number and its pay entries.
 * Each entry is the car list's pay entry from PlateNumMainResponse plus a checked flag, so it
 * carries payId, noPwd, sign and checked.
 */
package com.priderio.usecase.subdirectory.bean;

import java.util.List;

public class PlateNumDetailResponse {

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

        private String carNumber;
        /**
         * Typed with the nested subclass, not the parent pay entry. Entries taken from
         * PlateNumMainResponse cannot be put in directly; their three fields have to be copied
         * into new instances.
         */
        private List<PayListBean> payList;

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

        /** A pay channel of the car, as the car list has it, with its selection. */
        public static class PayListBean extends PlateNumMainResponse.DataBean.CarListBean.PayListBean {

            /**
             * Starts false, and nothing in the class sets it. The parent entry has no such field.
             */
            private boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
