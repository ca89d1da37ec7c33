/*
 * Gives the app a SQLite database that ships prebuilt in its assets instead of being built by SQL.
 * createDatabase first tries to open the fixed file path read-only. Only when that fails does it
 * create the directory and an empty database file, then overwrite the file's bytes with the asset
 * copy. onCreate and onUpgrade do nothing, so all tables and rows come from the asset file.
 */
package com.priderio.supports.cityloc;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CityDbHelper extends SQLiteOpenHelper {
    private static String databasePath = "/data/data/com.priderio.travel" + "/databases/";
    private static String databaseName = "city.db";
    private static String assetName = "city.db";
    private SQLiteDatabase database = null;
    private final Context context;

    public CityDbHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, null, version);
        this.context = context;
    }

    public CityDbHelper(Context context, String databaseName, int version) {
        this(context, databaseName, null, version);
    }

    public CityDbHelper(Context context, String databaseName) {
        // Without an explicit version the helper uses 3; because onUpgrade is empty, changing the
        // version does not change the file's contents.
        this(context, databaseName, 3);
    }

    public CityDbHelper(Context context) {
        // The name handed on is a full absolute path, the same one createDatabase fills, so the
        // helper opens exactly the copied file.
        this(context, databasePath + databaseName);
    }

    /**
     * 创建数据库
     */
    public void createDatabase() throws IOException {
        boolean dbExist = databaseExists();
        // An existing, openable file is kept as is, so a newer asset is only copied when no
        // readable database is at the path.
        if (!dbExist) {
            try {
                File dirFile = new File(databasePath);
                if(!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                File dbFile = new File(databasePath + databaseName);
                if (dbFile.exists()) {
                    // A file that is present but could not be opened as a database is removed
                    // before being recreated.
                    dbFile.delete();
                }
                // Opening and closing at once leaves an empty database file at the path, which the
                // asset copy then overwrites byte for byte.
                SQLiteDatabase.openOrCreateDatabase(dbFile, null).close();
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // Any IOException from the copy is rethrown as an unchecked Error, so callers
                // never actually receive the declared IOException from this branch.
                throw new Error("数据库创建失败");
            }
        }
    }

    /**
     * 判断数据库是否存在
     */
    private boolean databaseExists() {
        SQLiteDatabase checkDB = null;
        String myPath = databasePath + databaseName;
        try {
            // A missing or unreadable file throws SQLiteException here; it is swallowed so checkDB
            // stays null and the method answers false.
            checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB == null ? false : true;
    }

    /**
     * 复制数据库到手机
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(assetName);
        try {
            String outFileName = databasePath + databaseName;
            OutputStream outputStream = new FileOutputStream(outFileName);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop; for example, a 2500-byte
                // asset is written as 1024, 1024 and 452 bytes.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                outputStream.flush();
            } finally {
                // The nested finally blocks close the output and then the input even when a read
                // or write throws.
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized void close() {
        // Closes the separately held database reference, if one was set, before the helper closes
        // its own connection.
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
