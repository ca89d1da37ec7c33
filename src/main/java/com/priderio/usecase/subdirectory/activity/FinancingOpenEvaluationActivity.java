/*
 * Runs a two-part questionnaire on one screen: loadOneQuestions fills oneQuestions for part one,
 * and loadQuestions fills twoQuestions for part two. Both parts share mListView, the title and
 * progress views, and the fields currentStage (0 or 1) and questionIndex. Tapping an answer
 * records it on the current question and, unless that question is the last, moves to the next one.
 * The step buttons go back, switch from part one to part two, or on part two build the answer
 * strings and call commitEvaluation. A passing result leads through openSettingPassword to
 * FinancingMSSettingPWActivity, whose OK result is passed back before this screen finishes; a
 * failing result shows a dialog that can reset everything to the first question.
 */
package com.priderio.usecase.subdirectory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.subdirectory.bean.FinancingEvaluationOneResponse;
import com.priderio.usecase.subdirectory.bean.FinancingEvaluationTwoResponse;
import com.priderio.usecase.subdirectory.bean.FinancingResultResponse;
import com.priderio.usecase.subdirectory.bean.MSGetCodeResponse;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.usecase.travel.utils.ToastUtil;
import com.priderio.utils.DialogUtils;
import com.priderio.utils.OnResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//开户风险评测页面
public class FinancingOpenEvaluationActivity extends BaseActivity {

    //标题布局
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    //进度
    @InjectView(R.id.financing_open_eval_pos)
    TextView tvPos;
    @InjectView(R.id.financing_open_eval_total)
    TextView tvTotal;
    //上一题、下一题
    @InjectView(R.id.financing_open_eval_last_step)
    TextView tvLastStep;
    @InjectView(R.id.financing_open_eval_next_step)
    TextView tvNextStep;
    //第一部分布局
    @InjectView(R.id.financing_open_eval_one)
    LinearLayout mOneLayout;
    @InjectView(R.id.financing_open_eval__one_title)
    TextView tvTopTitle;
    @InjectView(R.id.financing_open_eval_list_view)
    IsBeinListView mListView;
    private OPenEvluationTwoAdapter twoAdapter;
    private OPenEvluationAdapter oneAdapter;
    /**
     * Part-one questions in server order; each question's checked string holds the AnsGuid of its
     * chosen answer, and each answer's checked flag controls its highlight in oneAdapter.
     */
    private List<FinancingEvaluationOneResponse.DataBean.ListBean> oneQuestions = new ArrayList<>();

    //第二部分布局
    @InjectView(R.id.financing_open_eval_two)
    ConstraintLayout mTwoLayout;
    @InjectView(R.id.financing_open_eval_two_title_two)
    TextView tvTwoTitle;
    @InjectView(R.id.financing_open_eval_two_content)
    TextView tvTwoContent;
    /**
     * Part-two questions from loadQuestions, appended to and never replaced; each question's
     * checked string holds the selection value of its chosen answer.
     */
    private List<FinancingEvaluationTwoResponse.DataBean.QuestionsListBean> twoQuestions = new ArrayList<>();
    /**
     * Zero-based index of the question on screen within the current stage's list; tvPos shows it
     * plus one.
     */
    private int questionIndex = 0;
    /**
     * 0 while the list shows part one through oneAdapter, 1 once it has switched to part two
     * through twoAdapter; both the tap handler and onClick branch on it.
     */
    private int currentStage = 0;

