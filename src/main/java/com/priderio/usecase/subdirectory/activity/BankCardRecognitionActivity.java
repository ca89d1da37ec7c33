/*
 * Scans a bank card or an ID card through the CaptureActivity base and returns the recognition
 * result to the caller. onCreate binds the views and sets the titles, depending on g() and the
 * "pAndCon" extra. When recognition completes, a(result, source) copies the result into the
 * launching intent and reads the card fields. It then calls the matching hook with a cropped
 * bitmap and finishes with a result code. The system back key sets RESULT_CANCELED, while the
 * on-screen back button only finishes.
 */
package com.priderio.usecase.subdirectory.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDelegate;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.idcard.CardFieldKeys;
import com.idcard.SupportEngine;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.a.ScanCallback;
import com.evrozo.ocr.scanner.recognition.RecognitionResult;
import com.evrozo.ocr.scanner.view.ScanBoxView;

/**
 * 银行卡/身份证扫描窗体
 */
public class BankCardRecognitionActivity extends CaptureActivity implements ScanCallback {
	static {
		// Runs once when the class loads, before any instance inflates its layout, so AppCompat
		// resolves vector drawables referenced from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	/**
	 * Result codes the caller receives: 1 for a bank card and 3 for an ID card.
	 */
	public static int RESULT_BANK_CARD = 1;
	public static int RESULT_ID_CARD = 3;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.bank_card_scan_content)
	TextView tvContent;
	@InjectView(R.id.bank_card_scan_content_hint)
	TextView tvContentHint;
	@InjectView(R.id.bank_card_scan_surface_view)
	SurfaceView mSurfaceView;
	@InjectView(R.id.scan_box_view)
	ScanBoxView mScanBoxView;

	private RecognitionResult recognitionResult;

	@Override
	protected int a() {
		// a() and b() return the same layout, while c() and d() hand the injected views to the
		// base class.
		return R.layout.activity_bank_card_recognition;
	}

	@Override
	protected int b() {
		return R.layout.activity_bank_card_recognition;
	}

	@Override
	@NonNull
	protected ScanBoxView c() {
		return mScanBoxView;
	}

	@Override
	@NonNull
	protected SurfaceView d() {
		return mSurfaceView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @InjectView fields through the generated injector; they stay null until this
		// line runs.
		ButterKnife.inject(this);
		if (g() == SupportEngine.TIDCARD2) {
			tvTitle.setText("身份认证");
			// The caller states which ID side is expected. "positive" labels the portrait side,
			// and any other value labels the emblem side.
			if (getIntent().getStringExtra("pAndCon").equals("positive")){
				tvContent.setText("头像页");
			}else {
				tvContent.setText("国徽页");
			}
			tvContentHint.setText("请身份证至于框内，并调整好光线");
		} else {
			tvTitle.setText("添加银行卡");
		}
	}

	@OnClick({R.id.back})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	@Override
	protected void a(@NonNull RecognitionResult result, Bitmap source) {
		this.recognitionResult = result;
		// Reuses the launching intent, so extras passed in come back too, along with "info" and,
		// for ID cards, "pAndCon".
		Intent intent = getIntent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", recognitionResult);
		intent.putExtras(bundle);
		if (g() == SupportEngine.TIDCARD2) {
			String name = recognitionResult.getFieldString(CardFieldKeys.NAME);
			String sex = recognitionResult.getFieldString(CardFieldKeys.SEX);
			String nation = recognitionResult.getFieldString(CardFieldKeys.FOLK);
			String birthday = recognitionResult.getFieldString(CardFieldKeys.BIRTHDAY);
			String address = recognitionResult.getFieldString(CardFieldKeys.ADDRESS);
			String idNumber = recognitionResult.getFieldString(CardFieldKeys.NUM);
			String issue = recognitionResult.getFieldString(CardFieldKeys.ISSUE);
			String period = recognitionResult.getFieldString(CardFieldKeys.PERIOD);
			// A null or empty name marks the reverse side, which supplies only issue and period.
			// The returned "pAndCon" is then "con", and it is "positive" for the front side.
			if ("".equals(name) || name == null) {
				onIdCardBackRecognized(issue,period,cropFramingRect(recognitionResult));
				intent.putExtra("pAndCon","con");
			} else {
				onIdCardFrontRecognized(name, sex, nation, birthday, address, idNumber,cropFramingRect(recognitionResult));
				intent.putExtra("pAndCon","positive");
			}
			setResult(RESULT_ID_CARD,intent);
		} else {
			String cardBankNum = recognitionResult.getFieldString(CardFieldKeys.TBANK_NUM);
			String cardBankName = recognitionResult.getFieldString(CardFieldKeys.TBANK_NAME);
			String cardBankcode = recognitionResult.getFieldString(CardFieldKeys.TBANK_ORGCODE);
			String cardName = recognitionResult.getFieldString(CardFieldKeys.TBANK_CARD_NAME);
			String cardClass = recognitionResult.getFieldString(CardFieldKeys.TBANK_CLASS);
			onBankCardRecognized(cardBankNum, cardBankName, cardBankcode, cardName, cardClass,cropFramingRect(recognitionResult));
			setResult(RESULT_BANK_CARD,intent);
		}
		// Finishes right after the first result, so each launch returns at most one card.
		finish();
	}

	/**
	 * These hooks have empty bodies here, and the fields still reach the caller through the
	 * serialized "info" extra.
	 */
	@Override
	public void onIdCardFrontRecognized(String name, String sex, String nation, String birthday, String address, String idNumber, Bitmap source) {

	}
	@Override
	public void onIdCardBackRecognized(String issue, String period, Bitmap source) {

	}

	public void onBankCardRecognized(String cardNum, String bankName, String bankcode, String cardName, String cardClass, Bitmap source) {

	}
	// 按照预览 视图框裁剪 bitmap
	private Bitmap cropFramingRect(RecognitionResult obj) {
		// The array is read as left, top, right, bottom. For example, [40, 100, 680, 500] crops a
		// 640×400 region starting at (40, 100) from the static CaptureActivity.c bitmap.
		int[] intArr = obj.getFramingRectIntArr();
		Rect frameRect = new Rect(intArr[0], intArr[1], intArr[2], intArr[3]);
		Bitmap result = null;
		// Returns null when CaptureActivity.c is null, and the hooks then receive that null.
		if (frameRect != null && CaptureActivity.c != null) {
			result = Bitmap.createBitmap(
					CaptureActivity.c,
					// 起始位置 x 坐标
					frameRect.left,
					// 起始位置 y 坐标
					frameRect.top,
					// 选取宽度
					frameRect.right - frameRect.left,
					// 选取高度
					frameRect.bottom - frameRect.top);
		}
		return result;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Lets the caller tell a cancelled scan apart from results 1 and 3.
		setResult(RESULT_CANCELED);
		finish();
	}
}
