// Replacement of JDAddressSelector (no served artifact): AddressSelector (obfuscated), tabs of the levels picked so far over the current level's list.
package chihane.jdaddressselector;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final int deep;
    private final LinearLayout view;
    private final LinearLayout tabs;
    private final ListView listView;
    private final List<List<c_2>> levels = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private int tab;
    private b_2 provider;
    private e listener;

    public f(Context context, int deep) {
        this.deep = deep;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        tabs = new LinearLayout(context);
        HorizontalScrollView tabScroll = new HorizontalScrollView(context);
        tabScroll.addView(tabs);
        view.addView(tabScroll);
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                pick(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    View getView() {
        return view;
    }

    /** setAddressProvider: asks it for the first level at once. */
    public void a(b_2 provider) {
        this.provider = provider;
        request(0, 0);
    }

    /** setOnAddressSelectedListener */
    public void a(e listener) {
        this.listener = listener;
    }

    private void request(final int level, int preId) {
        provider.a(level, preId, new b_2.a_2() {
            @Override
            public void a(List<c_2> data) {
                if (data.isEmpty() && level > 0) {
                    finish(level);
                    return;
                }
                levels.add(data);
                selected.add(-1);
                show(level);
            }
        });
    }

    private void pick(int position) {
        selected.set(tab, position);
        while (levels.size() > tab + 1) {
            levels.remove(levels.size() - 1);
            selected.remove(selected.size() - 1);
        }
        if (tab + 1 < deep) {
            request(tab + 1, levels.get(tab).get(position).b());
        } else {
            finish(tab + 1);
        }
    }

    private void finish(int count) {
        ArrayList<c_2> result = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            result.add(levels.get(i).get(selected.get(i)));
        }
        updateTabs();
        if (listener != null) {
            listener.a(result);
        }
    }

    private void show(int level) {
        tab = level;
        List<String> names = new ArrayList<>();
        for (c_2 item : levels.get(level)) {
            names.add(item.a());
        }
        listView.setAdapter(new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_activated_1, names));
        if (selected.get(level) >= 0) {
            listView.setItemChecked(selected.get(level), true);
            listView.setSelection(selected.get(level));
        }
        updateTabs();
    }

    private void updateTabs() {
        tabs.removeAllViews();
        float density = view.getResources().getDisplayMetrics().density;
        for (int i = 0; i < levels.size(); i++) {
            final int level = i;
            TextView label = new TextView(view.getContext());
            int index = selected.get(i);
            label.setText(index >= 0 ? levels.get(i).get(index).a() : "请选择");
            label.setTextColor(i == tab ? Color.RED : Color.DKGRAY);
            label.setGravity(Gravity.CENTER);
            label.setPadding((int) (12 * density), (int) (12 * density), (int) (12 * density), (int) (12 * density));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(level);
                }
            });
            tabs.addView(label);
        }
    }
}
