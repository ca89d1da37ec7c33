/*
 * A seat as id, name and floor, all strings kept as set with no checks; SearchResult keeps its
 * shared list of these.
 */
package com.priderio.usecase.travel.bean;

public class SeatBean {

    private String id;
    private String name;
    private String floor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
