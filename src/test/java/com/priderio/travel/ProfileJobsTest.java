/*
 * Drives the app end to end under Robolectric through the profile jobs: adding and certifying
 * cars, choosing a car for rent, the settings screens, the About and update flow, the agreement
 * pages, news and messages. Each test calls start, which launches a fresh AppDriver and runs a
 * comma-separated action script. Later app.run calls carry on from whatever screen the previous
 * script left on top, so the steps within a test depend on their order. The helpers read state off
 * live views: rows counts adapter items, rowText reads a laid-out row, dialogMessage searches the
 * shown dialogs, and badge renders a view to test one pixel. close shuts the driver after every
 * test.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priderio.supports.myupdate.ApkDownloader;
import com.priderio.usecase.subdirectory.activity.ChooseMyCarActivity;
import com.priderio.usecase.travel.activity.AboutActivity;
import com.priderio.usecase.travel.activity.AddCarMessageActivity;
import com.priderio.usecase.travel.activity.AddParkingMessageActivity;
import com.priderio.usecase.travel.activity.InstructionsActivity;
import com.priderio.usecase.travel.activity.LawActivity;
import com.priderio.usecase.travel.activity.MessageInfoActivity;
import com.priderio.usecase.travel.activity.MonthlyRendPaymentActivity;
import com.priderio.usecase.travel.activity.MyMessageActivity;
import com.priderio.usecase.travel.activity.MyNewsDetailActivity;
import com.priderio.usecase.travel.activity.OffLinePackageActivity;
import com.priderio.usecase.travel.activity.OwnerCertificationActivity;
import com.priderio.usecase.travel.activity.UserAgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The profile's jobs from the app's start, as the seed user 13800000001 (two cars)
 * or a new phone. F1 (PersonalActivity) stops on its open (a hidden blank colour), so it has none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {

    /**
     * Every script built on this constant begins by signing in as the seed user, waiting, and then
     * running AppDriver.HOME_GUIDE, so the rest of the script starts from the home screen.
     */
    private static final String HOME = AppDriver.signIn("13800000001") + ",wait:2000" + AppDriver.HOME_GUIDE;
    /**
     * Extends HOME through the side drawer into settings, so the settings and About tests open
     * there.
     */
    private static final String SETTINGS = HOME + ",click:img_home_drawer,click:linear_sm_setting,wait:1000";

    /**
     * Set by start and read by every helper. JUnit builds a new instance for each test, so the
     * field never carries a driver over from another test.
     */
    private AppDriver app;

    @After
    public void close() {
        // app stays null if the AppDriver constructor or launch throws before the assignment, so
        // the guard keeps close from hiding that error behind a NullPointerException.
        if (app != null) app.close();
    }

    /**
     * app is assigned before run, so close still shuts the driver down if the script fails part
     * way through.
     */
    private void start(String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(actions);
    }

    /**
     * Counts the adapter's items, not the views laid out, so rows scrolled off screen are
     * included. A RecyclerView is read through its adapter, and any other view is cast to
     * AdapterView, which throws ClassCastException if the id names some other kind of view.
     */
    private int rows(String list) {
        View v = app.find(list);
        return v instanceof RecyclerView ? ((RecyclerView) v).getAdapter().getItemCount() : ((AdapterView<?>) v).getCount();
    }

    /** The message of the newest showing dialog that has one. */
    private static String dialogMessage() {
        // Walks the shown dialogs from last to first so the newest wins. Dialogs that are
        // dismissed, or that have no android.R.id.message view (for example custom layouts), are
        // skipped, and the loop falls through to the AssertionError when none qualifies.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            View message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null) return ((TextView) message).getText().toString();
        }
        throw new AssertionError("no dialog shows a message");
    }

    /** The text of that view in row N of that list. */
    private String rowText(String list, int n, int id) {
        // getChildAt indexes the views currently attached, not adapter positions, so n only
        // matches a row's position while the list is unscrolled. A row that is not laid out gives
        // a NullPointerException.
        return ((TextView) ((ViewGroup) app.find(list)).getChildAt(n).findViewById(id)).getText().toString();
    }

    /** The installed app as an older build than the seed's newest version. */
    private static void installedVersion(int code) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Overwrites versionCode in the package info held by Robolectric's package manager, so app
        // code that reads its own version sees the given code. The tests pass 0, which is lower
        // than any version the backend reports.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionCode = code;
    }

    @Test
    public void aCarAddedShowsInMyCarsGoesToCertificationAndIsNotAddedTwice() throws Exception {
        // The seed user starts with two cars, so the owner list must show two rows before anything
        // is added.
        start(HOME + ",click:img_home_drawer,click:linear_sm_appointment");
        assertEquals(OwnerCertificationActivity.class, app.top().getClass());
        assertEquals(2, rows("travel_owner_list"));

        // Only "B12345" is typed, but the next screen shows the plate with the province character
        // in front, so the add screen prepends it.
        app.run("click:tv_right,text:activity_add_car_message_edit_text=B12345,click:activity_add_car_message_add,click:setting_loading_out_ok");
        assertEquals(AddParkingMessageActivity.class, app.top().getClass());
        assertEquals("京B12345", app.text("add_parking_message_car_number"));
        // no photo picked: the screen asks for one and sends nothing
        app.run("click:add_parking_message_submit");
        assertEquals("请上传行驶证照片", app.lastToast());

        // Going back returns to the list, which has grown from two rows to three. The new car sits
        // at index 2 and shows the not-yet-certified action.
        app.run("click:add_parking_message_back,wait:1500");
        assertEquals(3, rows("travel_owner_list"));
        assertEquals("京B12345", rowText("travel_owner_list", 2, R.id.tv_car_number));
        assertEquals("去认证", rowText("travel_owner_list", 2, R.id.item_add_car_number_to_authentication));

        // Entering the same plate a second time stays on the add screen and raises the
        // duplicate-plate dialog. Choosing that dialog's option then leads on to certification.
        app.run("click:tv_right,text:activity_add_car_message_edit_text=B12345,click:activity_add_car_message_add");
        assertEquals(AddCarMessageActivity.class, app.top().getClass());
        assertEquals("该车牌已存在，请认证找回？", dialogMessage());
        app.run("dialog:1");
        assertEquals(AddParkingMessageActivity.class, app.top().getClass());
    }

    @Test
    public void aCarIsCertifiedWithTwoPicturesFromThePhoneAndWaitsForReview() throws Exception {
        // "#1" targets the second row, and no photos have been added yet, so the picker reports
        // that the phone has none.
        start(HOME + ",click:img_home_drawer,click:linear_sm_appointment,click:item_add_car_number_to_authentication#1,click:just_fiv");
        assertEquals("手机里没有图片", app.lastToast());

        // Three photos are placed on the phone and three are picked. The picker allows two, so the
        // third pick produces the limit toast.
        app.run("photo:garage,photo:licence-front,photo:licence-back,click:just_fiv,dialog:0,dialog:1,dialog:2");
        assertEquals("你最多可以选择2张图片", app.lastToast());
        // After the submit, the certified car is row 1 in the list and index 1 in the backend's
        // cars array. The two checks therefore look at the same car, and its two stored images are
        // the two pictures picked.
        app.run("dialog:4,click:add_parking_message_submit,wait:1000");
        assertEquals("提交成功，请等待审核", app.lastToast());
        assertEquals(OwnerCertificationActivity.class, app.top().getClass());
        assertEquals("联系客服", rowText("travel_owner_list", 1, R.id.item_add_car_number_to_authentication));
        assertEquals(2, app.backend.userByPhone("13800000001").getJSONArray("cars").getJSONObject(1).getJSONArray("images").size());
    }

    @Test
    public void chooseMyCarSendsANewUserToAddACarAndOffersTheCarAdded() throws Exception {
        // A phone with no seed data signs in, so the drawer's account path reaches car choice with
        // no cars yet.
        start(AppDriver.signIn("13712345678") + ",wait:1000,click:back,wait:2000" + AppDriver.HOME_GUIDE
                + ",click:img_home_drawer,click:linear_sm_account,click:lin_my_card,click:choose_car_lin");
        assertEquals(ChooseMyCarActivity.class, app.top().getClass());
        assertEquals("添加车牌号，才能停车哦！", dialogMessage());

        app.run("dialog:1");
        assertEquals(OwnerCertificationActivity.class, app.top().getClass());
        // The follow-up dialog is cancelled, but the list still holds the one car, so the plate is
        // saved when it is added, not on this dialog.
        app.run("click:rel_add_parking_message,text:activity_add_car_message_edit_text=D12345,click:activity_add_car_message_add"
                + ",click:setting_loading_out_cancel,wait:1500");
        assertEquals(1, rows("travel_owner_list"));

        // Going back twice returns to the rent screen. The car grid now offers the car added, and
        // picking it fills the plate there.
        app.run("click:back,click:back,click:choose_car_lin,wait:1000");
        assertEquals(1, rows("choose_my_car_grid_view"));
        app.run("row:choose_my_car_grid_view=0");
        assertEquals(MonthlyRendPaymentActivity.class, app.top().getClass());
        assertEquals("京D12345", app.text("choose_car_tv"));
    }

    @Test
    public void settingsSubmitASharedSpaceAndOpenMapsServiceAndTheGuide() throws Exception {
        // Only the contact fields are filled, so the first check to fire is the one for the
        // missing lot name.
        start(SETTINGS + ",click:linear_set_shared_parking,text:edt_parking_type=李明,text:edt_parking_model=13800000001,click:btn_sp_submit");
        assertEquals("请输入停车场名称", app.lastToast());

        // Every text field is now set, but the phone is an 11-digit number that the form's phone
        // check rejects, so the submit stops there.
        app.run("text:edt_parking_number=福田中心停车场,text:edt_city=深圳,text:edt_area=福田,text:edt_parking_name=福华三路88号"
                + ",text:edt_parking_model=12345678901,click:btn_sp_submit");
        assertEquals("联系电话格式不正确", app.lastToast());
        // Adds the seat photo and a phone the form accepts, which brings up the success dialog.
        app.run("photo:seat,click:just_fiv,dialog:0,text:edt_parking_model=13800000001,click:btn_sp_submit");
        assertEquals("\n提交成功等待审核\n", dialogMessage());
        // the seat's photo was uploaded and its address went with the space
        Object profile = app.backend.area((Class) Class.forName("com.priderio.backend.ProfileArea"));
        assertTrue(ReflectionHelpers.<List<JSONObject>>getField(profile, "shares").get(0).getString("seatNumberUrl").matches("http://.*/upload/\\d+\\.jpg"));

        // Closes the success dialog and checks that the offline map entry opens its own screen.
        // The customer service entry asks to place a call through a dialog.
        app.run("dialog:0,click:lin_off_line_amap");
        assertEquals(OffLinePackageActivity.class, app.top().getClass());
        app.run("click:back,wait:1000,click:linear_sm_customer_service,wait:1000");
        assertEquals("拨打客服电话", dialogMessage());

        app.run("dialog:0,click:linear_user_guide,wait:1000");
        // The guide list has two groups. Opening the first group and picking its second row loads
        // the find-car page from the backend whose base URL the test setup puts in a system
        // property.
        assertEquals(2, rows("user_guide_list"));
        app.run("click:item_user_guide_list_top#0,row:item_user_guide_list_view=1");
        assertEquals(LawActivity.class, app.top().getClass());
        assertEquals(System.getProperty(FWApplication.BACKEND_URL) + "/api/core/templates/static/guide/findcar.html",
                shadowOf((WebView) app.find("law_web_view")).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndThatTheAppIsUpToDate() throws Exception {
        // With the real installed version, About shows the version and leaves the update notice
        // empty.
        start(SETTINGS + ",click:linear_about,wait:1000");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertEquals("1.0", app.text("tv_version"));
        assertEquals("", app.text("tv_show"));

        // The same version state makes the update check report that the app is current.
        app.run("click:rl_updata,wait:1000");
        assertEquals("当前已是最新版本！", app.lastToast());
        app.run("click:rl_log");
        assertEquals("拨打客服电话", dialogMessage());
        app.run("dialog:0,click:rl_user");
        assertEquals(UserAgreementActivity.class, app.top().getClass());
        assertEquals(System.getProperty(FWApplication.BACKEND_URL) + "/api/core/templates/static/user.html",
                shadowOf((WebView) app.find("wv_agreement")).getLastLoadedUrl());
    }

    @Test
    public void anOlderBuildIsToldToUpdateOnHomeAndInAboutAndDownloadsTheNewOne() throws Exception {
        // This must run before launch so the startup update check already sees an older build and
        // shows the update dialog on home.
        installedVersion(0);
        start(AppDriver.signIn("13800000001") + ",wait:2000");
        assertTrue(app.text("dialog_confirm_title").startsWith("发现新版本:1.0"));
        // Cancels that dialog and goes on to About, where the same older version now sets the
        // update notice.
        app.run("click:dialog_confirm_cancle" + AppDriver.HOME_GUIDE + ",click:img_home_drawer,click:linear_sm_setting,wait:1000,click:linear_about,wait:1000");
        assertEquals("有新版本啦！", app.text("tv_show"));

        // Confirming the update enqueues a DownloadManager request. ApkDownloader keeps that
        // request's id and the target file path in static fields, which is why they can be read
        // here.
        app.run("click:rl_updata,wait:1000,click:dialog_confirm_sure");
        DownloadManager manager = (DownloadManager) app.top().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals("https://server.example/download/travel_1.0.apk",
                shadowOf(shadowOf(manager).getRequest(ApkDownloader.downloadId)).getUri().toString());
        assertTrue(ApkDownloader.apkPath.endsWith("com.priderio.travel_V1.0.apk"));

        // the download fails: the receiver removes it
        shadowOf(shadowOf(manager).getRequest(ApkDownloader.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        // The broadcast carries no extras, and the receiver still handles it. The wait gives it
        // time to run before the request count is checked.
        app.top().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        app.run("wait:500");
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void theAgreementAndTheInstructionsOpenTheServersPages() throws Exception {
        // Starts cold with no sign-in, swiping the pager three times before its button appears,
        // then opens the agreement link from registration.
        start("wait:4500,swipe:viewPager,swipe:viewPager,swipe:viewPager,click:goComing,click:tv_reg_user_agreement");
        assertEquals(LawActivity.class, app.top().getClass());
        assertEquals("用户协议", app.text("law_title"));
        assertEquals(System.getProperty(FWApplication.BACKEND_URL) + "/api/core/templates/static/user.html",
                shadowOf((WebView) app.find("law_web_view")).getLastLoadedUrl());

        // HOME.substring keeps HOME from its first "text:" action onward and drops whatever comes
        // before it, since the agreement page's back button has already returned to the screen
        // where that part begins. For example, "a,b,text:x=1,c" keeps "text:x=1,c".
        app.run("click:law_back," + HOME.substring(HOME.indexOf("text:")) + ",click:img_home_drawer,click:linear_sm_account,click:lin_instructions");
        assertEquals(InstructionsActivity.class, app.top().getClass());
        assertEquals("使用说明", app.text("law_title"));
        assertEquals(System.getProperty(FWApplication.BACKEND_URL) + "/api/core/templates/static/instructions.html",
                shadowOf((WebView) app.find("law_web_view")).getLastLoadedUrl());
    }

    /** Whether the badge's red dot is drawn in the corner of that view. */
    private boolean badge(String idName) {
        View v = app.find(idName);
        // The view must already be laid out, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // r is 4dp in pixels. At the xhdpi qualifier the density is 2, so r is 8 and the sampled
        // pixel sits 8 px in from the right edge and 8 px down from the top. Only an exact
        // Color.RED there counts as the dot.
        int r = (int) (4 * v.getResources().getDisplayMetrics().density);
        return bitmap.getPixel(v.getWidth() - r, r) == Color.RED;
    }

    @Test
    public void newsPagesOpensAnArticleAndItsBadgeGoesOnceTheMessagesAreRead() throws Exception {
        start(HOME + ",open:MyNewsActivity,wait:1000");
        // The first page holds ten items, the refresh spinner has stopped, and the badge is drawn
        // before anything has been read.
        assertEquals(10, rows("recyclerView"));
        assertFalse(((SwipeRefreshLayout) app.find("message_swipeRefreshLayout")).isRefreshing());
        assertTrue(badge("tv_right"));

        // Four scrolls load the next page, taking the count from 10 to 12. canScrollVertically(-1)
        // being true shows the list was not reset to the top.
        app.run("scroll:recyclerView,scroll:recyclerView,scroll:recyclerView,scroll:recyclerView,wait:1000");
        assertEquals(12, rows("recyclerView"));
        assertTrue("the next page leaves the list where it was scrolled to", app.find("recyclerView").canScrollVertically(-1));
        // Scrolling past the end, when no further page exists, must leave the list showing.
        app.run("scroll:recyclerView,scroll:recyclerView,wait:1000");
        assertEquals(View.VISIBLE, app.find("recyclerView").getVisibility());

        app.run("click:item_my_news_detail#0");
        assertEquals(MyNewsDetailActivity.class, app.top().getClass());
        assertTrue(shadowOf((WebView) app.find("activity_my_news_detail_web_view")).getLastLoadedUrl().matches(".*/api/core/templates/static/news/\\d+\\.html"));
        // Going to the messages screen is what clears the badge, which is checked after returning
        // to the news screen.
        app.run("click:tv_right,click:back,click:tv_right");
        assertEquals(MyMessageActivity.class, app.top().getClass());
        app.run("click:back,wait:1000");
        assertFalse(badge("tv_right"));
    }

    @Test
    public void messagesListTheAlertsNewestFirstOpenOneAndDeleteOne() throws Exception {
        start(HOME + ",open:MyMessageActivity?alert=您的车辆粤B12345已离场,click:back,wait:2000");
        Thread.sleep(1000);  // the app stamps a message with the wall clock's second: the next comes a second later
        app.run("open:MyMessageActivity?alert=您预约的车位将在15分钟后到期");
        // Two alerts were opened a second apart, and the one opened second is row 0, so the list
        // is newest first.
        assertEquals(2, rows("listview"));
        assertEquals("您预约的车位将在15分钟后到期", rowText("listview", 0, R.id.tv_title));

        // Row 1 is the older alert, and its detail screen shows that alert's full text.
        app.run("click:item_left#1");
        assertEquals(MessageInfoActivity.class, app.top().getClass());
        assertEquals("您的车辆粤B12345已离场", app.text("tv_message"));

        // After deleting row 0 through the row's menu and reopening the screen, one message is
        // left, and the empty-list placeholder stays hidden.
        app.run("click:back,menu:listview=0,click:back,open:MyMessageActivity");
        assertEquals(1, rows("listview"));
        assertEquals(View.GONE, app.find("message_null").getVisibility());
    }
}
