/*
 * Shows the user's completed travel orders in a swipeable list that refreshes on pull-down and
 * loads further pages as the user scrolls to the bottom. A refresh, including the first one
 * started from setupViews, goes through a Handler that waits two seconds, clears orderList, resets
 * pageNumber to 1 and calls loadOrders. loadOrders posts a Volley request and appends each page's
 * rows to orderList, the same list handed to the adapter. The loadingMore flag keeps a second page
 * request from starting until the current one answers. Each row has a right-side swipe menu item
 * that calls deleteOrder, which removes the row only after the server confirms.
 */
package com.priderio.usecase.travel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.SwipeListLayout;
import com.priderio.usecase.travel.adapter.NormalRecyclerViewAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.OrderListResponse;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.common.WrapContentLinearLayoutManager;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlreadyCompletedFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.rec_already)
    SwipeMenuRecyclerView recAlready;
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.complete_null)
    RelativeLayout completeNull;

    private WrapContentLinearLayoutManager layoutManager;
     private View rootView;
     NormalRecyclerViewAdapter adapter;

    /**
     * The adapter receives this same set in setupViews.
     */
    private Set <SwipeListLayout> sets = new HashSet <>();

    private int position = 0;
    private List<OrderListResponse.DataBean> orderList = new ArrayList <>();
    private  int pageNumber = 1;
    private  boolean loadingMore = false;

     /**
      * Keeps orderList in step with the list when rows are dragged or swiped away; long-press drag
      * and item swipe are both switched off in setupViews.
      */
     private OnItemMoveListener itemMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {

            Collections.swap(orderList, fromPosition, toPosition);
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;// 返回true，表示数据交换成功，ItemView可以交换位置。
        }

         @Override
         public void onItemDismiss(int adapterPosition) {

             // The row leaves the backing list before the adapter is told, so the adapter sees the
             // shorter list when it redraws.
             orderList.remove(adapterPosition);
             adapter.notifyItemRemoved(adapterPosition);
         }

     };

    /**
     * Gives each row one right-side menu item: two sizes converted from 178 dp and 70 dp to
     * pixels, and the delete icon.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            SwipeMenuItem temp = null;
            temp = new SwipeMenuItem(getContext())
                .f(AppUtil.dpToPx(getContext(), 178))
                .e(AppUtil.dpToPx(getContext(),70))
                .c(R.drawable.order_already_delete_icon);

            rightMenu.addMenuItem(temp); // 在Item右侧添加一个菜单。

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_travel_already_completed, container, false);

        // Injection must come before setupViews, which uses recAlready and mSwipeRefreshLayout
        // straight away.
        ButterKnife.inject(this, rootView);
        setupViews();
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; callbacks that arrive later therefore check completeNull and
        // mSwipeRefreshLayout for null before touching them.
        ButterKnife.reset(this);
    }

    private void setupViews() {
        // Kept in a field because the scroll listener asks it for the last visible position.
        layoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        recAlready.setLayoutManager(layoutManager);
        //创建适配器，绑定数据源和句柄
        adapter = new NormalRecyclerViewAdapter(getActivity(), orderList, sets);

        recAlready.setItemAnimator(new DefaultItemAnimator());
        //设置适配器
        recAlready.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        //设置主题色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Posted to the view's queue so setRefreshing(true) runs after the layout is attached
        // rather than during onCreateView.
        mSwipeRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });

        // Long-press dragging and swipe-to-dismiss are off; horizontal swipes are left to the
        // swipe menu.
        recAlready.setLongPressDragEnabled(false);
        recAlready.setItemViewSwipeEnabled(false);
        // 设置监听器。
        recAlready.setOnItemMoveListener(itemMoveListener);

        recAlready.a(0);

        recAlready.setSwipeMenuCreator(swipeMenuCreator);

         recAlready.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {

            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {

                // The order id and seat number are read at the position where the menu was
                // clicked. That same order is later removed on success.
                deleteOrder(adapterPosition, orderList.get(adapterPosition).getOrderid() +"", orderList.get(adapterPosition).getSeatNumber());
                closeable.a(); // 关闭被点击的菜单。

            }

        });

        // Starts the first load; like a pull-down refresh, it reaches loadOrders only after the
        // handler's two-second delay.
        onRefresh();

        recAlready.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.d("test", "StateChanged = " + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.d("test", "onScrolled");
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Paging runs only on downward scrolls and only when the last visible row is the
                // adapter's last one. Example: with 10 rows, a last visible position of 9 meets 9
                // >= 10-1, so pageNumber goes from 1 to 2 and page 2 is requested.
                if (dy > 0) {

                    if (lastVisibleItemPosition >= adapter.getItemCount()-1) {
                        // loadingMore stays true until loadOrders' success or error callback
                        // clears it, so further scroll events don't request the next page again.
                        if (!loadingMore) {
                            loadingMore = true;
                            pageNumber++;
                            loadOrders();// 在这里请求网络、更新数据
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Each call queues its own delayed message 0, the only case handleMessage acts on.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * fragment.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){

                case 0:
                    // A refresh starts over: rows are cleared and the adapter redrawn before page
                    // 1 is requested again.
                    orderList.clear();
                    adapter.notifyDataSetChanged();

                    pageNumber = 1;

                    loadOrders();

                    // The spinner stops as soon as the request is queued, not when its reply
                    // arrives; the null check covers a message delivered after onDestroyView.
                    if(mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    break;

                default:
                    break;

            }
        }

    };

    private void loadOrders() {
        // Records the page this call was made for; pageNumber may change before the reply arrives.
        final int page = pageNumber;
        String urlOrderList = "https://api.sample.example/api/order/orderList";

        JsonRequest req1 = new JsonRequest(urlOrderList, OrderListResponse.class, new Response.Listener<OrderListResponse>() {
            @Override
            public void onResponse(OrderListResponse response) {

                // A false result only reveals the empty view, and only while on the first page;
                // rows already shown stay.
                if(!response.isResult()) {
                    // 报空数据错误
                    if(pageNumber == 1 && completeNull != null) {
                        completeNull.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A true result with an empty data list changes nothing on screen, so a page
                    // past the end adds no rows.
                    if(response.getData().size() > 0) {
                        // A reply for page 1 replaces the rows, so two refreshes in flight don't add them twice.
                        if(page == 1) {
                            orderList.clear();
                        }
                        orderList.addAll(response.getData());

                        if(completeNull != null) {
                            completeNull.setVisibility(View.GONE);
                        }

                        // updateData receives the same list object the adapter was built with.
                        adapter.updateData(orderList);

                        if(orderList.size() <= 0 && completeNull != null) {
                            completeNull.setVisibility(View.VISIBLE);
                        }

                    }
                }

                // Cleared after every reply, so the next bottom-of-list scroll can request another
                // page.
                if(loadingMore == true) {
                    loadingMore = false;
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed page load undoes its page increment, so the next scroll asks for the
                // same page. Example: page 2 fails, pageNumber drops back to 1, and the next
                // scroll raises it to 2 again. A failed refresh leaves pageNumber at 1.
                if(loadingMore == true) {
                    loadingMore = false;
                    if(pageNumber > 1) {
                        pageNumber--;
                    }
                }

            }
        }) {
            // Every request of this kind compares equal to any other in the queue's ordering.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // 请求相应参数
                Map<String, String> params = new HashMap <>();
                // uid comes from the static LocalUserDataModel.uid; status and type are sent as
                // fixed values.
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("status", "1");
                params.put("type", "1");
                // Read when the request body is built, so the value is pageNumber at that moment
                // rather than the recorded page.
                params.put("page", String.valueOf(pageNumber));
                // Each page holds up to 10 orders.
                params.put("count", "10");

                return params;
            }
        };

        // The tag lets all order-list requests be cancelled together through the request queue.
        req1.setTag("orderedList");
        // 8000 ms timeout, at most one retry, backoff multiplier 1.0.
        req1.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));

        FWApplication.getInstance().addToRequestQueue(req1);

    }

    private void deleteOrder(final int index, String orderId, final String seatNumber) {

        // The row object is taken now, so success removes that order by object rather than by an
        // index that may have shifted meanwhile.
        final OrderListResponse.DataBean deleted = orderList.get(index);

        String urlDelFromOrder = "https://api.sample.example/api/order/delFromOrder";

        JsonRequest req1 = new JsonRequest(urlDelFromOrder, ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse  response) {

                // Only a true result removes the row; otherwise the server's message is shown and
                // the list stays as it is.
                if(response.getResult()) {
                    ToastUtil.showLongToast(getContext(),"删除成功");

                    // Removes the order that was clicked when the delete started.
                    orderList.remove(deleted);

                    // The whole list is redrawn because the removed row's position is not tracked.
                    adapter.notifyDataSetChanged();

                } else {

                    ToastUtil.showLongToast(getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A network or parse failure leaves the row in place and shows a fixed error
                // toast.
                ToastUtil.showLongToast(getContext(), "请求数据失败");

            }
        }) {
            // Same all-equal comparison as the order-list request.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // 请求相应参数
                Map<String, String> params = new HashMap <>();
                // Only the order id is sent; neither seatNumber nor index goes into the request.
                params.put("oid", orderId);

                return params;
            }
        };

        FWApplication.getInstance().addToRequestQueue(req1);

    }
}
