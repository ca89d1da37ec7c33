package com.priderio.usecase.travel.bean;

import java.io.Serializable;

/**
 * A parking's indoor map (floors and page content) as kept on disk.
 */
public class ParkingMapToData implements Serializable {

    private String floor;
    private String floorType;
    private String defateFloor;
    private String floorName;
    // "0" until a map is cached: any version the server has is newer
    private String version = "0";
    private String content;

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getDefateFloor() {
        return defateFloor;
    }

    public void setDefateFloor(String defateFloor) {
        this.defateFloor = defateFloor;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
