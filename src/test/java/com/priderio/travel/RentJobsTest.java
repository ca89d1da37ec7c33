/*
 * Drives the monthly rent screen end to end: pricing months of rent or management fee, the
 * whitelist check, payment failures from both payment choices, lease reminders, the estate search,
 * a plate's monthly records and parking card applications. Each test launches its own AppDriver
 * and runs scripts joined from RENT and ESTATE_AND_CAR with its own steps, then asserts on toasts,
 * view texts, list contents and the top activity. Later run calls continue from the screen left on
 * top. dialogText flattens every TextView in the latest showing dialog so that assertions can use
 * contains on its text.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.priderio.usecase.subdirectory.activity.LeaseRemindingActivity;
import com.priderio.usecase.travel.activity.MonthParkingActivity;
import com.priderio.usecase.travel.activity.MonthlyRendPaymentActivity;
import com.priderio.usecase.travel.activity.ParkingCardProgressActivity;
import com.priderio.usecase.travel.activity.ParkingCardSuccessActivity;
import com.priderio.usecase.travel.bean.ParkingCardResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Section G: monthly rent, its reminders, the property search, a plate's monthly records, parking cards. */
@RunWith(RobolectricTestRunner.class)
public class RentJobsTest {

    /** From Home through the side menu and My account to the rent screen. */
    private static final String RENT = AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_account,click:lin_my_card";
    /** Estate 翠海花园 by name, the second car, the owner on its whitelist. */
    private static final String ESTATE_AND_CAR = ",click:search_property_lin,text:main_search_text_view=翠海,row:main_search_list_view=0"
            + ",click:choose_car_lin,row:choose_my_car_grid_view=1,text:choose_room_phone_tv=13800000001";

    /**
     * Assigned at the start of each test. JUnit creates a new instance per test, so a value never
     * carries over.
     */
    private AppDriver app;

    @After
    public void close() {
        // app is still null if launch throws, and the guard keeps close from masking that failure.
        if (app != null) app.close();
    }

