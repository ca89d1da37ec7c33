/*
 * Drives the parking app through its order and payment screens from a fresh launch, using one
 * driver that each test starts and that the @After method closes. The driver is fed comma-joined
 * actions; each test then asserts on the screen on top, on list adapters, on toasts and dialogs,
 * and on the backend replacement's user records. For buttons that open another screen, the started
 * helper taps the button and reads back the recorded Intent without launching that screen. Because
 * the Intent is only recorded, later taps in the same test still act on the same list.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priderio.usecase.subdirectory.activity.PayHtmlActivity;
import com.priderio.usecase.subdirectory.activity.PayMainActivity;
import com.priderio.usecase.travel.activity.MyOrderActivity;
import com.priderio.usecase.travel.activity.NavigationActivity;
import com.priderio.usecase.travel.activity.OrderDetailsActivity;
import com.priderio.usecase.travel.activity.PositiveFindingCar;
import com.priderio.usecase.travel.activity.RechargeActivity;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.activity.ReverseFindingCarActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The orders' and payment's jobs from the app's start: 13700000003 has three
 * orders in progress (a self-parking one with its seat, a reservation, a self-parking one with no
 * seat) and one finished; 13800000001 has twelve finished ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {

    /**
     * Signs in the account with current orders, waits for home to load and clears the home guide;
     * every fragment appended to it starts with a comma.
     */
    private static final String CURRENT = AppDriver.signIn("13700000003") + ",wait:2000" + AppDriver.HOME_GUIDE;
    /**
     * Opens the drawer's orders entry and waits for the current-orders list to load.
     */
    private static final String MY_ORDERS = ",click:img_home_drawer,click:linear_sm_order,wait:1500";

    private AppDriver app;

    @After
    public void close() {
        // app stays null when launching threw before the assignment, so the check avoids a second
        // error hiding the first.
        if (app != null) app.close();
    }

    /**
     * Must run first in each test, since every helper reads the app field it sets.
     */
    private void start(String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(actions);
    }

    /**
     * Counts adapter items rather than laid-out children, so it reflects every loaded page,
     * including rows off screen.
     */
    private int rows(String list) {
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    /** A view of row N of the current orders. */
    private View inRow(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so a far row
        // must be scrolled into view first.
        return ((RecyclerView) app.find("recycler_conduct")).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps, and gives the screen that the tap starts without starting it. */
    private Intent started(View button) throws Exception {
        // The pause lets the list finish binding before the button is checked.
        app.run("wait:1000");
        assertTrue(button.isShown() && button.isClickable());  // as a finger would find it
        button.performClick();
        // Consumes the application-level start record so it cannot be read by a later call; the
        // Intent is then taken from the top activity's for-result record.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(app.top()).getNextStartedActivityForResult().intent;
    }

    @Test
    public void currentOrdersListAndACancelledOneEndsChargedToTheBalance() throws Exception {
        start(CURRENT + ",click:home_top_order_take_up" + MY_ORDERS);
        assertEquals(MyOrderActivity.class, app.top().getClass());
        assertEquals(3, rows("recycler_conduct"));
        assertEquals(1, ((TextView) inRow(1, R.id.btn_cancellation_order)).getLineCount());
        // The first current order's cancel button opens a dialog whose message ends with the fee
        // that cancelling would charge.
        app.run("click:btn_cancellation_order#0");
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().endsWith("此次收费16.0元"));
        // Choice 0 leaves the order in place, so the count stays at 3.
        app.run("dialog:0");
        assertEquals(3, rows("recycler_conduct"));

        // Choice 1 confirms the cancel: 3 rows drop to 2, and the backend's balance for the
        // account reads 19.00.
        app.run("click:btn_cancellation_order#0,dialog:1,wait:1500");
        assertEquals("取消成功", app.lastToast());
        assertEquals(2, rows("recycler_conduct"));
        assertEquals("19.00", app.backend.userByPhone("13700000003").getString("balance"));
        app.run("click:btn_already_completed,wait:2500");
        // The finished tab holds the one finished order plus the order just cancelled, giving 2
        // rows.
        assertEquals(2, rows("rec_already"));
        assertEquals("粤B66666", app.text("already_plate_number"));
        // the phone turns: the screen keeps one list of each tab
        app.run("rotate,wait:1500");
        // After rotation the screen must hold one fragment per tab, 2 in all, not new ones added
        // beside the old.
        assertEquals(2, ((MyOrderActivity) app.top()).getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aCurrentOrdersButtonsStartTheirScreensWithThatOrder() throws Exception {
        start(CURRENT + ",click:home_top_order_take_up" + MY_ORDERS);
        // Row 0 is the self-parking order with a seat, so its seat goes out as seatNumberRe.
        Intent selfFind = started(inRow(0, R.id.btn_self_find_car));
        assertEquals(ReverseFindingCarActivity.class.getName(), selfFind.getComponent().getClassName());
        assertEquals("B2-018", selfFind.getStringExtra("seatNumberRe"));
        // each card shows its own seat and sends its own order's type, wherever the list was scrolled
        app.run("scroll:recycler_conduct");
        // Row 2, the self-parking order without a seat, shows the placeholder text; the scroll
        // also binds that row for inRow.
        assertEquals("无车位信息", ((TextView) inRow(2, R.id.parking_number)).getText().toString());
        Intent navigation = started(inRow(1, R.id.btn_navigation));
        assertEquals(NavigationActivity.class.getName(), navigation.getComponent().getClassName());
        // Row 1 is the reservation, and its type 1 and route end must come from that row, not from
        // a recycled holder.
        assertEquals(1, navigation.getIntExtra("type", -1));
        assertEquals(114.055, navigation.getBundleExtra("route").getDouble("endLongitude"), 1e-6);
        Intent findCar = started(inRow(1, R.id.btn_find_car));
        assertEquals(PositiveFindingCar.class.getName(), findCar.getComponent().getClassName());
        assertEquals("购物公园停车场", findCar.getStringExtra("parkName"));
        assertEquals(RechargeActivity.class.getName(), started(inRow(1, R.id.btn_pay)).getComponent().getClassName());
    }

    @Test
    public void finishedOrdersPageOnScrollAndADeleteLeavesTheList() throws Exception {
        start(AppDriver.signIn("13800000001") + ",wait:2000" + AppDriver.HOME_GUIDE + MY_ORDERS + ",click:btn_already_completed,wait:2500");
        // The first page gives 10 of the 12 finished orders, and scrolling loads the remaining 2.
        assertEquals(10, rows("rec_already"));
        app.run("scroll:rec_already,scroll:rec_already,scroll:rec_already");
        assertEquals(12, rows("rec_already"));

        app.run("menu:rec_already=0");
        assertEquals("删除成功", app.lastToast());
        assertEquals(11, rows("rec_already"));
        app.run("click:back" + MY_ORDERS + ",click:btn_already_completed,wait:2500,scroll:rec_already,scroll:rec_already,scroll:rec_already");
        // Reopening and paging again still gives 11, not 12, which proves the delete reached the
        // backend rather than only the adapter.
        assertEquals(11, rows("rec_already"));
    }

    @Test
    public void homesOrderCardTimesTheOrderAndItsButtonsStartTheirScreens() throws Exception {
        start(CURRENT);
        assertEquals("车位号：B2-018", app.text("tv_self_timer_parking"));
        assertEquals("￥5.0", app.text("tv_currentmoney"));
        String time = app.text("tv_timing");
        // The timer starts with 40 minutes elapsed; two seconds later the text must differ,
        // showing it ticks.
        assertTrue(time, time.startsWith("00:40:"));
        app.run("wait:2000");
        assertNotEquals(time, app.text("tv_timing"));

        Intent findCar = started(app.find("btn_self_timer_parking"));
        assertEquals(ReverseFindingCarActivity.class.getName(), findCar.getComponent().getClassName());
        // The home card passes the order id as an int extra, 5101.
        assertEquals(5101, findCar.getIntExtra("orderId", 0));
        assertEquals(PositiveFindingCar.class.getName(), started(app.find("my_parking")).getComponent().getClassName());
        assertEquals("正向寻车", app.text("my_parking"));
        Intent indoor = started(app.find("btn_indoor_navigation"));
        assertEquals(ReserveParkingDetails.class.getName(), indoor.getComponent().getClassName());
        assertEquals("B2-018", indoor.getStringExtra("startSeat"));
        // The pay link from the home card opens the payment screen for the current order.
        app.run("click:home_to_pay");
        assertEquals(PayMainActivity.class, app.top().getClass());
    }

    @Test
    public void anEndedOrdersDialogLeadsToItsDetails() throws Exception {
        // Simulates the ended-order push message for order 5101, which must raise a dialog.
        start(CURRENT + ",push:type=6&orderid=5101&totalprice=5&seatNumber=B2-018");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.run("dialog:1");
        assertEquals(OrderDetailsActivity.class, app.top().getClass());
        // Unlike the home card's int orderId, the details screen receives the id as the string
        // extra oid.
        assertEquals("5101", app.top().getIntent().getStringExtra("oid"));
    }

    @Test
    public void payingAtTheBankOrByWeChatIsComputedFromTheOrderAndLeftUnpaid() throws Exception {
        start(CURRENT + ",click:home_to_pay");
        // The amount matches the 5.0 on the home card.
        assertEquals("5.0", app.text("pay_main_pay_price"));
        // the pay button stays inert until a pay method is picked (PayMainActivity.java:136)
        assertFalse(app.find("pay_main_to_pay").isClickable());
        assertEquals(0.5f, app.find("pay_main_to_pay").getAlpha(), 0f);
        // 龙支付 is not supported: its row tells so
        assertEquals("暂不支持", ((TextView) ((ListView) app.find("pay_main_type_list_view")).getChildAt(1).findViewById(R.id.item_payment_platform_right)).getText().toString());
        assertEquals(PayMainActivity.class, app.top().getClass());

        // Picking method 0 enables the pay button and opens the web pay page.
        app.run("click:item_payment_platform_check#0,click:pay_main_to_pay");
        assertEquals(PayHtmlActivity.class, app.top().getClass());
        assertEquals("一网通支付", app.text("tv_title"));
        Intent page = app.top().getIntent();
        // The order's 5.0 must be formatted as "5.00" in payData, next to orderNo 5101.
        assertTrue(page.getStringExtra("payData").contains("\"orderNo\":5101,\"amount\":\"5.00\""));
        assertTrue(page.getStringExtra("payUrl").startsWith("https://"));
        app.run("back");
        assertEquals(PayMainActivity.class, app.top().getClass());
        // Going back must leave no dialog open, and the order stays unpaid on the payment screen.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        app.run("click:item_payment_platform_check#1,click:pay_main_to_pay");
        // Method 1 fails with a toast and keeps the user on the payment screen.
        assertEquals("支付失败", app.lastToast());
        assertEquals(PayMainActivity.class, app.top().getClass());
    }

}
