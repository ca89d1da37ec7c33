/*
 * Gets a parking lot's map to a listener, preferring the local copy and downloading only when the
 * server reports a newer version. Each path reads the stored row from SQLite, asks the server for
 * the version, then either reuses the local data or posts an update request. It ends in exactly
 * one listener call, with cachedMap's content decompressed. A newer map is written back to the
 * table still compressed, and the decompressed object is saved to the file mp<parkingId>.txt for
 * the next load.
 */
package com.priderio.supports.parkingmap;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.priderio.travel.FWApplication;
import com.priderio.usecase.travel.bean.LocalUserDataModel;
import com.priderio.usecase.travel.bean.ParkingMapToData;
import com.priderio.usecase.travel.bean.ParkingMapUpdateResponse;
import com.priderio.usecase.travel.utils.AppUtil;
import com.priderio.usecase.travel.utils.DownloadDbHelper;
import com.priderio.usecase.travel.utils.JsonRequest;
import com.priderio.usecase.travel.utils.TravelApi;
import com.priderio.utils.GzipUtils;
import com.priderio.utils.OnParkingMapDataListener;
import com.priderio.utils.OnStringResultListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Both fields are static, so every load shares one listener and one cached map. A new load
 * replaces the listener and starts from the rows cached for its lot.
 */
public class ParkingMapLoader {
    public static OnParkingMapDataListener listener;
    public static ParkingMapToData cachedMap = new ParkingMapToData();

    /**
     * The database is fully closed before the asynchronous version check, so the callbacks below
     * work only from cachedMap.
     */
    public static void loadParkingMap(Context context, int parkingId, OnParkingMapDataListener listener) {
        ParkingMapLoader.listener = listener;
        DownloadDbHelper downloadDbHelper = new DownloadDbHelper(context);
        SQLiteDatabase downloadDatabase = downloadDbHelper.getReadableDatabase();
        // parkingId is an int, so the concatenated query holds only digits.
        Cursor cursor = downloadDatabase.rawQuery("select * from parkingMap where parkingId = " + String.valueOf(parkingId), null);
        // If several rows match, the last one wins. If no row matches, the map is empty
        // (version "0"), so the server's map is fetched: another lot's map is not reused.
        cachedMap = new ParkingMapToData();
        while (cursor.moveToNext()) {
            cachedMap.setFloor(cursor.getString(cursor.getColumnIndex("floor")));
            cachedMap.setFloorType(cursor.getString(cursor.getColumnIndex("floorType")));
            cachedMap.setDefateFloor(cursor.getString(cursor.getColumnIndex("defaultFloor")));
            cachedMap.setFloorName(cursor.getString(cursor.getColumnIndex("floorName")));
            cachedMap.setVersion(cursor.getString(cursor.getColumnIndex("version")));
            cachedMap.setContent(cursor.getString(cursor.getColumnIndex("content")));
        }
        cursor.close();
        downloadDatabase.close();
        downloadDbHelper.close();
        TravelApi.checkAppVersion(String.valueOf(parkingId), new OnStringResultListener() {
            @Override
            public void onResult(String version) {
                // Both versions are parsed as integers. A server version of 5 against a local 3
                // triggers a download, while 3 against 3 keeps the local copy.
                if (Integer.parseInt(version) > Integer.parseInt(cachedMap.getVersion())) {
                    requestParkingMapUpdate(parkingId, context);
                } else {
                    // The saved object file already holds decompressed content, so it is used as
                    // is; only when it is missing is the stored row's compressed content
                    // decompressed here.
                    File file = new File(AppUtil.getInternalDirectory(context, "") + "/mp" + parkingId + ".txt");
                    if (AppUtil.loadObject(file) != null) {
                        cachedMap = (ParkingMapToData) AppUtil.loadObject(file);
                    } else {
                        cachedMap.setContent(GzipUtils.decompressGzipBase64(cachedMap.getContent()));
                    }
                    // The static field is read when the check returns, so if another load has
                    // started meanwhile, the result goes to that newer listener.
                    ParkingMapLoader.listener.onResult(cachedMap);
                }
            }
        });
    }

