/*
 * Hands out lists of Packages, one getter per table of the roshan.sqlite file. Each getter passes
 * its table name, the file name and the helper's single productList to OpenDatabase.openDatabase,
 * then returns that same list. Every getter of one instance therefore fills and hands back one
 * shared list object. The SQLiteOpenHelper base only supplies the file name and version here,
 * since its create and upgrade hooks do nothing.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class RoshanDatabaseHelper extends SQLiteOpenHelper {

    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    public static final String DBNAME = "roshan.sqlite";

    private Context mContext;
    private OpenDatabase openDatabase = new OpenDatabase();
    /**
     * Shared by every getter and returned itself, not a copy, so a caller holding a list from an
     * earlier call sees whatever later calls do to it.
     */
    List<Packages> productList = new ArrayList<>();

    public RoshanDatabaseHelper(Context context) {
        // Version 1 with a null cursor factory; because onCreate and onUpgrade are empty, the base
        // class builds no schema and migrates nothing.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public List<Packages> getRoshanCallDay() {
        // The quoted name must match a table inside DBNAME; the getters below follow the same
        // pattern, each with its own table name.
        openDatabase.openDatabase(mContext ,"RoshanCallDay", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanCallWeek() {
        openDatabase.openDatabase(mContext ,"RoshanCallWeek", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanCallMonth() {
        openDatabase.openDatabase(mContext ,"RoshanCallMonth", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanInternetMonth() {
        openDatabase.openDatabase(mContext ,"RoshanIntMonth", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanIntDay() {
        openDatabase.openDatabase(mContext ,"RoshanIntDay", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanIntWeek() {
        openDatabase.openDatabase(mContext ,"RoshanIntWeek", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanSmsDay() {
        openDatabase.openDatabase(mContext ,"RoshanSmsDay", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanSmsWeek() {
        openDatabase.openDatabase(mContext ,"RoshanSmsWeek", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanSmsMonth() {
        openDatabase.openDatabase(mContext ,"RoshanSmsMonth", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanInternational() {
        openDatabase.openDatabase(mContext ,"RoshanInternational", DBNAME, productList);
        return productList;
    }

    public List<Packages> getRoshanMix() {
        openDatabase.openDatabase(mContext ,"RoshanMix", DBNAME, productList);
        return productList;
    }

    public List<Packages> getSME() {
        openDatabase.openDatabase(mContext ,"SME", DBNAME, productList);
        return productList;
    }
}
