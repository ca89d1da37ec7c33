// Replacement of FlycoDialog (no served artifact): NormalDialog (obfuscated), an alert with a
// title, a content text and one to three buttons, built in code. Style 0 puts the title on the
// left over a line, style 1 centres title and content. The buttons carry android.R.id.button1..3
// in order; a button calls the listener of its index, or closes the dialog if it has none.
package com.flyco.dialog.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.a.BaseAnimatorSet;
import com.flyco.dialog.b.a_2;

public class b_2 extends Dialog {
    private static final int[] BUTTON_IDS = {android.R.id.button1, android.R.id.button2, android.R.id.button3};
    private static final int LINE_COLOR = Color.parseColor("#DCDCDC");

    private String title;
    private String content = "";
    private boolean titleShow = true;
    private int style;
    private int btnNum = 2;
    private String[] btnTexts = {};
    private int[] btnColors = {};
    private float[] btnSizes = {};
    private float titleSize = 22;
    private float contentSize = 17;
    private int titleColor = Color.parseColor("#61AEDC");
    private int contentColor = Color.parseColor("#383838");
    private int contentGravity = -1;
    private float widthScale = 0.88f;
    private float heightScale;
    private float cornerRadius = 3;
    private a_2[] listeners = {};
    private LinearLayout root;

    public b_2(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        refresh();
    }

    public b_2 a(String title) {
        this.title = title;
        return refresh();
    }

    public b_2 b(String content) {
        this.content = content;
        return refresh();
    }

    public b_2 a(boolean titleShow) {
        this.titleShow = titleShow;
        return refresh();
    }

    public b_2 a(int style) {
        this.style = style;
        return refresh();
    }

    public b_2 e(int btnNum) {
        this.btnNum = btnNum;
        return refresh();
    }

    public b_2 a(String... btnTexts) {
        this.btnTexts = btnTexts;
        return refresh();
    }

    public b_2 a(int... btnColors) {
        this.btnColors = btnColors;
        return refresh();
    }

    public b_2 a(float... btnSizes) {
        this.btnSizes = btnSizes;
        return refresh();
    }

    public b_2 a(float titleSize) {
        this.titleSize = titleSize;
        return refresh();
    }

    public b_2 b(float contentSize) {
        this.contentSize = contentSize;
        return refresh();
    }

    public b_2 b(int titleColor) {
        this.titleColor = titleColor;
        return refresh();
    }

    public b_2 d(int contentColor) {
        this.contentColor = contentColor;
        return refresh();
    }

    public b_2 c(int contentGravity) {
        this.contentGravity = contentGravity;
        return refresh();
    }

    public b_2 c(float widthScale) {
        this.widthScale = widthScale;
        return refresh();
    }

    public b_2 d(float heightScale) {
        this.heightScale = heightScale;
        return refresh();
    }

    public b_2 f(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return refresh();
    }

    /** The show animation: not played (see BaseAnimatorSet). */
    public b_2 a(BaseAnimatorSet showAnim) {
        return this;
    }

    /** The dismiss animation: not played (see BaseAnimatorSet). */
    public b_2 b(BaseAnimatorSet dismissAnim) {
        return this;
    }

    public void a(a_2... listeners) {
        this.listeners = listeners;
    }

    private b_2 refresh() {
        if (root == null) {
            return this;
        }
        Context context = getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean centred = style == 1;
        root.removeAllViews();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(cornerRadius));
        root.setBackground(background);
        root.setMinimumHeight((int) (metrics.heightPixels * heightScale));
        if (titleShow) {
            TextView titleView = text(android.R.id.title, title, titleSize, titleColor);
            titleView.setGravity(centred ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            titleView.setPadding(dp(20), dp(15), dp(20), centred ? 0 : dp(10));
            root.addView(titleView);
            if (!centred) {
                root.addView(line(titleColor), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
            }
        }
        TextView contentView = text(android.R.id.message, content, contentSize, contentColor);
        contentView.setGravity(contentGravity != -1 ? contentGravity : centred ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        contentView.setPadding(dp(20), dp(15), dp(20), dp(15));
        contentView.setLineSpacing(0, 1.2f);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(line(LINE_COLOR), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < btnNum; i++) {
            if (i > 0) {
                buttons.addView(line(LINE_COLOR), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView button = text(BUTTON_IDS[i], btnTexts[i],
                    i < btnSizes.length ? btnSizes[i] : 15, i < btnColors.length ? btnColors[i] : 0x8a000000);
            button.setGravity(Gravity.CENTER);
            StateListDrawable pressed = new StateListDrawable();
            pressed.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#E3E3E3")));
            button.setBackground(pressed);
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].a();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(45), 1));
        }
        root.addView(buttons);
        getWindow().setLayout((int) (metrics.widthPixels * widthScale), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView text(int id, String text, float size, int color) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTextColor(color);
        return view;
    }

    private View line(int color) {
        View line = new View(getContext());
        line.setBackgroundColor(color);
        return line;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
