/*
 * Lets the user enter a vehicle plate, split between a prefix label and an edit field, both typed
 * through a custom soft keyboard, and binds the plate to the current user with a Volley request.
 * The intoType extra read in initViews steers the rest: where back and the right-hand action lead,
 * the success dialog's texts, and where its buttons go. A duplicate-plate reply opens a bottom
 * dialog whose follow-up screen is started for a result, and RESULT_OK from that screen closes
 * this one too.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.supports.text.SimpleTextWatcher;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.activity.PlateNumPayOPenActivity;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.common.SoftKeyboardHelper;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.utils.CommonUtils;
import com.priderio.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class AddCarMessageActivity extends BaseActivity {

    @InjectView(R.id.activity_add_car_message_edit_text)
    EditText etCarNumber;
    @InjectView(R.id.activity_add_car_message_add)
    TextView tvAdd;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.activity_add_car_message_text)
    TextView tvStart;

    /**
     * Set from the prefix label plus the edit text when add is tapped; getParams and both dialogs
     * read it later, so it holds the last attempted plate.
     */
    private String carNumber = "";
    /**
     * Created lazily on the first touch of the edit field or the first tap on the prefix label,
     * and null until then.
     */
    private SoftKeyboardHelper carKeyboard;
    /**
     * Copied from the launching intent in initViews and compared against fixed values in every
     * navigation branch.
     */
    private String intoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car_message);
        ButterKnife.inject(this);
        initActivity(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        intoType = getIntent().getStringExtra("intoType");
        tvTitle.setText("");
        if (intoType.equals("isLogin")) {
            tvRight.setText("");
            tvRight.setVisibility(View.VISIBLE);
        }

        // Touching the field turns off the system keyboard and shows the helper. Returning false
        // leaves the touch unconsumed, so the EditText still handles it itself, for example to
        // place the cursor.
        etCarNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both branches disable the system keyboard and show the helper; only the first
                // creates it, bound to the edit field and prefix label it writes into.
                if (carKeyboard == null) {
                    carKeyboard = new SoftKeyboardHelper(AddCarMessageActivity.this, etCarNumber, tvStart);
                    carKeyboard.disableSystemKeyboard();
                    carKeyboard.show();
                } else {
                    carKeyboard.disableSystemKeyboard();
                    carKeyboard.show();
                }
                carKeyboard.switchKeyboard(true);
                return false;
            }
        });
        etCarNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Non-empty text gets 24sp bold and a clickable add button; at zero length the
                // field drops back to 16sp normal text and the button is made unclickable.
                if (s.toString().length() > 0) {
                    etCarNumber.setTextSize(24.0f);
                    etCarNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvAdd.setBackgroundResource(R.drawable.button_bgd_2_4287ff);
                    tvAdd.setClickable(true);
                } else {
                    etCarNumber.setTextSize(16.0f);
                    etCarNumber.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvAdd.setBackgroundResource(R.drawable.button_bgd_2_ededed);
                    tvAdd.setClickable(false);
                }
            }
        });

        // Opens the same helper as the edit field, but passes false to switchKeyboard where the
        // field passes true.
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carKeyboard == null) {
                    carKeyboard = new SoftKeyboardHelper(AddCarMessageActivity.this, etCarNumber, tvStart);
                    carKeyboard.disableSystemKeyboard();
                    carKeyboard.show();
                } else {
                    carKeyboard.disableSystemKeyboard();
                    carKeyboard.show();
                }
                carKeyboard.switchKeyboard(false);
            }
        });
    }

    @OnClick({R.id.back, R.id.activity_add_car_message_add, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Same outcome as the hardware back key once the keyboard is hidden: "isLogin" starts
            // the home screen, and any other intoType returns RESULT_OK. Both paths then finish.
            case R.id.back:
            case R.id.tv_right:
                if (intoType.equals("isLogin")) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
                break;
            case R.id.activity_add_car_message_add:
                // The prefix comes first, so prefix "A" and field " 12345 " give "A12345";
                // trimming keeps stray spaces out of the request.
                carNumber = tvStart.getText().toString().trim() + etCarNumber.getText().toString().trim();
                // isFastClick keeps a quick second tap from sending a second bind; empty input or
                // input the pattern rejects shows a toast and returns before any request.
                if (!CommonUtils.isFastClick()) {
                    if (TextUtils.isEmpty(carNumber)) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        return;
                    }
                    if (!Pattern.compile("")
                            .matcher(carNumber).find()) {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                        return;
                    }
                    carKeyboard.hide();
                    bindCarNumber();
                    break;

                }
        }
    }

    /**
     * Sends uid and carNumber as parameters on the application-wide queue, and the outcome arrives
     * on the listeners. A true result opens the success dialog, and a false result with message
     * "521" opens the duplicate dialog. Any other false result toasts the server message, and a
     * network error toasts a fixed text.
     */
    public void bindCarNumber() {
        JsonRequest request = new JsonRequest("https://api.parking-service.example/api/opo/V2/user/bingdingCarNumber",
                ResultResponse.class, new Response.Listener<ResultResponse>() {
            @Override
            public void onResponse(ResultResponse response) {
                if (response.getResult()) {
                    showSuccessDialog();
                } else {
                    if (response.getMessage().equals("521")) {
                        showDuplicateDialog();
                    } else {
                        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), response.getMessage());
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
            }
        }) {
            // every request compares as equal in the queue
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Built when the queue prepares the request, so it reads carNumber at that moment
                // and uid from the static user model.
                Map<String, String> map = new HashMap<>();
                map.put("uid", String.valueOf(LocalUserDataModel.uid));
                map.put("carNumber", carNumber);
                return map;
            }
        };
        FWApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only closes the helper keyboard if it is showing; a press with the
        // keyboard hidden or never created navigates the same way as the back button and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (carKeyboard != null && carKeyboard.isKeyboardVisible()) {
                carKeyboard.hide();
            } else {
                if (intoType.equals("isLogin")) {
                    startActivity(new Intent(this, HomeActivity.class));
                } else {
                    setResult(RESULT_OK, new Intent());
                }
                finish();
            }
        }
        return false;
    }

    /**
     * Builds a centered, full-width dialog with 38dp side padding from a layout inflated without a
     * parent. The three intoType cases set different texts, and the last hides cancel so only ok
     * remains.
     */
    public void showSuccessDialog() {
        final Dialog dialog = new Dialog(AddCarMessageActivity.this);
        ViewGroup container = (ViewGroup)
                LayoutInflater.from(AddCarMessageActivity.this)
                        .inflate(R.layout.dialog_loading_out, null);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = (TextView) container.findViewById(R.id.setting_loading_out_content);
        TextView ok = (TextView) container.findViewById(R.id.setting_loading_out_ok);
        TextView cancel = (TextView) container.findViewById(R.id.setting_loading_out_cancel);
        if (intoType.equals("")) {
            ok.setText("");
            cancel.setText("");
            title.setText("\u8f66\u8f86\u6dfb\u52a0\u6210\u529f\uff0c\u73b0\u5728\u53bb\u8ba4\u8bc1\u8f66\u724c");
        } else if (intoType.equals("isLogin")) {
            ok.setText("");
            cancel.setText("");
            title.setText("\u8f66\u8f86\u6dfb\u52a0\u6210\u529f\uff0c\u53bb\u5f00\u901a\u8f66\u724c\u4ed8\u670d\u52a1");
        } else {
            ok.setText("");
            title.setText("\u8f66\u8f86\u6dfb\u52a0\u6210\u529f\uff0c\u53bb\u5f00\u901a\u8f66\u724c\u4ed8\u670d\u52a1");
            cancel.setVisibility(View.GONE);
        }
        dialog.setCanceledOnTouchOutside(false);
        // Must come before setContentView; a window feature requested after content is added makes
        // the dialog throw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);

        Window dialogWindow = dialog.getWindow();
        // ok dismisses the dialog and, by intoType, opens AddParkingMessageActivity with the
        // plate, opens PlateNumPayOPenActivity passing intoType on, or sets RESULT_OK; the screen
        // finishes in all three cases.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent();
                if (intoType.equals("")) {
                    intent.setClass(AddCarMessageActivity.this, AddParkingMessageActivity.class);
                    intent.putExtra("carNumber", carNumber);
                    startActivity(intent);
                } else if (intoType.equals("isLogin")) {
                    intent.setClass(AddCarMessageActivity.this, PlateNumPayOPenActivity.class);
                    intent.putExtra("intoType", intoType);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        // cancel sets RESULT_OK in the first intoType case and starts the home screen for
        // "isLogin"; in the third case it is hidden, and every path finishes.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (intoType.equals("")) {
                    setResult(RESULT_OK);
                } else if (intoType.equals("isLogin")) {
                    startActivity(new Intent(AddCarMessageActivity.this, HomeActivity.class));
                }
                finish();
            }
        });
        // A transparent window background lets the layout's own shape show, and converting the
        // padding from dp keeps the same margin on every screen density.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setPadding(CommonUtils.dpToPx(AddCarMessageActivity.this, 38.0f),
                0, CommonUtils.dpToPx(AddCarMessageActivity.this, 38.0f), 0);
        dialog.show();
    }

    public void showDuplicateDialog() {
        // Of the two callbacks, the first only logs and dismisses; the second also starts
        // AddParkingMessageActivity with the plate for a result.
        final com.flyco.dialog.d.b_2 dialog = DialogUtils.createStyledBottomDialog((Context) this);
        dialog.b("\u8be5\u8f66\u724c\u5df2\u5b58\u5728\uff0c\u8bf7\u8ba4\u8bc1\u627e\u56de\uff1f").a("").a(new String[]{"", ""}).show();
        dialog.a(new com.flyco.dialog.b.a_2[]{
                new com.flyco.dialog.b.a_2() {
                    @Override
                    public void a() {
                        Log.i("=======", "");
                        dialog.dismiss();
                    }
                }, new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                Log.i("=======", "");
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setClass(AddCarMessageActivity.this, AddParkingMessageActivity.class);
                intent.putExtra("carNumber", carNumber);
                // Request code 1281 is matched in onActivityResult, where RESULT_OK from that
                // screen finishes this one as well.
                startActivityForResult(intent, 1281);
            }
        }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result or request code leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1281:
                    finish();
                    break;
            }
        }
    }
}
