/*
 * Binds the parking screen's layout views to a SharedParkingActivity and undoes that binding.
 * inject looks up each required view by id in the given source, casts it to the field's type and
 * stores it on the target. The back button and the submit button also get a click listener that
 * forwards to target.onClick. reset clears every field set in inject, so the two methods must
 * change together when a view is added or removed.
 */
package com.priderio.usecase.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

/**
 * Generic in T so the same binding also serves subclasses of the activity; it writes the target's
 * fields directly, which works because they are package-private and this class sits in the same
 * package.
 */
public class SharedParkingActivity$$ViewInjector<T extends SharedParkingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error built from the description text if R.id.back is
        // missing from the layout, so a renamed id shows up at inject time rather than as a later
        // null field.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // Same pattern as back: the view is held in a local so the listener can be attached after
        // the cast, and the submit tap reaches the same onClick, which tells the two apart by view
        // id.
        view = finder.findRequiredView(source, R.id.btn_sp_submit, "field 'btnSpSubmit' and method 'onClick'");
        target.btnSpSubmit = finder.castView(view, R.id.btn_sp_submit, "field 'btnSpSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edtParkingType = finder.castView(finder.findRequiredView(source, R.id.edt_parking_type, "field 'edtParkingType'"), R.id.edt_parking_type, "field 'edtParkingType'");
        target.edtParkingModel = finder.castView(finder.findRequiredView(source, R.id.edt_parking_model, "field 'edtParkingModel'"), R.id.edt_parking_model, "field 'edtParkingModel'");
        target.edtCity = finder.castView(finder.findRequiredView(source, R.id.edt_city, "field 'edtCity'"), R.id.edt_city, "field 'edtCity'");
        target.edtArea = finder.castView(finder.findRequiredView(source, R.id.edt_area, "field 'edtArea'"), R.id.edt_area, "field 'edtArea'");
        target.edtParkingName = finder.castView(finder.findRequiredView(source, R.id.edt_parking_name, "field 'edtParkingName'"), R.id.edt_parking_name, "field 'edtParkingName'");
        // imgAddPicker is cast to the field's RecyclerView type; castView fails if the layout
        // holds a view of a different type under that id.
        target.imgAddPicker = finder.castView(finder.findRequiredView(source, R.id.img_add_picker, "field 'imgAddPicker'"), R.id.img_add_picker, "field 'imgAddPicker'");
        target.edtParkingNumber = finder.castView(finder.findRequiredView(source, R.id.edt_parking_number, "field 'edtParkingNumber'"), R.id.edt_parking_number, "field 'edtParkingNumber'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields drops the references to the views once they are unbound; every field
        // assigned in inject is cleared here.
        target.back = null;
        target.tvTitle = null;
        target.btnSpSubmit = null;
        target.edtParkingType = null;
        target.edtParkingModel = null;
        target.edtCity = null;
        target.edtArea = null;
        target.edtParkingName = null;
        target.imgAddPicker = null;
        target.edtParkingNumber = null;
    }
}
