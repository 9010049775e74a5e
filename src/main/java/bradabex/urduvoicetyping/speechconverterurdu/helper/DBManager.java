package bradabex.urduvoicetyping.speechconverterurdu.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import bradabex.urduvoicetyping.speechconverterurdu.model.SavedModel;

/**
 * Single shared connection to the saved-text table. It is opened once and never closed.
 */
public class DBManager {
    public static final String SR_ID = "id";
    public static final String SR_TEXT = "text";
    public static final String TBL_SAVED_DATA = "Saved_urdu_data";
    /**
     * Database name for the application
     **/
    private static final String DATABASE_NAME = "urdu_db";
    /**
     * Database version of the application
     **/
    private static final int DATABASE_VERSION = 1;
    /**
     * SQL query for creating table in the database
     **/
    private static final String CREATE_TABLE_RECORD =
            "create table " + TBL_SAVED_DATA + "(" + SR_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    SR_TEXT + " TEXT not null" + ");";

    /**
     * Static, and replaced each time a DBManager is built. That happens only once, in getInstance.
     */
    private static DatabaseHelper DBHelper;
    private static DBManager manager;
    private final Context context;
    private SQLiteDatabase db;

    /**
     * Singlton instance of class to connect with database
     *
     * @param context for getting context
     * @return DBManager object
     */
    public static DBManager getInstance(Context context) {

        if (manager == null) {
            manager = new DBManager(context);
            // Opens the database here; DatabaseHelper.onCreate makes the table on first use.
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }


    /**
     * Creates a new DBManager object
     *
     * @param ctx the Context within which to work
     */
    private DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);

    }

    /**
     * Returns this manager; the database is already opened in getInstance
     *
     * @return DBManager
     * @throws SQLException
     */
    public DBManager open() throws SQLException {
        return this;
    }

    /**
     * Does nothing; the connection stays open
     */
    public void close() {
    }


    /**
     * Used to insert record in database
     *
     * @param table          is the table
     * @param nullColumnHack is the nullColumnHack
     * @param values         is ContentValue
     * @return long
     */
    public long insert(String table, String nullColumnHack,
                       ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    /**
     * Used to update record in database
     *
     * @param userID is the row id
     * @param text   is the text
     */
    public void updateRecord(int userID, String text) {
        ContentValues whatToInsert = new ContentValues();
        whatToInsert.put(SR_TEXT, text);
        // userID is an int put straight into the where clause, so the clause is always a number
        // compare.
        int rowCount = db.update(TBL_SAVED_DATA, whatToInsert, SR_ID + "= " + userID, null);
        Log.e("rowCount", String.valueOf(rowCount));
    }

    public Cursor getId() throws SQLException {
        // Distinct query, so each id appears once.
        return db.query(true, TBL_SAVED_DATA, new String[]{SR_ID},
                null, null, null, null, null, null);
    }


    public void deleteALl() {
        db.delete(TBL_SAVED_DATA, null, null);
    }

    public void deletebyID(String id) {
        // A bound argument, so the id string is not parsed as SQL.
        int result = db.delete(TBL_SAVED_DATA, SR_ID + "=?", new String[]{id});
        Log.e("Deleted", "" + result);
    }


    /**
     * If no row matches, it inserts instead. The result is either the number of rows updated or
     * the new row id, and -1 if the insert failed.
     */
    public int updateOrInsert(String table, String nullColumnHack,
                              ContentValues values, String whereClause, String[] whereArgs) {
        int result = db.update(table, values, whereClause, whereArgs);

        if (result == 0) // it means that row(s) didn't updated, insert it
        {
            // The long row id is cast to int, which can overflow on very large ids.
            result = (int) db.insert(table, nullColumnHack, values);

        }
        return result;
    }

    /**
     * Fetch records
     *
     * @return list
     * @throws SQLException
     */
    public ArrayList<SavedModel> getSaveText() throws SQLException {
        ArrayList<SavedModel> list = new ArrayList<SavedModel>();
        Cursor mCursor = db.query(TBL_SAVED_DATA, new String[]{SR_ID,
                        SR_TEXT,},
                null, null, null, null, null);

        // An empty table gives an empty list, not null.
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {


                    String text = mCursor.getString(mCursor
                            .getColumnIndex(SR_TEXT));
                    // The id is read as a string, the form deletebyID takes.
                    String id = mCursor.getString(mCursor
                            .getColumnIndex(SR_ID));


                    list.add(new SavedModel(text, id));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return list;
    }


    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Creates database
         *
         * @param db for database
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(CREATE_TABLE_RECORD);
        }

        /**
         * invoked when Database get upgraded
         *
         * @param db         for database
         * @param oldVersion for old database version
         * @param newVersion for new database version
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }

}
