/*
 * Shows one invoice request: it loads the record named by the "vid" extra, lists each invoice with
 * its type and status, and enables viewing or saving images only when every invoice is issued.
 * onCreate injects the views and calls initData, which shows the loading dialog and starts the
 * request. The response callback fills the hint, the adapter, allInvoiced and imageUrls, which
 * OnClick later reads. Saving downloads each image and then posts message 530 to handler, which
 * closes the dialog and shows the success dialog. Row taps open a per-invoice screen with request
 * code 1, and a RESULT_OK reply closes this screen.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.a_2;
import com.flyco.dialog.d.b_2;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.InvoiceDetailResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.config.PathConfig;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.ImageDownloadUtils;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.DialogUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceDetailActivity extends BaseActivity {
    public static final String[] sampleImageUrls = {
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503684240091&di=a9d641f8424c561d6b5b6051c3b164f5&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fpic%2Fitem%2Fd009b3de9c82d158d14de70c800a19d8bd3e42bb.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1503684322968&di=adad2ba7aaeb3c70cf8233a99b5c07ad&imgtype=jpg&src=http%3A%2F%2Fimg2.imgtn.bdimg.com%2Fit%2Fu%3D1312683452%2C3087431303%26fm%3D214%26gp%3D0.jpg"};

    /**
     * Shared by loading and saving. It is created and shown in initData, shown again on save, and
     * cancelled by the response, error and handler paths, so initData must run before any of them.
     */
    private Dialog loadingDialog;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.activity_invoice_detail_all_invoice)//状态变色
    TextView tvAllInvoice;
    @InjectView(R.id.activity_invoice_detail_save)//状态变色
    TextView tvSave;
    @InjectView(R.id.activity_invoice_detail_hint)
    TextView tvHint;
    @InjectView(R.id.activity_invoice_detail_list_view)
    ListView mListView;

    private String recordId;
    private List<InvoiceDetailResponse.DataBean.InvoiceLogListBean> invoiceLogs;

    //发票是否全部已开具，默认为否
    private boolean allInvoiced = false;
    /**
     * Filled only when allInvoiced is true, with one URL per invoice in list order; the image
     * viewer receives it and saveInvoiceImages walks it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        // Views must be injected before initData, which writes tvTitle and whose response callback
        // writes tvHint, mListView and both buttons.
        ButterKnife.inject(this);
        setStatusBarColor(this);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        tvTitle.setText("开票详情");
        Intent it = getIntent();
        // recordId must be set before the request is queued, because getParams reads it when the
        // request is sent.
        recordId = it.getStringExtra("vid");
        loadingDialog = DialogUtils.createLoadingDialog(this, "保存中……");
        loadingDialog.show();
        loadInvoiceDetail();
    }

    @OnClick({R.id.back, R.id.activity_invoice_detail_all_invoice, R.id.activity_invoice_detail_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.activity_invoice_detail_all_invoice:/*查看全部发票图片*/
                Intent intent = new Intent();
                intent.setClass(InvoiceDetailActivity.this, ImageShowActivity.class);
                // The button is clickable only after allInvoiced turned true, so imageUrls already
                // holds every invoice URL here; firstIndex 0 opens the viewer at the first one.
                intent.putExtra("pictureList", imageUrls);
                intent.putExtra("firstIndex", 0);
                startActivity(intent);
                break;
            case R.id.activity_invoice_detail_save:/*保存发票图片*/
                loadingDialog.show();
                saveInvoiceImages();
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 530 is the marker saveInvoiceImages sends after its loop; the handler is created on
            // the main thread, so the dialogs are touched there.
            if (msg.what == 530) {
                loadingDialog.cancel();
                showSaveSuccessDialog();
            }
        }
    };

    public void showSaveSuccessDialog() {
        final b_2 dialog = DialogUtils.createStyledListDialog(this);
        dialog.b("图片保存成功").a("操作成功").a(new String[]{"确定"}).show();
        dialog.a(new a_2[]{new a_2() {
            @Override
            public void a() {
                dialog.dismiss();
            }
        }});
    }

    private void saveInvoiceImages() {
        // With nothing to save, cancel the dialog shown by OnClick and skip the success message.
        if (imageUrls.isEmpty()) {
            loadingDialog.cancel();
            return;
        }
        // Example: for a URL ending in /it/b.jpg the substring is "/b.jpg", giving savePath +
        // "//b.jpg", which java.io.File normalizes to one separator. A URL with no "/" makes
        // lastIndexOf return -1, and substring then throws.
        for (int i = 0; i < imageUrls.size(); i++) {
            //获取文件名，包含最后的“/”
            String fileName = imageUrls.get(i).substring(imageUrls.get(i).lastIndexOf("/"), imageUrls.get(i).length());
            //指定要存储的路径
            File file = new File(PathConfig.savePath + "/" + fileName);
            //下载图片到本地
            ImageDownloadUtils.downloadImage(this, imageUrls.get(i), file);
            // The success message goes out once per save, after the download call for the last URL
            // returns.
            if (i == imageUrls.size() - 1) {
                Message message = new Message();
                message.what = 530;
                handler.sendMessage(message);
            }
        }
    }

    @Override
    public void loadInvoiceDetail() {
        super.loadInvoiceDetail();
        String path = "https://api.example/api/opo/invoice/info";

        JsonRequest req = new JsonRequest(path, InvoiceDetailResponse.class, new Response.Listener<InvoiceDetailResponse>() {
            @Override
            public void onResponse(InvoiceDetailResponse response) {
                // On a false result nothing on screen changes, though the dialog is still
                // cancelled below. On success the hint's two %s slots take the invoice and order
                // counts, for example 3 and 5.
                if (response.isResult()) {
                    //开票详情
                    tvHint.setText(String.format("说明：本次申请含%s张发票，%s个停车订单", response.getData().getInvoiceNum(), response.getData().getOrderNum()));
                    invoiceLogs = response.getData().getInvoiceLogList();
                    mListView.setAdapter(new InvoiceDetailAdapter(InvoiceDetailActivity.this, invoiceLogs));
                    //判断是否全部已开具
                    for (int i = 0; i < invoiceLogs.size(); i++) {
                        // Status 2 is the one the adapter labels as issued. Example: statuses 2,
                        // 2, 0 break at index 2 with false; 2, 2 reach the last index and set
                        // true; an empty list never enters the loop and keeps the default false.
                        if (invoiceLogs.get(i).getCStatus() != 2) {/*全部已开具才可查看和保存发票图片*/
                            allInvoiced = false;
                            break;
                        }
                        if (i == response.getData().getInvoiceLogList().size() - 1) {/*循环到最后一个为true*/
                            allInvoiced = true;
                        }
                    }

                    // Text colour, background and clickability change together, so a grey button
                    // also ignores taps even though its click listener stays attached.
                    if (allInvoiced) {/*发票全部已开具，按钮可点击，并收集发票图片地址*/
                        //保存图片
                        tvSave.setTextColor(getResources().getColor(R.color.pda_text_4287ff));
                        tvSave.setBackgroundResource(R.drawable.edit_bgd_100_4287ff);
                        tvSave.setClickable(true);
                        //查看全部发票
                        tvAllInvoice.setTextColor(getResources().getColor(R.color.white));
                        tvAllInvoice.setBackgroundResource(R.drawable.button_bgd_100_cc_4287ff);
                        tvAllInvoice.setClickable(true);
                        // URLs are appended, not replaced; imageUrls holds one entry per invoice
                        // as long as the response arrives once per screen.
                        for (int i = 0; i < invoiceLogs.size(); i++) {
                            imageUrls.add(invoiceLogs.get(i).getImgUrl());
                        }
                    } else {/*否则按钮不可点击*/
                        //保存图片
                        tvSave.setTextColor(getResources().getColor(R.color.pda_text_cccccc));
                        tvSave.setBackgroundResource(R.drawable.button_bgd_100_f6f6f6);
                        tvSave.setClickable(false);
                        //查看全部发票
                        tvAllInvoice.setTextColor(getResources().getColor(R.color.pda_text_cccccc));
                        tvAllInvoice.setBackgroundResource(R.drawable.button_bgd_100_f6f6f6);
                        tvAllInvoice.setClickable(false);
                    }
                }
                // This runs whether or not result is true, so a false result also closes the
                // loading dialog.
                loadingDialog.cancel();
            }
        }, new Response.ErrorListener() {
            @Override//异常回调
            public void onErrorResponse(VolleyError error) {
                // Network or parse failures only close the dialog and leave the screen as the
                // layout defined it.
                loadingDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override//添加请求参数
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("uId", String.valueOf(LocalUserDataModel.uid));
                map.put("token", LocalUserDataModel.accesstoken);
                map.put("vid", recordId);
                return map;
            }
        };
        // The tag groups this screen's requests so the queue can cancel them together with
        // cancelAll.
        req.setTag("InvoiceDetailActivity");
        // This sets an 8000 ms timeout with one retry and multiplier 1. Volley adds the timeout
        // times the multiplier on retry, so the second attempt waits 16000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        // 加入请求队列
        FWApplication.getInstance().addToRequestQueue(req);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK before this screen's own request codes are
        // handled.
        UMShareAPI.get(this).onActivityResult(requestCode,
                resultCode, data);
        // Request code 1 is the per-invoice screen opened from a row; its RESULT_OK closes this
        // screen too, and other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    this.finish();
                    break;
            }
        }
    }

    /**
     * Adapts the activity's invoice log list to rows. It keeps the list reference it is given, so
     * rows show whatever that list holds when the ListView asks.
     */
    class InvoiceDetailAdapter extends BaseAdapter {
        private Context context;
        private List<InvoiceDetailResponse.DataBean.InvoiceLogListBean> invoiceLogs;

        public InvoiceDetailAdapter(Context context, List<InvoiceDetailResponse.DataBean.InvoiceLogListBean> invoiceLogs) {
            this.context = context;
            this.invoiceLogs = invoiceLogs;
        }

        @Override
        public int getCount() {
            return invoiceLogs.size();
        }

        @Override
        public Object getItem(int position) {
            return invoiceLogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows carry their ViewHolder in the tag, so inflation and injection happen
            // only for new rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_detail, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitleA.setText(invoiceLogs.get(position).getParkingName());
            // p, s and c each select one of three invoice type labels; other codes set no text.
            if (invoiceLogs.get(position).getInvoiceLine().equals("p")) {
                holder.tvContentA.setText("增值税电子普通发票");
            } else if (invoiceLogs.get(position).getInvoiceLine().equals("s")) {
                holder.tvContentA.setText("增值税电子专用发票");
            } else if (invoiceLogs.get(position).getInvoiceLine().equals("c")) {
                holder.tvContentA.setText("增值税纸质普通发票");
            }
            //待开具、未能开具 橙色
            switch (invoiceLogs.get(position).getCStatus()) {
                case 0:
                case 20:
                case 21:
                    holder.tvStatusA.setText("待开具");
                    holder.tvStatusA.setTextColor(context.getResources().getColor(R.color.pda_text_ff8554));
                    break;
                case 2:
                    //已开具  绿色
                    holder.tvStatusA.setText("已开具");
                    holder.tvStatusA.setTextColor(context.getResources().getColor(R.color.pda_text_00da9d));
                    break;
                case 22:
                case 24:
                    holder.tvStatusA.setText("未能开具");
                    holder.tvStatusA.setTextColor(context.getResources().getColor(R.color.pda_text_ff8554));
                    break;
            }
            /*进入开票详情*/
            holder.linIntoA.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, InvoiceDetailParkingActivity.class);
                    // Ids are sent as strings while the status stays an int extra; request code 1
                    // ties the reply to onActivityResult.
                    it.putExtra("vId", String.valueOf(invoiceLogs.get(position).getInvoiceId()));
                    it.putExtra("pId", String.valueOf(invoiceLogs.get(position).getPid()));
                    it.putExtra("invoiceStatus", invoiceLogs.get(position).getCStatus());
                    it.putExtra("invoiceUrl", invoiceLogs.get(position).getImgUrl());
                    startActivityForResult(it, 1);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.item_invoice_detail_title)
            TextView tvTitleA;
            @InjectView(R.id.item_invoice_detail_content)
            TextView tvContentA;
            @InjectView(R.id.item_invoice_detail_into)
            LinearLayout linIntoA;
            @InjectView(R.id.item_invoice_detail_status)
            TextView tvStatusA;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
