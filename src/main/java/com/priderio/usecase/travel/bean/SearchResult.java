package com.priderio.usecase.travel.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The destination seats picked in the indoor search screens, shared between them.
 */
public class SearchResult {

    private static List<SeatBean> list = new ArrayList<>();

    public static List<SeatBean> getList() {
        return list;
    }
}
