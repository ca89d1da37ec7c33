/*
 * Holds one row of parking data (index, name, plate, city, start time, duration and fee), set once
 * through the constructor, and is marked Serializable.
 */
package com.priderio.usecase.subdirectory.bean;

import java.io.Serializable;

public class TableInfo implements Serializable {

    /**
     * 序号
     */
    private String num;

    /**
     * 泊车名称
     */
    private String parkingName;

    /**
     * 车牌号
     */
    private String carNumber;

    /**
     * 泊车城市
     */
    private String city;

    /**
     * 泊车时间
     */
    private Long fromTime;

    /**
     * 泊车时长
     */
    private String parkingDuration;

    /**
     * 泊车费用
     */
    private String parkingMoney;

    /**
     * Stores every argument as given without checks. fromTime is a boxed Long, so it may be null,
     * and num, duration and money stay text rather than numbers.
     */
    public TableInfo(String num, String parkingName, String carNumber, String city, Long fromTime, String parkingDuration,
                     String parkingMoney) {
        this.num = num;
        this.parkingName = parkingName;
        this.carNumber = carNumber;
        this.city = city;
        this.fromTime = fromTime;
        this.parkingDuration = parkingDuration;
        this.parkingMoney = parkingMoney;
    }


}
