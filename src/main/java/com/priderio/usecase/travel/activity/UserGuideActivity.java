/*
 * Loads the guide's sections once when the screen opens and shows them in a list, or shows an
 * empty view when there is nothing to show or the request fails.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.adapter.UserGuideListAdapter;
import com.priderio.usecase.subdirectory.bean.UserGuideResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.JsonRequest;

/**
 * 用户指南: the guide's sections from the server; a section opens to its entries, and an entry
 * opens its page in LawActivity.
 */
public class UserGuideActivity extends BaseActivity {
    private ListView listView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_user_guide);
        initActivity(this);
        listView = (ListView) findViewById(R.id.user_guide_list);
        emptyView = findViewById(R.id.user_guide_empty);
        findViewById(R.id.user_guide_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs once, after the views it fills have been looked up.
        loadData();
    }

    @Override
    public void loadData() {
        // The base hook is empty in BaseActivity, so this call only keeps the override chain.
        super.loadData();
        addRequest(new JsonRequest<UserGuideResponse>("https://travel.example/api/opo/V2/user/userGuide",
                UserGuideResponse.class, new Response.Listener<UserGuideResponse>() {
            @Override
            public void onResponse(UserGuideResponse response) {
                // The list is shown only when the reply succeeded and carries at least one
                // section. A successful but empty reply shows the empty view without a toast, and
                // only a failed result shows the server's message.
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    listView.setAdapter(new UserGuideListAdapter(UserGuideActivity.this, response.getData()));
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    if (!response.isResult()) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure shows the empty view together with a generic toast. An adapter
                // set by an earlier load stays in place.
                emptyView.setVisibility(View.VISIBLE);
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "请求数据失败");
            }
        }));
    }
}
