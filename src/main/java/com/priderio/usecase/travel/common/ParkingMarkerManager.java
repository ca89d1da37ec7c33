/*
 * Places POI and parking-lot markers on an AMap from the two lists passed to the constructor, and
 * appends each new marker to a list the caller owns. Each marker carries its source bean through
 * setObject, and later calls branch on that object's type: a ParkingListResponse.DataBean gets
 * parking icons, and anything else is cast to PoiItem. addMarkers also outlines parking lots that
 * have indoor navigation and gives the lot matching a given id the state-2 icon. updateMarkerIcons
 * sets icons back to their first state, and refreshMarkerIcon switches a single marker to its
 * second-state icon.
 */
package com.priderio.usecase.travel.common;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.PoiItem;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingListResponse;
import com.priderio.utils.MarkerViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边点位标记管理类
 */
public class ParkingMarkerManager {
    /**
     * Set once in the constructor and read by addMarkers, addParkingMarkers and updateMarkerIcons;
     * addPoiMarkers uses its own argument instead.
     */
    private List<PoiItem> poiItems; // poi数据
    private List<ParkingListResponse.DataBean> parkingList; // 停车场列表
    private AMap aMap;
    /**
     * Supplies resources for decoded bitmaps and the context for MarkerViewFactory views.
     */
    private Activity mActivity;

    public ParkingMarkerManager(AMap aMap, List<PoiItem> poiItems, List<ParkingListResponse.DataBean> parkingList, Activity activity) {
        this.aMap = aMap;
        this.poiItems = poiItems;
        this.parkingList = parkingList;
        this.mActivity = activity;
    }

    /**
     * 批量添加地图Marker
     * @param markers 周边点位Marker集合
     */
    public void addMarkers(ArrayList<Marker> markers, int type, int parkingId) {
        // marker动画效果
        Animation scaleAnimation = new ScaleAnimation(0,1.1f,0,1.1f);
        // One animation object, scaling from 0 to 1.1 over 500 ms, is shared by every marker this
        // call adds.
        scaleAnimation.setDuration(500);    // 持续时间

        // 设置POI的标记
        int maxPoiSize = 50;
        // Only the first 50 POIs get markers. With 80 items, indices 0 to 49 are drawn and the
        // other 30 are skipped, although the loop still runs to the end.
        for (int i = 0; i < poiItems.size(); i++) {
        	if(i < maxPoiSize) {
                final PoiItem poiItem = poiItems.get(i);
                // 生成Marker
                Marker poiMarker = aMap.addMarker(buildPoiMarkerOptions(poiItem, type, poiItem.getDistance()));
                // 设置Marker的附加对象
                poiMarker.setObject(poiItem);
                // 设置Marker的动画
                poiMarker.setAnimation(scaleAnimation);
                poiMarker.startAnimation();
                markers.add(poiMarker);
        	}
        }

        // 按列表数据设置停车场标记
        for (int i = 0; i < parkingList.size(); i++) {
            Log.e("服务器后台停车场", parkingList.get(i).getName());
            ParkingListResponse.DataBean item = parkingList.get(i);
            // 生成Marker
            Marker parkingMarker = aMap.addMarker(
                    new MarkerOptions().position(new LatLng(parkingList.get(i).getLatitude(), parkingList.get(i).getLongitude()))
                            .title(parkingList.get(i).getName()).snippet("剩余车位：" + parkingList.get(i).getCount())
                            .icon(getParkingIcon(item, mActivity)));
            // 设置Marker的动画
            parkingMarker.setAnimation(scaleAnimation);
            parkingMarker.startAnimation();
            // 设置Marker的附加对象
            parkingMarker.setObject(item);
            // Markers are appended in list order with POIs first, so the selection pass below
            // scans both kinds.
            markers.add(parkingMarker);

            // 判断室内导航位置范围是否储存，需要绘制范围
            if (parkingList.get(i).getIndoorNavigation() == 1) {
                String location = parkingList.get(i).getLocation();
                // Vertices are separated by underscores, and each is written longitude then
                // latitude. For example, "116.40,39.90_116.41,39.90_116.41,39.91" yields three
                // points with latitudes 39.90, 39.90 and 39.91.
                String[] pos = location.split("_");
                LatLng latLng;
                String[] p;
                List<LatLng> polygon = new ArrayList<>();
                for (int j = 0; j < pos.length; j++) {
                    p = pos[j].split(",");
                    // Index 1 is the latitude and index 0 the longitude, to match the
                    // LatLng(latitude, longitude) argument order.
                    latLng = new LatLng(Double.parseDouble(p[1]), Double.parseDouble(p[0]));
                    polygon.add(latLng);
                }

                PolygonOptions polygonOptions = new PolygonOptions();
                // An alpha of 20 out of 255 leaves the fill mostly transparent over the map.
                int fillColor = Color.argb(20, 65, 165, 255);
                int strokeColor = Color.parseColor("#4287FF");
                polygonOptions.strokeWidth(4).strokeColor(strokeColor).fillColor(fillColor);
                polygonOptions.addAll(polygon);
                // The polygon is not stored in markers, so removeMarkers leaves it on the map.
                aMap.addPolygon(polygonOptions); // 添加一个多边形
            }
        }

        // With a parkingId of 0 or below this pass is skipped. Otherwise it runs after all markers
        // exist, so the icon set here replaces the one chosen by getParkingIcon.
        if (parkingId > 0){
            for (int i=0; i<markers.size(); i++){
                Marker marker = markers.get(i);
                // POI markers hold PoiItem objects and fail this type check.
                if (marker.getObject() instanceof ParkingListResponse.DataBean) {
                    ParkingListResponse.DataBean parking = (ParkingListResponse.DataBean) marker.getObject();
                    if (parking.getParkingId() == parkingId){
                        // 将当前停车场图标状态设为2（选中）
                        MarkerViewFactory.applyMarkerIcon(2, marker, mActivity);
                    }
                }
            }
        }
    }

