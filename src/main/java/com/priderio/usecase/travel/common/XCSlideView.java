/*
 * Lays a full-window overlay on the activity's decor view, with a menu panel pinned to one edge.
 * create builds it hidden, and setMenuView and setMenuWidth fill and size the panel. show fades
 * the overlay in while sliding the panel from off-screen to 0. dismiss reverses both, and the
 * shown flag decides whether the overlay is hidden once the fade ends.
 */
package com.priderio.usecase.travel.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that slides in from the left or right edge over the whole screen; a tap on the dimmed
 * rest of the screen closes it.
 */
public class XCSlideView extends FrameLayout {

    public enum Position {
        LEFT, RIGHT
    }

    private final Position position;
    private final FrameLayout menu;
    private boolean shown;

    /**
     * Private, so the only way in is create, which also attaches the view to the window.
     */
    private XCSlideView(Context context, Position position) {
        super(context);
        this.position = position;
        setBackgroundColor(Color.parseColor("#80000000"));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        menu = new FrameLayout(context);
        // Clickable, so taps inside the panel are consumed there and never reach the overlay's
        // listener, which would dismiss it.
        menu.setClickable(true);
        addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                position == Position.LEFT ? Gravity.LEFT : Gravity.RIGHT));
    }

    /** Makes the menu and lays it over the activity's window, hidden. */
    public static XCSlideView create(Activity activity, Position position) {
        XCSlideView view = new XCSlideView(activity, position);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setMenuView(Activity activity, View view) {
        menu.removeAllViews();
        menu.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenuWidth(int width) {
        menu.getLayoutParams().width = width;
        menu.requestLayout();
    }

    public boolean isShow() {
        return shown;
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
        // Puts the overlay above any view added to the decor view after create.
        bringToFront();
        menu.setTranslationX(hiddenOffset());
        setAlpha(0f);
        animate().alpha(1f).setDuration(250);
        menu.animate().translationX(0).setDuration(250);
    }

    public void dismiss() {
        shown = false;
        animate().alpha(0f).setDuration(250).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A show() during the fade sets shown again, so the overlay stays visible instead
                // of vanishing under the new menu.
                if (!shown) {
                    setVisibility(GONE);
                }
            }
        });
        menu.animate().translationX(hiddenOffset()).setDuration(250);
    }

    private float hiddenOffset() {
        // A set width above 0 is used; wrap-content is a negative constant, so it falls back to
        // the overlay's own width. E.g. width 600 gives -600 for LEFT and 600 for RIGHT.
        int width = menu.getLayoutParams().width > 0 ? menu.getLayoutParams().width : getWidth();
        return position == Position.LEFT ? -width : width;
    }
}
