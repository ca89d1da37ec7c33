/*
 * Builds a confirm/cancel dialog from a layout with title and version text views. Confirm runs the
 * supplied callback and then closes the dialog; cancel only closes it.
 */
package com.priderio.supports.myupdate;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priderio.travel.R;

public class UpdateDialog extends Dialog {

	ConfirmCallback listener ;
	private TextView sureButton,versionNameView,cancelButton,titleView;

	public UpdateDialog(Context context, ConfirmCallback callback) {
		super(context,R.style.CustomProgressDialog);
		this.listener = callback ;
		// Views are found in the constructor, so the setters below work right after construction,
		// before show.
		this.initView();
	}


	private void initView() {

		View view=LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm, null);

		sureButton = (TextView) view.findViewById(R.id.dialog_confirm_sure);
		versionNameView = (TextView)view.findViewById(R.id.dialog_confirm_v_name);
		cancelButton=(TextView) view.findViewById(R.id.dialog_confirm_cancle);
		titleView=(TextView) view.findViewById(R.id.dialog_confirm_title);

		sureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The callback runs before the dialog is cancelled, and it must be non-null
				// because it is called unconditionally.
				listener.onConfirm();
				UpdateDialog.this.cancel();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UpdateDialog.this.cancel();
			}
		});

		super.setContentView(view);
	}



	/**
	 * Returns this so title and version text can be set in one chained call.
	 */
	public UpdateDialog setTitleText(String text) {
		titleView.setText(text);
		return this;
	}
	public UpdateDialog setVersionName(String text) {
		versionNameView.setText(text);
		return this;
	}
}
