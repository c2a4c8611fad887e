/*
 * Serves lists of Packages rows from the awcc.sqlite database, with one getter per fixed name
 * string. Each getter hands its name, DBNAME and the single productList field to
 * OpenDatabase.openDatabase, then returns that same list object, so the result is whatever that
 * call leaves in it. Because the list is shared and never cleared here, every getter on one
 * instance returns the same object. A result a caller kept earlier can therefore change when
 * another getter runs.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AWCCDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept for the OpenDatabase calls, which each receive it as their first argument.
     */
    private Context mContext;
    public static final String DBNAME = "awcc.sqlite";
    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";

    /**
     * One list reused by all getters; this class creates it once and never replaces or clears it.
     */
    private List<Packages> productList = new ArrayList<>();
    private ContentValues contentValues = new ContentValues();
    private OpenDatabase openDatabase = new OpenDatabase();

    public AWCCDatabaseHelper(Context context) {
        // Version 1 with a null cursor factory; onUpgrade is empty, so raising this number runs no
        // migration.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }


    /**
     * Runs no statements, so a freshly created database gets no tables from this class.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Passes "AWCCCallDay" as the name; the getters below differ from this one only in that
     * string.
     */
    public List<Packages> getAWCCCallDay() {

        openDatabase.openDatabase(mContext, "AWCCCallDay",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCCallWeek() {
        openDatabase.openDatabase(mContext, "AWCCCallWeek",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCCallMonth() {
        openDatabase.openDatabase(mContext, "AWCCCallMonth",DBNAME,productList);
        return productList;
    }

    public List<Packages> getAWCCCallNight() {

        openDatabase.openDatabase(mContext, "AWCCCallNight",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCIntDay() {

        openDatabase.openDatabase(mContext, "AWCCIntDay",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCIntWeek() {
        openDatabase.openDatabase(mContext, "AWCCIntWeek",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCIntMonth() {
        openDatabase.openDatabase(mContext, "AWCCIntMonth",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCIntNight() {

        openDatabase.openDatabase(mContext, "AWCCIntNight",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCMix() {
        openDatabase.openDatabase(mContext, "AWCCMix",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCSmsDay() {
        openDatabase.openDatabase(mContext, "AWCCSmsDay",DBNAME,productList);
        return productList;
    }

    public List<Packages> getAWCCSmsWeek() {
        openDatabase.openDatabase(mContext, "AWCCSmsWeek",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCSmsMonth() {
        openDatabase.openDatabase(mContext, "AWCCSmsMonth",DBNAME, productList);
        return productList;
    }

    public List<Packages> getAWCCWorld() {
        openDatabase.openDatabase(mContext, "AWCCWorld",DBNAME, productList);
        return productList;
    }

    /**
     * Unlike the other getters, this one passes the name "Simcard".
     */
    public List<Packages> getAWCCName() {
        openDatabase.openDatabase(mContext, "Simcard",DBNAME, productList);
        return productList;
    }

}
