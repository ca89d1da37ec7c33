/*
 * Runs a QR scanner on the camera preview and routes the scanned parking seat. The CameraPreview
 * built in onCreate calls decode for each frame on its worker thread. A frame without a code calls
 * next(); a found code goes to onDecoded on the UI thread. onDecoded checks the code's query, may
 * store the seat, then sends the seat back or starts the next screen, and finishes; a rejected
 * code calls next() again. onResume, onPause and onDestroy drive the preview's resume, pause and
 * quit.
 */
package com.priderio.usecase.zxing;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.priderio.supports.CameraPreview;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.activity.IndoorNavSearchActivity;
import com.priderio.usecase.travel.activity.ReserveParkingDetails;
import com.priderio.usecase.travel.bean.LinePointResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonFileStore;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.Collections;

/**
 * The QR scanner of parking seats: camera preview frames go, one at a time, to zxing on a worker
 * thread. A seat code is a URL whose query holds parkingId, seatId, seatNumber and seatFloor. The
 * seat goes back as seatNumberBack/seatFloorBack when the scanner was started for a result (and
 * becomes the marked seat when its caller has none yet); otherwise it goes to the screen the
 * caller (extra CaptureFrom) leads to: home → the lot's map, indoor → the destination search from
 * the seat, detail → the same, or the tag route (tagList) from the seat when multiRoute is "1".
 */
public class CaptureActivity extends BaseActivity {

    private SurfaceView surfaceView;
    /**
     * One reader is reused for every frame; onCreate limits it to QR codes, and only decode uses
     * it.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private CameraPreview preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);
        initActivity(this);
        surfaceView = (SurfaceView) findViewById(R.id.qr_capture_surface_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)));
        preview = new CameraPreview("QrScanner", 90) {
            @Override
            protected void decode(byte[] data, int width, int height) {
                String text = null;
                try {
                    // The frame's leading width × height bytes are read as luminance, over the
                    // full frame with no crop or mirroring.
                    text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                            new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)))).getText();
                } catch (ReaderException e) {
                    // no code in this frame
                } finally {
                    // reset clears the reader's state after every frame, whether a code was found
                    // or not.
                    reader.reset();
                }
                if (text == null) {
                    next();
                    return;
                }
                final String found = text;
                // onDecoded shows toasts, reads the intent and starts activities, so it is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onDecoded(found);
                    }
                });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.resume(surfaceView);
    }

    @Override
    protected void onPause() {
        preview.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        preview.quit();
        super.onDestroy();
    }

    private void onDecoded(String text) {
        Uri code = Uri.parse(text);
        // Opaque URIs such as tel:123 would make getQueryParameter throw, so they are read as
        // Uri.EMPTY, whose parameters are all null and fail the check below.
        if (!code.isHierarchical()) {
            code = Uri.EMPTY;
        }
        String codeParkingId = code.getQueryParameter("parkingId");
        String seatId = code.getQueryParameter("seatId");
        String seatNumber = code.getQueryParameter("seatNumber");
        String seatFloor = code.getQueryParameter("seatFloor");
        // parkingId must be digits, and seatFloor an optional minus followed by digits. So "-2"
        // passes, while "B2" is refused with a toast and a new scan.
        if (codeParkingId == null || !codeParkingId.matches("\\d+") || TextUtils.isEmpty(seatId)
                || TextUtils.isEmpty(seatNumber) || seatFloor == null || !seatFloor.matches("-?\\d+")) {
            ToastUtil.show(this, "请扫描车位上的二维码");
            preview.next();
            return;
        }
        String from = getIntent().getStringExtra("CaptureFrom");
        // The caller's parkingId extra wins; the code's parkingId is used only when that extra is
        // absent.
        int parkingId = getIntent().getIntExtra("parkingId", Integer.parseInt(codeParkingId));
        if ("findCar".equals(from)) {
            // The seat is stored only when the intent's orderId (0 if absent) differs from
            // LocalUserDataModel.orderId. It goes to LocalUserDataModel and to userInfo.json, with
            // the floor as an int.
            if (getIntent().getIntExtra("orderId", 0) != LocalUserDataModel.orderId) {
                LocalUserDataModel.setSeatId(seatId);
                LocalUserDataModel.setSeatNumber(seatNumber);
                LocalUserDataModel.setSeatFloor(Integer.parseInt(seatFloor));
                JsonFileStore.putString(this, "userInfo.json", "seatId", seatId);
                JsonFileStore.putString(this, "userInfo.json", "seatNumber", seatNumber);
                JsonFileStore.putInt(this, "userInfo.json", "seatFloor", Integer.parseInt(seatFloor));
            }
        } else if (("home".equals(from) || getCallingActivity() != null) && parkingId != LocalUserDataModel.tempParkId
                && !(parkingId == 351 && LocalUserDataModel.tempParkId == 74)) {
            LocalUserDataModel.setTempSeatId(seatId);
            LocalUserDataModel.setTempSeatNumber(seatNumber);
            LocalUserDataModel.setTempSeatFloor(seatFloor);
            JsonFileStore.save(this, "userInfo.json", "tempSeatId", seatId);
            JsonFileStore.save(this, "userInfo.json", "tempSeatNumber", seatNumber);
            JsonFileStore.save(this, "userInfo.json", "tempSeatFloor", seatFloor);
        }
        Intent intent = new Intent();
        intent.putExtra("parkingId", parkingId);
        intent.putExtra("seatNumberBack", seatNumber);
        intent.putExtra("seatFloorBack", seatFloor);
        // When started for a result, any caller, findCar included, gets back parkingId,
        // seatNumberBack and seatFloorBack, and no screen opens.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, intent);
        } else if ("home".equals(from)) {
            intent.setClass(this, ReserveParkingDetails.class);
            intent.putExtra("inputFrom", "capture");
            startActivity(intent);
        } else if ("detail".equals(from) && "1".equals(getIntent().getStringExtra("multiRoute"))) {
            LinePointResponse.DataBean start = new LinePointResponse.DataBean();
            start.setAlias(seatNumber);
            start.setFloor(seatFloor);
            start.setSeatId(seatId);
            intent.setClass(this, ReserveParkingDetails.class);
            intent.putExtra("openMapType", "Capture");
            intent.putExtra("start", start);
            intent.putExtra("tagList", getIntent().getSerializableExtra("tagList"));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            intent.setClass(this, IndoorNavSearchActivity.class);
            intent.putExtra("openMapType", "Capture");
            intent.putExtra("startSeat", seatNumber);
            intent.putExtra("seatId", seatId);
            intent.putExtra("seatFloor", seatFloor);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Every accepted code ends the scanner, since next() is not called after one.
        finish();
    }
}
