/*
 * Base activity that adds a SwipeBackActivityHelper. The helper is created and started in
 * onCreate, finished in onPostCreate, and searched by findViewById when the normal lookup finds
 * nothing.
 */
package com.priderio.usecase.subdirectory.activity;

import android.os.Bundle;
import android.view.View;

import com.priderio.usecase.travel.BaseActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class SwipeBackActivity extends BaseActivity {
    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // swipeBackHelper is null until onCreate assigns it, so any lookup before that returns
        // only the super result.
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }
}
