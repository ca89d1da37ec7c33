/*
 * The constructor creates all the views up front, with the text views hidden. The with methods set
 * fields or fill a view and return this for chaining. create() assembles the layout and schedules
 * the hand-off. withFullScreen must run before the activity sets its content view, because Android
 * requires window features to be requested first. create() must run on a thread with a Looper
 * because it makes a plain Handler.
 */
package com.priderio.supports;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds a splash screen: a header at the top, a footer at the bottom and, centred between them,
 * a text, the logo and a second text. The text views exist from the start, so callers may style
 * them before {@link #create()}. When the time-out has passed the target activity starts and the
 * splash activity finishes.
 */
public class SplashScreenBuilder {

    private final Activity activity;
    private final TextView headerTextView;
    private final TextView footerTextView;
    private final TextView beforeLogoTextView;
    private final TextView afterLogoTextView;
    private final ImageView logoView;
    private int backgroundColor = Color.WHITE;
    /**
     * Delay in milliseconds before the hand-off; left at 0, the hand-off runs on the next pass of
     * the message queue.
     */
    private int splashTimeOut;
    /**
     * Activity started after the time-out; when it is null, the splash just finishes.
     */
    private Class<?> targetActivity;

    public SplashScreenBuilder(Activity activity) {
        this.activity = activity;
        headerTextView = newTextView(24);
        footerTextView = newTextView(14);
        beforeLogoTextView = newTextView(20);
        afterLogoTextView = newTextView(18);
        logoView = new ImageView(activity);
    }

    private TextView newTextView(float sizeSp) {
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        // Text views start GONE, so a text that is never set takes no space in the layout.
        textView.setVisibility(View.GONE);
        return textView;
    }

    private SplashScreenBuilder withText(TextView textView, String text) {
        textView.setText(text);
        // Setting a text is what makes a view appear; styling it through the getters alone leaves
        // it hidden.
        textView.setVisibility(View.VISIBLE);
        return this;
    }

    public SplashScreenBuilder withFullScreen() {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return this;
    }

    public SplashScreenBuilder withSplashTimeOut(int timeOutMillis) {
        splashTimeOut = timeOutMillis;
        return this;
    }

    public SplashScreenBuilder withTargetActivity(Class<?> targetActivity) {
        this.targetActivity = targetActivity;
        return this;
    }

    /** @param colorRes a colour resource */
    public SplashScreenBuilder withBackgroundColor(int colorRes) {
        // The argument is resolved as a colour resource id at call time, so a raw ARGB value
        // passed here would be looked up as an id.
        backgroundColor = activity.getResources().getColor(colorRes);
        return this;
    }

    public SplashScreenBuilder withHeaderText(String text) {
        return withText(headerTextView, text);
    }

    public SplashScreenBuilder withFooterText(String text) {
        return withText(footerTextView, text);
    }

    public SplashScreenBuilder withBeforeLogoText(String text) {
        return withText(beforeLogoTextView, text);
    }

    public SplashScreenBuilder withAfterLogoText(String text) {
        return withText(afterLogoTextView, text);
    }

    public SplashScreenBuilder withLogo(int drawableRes) {
        logoView.setImageResource(drawableRes);
        return this;
    }

    public TextView getHeaderTextView() {
        return headerTextView;
    }

    public TextView getFooterTextView() {
        return footerTextView;
    }

    public TextView getAfterLogoTextView() {
        return afterLogoTextView;
    }

    /** The splash's view, for setContentView; starts the time-out. */
    public View create() {
        // The padding is 16 dp converted to pixels and serves as the root padding and as the
        // logo's top and bottom margin; at density 2.0 it is 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        // The views made in the constructor are added to a new root, so create() works only once:
        // a second call would add views that already have a parent, which Android rejects.
        RelativeLayout root = new RelativeLayout(activity);
        root.setBackgroundColor(backgroundColor);
        root.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams top = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        top.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        root.addView(headerTextView, top);

        RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(footerTextView, bottom);

        // The centre column stacks the before-logo text, the logo and the after-logo text, centred
        // horizontally, and the column itself is centred in root.
        LinearLayout center = new LinearLayout(activity);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        center.addView(beforeLogoTextView);
        LinearLayout.LayoutParams logo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logo.setMargins(0, padding, 0, padding);
        center.addView(logoView, logo);
        center.addView(afterLogoTextView);
        RelativeLayout.LayoutParams middle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        middle.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(center, middle);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the splash is already finishing, for example because the user left it, the
                // target is not started.
                if (!activity.isFinishing()) {
                    if (targetActivity != null) {
                        activity.startActivity(new Intent(activity, targetActivity));
                    }
                    // The splash also finishes when no target was set.
                    activity.finish();
                }
            }
        }, splashTimeOut);
        return root;
    }
}
