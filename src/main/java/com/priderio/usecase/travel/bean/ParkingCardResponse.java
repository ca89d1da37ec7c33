/*
 * Holds a reply with a success flag, a message and a list of ParkingCard entries, each pairing a
 * card string and a car number with two int values, dateline and status.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

public class ParkingCardResponse {

    private boolean result;
    private String message;
    /**
     * getData returns null, not an empty list, until setData is called, so a reader has to tell
     * the two apart before iterating.
     */
    private List<ParkingCard> data;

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

    public List<ParkingCard> getData() {
        return data;
    }

    public void setData(List<ParkingCard> data) {
        this.data = data;
    }

    public static class ParkingCard {

        private String card;
        private String carNumber;
        /**
         * dateline is a 32-bit int, so it holds values up to 2147483647; like status, it reads 0
         * until set.
         */
        private int dateline;
        private int status;

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public int getDateline() {
            return dateline;
        }

        public void setDateline(int dateline) {
            this.dateline = dateline;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