    /**
     * Part-two answers joined by "|", rebuilt by the next-step handler just before
     * commitEvaluation, which sends it as riskResult.
     */
    private String riskResult = "";
    /**
     * Part-one answers as queGuid:issGuid|answer,issGuid|answer; commitEvaluation does not send
     * it, but openSettingPassword forwards it to FinancingMSSettingPWActivity.
     */
    private String perInfoAnswer = "";
    /**
     * Set from the part-one response and used as the prefix of perInfoAnswer.
     */
    private String queGuid = "";
    /**
     * Created once in loadOneQuestions, then shown again by loadQuestions("2"), commitEvaluation
     * and openSettingPassword and cancelled by every response callback, so it must exist before
     * any of those runs.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financing_open_evaluation);
        // Binds the @InjectView fields and click handlers; it needs the layout set just above and
        // must run before initViews, which uses the views.
        ButterKnife.inject(this);
        setupActivity(this);
        initViews();
    }

    /**
     * Starts both loads and wires the answer list. loadQuestions("1") only prefetches part two
     * without showing anything. Its callback cancels progressDialog, which loadOneQuestions
     * assigns during this same call, before any response can reach a listener. The adapters are
     * likewise created here before the part-one callback, which calls oneAdapter.setItems, can
     * run.
     */
    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("个人信息补充问题查询");
        loadQuestions("1");

