/*
 * Builds the waiting dialog wholly in code, with no layout file: a vertical card holding a spinner
 * above an optional message. The caller must show it and later dismiss it, and a touch outside
 * does not close it.
 */
package com.priderio.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priderio.travel.R;

/** The waiting dialog: a spinner over the text, on a rounded dark card. Not shown yet. */
public class LoadingDialogUtils {

    public static Dialog createLoadingDialog(Context context, String message) {
        int padding = CommonUtils.dpToPx(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(CommonUtils.dpToPx(context, 120));
        GradientDrawable background = new GradientDrawable();
        // An ARGB colour whose CC alpha makes the black card partly transparent.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(CommonUtils.dpToPx(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        // Half the card's padding separates the message from the spinner above it.
        text.setPadding(0, padding / 2, 0, 0);
        // A null or empty message hides the text with GONE, so the card holds only the spinner and
        // leaves no empty gap.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        layout.addView(text);
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
