/*
 * Shows the Salaam daily call offers as a list screen. onCreate inflates list_all, applies the
 * saved background, brands the title bar with the Salaam icon and colour, and fills the ListView
 * with the helper's daily call rows through ListPackageAdapter. onResume rebuilds the offline ad
 * banner from views in the same layout. Home opens MoneySendActivity and closes this screen, while
 * back only closes it.
 */
package af.smdsoft.befrest.packages.salaam.call;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.SalaamDatabaseHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public class SalaamCallDay extends AppCompatActivity {
    Button home;

    /**
     * Looks up the five ad views on each call and hands them to a new OfflineAdService, so
     * list_all must contain every one of these ids.
     */
    private void offlineAds() {
        ImageView bigImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);
        OfflineAdService ads = new OfflineAdService(SalaamCallDay.this, adClick, bigImage,
                adTitle, adDesc, "", adStop);
        ads.initAds();
    }

    private void onlineAds() {
        AdService adService;

        ImageView imgOnlineAd = findViewById(R.id.imOnlineAdImage);
        RelativeLayout relOnlineCustomAd = findViewById(R.id.onlineCustomAdLayout);
        TextView txtOnlineAdName = findViewById(R.id.tvOnlineAdName);
        TextView txtView = findViewById(R.id.tvView);
        adService = new AdService(SalaamCallDay.this, relOnlineCustomAd, imgOnlineAd, txtOnlineAdName, txtView);
        adService.init();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on the first start and again after each return to the foreground, so
        // the banner is set up again each time.
        super.onResume();
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        ImageView bg = findViewById(R.id.img_bg_list);
        // getPreferences reads a file private to this activity class, so only a bgImagePath saved
        // through this activity is seen, and ChangeBG gets the empty default otherwise.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        String bgImage = preferences.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(SalaamCallDay.this, bg, bgImage);
        ((ImageView) findViewById(R.id.imageSubjet)).setImageResource(R.mipmap.ic_salaam);
        ((ConstraintLayout) findViewById(R.id.title_bar_bg)).setBackgroundColor(getResources().getColor(R.color.SalaamLight));

        TextView title = findViewById(R.id.textSubjet);
        title.setText(R.string.dailyOffers);

        home = findViewById(R.id.home);
        // Finishing after startActivity takes this list off the back stack, so Back from
        // MoneySendActivity does not return here.
        home.setOnClickListener(v -> {

            Intent it = new Intent(getApplicationContext(), MoneySendActivity.class);
            startActivity(it);
            finish();
        });

        ListView listView = findViewById(R.id.listAll);

        // Rows are read once here, so later database changes only show when the activity is
        // created again.
        SalaamDatabaseHelper db = new SalaamDatabaseHelper(this);
        db.getWritableDatabase();
        List<Packages> arrayList = db.getSalaamCallDay();
        listView.setAdapter(new ListPackageAdapter(SalaamCallDay.this, arrayList, SalaamCallDay.this, "SalaamCallDay","salaam"));
    }

    /**
     * Has the public void name(View) form that a layout onClick attribute needs, and it returns to
     * the screen below instead of opening MoneySendActivity.
     */
    public void back(View v) {
        finish();
    }
}