    /**
     * 添加周边停车场
     * @param markers 周边点位Marker集合
     */
    public void addParkingMarkers(ArrayList<Marker> markers, int type) {
        // marker动画效果
        Animation scaleAnimation = new ScaleAnimation(0,1.1f,0,1.1f);
        // This is the same POI and parking marker pass as addMarkers, without the
        // indoor-navigation polygons or the selected-lot step.
        scaleAnimation.setDuration(500);    // 持续时间

        // 设置POI的标记
        int maxPoiSize = 50;
        for (int i = 0; i < poiItems.size(); i++) {
            if(i < maxPoiSize) {
                final PoiItem poiItem = poiItems.get(i);
                // 生成Marker
                Marker poiMarker = aMap.addMarker(buildPoiMarkerOptions(poiItem, type, poiItem.getDistance()));
                // 设置Marker的附加对象
                poiMarker.setObject(poiItem);
                // 设置Marker的动画
                poiMarker.setAnimation(scaleAnimation);
                poiMarker.startAnimation();
                markers.add(poiMarker);
            }
        }

        // 按列表数据设置停车场标记
        for (int i = 0; i < parkingList.size(); i++) {
            Log.e("服务器后台停车场", parkingList.get(i).getName());
            ParkingListResponse.DataBean item = parkingList.get(i);
            // 生成Marker
            Marker parkingMarker = aMap.addMarker(
                    new MarkerOptions().position(new LatLng(parkingList.get(i).getLatitude(), parkingList.get(i).getLongitude()))
                            .title(parkingList.get(i).getName()).snippet("剩余车位：" + parkingList.get(i).getCount())
                            .icon(getParkingIcon(item, mActivity)));
            // 设置Marker的动画
            parkingMarker.setAnimation(scaleAnimation);
            parkingMarker.startAnimation();
            // 设置Marker的附加对象
            parkingMarker.setObject(item);
            markers.add(parkingMarker);
        }
    }

    /**
     * 添加POI
     * @param markers 集合
     */
    public void addPoiMarkers(ArrayList<Marker> markers, List<PoiItem> poiItems) {
        // marker动画效果
        Animation scaleAnimation = new ScaleAnimation(0, 1.1f, 0, 1.1f);
        // Unlike the other two add methods, this draws every item of the argument list with no
        // 50-item cap. It passes type 0 to getPoiIcon, so every marker gets the type-0 icon
        // whatever the item is.
        scaleAnimation.setDuration(500);    // 持续时间

        // 设置POI的标记
        for (int i=0; i<poiItems.size(); i++){
            final PoiItem poiItem = poiItems.get(i);
            // 生成Marker
            Marker poiMarker = aMap.addMarker(buildPoiMarkerOptions(poiItem, 0, poiItem.getDistance()));
            // 设置Marker的附加对象
            poiMarker.setObject(poiItem);
            // 设置Marker的动画
            poiMarker.setAnimation(scaleAnimation);
            poiMarker.startAnimation();
            markers.add(poiMarker);
        }
    }

    /**
     * 删除地图上的Marker
     * @param markers 周边点位Marker集合
     */
    public void removeMarkers(ArrayList<Marker> markers) {
        for (Marker marker : markers) {
            // Only takes the markers off the map; the list keeps its entries.
            marker.remove();
        }
    }

    /**
     * 构造Marker的参数选项
     * @param poiItem Poi数据
     * @param poiType Poi类型
     * @param distance 当前位置与Poi点的距离
     * @return Marker参数选项
     */
    private MarkerOptions buildPoiMarkerOptions(PoiItem poiItem, int poiType, int distance) {
        // The position comes from the POI's LatLonPoint, and the title and snippet are copied onto
        // the marker.
        LatLng location = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        return new MarkerOptions().position(location).title(poiItem.getTitle()).snippet(poiItem.getSnippet())
                .icon(getPoiIcon(distance, poiType, poiItem.getTitle()));
    }

