/*
 * SQLite schema for stored report logs and report events in the WeReportLog.db file at schema
 * version 2. onCreate builds both tables. A version change in either direction drops both tables
 * and recreates them, so stored rows do not survive an upgrade or a downgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ReportLogDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "WeReportLog.db";
    public static final String TABLE_REPORT_LOG = "t_report_log";
    public static final String TABLE_REPORT_EVENT = "t_report_event";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_DEFINED_NAME = "defined_name";
    public static final String COLUMN_DEFINED_VALUE = "defined_value";
    public static final String COLUMN_DEFINED_INFO = "defined_info";
    private static final String TAG = "DBHelper";
    /**
     * time is the INTEGER PRIMARY KEY, so it aliases the rowid and no two rows can share a time
     * value; an insert with a repeated time fails unless a conflict policy says otherwise.
     */
    public static final String CREATE_REPORT_EVENT_TABLE = "create table " +
            TABLE_REPORT_EVENT + " (" + COLUMN_TIME + " INTEGER PRIMARY KEY , " +
            COLUMN_DEFINED_NAME + " TEXT, " + COLUMN_DEFINED_VALUE + " TEXT," +
            COLUMN_DEFINED_INFO + " TEXT"
            + ")";
    /**
     * Log rows carry an integer type and the log text, keyed by time in the same way as events.
     */
    public static final String CREATE_REPORT_LOG_TABLE = "create table " +
            TABLE_REPORT_LOG + " (" + COLUMN_TIME + " INTEGER PRIMARY KEY , " +
            "type" + " INTEGER, " +
            "logs" + " TEXT"
            + ")";

    public ReportLogDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_REPORT_LOG_TABLE);
        db.execSQL(CREATE_REPORT_EVENT_TABLE);
        Log.d(TAG, "Create succeeded");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onDowngrade,oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        // Drop and recreate run in one transaction; if any statement throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the whole change back,
        // leaving the old tables in place.
        db.beginTransaction();
        try {
            db.execSQL("drop table if exists " + TABLE_REPORT_LOG);
            db.execSQL("drop table if exists " + TABLE_REPORT_EVENT);
            onCreate(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade,oldVersion=" + oldVersion + ",newVersion=" + newVersion);
        db.beginTransaction();
        try {
            db.execSQL("drop table if exists " + TABLE_REPORT_LOG);
            db.execSQL("drop table if exists " + TABLE_REPORT_EVENT);
            onCreate(db);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

}
