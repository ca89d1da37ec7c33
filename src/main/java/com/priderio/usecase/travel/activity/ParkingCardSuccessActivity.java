/*
 * Lists the user's parking-card application records, opens the progress screen for a tapped record
 * and opens the apply screen from the OK button. onCreate fetches the records once through
 * loadCardList. The response listener fills the shared cards list that ParkingCardSuccessAdapter
 * reads, and the item click handler indexes that same list by position to pass on the record's
 * status. A false result or a network error shows a toast instead of changing the list.
 */
package com.priderio.usecase.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.ParkingCardSuccessAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ParkingCardResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkingCardSuccessActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    /**
     * Shared by reference with the adapter and read by the item click handler, so it is only
     * cleared and refilled in place.
     */
    private List<ParkingCardResponse.ParkingCard> cards = new ArrayList<>();

    private ParkingCardSuccessAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_parking_card_success);
        ButterKnife.inject(this);
        setupActivity(this);
        tvTitle.setText("");
        loadCardList();
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ParkingCardSuccessActivity.this, ParkingCardProgressActivity.class);
                // The record's status int becomes extra status, which ParkingCardProgressActivity
                // uses to decide which of its three steps are marked.
                intent.putExtra("status", cards.get(position).getStatus());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_ok:
                startActivity(new Intent(this, ApplyParkingCardActivity.class));
                break;
        }
    }

    @Override
    public void loadCardList() {
        super.loadCardList();

        JsonRequest jsonRequest = new JsonRequest("https://service.example/api/user/applyCardRecord", ParkingCardResponse.class, new Response.Listener<ParkingCardResponse>() {
            @Override
            public void onResponse(ParkingCardResponse parkingCardResponse) {
                if (parkingCardResponse.isResult()) {
                    // Unlike ParkingCardActivity, any non-null data list is accepted, including an
                    // empty one. In that case cards is cleared and the list shows no rows, with no
                    // placeholder view.
                    if (parkingCardResponse.getData()!= null) {
                            cards.clear();
                            cards.addAll(parkingCardResponse.getData());

                            // The adapter is made once and reused, so later replies only need
                            // notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new ParkingCardSuccessAdapter(ParkingCardSuccessActivity.this, cards);
                                listview.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                    }
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", LocalUserDataModel.userName);
                params.put("accesstoken", LocalUserDataModel.accesstoken);
                params.put("plateform", "2");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(jsonRequest);
    }
}
