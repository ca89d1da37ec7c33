/*
 * Shows one message sent in the launching intent's extras: the message text, a fixed header and a
 * formatted timestamp. Tapping the back area closes the screen.
 */
package com.priderio.usecase.travel.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;
import com.priderio.utils.CommonUtils;

public class MessageInfoActivity extends BaseActivity {

    @InjectView(R.id.back)
    RelativeLayout back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_message)
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_message_info);
        ButterKnife.inject(this);
        initActivity(this);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both extras must be present before any view is filled; if either one is missing, the
            // layout's own text stays.
            if (bundle.containsKey("title") && bundle.containsKey("time")) {
                String title = bundle.getString("title");
                long time = bundle.getLong("time");
                // The "title" extra is the message body shown here, while the header view gets a
                // fixed string.
                tvMessage.setText(title);
                tvTitle.setText("好出行");
                // The time is a long handed to formatTime with the pattern "yyyy.MM.dd HH:mm".
                tvTime.setText(CommonUtils.formatTime(time, "yyyy.MM.dd HH:mm"));
            }
        }
    }


    @OnClick(R.id.back)
    public void onClick() {
        // Closes this screen and returns to the previous one in the back stack.
        finish();
    }
}
