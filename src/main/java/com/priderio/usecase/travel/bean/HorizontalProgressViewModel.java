package com.priderio.usecase.travel.bean;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.priderio.usecase.travel.adapter.HorizontalProgressListAdapter;

import java.util.List;

/**
 * Lays the progress nodes out side by side, one equal column each, across the RecyclerView.
 */
public class HorizontalProgressViewModel {

    public void setViewUp(Context context, RecyclerView recyclerView, List<Node> nodes) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, nodes.size()));
        recyclerView.setAdapter(new HorizontalProgressListAdapter(nodes));
    }
}
