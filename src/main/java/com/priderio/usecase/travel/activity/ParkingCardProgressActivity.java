/*
 * Shows a three-step horizontal progress display for one parking-card application; the int extra
 * status decides how many steps are marked. onCreate reads that extra, buildNodes turns it into
 * three Node entries, and HorizontalProgressViewModel.setViewUp renders them into the
 * RecyclerView.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.HorizontalProgressViewModel;
import com.priderio.usecase.travel.bean.Node;

import java.util.ArrayList;
import java.util.List;

public class ParkingCardProgressActivity extends BaseActivity {

    /**
     * Stays 0 when there are no extras or no status key, which leaves only the first node with
     * status 1.
     */
    private int progressStatus;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_card_progress);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("status")) {
                progressStatus = bundle.getInt("status");
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        List<Node> nodes = buildNodes(progressStatus);
        HorizontalProgressViewModel model = new HorizontalProgressViewModel();
        model.setViewUp(this, recyclerView, nodes);
    }

    /**
     * Trace of the result: status 1 gives nodeStatus 1, 1, 0, and status 2 gives 1, 1, 1. Any
     * other value, such as 0 or 3, gives 1, 0, 0, so the first node is always 1 and the list
     * always has three entries.
     */
    private List<Node> buildNodes(int progressStatus) {
        List<Node> data = new ArrayList<Node>();

        Node node = new Node();
        node.nodeName = "";
        node.nodeStatus = 1;
        data.add(node);

        node = new Node();
        node.nodeName = "";
        if (progressStatus == 1 || progressStatus == 2)
            node.nodeStatus = 1;
        else
            node.nodeStatus = 0;
        data.add(node);

        node = new Node();
        node.nodeName = "";
        if (progressStatus == 2) {
            node.nodeStatus = 1;
        } else {
            node.nodeStatus = 0;
        }
        data.add(node);
        return data;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
