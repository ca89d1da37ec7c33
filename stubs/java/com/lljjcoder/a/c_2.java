// Replacement of citypickerview 3 (no served artifact): CityPickerView (obfuscated), a dialog picking province, city and district from a small built-in list.
package com.lljjcoder.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, which ships the whole country's provinces, cities and districts and shows
 * them as wheels in a popup window, this picker knows only the five provinces in PLACES and shows
 * them as three tappable lists in an AlertDialog.
 */
public class c_2 {
    // Province|city:district,district;city:district ...
    private static final String[] PLACES = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区",
            "上海市|上海市:黄浦区,徐汇区,浦东新区",
            "广东省|广州市:越秀区,天河区,海珠区;深圳市:福田区,南山区,宝安区",
            "浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,鄞州区",
            "江苏省|南京市:玄武区,鼓楼区,建邺区;苏州市:姑苏区,吴中区"
    };
    private final com.lljjcoder.a.a_2 config;
    private final List<ProvinceBean> provinces = new ArrayList<>();
    private a_2 listener;
    private int province;
    private int city;
    private int district;

    /** OnCityItemClickListener */
    public interface a_2 {

        /** onSelected */
        void a(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    public c_2(com.lljjcoder.a.a_2 config) {
        this.config = config;
        for (String place : PLACES) {
            String[] parts = place.split("\\|");
            List<CityBean> cities = new ArrayList<>();
            for (String c : parts[1].split(";")) {
                String[] cityParts = c.split(":");
                List<DistrictBean> districts = new ArrayList<>();
                for (String d : cityParts[1].split(",")) {
                    districts.add(new DistrictBean(d));
                }
                cities.add(new CityBean(cityParts[0], districts));
            }
            provinces.add(new ProvinceBean(parts[0], cities));
        }
    }

    public void setOnCityItemClickListener(a_2 listener) {
        this.listener = listener;
    }

    private static int color(String value, int fallback) {
        return TextUtils.isEmpty(value) ? fallback : Color.parseColor(value);
    }

    private static <T> int indexOf(List<T> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).toString().equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /** show */
    public void a() {
        final Context context = config.context;
        float density = context.getResources().getDisplayMetrics().density;
        // A preset province or city that is not in PLACES, or is null, matches nothing, and
        // indexOf then gives 0. For example, a preset of "四川省" opens on 北京市, and a preset city of
        // "武汉市" under 广东省 opens on 广州市.
        province = indexOf(provinces, config.province);
        city = indexOf(provinces.get(province).getCityList(), config.city);
        district = 0;

        LinearLayout wheels = new LinearLayout(context);
        final ListView[] lists = new ListView[3];
        for (int level = 0; level < lists.length; level++) {
            final int current = level;
            lists[level] = new ListView(context);
            lists[level].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[level].setVerticalFadingEdgeEnabled(config.drawShadows);
            lists[level].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (current == 0) {
                        province = position;
                        city = 0;
                        district = 0;
                    } else if (current == 1) {
                        city = position;
                        district = 0;
                    } else {
                        district = position;
                    }
                    fill(lists);
                }
            });
            wheels.addView(lists[level], new LinearLayout.LayoutParams(0,
                    (int) (config.visibleItems * 48 * density), 1f));
        }
        fill(lists);

        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        title.setTextColor(color(config.titleTextColor, Color.BLACK));
        title.setBackgroundColor(color(config.titleBackgroundColor, Color.TRANSPARENT));
        int padding = (int) (16 * density);
        title.setPadding(padding, padding, padding, padding);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(wheels)
                .setPositiveButton(TextUtils.isEmpty(config.confirmText) ? context.getText(android.R.string.ok)
                        : config.confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            ProvinceBean p = provinces.get(province);
                            CityBean c = p.getCityList().get(city);
                            listener.a(p, c, c.getDistrictList().get(district));
                        }
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(config.cancelText) ? context.getText(android.R.string.cancel)
                        : config.cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        if (!config.showBackground) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        TextView ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonTextSize);
        ok.setTextColor(color(config.confirmTextColor, ok.getCurrentTextColor()));
        TextView cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonTextSize);
        cancel.setTextColor(color(config.cancelTextColor, cancel.getCurrentTextColor()));
    }

    private void fill(ListView[] lists) {
        List<CityBean> cities = provinces.get(province).getCityList();
        List<?>[] levels = {provinces, cities, cities.get(city).getDistrictList()};
        int[] selected = {province, city, district};
        for (int level = 0; level < lists.length; level++) {
            if (level == 0 && lists[0].getAdapter() != null) {
                lists[0].setItemChecked(province, true);
                continue;
            }
            Context context = lists[level].getContext();
            lists[level].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, levels[level]));
            lists[level].setItemChecked(selected[level], true);
            lists[level].setSelection(selected[level]);
        }
    }
}
