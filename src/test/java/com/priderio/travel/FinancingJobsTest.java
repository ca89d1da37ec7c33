/*
 * Drives the app's financing screens end to end through AppDriver action strings and checks the
 * resulting activity, texts, toasts, list sizes and intent extras. Each test passes a comma-joined
 * action string, built from the shared prefixes, to start, which launches a fresh driver and runs
 * it; the test then continues with more app.run calls on that same driver. Assertions read state
 * only after the actions and their waits have run, so the order inside each string is what the
 * checks depend on. The signed-in phone number picks the path: the account holder reaches assets
 * and trades, the other number reaches the opening flow.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.usecase.subdirectory.activity.FinancingDealRecordActivity;
import com.priderio.usecase.subdirectory.activity.FinancingIdAuthActivity;
import com.priderio.usecase.subdirectory.activity.FinancingInAndOutActivity;
import com.priderio.usecase.subdirectory.activity.FinancingMSSettingPWActivity;
import com.priderio.usecase.subdirectory.activity.FinancingOpenEvaluationActivity;
import com.priderio.usecase.subdirectory.activity.FinancingPWSettingActivity;
import com.priderio.usecase.subdirectory.activity.FinancingResultActivity;
import com.priderio.usecase.subdirectory.activity.FinancingRulesActivity;
import com.priderio.usecase.subdirectory.activity.FinancingSupInfoActivity;
import com.priderio.usecase.subdirectory.activity.FinancingTravelActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** The financing jobs from the app's start: 13900000002 has an opened account, 13800000001 none. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinancingJobsTest {

    /**
     * Shared route from the home screen: wait, pass the guide, open the drawer, the account entry
     * and the financing entry, then wait 2500 ms for the screen. The leading comma lets it be
     * appended directly after a sign-in string.
     */
    private static final String FINANCING = ",wait:2000" + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_account,click:lin_travel_cowry,wait:2500";
    /**
     * Signs in the account holder and answers the dialog then showing with choice 0 before taking
     * the financing route.
     */
    private static final String OPENED = AppDriver.signIn("13900000002") + ",wait:2000,dialog:0" + FINANCING;
    /**
     * The password goes twice into the same field. The waits before and after give the password
     * screen and the request that follows time to settle.
     */
    private static final String PASSWORD = ",wait:1000,text:financing_et_pass_word=123456,text:financing_et_pass_word=123456,wait:1000";

    /**
     * Set by start so that close can release the driver after each test, including a failed one.
     */
    private AppDriver app;

    @After
    public void close() {
        // Stays null when launch throws inside start, so there is nothing to close.
        if (app != null) app.close();
    }

    private AppDriver start(String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(actions);
        return app;
    }

    /**
     * Counts only the data rows. The adapter of the list inside the pull-to-refresh wrapper also
     * counts header and footer views, so a count of 12 with one header and one footer gives 10.
     */
    private int rows(String list) {
        ListView view = ((PullToRefreshListView) app.find(list)).getRefreshableView();
        return view.getAdapter().getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    @Test
    public void anOpenedAccountShowsItsAssetsAndPagesAndFiltersItsTrades() throws Exception {
        start(OPENED);
        assertEquals(FinancingTravelActivity.class, app.top().getClass());
        assertEquals("总金额 74993.34元", app.text("activity_financing_travel_curpus"));
        assertEquals("30.34", app.text("financing_travel_top_total_profit"));
        // The holder already has an account, so the open-account button is hidden.
        assertEquals(View.GONE, app.find("activity_financing_travel_open").getVisibility());
        app.run("click:activity_financing_travel_product_detail,wait:1000,click:activity_financing_travel_rule");
        assertEquals(FinancingRulesActivity.class, app.top().getClass());
        app.run("back,back");
        app.run("click:activity_financing_travel_record,wait:1000");
        assertEquals(FinancingDealRecordActivity.class, app.top().getClass());
        // The first page shows 10 trades, and scrolling the list loads the rest, giving 12.
        assertEquals(10, rows("financing_deal_list_view"));
        app.run("scroll:financing_deal_list_view,wait:1000");
        assertEquals(12, rows("financing_deal_list_view"));
        // the filter's 4th type, spending: its rows are labelled as such
        app.run("click:financing_deal_choose_choose_lin,row:pop_window_list_view=3,wait:1000");
        assertEquals("消费", app.text("financing_deal_choose_choose"));
        assertEquals(2, rows("financing_deal_list_view"));
        assertEquals("消费", app.text("item_deal_record_list_title"));
    }

    @Test
    public void withoutAnAccountTheProductShowsAndOpeningStopsAtTheIdPhotos() throws Exception {
        // Without an account, the settings entry is refused with a toast while the open button
        // stays visible.
        start(AppDriver.signIn("13800000001") + FINANCING + ",click:activity_financing_travel_setting");
        assertEquals("开户成功，才可以访问哦！", app.lastToast());
        assertEquals(View.VISIBLE, app.find("activity_financing_travel_open").getVisibility());
        // Fills the card form for the number that has no account and submits it, which leads to
        // the supplementary-info screen.
        app.run("click:activity_financing_travel_open,text:add_bank_card_et_name=张伟,text:add_bank_card_et_id_number=440301199001011234,"
                + "text:add_bank_card_et_phone_number=13800000001,text:add_bank_card_et_number=6225880100009876,click:add_bank_card_ok,wait:1000");
        assertEquals(FinancingSupInfoActivity.class, app.top().getClass());
        // Occupation and region are chosen through chained dialogs. Going on without a street
        // address stops on the address toast.
        app.run("click:financing_sup_info_occupation,dialog:1,dialog:3,click:financing_sup_info_region,dialog:1,dialog:2,dialog:3,click:financing_sup_info_next");
        assertEquals("请输入街道、楼牌号等", app.lastToast());
        app.run("text:financing_sup_info_detailed_address_content=科技园路1号,text:financing_sup_info_work_unit_content=深圳某科技公司,click:financing_sup_info_next");
        assertEquals(FinancingIdAuthActivity.class, app.top().getClass());
        // The region dialog choices are passed on to the next screen as this district code in the
        // intent.
        assertEquals("440304", app.top().getIntent().getStringExtra("districtCode"));
        // a picture from the gallery reaches the OCR engine, whose licence check refuses: not recognized
        app.run("photo:id-front,click:financing_id_auth_positive_lin,dialog:1,dialog:0,wait:1000");
        assertEquals("识别失败", app.lastToast());
        // The activity logs the chosen picture's path, which ends with the gallery file given by
        // photo:id-front.
        assertTrue(ShadowLog.getLogsForTag("FinancingIdAuthActivity").get(0).msg.endsWith("/DCIM/Camera/id-front.png"));
        // 下一步 stays inert until a photo is recognized (FinancingIdAuthActivity.java:144)
        assertFalse(app.find("financing_id_auth_next_step").isClickable());
        // The grey background is the disabled look that matches the unclickable button.
        assertEquals(R.drawable.button_bgd_2_ededed, shadowOf(app.find("financing_id_auth_next_step").getBackground()).getCreatedFromResId());
    }

    @Test
    public void transfersInAndOutReachTheBankWhichRefuses() throws Exception {
        // Transfers 100 in and confirms with the password. The bank's error toast is the expected
        // end.
        start(OPENED + ",click:activity_financing_travel_in,text:financing_in_and_out_edit_text=100,click:financing_in_and_out_in" + PASSWORD);
        assertEquals(FinancingInAndOutActivity.class, app.top().getClass());
        assertEquals("银行服务暂不可用，请稍后再试", app.lastToast());
        app.run("back,click:activity_financing_travel_out,wait:1000");
        // The amount available to transfer out equals the total shown on the financing screen,
        // 74993.34.
        assertEquals("本次可转出金额74993.34元，全部转出", app.text("financing_in_and_out_price_hint"));
        // Before any amount is typed, the action button shows the grey disabled background.
        assertEquals(R.drawable.button_bgd_2_ededed, shadowOf(app.find("financing_in_and_out_in").getBackground()).getCreatedFromResId());
        // more than the account holds: the limit dialog
        app.run("text:financing_in_and_out_edit_text=80000,click:financing_in_and_out_in");
        // 80000 is more than 74993.34, so the limit dialog shows instead of the province and bank
        // row.
        assertTrue(app.find("financing_in_and_out_area").getVisibility() != View.VISIBLE);
        // dialog:0 closes the limit dialog. 60000 is within the balance, so the province and bank
        // row appears.
        app.run("dialog:0,text:financing_in_and_out_edit_text=60000,click:financing_in_and_out_in");
        assertEquals(View.VISIBLE, app.find("financing_in_and_out_area").getVisibility());
        app.run("click:financing_in_and_out_in");
        // Submitting without a province and bank stops on this toast.
        assertEquals("请选择所属省份和银行", app.lastToast());
        app.run("click:financing_in_and_out_area_and_bank,dialog:1,dialog:2,click:financing_in_and_out_city,dialog:1,"
                + "click:financing_in_and_out_branch,dialog:2");
        // Choices 1 and 2 pick the province and bank, 1 the city and 2 the branch, whose name
        // appears here.
        assertEquals("招商银行深圳南山支行", app.text("financing_in_and_out_branch"));
        app.run("click:financing_in_and_out_in" + PASSWORD);
        assertEquals("银行服务暂不可用，请稍后再试", app.lastToast());
    }

    @Test
    public void theQuestionnaireAndThePasswordsOfAnOpeningReachTheBankWhichRefuses() throws Exception {
        // IdAuth's photos can't be given (stand-ins), so OpenEvaluation starts with the extras IdAuth puts
        start(AppDriver.signIn("13800000001") + FINANCING + ",open:FinancingOpenEvaluationActivity?tAcNo=6225880100009876&cifName=张伟"
                + "&idNo=440301199001011234&mobilePhone=13800000001&idPNo=IDP011234&districtCode=440304&street=科技园路1号&occupation=201"
                + "&company=深圳某科技公司&bankName=招商银行,wait:1000,row:financing_open_eval_list_view=0,row:financing_open_eval_list_view=0,"
                + "click:financing_open_eval_next_step");
        // After two taps on the first answer and the next step, this question is the one shown.
        assertEquals("您的投资经验有多久？", app.text("financing_open_eval__one_title"));
        app.run("row:financing_open_eval_list_view=2,row:financing_open_eval_list_view=2");
        // After two taps on the third answer, the position indicator reads 3.
        assertEquals("3", app.text("financing_open_eval_pos"));
        assertEquals(FinancingOpenEvaluationActivity.class, app.top().getClass());
        // Opens the password screen directly with the extras of an opening. The second entry
        // differs by its last digit, so the mismatch toast is expected.
        app.run("open:FinancingMSSettingPWActivity?fromType=openAccount&mobilePhone=13800000001&districtCode=440304&street=科技园路1号"
                + "&occupation=201&company=深圳某科技公司&bankName=招商银行&perInfoAnswer=Q2025:101|1011&cipherKey=c0ffee,wait:1000,"
                + "text:financing_ms_setting_pw_keyboard=123456,click:financing_ms_setting_pw_next,"
                + "text:financing_ms_setting_pw_keyboard_two=123450,click:financing_ms_setting_pw_next");
        assertEquals("密码不一致！", app.lastToast());
        app.run("text:financing_ms_setting_pw_keyboard_two=123456,click:financing_ms_setting_pw_next,"
                + "text:financing_ms_setting_pw_phone_code=000000,click:financing_ms_setting_pw_two_next");
        // The fixed code 000000 is rejected.
        assertEquals("验证码错误", app.lastToast());
        // With the {code} token the flow goes past the code check, and the result screen reports
        // the opening as failed.
        app.run("text:financing_ms_setting_pw_phone_code={code},click:financing_ms_setting_pw_two_next,wait:1000");
        assertEquals(FinancingResultActivity.class, app.top().getClass());
        assertEquals("开户失败", app.text("financing_result_top_text"));
    }

    @Test
    public void accountManagementChangesCardAndPasswordUpToTheBankWhichRefuses() throws Exception {
        start(OPENED + ",click:activity_financing_travel_setting,wait:1000");
        // The holder's fund account number, and the bank card shown by bank name with its last
        // four digits.
        assertEquals("9915000100020001", app.text("financing_account_number"));
        assertEquals("招商银行（2468）", app.text("financing_account_bank_card"));
        app.run("click:financing_account_bank_card_lin,wait:1000,click:financing_bank_card_get_code,click:financing_bank_card_ok");
        // Pressing OK with an empty card number stops on this toast.
        assertEquals("请输入银行卡号", app.lastToast());
        app.run("text:financing_bank_card_et_number=6225880100009876,text:financing_bank_card_et_phone_code={code},click:financing_bank_card_ok");
        assertEquals(FinancingPWSettingActivity.class, app.top().getClass());
        // A valid card number and code lead to the password screen, which receives the card's bank
        // as newBankName.
        assertEquals("招商银行", app.top().getIntent().getStringExtra("newBankName"));
        // The password route: typing 12345 after 123456 takes a digit back, so OK leaves the
        // screen unchanged.
        app.run("back,back,click:financing_account_pass_word_lin,click:financing_reset_ppw_remember,"
                + "text:financing_reset_two_input_code={code},click:financing_reset_two_next,wait:1000,"
                + "text:financing_setting_top_keyboard=123456,text:financing_setting_top_keyboard=12345,click:financing_setting_ok");
        // a digit taken back: the password is not whole
        assertEquals(FinancingPWSettingActivity.class, app.top().getClass());
        app.run("text:financing_setting_top_keyboard=123456,click:financing_setting_ok");
        // A whole six-digit password moves on to the screen where the new password is set.
        assertEquals(FinancingMSSettingPWActivity.class, app.top().getClass());
        app.run("text:financing_ms_setting_pw_keyboard=654321,click:financing_ms_setting_pw_next,"
                + "text:financing_ms_setting_pw_keyboard_two=654321,click:financing_ms_setting_pw_next");
        // Matching new passwords reach the bank, whose error toast ends the flow.
        assertEquals("银行服务暂不可用，请稍后再试", app.lastToast());
    }

    @Test
    public void replacingThePhoneTakesBothCodesUpToThePassword() throws Exception {
        start(OPENED + ",click:activity_financing_travel_setting,wait:1000,click:financing_account_phone_lin");
        // step 0 takes the code sent to the current phone
        assertEquals("输入原手机号验证码", ((TextView) app.find("financing_phone_input_code")).getHint().toString());
        // The first code confirms the current phone. The second entry in the same field is the new
        // number, and a code is then requested for it.
        app.run("click:financing_phone_code_hint,type:financing_phone_input_code={code},type:financing_phone_input_code=13600000006,"
                + "click:financing_phone_code_hint");
        // The new number is shown masked, keeping the first three and last four digits.
        assertEquals("已向136****0006的手机号发送验证码", app.text("financing_phone_top_hint"));
        app.run("type:financing_phone_input_code={code},wait:1000");
        assertEquals(FinancingPWSettingActivity.class, app.top().getClass());
        // The second code finishes the phone step, and the password screen receives the new number
        // as newMobilePhone.
        assertEquals("13600000006", app.top().getIntent().getStringExtra("newMobilePhone"));
    }
}
