// Replacement of FlycoDialog (no served artifact): ActionSheetDialog (obfuscated), built in code:
// at the bottom of the screen an optional title over the list of items (android.R.id.list), and
// a cancel button (android.R.id.button1) that closes it. A tap on an item goes to the listener.
package com.flyco.dialog.d;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.b.b_2;

/**
 * Unlike the library, every setter stores its value and then rebuilds the whole sheet, but only
 * once onCreate has made the root; before that, onCreate does the first build. The cancel text is
 * fixed, and any title or item colour left unset stays 0, which is fully transparent, while the
 * library has visible default colours.
 */
public class a_2 extends Dialog {
    private final String[] items;
    private String title;
    private boolean titleShow = true;
    private int titleBgColor;
    private int titleColor;
    private int listBgColor = Color.parseColor("#DDFFFFFF");
    private int dividerColor = Color.parseColor("#D7D7D9");
    private int itemColor;
    private int cancelColor = Color.parseColor("#44A2FF");
    private float itemSize = 17.5f;
    private float cancelSize = 17.5f;
    private b_2 listener;
    private LinearLayout root;

    /** animateView: a view of the screen the real sheet zooms while showing; not used here. */
    public a_2(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        refresh();
    }

    public a_2 a(boolean titleShow) {
        this.titleShow = titleShow;
        return refresh();
    }

    public a_2 a(String title) {
        this.title = title;
        return refresh();
    }

    public a_2 a(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return refresh();
    }

    public a_2 b(int titleColor) {
        this.titleColor = titleColor;
        return refresh();
    }

    public a_2 c(int listBgColor) {
        this.listBgColor = listBgColor;
        return refresh();
    }

    public a_2 d(int dividerColor) {
        this.dividerColor = dividerColor;
        return refresh();
    }

    public a_2 e(int itemColor) {
        this.itemColor = itemColor;
        return refresh();
    }

    public a_2 f(int cancelColor) {
        this.cancelColor = cancelColor;
        return refresh();
    }

    public a_2 a(float itemSize) {
        this.itemSize = itemSize;
        return refresh();
    }

    public a_2 b(float cancelSize) {
        this.cancelSize = cancelSize;
        return refresh();
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    private a_2 refresh() {
        if (root == null) {
            return this;
        }
        root.removeAllViews();
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(listBgColor));
        card.setClipToOutline(true);
        if (titleShow) {
            TextView titleView = text(title, 14, titleColor);
            titleView.setId(android.R.id.title);
            titleView.setBackgroundColor(titleBgColor);
            titleView.setPadding(dp(10), dp(10), dp(10), dp(10));
            card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View line = new View(getContext());
            line.setBackgroundColor(dividerColor);
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        list.setDivider(new ColorDrawable(dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<String>(getContext(), 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = convertView != null ? (TextView) convertView : text(null, itemSize, itemColor);
                item.setText(getItem(position));
                item.setMinHeight(dp(48));
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.a(parent, view, position, id);
                }
            }
        });
        card.addView(list);
        root.addView(card);
        TextView cancel = text("取消", cancelSize, cancelColor);
        cancel.setId(android.R.id.button1);
        cancel.setBackground(rounded(listBgColor));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(7);
        root.addView(cancel, cancelParams);
        return this;
    }

    private TextView text(String text, float size, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(5));
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
