// Plain stand-in for the AMap search services (AMap search SDK): POI search over the stand-in's place list by keyword
// and category within a distance of a centre; the result reaches the listener on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Filters the local Places list rather than asking the AMap service. It keeps places that match
 * the query within the bound's radius, measured in rounded metres, and sorts them by distance when
 * the bound asks for it. It then cuts out the requested page and always reports code 1000 with no
 * suggested cities. Unlike the library, it ignores the query's city and needs a bound before it
 * can search.
 */
public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (Places.Place place : Places.all()) {
            int distance = Math.round(place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()));
            if (!query.matches(place) || distance > bound.radius) {
                continue;
            }
            PoiItem item = new PoiItem(new LatLonPoint(place.latitude, place.longitude), place.name, place.address);
            item.setAdName(place.district);
            item.setTypeCode(place.type);
            item.setDistance(distance);
            found.add(item);
        }
        if (bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Integer.compare(a.getDistance(), b.getDistance());
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<>(found.subList(from, to)), new ArrayList<SuggestionCity>());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword and a category; the city is not used, as every search here has a bound. */
    public static class Query {
        private final String query;
        private final String ctgr;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
        }

        public String getQueryString() {
            return query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /** The keyword in the name, address or type, and the category (if any) as the type. */
        boolean matches(Places.Place place) {
            return (query.isEmpty() || place.name.contains(query) || place.address.contains(query)
                    || place.type.contains(query)) && (ctgr.isEmpty() || place.type.equals(ctgr));
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
