/*
 * Shows the user's cars as a list, with add and delete. loadCards fetches the card list over
 * Volley, refills cards and hands it to OwnerCarAdapter. It also switches between the list and an
 * empty hint. A delete tap in the adapter opens a one-item dialog, and choosing that item calls
 * deleteCard, which removes the entry by index once the server confirms. Adding starts
 * AddCarMessageActivity for result, and a RESULT_OK return reloads. The list also reloads on every
 * onStart.
 */
package com.priderio.usecase.travel.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flyco.dialog.b.b_2;
import com.flyco.dialog.d.a_2;
import com.priderio.supports.IsBeinListView;
import com.priderio.travel.FWApplication;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.usecase.travel.adapter.OwnerCarAdapter;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ResultResponse;
import com.priderio.usecase.travel.bean.credentialsResponse;
import com.priderio.usecase.travel.utils.DialogUtils;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车主认证
 */
public class OwnerCertificationActivity extends BaseActivity {

	/**
	 * These fields are filled by the generated ViewInjector during ButterKnife.inject and stay
	 * null before that call.
	 */
	@InjectView(R.id.back)
	RelativeLayout imgCerBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_right)
	TextView btnCerSkip;
	@InjectView(R.id.btn_cer_complete)
	Button btnCerComplete;
	@InjectView(R.id.rel_add_parking_message)
	TextView addParkingMessage;
	@InjectView(R.id.travel_owner_list)
	IsBeinListView list;
	@InjectView(R.id.my_car_no_data_hint)
	TextView tvListHint;

	private Context context;
	private Dialog loadingDialog;

	private OwnerCarAdapter cardAdapter;
	/**
	 * The list is shared by the adapter and both response callbacks. loadCards replaces its
	 * contents, and deleteCard removes by adapter position, so list indexes must match adapter
	 * positions.
	 */
	private List<credentialsResponse.DataBean> cards = new ArrayList<credentialsResponse.DataBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_travel_owner_certification);
		// The binding must follow setContentView because views are looked up in the content view.
		// It must also precede initView, which dereferences tvTitle, btnCerSkip and list.
		ButterKnife.inject(this);
		initActivity(this);

		initView();
	}

	@Override
	public void initView() {
		super.initView();
		tvTitle.setText("");
		context = this;
		btnCerSkip.setText("");
		// Each adapter position reported through onDelete indexes directly into cards when the
		// dialog item is chosen.
		cardAdapter = new OwnerCarAdapter(this);
		list.setAdapter(cardAdapter);
		cardAdapter.setOnShowItemClickListener(new OwnerCarAdapter.OnShowItemClickListener() {
			@Override
			public void onDelete(int position) {
				showDeleteDialog(position);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Because this runs on every onStart, the list is refetched on first display and whenever
		// the screen becomes visible again.
		loadCards();
	}

	private void showDeleteDialog(final int position) {
		final String[] stringItems = { "" };
		final a_2 dialog = new a_2(OwnerCertificationActivity.this,
				stringItems, null);
		dialog.a(false);
		dialog.e(Color.parseColor(""));
		dialog.a(18f);
		dialog.a(new b_2() {
			@Override
			public void a(AdapterView<?> parent, View view, int position1,
					long id) {
				// The dialog has a single item, so 0 is the only index that can arrive. Any other
				// index would leave the dialog open with nothing deleted.
				switch (position1) {
				case 0:
					// cards.get(position) is read at click time, using the position captured when
					// the dialog was opened.
					deleteCard(position, String.valueOf(cards.get(position)
							.getCarId()));
					dialog.dismiss();
					break;
				default:
					break;
				}
			}
		});
		DialogUtils.applyStyle(dialog);
		dialog.show();
	}

	@OnClick({ R.id.back, R.id.tv_right, R.id.rel_add_parking_message })
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_right:
		case R.id.rel_add_parking_message:
			intent.setClass(context, AddCarMessageActivity.class);
			intent.putExtra("intoType", "");
			// Request code 1 is the one onActivityResult checks before reloading.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	public void loadCards() {
		JsonRequest request = new JsonRequest(
				"https://travel.example/api/opo/V2/user/cardList",
				credentialsResponse.class,
				new Response.Listener<credentialsResponse>() {
					@Override
					public void onResponse(credentialsResponse response) {
						// If result is false, cards keeps its old contents, but the visibility
						// block below still runs against them.
						if (response.isResult()) {
							cards.clear();
							// Null data is treated as an empty list: cards is cleared and nothing
							// is added.
							if (response.getData() != null) {
								cards.addAll(response.getData());
							}
							cardAdapter.setItems(cards);
						}
						// For example, with 0 cards the list and skip view are hidden and the add
						// prompt and hint are shown. With 3 cards it is the reverse.
						if (cards.size() > 0) {
							list.setVisibility(View.VISIBLE);
							btnCerSkip.setVisibility(View.VISIBLE);
							tvListHint.setVisibility(View.GONE);
							addParkingMessage.setVisibility(View.GONE);
						} else {
							list.setVisibility(View.GONE);
							btnCerSkip.setVisibility(View.GONE);
							addParkingMessage.setVisibility(View.VISIBLE);
							tvListHint.setVisibility(View.VISIBLE);

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network error only shows a toast and leaves cards and the views
						// unchanged.
						cn.trinea.android.common.util.ToastUtils.show(
								getApplicationContext(),
								"");
					}
				}) {
			// All requests compare as equal in the queue ordering
			@Override
			public int compareTo(Object other) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				// Sent as form parameters built from the static user id and access token.
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("", String.valueOf(LocalUserDataModel.uid));
				params.put("token", LocalUserDataModel.accesstoken);
				return params;
			}
		};
		FWApplication.getInstance().addToRequestQueue(request);
	}

	private void deleteCard(final int position, final String carId) {
		// Cancelling any earlier loading dialog first keeps at most one on screen.
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		loadingDialog = com.priderio.utils.DialogUtils.createLoadingDialog(OwnerCertificationActivity.this,
				"\u73a9\u547d\u5220\u9664\u4e2d\u2026\u2026");
		loadingDialog.show();

		JsonRequest request = new JsonRequest(
				"https://travel.example/api/opo/V2/user/delCard",
				ResultResponse.class,
				new Response.Listener<ResultResponse>() {
					@Override
					public void onResponse(ResultResponse response) {
						if (response.getResult()) {
							ToastUtil.showLongToast(
									getApplicationContext(), "");
							// Removal is by index. For example, deleting position 2 of 5 leaves 4
							// entries, and the former positions 3 and 4 become 2 and 3.
							cards.remove(position);
							cardAdapter.setItems(cards);
							// When the last card goes, the hint replaces the list.
							if (cards.size() == 0){
								tvListHint.setVisibility(View.VISIBLE);
								list.setVisibility(View.GONE);
							}
						} else {
							ToastUtil.showLongToast(
									getApplicationContext(),
									response.getMessage());
						}
						// The loading dialog is cancelled on both success and server-side failure.
						// The error listener below does the same for network errors.
						loadingDialog.cancel();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showLongToast(getApplicationContext(),
								"");
						loadingDialog.cancel();
					}
				}) {
			// All requests compare as equal in the queue ordering
			@Override
			public int compareTo(Object other) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("", carId);
				params.put("", String.valueOf(LocalUserDataModel.uid));
				params.put("token",
						String.valueOf(LocalUserDataModel.accesstoken));
				return params;
			}
		};
		FWApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads only on RESULT_OK with request code 1. A cancelled add leaves it as it
		// was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				loadCards();
				break;
			default:
				break;
			}
		}
	}
}
