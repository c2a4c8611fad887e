/*
 * Serves lists of Packages rows from etisalat.sqlite through OpenDatabase.openDatabase, with one
 * getter per fixed name string. Every getter passes the context, its name, DBNAME and the
 * package-private productList field, then returns that field. All results from one instance are
 * therefore the same list object. Nothing here clears the list, so what a caller sees depends on
 * what OpenDatabase does with it between calls.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class EtisalatDatabaseHelper extends SQLiteOpenHelper {

    private Context mContext;
    public static final String DBNAME = "etisalat.sqlite";
    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    private SQLiteDatabase mDatabase;
    /**
     * Package-private and shared by every getter, so code in this package can read or change what
     * the getters return.
     */
    List<Packages> productList = new ArrayList<>();
    private OpenDatabase openDatabase = new OpenDatabase();

    public EtisalatDatabaseHelper(Context context) {
        // Version 1 and a null factory; with onUpgrade empty, a higher version would run no
        // migration.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }


    /**
     * Runs no statements, so this class adds no tables to a new database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each getter below differs only in its name string; adding one means adding a method with a
     * new name.
     */
    public List<Packages> getEtisalatCallDay() {
        openDatabase.openDatabase(mContext, "EtisalatCallDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatCallWeek() {
        openDatabase.openDatabase(mContext, "EtisalatCallWeek",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatCallMonth() {
        openDatabase.openDatabase(mContext, "EtisalatCallMonth",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatCallNight() {
        openDatabase.openDatabase(mContext, "EtisalatCallNight",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatIntDay() {
        openDatabase.openDatabase(mContext, "EtisalatIntDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatIntWeek() {
        openDatabase.openDatabase(mContext, "EtisalatIntWeek",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatIntMonth() {
        openDatabase.openDatabase(mContext, "EtisalatIntMonth",DBNAME, productList);
        return productList;
    }
    /**
     * Only this class has a three-month name; the string is passed unchanged to OpenDatabase.
     */
    public List<Packages> getEtisalatInt3Month() {
        openDatabase.openDatabase(mContext, "EtisalatInt3Month",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatIntNight() {
        openDatabase.openDatabase(mContext, "EtisalatIntNight",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatInternational() {
        openDatabase.openDatabase(mContext, "EtisalatInternational",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatMix() {
        openDatabase.openDatabase(mContext, "EtisalatMix",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatSmsDay() {
        openDatabase.openDatabase(mContext, "EtisalatSmsDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getEtisalatSmsWeek() {
        openDatabase.openDatabase(mContext, "EtisalatSmsWeek",DBNAME, productList);
        return productList;
    }
    /**
     * Follows the same pattern as the rest, so it too returns the shared list rather than a new
     * one.
     */
    public List<Packages> getEtisalatSmsMonth() {
        openDatabase.openDatabase(mContext, "EtisalatSmsMonth",DBNAME, productList);
        return productList;
    }

}
