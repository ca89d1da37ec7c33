/*
 * Builds a full-screen splash view through SplashScreenBuilder, set to time out after 4000 ms
 * toward WelcomeActivity. It then styles and animates the builder's text views, and only after
 * that installs the result of create() as the content view.
 */
package com.priderio.travel;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.priderio.supports.SplashScreenBuilder;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreenBuilder splashScreen = new SplashScreenBuilder(this)
                .withFullScreen()
                .withSplashTimeOut(4000)
                .withTargetActivity(WelcomeActivity.class)
                .withBackgroundColor(android.R.color.holo_red_light)
                .withHeaderText("Header")
                .withFooterText("Copyright 2016")
                .withBeforeLogoText("My cool company")
                .withLogo(R.drawable.logo)
                .withAfterLogoText("Some more details with custom font");

        startSlideIn(splashScreen.getAfterLogoTextView());

        // Loads Pacifico.ttf from the app's assets folder; the call throws at runtime if that file
        // is absent.
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "Pacifico.ttf");
        splashScreen.getHeaderTextView().setTypeface(boldTypeface);

        splashScreen.getFooterTextView().setTextColor(Color.WHITE);
        splashScreen.getAfterLogoTextView().setTextColor(Color.WHITE);

        setContentView(splashScreen.create());
    }

    private void startSlideIn(TextView myText)
    {
        // The deltas are in pixels: the view starts 480 px below its laid-out position and rises
        // to it over 1200 ms, with no sideways movement.
        Animation myFadeInAnimation = new TranslateAnimation(0,0, 480, 0);
        myFadeInAnimation.setDuration(1200);
        myText.startAnimation(myFadeInAnimation);
    }
}
