/*
 * Loads rows of plan tables from an on-device SQLite file into a caller-supplied list, and sets
 * the Other flag on a single row. Each public method opens the file by name from the app's
 * databases directory, runs one statement, then closes it through closeDatabase before returning,
 * so the shared mDatabase handle is open only during a call. A call that finds the handle already
 * open returns at once and leaves the list or row untouched. Read methods turn each result row
 * into a Packages object from nine fixed column positions.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.List;

public class OpenDatabase {

    /**
     * Single handle shared by all methods; it stays non-null after closing, so the open-check
     * guards rely on isOpen rather than null to decide whether a new call may proceed.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Fills productList with every row of the table named by data, sorted by the Cost column from
     * lowest to highest; the table name is spliced directly into the SQL, so it must be an
     * existing table with at least nine columns in the order Packages expects.
     */
    public void openDatabase(Context ctx, String data, String DBNAME, List<Packages> productList){
        // If a previous call left the handle open, this call returns immediately and productList
        // keeps whatever it held before.
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        // SQLiteDatabase.openDatabase throws if the file is missing or cannot be opened; that
        // exception is not caught here and reaches the caller.
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + data +  " ORDER BY Cost ASC", null);
        // Cleared only after the query has run, so a query that throws leaves the old contents in
        // place.
        productList.clear();
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column positions are fixed: index 0 is read as int, 1 and 2 as strings, 3 as double,
            // and 4 to 8 as strings; a table with fewer than nine columns makes these getters
            // fail.
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        // The cursor is closed before the database, and closeDatabase makes isOpen false so the
        // next call passes the guard.
        cursor.close();
        closeDatabase();
    }
    /**
     * Collects rows with Other = 1 from fourteen Etisalat tables into productList. UNION ALL keeps
     * duplicate rows and needs every table to have the same column count; the trailing ORDER BY
     * Title sorts the combined result, not only the last table.
     */
    public void openEtisalatFav(Context ctx, String DBNAME, List<Packages> productList){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

        // Other = 1 matches the value writeIntoTheDatabase stores to mark a row; any other value
        // leaves the row out.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM EtisalatCallDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatCallMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatCallNight WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatCallWeek WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatInt3Month WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatIntDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatIntMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatIntNight WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatIntWeek WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatInternational WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatMix WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatSmsDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatSmsMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM EtisalatSmsWeek WHERE Other = 1 ORDER BY Title", null);
        productList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Same nine-column mapping as openDatabase, so every table in the union must follow
            // that column order.
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }
    /**
     * Same flow as openEtisalatFav over thirteen AWCC tables, but with no ORDER BY, so the list
     * order is whatever SQLite returns.
     */
    public void openAWCCFav(Context ctx, String DBNAME, List<Packages> productList){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM AWCCCallDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCCallMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCCallNight WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCCallWeek WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCIntDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCIntMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCIntNight WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCIntWeek WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCMix WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCSmsDay WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCSmsMonth WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCSmsWeek WHERE Other = 1 UNION ALL\n" +
                "SELECT * FROM AWCCWorld WHERE Other = 1", null);
        productList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Fourteen tables, unordered, including SME, the one without the Roshan prefix. The filter is
     * spelled other; SQLite column names are case-insensitive, so it reads the same Other column
     * the write method sets.
     */
    public void openRoshanFav(Context ctx, String DBNAME, List<Packages> productList){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM RoshanCallDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanCallMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanCallNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanCallWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanIntDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanIntMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanIntNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanIntWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanInternational WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanMix WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SME WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanSmsDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanSmsMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM RoshanSmsWeek WHERE other = 1", null);
        productList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Thirteen tables, unordered; the mix of MTN and Mtn prefixes works because SQLite matches
     * table names case-insensitively.
     */
    public void openMTNFav(Context ctx, String DBNAME, List<Packages> productList){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM MTNCallDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnCallMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnCallNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnCallWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnIntDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnIntMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnIntNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnIntWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnMix WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnSmsDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnSmsMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnSmsWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM MtnYouth WHERE other = 1", null);
        productList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }
    /**
     * Twelve Salaam tables, unordered; SalaamCallDAy resolves to its table regardless of letter
     * case.
     */
    public void openSalaamFav(Context ctx, String DBNAME, List<Packages> productList){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM SalaamCallDAy WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamCallMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamCallNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamCallWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamIntDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamIntMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamIntNight WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamIntWeek WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamMix WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamSmsDay WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamSmsMonth WHERE other = 1 UNION ALL\n" +
                "SELECT * FROM SalaamSmsWeek WHERE other = 1", null);
        productList.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Packages package1 = new Packages(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
            productList.add(package1);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }
    /**
     * Sets Other to isFav on the row of TABLE_NAME whose ID matches; the favourite readers select
     * rows where that value equals 1. Example: isFav "1" and ID 7 bind as '1' and '7', and if
     * those columns have numeric affinity SQLite converts the text when comparing and storing. An
     * ID with no matching row updates nothing and raises no error.
     */
    public void writeIntoTheDatabase(Context context ,String TABLE_NAME, String DBNAME, int ID, String isFav){
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        String path = "/data/data/af.smdsoft.befrest/databases/" + DBNAME;
        mDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        try {
            // values are bound as text, matching the quoted literals
            mDatabase.execSQL("update "+ TABLE_NAME +" set Other=? where ID = ?", new Object[]{isFav, String.valueOf(ID)});
        }catch (Exception e){
            // SQL errors are shown as a long toast instead of propagating, so execution falls
            // through to closeDatabase and the handle is still released.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        closeDatabase();
    }
    /**
     * Closes the shared handle if one was ever opened; the field is not cleared, so later isOpen
     * checks see false and allow reopening.
     */
    public void closeDatabase(){
        if (mDatabase!=null){
            mDatabase.close();
        }
    }
}
