// Replacement of Handmark PullToRefresh (no served artifact): the indicator shown above or below the pulled view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The library's indicator also shows an arrow or rotating image and a second, smaller label; this
 * one has only a small progress spinner and a single text line.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final ProgressBar progress;
    private final TextView text;
    private CharSequence pullLabel = "Pull to refresh…";
    private CharSequence releaseLabel = "Release to refresh…";
    private CharSequence refreshingLabel = "Loading…";

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(GONE);
        addView(progress);
        text = new TextView(context);
        text.setPadding((int) (8 * density), 0, 0, 0);
        addView(text);
        pull();
    }

    @Override
    public void setPullLabel(CharSequence label) {
        pullLabel = label;
        pull();
    }

    @Override
    public void setRefreshingLabel(CharSequence label) {
        refreshingLabel = label;
    }

    @Override
    public void setReleaseLabel(CharSequence label) {
        releaseLabel = label;
    }

    void pull() {
        progress.setVisibility(GONE);
        text.setText(pullLabel);
    }

    void release() {
        text.setText(releaseLabel);
    }

    void refreshing() {
        progress.setVisibility(VISIBLE);
        text.setText(refreshingLabel);
    }
}
