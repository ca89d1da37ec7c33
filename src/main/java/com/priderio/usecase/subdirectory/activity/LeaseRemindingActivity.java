/*
 * Shows a list of lease reminders for the logged-in user. onCreate sets the layout, binds views
 * through ButterKnife, registers the activity with BaseActivity and then calls initViews.
 * initViews wires the back button, sets the title and starts a network request on the
 * application's shared Volley queue. On success with a true result flag the callback fills the
 * list through a LeaseRemindingAdapter; a false flag or a network error shows a toast instead.
 */
package com.priderio.usecase.subdirectory.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.adapter.LeaseRemindingAdapter;
import com.priderio.usecase.subdirectory.bean.LeaseRemindingResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LeaseRemindingActivity extends BaseActivity {

    @InjectView(R.id.back) RelativeLayout relBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.activity_lease_reminding_list_view) ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lease_reminding);
        // Binding has to run after setContentView and before initViews, because initViews
        // dereferences relBack, tvTitle and mListView.
        ButterKnife.inject(this);
        addActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();

        relBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Sets the title text, then fires the request; the list stays empty until a successful
        // response arrives.
        tvTitle.setText("租期提醒");
        loadLeaseReminders();
    }

    private void loadLeaseReminders(){
        JsonRequest jsonRequest = new JsonRequest("https://api.parking.example/api/search/remind",LeaseRemindingResponse.class, new Response.Listener<LeaseRemindingResponse>() {
            @Override
            public void onResponse(LeaseRemindingResponse leaseRemindingResponse) {
                // Only a true result flag populates the list; otherwise the server's message is
                // shown and the list keeps whatever adapter it already had.
                if(leaseRemindingResponse.isResult()){
                    mListView.setAdapter(new LeaseRemindingAdapter(LeaseRemindingActivity.this,leaseRemindingResponse.getData()));
                }else{
                    ToastUtil.showToast(getApplicationContext(),leaseRemindingResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.showToast(getApplicationContext(),"请求数据失败");
            }
        }){
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The only parameter sent is uid, read from the static LocalUserDataModel.uid and
                // converted with String.valueOf.
                Map<String,String> param = new HashMap<String,String>();
                param.put("uid", String.valueOf(LocalUserDataModel.uid));
                return param ;
            }
        };
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

}
