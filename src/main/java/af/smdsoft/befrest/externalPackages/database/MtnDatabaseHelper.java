/*
 * Serves lists of Packages rows from mtn.sqlite, with one getter per fixed name string. Each
 * getter calls OpenDatabase.openDatabase with the context, its name, DBNAME and the productList
 * field, then returns that field. Every call on one instance therefore yields the same list
 * object, which is never cleared here.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MtnDatabaseHelper extends SQLiteOpenHelper {

    private Context mContext;
    public static final String DBNAME = "mtn.sqlite";
    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    /**
     * Package-private list shared by all thirteen getters; keep a copy if an earlier result must
     * survive a later call.
     */
    List<Packages> productList = new ArrayList<>();
    private OpenDatabase openDatabase = new OpenDatabase();

    public MtnDatabaseHelper(Context context) {
        // Version 1; onCreate and onUpgrade below are empty, so neither schema creation nor
        // migration happens in this class.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {


    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Getters are grouped but not ordered by period, and their order has no effect on results.
     */
    public List<Packages> getMtnCallDay() {
        openDatabase.openDatabase(mContext, "MtnCallDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnCallWeek() {
        openDatabase.openDatabase(mContext, "MtnCallWeek",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnCallMonth() {
        openDatabase.openDatabase(mContext, "MtnCallMonth",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnCallNight() {
        openDatabase.openDatabase(mContext, "MtnCallNight",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnIntDay() {
        openDatabase.openDatabase(mContext, "MtnIntDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnIntMonth() {
        openDatabase.openDatabase(mContext, "MtnIntMonth",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnIntNight() {
        openDatabase.openDatabase(mContext, "MtnIntNight",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnIntWeek() {
        openDatabase.openDatabase(mContext, "MtnIntWeek",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnMix() {
        openDatabase.openDatabase(mContext, "MtnMix",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnSmsDay() {
        openDatabase.openDatabase(mContext, "MtnSmsDay",DBNAME, productList);
        return productList;
    }
    public List<Packages> getMtnSmsMonth() {
        openDatabase.openDatabase(mContext, "MtnSmsMonth",DBNAME, productList);
        return productList;
    }
    /**
     * The string passed must match the getter, since nothing else ties a method to its data.
     */
    public List<Packages> getMtnSmsWeek() {
        openDatabase.openDatabase(mContext, "MtnSmsWeek",DBNAME, productList);
        return productList;
    }
    /**
     * Only this class has a "MtnYouth" name; otherwise this getter matches every other one.
     */
    public List<Packages> getMtnYouth() {
        openDatabase.openDatabase(mContext, "MtnYouth",DBNAME, productList);
        return productList;
    }

}
