/*
 * Turns route results into two lists for one listener call. The routes are first sorted by type.
 * lineList takes every route of type 0, 1 or 3, and showList takes only type-1 routes. In each
 * list the first entry is marked clicked and entries are titled by position from ROUTE_NAMES.
 */
package com.priderio.supports.parkingmap;

import com.priderio.usecase.travel.bean.LinesResponse;
import com.priderio.usecase.travel.bean.RoutesResonse;
import com.priderio.utils.OnLinesListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RouteGrouper {
    /**
     * Titles are given by position after sorting, so index 0 goes to the route with the lowest
     * type.
     */
    public static final String[] ROUTE_NAMES = {
            "推荐路线",
            "路线二",
            "路线三",
            "路线四",
            "路线五",
            "路线六",
            "路线七",
            "路线八",
            "路线九",
            "路线十",
    };

    public static void groupRoutes(List<RoutesResonse> result, OnLinesListener listener) {
        List<LinesResponse> lineList = new ArrayList<>();
        List<LinesResponse> showList = new ArrayList<>();
        //按通道类别排序
        Collections.sort(result, new Comparator() {
            @Override
            public int compare(Object object1, Object object2) {
                int i1 = ((RoutesResonse) object1).getType();
                int i2 = ((RoutesResonse) object2).getType();
                // Sorts in ascending type order and reorders the caller's list in place.
                // Collections.sort is stable, so routes of equal type keep their incoming order.
                return i1 > i2 ? 1 : (i1 == i2 ? 0 : -1);
            }
        });
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getType() == 1) {
                showList.add(new LinesResponse(null, "直梯路线", result.get(i).getType(), false, result.get(i).getLinesNum()));
            }
        }
        // Types other than 0, 1 and 3 are dropped. Types [3,0,1,2] sort to 0,1,2,3 and yield three
        // lineList entries, titled with the first three names, plus one showList entry titled with
        // the first name.
        for (int j = 0; j < result.size(); j++) {
            if (result.get(j).getType() == 0) {
                lineList.add(new LinesResponse(null, "扶梯路线", result.get(j).getType(), false, result.get(j).getLinesNum()));
            } else if (result.get(j).getType() == 1) {
                lineList.add(new LinesResponse(null, "直梯路线", result.get(j).getType(), false, result.get(j).getLinesNum()));
            } else if (result.get(j).getType() == 3) {
                lineList.add(new LinesResponse(null, "楼梯路线", result.get(j).getType(), false, result.get(j).getLinesNum()));
            }
        }
        if (lineList.size() > 0) {
            for (int k = 0; k < lineList.size(); k++) {
                if (k == 0) {
                    lineList.get(k).setClick(true);
                }
                // Entries past the tenth keep whatever title they were constructed with.
                if (k < ROUTE_NAMES.length) {
                    lineList.get(k).setTitle(ROUTE_NAMES[k]);
                }
            }
        }
        if (showList.size() > 0) {
            for (int n = 0; n < showList.size(); n++) {
                if (n == 0) {
                    showList.get(n).setClick(true);
                }
                if (n < ROUTE_NAMES.length) {
                    showList.get(n).setTitle(ROUTE_NAMES[n]);
                }
            }
        }
        listener.onResult(lineList, showList);
    }
}
