/*
 * Returns the list that OpenDatabase.openSalaamFav fills from salaam.sqlite, passing the file name
 * and the helper's productList and then handing back that same list. Unlike the other helpers'
 * getters, no table name is passed, so openSalaamFav chooses the source.
 */
package af.smdsoft.befrest.externalPackages.database;

import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SalaamFavHelper extends SQLiteOpenHelper {

    public static final String DBLOCATION = "/data/data/af.smdsoft.befrest/databases/";
    public static final String DBNAME = "salaam.sqlite";

    private Context mContext;
    private SQLiteDatabase mDatabase;
    private OpenDatabase openDatabase = new OpenDatabase();
    /**
     * Returned itself on each call, so repeated calls reuse this one object.
     */
    List<Packages> productList = new ArrayList<>();

    public SalaamFavHelper(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public List<Packages> getSalaamFav() {
        openDatabase.openSalaamFav(mContext, DBNAME, productList);
        return productList;
    }
}
