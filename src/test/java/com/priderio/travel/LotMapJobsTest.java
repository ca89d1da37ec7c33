/*
 * Runs indoor lot-map jobs from sign-in onward through AppDriver scripts. The lot page's renderer
 * is imitated by js: steps (loaded, showParkingInfo, getRoutes, toastMessage, clickOnAndroid), and
 * the native code's answers are checked through toasts, texts and the activity on top. start signs
 * in, passes the dialog and the guide that Home shows, and appends the test's own steps. LOT_73
 * and MY_ORDERS are reusable script fragments, and rows counts RecyclerView items only.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.priderio.usecase.subdirectory.activity.ChooseMyCarActivity;
import com.priderio.usecase.travel.activity.IndoorNavSearchActivity;
import com.priderio.usecase.travel.activity.MyOrderActivity;
import com.priderio.usecase.travel.activity.OPOMapListActivity;
import com.priderio.usecase.travel.activity.PositiveFindingCar;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.activity.ReverseFindingCarActivity;
import com.priderio.usecase.travel.activity.SearchChooseListActivity;
import com.priderio.usecase.travel.bean.SearchStartPointResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A lot's indoor map from the app's start. The lot page is drawn by a renderer:
 * the js: step does what the page would (its load ending, a seat tapped, routes, a seat checked).
 * Lot details are opened with open: where Home's map card leads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LotMapJobsTest {

    /**
     * Opens lot 73's details. The ":int" suffix passes parkingId as an int extra, while the others
     * stay strings. The script then waits and fires js:loaded, so that later js: steps reach a
     * page that counts as loaded.
     */
    private static final String LOT_73 = ",open:ReserveParkingDetails?parkingId:int=73&parkingName=市民中心停车场"
            + "&inputFrom=parking&indoorNavigation=1&structureType=1,wait:2000,js:loaded";
    /**
     * Leading comma for appending. It taps Home's order card toggle first, then opens My Orders
     * from the drawer and waits for the list.
     */
    private static final String MY_ORDERS = ",click:home_top_order_take_up,click:img_home_drawer,click:linear_sm_order,wait:1500";

    private AppDriver app;

    /**
     * Skips closing when the test failed before start assigned a driver.
     */
    @After
    public void close() {
        if (app != null) app.close();
    }

    /**
     * Same sign-in sequence as the invoice tests. 13900000002 gets its sign-in dialog answered
     * with the first button before the Home guide is passed.
     */
    private void start(String phone, String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn(phone) + ",wait:2000" + (phone.equals("13900000002") ? ",dialog:0" : "") + AppDriver.HOME_GUIDE + actions);
    }

    /**
     * Casts straight to RecyclerView, so it only suits lists of that kind.
     */
    private int rows(String list) {
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void lotDetailsShowFloorsLegendSeatSizeAndRoutes() throws Exception {
        start("13800000001", LOT_73);
        assertEquals(ReserveParkingDetails.class, app.top().getClass());
        // 7601 is the seat id that the clickOnAndroid steps below pair with B1-001, so the info
        // panel shows that seat.
        app.run("js:showParkingInfo=7601");
        assertEquals("B1-001", app.text("parking_info_seat_num"));
        assertEquals("宽度：2.5m", app.text("parking_info_w1"));
        app.run("back,click:iv_legend_show");
        // the lot's three legends and the adapter's own last row
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        assertEquals(4, ((ListView) content.getChildAt(0)).getAdapter().getCount());
        // Feeds two routes between floors -1 and -2 with types 0 and 1. Once they arrive, the
        // route bar at the top shows.
        app.run("back,js:getRoutes=[{\"type\":0,\"startFloor\":\"-1\",\"endFloor\":\"-2\",\"length\":86},"
                + "{\"type\":1,\"startFloor\":\"-1\",\"endFloor\":\"-2\",\"length\":120}],wait:500");
        assertEquals(View.VISIBLE, app.find("ll_lines_top").getVisibility());
    }

    @Test
    public void aSeatMarkedOnTheMapIsKeptAndAWrongOneIsRefused() throws Exception {
        // Confirming with an empty seat number is refused before the page is asked.
        start("13800000001", LOT_73 + ",click:input_seat_number,click:btn_ok");
        assertEquals("请输入泊车位号码", app.lastToast());
        // The page's reply is code|seat id|message|seat. Code 601 makes the app toast its own
        // error text, while 600 below reports a marked seat.
        app.run("text:parking_ppet=B1-009,click:btn_ok,js:toastMessage=601|0|车位不存在|B1-009");
        assertEquals("车位输入错误", app.lastToast());
        app.run("text:parking_ppet=B1-003,click:btn_ok,js:toastMessage=600|7603|成功|B1-003");
        assertEquals("车位标记成功！", app.lastToast());
    }

    @Test
    public void theSeatMarkedForAnOrderIsWhereTheCarIsFoundAndLeft() throws Exception {
        // User 13700000003 marks B2-018 for an order, then goes from My Orders to finding the car
        // for the first order. The leave button is shown there, and confirming the second dialog
        // choice returns to the orders.
        start("13700000003", LOT_73 + ",click:input_seat_number,text:parking_ppet=B2-018,click:btn_ok,"
                + "js:toastMessage=600|7688|成功|B2-018,back" + MY_ORDERS + ",click:btn_self_find_car#0,wait:2000,js:loaded");
        assertEquals(ReverseFindingCarActivity.class, app.top().getClass());
        assertTrue(app.find("my_leave").isShown());
        app.run("click:my_leave,dialog:1,click:btn_confirm_leave,wait:1000");
        assertEquals(MyOrderActivity.class, app.top().getClass());
    }

    @Test
    public void reservingASeatWithAChosenCarMakesAnOrderInTheList() throws Exception {
        // Taps seat B1-001 (id 7601) and confirms, which leads to choosing a car.
        start("13800000001", LOT_73 + ",js:clickOnAndroid=B1-001|1|0|7601|0,click:btn_confirm,wait:1000");
        assertEquals(ChooseMyCarActivity.class, app.top().getClass());
        // The second car is 粤B6D789, which later appears on the order row.
        app.run("row:choose_my_car_grid_view=1,wait:1500");
        assertEquals("车位预订成功", app.lastToast());
        assertEquals("预订车位号：B1-001", app.text("reserve_seat_number"));
        app.run(MY_ORDERS);
        assertEquals(MyOrderActivity.class, app.top().getClass());
        assertEquals(1, rows("recycler_conduct"));
        assertEquals("粤B6D789", app.text("plate_number"));
        assertEquals("B1-001", app.text("parking_number"));
        // the same seat again is taken now
        app.run("back" + LOT_73 + ",js:clickOnAndroid=B1-001|1|0|7601|0,click:btn_confirm,wait:1000,row:choose_my_car_grid_view=0,wait:1500");
        assertEquals("此车位已被预订", app.lastToast());
    }

    @Test
    public void reservingNeedsABalanceOfFifty() throws Exception {
        // 13900000002 taps a seat, and the screen offers a recharge button instead.
        start("13900000002", LOT_73 + ",js:clickOnAndroid=B1-001|1|0|7601|0");
        assertNotNull(app.find("btn_nsf_recharge"));
    }

    @Test
    public void findingTheCarFromAnOrderShowsItsLotAndLowersTheWheelStop() throws Exception {
        // On the reverse-finding screen, confirming an empty seat number gives the same refusal as
        // on the lot page.
        start("13700000003", MY_ORDERS + ",click:btn_self_find_car#0,wait:2000,js:loaded,click:btn_ok");
        assertEquals(ReverseFindingCarActivity.class, app.top().getClass());
        assertEquals("请输入泊车位号码", app.lastToast());
        app.run("click:btn_cancel,click:iv_legend_show");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Back on the orders, the find-car button opens the positive finding screen for the same
        // first order.
        app.run("back,back,click:btn_find_car#0,wait:2000,js:loaded");
        assertEquals(PositiveFindingCar.class, app.top().getClass());
        // The second dialog button confirms lowering the wheel stop.
        app.run("click:decline_catch_wheel,dialog:1,wait:1000");
        assertEquals("挡车器正在下降", app.lastToast());
        app.run("click:iv_legend_show");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPlaceChosenWhileFindingTheCarOpensTheLotMapWithItsRoute() throws Exception {
        // From finding the car, this searches a start point (电梯, second result), picks the second
        // tag and sends the first place straight to the map.
        start("13700000003", MY_ORDERS + ",click:btn_self_find_car#0,wait:2000,js:loaded,click:btn_cancel,click:lines_search_list_show,wait:1500,"
                + "tap:0.5|0.5,click:activity_indoor_nav_search_lin,wait:1000,text:search_start_point_search_view=电梯,wait:1500,"
                + "row:search_start_point_list_view=1,wait:1000,row:activity_indoor_nav_search_grid_view=1,wait:1500,tap:0.5|0.5,"
                + "click:item_choose_list_go_to#0,wait:2000,js:loaded");
        // the lot map opens anew, before its floors are known, with the start and the place as its stops
        assertEquals(ReserveParkingDetails.class, app.top().getClass());
        // Two stops: the start and the one chosen place.
        assertEquals(2, rows("detail_tag_recycler_view"));
        // back on the list the place gone to is the one chosen; leaving the search forgets it
        app.run("back");
        // The list still counts the one place chosen. Two more backs leave the search and return
        // to My Orders.
        assertEquals("已选目的地点(1)", app.text("search_choose_selected_num"));
        app.run("back,back");
        assertEquals(MyOrderActivity.class, app.top().getClass());
    }

    @Test
    public void indoorNavigationPicksAStartPointAndADestinationByTag() throws Exception {
        start("13800000001", LOT_73 + ",click:lines_search_list_show,wait:1500");
        assertEquals(IndoorNavSearchActivity.class, app.top().getClass());
        app.run("tap:0.5|0.5,click:activity_indoor_nav_search_lin,wait:1000,text:search_start_point_search_view=Pizza,wait:1500");
        // the start the screen offers on lot 73 (84339, "Pizza Hut") is one of the lot's points
        assertEquals("84339", ((SearchStartPointResponse.DataBean) ((ListView) app.find("search_start_point_list_view")).getAdapter().getItem(0)).getSeatId());
        // Picks the second 电梯 result as the start, which shows as B区电梯.
        app.run("text:search_start_point_search_view=电梯,wait:1500,row:search_start_point_list_view=1,wait:1000");
        assertEquals("B区电梯", app.text("activity_indoor_nav_search_content"));
        app.run("row:activity_indoor_nav_search_grid_view=1,wait:1500");
        assertEquals(SearchChooseListActivity.class, app.top().getClass());
        assertEquals("出口", app.text("tv_title"));
        // Confirming before any place is added is refused with a toast.
        app.run("tap:0.5|0.5,click:tv_right");
        assertEquals("您还没有添加地点！", app.lastToast());
        // one exit on each floor, then in that order back on the same lot map
        app.run("row:search_choose_list_view_left=1,click:item_choose_list_go_add#0,row:search_choose_list_view_left=0,click:item_choose_list_go_add#0,"
                + "click:tv_right,wait:1000,click:tv_right,wait:1500");
        assertEquals(ReserveParkingDetails.class, app.top().getClass());
        // Three stops: the start plus the two exits.
        assertEquals(3, rows("detail_tag_recycler_view"));
        // the first leg stays on B2: its stops show side by side
        RecyclerView stops = (RecyclerView) app.find("detail_tag_recycler_view");
        // The second stop begins at or past the first one's right edge, so the two lie in one row.
        assertTrue(stops.isShown() && stops.getChildAt(1).getLeft() >= stops.getChildAt(0).getRight());
    }

    @Test
    public void selfParkingATypedSeatMakesAnOrderAndAnUnknownSeatIsRefused() throws Exception {
        // lot 69 from Home's map: 我要停车 shows once its self-park floor is picked
        start("13800000001", ",marker:3,click:item_home_parking_card_top_lin#1,click:item_parking_card_bottom_detail#1,wait:2000,js:loaded");
        // The park button stays hidden until the floor picker is swiped.
        assertFalse(app.find("details_my_parking").isShown());
        app.run("swipe:string_scroll_picker");
        assertTrue(app.find("details_my_parking").isShown());
        // 6901009 is unknown to the lot and refused. 6901003 parks and shows up as the order's
        // seat.
        app.run("click:details_my_parking,text:parking_ppet=6901009,click:btn_ok,wait:1000,row:choose_my_car_grid_view=0,wait:1500");
        assertEquals("车位号不存在", app.lastToast());
        app.run("click:details_my_parking,text:parking_ppet=6901003,click:btn_ok,wait:1000,row:choose_my_car_grid_view=0,wait:1500");
        assertEquals("停车成功", app.lastToast());
        app.run(MY_ORDERS);
        assertEquals("6901003", app.text("parking_number"));
    }

    /** An insider reserves a seat of lot 67 for someone else; a self-service seat is not reserved. */
    @Test
    public void anInsiderReservesASeatForSomeoneElse() throws Exception {
        // Two taps differ only in the last field: with 0 the seat is refused as self-service, and
        // with 1 it can be reserved and confirmed.
        start("13800000001", ",open:HelpReserveDetails?parkingName=代订停车场,wait:1500,js:loaded,js:clickOnAndroid=6702003|0");
        assertEquals("此车位为自助车位", app.lastToast());
        app.run("js:clickOnAndroid=6702001|1,click:btn_confirm,wait:1500");
        assertEquals("车位预订成功", app.lastToast());
        app.run("back" + MY_ORDERS);
        assertEquals("6702001", app.text("parking_number"));
    }

    @Test
    public void theBookingCodeLowersTheWheelStopAndASelfParkedSeatsLockCloses() throws Exception {
        // parkingType 1 books lock B1-066 and shows the code 5102. Typing any other code is
        // refused, and the right one starts the countdown.
        start("13700000003", ",open:ParkingActivity?parkingType:int=1&openLockNumber=B1-066,click:rel_book,wait:1000");
        assertEquals("请输入5102下降挡轮器", app.text("identifying_code"));
        app.run("text:ppet=1234");
        assertEquals("输入不正确!", app.lastToast());
        app.run("text:ppet=5102,wait:1500");
        assertTrue(app.find("tv_count_down").isShown());
        // parkingType 2 with an empty lock number goes to self-help. The typed seat 6901002 parks.
        app.run("back,back,open:ParkingActivity?parkingType:int=2&openLockNumber=,click:rel_self_help,text:parking_ppet=6901002,wait:1500");
        assertEquals("停车成功", app.lastToast());
        // Closing the lock, confirmed with the second dialog button, still leaves the user with
        // four orders in progress.
        app.run("click:close,dialog:1,wait:1000,back" + MY_ORDERS);
        assertEquals(4, rows("recycler_conduct"));
    }

    @Test
    public void offlineLotMapsListTheirCities() throws Exception {
        // Goes from Settings through offline maps to the parking-lot packages, where the list
        // holds two cities.
        start("13800000001", ",click:img_home_drawer,click:linear_sm_setting,wait:1000,click:lin_off_line_amap,"
                + "click:off_line_package_parking_lot,wait:1500");
        assertEquals(OPOMapListActivity.class, app.top().getClass());
        assertEquals(2, ((ListView) app.find("opo_download_list")).getAdapter().getCount());
    }
}
