/*
 * Carries the reply to the user-info request: an outer success flag and message, and one DataBean
 * holding the profile, balance and car fields. Every field is set and read through plain accessors
 * with no checks, so strings stay exactly as received and any field that is never set stays null.
 */
package com.priderio.usecase.travel.bean;

import java.util.List;

/**
 * The user's info as the userInfo request answers it.
 */
public class UserInfoResponse {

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

    /**
     * Most values are strings, even balance, status and isNewUser, so callers compare or parse
     * them as text; carNumber is a list of strings that is null, not empty, when it is never set.
     */
    public static class DataBean {

        private String nick;
        private String gender;
        private String iconUrl;
        private String seatNumber;
        private String status;
        private String exChangeCode;
        private String balance;
        private List<String> carNumber;
        /**
         * Starts at -1, so a reply that never sets propertyDay can be told apart from one that
         * sets 0; insider has no such marker and reads 0 when it is unset.
         */
        private int propertyDay = -1;
        private int insider;
        private String isNewUser;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public void setSeatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExChangeCode() {
            return exChangeCode;
        }

        public void setExChangeCode(String exChangeCode) {
            this.exChangeCode = exChangeCode;
        }
    

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public List<String> getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(List<String> carNumber) {
            this.carNumber = carNumber;
        }

        public int getPropertyDay() {
            return propertyDay;
        }

        public void setPropertyDay(int propertyDay) {
            this.propertyDay = propertyDay;
        }

        public int getInsider() {
            return insider;
        }

        public void setInsider(int insider) {
            this.insider = insider;
        }

        /**
         * Kept as a string: null, empty and any given code all pass through unchanged, for callers
         * to interpret.
         */
        public String getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }
    }
}
