package com.priderio.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.priderio.travel.R;
import com.priderio.usecase.travel.bean.ParkingListResponse;

/**
 * Marker images of the map. A lot of function type 6 is a detection station; any other is a
 * parking lot. State 1 is the plain marker, state 2 the selected one.
 */
public class MarkerViewFactory {

    private static final int DETECTION_STATION = 6;
    private static final int NEAR_DISTANCE = 500;

    /** The lot marker in the state: selected or near, with its free seats; otherwise the small one. */
    public static void applyMarkerIcon(int state, Marker marker, Activity activity) {
        ParkingListResponse.DataBean parking = (ParkingListResponse.DataBean) marker.getObject();
        if (state == 2 || parking.getShowDistance() < NEAR_DISTANCE) {
            applyCountMarkerIcon(state, marker, activity);
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromView(createCarMarkerView(parking.getFunctionType(), activity)));
        }
    }

    /** The lot marker in the state, with its free seats. */
    public static void applyCountMarkerIcon(int state, Marker marker, Activity activity) {
        ParkingListResponse.DataBean parking = (ParkingListResponse.DataBean) marker.getObject();
        marker.setIcon(BitmapDescriptorFactory.fromView(
                createCategoryMarkerView(parking.getFunctionType(), state, parking.getCount(), activity)));
    }

    /** A surrounding point: its title over the point's pin. */
    public static View createInfoMarkerView(Activity activity, String title) {
        LinearLayout layout = column(activity);
        layout.addView(label(activity, title, Color.parseColor("#4287FF")));
        layout.addView(icon(activity, R.drawable.marker_periphery_point));
        return layout;
    }

    /** A lot's marker in the state; a parking lot shows its free seats over it. */
    public static View createCategoryMarkerView(int functionType, int state, int count, Activity activity) {
        LinearLayout layout = column(activity);
        int resId;
        if (functionType == DETECTION_STATION) {
            resId = state == 2 ? R.drawable.marker_detection_station_2 : R.drawable.marker_detection_station_1;
        } else {
            resId = state == 2 ? R.drawable.self_marker_2 : R.drawable.self_marker_1;
            layout.addView(label(activity, String.valueOf(count),
                    state == 2 ? Color.parseColor("#FF8540") : Color.parseColor("#4287FF")));
        }
        layout.addView(icon(activity, resId));
        return layout;
    }

    /** A far lot's small marker. */
    public static View createCarMarkerView(int functionType, Activity activity) {
        LinearLayout layout = column(activity);
        layout.addView(icon(activity, functionType == DETECTION_STATION
                ? R.drawable.marker_detection_station_1 : R.drawable.self_marker_1_small));
        return layout;
    }

    private static LinearLayout column(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        return layout;
    }

    private static ImageView icon(Activity activity, int resId) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(resId);
        return imageView;
    }

    private static TextView label(Activity activity, String text, int color) {
        int padding = CommonUtils.dpToPx(activity, 4);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(12);
        textView.setPadding(padding * 2, padding / 2, padding * 2, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(padding * 3);
        textView.setBackground(background);
        return textView;
    }
}
