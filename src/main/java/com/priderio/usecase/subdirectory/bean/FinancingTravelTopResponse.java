/*
 * Holds a response made of a success flag, a message and four double figures: total, financing,
 * new income and total income. Each is stored as given; none is derived from the others.
 */
package com.priderio.usecase.subdirectory.bean;

public class FinancingTravelTopResponse {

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
         * Doubles default to 0.0 when unset, so a missing figure reads as zero.
         */
        private double total;
        private double financing;
        private double newIncome;
        /**
         * Independent of newIncome; setting one never updates the other.
         */
        private double totalIncome;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getFinancing() {
            return financing;
        }

        public void setFinancing(double financing) {
            this.financing = financing;
        }

        public double getNewIncome() {
            return newIncome;
        }

        public void setNewIncome(double newIncome) {
            this.newIncome = newIncome;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }
    }
}
