/*
 * Carries a reply of a boolean result, a message string and one DataBean describing a seat: a seat
 * number, a type string and seven size values split into three height, two length and two width
 * fields. All of them are strings, so any arithmetic on a size needs parsing first.
 */
package com.priderio.usecase.travel.bean;

public class GarageMessageResponse {

    private boolean result;
    private String message;
    /**
     * Null until setData runs, and every size is read through this object, so a reply without data
     * needs a null check here first.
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

    public static class DataBean {

        private String seatNumber;
        /**
         * type is kept as a string, so comparisons against it are string comparisons, not numeric
         * ones.
         */
        private String type;
        /**
         * A size such as "2.1" must be parsed, for instance with Double.parseDouble, before any
         * arithmetic, and a null or non-numeric value makes that parse throw.
         */
        private String height1;
        private String height2;
        private String height3;
        /**
         * Length and width come as two values each against three for height, and each has its own
         * getter and setter with nothing tying them together.
         */
        private String length1;
        private String length2;
        private String width1;
        private String width2;

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHeight1() {
            return height1;
        }

        public void setHeight1(String height1) {
            this.height1 = height1;
        }

        public String getHeight2() {
            return height2;
        }

        public void setHeight2(String height2) {
            this.height2 = height2;
        }

        public String getHeight3() {
            return height3;
        }

        public void setHeight3(String height3) {
            this.height3 = height3;
        }

        public String getLength1() {
            return length1;
        }

        public void setLength1(String length1) {
            this.length1 = length1;
        }

        public String getLength2() {
            return length2;
        }

        public void setLength2(String length2) {
            this.length2 = length2;
        }

        public String getWidth1() {
            return width1;
        }

        public void setWidth1(String width1) {
            this.width1 = width1;
        }

        public String getWidth2() {
            return width2;
        }

        public void setWidth2(String width2) {
            this.width2 = width2;
        }
    }
}
