/*
 * Runs the wallet screens end to end under Robolectric through AppDriver. Each test launches a
 * fresh app and feeds it comma-separated action scripts that begin by signing in the seed user.
 * Assertions read the top activity, view texts, the last toast, shown dialogs and the user record
 * held by the driver's backend, so each job is checked both on screen and in the stored data. The
 * @After hook closes whichever driver the test started.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.priderio.usecase.subdirectory.activity.BankCardRecognitionActivity;
import com.priderio.usecase.subdirectory.activity.CheckCodeActivity;
import com.priderio.usecase.subdirectory.activity.FinancingSupInfoActivity;
import com.priderio.usecase.subdirectory.activity.FinancingTravelActivity;
import com.priderio.usecase.subdirectory.activity.PlateNumPayMainActivity;
import com.priderio.usecase.travel.activity.AddBankCardActivity;
import com.priderio.usecase.travel.activity.BankListActivity;
import com.priderio.usecase.travel.activity.ForgetCashPwdActivity;
import com.priderio.usecase.travel.activity.LawActivity;
import com.priderio.usecase.travel.activity.MyAccountActivity;
import com.priderio.usecase.travel.activity.PresentationRecordActivity;
import com.priderio.usecase.travel.activity.RechargeActivity;
import com.priderio.usecase.travel.activity.RechargeDetailActivity;
import com.priderio.usecase.travel.activity.RechargeRecordActivity;
import com.priderio.usecase.travel.activity.SetWithdrawalsPasswordActivity;
import com.priderio.usecase.travel.activity.WithdrawalsCashActivity;
import com.priderio.usecase.travel.utils.JsonFileStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet's jobs from the app's start, as the seed user 13800000001. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Reaches MyAccountActivity the way a user would: sign in, wait two seconds, run the
     * HOME_GUIDE steps, then open the drawer and its account entry.
     */
    private static final String ACCOUNT = AppDriver.signIn("13800000001") + ",wait:2000" + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_account";
    /**
     * Skips the home screen and opens the withdrawal screen by its activity name right after
     * signing in.
     */
    private static final String WITHDRAW = AppDriver.signIn("13800000001") + ",wait:2000,open:WithdrawalsCashActivity";

    private AppDriver app;

    @After
    public void close() {
        // JUnit makes a new instance for each test, so app is still null when start never ran, and
        // then there is nothing to close.
        if (app != null) app.close();
    }

    private AppDriver start(String actions) throws Exception {
        // The field is set before the actions run, so an action that throws still leaves the
        // driver for close() to shut.
        app = new AppDriver().launch();
        app.run(actions);
        return app;
    }

    private int rows(String list) {
        // Throws ClassCastException if the named view is not an AdapterView.
        return ((AdapterView<?>) app.find(list)).getCount();
    }

    @Test
    public void myAccountShowsTheBalanceAndStartsItsLinks() throws Exception {
        start(ACCOUNT);
        assertEquals(MyAccountActivity.class, app.top().getClass());
        assertEquals("126.50", app.text("my_account_balance_account"));
        app.run("click:lin_car_number_pay");
        assertEquals(PlateNumPayMainActivity.class, app.top().getClass());
        // The back step returns to MyAccountActivity, so the second link is tapped from the
        // account screen.
        app.run("back,click:lin_travel_cowry");
        assertEquals(FinancingTravelActivity.class, app.top().getClass());
    }

    @Test
    public void rechargeByWeChatIsLeftUnpaidAndShowsInTheHistory() throws Exception {
        start(ACCOUNT + ",click:lin_recharge,click:rent_agreement_tv");
        assertEquals(LawActivity.class, app.top().getClass());
        assertEquals("用户充值协议", app.text("law_title"));
        // No payment option is tapped, so the order goes out as WeChat, as the detail screen later
        // confirms. The payment fails, and the balance stored for the user stays 126.50, the same
        // as the screen showed.
        app.run("back,text:edt_input_money=120,click:rent_agreement_iv,click:recharge_pay");
        assertEquals(RechargeActivity.class, app.top().getClass());
        assertEquals("支付失败", app.lastToast());
        assertEquals("126.50", app.backend.userByPhone("13800000001").getString("balance"));

        // The wait lets the record list load before its rows are counted; row 0 holds the 120
        // order just made.
        app.run("click:travel_more,wait:2500");
        assertEquals(RechargeRecordActivity.class, app.top().getClass());
        assertEquals(3, rows("recharge_record_list"));
        app.run("row:recharge_record_list=0");
        assertEquals(RechargeDetailActivity.class, app.top().getClass());
        assertEquals("+120.0", app.text("recharge_detail_transaction_amount"));
        assertEquals("交易失败", app.text("recharge_detail_transaction_status"));
        assertEquals("微信支付", app.text("recharge_detail_payment_mode"));
        app.run("click:recharge_detail_contact_customer_service");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rechargeNeedsTenYuanAndTheAgreementAndAlipayLeavesItUnpaid() throws Exception {
        start(ACCOUNT + ",click:lin_recharge,text:edt_input_money=5,click:rent_agreement_iv,click:recharge_pay");
        assertEquals(RechargeActivity.class, app.top().getClass());
        // This second tap unticks the agreement ticked in the first script, so the valid amount of
        // 60 is refused with the agreement toast.
        app.run("click:rent_agreement_iv,text:edt_input_money=60,click:recharge_pay");
        assertEquals("请确认已阅读用户协议", app.lastToast());
        app.run("click:rent_agreement_iv,click:cb_alipay,click:recharge_pay");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.run("back,click:travel_more,wait:2500");
        // only the Alipay order was made: the 5 yuan and the unticked agreement sent none
        assertEquals(3, rows("recharge_record_list"));
        app.run("row:recharge_record_list=0");
        assertEquals("+60.0", app.text("recharge_detail_transaction_amount"));
        assertEquals("支付宝支付", app.text("recharge_detail_payment_mode"));
    }

    @Test
    public void withdrawalScreenShowsTheIncomeThePickedCardAndTheRecords() throws Exception {
        start(WITHDRAW);
        assertEquals(WithdrawalsCashActivity.class, app.top().getClass());
        assertEquals("58.0", app.text("tv_income_amount"));
        app.run("click:linear_bank,wait:2500");
        assertEquals(BankListActivity.class, app.top().getClass());
        // Picking row 1 returns to the withdrawal screen, showing the card as its bank name and
        // last four digits.
        app.run("row:listview=1");
        assertEquals("工商银行(5678)", app.text("bank_name"));
        app.run("click:cash_more,wait:2500");
        assertEquals(PresentationRecordActivity.class, app.top().getClass());
        assertEquals(2, rows("presentation_record_list"));
    }

    @Test
    public void forgottenWithdrawalPasswordIsResetOnlyWithTheSmsCode() throws Exception {
        // Asks for an SMS code but submits the fixed 000000, which is refused: the toast reports
        // failure and the stored withdrawal password stays 123456.
        start(WITHDRAW + ",click:cash_forget_psw,text:et_phone_number=13800000001,click:btn_verification_code,"
                + "text:et_verification_code=000000,text:et_pwd=654321,text:et_again_pwd=654321,click:btn_ok");
        assertEquals(ForgetCashPwdActivity.class, app.top().getClass());
        assertEquals("取现密码修改失败", app.lastToast());
        assertEquals("123456", app.backend.userByPhone("13800000001").getString("cashPassword"));
        // Only the code changes here. With {code} in place of 000000, the same passwords are saved
        // and the app returns to the withdrawal screen.
        app.run("text:et_verification_code={code},click:btn_ok");
        assertEquals(WithdrawalsCashActivity.class, app.top().getClass());
        assertEquals("取现密码修改成功", app.lastToast());
        assertEquals("654321", app.backend.userByPhone("13800000001").getString("cashPassword"));
    }

    @Test
    public void anUnboundCardLeavesTheList() throws Exception {
        // The dialog step takes the first choice of the dialog that iv_more opens, which unbinds a
        // card.
        start(WITHDRAW + ",click:linear_bank,wait:2500,click:iv_more,dialog:0");
        assertEquals("解绑银行卡成功", app.lastToast());
        assertEquals(1, rows("listview"));
        // Reopening the list loads it again, so a count of 1 shows the card is gone from the
        // stored data and not just from the adapter. Earlier, row 1 was 工商银行(5678); here it is the
        // only card left, at row 0, so the card unbound was the other one.
        app.run("back,click:linear_bank,wait:2500");
        assertEquals(1, rows("listview"));
        app.run("row:listview=0");
        assertEquals("工商银行(5678)", app.text("bank_name"));
    }

    @Test
    public void addBankCardChecksTheCardBinBeforeAskingTheBank() throws Exception {
        // Opens the account-opening form from the travel-cowry screen, then follows the hint
        // text's link with index 1 to an agreement page.
        start(ACCOUNT + ",click:lin_travel_cowry,click:activity_financing_travel_open,link:add_bank_card_hint_agreement=1");
        assertEquals(LawActivity.class, app.top().getClass());
        assertEquals("个人人民币银行结算账户管理协议", app.text("law_title"));
        // The name, id and phone stay valid throughout, so only the card number decides each of
        // the next answers.
        app.run("back,text:add_bank_card_et_name=张伟,text:add_bank_card_et_id_number=440301199001011234,"
                + "text:add_bank_card_et_phone_number=13800000001,text:add_bank_card_et_number=6011000012345678,click:add_bank_card_ok");
        // Three numbers give three outcomes. 6011… is an unsupported bank, and 6258… is a credit
        // card refused for opening an account. 6225… is accepted as 招商银行 and passed on as the
        // tAcNo and bankName extras.
        assertEquals("暂不支持该银行卡", app.lastToast());
        app.run("text:add_bank_card_et_number=6258091234567890,click:add_bank_card_ok");
        assertEquals("信用卡不能用于开户，请使用借记卡", app.lastToast());
        assertEquals(AddBankCardActivity.class, app.top().getClass());
        app.run("text:add_bank_card_et_number=6225880100009876,click:add_bank_card_ok");
        assertEquals(FinancingSupInfoActivity.class, app.top().getClass());
        assertEquals("6225880100009876", app.top().getIntent().getStringExtra("tAcNo"));
        assertEquals("招商银行", app.top().getIntent().getStringExtra("bankName"));
        // another number typed after an accepted one is looked up again
        app.run("back,text:add_bank_card_et_number=6258091234567890,click:add_bank_card_ok");
        assertEquals("信用卡不能用于开户，请使用借记卡", app.lastToast());
        assertEquals(AddBankCardActivity.class, app.top().getClass());
        app.run("click:add_bank_card_into_scan");
        assertEquals(BankCardRecognitionActivity.class, app.top().getClass());
    }

    @Test
    public void setWithdrawalsPasswordSavesOnlyMatchingPasswords() throws Exception {
        // The two entries differ only in their last digit, so nothing is saved and the screen
        // stays open.
        start(WITHDRAW + ",open:SetWithdrawalsPasswordActivity,text:set_withdrawals_psw=112233,text:again_psw=112234,click:btn_swp_save");
        assertEquals(SetWithdrawalsPasswordActivity.class, app.top().getClass());
        assertEquals("123456", app.backend.userByPhone("13800000001").getString("cashPassword"));
        app.run("text:again_psw=112233,click:btn_swp_save");
        assertEquals(WithdrawalsCashActivity.class, app.top().getClass());
        assertEquals("112233", app.backend.userByPhone("13800000001").getString("cashPassword"));
        // the password is not kept on the phone
        assertEquals("", JsonFileStore.read(app.top(), "userInfo.json", "cashPassword", ""));
    }

    @Test
    public void exchangeCodesListTheUsersCodes() throws Exception {
        // The wait gives the exchange codes time to load before the recycler's three items are
        // counted.
        start(ACCOUNT + ",open:CheckCodeActivity,wait:1500");
        assertEquals(CheckCodeActivity.class, app.top().getClass());
        assertEquals(3, ((android.support.v7.widget.RecyclerView) app.find("recycler_conduct")).getAdapter().getItemCount());
        assertEquals("HX7K2M9Q", app.text("tv_num"));
    }
}
