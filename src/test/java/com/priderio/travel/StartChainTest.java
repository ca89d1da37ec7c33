/*
 * Drives the app's start-up chain under Robolectric in one test. SplashActivity hands off to
 * WelcomeActivity, whose guide pager is paged by its dots until the entry layout shows, and the
 * entry button then opens LoginActivity. Robolectric only records the intents an activity starts
 * and does not launch them, so each next screen is built by hand from the intent the previous one
 * sent.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priderio.usecase.subdirectory.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void splashLeadsThroughTheGuidePagesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs everything queued on the main looper within the next 4000 ms of virtual time. The
        // splash's delayed hand-off must be scheduled inside that window, or the next line finds
        // no started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        Intent welcomeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, welcomeIntent).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewPager);
        LinearLayout dots = (LinearLayout) welcome.findViewById(R.id.point_layout);
        View go = welcome.findViewById(R.id.goLayout);
        // Index of the last guide page, taken from the adapter rather than fixed, so the test
        // follows the number of pages.
        int last = pager.getAdapter().getCount() - 1;
        // On the first page the entry layout is hidden and only the dots show.
        assertEquals(View.GONE, go.getVisibility());

        dots.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        // the first page's dot still takes a tap once another page shows
        assertTrue(dots.getChildAt(0).isEnabled());
        assertEquals(View.GONE, go.getVisibility());
        // Jumping straight to the last page by its dot, skipping the pages between, is enough to
        // swap the dots for the entry layout.
        dots.getChildAt(last).performClick();
        assertEquals(last, pager.getCurrentItem());
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals(View.GONE, dots.getVisibility());

        // Tapping the entry button must both start LoginActivity and finish the guide, so back
        // cannot return to it.
        welcome.findViewById(R.id.goComing).performClick();
        Intent loginIntent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Only checks that the login screen inflates with its phone, code and confirm views as the
        // expected widget types.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        assertTrue(login.findViewById(R.id.login_phone_ed) instanceof EditText);
        assertTrue(login.findViewById(R.id.login_et_code_word) instanceof EditText);
        assertTrue(login.findViewById(R.id.activity_login_ok) instanceof TextView);
    }
}
