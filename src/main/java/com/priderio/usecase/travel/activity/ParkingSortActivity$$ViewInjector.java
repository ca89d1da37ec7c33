/*
 * Binds the activity's layout views to its fields and routes clicks on four views to the
 * activity's single OnClick handler. inject looks up each id in the given source, casts the view
 * to the field's declared type and stores it on the target. reset clears the same fields
 * afterwards. Every lookup is required, so inject must run after the layout is set and before any
 * of these fields are read, and a missing id stops it with an error.
 */
package com.priderio.usecase.travel.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.priderio.travel.R;

/**
 * T is bounded by ParkingSortActivity so that its package-private fields can be assigned directly,
 * which is why this class sits in the same package.
 */
public class ParkingSortActivity$$ViewInjector<T extends ParkingSortActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The description string in each lookup is used only to name the field in the error raised
        // when the id is absent from the layout.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_map, "field 'mapView'"), R.id.parking_sort_map, "field 'mapView'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_rv_list, "field 'mRecyclerView'"), R.id.parking_sort_rv_list, "field 'mRecyclerView'");
        target.fraBottomSheet = finder.castView((View) finder.findRequiredView(source, R.id.fra_bottom_sheet, "field 'fraBottomSheet'"), R.id.fra_bottom_sheet, "field 'fraBottomSheet'");
        target.bottomSheetCoordinatorLayout = finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'"), R.id.bottom_sheet_coordinatorLayout, "field 'bottomSheetCoordinatorLayout'");
        // One view serves as both a field and a click target, so it is looked up once into a local
        // and reused; the description names both uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.parking_sort_bottom, "field 'tvGoldDownMore' and method 'OnClick'");
        target.tvGoldDownMore = finder.castView(view, R.id.parking_sort_bottom, "field 'tvGoldDownMore'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // frame has finished, so a double tap runs OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.centerImageView = finder.castView((View) finder.findRequiredView(source, R.id.center_marker_img, "field 'centerImageView'"), R.id.center_marker_img, "field 'centerImageView'");
        target.linCenterImageView = finder.castView((View) finder.findRequiredView(source, R.id.center_marker_img_lin, "field 'linCenterImageView'"), R.id.center_marker_img_lin, "field 'linCenterImageView'");
        target.linCurrentPosition = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_current_lin, "field 'linCurrentPosition'"), R.id.parking_sort_current_lin, "field 'linCurrentPosition'");
        target.tvCurrentTitle = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_current_title, "field 'tvCurrentTitle'"), R.id.parking_sort_current_title, "field 'tvCurrentTitle'");
        target.tvCurrentContent = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_current_content, "field 'tvCurrentContent'"), R.id.parking_sort_current_content, "field 'tvCurrentContent'");
        // The local is reused for the second view that is both a field and a click target.
        view = (View) finder.findRequiredView(source, R.id.parking_sort_current_add, "field 'tvCurrentadd' and method 'OnClick'");
        target.tvCurrentadd = finder.castView(view, R.id.parking_sort_current_add, "field 'tvCurrentadd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_list_view, "field 'mListView'"), R.id.parking_sort_list_view, "field 'mListView'");
        target.linPathCard = finder.castView((View) finder.findRequiredView(source, R.id.parking_sort_path_card, "field 'linPathCard'"), R.id.parking_sort_path_card, "field 'linPathCard'");
        target.tvParkingName = finder.castView((View) finder.findRequiredView(source, R.id.item_parking_sort_parking_name, "field 'tvParkingName'"), R.id.item_parking_sort_parking_name, "field 'tvParkingName'");
        target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.item_home_parking_card_address, "field 'tvAddress'"), R.id.item_home_parking_card_address, "field 'tvAddress'");
        target.tvSeatNum = finder.castView((View) finder.findRequiredView(source, R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'"), R.id.item_home_parking_card_seat_num, "field 'tvSeatNum'");
        target.tvElectronic = finder.castView((View) finder.findRequiredView(source, R.id.item_home_parking_card_electronic, "field 'tvElectronic'"), R.id.item_home_parking_card_electronic, "field 'tvElectronic'");
        target.linCityOil = finder.castView((View) finder.findRequiredView(source, R.id.item_home_parking_card_oil, "field 'linCityOil'"), R.id.item_home_parking_card_oil, "field 'linCityOil'");
        // These four fuel-price lookups pass an empty description, so an error for a missing id
        // here carries no field name.
        target.tvOil92 = finder.castView((View) finder.findRequiredView(source, R.id.oil_city_92, ""), R.id.oil_city_92, "");
        target.tvOil95 = finder.castView((View) finder.findRequiredView(source, R.id.oil_city_95, ""), R.id.oil_city_95, "");
        target.tvOil98 = finder.castView((View) finder.findRequiredView(source, R.id.oil_city_98, ""), R.id.oil_city_98, "");
        target.tvOil0 = finder.castView((View) finder.findRequiredView(source, R.id.oil_city_0, ""), R.id.oil_city_0, "");
        ((View) finder.findRequiredView(source, R.id.back, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click, including the back button and the card's navigation button,
                // funnels into the activity's one OnClick, which switches on the view id. These
                // last two views are never stored in fields.
                target.OnClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.item_home_parking_card_navigation, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields that inject assigned, dropping the activity's references to its
     * views; the click listeners set on the views are not removed here.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.mapView = null;
        target.mRecyclerView = null;
        target.fraBottomSheet = null;
        target.bottomSheetCoordinatorLayout = null;
        target.tvGoldDownMore = null;
        target.centerImageView = null;
        target.linCenterImageView = null;
        target.linCurrentPosition = null;
        target.tvCurrentTitle = null;
        target.tvCurrentContent = null;
        target.tvCurrentadd = null;
        target.mListView = null;
        target.linPathCard = null;
        target.tvParkingName = null;
        target.tvAddress = null;
        target.tvSeatNum = null;
        target.tvElectronic = null;
        target.linCityOil = null;
        target.tvOil92 = null;
        target.tvOil95 = null;
        target.tvOil98 = null;
        target.tvOil0 = null;
    }
}
