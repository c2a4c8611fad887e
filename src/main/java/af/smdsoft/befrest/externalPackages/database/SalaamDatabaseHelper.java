/*
 * Hands out lists of Packages from tables of the salaam.sqlite file. Each getter sends its table
 * name, the file name and the one productList field to OpenDatabase.openDatabase, and returns that
 * list. All eight getters share the list, so what one call does to it is also seen through
 * references returned by another. Schema creation and upgrades are left empty.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SalaamDatabaseHelper extends SQLiteOpenHelper {

    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    public static final String DBNAME = "salaam.sqlite";

    private Context mContext;
    private OpenDatabase openDatabase = new OpenDatabase();
    /**
     * One list per helper instance, returned as-is by every getter.
     */
    List<Packages> productList = new ArrayList<>();

    public SalaamDatabaseHelper(Context context) {
        // SalaamFavHelper uses the same file name, so both helpers read one database file.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public List<Packages> getSalaamCallDay() {
        // What the returned list holds depends only on how openDatabase changes the passed list,
        // since the getter adds no step of its own.
        openDatabase.openDatabase(mContext ,"SalaamCallDay", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamCallWeek() {
        openDatabase.openDatabase(mContext ,"SalaamCallWeek", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamCallMonth() {
        openDatabase.openDatabase(mContext ,"SalaamCallMonth", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamIntMonth() {
        openDatabase.openDatabase(mContext ,"SalaamIntMonth", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamIntNight() {
        openDatabase.openDatabase(mContext ,"SalaamIntNight", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamIntWeek() {
        openDatabase.openDatabase(mContext ,"SalaamIntWeek", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamMix() {
        openDatabase.openDatabase(mContext ,"SalaamMix", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSalaamSmsDay() {
        openDatabase.openDatabase(mContext ,"SalaamSmsDay", DBNAME, productList);
        return productList;
    }
}
