/*
 * SQLite helper for one database file holding two tables, both created in onCreate: a connection
 * history table and tbl_Hist_Connect, whose DDL sits in createTableSql. The two lookups query
 * tbl_Hist_Connect by SSID with a bound parameter. They map columns by position into
 * WifiConnectionRecord, so column order in createTableSql must match indices 0 to 6. Each lookup
 * opens its own readable database and closes it on its normal path.
 */
package app.speedtest.wifi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class HistoryDatabase extends SQLiteOpenHelper {
    /**
     * Column order here (id, name, pox, poy, ssid, password, note) is what the positional reads 0
     * to 6 rely on.
     */
    public String createTableSql = "CREATE TABLE tbl_Hist_Connect("
            +"id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
            + "Connect_name TEXT ,"
            + "Connect_pox TEXT ,"
            + "Connect_poy TEXT ,"
            + "Connect_ssid TEXT ,"
            + "Connect_password TEXT ,"
            + "Connect_note TEXT )";


    // Whether a saved connection exists for the SSID
  public Boolean hasConnection(String ssid)
    {
        // Stays false if the query or any read throws, since the exception is swallowed below.
        Boolean found = false;
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // String.valueOf turns a null ssid into the text "null", so it matches only rows
            // stored with that text.
            Cursor cursor = db.rawQuery("select * from tbl_Hist_Connect where Connect_ssid = ?",
                    new String[]{String.valueOf(ssid)});
            cursor.moveToFirst();
            // Full records are built only to be counted. Any row at all makes the result true.
            ArrayList<WifiConnectionRecord> records = new ArrayList<>();
            while(!cursor.isAfterLast()){
                WifiConnectionRecord x = new WifiConnectionRecord();
                x.id = cursor.getInt(0);
                x.name = cursor.getString(1);
                x.posX = cursor.getString(2);
                x.posY = cursor.getString(3);
                x.ssid = cursor.getString(4);
                x.password = cursor.getString(5);
                x.note = cursor.getString(6);
                records.add(x);
                cursor.moveToNext();
            }
            if (records.size()>0){
                found = true;
            }
            cursor.close();
            db.close();
        }catch (Exception e){}
        return found;
    }


    // Most recently saved connection for the SSID
    public WifiConnectionRecord findLatestConnection(String ssid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        // Stays null only when the query itself throws. Otherwise a record object is returned.
        WifiConnectionRecord x = null;
        try {
            cursor = db.rawQuery(
                    "select * from tbl_Hist_Connect where Connect_ssid = ? ORDER BY id DESC LIMIT 1",
                    new String[]{String.valueOf(ssid)});
            cursor.moveToFirst();
            x = new WifiConnectionRecord();
        }catch (Exception e){
            return x;
        }
        // If no row matched, reading a column throws and is swallowed. The caller then gets a
        // record with default fields, not null.
        try {
            x.id = cursor.getInt(0);
            x.name = cursor.getString(1);
            x.posX = cursor.getString(2);
            x.posY = cursor.getString(3);
            x.ssid = cursor.getString(4);
            x.password = cursor.getString(5);
            x.note = cursor.getString(6);
        }catch (Exception e){

        } finally {
            cursor.close();
            db.close();
        }
        return x;
    }


    public HistoryDatabase(Context context) {
        // File name, default cursor factory (null) and schema version 1. onUpgrade runs when this
        // version is raised.
        super(context, "my_database.sqlite", null, 1);
        // Opening here makes onCreate run at construction on a fresh install, not at first query.
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share one try. If the first CREATE fails, the second is never attempted.
        try {
            db.execSQL(
                    "CREATE TABLE tbl_HistoryConnection("
                            + "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,"
                            + "Type TEXT ,"
                            + "Connection_name TEXT ,"
                            + "Speed TEXT ,"
                            + "Ping TEXT ,"
                            + "Upload TEXT ,"
                            + "Dowload TEXT ,"
                            + "Date TEXT ,"
                            + "Time TEXT ,"
                            + "DBM TEXT )");

            db.execSQL(createTableSql);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only tbl_HistoryConnection is dropped before onCreate rebuilds the schema.
        db.execSQL("DROP TABLE IF EXISTS tbl_HistoryConnection");
        onCreate(db);
    }


}
