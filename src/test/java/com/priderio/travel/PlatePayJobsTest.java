/*
 * Walks the account's plate-pay screens: the list of cars and their states, opening plate pay for
 * a car, adding a car, unbinding a method, and the password-free switches. Each test launches a
 * fresh driver in @Before and closes it in @After, replays comma-joined actions, then checks the
 * top activity, the latest toast and row texts. Actions that need the bank get the backend
 * replacement's refusal message, so those tests assert that the message is shown and that the
 * state is left as it was.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.priderio.usecase.subdirectory.activity.PlateNumDetailActivity;
import com.priderio.usecase.subdirectory.activity.PlateNumPayMainActivity;
import com.priderio.usecase.subdirectory.activity.PlateNumPayOPenActivity;
import com.priderio.usecase.subdirectory.activity.SecretFreeListActivity;
import com.priderio.usecase.travel.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The plate-pay jobs from the app's start, with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class PlatePayJobsTest {

    /**
     * Signs in the account that has cars and opens the drawer's account page; each test appends
     * the plate-pay steps it needs.
     */
    private static final String ACCOUNT = AppDriver.signIn("13800000001") + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_account";
    /**
     * The refusal the backend replacement returns for each bank action, checked by several tests.
     */
    private static final String BANK_REFUSES = "银行服务暂不可用，请稍后再试";
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // Gives each test a newly launched app, so no screen or toast carries over between tests.
        app = new AppDriver().launch();
    }

    @After
    public void stop() {
        app.close();
    }

    /** The text of the view of that id in row N of the list, as its adapter shows the row. */
    private String rowText(String list, int row, String id) {
        AdapterView<?> listView = (AdapterView<?>) app.find(list);
        // Passing a null convertView makes the adapter build a fresh row, so rows off screen can
        // be read as well.
        View rowView = listView.getAdapter().getView(row, null, listView);
        // The id name is resolved through a view already on screen, so at least one row or view
        // with that id must be present.
        return ((TextView) rowView.findViewById(app.find(id).getId())).getText().toString();
    }

    @Test
    public void mainListsTheCarsWithTheirStates() throws Exception {
        app.run(ACCOUNT + ",click:lin_car_number_pay");
        assertSame(PlateNumPayMainActivity.class, app.top().getClass());
        // Row 0 is the car that has plate pay open, and row 1 is the car that has not.
        assertEquals("粤B12345", rowText("plate_number_pay_list_view", 0, "item_plate_num_main_plate"));
        assertEquals("已开通车牌付", rowText("plate_number_pay_list_view", 0, "item_plate_num_main_status"));
        assertEquals("暂未开通", rowText("plate_number_pay_list_view", 1, "item_plate_num_main_status"));
    }

    @Test
    public void openAsksForACarAndAMethodThenShowsTheBanksAnswer() throws Exception {
        // Choosing row 1, the car not yet opened, leads to the opening screen, where the confirm
        // button is tapped with nothing picked.
        app.run(ACCOUNT + ",click:lin_car_number_pay,row:plate_number_pay_list_view=1,click:plate_number_num_open_ok");
        assertSame(PlateNumPayOPenActivity.class, app.top().getClass());
        assertTrue(app.find("item_plate_num_open_plate_content").isShown());
        assertEquals("粤B6D789", app.text("item_plate_num_open_plate_content"));
        // With nothing picked, the first check asks for a plate; once a plate is picked, the next
        // check asks for a pay method.
        assertEquals("请选择车牌号码", app.lastToast());
        app.run("click:item_plate_num_open_plate_check,click:plate_number_num_open_ok");
        assertEquals("请选择支付方式", app.lastToast());
        app.run("click:item_plate_num_open_pay_check#1,click:plate_number_num_open_ok");
        // With plate and method 1 picked, the bank's refusal is shown and the opening screen stays
        // on top.
        assertEquals(BANK_REFUSES, app.lastToast());
        assertSame(PlateNumPayOPenActivity.class, app.top().getClass());
    }

    @Test
    public void openAddsACarToItsList() throws Exception {
        app.run(ACCOUNT + ",click:lin_car_number_pay,click:plate_number_pay_into_open,click:tv_right"
                + ",text:activity_add_car_message_edit_text=C54321,click:activity_add_car_message_add,click:setting_loading_out_ok");
        assertSame(PlateNumPayOPenActivity.class, app.top().getClass());
        assertEquals("京C54321", rowText("plate_number_num_open_top_plate_list", 1, "item_plate_num_open_plate_content"));
    }

    @Test
    public void aNewUserIsOfferedPlatePayAfterBindingAndSkipsHome() throws Exception {
        app.run(AppDriver.signIn("13712345678")
                + ",text:activity_add_car_message_edit_text=A12345,click:activity_add_car_message_add,click:setting_loading_out_ok");
        assertSame(PlateNumPayOPenActivity.class, app.top().getClass());
        assertEquals("京A12345", app.text("item_plate_num_open_plate_content"));
        // The right-hand title button offers to skip, and tapping it goes to home.
        assertEquals("跳过", app.text("tv_right"));
        app.run("click:tv_right");
        assertSame(HomeActivity.class, app.top().getClass());
    }

    @Test
    public void aUserWithNoPlatePayOpenGoesStraightToOpening() throws Exception {
        // dialog:0 dismisses a dialog this account's home shows; with no plate pay open, the
        // account entry skips the list and opens the opening screen directly.
        app.run(AppDriver.signIn("13900000002") + ",wait:2000,dialog:0" + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_account,click:lin_car_number_pay");
        assertSame(PlateNumPayOPenActivity.class, app.top().getClass());
        assertEquals("粤A88888", app.text("item_plate_num_open_plate_content"));
    }

    @Test
    public void detailUnbindsAMethodAndTheListShowsIt() throws Exception {
        app.run(ACCOUNT + ",click:lin_car_number_pay,row:plate_number_pay_list_view=0");
        assertSame(PlateNumDetailActivity.class, app.top().getClass());
        assertEquals("已开通", app.text("plate_number_detail_status"));
        // Unbinding from the details and confirming in the dialog returns to the main list.
        app.run("click:plate_number_detail_cancel,click:dialog_plate_num_add_open");
        assertEquals("解除绑定成功", app.lastToast());
        assertSame(PlateNumPayMainActivity.class, app.top().getClass());
        // Row 0 now reads as open without password-free, so the list reloads after the unbind.
        assertEquals("未开通免密", rowText("plate_number_pay_list_view", 0, "item_plate_num_main_status"));
    }

    @Test
    public void detailsPasswordFreeSwitchesAndBindingShowTheBanksAnswer() throws Exception {
        // Switching password-free on detail row 0 and answering dialog choice 0 hits the bank
        // refusal.
        app.run(ACCOUNT + ",click:lin_car_number_pay,row:plate_number_pay_list_view=0,row:plate_number_detail_list_view=0,dialog:0");
        assertEquals(BANK_REFUSES, app.lastToast());
        // The next check expects the same text, so toasts are cleared to be sure that lastToast
        // shows a new one.
        ShadowToast.reset();
        app.run("click:plate_number_detail_add,click:dialog_plate_num_add_open");
        assertEquals(BANK_REFUSES, app.lastToast());
        // After the refused binding, detail row 1 still shows password-free as not open.
        assertEquals("未开通免密", rowText("plate_number_detail_list_view", 1, "item_plate_num_detail_status"));
    }

    @Test
    public void walletShowsTheSigningsAndTheBanksAnswers() throws Exception {
        app.run(ACCOUNT + ",click:my_account_secret_free");
        assertSame(SecretFreeListActivity.class, app.top().getClass());
        // Row 2 is the signed method set as the preferred payment, and row 4 is one still waiting
        // to be opened.
        assertEquals("已开通 优先支付", rowText("secret_free_list_view", 2, "item_secret_free_platform_content"));
        assertEquals("待开通", rowText("secret_free_list_view", 4, "item_secret_free_platform_content"));
        assertNotNull(((ImageView) app.find("item_secret_free_platform_icon")).getDrawable());
        app.run("click:item_secret_free_platform_lin#0");
        assertEquals(BANK_REFUSES, app.lastToast());
        ShadowToast.reset();
        // Row 3 asks for confirmation through a dialog; after the refusal its row still reads as
        // open.
        app.run("click:item_secret_free_platform_lin#3,dialog:1");
        assertEquals(BANK_REFUSES, app.lastToast());
        assertEquals("已开通", rowText("secret_free_list_view", 3, "item_secret_free_platform_content"));
    }
}