    /**
     * 更新周边点位地图标记
     * @param markers Marker集合
     */
    public void updateMarkerIcons(ArrayList<Marker> markers) {
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            // The attached object decides the branch: parking beans get the state-1 icon from
            // MarkerViewFactory, and any other object is treated as a PoiItem.
            Object object = markers.get(i).getObject();

            if (object instanceof ParkingListResponse.DataBean) {
                MarkerViewFactory.applyMarkerIcon(1, marker, mActivity);
            }
            else if(poiItems.size() > 0) {
                PoiItem poiItem = (PoiItem) object;
                markers.get(i).setIcon(getPoiIcon(
                        poiItem.getDistance(), Integer.parseInt(poiItem.getParkingType()), poiItem.getTitle()));
            }
        }
    }

    /**
     * 获得Poi对应的标记图标
     * @param poiType POI的类型
     * @return 标记图标
     */
    protected BitmapDescriptor getPoiIcon(int distance, int poiType, String poiTitle) {
        // This small default is kept for any type outside 0 to 7, and for type 7 at a distance of
        // 500 or more.
        int resId = R.drawable.self_marker_1_small;

        // 0: 加油站 1:购物中心／超市 2:景点 3:医院 4:交通枢纽 5:检测站
        if(poiType == 0) {
            resId = R.drawable.marker_gas_station_1;
        }
        else if(poiType == 1) {
            resId = R.drawable.marker_shopping_malls_1;
        }
        else if(poiType == 2) {
            resId = R.drawable.marker_scenic_spot_1;
        }
        else if(poiType == 3) {
            resId = R.drawable.marker_hospital_1;
        }
        else if(poiType == 4) {
            resId = R.drawable.marker_traffic_hub_1;
        }
        else if(poiType == 5) {
            resId = R.drawable.marker_detection_station_1;
        }
        // 为6的是周边点位
        else if(poiType == 6) {
            // Type 6 returns at once with a view built around the POI title instead of a fixed
            // drawable, so the distance is ignored.
            return BitmapDescriptorFactory.fromView(MarkerViewFactory.createInfoMarkerView(mActivity, poiTitle));
        }
        // 为7时是自己的位置
        else if(poiType == 7) {
            // For example, type 7 at distance 320 uses self_marker_1, while at distance 800 it
            // keeps self_marker_1_small.
            if(distance < 500)
                resId = R.drawable.self_marker_1;
        }

        // The chosen drawable is decoded into a new bitmap on every call.
        return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity.getResources(), resId));
    }

    /**
     * 获得停车场对应的标记图标
     * @param parking 停车场信息
     * @param activity 环境
     * @return 标记图标
     */
    protected BitmapDescriptor getParkingIcon(ParkingListResponse.DataBean parking, Activity activity) {
        // 停车场图标
        if (parking.getShowDistance() < 500) {
            // 较近时
            return BitmapDescriptorFactory.fromView(MarkerViewFactory.createCategoryMarkerView(
                    parking.getFunctionType(), 1, parking.getCount(), activity));
        }
        else {
            // At a show distance of 500 or more, the car view is keyed only by function type.
            // Below 500, for example at 300, the category view also receives state 1 and the
            // free-space count.
            return BitmapDescriptorFactory.fromView(MarkerViewFactory.createCarMarkerView(parking.getFunctionType(), activity));
        }
    }

    /**
     * 刷新Marker图标
     * @param marker 目标Marker
     */
    public void refreshMarkerIcon(Marker marker) {
        // Parking markers switch to state 2 through the count-marker variant, while POI markers
        // reload a type-specific drawable.
        if(marker.getObject() instanceof ParkingListResponse.DataBean) {    // 停车场图标
            MarkerViewFactory.applyCountMarkerIcon(2, marker, mActivity);
        }
        else {  // 周边点位图标
            PoiItem poiItem = (PoiItem) marker.getObject();
            int resId = R.drawable.self_marker_1_small;
            // Uses the same type numbers as getPoiIcon but the second drawable of each pair. Type
            // 6 gets a fixed drawable here instead of the title view, and unknown types keep
            // self_marker_1_small.
            int poiType = Integer.parseInt(poiItem.getParkingType());
            // 0: 加油站 1:购物中心／超市 2:景点 3:医院 4:交通枢纽
            if(poiType == 0) {
                resId = R.drawable.marker_gas_station_2;
            }
            else if(poiType == 1) {
                resId = R.drawable.marker_shopping_malls_2;
            }
            else if(poiType == 2) {
                resId = R.drawable.marker_scenic_spot_2;
            }
            else if(poiType == 3) {
                resId = R.drawable.marker_hospital_2;
            }
            else if(poiType == 4) {
                resId = R.drawable.marker_traffic_hub_2;
            }
            else if(poiType == 5) {
                resId = R.drawable.marker_detection_station_2;
            }
            else if(poiType == 6) {
                resId = R.drawable.marker_periphery_point;
            }
            else if(poiType == 7) {
                // Type 7 ignores distance here, unlike in getPoiIcon.
                resId = R.drawable.self_marker_2;
            }

            marker.setIcon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(mActivity.getResources(), resId)));
        }
    }
}
