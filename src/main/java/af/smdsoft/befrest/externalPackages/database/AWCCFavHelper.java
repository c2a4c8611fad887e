/*
 * Reads from the same awcc.sqlite file as AWCCDatabaseHelper, but through
 * OpenDatabase.openAWCCFav, which takes no name string. getAWCCFav passes the context, DBNAME and
 * the productList field, then returns that same list object. Repeated calls return one shared
 * instance, which is never cleared here.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AWCCFavHelper extends SQLiteOpenHelper {

    private Context mContext;
    public static final String DBNAME = "awcc.sqlite";
    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    private SQLiteDatabase mDatabase;
    List<Packages> productList = new ArrayList<>();
    private OpenDatabase openDatabase = new OpenDatabase();

    public AWCCFavHelper(Context context) {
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
     * Returns the very list passed in, not a copy.
     */
    public List<Packages> getAWCCFav(){

        openDatabase.openAWCCFav(mContext, DBNAME, productList);
        return productList;
    }
}
