package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.priderio.usecase.travel.activity.DestinationSortActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.MainSearchActivity;
import com.priderio.usecase.travel.activity.NavigationActivity;
import com.priderio.usecase.travel.activity.MonthlyRendPaymentActivity;
import com.priderio.usecase.travel.activity.MoreMarkPointActivity;
import com.priderio.usecase.travel.activity.MyAccountActivity;
import com.priderio.usecase.travel.activity.MyOrderActivity;
import com.priderio.usecase.travel.activity.OwnerCertificationActivity;
import com.priderio.usecase.travel.activity.SettingsActivity;
import com.priderio.usecase.travel.activity.ParkingSortActivity;
import com.priderio.usecase.travel.activity.PositiveFindingCar;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.navigation.NavigationMainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Section B: the home map's badges, search and saved places, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapJobsTest {

    private static final String HOME = AppDriver.signIn("13800000001") + ",wait:2000" + AppDriver.HOME_GUIDE;

    private AppDriver app;

    @After
    public void close() {
        if (app != null) app.close();
    }

    private void start(String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(actions);
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }

    private int overHome() {
        return ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildCount();
    }

    /** A lot's marker draws the route and shows its card; the card's details, indoor navigation and navigate buttons open their screens with the lot. */
    @Test
    public void lotMarkerShowsCardWithButtons() throws Exception {
        start(HOME + ",marker:2,click:item_home_parking_card_top_lin#1");
        assertEquals("市民中心停车场", app.text("tv_end"));
        assertEquals("市民中心停车场", ((TextView) ((Gallery) app.find("gallery_item_view")).getSelectedView()
                .findViewById(com.priderio.travel.R.id.item_home_parking_card_parking_name)).getText().toString());
        app.run("click:item_parking_card_bottom_detail#1");
        assertTrue(app.top() instanceof ReserveParkingDetails);
        assertEquals(73, app.top().getIntent().getIntExtra("parkingId", 0));
        assertEquals("parking", app.top().getIntent().getStringExtra("inputFrom"));
        app.run("back,back,marker:2,click:item_parking_card_bottom_indoor#1");
        assertEquals("navigation", app.top().getIntent().getStringExtra("inputFrom"));
        app.run("back,back,marker:2,click:item_parking_card_bottom_nav#1");
        assertTrue(app.top() instanceof NavigationMainActivity);
        assertEquals("市民中心停车场", app.text("navigation_main_name"));
    }

    /** The weather and the plate numbers restricted today on Home; no spinner stays up once the requests are answered. */
    @Test
    public void homeShowsWeatherAndRestriction() throws Exception {
        start(HOME);
        assertTrue(app.top() instanceof HomeActivity);
        assertEquals("晴", app.text("home_weather_condition"));
        assertEquals("26°C", app.text("home_weather_temp"));
        assertEquals("您要去哪儿", ((TextView) app.find("tv_end")).getHint().toString());  // the box's text is cleared on the first fix
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse("a spinner is still up", dialog != null && dialog.isShowing());
    }

    /** Typing finds the server's lots first, then the map's tips; a pick goes back to Home and is kept as history. */
    @Test
    public void searchFindsLotsAndKeepsHistory() throws Exception {
        start(HOME + ",click:tv_end,text:main_search_text_view=市民中心");
        assertTrue(app.top() instanceof MainSearchActivity);
        ListView list = (ListView) app.find("main_search_list_view");
        assertTrue(list.getAdapter().getCount() >= 2);
        app.run("row:main_search_list_view=0");
        assertTrue(app.top() instanceof HomeActivity);
        assertEquals("市民中心停车场", app.text("tv_end"));
        app.run("click:tv_end");
        assertEquals("市民中心停车场", ((com.priderio.usecase.travel.bean.SearchHistoryResponse.DataBean)
                ((ListView) app.find("main_search_list_view")).getAdapter().getItem(0)).getName());
    }

    /** Set home from a search, add another place from the current position; the lists show both; a pick without a kind is refused. */
    @Test
    public void savedPlacesAreAddedAndListed() throws Exception {
        start(HOME + ",click:tv_end,click:main_search_set_current_position,click:parking_sort_current_add");
        assertTrue(app.top() instanceof ParkingSortActivity);
        assertEquals("地点类型有误", app.lastToast());
        app.run("back,click:search_mark_point_home_right,text:main_search_text_view=购物公园,row:main_search_list_view=0,wait:1000");
        assertTrue(app.top() instanceof MainSearchActivity);
        assertEquals("福田区福华三路购物公园", app.text("search_mark_point_home_address"));
        app.run("click:main_search_more,wait:1000");
        assertTrue(app.top() instanceof MoreMarkPointActivity);
        assertEquals("福田区福华三路购物公园", app.text("more_mark_point_home_address"));
        app.run("click:tv_right,click:main_search_set_current_position,click:parking_sort_current_add,wait:1000");
        assertTrue(app.top() instanceof MoreMarkPointActivity);
        assertEquals(1, ((ListView) app.find("more_mark_point_other_list")).getAdapter().getCount());
    }

    /** MoreMarkPoint renames a place (an empty name refused), makes another home, deletes places, and navigates to one. */
    @Test
    public void morePlacesAreRenamedMadeHomeDeletedAndNavigated() throws Exception {
        start(HOME + ",click:tv_end,click:main_search_more,click:tv_right,text:main_search_text_view=购物公园,row:main_search_list_view=0"
                + ",click:tv_right,text:main_search_text_view=市民中心,row:main_search_list_view=0"
                + ",click:item_more_mark_point_home_right#0,dialog:2,click:btn_ok");
        assertEquals("请输入备注名", app.lastToast());
        app.run("text:dialog_note_edit_text=健身房,click:btn_ok,click:item_more_mark_point_home_right#1,dialog:0");
        ListView others = (ListView) app.find("more_mark_point_other_list");
        assertEquals(1, others.getAdapter().getCount());
        assertEquals("健身房", ((com.priderio.usecase.travel.bean.SearchMarkPointResponse.DataBean.OtherBean) others.getAdapter().getItem(0)).getName());
        assertEquals("福田区福中三路市民中心", app.text("more_mark_point_home_address"));
        app.run("click:more_mark_point_home_right,dialog:1");
        assertEquals("", app.text("more_mark_point_home_address"));
        app.run("row:more_mark_point_other_list=0");
        assertTrue(app.top() instanceof NavigationMainActivity);
        assertEquals("健身房", app.text("navigation_main_name"));
        app.run("back,click:item_more_mark_point_home_right#0,dialog:3");
        assertEquals(View.GONE, app.find("more_mark_point_other_list").getVisibility());
    }

    /** A drive to an order's lot, started from the orders in progress; on arrival the navigation asks to go on to the car. */
    @Test
    public void driveNavigationAsksOnArrival() throws Exception {
        start(AppDriver.signIn("13700000003") + ",wait:2000" + AppDriver.HOME_GUIDE + ",click:home_top_order_take_up,click:img_home_drawer,click:linear_sm_order,wait:1500,click:btn_navigation#0");
        assertTrue(app.top() instanceof NavigationActivity);
        app.run("arrive");
        View arrived = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您已到达目的地附近", ((TextView) ((ViewGroup) arrived).getChildAt(0)).getText().toString());
        TextView goOn = (TextView) arrived.findViewById(com.priderio.travel.R.id.tv_input);
        assertTrue(goOn.getText().toString().matches("进入室内导航\\(\\d+s\\)"));
        assertEquals(1, goOn.getLineCount());
        app.run("click:btn_dissmis");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(app.top() instanceof NavigationActivity);
        app.run("wait:15000");
        assertTrue(app.top() instanceof NavigationActivity);
    }

    /** A drive to a reserved seat, started from Home's reservation card; on arrival the navigation goes on to the car's lot map. */
    @Test
    public void driveToAReservationGoesOnToTheLotMap() throws Exception {
        start(HOME + ",open:ReserveParkingDetails?parkingId:int=73&parkingName=市民中心停车场&inputFrom=parking&indoorNavigation=1"
                + "&structureType=1,wait:2000,js:loaded,js:clickOnAndroid=B1-001|1|0|7601|0,click:btn_confirm,wait:1000,"
                + "row:choose_my_car_grid_view=1,wait:1500,click:start_navigation");
        assertTrue(app.top() instanceof NavigationActivity);
        assertEquals(1, app.top().getIntent().getIntExtra("type", 0));
        app.run("arrive,click:tv_input,wait:2000");
        assertTrue(app.top() instanceof PositiveFindingCar);
        assertEquals(View.VISIBLE, app.find("map_floor_switch_lin").getVisibility());
    }

    /**
     * The guide covers Home on the first start only. 13900000002's month rent ends in 2 days and
     * 粤A88888 is frozen: the plate warning comes last into the one dialog both use, and leads to the
     * owner certification.
     */
    @Test
    public void homeGuideShowsOnceAndAFrozenPlateIsWarned() throws Exception {
        start(AppDriver.signIn("13900000002") + ",wait:2000");
        assertEquals("the guide over Home", 2, overHome());
        assertEquals("系统监测您添加的车牌有误！\n现已关闭该车牌在平台的使用 |取消|去查看|", texts(AppDriver.showingDialog().getWindow().getDecorView()));
        app.run("dialog:1");
        assertTrue(app.top() instanceof OwnerCertificationActivity);
        assertEquals(1, app.top().getIntent().getIntExtra("type", 0));
        app.launch();
        app.run(AppDriver.signIn("13900000002") + ",wait:2000");
        assertTrue(app.top() instanceof HomeActivity);
        assertEquals(1, overHome());
    }

    /** Home's first guide takes a finger's taps, shows each of its nine tips whole on the screen, and goes after the ninth. */
    @Test
    public void homeGuideTakesTheTapsTipByTip() throws Exception {
        start(AppDriver.signIn("13800000001") + ",wait:2000");
        try {
            app.run("click:img_home_drawer");
            fail("a tap reached the drawer button under the guide");
        } catch (IllegalStateException covered) {
            assertTrue(covered.getMessage(), covered.getMessage().contains("stands over it"));
        }
        for (int tip = 0; tip < 9; tip++) {
            View shown = ((ViewGroup) ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(1)).getChildAt(0);
            int[] at = new int[2];
            shown.getLocationOnScreen(at);
            assertTrue("tip " + tip, shown.getHeight() > 0 && new Rect(0, 0, 720, 1280).contains(new Rect(at[0], at[1], at[0] + shown.getWidth(), at[1] + shown.getHeight())));
            app.run("tap:0.5|0.5");
        }
        assertEquals(1, overHome());
    }

    /** 13600000004's month rent ends in 3 days and no plate of theirs is frozen: the rent dialog leads to the monthly rent. */
    @Test
    public void rentDueDialogLeadsToTheMonthlyRent() throws Exception {
        start(AppDriver.signIn("13600000004") + ",wait:2000");
        assertEquals("\n您的月租即将到期，请及时续费|知道了|去查看|", texts(AppDriver.showingDialog().getWindow().getDecorView()));
        app.run("dialog:1");
        assertTrue(app.top() instanceof MonthlyRendPaymentActivity);
    }

    /** A push of a failed charge toasts and hides the order card; a push of a changed order brings it back. */
    @Test
    public void pushesOfAFailedChargeAndAChangedOrder() throws Exception {
        start(AppDriver.signIn("13700000003") + ",wait:2000,push:type=4");
        assertEquals("余额不足，扣费失败！", app.lastToast());
        assertEquals(View.GONE, app.find("linear_self_timer").getVisibility());
        app.run("push:type=5,wait:1000");
        assertEquals(View.VISIBLE, app.find("linear_self_timer").getVisibility());
    }

    /** Two exits picked for an indoor route are put in the other order, one is swiped away, and the route goes to the one left. */
    @Test
    public void destinationsAreReorderedAndRemovedBeforeTheRoute() throws Exception {
        start(HOME + ",open:ReserveParkingDetails?parkingId:int=73&parkingName=市民中心停车场&inputFrom=parking&indoorNavigation=1"
                + "&structureType=1,wait:2000,js:loaded,click:lines_search_list_show,wait:1500,tap:0.5|0.5,click:activity_indoor_nav_search_lin,wait:1000,"
                + "text:search_start_point_search_view=电梯,wait:1500,row:search_start_point_list_view=1,wait:1000,"
                + "row:activity_indoor_nav_search_grid_view=1,wait:1500,tap:0.5|0.5");
        for (String label : new String[] {"item_choose_list_add_content", "item_go_me_or_me_go_tv"}) assertEquals(1, ((TextView) app.find(label)).getLineCount());
        app.run("click:item_choose_list_go_add#0,row:search_choose_list_view_left=1,click:item_choose_list_go_add#0,click:tv_right,wait:1000");
        assertTrue(app.top() instanceof DestinationSortActivity);
        assertEquals("起点：B区电梯", app.text("item_des_sort_content"));
        String first = rowText(0), second = rowText(1);
        app.run("drag:listview=0>1");
        assertEquals(second, rowText(0));
        assertEquals(first, rowText(1));
        app.run("swipe:listview=0");
        assertEquals(1, ((RecyclerView) app.find("listview")).getAdapter().getItemCount());
        app.run("click:tv_right,wait:1500");
        assertTrue(app.top() instanceof ReserveParkingDetails);
        java.util.List<?> tags = (java.util.List<?>) app.top().getIntent().getSerializableExtra("tagList");
        assertEquals(1, tags.size());
        assertEquals(first, ((com.priderio.supports.tagview.TagItems.TagItem) tags.get(0)).getTagname());
    }

    private String rowText(int n) {
        return ((TextView) ((RecyclerView) app.find("listview")).findViewHolderForAdapterPosition(n).itemView
                .findViewById(com.priderio.travel.R.id.item_des_sort_content)).getText().toString();
    }

    /** The located 深圳 shows, a recent 兰州 and a searched 深圳 are taken, a city of the whole list is refused; the letter bar jumps to L. */
    @Test
    public void citySelectTakesShenzhenAndLanzhouOnly() throws Exception {
        start(HOME + ",open:CitySelectActivity");
        Activity city = app.top();
        assertEquals("深圳", app.text("lng_city"));
        app.run("row:list_view=4");
        assertEquals("北京 数据还未上线,敬请期待", app.lastToast());
        assertTrue(app.top() == city);
        app.run("row:recent_city=0");
        assertEquals("兰州", shadowOf(city).getResultIntent().getStringExtra("city_name"));
        assertEquals("361", shadowOf(city).getResultIntent().getStringExtra("city"));
        app.run("open:CitySelectActivity");
        city = app.top();
        app.run("touch:MyLetterListView01=0.5|0.5,wait:100");
        assertEquals("L", ((TextView) ((ListView) app.find("list_view")).getChildAt(0).findViewById(com.priderio.travel.R.id.alpha)).getText().toString());
        app.run("text:sh=深圳");
        app.run("row:search_result=0");
        assertEquals("30", shadowOf(city).getResultIntent().getStringExtra("city"));
        assertTrue(app.top() instanceof HomeActivity);
    }

    /** The side menu shows the user and opens the orders, the account, the settings and the owner certification. */
    @Test
    public void sideMenuOpensItsScreens() throws Exception {
        start(HOME + ",click:img_home_drawer");
        assertEquals("李明", app.text("user_name"));
        app.run("click:linear_sm_order");
        assertTrue(app.top() instanceof MyOrderActivity);
        app.run("back,click:img_home_drawer,click:linear_sm_account");
        assertTrue(app.top() instanceof MyAccountActivity);
        app.run("back,click:img_home_drawer,click:linear_sm_setting");
        assertTrue(app.top() instanceof SettingsActivity);
        app.run("back,click:img_home_drawer,click:linear_sm_appointment");
        assertTrue(app.top() instanceof OwnerCertificationActivity);
    }
}
