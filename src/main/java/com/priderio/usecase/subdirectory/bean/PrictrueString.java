/*
 * Groups five text values that are set and read one at a time; toClear resets all five together.
 */
package com.priderio.usecase.subdirectory.bean;

public class PrictrueString {

    /**
     * All five fields start as null after the no-argument constructor. toClear instead sets them
     * to empty strings, so a fresh object and a cleared one answer null checks differently, while
     * both fail a non-empty check.
     */
    private String positiveString;
    private String conString;
    private String p1String;
    private String p2String;
    private String p3String;

    public PrictrueString(){

    }

    public String getPositiveString() {
        return positiveString;
    }

    public void setPositiveString(String positiveString) {
        this.positiveString = positiveString;
    }

    public String getConString() {
        return conString;
    }

    public void setConString(String conString) {
        this.conString = conString;
    }

    public String getP1String() {
        return p1String;
    }

    public void setP1String(String p1String) {
        this.p1String = p1String;
    }

    public String getP2String() {
        return p2String;
    }

    public void setP2String(String p2String) {
        this.p2String = p2String;
    }

    public String getP3String() {
        return p3String;
    }

    public void setP3String(String p3String) {
        this.p3String = p3String;
    }

    public void toClear(){
        positiveString = "";
        conString = "";
        p1String = "";
        p2String = "";
        p3String = "";
    }

}
