/*
 * Each test drives the real app from its launcher screen through AppDriver action strings, with an
 * in-process backend replacement behind it. After a run of actions, the test checks the top
 * activity, the latest toast or dialog, view text, the backend's stored user records and the
 * static fields of LocalUserDataModel. Setup and teardown give every test a freshly launched
 * driver, so no test depends on another's screens.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.priderio.usecase.subdirectory.activity.FinancingResultActivity;
import com.priderio.usecase.subdirectory.activity.LoginActivity;
import com.priderio.usecase.subdirectory.activity.LoginOutActivity;
import com.priderio.usecase.travel.activity.AddCarMessageActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.LPWModifyActivity;
import com.priderio.usecase.travel.activity.OwnerCertificationActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonFileStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs from the app's start, with the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The tests treat this phone as a user the backend replacement already holds, with login
     * password abc12345, cash password 123456 and uid 1001.
     */
    private static final String KNOWN = "13800000001";
    private AppDriver app;

    @Before
    public void start() throws Exception {
        // launch starts the launcher activity and settles, so every action string begins at the
        // splash screen.
        app = new AppDriver().launch();
    }

    @After
    public void stop() {
        // This stops the backend and clears backend.url. Otherwise the next test's AppDriver would
        // see the property set, start no backend of its own, and point at a stopped one.
        app.close();
    }

    @Test
    public void newPhoneBindsAPlateThenReachesHome() throws Exception {
        // A phone the backend has no user for lands on the add-car screen after the SMS login, not
        // on Home.
        app.run(AppDriver.signIn("13712345678"));
        assertSame(AddCarMessageActivity.class, app.top().getClass());
        // After the plate is added, a dialog appears, and its cancel button leads on to Home.
        app.run("text:activity_add_car_message_edit_text=A12345,click:activity_add_car_message_add,click:setting_loading_out_cancel");
        assertSame(HomeActivity.class, app.top().getClass());
        // The stored plate is the typed number with the province prefix the screen shows before
        // it.
        assertEquals("京A12345", app.backend.userByPhone("13712345678").getJSONArray("cars").getJSONObject(0).getString("carNumber"));
    }

    @Test
    public void knownPhoneGoesStraightHomeWithItsNameInTheMenu() throws Exception {
        // The nine guide taps must come before the drawer icon, because the guide covers Home and
        // takes those touches.
        app.run(AppDriver.signIn(KNOWN) + AppDriver.HOME_GUIDE + ",click:img_home_drawer");
        assertSame(HomeActivity.class, app.top().getClass());
        assertEquals("李明", app.text("user_name"));
        // balance is static state filled in by the login, so it holds the user's data without any
        // view being read.
        assertEquals("126.50", LocalUserDataModel.balance);
    }

    @Test
    public void loginRefusesAnInvalidPhoneAndAWrongCode() throws Exception {
        // A five-digit phone fails the app's format check, so no code request reaches the backend,
        // as lastCode staying null shows.
        app.run("wait:4500,swipe:viewPager,swipe:viewPager,swipe:viewPager,click:goComing,text:login_phone_ed=12345,click:login_phone_code_tv");
        assertEquals("手机号格式不正确", app.lastToast());
        assertNull(app.backend.lastCode());
        // 12345 is not the code the backend sent, so the login is refused and LoginActivity stays
        // on top.
        app.run("text:login_phone_ed=" + KNOWN + ",click:login_phone_code_tv,text:login_et_code_word=12345,click:activity_login_ok");
        assertEquals("验证码错误", app.lastToast());
        assertSame(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void duplicatePlateIsRefused() throws Exception {
        // The plate is refused: a dialog shows, and the new user's car list on the backend stays
        // empty.
        app.run(AppDriver.signIn("13712345678") + ",text:activity_add_car_message_edit_text=B12345");
        // the province the plate keyboard's first page puts before the number
        ((android.widget.TextView) app.find("activity_add_car_message_text")).setText("粤");
        app.run("click:activity_add_car_message_add");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.backend.userByPhone("13712345678").getJSONArray("cars").isEmpty());
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() throws Exception {
        // Logging out first asks for confirmation in a dialog, whose content text is checked
        // before the OK button is tapped.
        app.run(AppDriver.signIn(KNOWN) + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_setting,click:btn_exit_login");
        assertEquals("确定要退出登录吗？", app.text("setting_loading_out_content"));
        app.run("click:setting_loading_out_ok");
        assertSame(LoginActivity.class, app.top().getClass());
        // Logging out clears the token both in the backend's record and in the app's static state.
        assertNull(app.backend.userByPhone(KNOWN).get("token"));
        assertEquals("", LocalUserDataModel.accesstoken);
    }

    @Test
    public void logoutPushOffersLoginAgain() throws Exception {
        // push:logout=1 broadcasts a push message whose extras carry logout as the number 1.
        app.run(AppDriver.signIn(KNOWN) + ",push:logout=1,back");
        // the back key does not leave the logged-out screen: it swallows the key
        assertSame(LoginOutActivity.class, app.top().getClass());
        // {code} is replaced with the SMS code the backend sent last, so this login succeeds and
        // reaches Home.
        app.run("click:tv_login,text:login_phone_ed=" + KNOWN + ",click:login_phone_code_tv,text:login_et_code_word={code},click:activity_login_ok");
        assertSame(HomeActivity.class, app.top().getClass());
    }

    @Test
    public void logoutPushExitClosesTheApp() throws Exception {
        // Tapping exit finishes the last screen; the driver pops it, its stack becomes empty, and
        // top() returns null.
        app.run(AppDriver.signIn(KNOWN) + ",push:logout=1,click:tv_exit");
        assertNull(app.top());
    }

    /** Personal stops on its hidden colour (PersonalActivity:98): the phone screen is opened as it would. */
    @Test
    public void changedPhoneLogsInAsTheSameUser() throws Exception {
        // After the verification tap, the same field takes the SMS code that was sent to the new
        // phone.
        app.run(AppDriver.signIn(KNOWN) + ",open:CPNInputActivity,text:et_cpn_phone=13612345678,click:tbtn_verification,"
                + "text:et_cpn_phone={code},click:btn_next");
        assertSame(FinancingResultActivity.class, app.top().getClass());
        // The backend moves the account: the new phone resolves to the same uid, and the old phone
        // finds no user.
        assertEquals("1001", app.backend.userByPhone("13612345678").getString("uid"));
        assertNull(app.backend.userByPhone(KNOWN));
    }

    @Test
    public void registerTabRegistersAndSignsIn() throws Exception {
        // The register screen is opened directly over the login screen, and its register tab is
        // selected before the form is filled.
        app.run("wait:4500,swipe:viewPager,swipe:viewPager,swipe:viewPager,click:goComing,open:LoginAndRegisterActivity,"
                + "click:login_and_register_register,text:fragment_register_phone=13512345678,click:fragment_register_send_code,"
                + "text:fragment_register_code={code},text:fragment_register_password=secret12,text:fragment_register_confirm=secret12,"
                + "click:fragment_register_ok");
        assertSame(OwnerCertificationActivity.class, app.top().getClass());
        // The backend record keeps the chosen password.
        assertEquals("secret12", app.backend.userByPhone("13512345678").getString("password"));
        // the password is not kept on the phone
        assertEquals("", JsonFileStore.read(app.top(), "userInfo.json", "passWord", ""));
        // the same phone a second time
        app.run("back,open:LoginAndRegisterActivity,click:login_and_register_register,text:fragment_register_phone=13512345678,"
                + "click:fragment_register_send_code,text:fragment_register_code={code},text:fragment_register_password=secret12,"
                + "text:fragment_register_confirm=secret12,click:fragment_register_ok");
        assertEquals("该手机号已注册", app.lastToast());
    }

    @Test
    public void resetPasswordIsTheOneThePasswordLoginAccepts() throws Exception {
        app.run("wait:4500,swipe:viewPager,swipe:viewPager,swipe:viewPager,click:goComing,open:ForgetPwdActivity,"
                + "text:et_phone_number=" + KNOWN + ",click:btn_verification_code,text:et_verification_code={code},"
                + "text:et_pwd=newpass99,text:et_again_pwd=newpass99,click:btn_ok");
        assertSame(LoginActivity.class, app.top().getClass());
        // passwordLogin calls the server directly, bypassing the app. The new password is
        // accepted, and the old password abc12345 now gets the error message.
        assertTrue(passwordLogin(KNOWN, "newpass99").getBooleanValue("result"));
        assertEquals("手机号或密码错误", passwordLogin(KNOWN, "abc12345").getString("message"));
    }

    @Test
    public void changePasswordsChecksTheOldOne() throws Exception {
        // type=1 changes the login password; a wrong old password is refused with a toast before
        // anything is saved.
        app.run(AppDriver.signIn(KNOWN) + ",open:LPWModifyActivity?type=1,text:edt_old_psw=wrong999,text:edt_new_psw=third333,"
                + "text:edt_again_psw=third333,click:btn_lpw_modify_complete");
        assertEquals("原密码错误", app.lastToast());
        // With the right old password, dialog:0 taps the first button of the dialog that then
        // shows.
        app.run("text:edt_old_psw=abc12345,click:btn_lpw_modify_complete,dialog:0");
        // type=2 changes the cash password, which here has six digits.
        app.run("open:LPWModifyActivity?type=2,text:edt_old_psw=123456,text:edt_new_psw=654321,text:edt_again_psw=654321,"
                + "click:btn_lpw_modify_complete");
        assertEquals("654321", app.backend.userByPhone(KNOWN).getString("cashPassword"));
        // The cash password is stored on the backend only, never in the local userInfo.json.
        assertEquals("", JsonFileStore.read(app.top(), "userInfo.json", "cashPassword", ""));
        assertSame(HomeActivity.class, app.top().getClass());
        // Saving with empty fields closes the screen, and Home is on top again.
        app.run("open:PasswordModificationActivity,click:btn_pm_save");
        assertSame(HomeActivity.class, app.top().getClass());
        // The login password changed earlier in this test is still the one the server accepts.
        assertTrue(passwordLogin(KNOWN, "third333").getBooleanValue("result"));
    }

    @Test
    public void aTokenReplacedByAnotherLoginIsRefused() throws Exception {
        app.run(AppDriver.signIn(KNOWN));
        // A second sign-in on the backend gives the same user a new token, so the app's token is
        // no longer current.
        app.backend.signIn(app.backend.userByPhone(KNOWN));
        app.run("open:LPWModifyActivity?type=1,text:edt_old_psw=abc12345,text:edt_new_psw=third333,text:edt_again_psw=third333,"
                + "click:btn_lpw_modify_complete");
        // The request made with the old token is refused with a toast, and the app stays on the
        // change screen.
        assertEquals("登录已失效，请重新登录", app.lastToast());
        assertSame(LPWModifyActivity.class, app.top().getClass());
    }

    /** The app's password login (TravelApi.login) as the server answers it. */
    private JSONObject passwordLogin(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(app.backend.url() + "/api/opo/V2/user/login").openConnection();
        // setDoOutput turns the request into a POST that carries the form body.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + phone + "&password=" + password + "&platform=2").getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // With \A as the delimiter, the whole response body is read as a single token and then
            // parsed as JSON.
            return JSONObject.parseObject(in.useDelimiter("\\A").next());
        }
    }
}
