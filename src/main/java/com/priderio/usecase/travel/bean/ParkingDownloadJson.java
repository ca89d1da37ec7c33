package com.priderio.usecase.travel.bean;

import java.util.List;

/** A downloaded area's map file: each lot's map, as the map update answers it. */
public class ParkingDownloadJson {

    private List<ParkingMapUpdateResponse.DataBean> date;

    public List<ParkingMapUpdateResponse.DataBean> getDate() {
        return date;
    }

    public void setDate(List<ParkingMapUpdateResponse.DataBean> date) {
        this.date = date;
    }
}