    @Test
    public void monthlyRentIsPricedForTheChosenMonthsAndAlipayLeavesItUnpaid() throws Exception {
        app = new AppDriver().launch();
        // Paying before any estate is chosen stops at the check for a missing property company.
        app.run(AppDriver.signIn("13800000001") + RENT + ",click:monthly_rent_payment_ok");
        assertEquals("请先选择物业公司", app.lastToast());

        // substring(1) drops ESTATE_AND_CAR's leading comma because it opens this script. The
        // script then switches to the fee tab for the seat number and comes back to the rent tab
        // to pick months.
        app.run(ESTATE_AND_CAR.substring(1) + ",text:choose_room_name_tv=李明,click:ll_carseat_manager,text:input_car_seat_num=A01,"
                + "click:ll_carseat_rent,click:property_month_tv,click:dialog_choose_month_complete");
        assertEquals("翠海花园", app.text("search_property_tv"));
        assertEquals("深圳翠海物业管理有限公司", app.text("tv_manager"));
        assertEquals("粤B6D789", app.text("choose_car_tv"));
        // two months at 600 without a discount
        assertEquals("已选月租2个月，应交纳租金1200.0元，已优惠0.0", app.text("property_hint_tv"));

        app.run("click:monthly_rent_payment_ok");
        // The agreement has not been ticked, so the payment stops at that check before anything is
        // sent.
        assertEquals("请确认已阅读用户协议", app.lastToast());
        // the rent's price is not the management fee's: that tab sends no order until it is priced
        app.run("click:rent_agreement_iv,click:ll_carseat_manager,click:monthly_rent_payment_ok,wait:500");
        // An empty toast and no AlertDialog show that the management fee tab, still without a
        // price, neither warned nor started a payment.
        assertEquals("", app.lastToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        // Going back to the rent tab and choosing months again reprices it, and only then does the
        // payment start. The screen stays on top with the failure dialog showing.
        app.run("click:ll_carseat_rent,click:property_month_tv,click:dialog_choose_month_complete,click:monthly_rent_payment_ok,wait:500");
        assertTrue(app.top() instanceof MonthlyRendPaymentActivity);
        assertTrue(app.top() + " shows Alipay's failure", ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOwnerNotOnTheWhitelistIsToldSoAndCannotPay() throws Exception {
        app = new AppDriver().launch();
        // A different owner name from the whitelisted one is entered, so choosing a year raises
        // the whitelist dialog instead of a price.
        app.run(AppDriver.signIn("13800000001") + RENT + ESTATE_AND_CAR
                + ",text:choose_room_name_tv=李强,click:property_year_tv");
        assertTrue(dialogText().contains("您还不是白名单用户，请您联系物业方加入白名单！"));
        // No price is computed for this owner, so the price hint stays hidden.
        assertEquals(View.GONE, app.find("property_hint_tv").getVisibility());

        // Dismissing the dialog and trying to pay with the agreement ticked raises the same
        // refusal, so payment is blocked as well.
        app.run("back,click:rent_agreement_iv,click:monthly_rent_payment_ok");
        assertTrue(dialogText().contains("您还不是白名单用户"));
    }

    @Test
    public void aYearOfTheManagementFeeNeedsTheSeatAndGetsTheYearDiscountWeChatLeavesItUnpaid() throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn("13800000001") + RENT + ESTATE_AND_CAR
                + ",text:choose_room_name_tv=李明,click:ll_carseat_manager,click:manager_year_tv,click:rent_agreement_iv,click:monthly_rent_payment_ok");
        // No seat number has been entered, so payment stops at that check even though the year was
        // already priced.
        assertEquals("请输入要缴费的车位", app.lastToast());
        // twelve months at 150, 10 % off
        assertEquals("已选月租12个月，应交纳租金1800.0元，已优惠180.0", app.text("property_hint_tv"));

        // With the seat filled and the year chosen again, the WeChat path fails with a toast and
        // leaves the rent screen on top.
        app.run("text:input_car_seat_num=B2-018,click:manager_year_tv,click:cb_wechat,click:monthly_rent_payment_ok");
        assertEquals("支付失败", app.lastToast());
        assertTrue(app.top() instanceof MonthlyRendPaymentActivity);
    }

    @Test
    public void leaseRemindersListTheUsersEstatesByEndDate() throws Exception {
        app = new AppDriver().launch();
        // A different seed user signs in, and that user has lease reminders, which makes the
        // reminder bar visible on the rent screen.
        app.run(AppDriver.signIn("13900000002") + ",wait:2000,dialog:0" + RENT);
        assertEquals(View.VISIBLE, app.find("remind_term_lin").getVisibility());

        app.run("click:remind_term_lin");
        assertTrue(app.top() instanceof LeaseRemindingActivity);
        ListView list = (ListView) app.find("activity_lease_reminding_list_view");
        // getChildAt reads the laid-out rows, so the order checked here is the displayed order,
        // earliest end date first.
        assertEquals(2, list.getCount());
        assertEquals("百花公寓", ((TextView) list.getChildAt(0).findViewById(R.id.item_lease_reminding_property_name)).getText().toString());
        assertEquals("碧海云天", ((TextView) list.getChildAt(1).findViewById(R.id.item_lease_reminding_property_name)).getText().toString());

        // Deleting the reminder from the rent screen hides the bar.
        app.run("click:back,click:iv_remind_term_del");
        assertEquals(View.GONE, app.find("remind_term_lin").getVisibility());
    }

    @Test
    public void propertiesAreFoundByNameAndByLetterAndVoiceReachesTheSpeechStandIn() throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn("13800000001") + RENT + ",click:search_property_lin");
        // The list sits inside main_search_list_view under android.R.id.list, and its adapter
        // counts header views too. Every count here subtracts them, so five means five estates.
        ListView found = (ListView) app.find("main_search_list_view").findViewById(android.R.id.list);
        assertEquals(5, found.getAdapter().getCount() - found.getHeaderViewsCount());

