/*
 * Shows trips handed over in the launching intent as a zoomable SmartTable and can save the
 * table's card as a JPEG image. onCreate inflates the layout, binds views through ButterKnife,
 * then runs initData, which depends on the bound mSmartTable. initData turns each trip into a
 * TableInfo row, builds seven b_2 objects from string keys, passes them with the rows to
 * setTableData and styles the table through its config. OnClick either closes the screen or draws
 * mCardView into a bitmap with captureView and writes it under PathConfig.rootPath.
 */
package com.priderio.usecase.subdirectory.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bin.david.form.b.a.b_2;
import com.bin.david.form.b.b.a_2;
import com.bin.david.form.b.b.c.f;
import com.bin.david.form.core.SmartTable;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.InvoiceTripResponse;
import com.priderio.usecase.subdirectory.bean.TableInfo;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.config.PathConfig;
import com.priderio.usecase.travel.utils.DialogUtils;
import com.priderio.utils.CommonUtils;
import com.yuyh.library.utils.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 表格
 */

public class InvoiceTableActivity extends BaseActivity {

    @InjectView(R.id.activity_invoice_table_view)
    SmartTable mSmartTable;
    @InjectView(R.id.activity_invoice_card_view)
    CardView mCardView;
    @InjectView(R.id.activity_invoice_frame_layout)
    FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_table);
        // Injection has to come before initData, which reads mSmartTable; run earlier, that field
        // would still be null.
        ButterKnife.inject(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The launching screen must put a serializable list of DataBean under "list"; the cast is
        // unchecked and the loop below uses the list with no null check.
        List<InvoiceTripResponse.DataBean> dataBeans = (List<InvoiceTripResponse.DataBean>) getIntent().getSerializableExtra("list");
        List<TableInfo> tableInfos = new ArrayList<>();

        // Row numbers are 1-based, so index 0 becomes "1" and index 4 becomes "5"; getFromTime
        // must hold a decimal long, or Long.parseLong throws NumberFormatException.
        for (int i = 0; i < dataBeans.size(); i++) {
            TableInfo tableInfo = new TableInfo(
                    ""+(i+1),
                    dataBeans.get(i).getName(),
                    dataBeans.get(i).getCarNumber(),
                    "",
                    Long.parseLong(dataBeans.get(i).getFromTime()),
                    dataBeans.get(i).getTotalTime(),
                    dataBeans.get(i).getTotalPrice()+""
                    );
            tableInfos.add(tableInfo);

        }
        // Its a method turns a Long value into text with the pattern yyyy-MM-dd HH:mm; only the
        // fromTime object below receives it.
        a_2<Long> timeformat = new a_2<Long>() {
            @Override
            public String a(Long value) {
                return CommonUtils.formatTime(value,"yyyy-MM-dd HH:mm");
            }
        };
        // num, parkingName, city and fromTime each get the same two boolean calls and an f built
        // from this activity and a number (1, 35, 15, 35); the other three keep their defaults.
        b_2<String> num = new b_2<>("", "num");
        num.b(true);
        num.a(true);
        num.a(new f(this, 1));
        b_2<String> parkingName = new b_2<>("", "parkingName");
        parkingName.b(true);
        parkingName.a(true);
        parkingName.a(new f(this, 35));
        b_2<String> carNumber = new b_2<>("", "carNumber");

        b_2<String> city = new b_2<>("", "city");
        city.b(true);
        city.a(true);
        city.a(new f(this, 15));

        b_2<Long> fromTime = new b_2<>("", "fromTime",timeformat);
        fromTime.b(true);
        fromTime.a(true);
        fromTime.a(new f(this, 35));
        b_2<String> duration = new b_2<>("", "parkingDuration");
        b_2<String> money = new b_2<>("", "parkingMoney");
        com.bin.david.form.b.d.b_2<TableInfo> tableData = new com.bin.david.form.b.d.b_2<>("", tableInfos, num,parkingName, carNumber, city, fromTime, duration, money);
        mSmartTable.setTableData(tableData);
        // The single object c is shared: after its three chained settings it goes to both config.a
        // and config.b further down.
        com.bin.david.form.b.c.b_2 c = new com.bin.david.form.b.c.b_2();
        c.a(Color.parseColor("")).a(false).a(1.0F);
        mSmartTable.getConfig().a(new com.bin.david.form.b.c.a_2(18,Color.parseColor("")));
        mSmartTable.getConfig().b(new com.bin.david.form.b.c.a_2(20,Color.parseColor("")));
        mSmartTable.getConfig().c(new com.bin.david.form.b.c.a_2(20,Color.BLUE));
        mSmartTable.getConfig().b(new com.bin.david.form.b.b.a.a_2(Color.WHITE));
        mSmartTable.getConfig().a(new com.bin.david.form.b.b.a.a_2(Color.parseColor("")));
        mSmartTable.getConfig().c(20);
        mSmartTable.getConfig().b(1);
        mSmartTable.getConfig().a(c);
        mSmartTable.getConfig().b(c);
        mSmartTable.getConfig().a(false);
        mSmartTable.getConfig().b(false);
        mSmartTable.getConfig().c(false);
        mSmartTable.setZoom(true);

    }


    @OnClick({R.id.activity_invoice_frame_layout, R.id.activity_invoice_down_load})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_invoice_frame_layout:
                finish();
                break;
            case R.id.activity_invoice_down_load:
                // The name uses the current time in seconds, so two saves within one second share
                // a path and the second replaces the first, as FileOutputStream truncates.
                String cuurentTime = String.valueOf(CommonUtils.currentTimeSeconds());
                File file = new File(PathConfig.rootPath + "/" + cuurentTime + ".jpg");
                if (!file.exists()) {
                    com.yuyh.library.utils.file.FileUtils.createFile(file);
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The stream is open before the view is drawn; the image is encoded at JPEG
                    // quality 100, and messages follow only after flush and close succeed.
                    Bitmap bitmap = captureView(mCardView);
                    if (bitmap != null&&!bitmap.equals("")) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        DialogUtils.notifyImageSaved(InvoiceTableActivity.this, file.getAbsolutePath(), file.getName(), null);
                        ToastUtils.showSingleToast("图片保存成功");
                    }
                } catch (IOException e) {
                    com.yuyh.library.utils.log.LogUtils.log(""+e.toString());
                    ToastUtils.showSingleToast("");
                }
                break;
        }
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current width and height, so the view must
     * already be laid out: Bitmap.createBitmap throws IllegalArgumentException when either size is
     * 0.
     */
    private Bitmap captureView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        view.draw(c);

        return bmp;
    }


}
