// Plain stand-in for the offline map service (AMap 3D map SDK): there is no map server; a city's
// package is the names of its places in the search stand-in's place list. A download advances
// 10 % every 200 ms on the main thread, one city at a time in the order asked, and at 100 % writes
// the package to files/offlinemap/<city>.dat, which marks the city downloaded; pause keeps the
// percent done, remove deletes the file.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.Places;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OfflineMapManager {
    private static final long STEP_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File dir;
    private final Map<String, OfflineMapCity> cities = new LinkedHashMap<>();
    private final Map<String, String> packages = new LinkedHashMap<>();
    private final ArrayList<OfflineMapCity> queue = new ArrayList<>();
    private OfflineMapDownloadListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (queue.isEmpty()) {
                return;
            }
            OfflineMapCity city = queue.get(0);
            city.state = OfflineMapStatus.LOADING;
            city.completeCode = Math.min(100, city.completeCode + 10);
            if (city.completeCode == 100) {
                try (FileOutputStream out = new FileOutputStream(file(city.city))) {
                    out.write(packages.get(city.city).getBytes(StandardCharsets.UTF_8));
                    city.state = OfflineMapStatus.SUCCESS;
                } catch (IOException e) {
                    city.state = OfflineMapStatus.PAUSE;
                    city.completeCode = 0;
                }
                queue.remove(0);
            }
            if (listener != null) {
                listener.onDownload(city.state, city.completeCode, city.city);
            }
            if (!queue.isEmpty()) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
        dir = new File(context.getFilesDir(), "offlinemap");
        dir.mkdirs();
        for (Places.Place place : Places.all()) {
            String line = place.name + "\n";
            String content = packages.get(place.city);
            packages.put(place.city, content == null ? line : content + line);
        }
        for (Map.Entry<String, String> entry : packages.entrySet()) {
            OfflineMapCity city = new OfflineMapCity();
            city.city = entry.getKey();
            city.size = entry.getValue().getBytes(StandardCharsets.UTF_8).length;
            if (file(city.city).exists()) {
                city.state = OfflineMapStatus.SUCCESS;
                city.completeCode = 100;
            }
            cities.put(city.city, city);
        }
    }

    private File file(String city) {
        return new File(dir, city + ".dat");
    }

    public ArrayList<OfflineMapCity> getOfflineMapCityList() {
        return new ArrayList<>(cities.values());
    }

    /** The downloaded cities. */
    public ArrayList<OfflineMapCity> getDownloadOfflineMapCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities.values()) {
            if (city.state == OfflineMapStatus.SUCCESS) {
                list.add(city);
            }
        }
        return list;
    }

    /** The cities begun and not yet downloaded (loading, waiting or paused). */
    public ArrayList<OfflineMapCity> getDownloadingCityList() {
        ArrayList<OfflineMapCity> list = new ArrayList<>();
        for (OfflineMapCity city : cities.values()) {
            if (city.state == OfflineMapStatus.LOADING || city.state == OfflineMapStatus.WAITING
                    || city.state == OfflineMapStatus.PAUSE) {
                list.add(city);
            }
        }
        return list;
    }

    public void downloadByCityName(String name) {
        OfflineMapCity city = cities.get(name);
        if (city == null || city.state == OfflineMapStatus.SUCCESS || queue.contains(city)) {
            return;
        }
        city.state = OfflineMapStatus.WAITING;
        queue.add(city);
        if (queue.size() == 1) {
            handler.postDelayed(step, STEP_MS);
        }
    }

    public void pause() {
        handler.removeCallbacks(step);
        for (OfflineMapCity city : queue) {
            city.state = OfflineMapStatus.PAUSE;
            if (listener != null) {
                listener.onDownload(city.state, city.completeCode, city.city);
            }
        }
        queue.clear();
    }

    public void remove(String name) {
        OfflineMapCity city = cities.get(name);
        if (city == null) {
            if (listener != null) {
                listener.onRemove(false, name, null);
            }
            return;
        }
        boolean wasLoading = !queue.isEmpty() && queue.get(0) == city;
        queue.remove(city);
        if (wasLoading) {
            handler.removeCallbacks(step);
            if (!queue.isEmpty()) {
                handler.postDelayed(step, STEP_MS);
            }
        }
        boolean removed = !file(name).exists() || file(name).delete();
        city.state = OfflineMapStatus.CHECKUPDATES;
        city.completeCode = 0;
        if (listener != null) {
            listener.onRemove(removed, name, null);
        }
    }

    public void destroy() {
        handler.removeCallbacks(step);
        queue.clear();
        listener = null;
    }

    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onRemove(boolean success, String name, String describe);
    }
}
