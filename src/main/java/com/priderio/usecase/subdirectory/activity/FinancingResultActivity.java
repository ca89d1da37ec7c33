/*
 * Shows the outcome of a transfer in, a transfer out, an account opening, a phone change, a
 * payment password reset or a bank card change, chosen by the fromType intent extra. onCreate
 * inflates the layout, binds the views and then calls showResult, which fills texts, images and
 * row visibility from further extras. Leaving by the back view, the finish view or the system back
 * key runs finishWithResult. It sets a RESULT_OK result for the recognised sources, or opens
 * FinancingTravelActivity otherwise, before the activity finishes.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.utils.DialogUtils;

public class FinancingResultActivity extends BaseActivity {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.financing_result_top_image)
    ImageView tvTopIv;
    @InjectView(R.id.financing_result_top_text)
    TextView tvTopText;
    @InjectView(R.id.financing_result_top_text_two)
    TextView tvTopTextTwo;
    @InjectView(R.id.financing_result_open_name_key)
    TextView tvNameKey;
    @InjectView(R.id.financing_result_open_name_value)
    TextView tvNameValue;
    @InjectView(R.id.financing_result_open_id_key)
    TextView tvIdKey;
    @InjectView(R.id.financing_result_open_id_value)
    TextView tvIdValue;
    @InjectView(R.id.financing_result_open_user_name_value)
    TextView tvUserName;
    @InjectView(R.id.financing_result_open_time_key)
    TextView tvTimeKey;
    @InjectView(R.id.financing_result_open_time_value)
    TextView tvTimeValue;
    @InjectView(R.id.financing_result_back_first)
    TextView tvBackFirst;

    /**
     * Row containers. linTimeLine is made visible only for completed transfers out above 10000.
     */
    @InjectView(R.id.financing_result_time_line)
    LinearLayout linTimeLine;
    @InjectView(R.id.financing_result_open_name)
    LinearLayout linOpenName;
    @InjectView(R.id.financing_result_open_user_name)
    LinearLayout linUserName;
    @InjectView(R.id.financing_result_open_id)
    LinearLayout linOpenId;
    @InjectView(R.id.financing_result_open_time)
    LinearLayout linOpenTime;

    /**
     * Read from the intent in showResult and reused by finishWithResult to choose what to return.
     */
    private String fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, which looks the views up in it, and inject must
        // come before showResult, which writes to the bound fields.
        setContentView(R.layout.activity_financing_result);
        ButterKnife.inject(this);
        initBase(this);
        showResult();
    }

    @Override
    public void showResult() {
        super.showResult();
        //fromType为当前页面的来源入口，跳转前定义好
        fromType = getIntent().getStringExtra("fromType");
        if (fromType.equals("in")) {
            tvTitle.setText("转入结果");
            tvTopText.setText("转入成功");
            tvNameKey.setText("转入金额");
            tvIdKey.setText("付款方式");
            tvTimeKey.setText("转入时间");
            // The amount is shown as given with a yen sign in front, e.g. payPrice "250.00"
            // becomes "¥250.00".
            tvNameValue.setText(String.format("¥%s", getIntent().getStringExtra("payPrice")));
            tvIdValue.setText(getIntent().getStringExtra("payBank"));
            tvTimeValue.setText(getIntent().getStringExtra("payTime"));
            tvBackFirst.setText("完成");
        } else if (fromType.equals("out")) {
            tvTitle.setText("转出结果");
            // Any outStatus other than "success" is shown as still processing.
            if (getIntent().getStringExtra("outStatus").equals("success")) {  //转出成功
                // payPrice is parsed as a decimal and compared with 10000. "15000" gives 15000.0
                // and takes this branch, hiding the time row, top image and top text and showing
                // the timeline. "10000" is not greater and takes the plain success branch.
                if (Double.valueOf(Double.parseDouble(getIntent().getStringExtra("payPrice"))) > 10000) {  //转出金额大于一万元的情形
                    linOpenTime.setVisibility(View.GONE);
                    tvTopIv.setVisibility(View.GONE);
                    tvTopText.setVisibility(View.GONE);
                    linTimeLine.setVisibility(View.VISIBLE);
                } else {  //转出成功但没有一万元的情形
                    tvTopText.setText("转出成功");
                    tvTimeKey.setText("转出时间");
                    tvTimeValue.setText(getIntent().getStringExtra("payTime"));
                }
            } else {//转出处理中的情形
                tvTopIv.setImageResource(R.drawable.financing_result_auth_ing);
                linOpenTime.setVisibility(View.GONE);
                tvTopText.setText("转出处理中，转出结果以转账记录为准！");
            }
            // These follow the nested branches, so they apply to completed and processing
            // transfers out alike.
            tvNameKey.setText("转出金额");
            tvIdKey.setText("到账银行卡");
            tvNameValue.setText(String.format("¥%s", getIntent().getStringExtra("payPrice")));
            tvIdValue.setText(getIntent().getStringExtra("payBank"));
            tvBackFirst.setText("完成");
        } else if (fromType.equals("open") && getIntent().getStringExtra("openStatus").equals("success")) {
            tvTitle.setText("开户结果");
            tvIdValue.setText(getIntent().getStringExtra("eProtocolAcNo"));
            tvTimeValue.setText(getIntent().getStringExtra("openDate"));
        } else {
            if (fromType.equals("open")) {
                //开户未成功的情形
                tvTitle.setText("开户结果");
                // "auth" means review in progress, and any other non-success status is shown as a
                // failure. In that case the finish view is relabelled for re-upload, but clicking
                // it still runs finishWithResult.
                if (getIntent().getStringExtra("openStatus").equals("auth")) {
                    tvTopText.setText("开户审核中……");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_ing);
                } else {
                    tvBackFirst.setText("重新上传");
                    tvTopText.setText("开户失败");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_fail);
                }
            } else if (fromType.equals("replacePhone")) {
                // 手机变更
                tvTitle.setText("更改结果");
                //  显示不同状态的内容
                if (getIntent().getStringExtra("resultStatus").equals("success")) {
                    // The new number goes through DialogUtils.maskPhone here, whereas the "1"
                    // branch below shows the phone extra as given.
                    tvTopTextTwo.setText(String.format("新手机号：%s", DialogUtils.maskPhone(getIntent().getStringExtra("newMobilePhone"))));
                    tvTopText.setText("您的手机号已变更！");

                } else if (getIntent().getStringExtra("resultStatus").equals("fail")) {
                    tvTopTextTwo.setText(getIntent().getStringExtra("reason"));
                    tvTopText.setText("审核未通过，请重新上传提交审核！");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_fail);
                } else {  // 正在AUTH
                    // Reached for any resultStatus other than "success" or "fail".
                    tvTopTextTwo.setText("审核通过后，系统自动变更为新手机号");
                    tvTopText.setText("手机号变更申请审核中，请耐心等待！");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_ing);
                }
                tvTopTextTwo.setVisibility(View.VISIBLE);
            } else if (fromType.equals("resetPWD")) {
                // 修改支付密码
                tvTitle.setText("更改结果");
                // If openStatus matches none of "success", "auth" or "fail", only the title is set
                // before the second line is shown.
                if (getIntent().getStringExtra("openStatus").equals("success")) {
                    tvTopTextTwo.setText("账户资金流动时将使用新支付密码，请牢记");
                    tvTopText.setText("支付密码已重置成功");
                } else if (getIntent().getStringExtra("openStatus").equals("auth")) {
                    tvTopTextTwo.setText("审核通过后您的手机号将收到审核验证码\n到时以该验证码重新设置支付密码");
                    tvTopText.setText("重置支付密码申请审核中，请耐心等待！");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_ing);
                } else if (getIntent().getStringExtra("openStatus").equals("fail")) {
                    tvTopTextTwo.setText(getIntent().getStringExtra("reason"));
                    tvTopText.setText("审核未通过，请重新上传提交审核！");
                    tvTopIv.setImageResource(R.drawable.financing_result_auth_fail);
                }
                tvTopTextTwo.setVisibility(View.VISIBLE);
            } else if (fromType.equals("changeBank")) {
                // 换绑银行卡
                tvTitle.setText("结果详情");
                tvTopTextTwo.setText("您的银行卡已变更，将会使用新卡支付。");
                tvTopText.setText("银行卡变更成功");
                tvTopTextTwo.setVisibility(View.VISIBLE);
            } else if (fromType.equals("1")) {  //处理手机号码变更结果页面
                tvTitle.setText("更改结果");
                tvTopText.setText("您的手机号已变更！");
                tvTopTextTwo.setText(String.format("新手机号：%s", getIntent().getStringExtra("phone")));
                tvTopTextTwo.setVisibility(View.VISIBLE);
                tvBackFirst.setText("返回个人中心");
            }

            // Runs for every source that reaches this else block, including an unrecognised
            // fromType, so the detail rows are hidden and the result is carried by the title, top
            // image and texts.
            linOpenName.setVisibility(View.GONE);
            linUserName.setVisibility(View.GONE);
            linOpenId.setVisibility(View.GONE);
            linOpenTime.setVisibility(View.GONE);
        }
    }


    //返回界面都在此处调整
    private void finishWithResult() {
        // Every recognised fromType returns RESULT_OK. Of these, only resetPWD adds the status as
        // "result", and only "1" passes the phone back. An unrecognised fromType sets no result
        // and instead starts FinancingTravelActivity with the empty intent.
        Intent intent = new Intent();
        if (fromType.equals("in") || fromType.equals("out")) {

            setResult(RESULT_OK, intent);
        } else if (fromType.equals("open")) {
            setResult(RESULT_OK, intent);
        } else if (fromType.equals("replacePhone") || fromType.equals("changeBank")) {
            setResult(RESULT_OK, intent);
        } else if (fromType.equals("resetPWD")) {
            intent.putExtra("result", getIntent().getStringExtra("openStatus"));
            setResult(RESULT_OK, intent);
        } else if (fromType.equals("1")) {//处理手机变更跳转
            intent.putExtra("phone", getIntent().getStringExtra("phone"));
            setResult(RESULT_OK, intent);
        } else {
            intent.setClass(FinancingResultActivity.this, FinancingTravelActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.back, R.id.financing_result_back_first})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.financing_result_back_first:
                // Both ids fall through to this case. The result is set first because finish
                // delivers whatever result is set at that moment.
                finishWithResult();
                finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Must run before super.onBackPressed, which finishes the activity, so the system back key
        // returns the same result as the on-screen buttons.
        finishWithResult();
        super.onBackPressed();
    }
}
