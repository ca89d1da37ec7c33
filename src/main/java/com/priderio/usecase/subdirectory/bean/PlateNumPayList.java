/*
 * Holds one payment option's type text plus an enabled flag and a checked flag. A new object
 * starts with an empty type, enabled and unchecked.
 */
package com.priderio.usecase.subdirectory.bean;

public class PlateNumPayList {

    private String payType = "";
    private boolean isAble = true;
    private boolean isChecked = false;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isAble() {
        return isAble;
    }

    public void setAble(boolean able) {
        isAble = able;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
