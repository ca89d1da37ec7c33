/*
 * Binds the phone-replacement screen's views: inject looks up each required view by its resource
 * id, casts it to the field's type and stores it on the target, and puts a click listener on five
 * of the views that forwards to target.onClick. reset clears the stored fields afterwards. The
 * label strings passed with each lookup only name the field or method in the error ButterKnife
 * raises when a required view is missing from the layout.
 */
package com.priderio.usecase.subdirectory.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priderio.travel.R;

public class FinancingReplacePhoneActivity$$ViewInjector<T extends FinancingReplacePhoneActivity>
		implements ButterKnife.Injector<T> {
	/**
	 * Must run after the layout is set, because findRequiredView fails on any id the source view
	 * tree does not contain.
	 */
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title,
				"field 'tvTitle'"), R.id.tv_title,
				"field 'tvTitle'");
		target.twoLayout = finder.castView(finder.findRequiredView(source,
				R.id.financing_phone_layout, "field 'twoLayout'"),
				R.id.financing_phone_layout, "field 'twoLayout'");
		target.threeLayout = finder.castView(finder.findRequiredView(source,
				R.id.financing_number_layout, "field 'threeLayout'"),
				R.id.financing_number_layout, "field 'threeLayout'");
		target.etCode = finder.castView(finder.findRequiredView(source,
				R.id.financing_phone_input_code, "field 'etCode'"),
				R.id.financing_phone_input_code, "field 'etCode'");
		target.tvTopTitle = finder.castView(finder.findRequiredView(source,
				R.id.financing_phone_title, "field 'tvTopTitle'"),
				R.id.financing_phone_title, "field 'tvTopTitle'");
		target.tvTopHint = finder.castView(finder.findRequiredView(source,
				R.id.financing_phone_top_hint, "field 'tvTopHint'"),
				R.id.financing_phone_top_hint, "field 'tvTopHint'");
		// Looked up once and kept in a local so the same view can both fill the tvSendCode field
		// and receive the click listener.
		View view_financing_phone_code_hint = finder.findRequiredView(
				source, R.id.financing_phone_code_hint,
				"field 'tvSendCode' and method 'onClick'");
		target.tvSendCode = finder.castView(view_financing_phone_code_hint,
				R.id.financing_phone_code_hint, "field 'tvSendCode'");
		// DebouncingOnClickListener drops rapid repeated clicks, so a double tap here does not
		// send two SMS requests through target.onClick.
		view_financing_phone_code_hint.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		target.tvGetCode = finder.castView(finder.findRequiredView(source,
				R.id.financing_number_next, "field 'tvGetCode'"),
				R.id.financing_number_next, "field 'tvGetCode'");
		target.tvImagetop = finder.castView(finder.findRequiredView(source,
				R.id.financing_number_top, "field 'tvImagetop'"),
				R.id.financing_number_top, "field 'tvImagetop'");
		target.ivImage = finder.castView(finder.findRequiredView(source,
				R.id.financing_number_image, "field 'ivImage'"),
				R.id.financing_number_image, "field 'ivImage'");
		View view_financing_number_into_next = finder.findRequiredView(source,
				R.id.financing_number_into_next,
				"field 'tvIntoNext' and method 'onClick'");
		target.tvIntoNext = finder.castView(view_financing_number_into_next,
				R.id.financing_number_into_next, "field 'tvIntoNext'");
		view_financing_number_into_next
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override public void doClick(View view) {
						target.onClick(view);
					}
				});
		View view_financing_phone_not_phone = finder.findRequiredView(source,
				R.id.financing_phone_not_phone,
				"field 'tvNotPhone' and method 'onClick'");
		target.tvNotPhone = finder.castView(view_financing_phone_not_phone,
				R.id.financing_phone_not_phone, "field 'tvNotPhone'");
		view_financing_phone_not_phone
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override public void doClick(View view) {
						target.onClick(view);
					}
				});
		// The back and photo-picker views get only a listener and no field, so reset has nothing
		// to clear for them.
		View view_back = finder.findRequiredView(source, R.id.back,
				"method 'onClick'");
		view_back.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onClick(view);
			}
		});
		View view_financing_number_into_lin = finder.findRequiredView(
				source, R.id.financing_number_into_lin, "method 'onClick'");
		view_financing_number_into_lin
				.setOnClickListener(new DebouncingOnClickListener() {
					@Override public void doClick(View view) {
						target.onClick(view);
					}
				});
	}

	/**
	 * Nulls all twelve injected fields so the target no longer holds the views; the click
	 * listeners set in inject stay on the views.
	 */
	@Override public void reset(T target) {
		target.tvTitle = null;
		target.twoLayout = null;
		target.threeLayout = null;
		target.etCode = null;
		target.tvTopTitle = null;
		target.tvTopHint = null;
		target.tvSendCode = null;
		target.tvGetCode = null;
		target.tvImagetop = null;
		target.ivImage = null;
		target.tvIntoNext = null;
		target.tvNotPhone = null;
	}
}
