/*
 * Drives the two scanners end to end: the bank card scanner, whose OCR engine fails to start, and
 * the QR scanner, reached from home, from indoor navigation search and from the seat dialog of a
 * lot's map. Each test signs in through HOME and feeds a seat code built from SEAT. It then checks
 * the activity on top, its intent extras, and the static seat fields in LocalUserDataModel.
 * noSeatMarked clears that static lot id before every test so no test sees one left by another.
 */
package com.priderio.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priderio.usecase.subdirectory.activity.BankCardRecognitionActivity;
import com.priderio.usecase.travel.activity.AddBankCardActivity;
import com.priderio.usecase.travel.activity.HomeActivity;
import com.priderio.usecase.travel.activity.IndoorNavSearchActivity;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The scanning jobs from the app's start: the card scanner with the OCR engine
 * whose licence check refuses, and the QR scanner reading a seat code from the camera's frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScanJobsTest {

    private static final String HOME = AppDriver.signIn("13800000001") + ",wait:2000" + AppDriver.HOME_GUIDE;
    /**
     * The %d slot takes the lot id. For example, String.format(SEAT, 73) yields a code for lot 73
     * with seat id 7701 and seat number B2-036.
     */
    private static final String SEAT = "qr:https://server.example/seat?parkingId=%d&seatId=7701&seatNumber=B2-036&seatFloor=-2";

    private AppDriver app;

    @Before
    public void noSeatMarked() {
        // tempParkId is static, so without this reset a lot id marked in an earlier test could
        // still be set when the next one starts.
        LocalUserDataModel.setTempParkId(-1);  // as on a new install
    }

    @After
    public void close() {
        if (app != null) app.close();
    }

    private void start(String actions) throws Exception {
        app = new AppDriver().launch();
        app.run(actions);
    }

    @Test
    public void bankCardScanReadsNothingWithTheRefusedEngineAndGoesBack() throws Exception {
        start(HOME + ",click:img_home_drawer,click:linear_sm_account,click:lin_travel_cowry,click:activity_financing_travel_open");
        assertEquals(AddBankCardActivity.class, app.top().getClass());
        // The toast appears as soon as the add card screen opens, because the engine fails its
        // start-up there.
        assertEquals("引擎初始化失败", app.lastToast());
        // Feeding a seat code to the card scanner yields no card, so going back leaves the card
        // number field empty.
        app.run("click:add_bank_card_into_scan," + String.format(SEAT, 75));
        assertEquals(BankCardRecognitionActivity.class, app.top().getClass());
        assertEquals("添加银行卡", app.text("tv_title"));
        app.run("back");
        assertEquals(AddBankCardActivity.class, app.top().getClass());
        assertEquals("", app.text("add_bank_card_et_number"));
    }

    @Test
    public void homeScanOfASeatCodeOpensItsLotWithTheSeat() throws Exception {
        // A QR code that is not a seat code keeps the scanner open with a hint toast.
        start(HOME + ",click:home_qr_code_scan,qr:https://server.example/help");
        assertEquals(CaptureActivity.class, app.top().getClass());
        assertEquals("请扫描车位上的二维码", app.lastToast());
        app.run(String.format(SEAT, 73));
        assertEquals(ReserveParkingDetails.class, app.top().getClass());
        // The scanned code's lot id, seat number and origin arrive as intent extras, and the seat
        // number is also stored in LocalUserDataModel.
        assertEquals(73, app.top().getIntent().getIntExtra("parkingId", 0));
        assertEquals("B2-036", app.top().getIntent().getStringExtra("seatNumberBack"));
        assertEquals("capture", app.top().getIntent().getStringExtra("inputFrom"));
        assertEquals("B2-036", LocalUserDataModel.tempSeatNumber);
    }

    @Test
    public void indoorSearchScanSetsTheStartPoint() throws Exception {
        // The ":int" suffix sends parkingId as an int extra, and startPoint is sent empty. The tap
        // on the map's centre comes before the scan that sets the start point.
        start(HOME + ",open:IndoorNavSearchActivity?startPoint=&parkingId:int=73&openMapType=ReserveParkingDetail&parkingName=市民中心停车场"
                + ",tap:0.5|0.5,click:activity_indoor_nav_search_map," + String.format(SEAT, 73));
        assertEquals(IndoorNavSearchActivity.class, app.top().getClass());
        assertEquals("B2-036", app.text("activity_indoor_nav_search_content"));
        // The seat id comes back as a string extra, "7701", taken from the scanned code.
        assertEquals("7701", app.top().getIntent().getStringExtra("seatId"));
        app.run("click:activity_indoor_nav_search_back");
        assertEquals(HomeActivity.class, app.top().getClass());
    }

    @Test
    public void seatDialogScanMarksTheSeatOfTheLot() throws Exception {
        start(HOME + ",open:ReserveParkingDetails?parkingName=购物公园停车场&parkingId:int=75&structureType=1&inputFrom=parking&indoorNavigation=1"
                + ",wait:2000,js:loaded,click:input_seat_number,click:map_qr_code_scan," + String.format(SEAT, 75));
        assertEquals(ReserveParkingDetails.class, app.top().getClass());
        // The scan made from the seat dialog marks B2-036, and the lot id 75 from the code
        // replaces the -1 set before the test.
        assertEquals("当前标记车位：B2-036", app.text("show_seat_number"));
        assertEquals(75, LocalUserDataModel.tempParkId);
        assertTrue(app.find("show_seat_number").isShown());
    }
}