    public static void requestParkingMapUpdate(final int parkingId, final Context context) {
        JsonRequest request = new JsonRequest("https://maps.example/api/opo/V2/map/update", ParkingMapUpdateResponse.class, new Response.Listener<ParkingMapUpdateResponse>() {
            @Override
            public void onResponse(ParkingMapUpdateResponse response) {
                if (response.isResult()) {
                    // The version is checked again against the local copy, because the server can
                    // answer with data that is not newer.
                    if (response.getData().getVersion() > Integer.parseInt(cachedMap.getVersion())) {
                        DownloadDbHelper downloadDbHelper = new DownloadDbHelper(context);
                        SQLiteDatabase downloadDatabase = downloadDbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        if (!TextUtils.isEmpty(response.getData().getContent().toString())) {
                            // This must run before the row is built, because floorName and
                            // floorType below are read from cachedMap.
                            updateFloorInfo(response);
                            values.put("parkingId", String.valueOf(response.getData().getPId()));
                            values.put("floor", response.getData().getFloor());
                            values.put("defaultFloor", response.getData().getDefateFloor());
                            values.put("version", String.valueOf(response.getData().getVersion()));
                            values.put("content", response.getData().getContent());
                            values.put("username", LocalUserDataModel.userName);
                            values.put("floorName", cachedMap.getFloorName());
                            values.put("floorType", cachedMap.getFloorType());
                            // With replace, a row that clashes on a unique key is deleted first;
                            // otherwise a new row is added.
                            downloadDatabase.replace("parkingMap", null, values);
                            downloadDatabase.close();
                            downloadDbHelper.close();
                            cachedMap.setDefateFloor(response.getData().getDefateFloor());
                        }
                        // The table keeps the compressed text, while the in-memory map gets the
                        // decompressed form.
                        cachedMap.setContent(GzipUtils.decompressGzipBase64(response.getData().getContent()));

                    } else {
                        cachedMap.setContent(GzipUtils.decompressGzipBase64(cachedMap.getContent()));
                    }
                    // The decompressed object is saved so that the next load with an unchanged
                    // version reads it straight from the file.
                    AppUtil.saveObject(cachedMap, AppUtil.getInternalDirectory(context, ""), "mp" + parkingId + ".txt");
                } else {
                    cachedMap.setContent(GzipUtils.decompressGzipBase64(cachedMap.getContent()));
                }
                listener.onResult(cachedMap);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network failure the local content is decompressed and delivered, so the
                // listener still gets a result.
                cachedMap.setContent(GzipUtils.decompressGzipBase64(cachedMap.getContent()));
                listener.onResult(cachedMap);
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("pId", String.valueOf(parkingId));
                params.put("version", cachedMap.getVersion());
                return params;
            }
        };
        //停车场地图开启超时重试机制
        request.setRetryPolicy(
                new DefaultRetryPolicy(8000, 1, 1.0f));
        // The initial timeout is 8000 ms with one retry. With multiplier 1.0 the retry waits 16000
        // ms, so a dead network reaches the error listener after about 24 s.
        FWApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Joins the floors and their types in server order into two comma-separated strings. Floors B1
     * and B2 with types 0 and 1 give "B1,B2" and "0,1". An empty array leaves both strings empty.
     */
    public static void updateFloorInfo(ParkingMapUpdateResponse response) {
        String floorType = "";
        String floorName = "";
        for (int i = 0; i < response.getData().getFloorArr().size(); i++) {
            if (floorName == "") {
                floorName = response.getData().getFloorArr().get(i).getFloor();
                floorType = response.getData().getFloorArr().get(i).getType();
            } else {
                floorName = floorName + "," + response.getData().getFloorArr().get(i).getFloor();
                floorType = floorType + "," + response.getData().getFloorArr().get(i).getType();
            }
        }
        cachedMap.setFloorName(floorName);
        cachedMap.setFloorType(floorType);
    }
}
