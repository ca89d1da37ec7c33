/*
 * Holds one route's int type, its start and end floors as Strings, and int length, channel and
 * linesNum values, each stored by its setter.
 */
package com.priderio.usecase.travel.bean;

/**
 * A route between two floors as the indoor map page reports it.
 */
public class RoutesResonse {

    private int type;
    private String startFloor;
    private String endFloor;
    /**
     * length, channel and linesNum read 0 until set, so a route that was never given a length
     * looks the same as one of length 0.
     */
    private int length;
    private int channel;
    private int linesNum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStartFloor(String startFloor) {
        this.startFloor = startFloor;
    }

    public void setEndFloor(String endFloor) {
        this.endFloor = endFloor;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getLinesNum() {
        return linesNum;
    }

    public void setLinesNum(int linesNum) {
        this.linesNum = linesNum;
    }
}
