/*
 * Does all its work in onCreate: reads the order, registers the app id with WeChat, copies the
 * order into a PayReq and sends it, then hands the starting Intent to the API. WeChat's answer can
 * arrive in the starting Intent or in a later one delivered to onNewIntent; both go through
 * handleIntent to onResp, which sets the result and closes the screen. The back button ends it
 * early as cancelled.
 */
package com.priderio.travel.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.WeChatResponse;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: sends the order in the "response" extra (a WeChatResponse.DataBean) to WeChat and
 * shows its answer. Paid (errCode 0) finishes with RESULT_OK, anything else with RESULT_CANCELED.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        initActivity(this);
        findViewById(R.id.wx_pay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // The extra is required and must hold a WeChatResponse.DataBean.
        WeChatResponse.DataBean order = (WeChatResponse.DataBean) getIntent().getSerializableExtra("response");
        api = WXAPIFactory.createWXAPI(this, order.getAppid());
        api.registerApp(order.getAppid());
        PayReq req = new PayReq();
        // Each field is copied unchanged from the order, sign included.
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        api.sendReq(req);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest Intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Toast reads "payment succeeded" when errCode is 0 and "payment failed" otherwise.
        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), resp.errCode == 0 ? "支付成功" : "支付失败");
        setResult(resp.errCode == 0 ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
