/*
 * Runs one screen that moves money into or out of an account, the direction chosen by the intoType
 * extra. The confirm button drives the flow: inbound goes straight to the password step, outbound
 * first calls queryBankRouter, whose payPath decides whether province, city and branch must be
 * picked before the password step. showPasswordKeyboard fetches random and randJnlNo and opens the
 * password keyboard; its watcher submits transferIn or transferOut at six characters. A successful
 * submit opens FinancingResultActivity, whose OK result closes this screen too. Fields carry state
 * between the async callbacks, and the single progressDialog field is replaced on each request.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import chihane.jdaddressselector.a_2;
import chihane.jdaddressselector.b_2;
import chihane.jdaddressselector.c_2;
import chihane.jdaddressselector.e;
import chihane.jdaddressselector.f;

import cn.cmbc.passguard.PassGuardEdit;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingBranchResponse;
import com.priderio.usecase.subdirectory.bean.FinancingInResponse;
import com.priderio.usecase.subdirectory.bean.FinancingOutCityResponse;
import com.priderio.usecase.subdirectory.bean.FinancingResultResponse;
import com.priderio.usecase.subdirectory.bean.FinancingTravelTopResponse;
import com.priderio.usecase.subdirectory.bean.LargePathInfoResponse;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.PriceInputFilter;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.BlueClickableSpan;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 转入、转出
 */