        loadOneQuestions();
        oneAdapter = new OPenEvluationAdapter(this);
        twoAdapter = new OPenEvluationTwoAdapter(this);
        mListView.setAdapter(oneAdapter);
        // Tapping an answer on any question but the last records it and moves on at once. On the
        // last question a tap only moves the highlight, so the answer can still be changed before
        // next-step is pressed.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentStage == 0) {//第一部分
                    // Last part-one question: store the tapped answer's AnsGuid, clear every
                    // highlight, mark the tapped row, then resubmit the list so the adapter
                    // redraws with the new flags.
                    if (oneQuestions.size() == questionIndex + 1) {//最后一题
                        oneQuestions.get(questionIndex).setChecked(String.valueOf(oneQuestions.get(questionIndex).getAnswerList().get(position).getAnsGuid()));
                        for (int j = 0; j < oneQuestions.get(questionIndex).getAnswerList().size(); j++) {
                            oneQuestions.get(questionIndex).getAnswerList().get(j).setChecked(false);
                        }
                        oneQuestions.get(questionIndex).getAnswerList().get(position).setChecked(true);
                        oneAdapter.setItems(oneQuestions.get(questionIndex).getAnswerList());
                    } else {
                        // tvPos is one-based, so the next question shows as questionIndex + 2; for
                        // example, with 3 questions at index 0 the header becomes 2/3 and
                        // questionIndex becomes 1.
                        tvPos.setText((questionIndex + 2) + "");
                        tvTotal.setText("/" + oneQuestions.size());
                        // Questions that are left by tapping keep their answer only in this
                        // checked string; their row highlight is rebuilt from it if last-step
                        // returns to them.
                        oneQuestions.get(questionIndex).setChecked(String.valueOf(oneQuestions.get(questionIndex).getAnswerList().get(position).getAnsGuid()));
                        questionIndex++;
                        tvTopTitle.setText(oneQuestions.get(questionIndex).getIssTitle());
                        oneAdapter.setItems(oneQuestions.get(questionIndex).getAnswerList());
                        // Reaching the last question swaps the buttons, so only next-step shows;
                        // with 3 questions this happens when questionIndex becomes 2.
                        if (oneQuestions.size() - 1 == questionIndex) {
                            tvLastStep.setVisibility(View.GONE);
                            tvNextStep.setVisibility(View.VISIBLE);
                        } else {
                            tvLastStep.setVisibility(View.VISIBLE);
                            tvNextStep.setVisibility(View.GONE);
                        }
                    }

                } else {//第二部分
                    // Part two follows the same rules but stores each answer's selection value,
                    // turned into text, in place of an AnsGuid.
                    if (twoQuestions.size() - 1 == questionIndex) {
                        twoQuestions.get(questionIndex).setChecked(twoQuestions.get(questionIndex).getAnswersList().get(position).getSelection() + "");
                        for (int j = 0; j < twoQuestions.get(questionIndex).getAnswersList().size(); j++) {
                            twoQuestions.get(questionIndex).getAnswersList().get(j).setChecked(false);
                        }
                        twoQuestions.get(questionIndex).getAnswersList().get(position).setChecked(true);
                        twoAdapter.setItems(twoQuestions.get(questionIndex).getAnswersList());
                    } else {
                        tvPos.setText((questionIndex + 2) + "");
                        tvTotal.setText("/" + twoQuestions.size());
                        twoQuestions.get(questionIndex).setChecked(twoQuestions.get(questionIndex).getAnswersList().get(position).getSelection() + "");
                        questionIndex++;
                        tvTopTitle.setText(twoQuestions.get(questionIndex).getQuestion());
                        twoAdapter.setItems(twoQuestions.get(questionIndex).getAnswersList());
                        // Unlike part one, the branch for a middle question only shows last-step
                        // and leaves next-step as it was.
                        if (twoQuestions.size() - 1 == questionIndex) {
                            tvLastStep.setVisibility(View.GONE);
                            tvNextStep.setVisibility(View.VISIBLE);
                            tvNextStep.setText("");
                        } else {
                            tvLastStep.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Once the activity restarts after being stopped, the questionnaire starts over. Every stored
     * answer and highlight in both parts is cleared, the list goes back to part one's first
     * question, and both step buttons are hidden. The loaded questions are kept and not fetched
     * again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // no questions yet (their load failed or is still out): nothing to start again
        if (oneQuestions.size() == 0) return;
        tvPos.setText("1");
        tvTotal.setText("/" + oneQuestions.size());
        questionIndex = 0;
        tvTopTitle.setText(oneQuestions.get(questionIndex).getIssTitle());

        for (int i = 0; i < oneQuestions.size(); i++) {
            for (int j = 0; j < oneQuestions.get(i).getAnswerList().size(); j++) {
                oneQuestions.get(i).getAnswerList().get(j).setChecked(false);
            }
            oneQuestions.get(i).setChecked("");
        }
        for (int i = 0; i < twoQuestions.size(); i++) {
            for (int j = 0; j < twoQuestions.get(i).getAnswersList().size(); j++) {
                twoQuestions.get(i).getAnswersList().get(j).setChecked(false);
            }
            twoQuestions.get(i).setChecked("");
        }
        currentStage = 0;
        mListView.setAdapter(oneAdapter);
        // setAdapter alone would show whatever answers oneAdapter still holds; setItems refills it
        // with the first question's answers, which are now all unhighlighted.
        oneAdapter.setItems(oneQuestions.get(questionIndex).getAnswerList());
        tvLastStep.setVisibility(View.GONE);
        tvNextStep.setVisibility(View.GONE);
        tvTitle.setText("个人信息补充问题查询");
        tvNextStep.setText("");
    }

    /**
     * Handles the back view and both step buttons by view id.
     */
    @OnClick({R.id.back, R.id.financing_open_eval_next_step, R.id.financing_open_eval_last_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.financing_open_eval_next_step://下一题
                if (currentStage == 0) {//第一部分
                    // Part two is normally already prefetched by initViews. If twoQuestions is
                    // still empty, it is fetched now, and loadQuestions("2") makes the same switch
                    // to part two once the data arrives.
                    if (twoQuestions.size() > 0) {
                        tvTitle.setText("");
                        // Swapping adapters replaces the whole list, while oneAdapter keeps its
                        // items for when onRestart or the fail dialog switches back.
                        mListView.setAdapter(twoAdapter);
                        tvPos.setText("1");
                        tvTotal.setText("/" + twoQuestions.size());
                        tvTopTitle.setText(twoQuestions.get(0).getQuestion());
                        twoAdapter.setItems(twoQuestions.get(0).getAnswersList());
                        currentStage = 1;
                        questionIndex = 0;
                        tvNextStep.setVisibility(View.GONE);

                    } else {
                        loadQuestions("2");
                    }
                } else {
                    // Both strings are rebuilt from scratch on each press. For example, queGuid Q
                    // with part-one answers I1→A1 and I2→A2 gives Q:I1|A1,I2|A2, and three
                    // part-two selections S1, S2 and S3 give S1|S2|S3.
                    perInfoAnswer = "";
                    riskResult = "";
                    perInfoAnswer = queGuid + ":";
                    for (int i = 0; i < oneQuestions.size(); i++) {
                        if (i == 0) {
                            perInfoAnswer = perInfoAnswer + oneQuestions.get(i).getIssGuid() + "|" + oneQuestions.get(i).getChecked();
                        } else {
                            perInfoAnswer = perInfoAnswer + "," + oneQuestions.get(i).getIssGuid() + "|" + oneQuestions.get(i).getChecked();
                        }
                    }
                    for (int i = 0; i < twoQuestions.size(); i++) {
                        if (i == 0) {
                            riskResult = riskResult + twoQuestions.get(i).getChecked();
                        } else {
                            riskResult = riskResult + "|" + twoQuestions.get(i).getChecked();
                        }
                    }


                    commitEvaluation();
                }
                break;
            case R.id.financing_open_eval_last_step://上一题
                if (currentStage == 0) {//第一部分
                    // Stepping back needs questionIndex to be at least 1, because it reads
                    // question questionIndex - 1; tvPos shows questionIndex, which is that earlier
                    // question's one-based number.
                    tvPos.setText(questionIndex + "");
                    tvTotal.setText("/" + oneQuestions.size());
                    tvTopTitle.setText(oneQuestions.get(questionIndex - 1).getIssTitle());
                    // Rebuilds the earlier question's highlight from its stored answer: each row
                    // is cleared and the row whose AnsGuid matches is remembered. If no row
                    // matches, row 0 is marked.
                    int currentIndex = 0;
                    for (int i = 0; i < oneQuestions.get(questionIndex - 1).getAnswerList().size(); i++) {
                        oneQuestions.get(questionIndex - 1).getAnswerList().get(i).setChecked(false);
                        if (oneQuestions.get(questionIndex - 1).getChecked().equals(String.valueOf(oneQuestions.get(questionIndex - 1).getAnswerList().get(i).getAnsGuid()))) {
                            currentIndex = i;
                        }
                    }
                    oneQuestions.get(questionIndex - 1).getAnswerList().get(currentIndex).setChecked(true);
                    oneAdapter.setItems(oneQuestions.get(questionIndex - 1).getAnswerList());
                    // After the decrement, index 0 hides both buttons and a middle question shows
                    // only last-step.
                    questionIndex--;
                    if (oneQuestions.size() - 1 == questionIndex) {
                        tvLastStep.setVisibility(View.GONE);
                        tvNextStep.setVisibility(View.VISIBLE);
                    } else if (questionIndex == 0) {
                        tvLastStep.setVisibility(View.GONE);
                        tvNextStep.setVisibility(View.GONE);
                    } else {
                        tvLastStep.setVisibility(View.VISIBLE);
                        tvNextStep.setVisibility(View.GONE);
                    }
                } else {//第二部分
                    // Same as part one, except that the stored selection is matched against each
                    // answer's selection value.
                    tvPos.setText(questionIndex + "");
                    tvTotal.setText("/" + twoQuestions.size());
                    tvTopTitle.setText(twoQuestions.get(questionIndex - 1).getQuestion());
                    int currentIndex = 0;
                    for (int i = 0; i < twoQuestions.get(questionIndex - 1).getAnswersList().size(); i++) {
                        twoQuestions.get(questionIndex - 1).getAnswersList().get(i).setChecked(false);
                        if (twoQuestions.get(questionIndex - 1).getChecked().equals(twoQuestions.get(questionIndex - 1).getAnswersList().get(i).getSelection())) {
                            currentIndex = i;
                        }
                    }
                    twoQuestions.get(questionIndex - 1).getAnswersList().get(currentIndex).setChecked(true);
                    twoAdapter.setItems(twoQuestions.get(questionIndex - 1).getAnswersList());
                    questionIndex--;
                    if (twoQuestions.size() - 1 == questionIndex) {
                        tvLastStep.setVisibility(View.GONE);
                    } else if (questionIndex == 0) {
                        tvLastStep.setVisibility(View.GONE);
                        tvNextStep.setVisibility(View.GONE);
                    } else {
                        tvLastStep.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches part one with the user's uid, token and a fixed riskType, then shows its first
     * question. A false result shows the server's message and leaves oneQuestions as it was. The
     * loading dialog is cancelled after success, a false result or a network error.
     */
    public void loadOneQuestions() {
        progressDialog = DialogUtils.createLoadingDialog(this, "玩命加载中……");
        progressDialog.show();
        JsonRequest loginRequest = new JsonRequest(
                "https://api.service.example/api/croe/cmbc/MEQryCustRiskPerInfoQuestion", FinancingEvaluationOneResponse.class,
                new Response.Listener<FinancingEvaluationOneResponse>() {
                    @Override
                    public void onResponse(FinancingEvaluationOneResponse in) {
                        if (in.isResult()) {
                            // Appends to the list rather than replacing it.
                            oneQuestions.addAll(in.getData().getList());
                            queGuid = in.getData().getQueGuid() + "";
                            tvPos.setText("1");
                            tvTotal.setText("/" + oneQuestions.size());
                            // Needs the server to return at least one question, since question 0
                            // is shown at once.
                            tvTopTitle.setText(oneQuestions.get(0).getIssTitle());
                            oneAdapter.setItems(oneQuestions.get(0).getAnswerList());
                        } else {
                            Toast.makeText(getApplicationContext(), in.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                progressDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringMap = new HashMap<String, String>();
                stringMap.put("uid", String.valueOf(LocalUserDataModel.uid));
                stringMap.put("token", LocalUserDataModel.accesstoken);
                stringMap.put("riskType", "01");
                return stringMap;
            }
        };
        // First timeout is 8000 ms with one retry. With multiplier 1 the retry's timeout doubles
        // to 16000 ms, so a request can wait about 24 s before the error listener cancels the
        // dialog.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getInstance().addToRequestQueue(loginRequest);
    }

    /**
     * Fetches part two and appends it to twoQuestions. Stage "1" is a quiet prefetch that only
     * fills the list. Stage "2" shows the loading dialog and, on success, switches the list and
     * header to part two's first question, as the next-step handler does when the data is already
     * there.
     */
    public void loadQuestions(final String stage) {
        if (stage.equals("2")) {
            // Relies on progressDialog having been created by loadOneQuestions.
            progressDialog.show();
        }
        JsonRequest loginRequest = new JsonRequest(
                "https://api.service.example/api/croe/cmbc/MERiskQuestionQry", FinancingEvaluationTwoResponse.class,
                new Response.Listener<FinancingEvaluationTwoResponse>() {
                    @Override
                    public void onResponse(FinancingEvaluationTwoResponse in) {
                        if (in.isResult()) {
                            // Appends to whatever twoQuestions already holds.
                            twoQuestions.addAll(in.getData().getQuestionsList());
                            if (stage.equals("2")) {
                                mListView.setAdapter(twoAdapter);
                                tvPos.setText("1");
                                tvTotal.setText("/" + twoQuestions.size());
                                tvTopTitle.setText(twoQuestions.get(0).getQuestion());
                                twoAdapter.setItems(twoQuestions.get(0).getAnswersList());
                                currentStage = 1;
                                questionIndex = 0;
                                tvNextStep.setVisibility(View.GONE);
                                tvTitle.setText("");
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), in.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                progressDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringMap = new HashMap<String, String>();
                stringMap.put("uid", String.valueOf(LocalUserDataModel.uid));
                stringMap.put("token", LocalUserDataModel.accesstoken);
                stringMap.put("actionCode", "");
                return stringMap;
            }
        };
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getInstance().addToRequestQueue(loginRequest);
    }

    /**
     * Sends riskResult, built by the next-step handler just before this call, and branches on the
     * server's verdict. A false result only shows a toast and leaves the screen as it is.
     */
    public void commitEvaluation() {
        progressDialog.show();
        JsonRequest loginRequest = new JsonRequest(
                "https://api.service.example/api/croe/cmbc/MERiskForOpenCommit", FinancingResultResponse.class,
                new Response.Listener<FinancingResultResponse>() {
                    @Override
                    public void onResponse(FinancingResultResponse in) {
                        if (in.isResult()) {
                            if (in.getData().getRiskCheckResult().equals("0")) {// 评测通过，进行下一步开户
                                openSettingPassword();
                            } else {//提示 并重置
                                showRiskDialog(in.getData().getReason());
                            }
                        } else {
                            ToastUtil.showShortToast(getApplicationContext(), in.getMessage());
                        }
                        progressDialog.cancel();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                progressDialog.cancel();
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringMap = new HashMap<String, String>();
                stringMap.put("uid", String.valueOf(LocalUserDataModel.uid));
                stringMap.put("token", LocalUserDataModel.accesstoken);
                stringMap.put("riskResult", riskResult);
                stringMap.put("", getIntent().getStringExtra(""));
                stringMap.put("prodId", "");
                return stringMap;
            }
        };
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(8000, 1, 1f));
        FWApplication.getInstance().addToRequestQueue(loginRequest);
    }

    /**
     * Shows desc in a bottom dialog from DialogUtils and passes two callback objects to dialog.a:
     * the first callback's a() only dismisses the dialog, while the second also resets the
     * questionnaire.
     */
    public void showRiskDialog(String desc) {
        final com.flyco.dialog.d.b_2 dialog = DialogUtils.createStyledBottomDialog(this);
        dialog.b(desc).a(1).a("风险评测不通过").b(Color.parseColor(""))
                .a(new String[]{"", ""})
                .show();
        dialog.a(new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                dialog.dismiss();
            }
        }, new com.flyco.dialog.b.a_2() {
            @Override
            public void a() {
                dialog.dismiss();
                // Same reset as onRestart: all stored answers and highlights in both parts are
                // cleared and the list returns to part one's first question, keeping the loaded
                // questions for another attempt.
                tvPos.setText("1");
                tvTotal.setText("/" + oneQuestions.size());
                questionIndex = 0;
                tvTopTitle.setText(oneQuestions.get(questionIndex).getIssTitle());

                for (int i = 0; i < oneQuestions.size(); i++) {
                    for (int j = 0; j < oneQuestions.get(i).getAnswerList().size(); j++) {
                        oneQuestions.get(i).getAnswerList().get(j).setChecked(false);
                    }
                    oneQuestions.get(i).setChecked("");
                }
                for (int i = 0; i < twoQuestions.size(); i++) {
                    for (int j = 0; j < twoQuestions.get(i).getAnswersList().size(); j++) {
                        twoQuestions.get(i).getAnswersList().get(j).setChecked(false);
                    }
                    twoQuestions.get(i).setChecked("");
                }
                currentStage = 0;
                mListView.setAdapter(oneAdapter);
                oneAdapter.setItems(oneQuestions.get(questionIndex).getAnswerList());
                tvLastStep.setVisibility(View.GONE);
                tvNextStep.setVisibility(View.GONE);
                tvTitle.setText("个人信息补充问题查询");

            }
        });
    }

    /**
     * Asks TravelApi for a random code. When resultCode is "true", it starts
     * FinancingMSSettingPWActivity, forwarding several extras from this activity's intent
     * (mobilePhone, districtCode, street, occupation and others) together with perInfoAnswer and
     * the code's random value as cipherKey. Any other resultCode shows a toast, and the loading
     * dialog is cancelled either way.
     */
    private void openSettingPassword() {
        progressDialog.show();
        TravelApi.generateRandomCode("1", new OnResultCallback() {
            @Override
            public void onResult(String resultCode, final Object result) {
                if (resultCode.equals("true")) {
                    // On success the callback's result is taken to be the code's DataBean; the
                    // cast throws if it is anything else.
                    MSGetCodeResponse.DataBean res = (MSGetCodeResponse.DataBean) result;
                    Intent intent = new Intent();
                    intent.setClass(FinancingOpenEvaluationActivity.this, FinancingMSSettingPWActivity.class);
                    intent.putExtra("fromType", "openAccount");
                    intent.putExtra("", getIntent().getStringExtra(""));
                    intent.putExtra("", getIntent().getStringExtra(""));
                    intent.putExtra("", getIntent().getStringExtra(""));
                    intent.putExtra("mobilePhone", getIntent().getStringExtra("mobilePhone"));
                    intent.putExtra("", getIntent().getStringExtra(""));
                    intent.putExtra("districtCode", getIntent().getStringExtra("districtCode"));
                    intent.putExtra("street", getIntent().getStringExtra("street"));
                    intent.putExtra("occupation", getIntent().getStringExtra("occupation"));
                    intent.putExtra("company", getIntent().getStringExtra("company"));
                    intent.putExtra("cardImgData", getIntent().getStringExtra("cardImgData"));
                    intent.putExtra("bankName", getIntent().getStringExtra("bankName"));
                    intent.putExtra("perInfoAnswer", perInfoAnswer);
                    intent.putExtra("", res.getRandJnlNo());
                    intent.putExtra("cipherKey", res.getRandom());
                    // Request code 865 must match the case in onActivityResult, which passes the
                    // password screen's result back.
                    startActivityForResult(intent, 865);
                } else {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), "");
                }
                progressDialog.cancel();
            }
        });
    }

    /**
     * Handles only an OK result for request 865: its data becomes this activity's own OK result
     * and the activity closes, so the caller receives it. Any other result leaves the user on the
     * questionnaire.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 865:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    /**
     * Lists the answers of the current part-one question in mListView; each row shows the answer
     * content, with a tinted background for a checked answer and white for the rest.
     */
    class OPenEvluationAdapter extends BaseAdapter {
        /**
         * Own list filled by setItems; it holds the same answer objects as the question, so flag
         * changes made elsewhere show on the next redraw.
         */
        private List<FinancingEvaluationOneResponse.DataBean.ListBean.AnswerListBean> items = new ArrayList<>();
        private Context context;

        public OPenEvluationAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the contents and redraws, so callers set the answers' checked flags first and
         * then call this method.
         */
        public void setItems(List<FinancingEvaluationOneResponse.DataBean.ListBean.AnswerListBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; the tap handler works from position, not id.
            return position;
        }

        /**
         * Reuses a recycled row through the ViewHolder kept in its tag. The background is set in
         * both branches because a recycled row may still carry another row's highlight.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated without a parent, so the layout parameters on the row's root in the XML
                // are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_financing_evaluation, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = ((ViewHolder) convertView.getTag());
            }
            viewHolder.tvContent.setText(items.get(position).getAnsContent());
            if (items.get(position).isChecked()) {
                viewHolder.tvContent.setBackgroundColor(context.getResources().getColor(R.color.pda_text_f0f6ff));
            } else {
                viewHolder.tvContent.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }


        /**
         * Holds the row's text view, which ButterKnife binds from the inflated row when the holder
         * is built.
         */
        public final class ViewHolder {
            @InjectView(R.id.item_financing_evaluation_content)
            TextView tvContent;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Same as OPenEvluationAdapter but for part-two answers, using answerContent as the row text.
     */
    class OPenEvluationTwoAdapter extends BaseAdapter {
        private List<FinancingEvaluationTwoResponse.DataBean.QuestionsListBean.AnswersListBean> items = new ArrayList<>();
        private Context context;

        public OPenEvluationTwoAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<FinancingEvaluationTwoResponse.DataBean.QuestionsListBean.AnswersListBean> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same recycling and highlight rules as OPenEvluationAdapter.getView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_financing_evaluation, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = ((ViewHolder) convertView.getTag());
            }
            viewHolder.tvContent.setText(items.get(position).getAnswerContent());
            if (items.get(position).isChecked()) {
                viewHolder.tvContent.setBackgroundColor(context.getResources().getColor(R.color.pda_text_f0f6ff));
            } else {
                viewHolder.tvContent.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
            return convertView;
        }


        public final class ViewHolder {
            @InjectView(R.id.item_financing_evaluation_content)
            TextView tvContent;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