        // a search after a pull for the next page (there is none) lists only what it found
        app.run("scroll:main_search_list_view,wait:1000,text:main_search_text_view=花园");
        // Two estates match the search text, so the result replaces the list instead of adding to
        // the page pulled before it.
        assertEquals(2, found.getAdapter().getCount() - found.getHeaderViewsCount());

        // Voice search shows a dialog saying the speech service is unavailable.
        app.run("click:main_search_travel_voice");
        assertTrue(dialogText().contains("语音识别服务不可用"));

        // "#": the estates whose names start with no letter
        app.run("back,row:list_letter=27");
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount());
        // Picking the single "#" result returns to the rent screen with both the estate and its
        // manager filled in.
        app.run("row:main_search_list_view=0");
        assertTrue(app.top() instanceof MonthlyRendPaymentActivity);
        assertEquals("1979文创园", app.text("search_property_tv"));
        assertEquals("文创园物业服务中心", app.text("tv_manager"));
    }

    @Test
    public void monthParkingListsThePlatesRecordsOfThatMonth() throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn("13800000001") + ",open:MonthParkingActivity?carNumber=粤B12345&month=2025-12,wait:2500");
        assertTrue(app.top() instanceof MonthParkingActivity);
        ListView list = (ListView) app.find("recharge_record_list");
        // The plate has three records in the given month, and the first row shows its parking time
        // in minutes.
        assertEquals(3, list.getCount());
        assertEquals("720分钟", ((TextView) list.getChildAt(0).findViewById(R.id.month_parking_parkingTime)).getText().toString());
        assertEquals(View.GONE, app.find("rel_null").getVisibility());

        // The second plate, with the month written as "20261", gets no records, so the empty
        // placeholder is shown.
        app.run("click:back,open:MonthParkingActivity?carNumber=粤B6D789&month=20261,wait:2500");
        assertEquals(View.VISIBLE, app.find("rel_null").getVisibility());
    }

    @Test
    public void aParkingCardApplicationShowsInTheListWithItsProgress() throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn("13800000001") + ",open:ParkingCardActivity,wait:2500");
        assertEquals(2, ((ListView) app.find("listview")).getCount());

        app.run("click:iv_apply,text:et_email=李明,text:et_phone=1380000,text:et_area=广东省深圳市南山区"
                + ",text:et_address=科苑南路2号,click:btn_ok");
        // The phone field is too short, so the form refuses and the success screen does not open.
        assertFalse(app.top() instanceof ParkingCardSuccessActivity);

        app.run("text:et_phone=13800000001,click:btn_ok");
        assertTrue(app.top() instanceof ParkingCardSuccessActivity);
        ListView list = (ListView) app.find("listview");
        // The new application makes three cards. It is listed first with its plate and its
        // production status.
        assertEquals(3, list.getCount());
        assertEquals("粤B12345", ((ParkingCardResponse.ParkingCard) list.getItemAtPosition(0)).getCarNumber());
        assertEquals("制作中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // Tapping the card opens its progress screen.
        app.run("row:listview=0");
        assertTrue(app.top() instanceof ParkingCardProgressActivity);

        // applying again from the list: the plate is picked from the user's own
        app.run("click:back,click:btn_ok,text:et_email=李明,text:et_phone=13800000001,text:et_area=广东省深圳市南山区"
                + ",text:et_address=科苑南路2号,click:btn_ok");
        assertTrue(app.top() instanceof ParkingCardSuccessActivity);
        assertEquals(4, ((ListView) app.find("listview")).getCount());
    }

    /** The texts of the showing dialog. */
    private static String dialogText() {
        // Only the newest dialog is read, and only while it is showing. Otherwise the result is an
        // empty string, and any contains assertion on it fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View v, StringBuilder text) {
        // Appends each TextView's text and a newline in depth-first order, so a single contains
        // check can match text from any label or button in the dialog.
        if (v instanceof TextView) text.append(((TextView) v).getText()).append('\n');
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text);
    }
}