public class FinancingInAndOutActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;           //标题
    @InjectView(R.id.financing_in_and_out_top)
    TextView tvTop;             //上面提示金额   公共
    @InjectView(R.id.financing_in_and_out_edit_text)
    EditText etPrice;           //金额   公共
    @InjectView(R.id.financing_in_and_out_delete)
    ImageView ivDelete;         //删除
    @InjectView(R.id.financing_in_and_out_price_hint)
    TextView tvPriceHint;       //价格提示     公共
    @InjectView(R.id.financing_in_and_out_pay_key)
    TextView tvPayKey;         //付款到    公共
    @InjectView(R.id.financing_in_and_out_in)
    TextView tvInAndOut;            //转入和转出   公共
    @InjectView(R.id.financing_in_and_out_bottom_hint)
    TextView tvBottomHint;         //每日限额确定    公共  转出独有
    @InjectView(R.id.financing_in_and_out_bottom)
    LinearLayout linBottom;      // 底部矩形框， 转出用
    @InjectView(R.id.financing_in_and_out_pass_word)
    LinearLayout linPassWord;
    @InjectView(R.id.financing_in_and_out_pay_card)
    TextView tvPayCard;               //选择的银行卡  公共

    private String transferType;      //转账类型
    private String bankNo;            //银行卡号
    private Dialog progressDialog;    //进度dialog
    /**
     * random comes from generateRandomCode; it becomes the keyboard's cipher key and is also sent
     * in the transfer request, together with randJnlNo from the same answer.
     */
    private String random;
    private String randJnlNo;
    /**
     * True until the keyboard has been configured once; it stops a second text watcher from being
     * added, since each watcher would submit its own transfer.
     */
    private boolean isFirst = true;
    /**
     * Read from getOutput1 when the input reaches six characters and sent as pwdResult in both
     * transfer requests.
     */
    private String pwdResult = "";//密码的密文串
    /**
     * Makes the watcher skip the first time the input length is six; only the transfer callbacks
     * set it back to false.
     */
    private boolean firstPWD = false;
    private String defaultHint = "";
    /**
     * Province and bank lists for the area picker; null until loadRoutingInfo succeeds, which
     * showAreaPicker checks before opening.
     */
    private LargePathInfoResponse.DataBean dataBean1;
    /**
     * City list from loadCities, read by buildCityItems.
     */
    private FinancingOutCityResponse.DataBean dataBean2;
    /**
     * Branch list from loadBranches, read by buildBranchItems.
     */
    private FinancingBranchResponse.DataBean dataBean3;

    /**
     * Set true by queryBankRouter when payPath is 1 or 2. While true, the confirm button checks
     * the three selection rows and transferOut adds the route fields. Only a later queryBankRouter
     * answer changes it.
     */
    private boolean flag = false;
    /**
     * Returned by queryBankRouter and sent as payPath in transferOut.
     */
    private String payPath;
    /**
     * Filled by the pickers in order: provinceCode and bankCode by showAreaPicker, cityCode by
     * showCityPicker, then the payee fields by showBranchPicker. loadCities needs provinceCode,
     * and loadBranches needs cityCode and bankCode.
     */
    private String provinceCode;
    private String cityCode;
    private String bankCode;
    private String payeeClearBankId;
    private String payeeClearBankName;

    @InjectView(R.id.financing_et_pass_word)//密码键盘
    PassGuardEdit mPassGuardEdit;
    @InjectView(R.id.financing_tv_price)    //金额展示
    TextView tvShowPrice;
    @InjectView(R.id.financing_in_and_out_area_and_bank)
    TextView tvAreaContent;
    @InjectView(R.id.financing_in_and_out_city)
    TextView tvCityContent;
    @InjectView(R.id.financing_in_and_out_branch)
    TextView tvBranchContent;
    @InjectView(R.id.financing_in_and_out_area_hint)
    TextView tvAreaHint;
    @InjectView(R.id.financing_in_and_out_area)
    LinearLayout linOutArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_in_and_out);
        // Injection must follow setContentView so the ids exist, and precede initView, which
        // writes to the injected views.
        ButterKnife.inject(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // intoType must be present, since equals on null throws; any value other than "in" takes
        // the outbound branch.
        transferType = getIntent().getStringExtra("intoType");
        bankNo = getIntent().getStringExtra("BankNo");
        // Shows the bank name with the last four characters of BankNo in full-width brackets, e.g.
        // BankNo 6222000012345678 gives the suffix 5678; a BankNo shorter than four characters
        // throws StringIndexOutOfBoundsException.
        tvPayCard.setText(String.format("%s（%s）", getIntent().getStringExtra("BankName"), bankNo.substring(bankNo.length() - 4, bankNo.length())));

        if (transferType.equals("in")) {
            tvTitle.setText("转入");
            tvTop.setText("转入金额");
        } else {
            //转出时候的字段操作
            tvPriceHint.setText("");
            // loadAvailableAmount answers asynchronously; its callback fills the hint that was
            // just cleared.
            loadAvailableAmount();
            tvTitle.setText("转出");
            tvTop.setText("转出金额");
            tvPayKey.setText("转出到");
            tvInAndOut.setText("确认转出");

            // LinkMovementMethod is what lets the clickable span receive taps.
            tvBottomHint.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(tvBottomHint.getText().toString().trim());
            spannableStringBuilder1.setSpan(new BlueClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFEF7B4B"));
                }
            }, 51, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBottomHint.setText(spannableStringBuilder1);
            // A transparent highlight removes the tint Android paints over a tapped link span.
            tvBottomHint.setHighlightColor(getResources().getColor(android.R.color.transparent));

            // Outbound only: the boxed bottom area is hidden and the limit hint is shown.
            linBottom.setVisibility(View.GONE);
            tvBottomHint.setVisibility(View.VISIBLE);
        }

        // The filter and watcher below apply in both directions.
        InputFilter[] filters = {new PriceInputFilter()};
        etPrice.setFilters(filters);

        // Keeps the delete icon and the confirm button in step with whether the field is empty.
        // Typing 5 into an empty field: beforeTextChanged sees "" and enables them, then
        // onTextChanged sees "5" and changes nothing. Deleting that 5: beforeTextChanged sees "5"
        // and does nothing, then onTextChanged sees "" and disables them.
        etPrice.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.toString().equals("")) {
                    ivDelete.setVisibility(View.VISIBLE);
                    tvInAndOut.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                    tvInAndOut.setClickable(true);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().equals("")) {
                    ivDelete.setVisibility(View.GONE);
                    tvInAndOut.setBackgroundResource(R.drawable.button_bgd_2_ededed);
                    tvInAndOut.setClickable(false);
                }
                // Puts the cursor at the end after every change, including setText from the
                // full-amount span or the delete icon.
                etPrice.setSelection(etPrice.getText().length());
            }
        });
        // The button starts disabled until the watcher sees the first input; its starting
        // background comes from the layout.
        tvInAndOut.setClickable(false);
    }

    @OnClick({R.id.back, R.id.financing_in_and_out_delete, R.id.financing_in_and_out_area_and_bank,
            R.id.financing_in_and_out_city, R.id.financing_in_and_out_branch, R.id.financing_in_and_out_in,
            R.id.financing_tv_forget, R.id.financing_iv_close, R.id.financing_in_and_out_pass_word})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_in_and_out_delete:
                //清空输入框
                etPrice.setText("");
                break;
            case R.id.financing_in_and_out_area_and_bank:
                showAreaPicker();
                break;
            case R.id.financing_in_and_out_city:
                loadCities();
                break;
            case R.id.financing_in_and_out_branch:
                loadBranches();
                break;
            case R.id.financing_in_and_out_in:
                // Inbound needs no route check, so the password step opens straight away.
                if (transferType.equals("in")) {
                    showPasswordKeyboard(); // 转入，加载密码输入框
                } else {
                    // flag is true only after queryBankRouter asked for routing; the three rows
                    // are checked in order, and each break leaves at the first empty one with its
                    // own toast.
                    if (flag) {
                        if (TextUtils.isEmpty(tvAreaContent.getText().toString().trim())) {
                            ToastUtil.showShortToast(this, "请选择所属省份和银行");
                            break;
                        }
                        if (TextUtils.isEmpty(tvCityContent.getText().toString().trim())) {
                            ToastUtil.showShortToast(this, "请选择所属市区");
                            break;
                        }
                        if (TextUtils.isEmpty(tvBranchContent.getText().toString().trim())) {
                            ToastUtil.showShortToast(this, "请选择营业网点");
                            break;
                        }
                        showPasswordKeyboard();
                    } else {
                        // First outbound press: the route query decides whether the area rows
                        // appear (flag true) or the keyboard opens at once.
                        queryBankRouter();  // 查询最大限额
                    }
                }
                break;
            case R.id.financing_tv_forget://忘记密码
                // Opens the reset screen with the same account number and the resetPWD status,
                // then stops the keyboard and clears it so a half-typed password is dropped.
                Intent intent = new Intent(this, FinancingResetPPWActivity.class);
                intent.putExtra("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                intent.putExtra("inputStatus", "resetPWD");
                startActivity(intent);
                mPassGuardEdit.StopPassGuardKeyBoard();
                mPassGuardEdit.clear();
                linPassWord.setVisibility(View.GONE);
                break;
            case R.id.financing_iv_close:// 隐藏输入密码框
                // Only hides the password container.
                linPassWord.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 加载账户资产信息
     */
    public void loadAvailableAmount() {
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "正在准备数据……");
        progressDialog.show();
        // On success the hint is rebuilt with the total and its last four characters become a
        // link. On failure data is the error text and is shown as a toast. Either way the dialog
        // is cancelled.
        TravelApi.queryAccountAssets(getIntent().getStringExtra("eProtocolAcNo"), new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    final FinancingTravelTopResponse.DataBean dataBean = (FinancingTravelTopResponse.DataBean) data;
                    tvPriceHint.setMovementMethod(LinkMovementMethod.getInstance());
                    // For a total of 1500.00 the text is 本次可转出金额1500.00元，全部转出; the span from
                    // length - 4 to length covers exactly 全部转出.
                    tvPriceHint.setText(String.format("本次可转出金额%s元，全部转出", dataBean.getTotal()));
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvPriceHint.getText().toString().trim());
                    spannableStringBuilder.setSpan(new BlueClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Appending "" turns the total into a String; the setText then passes
                            // through the watcher, which enables the confirm button.
                            etPrice.setText(dataBean.getTotal() + "");
                        }
                    }, tvPriceHint.length() - 4, tvPriceHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPriceHint.setText(spannableStringBuilder);
                    tvPriceHint.setHighlightColor(getResources().getColor(android.R.color.transparent));
                } else {
                    //onFailure
                    Toast.makeText(getApplicationContext(), (String) data, Toast.LENGTH_SHORT).show();
                }
                progressDialog.cancel();
            }
        });
    }

    /**
     * 加载密码输入框
     */
    private void showPasswordKeyboard() {
        // The field is the only handle to the earlier dialog, so it is dismissed before being
        // replaced.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "正在提交……");
        progressDialog.show();
        // A new random and randJnlNo are fetched each time the keyboard opens, so the transfer
        // request carries the values from the latest fetch, the same ones the keyboard encrypts
        // with.
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    MSGetCodeResponse.DataBean dataBean = (MSGetCodeResponse.DataBean) data;
                    randJnlNo = dataBean.getRandJnlNo();
                    random = dataBean.getRandom();

                    if (mPassGuardEdit != null) {
                        mPassGuardEdit.StopPassGuardKeyBoard();
                    }
                    // Configuration and the watcher are set up once per activity; later openings
                    // skip to the cipher key and restart.
                    if (isFirst) {
                        mPassGuardEdit.setWatchOutside(true);
                        mPassGuardEdit.setShowPassword(true);//是否在输入的时候显示密码
                        mPassGuardEdit.setSymbolKeyboardDisplay(false);//特殊符号键盘显示类型
                        mPassGuardEdit.setEncrypt(true);//输出密码是否加密
                        mPassGuardEdit.setButtonPress(false);//是否允许按键反馈
                        mPassGuardEdit.setMaxLength(6);
                        mPassGuardEdit.setInputRegex("[0-9a-zA-Z]");
                        mPassGuardEdit.setMatchRegex("[0-9a-zA-Z]{6,20}");
                        mPassGuardEdit.useNumberPad(true);
                        String publicKey = "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103";
                        if (!TextUtils.isEmpty(publicKey)) {
                            mPassGuardEdit.setPublicKey(0, "308187028181009BF03D2FC10218A09FED2D4CFB5121E840DAF4CC0F75B06D5944C45AA0A90DBBBEE5392415F0C2BD4492C7DEF7F23ABDD31777495CF585B97D0904B355041EE440E72A4927EB71711E699635908F3A76C5456C64E0D24B1AF3E0E7311E12C880EB6EA42E2A5A2AE77A2581EBD7C3618B44E97DF9EB555EE3098AD2EC5A889001020103", "94BBFE900BD1E081C28C5A315C66B661B191570AB985EB9B0280DE0C490756AF242769EB671287B429E5C397FEC0DA2A8ED1287B3DA84BF8548EE15365AAD671CBC5CD148433CAC55CDBB4E7A285C43DC926197BA0E7EEBA18482E5F283337D0F080BBF43B583D00219F2450862517548BF7033927961FDD4ABB2A3C6DA39061");
                        }

                        mPassGuardEdit.addTextChangedListener(new SimpleTextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // With firstPWD false, the first time the input reaches six
                                // characters only sets the flag; the next callback that sees
                                // length six reads the output and submits.
                                if (s.length() == 6) {
                                    if (!firstPWD) {
                                        firstPWD = true;
                                        return;
                                    }
                                    pwdResult = mPassGuardEdit.getOutput1();
                                    // The direction picks the request; both use pwdResult, random
                                    // and randJnlNo from this session.
                                    if (transferType.equals("in")) {
                                        transferIn();
                                    } else {
                                        transferOut();
                                    }
                                    mPassGuardEdit.StopPassGuardKeyBoard();
                                    // clear() fires the watcher again with length 0, which is not
                                    // 6, so it doesn't submit a second time.
                                    mPassGuardEdit.clear();
                                    linPassWord.setVisibility(View.GONE);
                                }
                            }
                        });
                        isFirst = false;
                    }

                    // The cipher key is set on every opening, from the random just fetched, before
                    // the keyboard is initialised and started.
                    mPassGuardEdit.setCipherKey(random);//初始化随机密钥
                    mPassGuardEdit.initPassGuardKeyBoard();
                    mPassGuardEdit.setFocusable(true);
                    mPassGuardEdit.StartPassGuardKeyBoard();

                    // Raises the password panel by the keyboard's height so the keyboard doesn't
                    // cover it; linPassWord must sit in a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) linPassWord.getLayoutParams();
                    params.bottomMargin = mPassGuardEdit.getKeyBoardHeight();
                    linPassWord.setLayoutParams(params);
                    linPassWord.setVisibility(View.VISIBLE);
                    // Echoes the entered amount on the password panel.
                    tvShowPrice.setText(etPrice.getText().toString().trim());
                }
                // When result is not "true" nothing else is shown; the dialog is just cancelled.
                progressDialog.cancel();
            }
        });
    }

    /**
     * 大路由查询
     */
    private void loadRoutingInfo() {
        // No dialog and no failure message: success only stores dataBean1, and a failure leaves it
        // null, so the next tap on the area row asks again.
        TravelApi.queryProvinces(new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    dataBean1 = (LargePathInfoResponse.DataBean) data;
                }
            }
        });
    }

    /**
     * 选择省份和银行
     */
    private void showAreaPicker() {
        // Opening the picker needs the lists; the first tap starts the load and asks the user to
        // try again.
        if (dataBean1 == null) {
            loadRoutingInfo();
            ToastUtil.showShortToast(this, "正在加载数据，请稍后重试");
            return;
        }
        final f selector = new f(this, 2);
        // The callback answers a tab request with buildAreaItems for that tabIndex; indexes other
        // than 0 and 1 get an empty list.
        selector.a(new b_2() {
            @Override
            public void a(int tabIndex, int selectedId, b_2.a_2 callback) {
                callback.a(buildAreaItems(tabIndex));
            }
        });
        final a_2 dialog2 = new a_2(this);
        dialog2.a(this, selector);
        selector.a(new e() {
            @Override
            public void a(ArrayList<c_2> selectedItems) {
                // For selections P then B the text becomes " P B" (note the leading space); the
                // first item's b() becomes provinceCode, and each later item's b() overwrites
                // bankCode.
                String area = "";
                for (int i = 0, n = selectedItems.size(); i < n; i++) {
                    area = area + " " + selectedItems.get(i).a();
                    if (i == 0) {
                        provinceCode = String.valueOf(selectedItems.get(i).b());
                    } else {
                        bankCode = String.valueOf(selectedItems.get(i).b());
                    }
                }
                tvAreaContent.setText(area);
                dialog2.cancel();
            }
        });
        dialog2.show();
    }

    /**
     * Items read dataBean1 by index only when a() or b() is called. b() parses the code with
     * Integer.parseInt, so a non-numeric code throws NumberFormatException and leading zeros are
     * lost, e.g. "0110" becomes 110 and then "110" in provinceCode or bankCode. c() returns the
     * item itself.
     */
    private ArrayList<c_2> buildAreaItems(int tabIndex) {
        ArrayList<c_2> items = new ArrayList<>();
        if (tabIndex == 0) {
            for (int i = 0; i < dataBean1.getProvinceList().size(); i++) {
                final int pos = i;
                items.add(new c_2() {
                    @Override
                    public String a() {
                        return dataBean1.getProvinceList().get(pos).getProvinceName();
                    }

                    @Override
                    public int b() {
                        return Integer.parseInt(dataBean1.getProvinceList().get(pos).getProvinceCode());
                    }

                    @Override
                    public Object c() {
                        return this;
                    }
                });
            }
        } else if (tabIndex == 1) {
            for (int i = 0; i < dataBean1.getBankList().size(); i++) {
                final int pos = i;
                items.add(new c_2() {
                    @Override
                    public String a() {
                        return dataBean1.getBankList().get(pos).getBankName();
                    }

                    @Override
                    public int b() {
                        return Integer.parseInt(dataBean1.getBankList().get(pos).getBankCode());
                    }

                    @Override
                    public Object c() {
                        return this;
                    }
                });
            }
        }
        return items;
    }

    /**
     * 查询市区信息
     */
    private void loadCities() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "玩命请求中……");
        progressDialog.show();
        // provinceCode comes from the area picker; the city picker opens only on success, and a
        // failure just cancels the dialog.
        TravelApi.queryCities(provinceCode, new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    dataBean2 = (FinancingOutCityResponse.DataBean) data;
                    showCityPicker();
                }
                progressDialog.cancel();
            }
        });
    }

    private void showCityPicker() {
        final f selector = new f(this, 1);
        selector.a(new b_2() {
            @Override
            public void a(int tabIndex, int selectedId, b_2.a_2 callback) {
                callback.a(buildCityItems());
            }
        });
        final a_2 dialog2 = new a_2(this);
        dialog2.a(this, selector);
        selector.a(new e() {
            @Override
            public void a(ArrayList<c_2> selectedItems) {
                // Only the first selected item is used; cityCode is its b(), the parsed city code
                // as a String.
                tvCityContent.setText(selectedItems.get(0).a());
                cityCode = String.valueOf(selectedItems.get(0).b());
                dialog2.cancel();
            }
        });
        dialog2.show();
    }

    private ArrayList<c_2> buildCityItems() {
        ArrayList<c_2> items1 = new ArrayList<>();
        for (int i = 0; i < dataBean2.getCityList().size(); i++) {
            final int pos = i;
            items1.add(new c_2() {
                @Override
                public String a() {
                    return dataBean2.getCityList().get(pos).getCityName();
                }

                @Override
                public int b() {
                    return Integer.parseInt(dataBean2.getCityList().get(pos).getCityCode());
                }

                @Override
                public Object c() {
                    return this;
                }
            });
        }
        return items1;
    }

    /**
     * 查询网点信息
     */
    private void loadBranches() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "玩命请求中……");
        progressDialog.show();
        // Needs cityCode from the city picker and bankCode from the area picker; the branch picker
        // opens only on success.
        TravelApi.queryBranches(cityCode, bankCode, new OnResultCallback() {
            @Override
            public void onResult(String result, Object data) {
                if (result.equals("true")) {
                    dataBean3 = (FinancingBranchResponse.DataBean) data;
                    showBranchPicker();
                }
                progressDialog.cancel();
            }
        });
    }

    private void showBranchPicker() {
        final f selector = new f(this, 1);
        selector.a(new b_2() {
            @Override
            public void a(int tabIndex, int selectedId, b_2.a_2 callback) {
                callback.a(buildBranchItems());
            }
        });
        final a_2 dialog2 = new a_2(this);
        dialog2.a(this, selector);
        selector.a(new e() {
            @Override
            public void a(ArrayList<c_2> selectedItems) {
                // In buildBranchItems c() returns the branch's bank code String, which this cast
                // depends on; that code becomes payeeClearBankId and the branch name
                // payeeClearBankName.
                payeeClearBankId = (String) selectedItems.get(0).c();
                payeeClearBankName = selectedItems.get(0).a();
                tvBranchContent.setText(payeeClearBankName);
                dialog2.cancel();
            }
        });
        dialog2.show();
    }

    private ArrayList<c_2> buildBranchItems() {
        ArrayList<c_2> items1 = new ArrayList<>();
        for (int i = 0; i < dataBean3.getDeptList().size(); i++) {
            final int pos = i;
            items1.add(new c_2() {
                @Override
                public String a() {
                    return dataBean3.getDeptList().get(pos).getDeptName();
                }

                @Override
                public int b() {
                    // Branch items carry their id through c(), so b() is unused here and returns
                    // 0.
                    return 0;
                }

                @Override
                public Object c() {
                    return dataBean3.getDeptList().get(pos).getBankCode();
                }
            });
        }
        return items1;
    }


    /**
     * 限额不足弹框信息
     */
    public void showLimitExceededDialog(String price) {
        final com.flyco.dialog.d.b_2 dialog = DialogUtils.createStyledListDialog(this);
        // The message includes the price returned by the server, and a one-label array with 确定 is
        // passed; touches outside don't close the dialog, and the single listener in the array
        // passed to a dismisses it.
        dialog.b("本日可用于提现/支付的金额：" + price + "元").a("超出限额提示").a(new String[]{"确定"}).f(12.0f).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.a(new com.flyco.dialog.b.a_2[]{new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                dialog.dismiss();
            }
        }});
    }

    /**
     * 最大限额查询
     */
    public void queryBankRouter() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "玩命请求中……");
        progressDialog.show();
        JsonRequest request = new JsonRequest(
                "https://service.example/api/croe/cmbc/bankRouterQuery", FinancingResultResponse.class,
                new Response.Listener<FinancingResultResponse>() {
                    @Override
                    public void onResponse(FinancingResultResponse response) {
                        if (response.isResult()) {
                            // DS00000 means the route is known; 001 means the amount is above the
                            // limit and the allowed price is shown. Any other code only cancels
                            // the dialog.
                            if (response.getData().getCode().equals("DS00000")) {
                                payPath = response.getData().getPayPath();
                                // payPath 1 or 2 needs province, bank, city and branch: the lists
                                // start loading, the rows appear, and the next press is validated.
                                // Any other value opens the password step straight away.
                                if (payPath.equals("1") || payPath.equals("2")) {
                                    loadRoutingInfo();
                                    tvAreaHint.setVisibility(View.VISIBLE);
                                    linOutArea.setVisibility(View.VISIBLE);
                                    flag = true;
                                } else {
                                    showPasswordKeyboard();
                                    flag = false;
                                }
                            } else if (response.getData().getCode().equals("001")) {
                                //输入的金额大于最大限额
                                showLimitExceededDialog(response.getData().getPrice());
                            }
                        } else {
                            //onFailure
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog is cancelled; flag and payPath keep their
                // earlier values.
                progressDialog.cancel();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("amount", etPrice.getText().toString().trim());
                params.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                return params;
            }

            // Reports this request as equal to any other request when the queue orders them.
            @Override
            public int compareTo(Object o) {
                return 0;
            }
        };
        // Volley's DefaultRetryPolicy: 20000 ms timeout, one retry, multiplier 1.0, so the retry
        // waits 20000 + 20000 × 1.0 = 40000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 转入请求
     */
    public void transferIn() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "玩命请求中……");
        progressDialog.show();
        JsonRequest request = new JsonRequest(
                "https://service.example/api/croe/cmbc/bankInnnerTransfer", FinancingInResponse.class,
                new Response.Listener<FinancingInResponse>() {
                    @Override
                    public void onResponse(FinancingInResponse response) {
                        if (response.isResult()) {
                            Intent intent = new Intent(FinancingInAndOutActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "in");
                            intent.putExtra("payTime", response.getData().getInnerTime());
                            intent.putExtra("payPrice", etPrice.getText().toString().trim());
                            intent.putExtra("payBank", tvPayCard.getText().toString().trim());
                            // Request code 0x181 (385) is the one onActivityResult matches to
                            // close this screen.
                            startActivityForResult(intent, 0x181);
                        } else {
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                        // Resetting firstPWD here and in the error listener restores the skip-once
                        // behaviour for the next password entry.
                        firstPWD = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                firstPWD = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("uid", String.valueOf(LocalUserDataModel.uid));
                params.put("token", LocalUserDataModel.accesstoken);
                params.put("amount", etPrice.getText().toString().trim());
                params.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                params.put("pwdResult", pwdResult);
                params.put("remark", "直销银行转账");
                params.put("randJnlNo", randJnlNo);
                params.put("random", random);
                return params;
            }

            @Override
            public int compareTo(Object o) {
                return 0;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * 转出请求
     */
    public void transferOut() {
        progressDialog.dismiss();
        progressDialog = DialogUtils.createLoadingDialog(FinancingInAndOutActivity.this, "玩命请求中……");
        progressDialog.show();
        JsonRequest request = new JsonRequest(
                "https://service.example/api/croe/cmbc/bnankRouterOutTransfer", FinancingResultResponse.class,
                new Response.Listener<FinancingResultResponse>() {
                    @Override
                    public void onResponse(FinancingResultResponse response) {
                        if (response.isResult()) {
                            Intent intent = new Intent(FinancingInAndOutActivity.this, FinancingResultActivity.class);
                            intent.putExtra("fromType", "out");
                            // With result true, DS00000 marks the transfer as success; any other
                            // code is passed as ing, meaning still in progress.
                            if (response.getData().getCode().equals("DS00000")) {
                                intent.putExtra("outStatus", "success");
                            } else {
                                intent.putExtra("outStatus", "ing");
                            }
                            // Unlike transferIn, the amount shown on the result screen comes from
                            // the response, not from etPrice.
                            intent.putExtra("payPrice", response.getData().getPrice());
                            intent.putExtra("payTime", response.getData().getOutTime());
                            intent.putExtra("payBank", tvPayCard.getText().toString().trim());
                            startActivityForResult(intent, 0x181);
                        } else {
                            //onFailure
                            Toast.makeText(getApplicationContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                        firstPWD = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
                firstPWD = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // param collects the fields and params sends them as one reqBean key holding param
                // as a fastjson JSON string, e.g. reqBean={"uid":"…","amount":"…",…}; transferIn
                // sends flat fields instead.
                Map<String, String> param = new HashMap<>();
                Map<String, String> params = new HashMap<>();
                param.put("uid", String.valueOf(LocalUserDataModel.uid));
                param.put("token", LocalUserDataModel.accesstoken);
                param.put("amount", etPrice.getText().toString().trim());
                param.put("eProtocolAcNo", getIntent().getStringExtra("eProtocolAcNo"));
                param.put("pwdResult", pwdResult);
                param.put("remark", "直销银行转账");
                param.put("randJnlNo", randJnlNo);
                param.put("random", random);
                param.put("payPath", payPath);
                // Route fields are added only when queryBankRouter set flag, matching the rows the
                // confirm button checked.
                if (flag) {
                    param.put("provinceCode", provinceCode);
                    param.put("cityCode", cityCode);
                    param.put("bankCode", bankCode);
                    param.put("payeeClearBankId", payeeClearBankId);
                    param.put("payeeClearBankName", payeeClearBankName);
                }
                params.put("reqBean", JSON.toJSONString(param));
                return params;
            }

            @Override
            public int compareTo(Object o) {
                return 0;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 0x181 counts: this screen hands the result screen's data on to its
        // own caller and closes, so both screens leave together.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x181:
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    break;
            }
        }

    }
}
