/*
 * Shows a financing account's number, bank card, password status and phone status, and opens a
 * follow-up screen for each row. onCreate inflates the layout and binds the views, then initViews
 * starts a Volley request. The response fills the rows and stores accountData, pwdStatus and
 * telStatus, and onClick later reads these to choose between a result screen and an edit screen.
 * Child screens start with request codes 528, 529 and 530. onActivityResult then updates the
 * password row locally, closes the activity, or reloads the account data.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.priderio.usecase.subdirectory.bean.FinancingAccountResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

public class FinancingAccountManageActivity extends BaseActivity{

    /**
     * These fields are package-private because the injector in the same package assigns them;
     * making them private would stop it from compiling.
     */
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.financing_account_number) TextView tvAccountID;
    @InjectView(R.id.financing_account_name) TextView tvName;
    @InjectView(R.id.financing_account_auth) TextView tvAuth;
    @InjectView(R.id.financing_account_phone) TextView tvPhoneNumber;
    @InjectView(R.id.financing_account_bank_card) TextView tvBankCardID;
    @InjectView(R.id.financing_account_pass_word) TextView tvPassWord;

    @InjectView(R.id.financing_account_pass_word_lin) LinearLayout linPassWord;
    @InjectView(R.id.financing_account_phone_lin) LinearLayout linPhoneNum;
    @InjectView(R.id.financing_account_bank_card_lin) LinearLayout linBankCard;

    /**
     * Becomes true only on password status "4" or a "change" result, and then decides which
     * inputStatus extra the reset screen receives.
     */
    private boolean passWordChanged = false;
    /**
     * Both start empty, so a click before the load finishes fails the equals("2") test and opens
     * the edit screen rather than the result screen.
     */
    private String telStatus = "", pwdStatus= "";
    private String dialogMessage = "";
    private Dialog loadingDialog;
    /**
     * Stays null until a successful response arrives; the bank-card branch of onClick checks for
     * this.
     */
    private FinancingAccountResponse.DataBean accountData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_account_manage);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout; before this line every bound field is null.
        ButterKnife.inject(this);
        initActivity(this);
        // Runs after injection because initViews writes to tvTitle.
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("账户管理");

        // Every call shows a new loading dialog and queues a new request; loadAccountInfo replaces
        // loadingDialog each time.
        loadAccountInfo();
    }

    @OnClick({R.id.back, R.id.financing_account_pass_word_lin, R.id.financing_account_phone_lin, R.id.financing_account_bank_card_lin})
    public void onClick(View v) {
        // One Intent is built per click, and the back branch leaves it unused.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.financing_account_pass_word_lin:
                // Status "2" opens the result screen with the server's rejection reason instead of
                // the edit screen.
                if(pwdStatus.equals("2")){
                    intent.setClass(FinancingAccountManageActivity.this, FinancingResultActivity.class);
                    intent.putExtra("fromType","resetPWD");
                    intent.putExtra("openStatus","fail");
                    intent.putExtra("reason",accountData.getPwdReason());
                    startActivity(intent);
                }else{
                    intent.setClass(FinancingAccountManageActivity.this, FinancingResetPPWActivity.class);
                    // The account number is copied from the intent that launched this activity,
                    // not taken from accountData.
                    intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                    // For example, after status "4" the extra is "changed"; after "0", "6", or
                    // before any load, it is "resetPWD".
                    if (passWordChanged){
                        intent.putExtra("inputStatus","changed");
                    }else{
                        intent.putExtra("inputStatus","resetPWD");
                    }
                    startActivityForResult(intent, 528);
                }
                break;
            case R.id.financing_account_phone_lin:
                if(telStatus.equals("2")){
                    intent.setClass(FinancingAccountManageActivity.this, FinancingResultActivity.class);
                    intent.putExtra("fromType","replacePhone");
                    intent.putExtra("resultStatus","fail");
                    intent.putExtra("reason",accountData.getTelReason());
                    startActivity(intent);
                }else{
                    intent.setClass(FinancingAccountManageActivity.this, FinancingReplacePhoneActivity.class);
                    intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                    intent.putExtra("fromType","manage");
                    startActivityForResult(intent, 530);
                }
                break;
            case R.id.financing_account_bank_card_lin:
                // Before a load finishes, or after one fails, accountData is null and the click
                // does nothing.
                if (accountData == null) {
                    break;
                }
                intent.setClass(FinancingAccountManageActivity.this, FinancingBankActivity.class);
                intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                intent.putExtra("BankNo", accountData.getBankNumber());
                intent.putExtra("BankName", accountData.getBankName());
                // On RESULT_OK, request code 529 closes this activity in onActivityResult.
                startActivityForResult(intent, 529);
                break;
        }
    }

    /**
     * Shows a loading dialog, then posts uid and token. The listener fills the rows from the
     * response; both paths enable or disable the rows and always cancel the dialog.
     */
    public void loadAccountInfo() {
        loadingDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        loadingDialog.show();

        JsonRequest request = new JsonRequest("https://service.example/api/croe/cmbc/userInformation", FinancingAccountResponse.class,
                new Response.Listener<FinancingAccountResponse>() {
                    @Override
                    public void onResponse(FinancingAccountResponse response) {
                        // When the server reports failure, the else branch disables all three rows
                        // and shows the server's message.
                        if (response.isResult()) {
                            accountData = response.getData();
                            //账号
                            tvAccountID.setText(response.getData().getEprotocolacno());

                            //银行卡
                            String bankNumber = response.getData().getBankNumber();
                            // Example: bank name X with number "6222000012345678" displays as
                            // "X（5678）", because the substring keeps the last four characters.
                            tvBankCardID.setText(String.format("%s（%s）", response.getData().getBankName(),
                                    bankNumber.substring(bankNumber.length() - 4, bankNumber.length())));

                            //密码
                            pwdStatus = response.getData().getPwdStatus();
                            // Only "0", "1", "2", "3", "4" and "6" are handled; any other value
                            // leaves the password row as it was. "3" shows a dialog and does not
                            // change the row.
                            if(pwdStatus.equals("0")){
                                tvPassWord.setText("");
                                tvPassWord.setTextColor(Color.parseColor("#FF7171"));
                                linPassWord.setClickable(true);
                                passWordChanged = false;
                            }else if(pwdStatus.equals("1")){
                                tvPassWord.setText("密码重置申请正在审核中");
                                tvPassWord.setTextColor(Color.parseColor("#FF8554"));
                                linPassWord.setClickable(false);
                            }else if(pwdStatus.equals("2")){
                                tvPassWord.setText("审核未通过");
                                tvPassWord.setTextColor(Color.parseColor("#FF7171"));
                                linPassWord.setClickable(true);
                            }else if(pwdStatus.equals("3")){
                                // dialogMessage must be set first because showResetSuccessDialog
                                // reads the field rather than taking a parameter.
                                dialogMessage = "密码重置成功";
                                showResetSuccessDialog();
                            }else if(pwdStatus.equals("4")){
                                tvPassWord.setText("审核已通过，点击修改");
                                tvPassWord.setTextColor(Color.parseColor("#00DA9D"));
                                linPassWord.setClickable(true);
                                passWordChanged = true;
                            }else if(pwdStatus.equals("6")){
                                tvPassWord.setText("审核验证码失效，点击重新申请");
                                tvPassWord.setTextColor(Color.parseColor("#FF7171"));
                                linPassWord.setClickable(true);
                                passWordChanged = false;
                            }

                            //手机号
                            telStatus = response.getData().getTelStatus();
                            // Status "0" clears the text but keeps whatever colour the row already
                            // had.
                            if(telStatus.equals("0")){
                                tvPhoneNumber.setText("");
                                linPhoneNum.setClickable(true);
                            }else if(telStatus.equals("1")){
                                tvPhoneNumber.setText("手机号更换正在审核中");
                                tvPhoneNumber.setTextColor(Color.parseColor("#FF8554"));
                                linPhoneNum.setClickable(false);
                            }else if(telStatus.equals("2")){
                                tvPhoneNumber.setText("审核未通过");
                                tvPhoneNumber.setTextColor(Color.parseColor("#FF7171"));
                                linPhoneNum.setClickable(true);
                            }else if(telStatus.equals("3")){
                                dialogMessage = "手机号重置成功";
                                showResetSuccessDialog();
                            }

                            // The bank row becomes clickable only here, after a successful
                            // response.
                            linBankCard.setClickable(true);
                        } else {
                            linPassWord.setClickable(false);
                            linPhoneNum.setClickable(false);
                            linBankCard.setClickable(false);
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is cancelled after either branch, so it never stays open once
                        // a response arrives.
                        loadingDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error all three rows are disabled until a later load succeeds,
                // and a message is shown.
                linPassWord.setClickable(false);
                linPhoneNum.setClickable(false);
                linBankCard.setClickable(false);
                Toast.makeText(getApplicationContext(), "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
                loadingDialog.cancel();
            }
        }){
            // Makes this request compare equal to any other request.
            @Override
            public int compareTo(Object other) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };

        //设置超时时间
        request.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1.0f));

        // Volley delivers listener callbacks on the main thread, which is why both listeners
        // update views directly.
        FWApplication.getInstance().addToRequestQueue(request);
    }

    //重置成功
    public void showResetSuccessDialog() {
        // The dialog's text comes from dialogMessage, which the caller sets beforehand.
        final b_2 dialog = DialogUtils.createStyledListDialog(this);
        dialog.b(dialogMessage).a("重置提示")
                .a(new String[]{"确定"}).show();

        // Applied after show(); touching outside the dialog no longer closes it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.a(new a_2[]{new a_2() {
                      @Override
                      public void a() {
                          dialog.dismiss();
                      }
                }});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a child screen closed any other way leaves this screen
        // unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 528:
                    // The "auth", "fail" and "change" results reproduce the row text and colour of
                    // statuses "1", "2" and "4" without reloading. "success" clears the text like
                    // status "0" but keeps the current colour.
                    if(data.getStringExtra("result").equals("success")){
                        tvPassWord.setText("");
                        linPassWord.setClickable(true);
                    }else if(data.getStringExtra("result").equals("auth")){
                        tvPassWord.setText("密码重置申请正在审核中");
                        tvPassWord.setTextColor(Color.parseColor("#FF8554"));
                        linPassWord.setClickable(false);
                    }else if(data.getStringExtra("result").equals("fail")){
                        tvPassWord.setText("审核未通过");
                        tvPassWord.setTextColor(Color.parseColor("#FF7171"));
                        linPassWord.setClickable(true);
                    }else if(data.getStringExtra("result").equals("change")){
                        tvPassWord.setText("审核已通过，点击修改");
                        tvPassWord.setTextColor(Color.parseColor("#00DA9D"));
                        linPassWord.setClickable(true);
                        passWordChanged = true;
                    }
                    break;
                case 529 :
                    // A bank-card result closes this screen instead of refreshing it.
                    finish();
                    break;
                case 530 :
                    // A phone result triggers a full reload, so the phone row shows the server's
                    // current telStatus.
                    loadAccountInfo();
                    break;
            }
        }
    }
}
