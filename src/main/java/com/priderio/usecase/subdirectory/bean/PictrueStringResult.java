/*
 * Gives access to one shared PrictrueString held in a static field, which is created when the
 * class loads, next to a lazily built singleton instance.
 */
package com.priderio.usecase.subdirectory.bean;

public class PictrueStringResult {

    private static PictrueStringResult instance = null;

    private static PrictrueString prictrueString = new PrictrueString();

    private PictrueStringResult(){

    }

    public static PrictrueString getPrictrueString() {
        return prictrueString;
    }

    /**
     * An instance method that overwrites the static field, so every later static getPrictrueString
     * call returns the new object.
     */
    public void setPrictrueString(PrictrueString prictrueString) {
        PictrueStringResult.prictrueString = prictrueString;
    }

    public static PictrueStringResult getInstance(){
        if(instance==null){
            instance = new PictrueStringResult();
        }
        return instance;
    }


}
