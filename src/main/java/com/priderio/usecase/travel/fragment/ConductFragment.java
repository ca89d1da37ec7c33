/*
 * Shows the user's ongoing parking orders in a pull-to-refresh list, and lets each order be
 * navigated to, cancelled, paid or used to find a car. Every refresh posts a delayed message whose
 * handler queries the order list; refreshes come from view creation, a swipe or a successful
 * cancel. The response callback rewrites the shared orderList that the adapter reads. The adapter
 * binds one card per order, choosing the self-park or reservation panel by order type. Its buttons
 * either launch other activities or open a confirmation dialog that ends in cancelOrder.
 */
package com.priderio.usecase.travel.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.a_2;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.activity.NavigationActivity;
import com.priderio.usecase.travel.activity.PositiveFindingCar;
import com.priderio.usecase.travel.activity.RechargeActivity;
import com.priderio.usecase.travel.activity.ReverseFindingCarActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.utils.DateUtil;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the swipe listener, so a pull-down gesture and the code's own reload calls
 * both go through onRefresh.
 */
public class ConductFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These three fields are filled by the generated injector in onCreateView and set back to null
     * in onDestroyView, so code that can run later checks them for null.
     */
    @InjectView(R.id.recycler_conduct)
    RecyclerView recyclerConduct;
    private View rootView;
    @InjectView(R.id.conduct_swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.conduct_null)
    RelativeLayout conductNull;


    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created once and never reassigned; every adapter made here wraps this same list, so what
     * loadOrders clears and adds is what the recycler shows after a notify or a new adapter.
     */
    private List<OrderListResponse.DataBean> orderList = new ArrayList<>();
    /**
     * Overwritten by each bindItemHolder call with the bound order's type, so it holds the type of
     * whichever row was bound last.
     */
    private int orderType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_travel_conduct, container, false);
        // Injection has to come before the recycler and refresh layout are used below, because
        // those fields are null until it runs.
        ButterKnife.inject(this, rootView);
        // A vertical linear layout gives one card per row in list order.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerConduct.setLayoutManager(layoutManager);
        recyclerConduct.setItemAnimator(new DefaultItemAnimator());
        // The first adapter wraps the still-empty orderList; rows appear once a response fills it.
        recyclerConduct.setAdapter(new MyAdapter(orderList));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Posted so that the spinner is switched on from the message queue, after onCreateView has
        // returned the view.
        mSwipeRefreshLayout.post(new Runnable() {
                                     @Override
                                     public void run() {
                                         mSwipeRefreshLayout.setRefreshing(true);
                                     }
                                 }
        );
        // Starts the first load from code, since turning the spinner on with setRefreshing does
        // not call the refresh listener; without this the list would stay empty until the user
        // swipes.
        onRefresh();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields, while delayed messages and network callbacks may still arrive
        // afterwards; that is why those paths null-check the views.
        ButterKnife.reset(this);
    }


    @Override
    public void onRefresh() {
        // Waits 1000 ms before loading. Each call queues its own message, so two calls within that
        // second lead to two loadOrders runs.
        refreshHandler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment, so
     * handleMessage runs on that thread; only what 0 is acted on.
     */
    private Handler refreshHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The list is emptied when the response arrives, not before the request.
                    loadOrders();
                    // The spinner is switched off right after the query is started. The null check
                    // covers a message delivered after onDestroyView.
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    break;
            }
        }
    };


    /**
     * 行程页面订单
     */
    private void loadOrders() {
        // Queries with the fixed argument "1" and handles the outcome in the callback. A code of
        // "true" carries the order list as result, and any other code is shown like an empty
        // result.
        TravelApi.queryOrderList("1", new OnResultCallback() {
            @Override
            public void onResult(String code, Object result) {
                // Each response replaces the rows, so overlapping loads do not append twice.
                orderList.clear();
                // Notifying right after the clear keeps the adapter's item count in step with the
                // now-empty list, so an error or empty response leaves no stale rows on screen.
                if (recyclerConduct != null && recyclerConduct.getAdapter() != null) {
                    recyclerConduct.getAdapter().notifyDataSetChanged();
                }
                if (code.equals("true")) {
                    // The result is cast without a type check, so it must be a list of DataBean
                    // whenever the code is "true".
                    List<OrderListResponse.DataBean> dataList = (List<OrderListResponse.DataBean>) result;
                    // A null or empty list shows the empty-state view and leaves orderList empty.
                    // For example, with 3 returned orders all 3 are copied in, the empty view
                    // hides and the recycler gets a fresh adapter over the same list.
                    if (dataList == null || dataList.size() == 0) {
                        if (conductNull != null) {
                            conductNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        orderList.addAll(dataList);
                        if (conductNull != null) {
                            conductNull.setVisibility(View.GONE);
                        }
                        if (recyclerConduct != null) {
                            // A new adapter over the same orderList makes the recycler drop its
                            // old holders and bind every row again.
                            recyclerConduct.setAdapter(new MyAdapter(orderList));
                        }
                    }
                } else {
                    // Any code other than "true" shows the same empty-state view as an empty list,
                    // with orderList already cleared above.
                    if (conductNull != null) {
                        conductNull.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    /**
     * 取消订单
     */
    private void cancelOrder(final String orderid, final String price, final String number) {

        // Builds a Volley request to the cancel endpoint whose reply is parsed into
        // OrderListResponse; the form parameters come from getParams below.
        JsonRequest cancelRequest2 = new JsonRequest
                ("https://api.parking.example/api/order/cancelOrder", OrderListResponse.class,
                        new Response.Listener<OrderListResponse>() {
                            @Override
                            public void onResponse(OrderListResponse response) {
                                // A true result shows a success toast and reloads the list through
                                // onRefresh, so the cancelled order disappears about one second
                                // later. Otherwise the server's message is shown and the list
                                // stays as it is.
                                if (response.isResult()) {
                                    ToastUtil.showLongToast(getActivity().getApplicationContext(),
                                            "取消成功");
                                    onRefresh();
                                } else {
                                    ToastUtil.showLongToast(getActivity().getApplicationContext(),
                                            response.getMessage());
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Request and parse failures end here and only show a toast; the list is
                        // not reloaded.
                        ToastUtil.showLongToast(getActivity().getApplicationContext(),
                                "请求数据失败");
                    }
                }) {
            // every request counts as equal when the queue orders them
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it encodes the request body. The stored user id is
                // therefore read at send time, not when the request object is built.
                Map<String, String> map = new HashMap<String, String>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("oid", orderid);
                return map;
            }
        };
        // Sent through the application-wide request queue held by FWApplication.
        FWApplication.getInstance().addToRequestQueue(cancelRequest2);
    }


    /**
     * Reads rows from the list it is given without copying it, so changes to orderList show up
     * after a notify. Creation and binding are passed on to createItemHolder and bindItemHolder.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private List<OrderListResponse.DataBean> orders;

        public MyAdapter(List<OrderListResponse.DataBean> orders) {
            this.orders = orders;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItemHolder(holder, position);
        }

        @Override
        public int getItemCount() {
            // Size of the shared list at the moment of the call, which is why loadOrders notifies
            // right after clearing it.
            return orders.size();
        }

        public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_recycler, parent, false);
            ViewHolder v2 = new ViewHolder(v);
            return v2;
        }

        /**
         * Rewrites the views and listeners of a possibly recycled holder from the order at
         * position. The click listeners capture this position and are replaced on the next bind.
         */
        public void bindItemHolder(final ViewHolder holder, final int position) {

            holder.plateNumber.setText(orders.get(position).getCarNumber());
            // The type branch below reads this field, which was just set from the same order.
            orderType = orders.get(position).getType();

            // Set before the clickable state below, because setOnClickListener makes a view
            // clickable. The later setClickable(false) for an order without seat info then still
            // disables the button.
            holder.selfFindCarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts ReverseFindingCarActivity with the order's park, seat and structure
                    // data. selfOrReserveFindCar 0 marks this self-park entry, while findCarButton
                    // sends 1.
                    Intent i = new Intent(getActivity(), ReverseFindingCarActivity.class);
                    i.putExtra("parkingId", orders.get(position).getPid());
                    i.putExtra("parkName", orders.get(position).getParkingName());
                    i.putExtra("seatNumberRe", orders.get(position).getSeatNumber());
                    i.putExtra("seatIdRe", String.valueOf(orders.get(position).getSeatId()));
                    i.putExtra("seatFloorRe", orders.get(position).getSeatFloor());
                    i.putExtra("orderId", orders.get(position).getOrderid());
                    i.putExtra("parkingName", orders.get(position).getParkingName());
                    i.putExtra("indoorNavigation", String.valueOf(orders.get(position).getIndoorNavigation()));
                    i.putExtra("structureType", String.valueOf(orders.get(position).getStructureType()));
                    i.putExtra("orderType", orders.get(position).getType());
                    i.putExtra("selfOrReserveFindCar", 0);
                    startActivity(i);
                }
            });

            // Type 2 shows the self-park panel and type 1 the reservation panel. For any other
            // type neither branch runs, so a recycled card keeps the background, panels and seat
            // text of its previous order.
            if (orderType == 2) {
                holder.cardLayout.setBackgroundResource(R.drawable.order_self_bgd);
                holder.selfLayout.setVisibility(View.VISIBLE);
                holder.conductLayout.setVisibility(View.GONE);
                // When the order has no seat number, the locally stored seat is shown only if this
                // order's id matches LocalUserDataModel.orderId. Otherwise the card shows a
                // no-seat text and a grey, unclickable find-car button.
                if (TextUtils.isEmpty(orders.get(position).getSeatNumber())) {
                    if (orders.get(position).getOrderid() == LocalUserDataModel.orderId) {
                        holder.parkingNumber.setText(String.format("%s", LocalUserDataModel.seatNumber));
                        holder.selfFindCarButton.setBackgroundResource(R.drawable.edit_bgd_1_ff8e63);
                        holder.selfFindCarButton.setTextColor(getContext().getResources().getColor(R.color.pda_text_ff8e63));
                        holder.selfFindCarButton.setClickable(true);
                    } else {
                        holder.parkingNumber.setText(String.format("%s", "无车位信息"));
                        holder.selfFindCarButton.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        holder.selfFindCarButton.setTextColor(getContext().getResources().getColor(R.color.pda_text_999999));
                        holder.selfFindCarButton.setClickable(false);
                    }

                } else {
                    // An order that carries a seat number always gets the orange, clickable
                    // find-car button, whatever the stored order id is.
                    holder.parkingNumber.setText(orders.get(position).getSeatNumber());
                    holder.selfFindCarButton.setBackgroundResource(R.drawable.edit_bgd_1_ff8e63);
                    holder.selfFindCarButton.setTextColor(getContext().getResources().getColor(R.color.pda_text_ff8e63));
                    holder.selfFindCarButton.setClickable(true);
                }
            } else if (orderType == 1) {
                // Reservation cards take their seat text straight from the order, with no
                // empty-seat case.
                holder.cardLayout.setBackgroundResource(R.drawable.order_reserve_bgd);
                holder.parkingNumber.setText(String.format("%s", orders.get(position).getSeatNumber()));
                holder.conductLayout.setVisibility(View.VISIBLE);
                holder.selfLayout.setVisibility(View.GONE);
                // The button label follows LocalUserDataModel.getIngUsed(), the same flag that
                // findCarButton's click handler checks to pick its activity.
                if (LocalUserDataModel.getIngUsed().equals("1")) {
                    holder.findCarButton.setText("找车");
                } else {
                    holder.findCarButton.setText("寻车位");
                }
            }

            // fromTime is turned into a string and parsed as a long before DateUtil formats it as
            // month, day, hour and minute. A value that is not a whole number throws
            // NumberFormatException here.
            String start_time = DateUtil.formatTimestamp(Long.parseLong("" + orders.get(position).getFromTime()), "MM月dd日 HH:mm");
            holder.startTime.setText(String.format("%s", start_time));
            holder.totalTime.setText(String.format("%s", orders.get(position).getTotalTime()));
            // The price is joined to a yuan suffix by string concatenation, so it appears just as
            // getTotalPrice() converts to text.
            holder.cost.setText(orders.get(position).getTotalPrice() + "元");
            holder.parkingName.setText(String.format("%s", orders.get(position).getParkingName()));

            holder.navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), NavigationActivity.class);
                    Bundle bundle = new Bundle();
                    // Start coordinates come from the stored user location and end coordinates
                    // from the order; all four are packed into a Bundle sent as the route extra.
                    bundle.putDouble("startLongitude", Double.valueOf(LocalUserDataModel.startLongitude));
                    bundle.putDouble("startLatitude", Double.valueOf(LocalUserDataModel.startLatitude));
                    bundle.putDouble("endLongitude", Double.valueOf(orders.get(position).getLongitude()));
                    bundle.putDouble("endLatitude", Double.valueOf(orders.get(position).getLatitude()));
                    intent.putExtra("route", bundle);
                    // Maps order type 1 to a type extra of 1 and type 2 to 0; any other type sends
                    // no type extra.
                    switch (orders.get(position).getType()) {
                        case 1:
                            intent.putExtra("type", 1);
                            break;
                        case 2:
                            intent.putExtra("type", 0);
                            break;
                    }
                    startActivity(intent);
                }
            });

            holder.cancelOrderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shows the dialog from DialogUtils.createStyledBottomDialog, with a string
                    // built from the order's total time and price. The listeners are attached
                    // right after show.
                    final com.flyco.a.d.a_2 scaleEnter = new com.flyco.a.d.a_2();
                    final b_2 dialogUtils = DialogUtils.createStyledBottomDialog(getActivity());
                    ((b_2) ((b_2) ((b_2) dialogUtils.a(true).a("取消预订").a(1)
                            .b("已预订" + orders.get(position).getTotalTime() + "\n此次收费" + orders.get(position).getTotalPrice() + "元")
                            .c(Gravity.CENTER).a(new String[]{"取消", "确定"})).b(scaleEnter)).f(12)).show();
                    // The first listener only dismisses. The second sends cancelOrder for this
                    // order and then dismisses, and the result is reported later by toast.
                    dialogUtils.a(new a_2[]{new a_2() {
                        @Override
                        public void a() {
                            dialogUtils.dismiss();
                        }
                    }, new a_2() {
                        @Override
                        public void a() {
                            //请求取消订单的网络接口
                            cancelOrder(orders.get(position).getOrderid() + "", orders.get(position).getTotalPrice() + "", orders.get(position).getSeatNumber());//orderid,money,seatNumber
                            dialogUtils.dismiss();
                        }
                    }});

                }
            });

            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens RechargeActivity with no order data attached.
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
            });


            // Follows the same confirmation flow as the reservation cancel button, with different
            // dialog strings and a log line for each choice.
            holder.selfCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final com.flyco.a.d.a_2 scaleEnter = new com.flyco.a.d.a_2();
                    final b_2 dialogUtils = DialogUtils.createStyledBottomDialog(getActivity());
                    ((b_2) ((b_2) ((b_2) dialogUtils.a(true).a(1).a("取消订单")
                            .b("已停车" + orders.get(position).getTotalTime() + "\n此次收费" + orders.get(position).getTotalPrice() + "元")
                            .c(Gravity.CENTER).a(new String[]{"取消", "确定"})
                    ).b(scaleEnter)).f(12)).show();
                    dialogUtils.a(new a_2[]{new a_2() {
                        @Override
                        public void a() {
                            Log.i("=======", "点击取消");
                            dialogUtils.dismiss();
                        }
                    }, new a_2() {
                        @Override
                        public void a() {
                            Log.i("=======", "点击确定");
                            //请求取消订单的网络接口
                            cancelOrder(orders.get(position).getOrderid() + "", orders.get(position).getTotalPrice() + "", orders.get(position).getSeatNumber());//orderid,money,seatNumber
                            dialogUtils.dismiss();
                        }
                    }});
                }
            });


            // The activity is chosen at click time from getIngUsed(). "1" opens
            // ReverseFindingCarActivity with the full order extras and selfOrReserveFindCar 1; any
            // other value opens PositiveFindingCar with only the park name.
            holder.findCarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    if (LocalUserDataModel.getIngUsed().equals("1")) {
                        i.setClass(getActivity(), ReverseFindingCarActivity.class);
                        i.putExtra("parkingId", orders.get(position).getPid());
                        i.putExtra("parkName", orders.get(position).getParkingName());
                        i.putExtra("seatNumberRe", orders.get(position).getSeatNumber());
                        i.putExtra("seatIdRe", String.valueOf(orders.get(position).getSeatId()));
                        i.putExtra("seatFloorRe", orders.get(position).getSeatFloor());
                        i.putExtra("orderId", orders.get(position).getOrderid());
                        i.putExtra("parkingName", orders.get(position).getParkingName());
                        i.putExtra("indoorNavigation", String.valueOf(orders.get(position).getIndoorNavigation()));
                        i.putExtra("structureType", String.valueOf(orders.get(position).getStructureType()));
                        i.putExtra("orderType", orders.get(position).getType());
                        i.putExtra("selfOrReserveFindCar", 1);
                        startActivity(i);
                    } else {
                        i.setClass(getActivity(), PositiveFindingCar.class);
                        i.putExtra("parkName", orders.get(position).getParkingName());
                        startActivity(i);
                    }
                }
            });
        }

        /**
         * Caches the row's views by id once per inflated item, so each bind reuses them instead of
         * searching the view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout cardLayout;
            public TextView plateNumber;
            public TextView startTime;
            public TextView totalTime;
            public TextView cost;
            public TextView parkingName;
            public TextView parkingNumber;

            public LinearLayout conductLayout;
            public Button navigationButton;
            public Button findCarButton;
            public Button cancelOrderButton;
            public Button payButton;

            public TextView reserveOrderText;
            public LinearLayout selfLayout;
            public Button selfCancelButton;
            public Button selfFindCarButton;

            public LinearLayout itemOrderTop;


            public ViewHolder(View view) {
                super(view);
                // Ids are looked up in the item_travel_recycler layout inflated by
                // createItemHolder, and each cast must match that layout's view type.
                cardLayout = (LinearLayout) view.findViewById(R.id.cw_conduct);
                plateNumber = (TextView) view.findViewById(R.id.plate_number);
                startTime = (TextView) view.findViewById(R.id.start_time);
                totalTime = (TextView) view.findViewById(R.id.total_time);
                cost = (TextView) view.findViewById(R.id.cost);
                parkingName = (TextView) view.findViewById(R.id.parking_name);
                parkingNumber = (TextView) view.findViewById(R.id.parking_number);

                conductLayout = (LinearLayout) view.findViewById(R.id.linear_conduct);
                navigationButton = (Button) view.findViewById(R.id.btn_navigation);
                findCarButton = (Button) view.findViewById(R.id.btn_find_car);
                selfFindCarButton = (Button) view.findViewById(R.id.btn_self_find_car);
                cancelOrderButton = (Button) view.findViewById(R.id.btn_cancellation_order);
                payButton = (Button) view.findViewById(R.id.btn_pay);

                reserveOrderText = (TextView) view.findViewById(R.id.reserve_order);
                selfLayout = (LinearLayout) view.findViewById(R.id.linear_self);
                itemOrderTop = (LinearLayout) view.findViewById(R.id.item_order_top);
                selfCancelButton = (Button) view.findViewById(R.id.btn_self_cancel_order);
            }
        }
    }


}
