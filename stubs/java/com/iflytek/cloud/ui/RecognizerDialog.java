// Plain stand-in for iFlytek speech recognition (iFlytek MSC): the listening dialog. No
// recogniser exists here, so it says so and reports an error to its listener when shown.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog extends Dialog {
    private static final String NO_SERVICE = "语音识别服务不可用";

    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView message = new TextView(context);
        message.setId(android.R.id.message);
        message.setText(NO_SERVICE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        message.setPadding(padding, padding, padding, padding);
        setContentView(message);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onError(new SpeechError(NO_SERVICE));
        }
    }
}
