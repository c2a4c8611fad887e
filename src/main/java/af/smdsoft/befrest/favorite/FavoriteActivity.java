/*
 * Shows the favorite packages saved for one operator in a list backed by FavAdapter; the operator
 * is chosen by the "simType" intent extra. onCreate starts the offline ad banner through
 * offlineAds, applies the background image path stored in this activity's own preferences, opens
 * the database helpers, and then queries the favorites helper that matches the extra. An
 * unrecognised extra shows a toast and leaves the list without an adapter. A recognised operator
 * with no saved favorites gets an info dialog instead.
 */
package af.smdsoft.befrest.favorite;

import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.DialogCustom;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.database.AWCCFavHelper;
import af.smdsoft.befrest.externalPackages.database.EtisalatFavHelper;
import af.smdsoft.befrest.externalPackages.database.MTNFavHelper;
import af.smdsoft.befrest.externalPackages.database.MtnDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.RoshanDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.RoshanFavHelper;
import af.smdsoft.befrest.externalPackages.database.SalaamDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.SalaamFavHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class FavoriteActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        // The ad views are looked up in the layout, so this call must come after setContentView.
        offlineAds();
        ImageView imgBackGround = findViewById(R.id.img_bg_list);
        // getPreferences reads the preferences file private to this activity class, so a path
        // saved in another activity's preferences is not seen here.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        String picUri = settings.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this, imgBackGround, picUri);


        // define ui component
        ImageView imageSubjet = findViewById(R.id.imageSubjet);
        TextView textSubjet = findViewById(R.id.textSubjet);
        textSubjet.setText(R.string.favorite_offers);


        // back and home btn

        Button back = findViewById(R.id.button);
        Button home = findViewById(R.id.home);
        // Back only closes this screen and returns to whatever started it.
        back.setOnClickListener(view -> finish());

        // INVISIBLE rather than GONE keeps the home button's space, so the header layout does not
        // shift.
        home.setVisibility(View.INVISIBLE);


        //get id listView
        ListView mListView = findViewById(R.id.listAll);

        //fill listView
        RoshanDatabaseHelper dbRoshan = new RoshanDatabaseHelper(this);
        SalaamDatabaseHelper dbSalaam = new SalaamDatabaseHelper(this);
        MtnDatabaseHelper dbMtn = new MtnDatabaseHelper(this);
        EtisalatFavHelper dbEtisalatFav = new EtisalatFavHelper(this);
        AWCCFavHelper dbAwccFav = new AWCCFavHelper(this);
        RoshanFavHelper dbRoshanFav = new RoshanFavHelper(this);
        MTNFavHelper dbMtnFav = new MTNFavHelper(this);
        SalaamFavHelper dbSalaamFav = new SalaamFavHelper(this);
        // The returned database objects are ignored. Only these five helpers are opened here, not
        // the Roshan, MTN or Salaam favorite helpers that may be queried below.
        dbEtisalatFav.getWritableDatabase();
        dbRoshan.getWritableDatabase();
        dbSalaam.getWritableDatabase();
        dbAwccFav.getWritableDatabase();
        dbMtn.getWritableDatabase();

        // The extra must be present, because switching on a null String throws
        // NullPointerException.
        String simType = getIntent().getStringExtra("simType");


        FavAdapter adapter = null;
        switch (simType) {
            case "etisalat":
                imageSubjet.setImageResource(R.mipmap.ic_etisalat);
                List<Packages> etisalatFav = dbEtisalatFav.getEtisalatFav();
                // "Favorites" is the list label handed to FavAdapter, and it is the same for every
                // operator.
                adapter = new FavAdapter(this, etisalatFav, this, "Favorites", simType);
                break;
            case "roshan":
                imageSubjet.setImageResource(R.mipmap.ic_roshan);
                List<Packages> roshanFav = dbRoshanFav.getRoshanFav();
                adapter = new FavAdapter(this, roshanFav, this, "Favorites", simType);
                break;
            case "salaam":
                imageSubjet.setImageResource(R.mipmap.ic_salaam);
                List<Packages> salaamFav = dbSalaamFav.getSalaamFav();
                adapter = new FavAdapter(this, salaamFav, this, "Favorites", simType);
                break;
            case "mtn":
                imageSubjet.setImageResource(R.mipmap.ic_mtn);
                List<Packages> mtnFav = dbMtnFav.getMTNFav();
                adapter = new FavAdapter(this, mtnFav, this, "Favorites", simType);
                break;
            case "awcc":
                imageSubjet.setImageResource(R.mipmap.ic_awcc);
                List<Packages> listAWCCFav = dbAwccFav.getAWCCFav();
                adapter = new FavAdapter(this, listAWCCFav, this, "Favorites", simType);
                break;
            default:
                // The adapter stays null here, so the list below gets no rows.
                Toast.makeText(this, "List is Empty!!! \uD83E\uDD37\uD83C\uDFFB\u200D\u2640", Toast.LENGTH_LONG).show();
        }
        mListView.setAdapter(adapter);
        // The null check skips the default case, so the dialog appears only for a known operator
        // whose favorites query returned no items.
        if (adapter != null && adapter.isEmpty()) {
            new DialogCustom(FavoriteActivity.this).initDialog("لیست مورد علاقه خالی است! \uD83E\uDD37\uD83C\uDFFB\u200D\u2640\uFE0F", "اولا یکی از پیشکش ها را به لیست مورد علاقه اضافه کن.", R.drawable.ic_info_white);
        }
    }

    /**
     * Start Offline Ads Services *
     */
    private void offlineAds() {
        // Looks up the banner views in the current layout and makes their container visible. It
        // then hands them, with the stop button, to OfflineAdService and calls initAds.
        ImageView imageAds = findViewById(R.id.adImage);
        RelativeLayout layoutAds = findViewById(R.id.adClick);
        TextView titleAds = findViewById(R.id.adTitle);
        TextView descAds = findViewById(R.id.adDesc);
        Button btnStop = findViewById(R.id.adStop);

        layoutAds.setVisibility(View.VISIBLE);
        new OfflineAdService(this, layoutAds, imageAds, titleAds, descAds, "", btnStop).initAds();

    }

}
