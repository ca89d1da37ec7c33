/*
 * Drives the app's invoice screens from sign-in onward through AppDriver action scripts. Each
 * script is a comma-separated list of steps such as click:, text:, row:, dialog:, wait:, back and
 * open:, and the steps run in order. Each test starts its own driver through signIn and keeps it
 * in the app field so that close() can shut it down. The rows helper counts list entries whatever
 * kind of list a screen uses. The invoice page's counts and totals come from the backend
 * replacement's data for the signed-in number.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.usecase.subdirectory.activity.ImageShowActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceDetailActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceDetailParkingActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceRecordActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceSuccessActivity;
import com.priderio.usecase.subdirectory.activity.InvoiceTripActivity;
import com.priderio.usecase.travel.activity.ElectronicInvoiceActivity;
import com.priderio.usecase.travel.activity.PaperInvoiceActivity;
import com.priderio.usecase.travel.config.PathConfig;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invoice jobs from the app's start, with the backend replacement answering. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobsTest {

    /**
     * Starts with a comma so it can be appended to a script. It goes from Home through the drawer
     * and the account screen to the invoice page.
     */
    private static final String INVOICE_MAIN = ",click:img_home_drawer,click:linear_sm_account,click:travel_account_invoice";
    /**
     * Adds the tap on the title bar's right button, which opens the invoice records (the tests
     * then assert InvoiceRecordActivity).
     */
    private static final String RECORDS = INVOICE_MAIN + ",click:tv_right";
    /**
     * Supplies a list: extra for an open: step: a DataBean[] of two trips written as JSON, with
     * oids 5001 and 5002 priced 10.0 and 8.0.
     */
    private static final String TRIPS = "list:com.priderio.usecase.subdirectory.bean.InvoiceListTripResponse$DataBean[]="
            + "[{\"oid\":5001,\"name\":\"市民中心停车场\",\"payPrice\":10.0},{\"oid\":5002,\"name\":\"购物公园停车场\",\"payPrice\":8.0}]";
    /**
     * Set anew by signIn in each test and closed after it. It stays null if a test fails before
     * launching.
     */
    private AppDriver app;

    /**
     * The null check covers a test that threw before signIn assigned a driver.
     */
    @After
    public void close() {
        if (app != null) app.close();
    }

    /**
     * Signs in and waits for Home to settle. For 13900000002 it first answers the dialog that
     * number gets at sign-in with its first button, then passes the Home guide. It returns the
     * driver so that a test can chain run().
     */
    private AppDriver signIn(String phone) throws Exception {
        app = new AppDriver().launch();
        app.run(AppDriver.signIn(phone) + ",wait:2000" + (phone.equals("13900000002") ? ",dialog:0" : "") + AppDriver.HOME_GUIDE);
        return app;
    }

    /**
     * Counts only data rows. A PullToRefreshListView is unwrapped to its inner ListView.
     * ListView.getCount includes header and footer views, so both are subtracted. Any other view
     * is cast to RecyclerView, so an unknown view type throws ClassCastException.
     */
    private int rows(String list) {
        View v = app.find(list);
        if (v instanceof PullToRefreshListView) v = ((PullToRefreshListView) v).getRefreshableView();
        return v instanceof ListView ? ((ListView) v).getCount() - ((ListView) v).getHeaderViewsCount() - ((ListView) v).getFooterViewsCount()
                : ((RecyclerView) v).getAdapter().getItemCount();
    }

    @Test
    public void chosenTripsBecomeAnElectronicInvoiceAndLeaveTheList() throws Exception {
        // Opens the parking-fee tab and ticks the first trip. The backend offers nine such trips
        // to this user.
        signIn("13800000001").run(INVOICE_MAIN + ",click:linear_invoice_parking,click:item_invoice_check_box");
        assertEquals(9, rows("travel_invoice_list_view"));
        assertTrue(app.text("item_invoice_time"), app.text("item_invoice_time").startsWith("2025年12月"));
        // The total covers only the ticked row.
        assertEquals("合计：10.0元", app.text("travel_invoice_msg"));
        // "#1" targets the second row's check box. The two ticked trips total 18.0 on the
        // electronic form.
        app.run("click:item_invoice_check_box#1,click:travel_invoice_next");
        assertTrue(app.top() instanceof ElectronicInvoiceActivity);
        assertEquals("18.0元", app.text("travel_invoice_ele_tv_parking_fee"));
        // An empty name is refused before submission.
        app.run("click:travel_invoice_ele_btn_ok");
        assertEquals("请填写企业名称", app.lastToast());
        // The personal title needs only a name, so this submits without the tax number that a
        // company needs in the next test.
        app.run("click:travel_invoice_ele_personal,text:travel_invoice_ele_et_name=李明,click:travel_invoice_ele_btn_ok");
        assertTrue(app.top() instanceof InvoiceSuccessActivity);
        app.run("click:activity_invoice_success_record");
        assertTrue(app.top() instanceof InvoiceRecordActivity);
        assertEquals(3, rows("activity_invoice_record_recycle_view"));
        app.run("row:activity_invoice_record_recycle_view=0");
        assertEquals("说明：本次申请含2张发票，2个停车订单", app.text("activity_invoice_detail_hint"));
        assertFalse(app.find("activity_invoice_detail_all_invoice").isClickable());
        app.run("back,back");
        assertTrue(app.top() instanceof InvoiceActivity);
        // The two invoiced trips have left the list (9 − 2 = 7). With nothing ticked, 下一步 is
        // disabled.
        assertEquals(7, rows("travel_invoice_list_view"));
        assertFalse(app.find("travel_invoice_next").isClickable());
    }

    @Test
    public void propertyFeesNeedATaxNumberForACompany() throws Exception {
        // Select-all on the property tab ticks both monthly fees, 450.0 in all, which shows as
        // 2个月.
        signIn("13800000001").run(INVOICE_MAIN + ",click:linear_invoice_property,click:travel_invoice_all");
        assertEquals("合计：450.0元", app.text("travel_invoice_msg"));
        assertEquals("2个月", app.text("item_invoice_date_line"));
        // with all unticked again, 下一步 takes no tap
        app.run("click:travel_invoice_all");
        assertFalse(app.find("travel_invoice_next").isClickable());
        app.run("click:travel_invoice_all");
        // A company title with a name but no taxpayer number is refused with a toast.
        app.run("click:travel_invoice_next,text:travel_invoice_ele_et_name=深圳市前海云泊科技有限公司,click:travel_invoice_ele_btn_ok");
        assertEquals("请填写纳税人识别号", app.lastToast());
        // Once the number is filled the form submits, and back returns to the invoice page.
        app.run("text:travel_invoice_ele_et_number=91440300MA5F8K2X1Q,click:travel_invoice_ele_btn_ok,back");
        assertTrue(app.top() instanceof InvoiceActivity);
        // Every fee was invoiced, so the page shows its empty view.
        assertEquals(View.VISIBLE, app.find("complete_null").getVisibility());
    }

    @Test
    public void pullingUpAtTheEndOfTheFeesAddsNoRows() throws Exception {
        signIn("13800000001").run(INVOICE_MAIN + ",click:linear_invoice_property");
        PullToRefreshListView list = (PullToRefreshListView) app.find("travel_invoice_list_view");
        // A synthetic drag built from raw MotionEvents: down at y=900, moves every 20 px up to
        // y=100, then up. Because it pulls upward at the list's end, it triggers loading more
        // rows.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 900, 0));
        for (int y = 880; y >= 100; y -= 20) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 100, 0));
        app.run("wait:1000");
        // Still two rows, and the load-completed string is toasted, so the end of the data adds
        // nothing.
        assertEquals(2, rows("travel_invoice_list_view"));
        assertEquals(app.top().getString(R.string.load_completed), app.lastToast());
    }

    @Test
    public void myOrdersLinkOpensTheTripsToInvoice() throws Exception {
        // Reaches the same invoice page from My Orders' title button instead of from the account.
        signIn("13800000001").run("click:img_home_drawer,click:linear_sm_order,click:tv_right");
        assertTrue(app.top() instanceof InvoiceActivity);
        assertEquals(9, rows("travel_invoice_list_view"));
    }

    @Test
    public void paperInvoicePostageIsUnpaidOrOnDelivery() throws Exception {
        // Opens the invoice-type screen directly with TRIPS as its trips. The phone typed here has
        // ten digits.
        signIn("13800000001").run("open:InvoiceTypeActivity?content=停车费&" + TRIPS + ",click:linear_invoice_paper"
                + ",click:travel_invoice_paper_personal_lin,text:travel_invoice_paper_et_name=李明"
                + ",text:travel_invoice_paper_et_number=440301199001011234,text:travel_invoice_paper_et_phone=1380000000"
                + ",text:travel_invoice_paper_et_addressee=李明,click:travel_invoice_paper_btn_ok");
        assertEquals("请输入正确格式的手机号", app.lastToast());
        // The four dialog picks choose province, city and district in turn, giving the address
        // asserted below.
        app.run("text:travel_invoice_paper_et_phone=13800000001,click:travel_invoice_paper_tv_address,dialog:2,dialog:6,dialog:7,dialog:11"
                + ",text:travel_invoice_paper_et_detail_address=福中三路1号,click:travel_invoice_paper_cb_weichat,click:travel_invoice_paper_btn_ok");
        assertEquals("广东省-深圳市-福田区", app.text("travel_invoice_paper_tv_address"));
        // Paying the postage by WeChat fails, and the form stays open.
        assertEquals("支付失败", app.lastToast());
        assertTrue(app.top() instanceof PaperInvoiceActivity);
        // cash on delivery submits at once; the server answers that no orders came with it
        app.run("click:travel_invoice_paper_cb_cod,click:travel_invoice_paper_btn_ok");
        assertEquals("请选择开票订单", app.lastToast());
        assertTrue(app.top() instanceof PaperInvoiceActivity);
    }

    @Test
    public void issuedInvoicesAreShownAndSaved() throws Exception {
        // Opens the second record, which holds two issued invoices.
        signIn("13800000001").run(RECORDS + ",row:activity_invoice_record_recycle_view=1");
        assertEquals(2, rows("activity_invoice_detail_list_view"));
        assertEquals("已开具", app.text("item_invoice_detail_status"));
        app.run("click:activity_invoice_detail_all_invoice");
        assertTrue(app.top() instanceof ImageShowActivity);
        assertEquals("1/2", app.text("activity_image_show_page"));
        assertNotNull(((ImageView) app.find("photo_view_image_view")).getDrawable());
        // Saving writes one PNG per invoice into PathConfig.savePath, so two files are expected
        // after the wait.
        app.run("back,click:activity_invoice_detail_save,wait:500");
        assertEquals(2, new File(PathConfig.savePath).list((dir, name) -> name.endsWith(".png")).length);
        // The first dialog button dismisses the prompt shown after saving. Then the first
        // invoice's own detail opens.
        app.run("dialog:0,click:item_invoice_detail_into");
        assertTrue(app.top() instanceof InvoiceDetailParkingActivity);
        assertEquals("5.0元", app.text("detail_parking_invoice_money"));
        assertEquals("包含1个停车订单行程", app.text("detail_parking_into_order_tv"));
        // The see button loads that invoice's image into the viewer.
        app.run("click:detail_parking_invoice_see,wait:1000");
        assertNotNull(((ImageView) app.find("photo_view_image_view")).getDrawable());
        app.run("back,click:detail_parking_into_order_lin");
        assertTrue(app.top() instanceof InvoiceTripActivity);
    }

    @Test
    public void anInvoiceThatCouldNotBeIssuedIsResubmitted() throws Exception {
        // The first record is the one the server marks as not issued.
        signIn("13800000001").run(RECORDS + ",row:activity_invoice_record_recycle_view=0");
        assertEquals("未能开具", app.text("item_invoice_detail_status"));
        app.run("click:item_invoice_detail_into");
        assertEquals("再次提交", app.text("detail_parking_invoice_see"));
        // Resubmitting returns to the records, where the same record now shows 待开具.
        app.run("click:detail_parking_invoice_see");
        assertTrue(app.top() instanceof InvoiceRecordActivity);
        app.run("row:activity_invoice_record_recycle_view=0");
        assertEquals("待开具", app.text("item_invoice_detail_status"));
    }

    @Test
    public void anotherUserSeesNoneOfTheseInvoices() throws Exception {
        // This number has no invoice records, so the records screen shows its no-message view.
        signIn("13900000002").run(RECORDS.substring(1));
        assertEquals(View.VISIBLE, app.find("activity_no_message").getVisibility());
    }
}
