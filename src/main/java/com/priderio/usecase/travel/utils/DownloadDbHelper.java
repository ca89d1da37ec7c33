package com.priderio.usecase.travel.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database: downloaded lot maps (parkingMap, one row per lot), the downloaded map
 * packages (downloadMap, one row per area), the search history and the pushed messages.
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    private static final String NAME = "download.db";
    private static final int VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table parkingMap (parkingId text primary key, downloadId integer, floor text,"
                + " floorType text, defaultFloor text, floorName text, version text, content text, username text)");
        db.execSQL("create table downloadMap (areaId integer primary key, area text, url text,"
                + " currentVersion integer, size text, version integer, dateline integer)");
        db.execSQL("create table history (id integer primary key autoincrement, title text, address text,"
                + " latitude text, longitude text, username text, dateline integer, content text)");
        db.execSQL("create table message (title text, dateline integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
