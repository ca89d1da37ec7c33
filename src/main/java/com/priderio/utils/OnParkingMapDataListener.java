package com.priderio.utils;

import com.priderio.usecase.travel.bean.ParkingMapToData;

/** Receives a lot's map data once it is loaded. */
public interface OnParkingMapDataListener {
    void onResult(ParkingMapToData data);
}
