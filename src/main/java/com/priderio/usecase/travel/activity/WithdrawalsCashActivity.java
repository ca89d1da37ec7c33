/*
 * Screen that shows the account's share balance, moves an entered amount into the balance,
 * withdraws it after a six-character cash password, and lets the user pick a bank card. onCreate
 * inflates the layout, injects the views and calls initViews, which requests the balance and
 * watches the amount field to enable or disable the two action buttons. Every click arrives at
 * onClick, which finishes the activity, opens another screen, starts transferBalance or shows the
 * password dialog; the dialog calls submitCash once six characters are typed. Each server call is
 * a form request added to the application's request queue, and its listeners answer with a toast,
 * a reloaded balance or by closing the screen.
 */
package com.priderio.usecase.travel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.AccountBalanceResponse;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.utils.JsonRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>钱包页面</p>
 */

public class WithdrawalsCashActivity extends BaseActivity {

    /**
     * Set in initViews and used as the password dialog's context, so showPasswordDialog needs
     * initViews to have run first.
     */
    private Context context;
    /**
     * Last share balance returned by the balance request, kept as text and also shown in
     * tvIncomeAmount.
     */
    private String shareBalance;
    /**
     * amount and password are filled when the password reaches six characters, then passed to
     * submitCash.
     */
    private String amount;
    private String password;

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.cash_more)
    RelativeLayout cashMore;
    @InjectView(R.id.cash_more_problem)
    ImageView cashMoreProblem;
    @InjectView(R.id.tv_income_amount)
    TextView tvIncomeAmount;
    @InjectView(R.id.bank_name)
    TextView bankName;
    @InjectView(R.id.bank_interest_rate)
    TextView bankInterestRate;
    @InjectView(R.id.cash_input_money)
    EditText cashInputMoney;
    @InjectView(R.id.btn_balance)
    Button btnBalance;
    @InjectView(R.id.btn_withdrawals)
    Button btnWithdrawals;
    @InjectView(R.id.cash_forget_psw)
    TextView cashForgetPsw;
    @InjectView(R.id.linear_bank)
    LinearLayout linearBank;
    /**
     * Password field of the most recent dialog; each call to showPasswordDialog replaces it.
     */
    private EditText psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject, because injection looks up the ids
        // in the layout just set; initViews then uses the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_cash);
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("");
        // The balance request is asynchronous, so tvIncomeAmount keeps its layout text until the
        // response arrives.
        loadBalance();
        context = this;
        // Makes the two action buttons clickable only while the amount field holds text. The
        // watcher runs only after the text changes, so before the first edit the buttons keep the
        // clickable state left by the layout and by the click listeners.
        cashInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the raw, untrimmed text, so an input of only spaces counts as non-empty
                // here even though onClick trims it.
                if (s.toString().isEmpty()) {
                    btnBalance.setBackgroundColor(Color.parseColor(""));
                    btnWithdrawals.setBackgroundColor(Color.parseColor(""));
                    btnBalance.setClickable(false);
                    btnWithdrawals.setClickable(false);
                    btnBalance.setTextColor(Color.parseColor(""));
                    btnWithdrawals.setTextColor(Color.parseColor(""));

                } else {
                    btnBalance.setBackgroundColor(Color.parseColor(""));
                    btnWithdrawals.setBackgroundColor(Color.parseColor(""));
                    btnBalance.setClickable(true);
                    btnWithdrawals.setClickable(true);
                    btnBalance.setTextColor(Color.WHITE);
                    btnWithdrawals.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.back, R.id.cash_more, R.id.cash_more_problem, R.id.btn_balance, R.id.btn_withdrawals, R.id.cash_forget_psw, R.id.linear_bank})
    public void onClick(View view) {
        // One Intent is built up front and used only by the cases that open another screen;
        // cash_more_problem is bound but has no case, so its click does nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cash_more:
                intent.setClass(WithdrawalsCashActivity.this, PresentationRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_bank:
                intent.setClass(WithdrawalsCashActivity.this, BankListActivity.class);
                intent.putExtra("bank", 0);
                // Request code 1 ties this launch to the case 1 branch of onActivityResult, which
                // reads the chosen card.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_balance:
                // The amount is trimmed before the empty check, so an input of only spaces shows a
                // toast instead of starting a transfer.
                String money = cashInputMoney.getText().toString().trim();
                if (TextUtils.isEmpty(String.valueOf(money))) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                } else {
                    transferBalance(money);
                }
                break;
            case R.id.btn_withdrawals:
                // The withdrawal amount is not checked here; the password dialog checks it once
                // six characters have been typed.
                showPasswordDialog();
                break;
            case R.id.cash_forget_psw:
                intent.setClass(WithdrawalsCashActivity.this, ForgetCashPwdActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the bank labels keep their previous text.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    String result_card = data.getStringExtra("card");
                    // Keeps only the last four characters of the card number: card "12345678" with
                    // bank "Bank" is shown as "Bank(5678)". The card extra needs at least four
                    // characters for this substring call.
                    String substring = result_card.substring(result_card.length() - 4);
                    bankName.setText(data.getStringExtra("bank") + "(" + substring + ")");
                    bankInterestRate.setText(String.format("", data.getStringExtra("bank")) + "");
                    break;
            }
        }
    }

    /**
     * Builds the dialog from its layout, masks the typed characters and shows it; submission is
     * driven by the text watcher below, not by a button.
     */
    private void showPasswordDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdrawals2, null);
        psw = (EditText) view.findViewById(R.id.input_psw);
        psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        builder.setView(view);
        // show both creates and displays the dialog; the returned dialog is kept so the watcher
        // can dismiss it after submitting.
        final AlertDialog passwordDialog = builder.show();
        psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void afterTextChanged(Editable s) {

                // 输满6位密码后提交提现
                if (s.length() == 6) {
                    // Each edit that leaves exactly six characters triggers submission, reading
                    // the current amount field at that moment.
                    amount = cashInputMoney.getText().toString().trim();
                    password = psw.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    } else if (TextUtils.isEmpty(password)) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    } else {
                        // The request is queued before the dialog closes; its result arrives later
                        // through the listeners in submitCash.
                        submitCash(amount, password);
                        passwordDialog.dismiss();
                        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 提交提现
     *
     * @param amount   提现金额
     * @param password 密码
     */
    public void submitCash(final String amount, final String password) {
        // Calls BaseActivity's loadBalance, not this class's override, so this screen's own
        // balance request is not sent from here.
        super.loadBalance();
        JsonRequest jsonRequest = new JsonRequest("https://api.example/api/opo/V2/account/cash", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                // On success a toast is shown and the activity closes; on failure the server's
                // message is shown and the screen stays open for another try.
                if (response.getResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    finish();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            // Returning 0 makes any two of these requests compare as equal.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // This request identifies the user by userName, while transferBalance and
                // loadBalance send uid.
                params.put("", String.valueOf(LocalUserDataModel.userName));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("amount", amount);
                params.put("cashPassword", password);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }

    /**
     * 余额转换
     */
    public void transferBalance(final String transferAmount) {
        JsonRequest jsonRequest = new JsonRequest("https://api.example/api/opo/V2/account/transferBalance", ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                    // After a successful transfer the balance is fetched again, so tvIncomeAmount
                    // shows the new value.
                    loadBalance();
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("amount", transferAmount);
                return params;
            }
        };
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }



    /**
     * 获取账户信息
     */
    @Override
    public void loadBalance() {
        // Runs the base class's version first, then sends this screen's own balance request.
        super.loadBalance();
        JsonRequest jsonRequest = new JsonRequest("https://api.example/api/opo/V2/account/balance", AccountBalanceResponse.class, new Response.Listener<AccountBalanceResponse>() {
            @Override
            public void onResponse(AccountBalanceResponse response) {
                // Only a successful response that carries data updates the label; otherwise the
                // old value stays and no message is shown.
                if (response.isResult() && response.getData() != null) {
                    shareBalance = String.valueOf(response.getData().getShareBalance());
                    tvIncomeAmount.setText(shareBalance);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error shows a toast and leaves the shown balance unchanged.
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {

            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                return params;
            }
        };
        // The request runs on the application's shared queue, and its response is delivered later
        // to the listeners above.
        FWApplication.getInstance().addToRequestQueue(jsonRequest);
    }
}
