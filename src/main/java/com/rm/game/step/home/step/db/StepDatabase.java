package com.rm.game.step.home.step.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rm.game.step.home.step.bean.StepData;

import java.util.ArrayList;
import java.util.List;

/**
 * Table StepData (one row per day) in database RMGameStepCount. StepService writes it; the User
 * tab reads it.
 */
public final class StepDatabase extends SQLiteOpenHelper {
    public static final String DB_NAME = "RMGameStepCount";
    public static final String TABLE = "StepData";

    private static StepDatabase instance;
    private final Context appContext;

    private StepDatabase(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
        appContext = context.getApplicationContext();
    }

    /** One helper per application (a new Application, as in a new process, opens its own). */
    public static synchronized StepDatabase get(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new StepDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, today TEXT UNIQUE, step TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the day's row or replaces its step count. */
    public void save(StepData data) {
        ContentValues values = new ContentValues();
        values.put("today", data.getToday());
        values.put("step", data.getStep());
        SQLiteDatabase db = getWritableDatabase();
        if (db.update(TABLE, values, "today = ?", new String[]{data.getToday()}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    /** The row of the given day, or null. */
    public StepData find(String today) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"today", "step"},
                "today = ?", new String[]{today}, null, null, null)) {
            return c.moveToFirst() ? new StepData(c.getString(0), c.getString(1)) : null;
        }
    }

    public long count() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /** Rows in insertion order, skipping offset rows and reading at most limit (all when < 0). */
    public List<StepData> query(long offset, long limit) {
        List<StepData> list = new ArrayList<>();
        String limitClause = limit < 0 ? (offset > 0 ? offset + "," + Long.MAX_VALUE : null)
                : offset + "," + limit;
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"today", "step"},
                null, null, null, null, "_id", limitClause)) {
            while (c.moveToNext()) {
                list.add(new StepData(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
