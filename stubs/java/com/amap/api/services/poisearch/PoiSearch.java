// Plain stand-in for the AMap search services (AMap search SDK): POI search over the stand-in's place list by keyword,
// category and city, or by distance from a centre; the result reaches the listener on the main thread.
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
import java.util.List;
import java.util.Objects;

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
        List<Places.Place> places = Places.all();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < places.size(); i++) {
            Places.Place place = places.get(i);
            if (!query.matches(place)) {
                continue;
            }
            int distance = -1;
            if (bound != null) {
                distance = Math.round(place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()));
                if (distance > bound.radius) {
                    continue;
                }
            } else if (!Places.inCity(place, query.city)) {
                continue;
            }
            PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(place.latitude, place.longitude), place.name, place.address);
            item.setAdName(place.district);
            item.setTypeCode(place.typeCode);
            item.setDistance(distance);
            found.add(item);
        }
        if (bound != null && bound.distanceSort) {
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

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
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

        /** Keyword in the name, address or type; category as a type code ("010100" takes 0101xx) or a type word. */
        boolean matches(Places.Place place) {
            if (!query.isEmpty() && !place.name.contains(query) && !place.address.contains(query) && !place.type.contains(query)) {
                return false;
            }
            if (ctgr.isEmpty()) {
                return true;
            }
            String code = ctgr;
            while (code.length() > 2 && code.endsWith("00")) {
                code = code.substring(0, code.length() - 2);
            }
            return place.typeCode.startsWith(code) || place.type.contains(ctgr);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return query.equals(other.query) && ctgr.equals(other.ctgr) && city.equals(other.city)
                    && pageSize == other.pageSize && pageNum == other.pageNum;
        }

        @Override
        public int hashCode() {
            return Objects.hash(query, ctgr, city, pageSize, pageNum);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = new LatLonPoint(center.getLatitude(), center.getLongitude());
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
