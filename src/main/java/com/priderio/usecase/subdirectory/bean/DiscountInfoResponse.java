/*
 * Holds a success flag, a message and a nested DataBean of three fee values and three discount
 * values, paired by month, quarter and year. Callers read isResult and getMessage, then getData
 * for the six figures.
 */
package com.priderio.usecase.subdirectory.bean;

public class DiscountInfoResponse {

    private boolean result;
    private String message;
    /**
     * Stays null until setData is called, and nothing ties its presence to result, so check it
     * before reading the nested figures.
     */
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

    /**
     * All six values are plain ints, so an unset one reads as 0 and cannot be told apart from a
     * real zero. No field is derived from another, so each fee and discount must be set on its
     * own.
     */
    public static class DataBean {

        private int monthlyFee;
        private int quarterFee;
        private int annualFee;
        private int monthDiscounts;
        private int quarterDiscounts;
        private int yearDiscounts;

        public int getMonthlyFee() {
            return monthlyFee;
        }

        public void setMonthlyFee(int monthlyFee) {
            this.monthlyFee = monthlyFee;
        }

        public int getQuarterFee() {
            return quarterFee;
        }

        public void setQuarterFee(int quarterFee) {
            this.quarterFee = quarterFee;
        }

        public int getAnnualFee() {
            return annualFee;
        }

        public void setAnnualFee(int annualFee) {
            this.annualFee = annualFee;
        }

        public int getMonthDiscounts() {
            return monthDiscounts;
        }

        public void setMonthDiscounts(int monthDiscounts) {
            this.monthDiscounts = monthDiscounts;
        }

        public int getQuarterDiscounts() {
            return quarterDiscounts;
        }

        public void setQuarterDiscounts(int quarterDiscounts) {
            this.quarterDiscounts = quarterDiscounts;
        }

        public int getYearDiscounts() {
            return yearDiscounts;
        }

        public void setYearDiscounts(int yearDiscounts) {
            this.yearDiscounts = yearDiscounts;
        }
    }
}
