/*
 * Lists AMap offline map cities in two pages of a ViewPager and drives their downloads through one
 * OfflineMapManager, which this activity also listens to. The first page holds every city the
 * manager offers, and a tap there pauses, reports or starts a download depending on the row's
 * state. The second page joins the cities under way with those finished, and a tap there asks to
 * remove that city. Every tap and every download or remove callback rebuilds both lists from the
 * manager, so the rows follow the manager's current states.
 */
package com.priderio.usecase.travel.offlinemap;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.priderio.travel.R;
import com.priderio.usecase.travel.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline maps for navigation, by city: the city list (tap to download, pause or go on) and the
 * download manager (what is downloaded or under way; tap a downloaded city to delete it).
 */
public class OfflineMapActivity extends BaseActivity implements OfflineMapManager.OfflineMapDownloadListener {
    /**
     * Created in onCreate with this activity as its download listener and destroyed in onDestroy;
     * all list contents are read from it.
     */
    private OfflineMapManager mapManager;
    private CityAdapter cityAdapter;
    /**
     * Backs the second page: cities downloading first, then those downloaded.
     */
    private CityAdapter downloadedAdapter;
    private ViewPager viewPager;
    private TextView tvCityTab;
    private TextView tvDownloadedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_map);
        initActivity(this);
        mapManager = new OfflineMapManager(this, this);
        tvCityTab = (TextView) findViewById(R.id.offline_map_city_tab);
        tvDownloadedTab = (TextView) findViewById(R.id.offline_map_downloaded_tab);
        viewPager = (ViewPager) findViewById(R.id.offline_map_pager);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with the pager as parent only for layout parameters, not attached;
        // OfflinePagerAdapter adds it to the pager when the page is built.
        ListView cityList = (ListView) inflater.inflate(R.layout.offline_map_city_list, viewPager, false);
        cityAdapter = new CityAdapter(this);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OfflineMapCity city = cityAdapter.getItem(position);
                // The state decides the action: a loading or waiting city pauses the manager (the
                // call names no city), a finished one only gets a toast, and any other state
                // starts or resumes a download by city name.
                if (city.getState() == OfflineMapStatus.LOADING || city.getState() == OfflineMapStatus.WAITING) {
                    mapManager.pause();
                } else if (city.getState() == OfflineMapStatus.SUCCESS) {
                    cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), city.getCity() + "离线地图已下载");
                } else {
                    mapManager.downloadByCityName(city.getCity());
                }
                // Refreshing right away shows the new state before the manager's next onDownload
                // callback.
                refreshLists();
            }
        });
        ListView downloadedList = (ListView) inflater.inflate(R.layout.offline_map_city_list, viewPager, false);
        downloadedAdapter = new CityAdapter(this);
        downloadedList.setAdapter(downloadedAdapter);
        downloadedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row of this page leads here, including cities still downloading, since the
                // list holds both kinds.
                confirmRemove(downloadedAdapter.getItem(position).getCity());
            }
        });
        viewPager.setAdapter(new OfflinePagerAdapter(viewPager, cityList, downloadedList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the city tab and position 1 the downloaded tab; the other
                // tab goes back to the plain text colour.
                tvCityTab.setTextColor(getResources().getColor(position == 0 ? R.color.pda_text_4287ff : R.color.pda_text_333333));
                tvDownloadedTab.setTextColor(getResources().getColor(position == 1 ? R.color.pda_text_4287ff : R.color.pda_text_333333));
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view closes the screen; each tab switches the pager to its page, which
                // then recolours the tabs through the page listener.
                switch (v.getId()) {
                    case R.id.offline_map_back:
                        finish();
                        break;
                    case R.id.offline_map_city_tab:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.offline_map_downloaded_tab:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        };
        findViewById(R.id.offline_map_back).setOnClickListener(clickListener);
        tvCityTab.setOnClickListener(clickListener);
        tvDownloadedTab.setOnClickListener(clickListener);
        // Fills both lists once the adapters exist; later fills come from taps and manager
        // callbacks.
        refreshLists();
    }

    /**
     * The city is only removed after the user confirms; the lists update when the manager reports
     * back through onRemove.
     */
    private void confirmRemove(final String city) {
        new AlertDialog.Builder(this)
                .setMessage("删除" + city + "的离线地图？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mapManager.remove(city);
                    }
                })
                .show();
    }

    private void refreshLists() {
        cityAdapter.setCities(mapManager.getOfflineMapCityList());
        // Copying into a new list keeps addAll from changing the list the manager returned.
        List<OfflineMapCity> downloaded = new ArrayList<>(mapManager.getDownloadingCityList());
        downloaded.addAll(mapManager.getDownloadOfflineMapCityList());
        downloadedAdapter.setCities(downloaded);
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // Every status refreshes the lists, so progress percentages move; only a finished download
        // also shows a toast.
        if (status == OfflineMapStatus.SUCCESS) {
            cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), downName + "离线地图下载完成");
        }
        refreshLists();
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        // The toast names the city on success and shows a plain failure text otherwise; the
        // describe text is not used.
        cn.trinea.android.common.util.ToastUtils.show(getApplicationContext(), success ? "已删除" + name + "离线地图" : "删除失败");
        refreshLists();
    }

    @Override
    protected void onDestroy() {
        // Released before the base class finishes tearing down the activity.
        mapManager.destroy();
        super.onDestroy();
    }

    /** Rows of cities: name, package size and state. */
    private static class CityAdapter extends BaseAdapter {
        private final Context context;
        /**
         * Starts empty so getCount works before the first setCities; afterwards it is the list
         * passed in, not a copy.
         */
        private List<OfflineMapCity> cities = new ArrayList<>();

        CityAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the rows and redraws the list.
         */
        void setCities(List<OfflineMapCity> cities) {
            this.cities = cities;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public OfflineMapCity getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable id, so the position serves as one.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only new ones are inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_offline_map_city, parent, false);
            }
            // The size is shown divided by 1024 with two decimals: 2048000 shows as 2000.00 KB.
            OfflineMapCity city = cities.get(position);
            ((TextView) convertView.findViewById(R.id.item_offline_map_city_name)).setText(city.getCity());
            ((TextView) convertView.findViewById(R.id.item_offline_map_city_size)).setText(
                    String.format("%.2f KB", city.getSize() / 1024f));
            String state;
            // Loading and paused rows also show the completion percentage, e.g. 37 gives a
            // trailing 37%; any state not listed falls to the download prompt.
            switch (city.getState()) {
                case OfflineMapStatus.LOADING:
                    state = "下载中 " + city.getcompleteCode() + "%";
                    break;
                case OfflineMapStatus.WAITING:
                    state = "等待下载";
                    break;
                case OfflineMapStatus.PAUSE:
                    state = "已暂停 " + city.getcompleteCode() + "%";
                    break;
                case OfflineMapStatus.SUCCESS:
                    state = "已下载";
                    break;
                default:
                    state = "下载";
                    break;
            }
            ((TextView) convertView.findViewById(R.id.item_offline_map_city_state)).setText(state);
            return convertView;
        }
    }
}
