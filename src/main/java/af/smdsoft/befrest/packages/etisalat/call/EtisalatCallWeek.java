/*
 * Shows the weekly Etisalat call packages as a list. onCreate builds the themed screen, wires the
 * home button back to MoneySendActivity, loads the packages from EtisalatDatabaseHelper and hands
 * them to ListPackageAdapter. onResume rebuilds the offline ad banner each time the activity comes
 * back to the foreground.
 */
package af.smdsoft.befrest.packages.etisalat.call;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.EtisalatDatabaseHelper;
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

public class EtisalatCallWeek extends AppCompatActivity {

    /**
     * Assigned in onCreate; the click listener is attached there.
     */
    Button home;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.list_all);

        ImageView img_bg_list = findViewById(R.id.img_bg_list);
        // getPreferences reads this activity's own private preference file, so the path comes only
        // from what was stored under this activity. A missing key yields the default given here.
        SharedPreferences prefs = getPreferences(MODE_PRIVATE);
        String bgImagePath = prefs.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(EtisalatCallWeek.this, img_bg_list, bgImagePath);

        //set icon image
        ImageView imageSubject = findViewById(R.id.imageSubjet);
        imageSubject.setImageResource(R.mipmap.ic_etisalat);
        ConstraintLayout titleBarBg = findViewById(R.id.title_bar_bg);
        titleBarBg.setBackgroundColor(getResources().getColor(R.color.EtisalatDark));
        TextView textSubject = findViewById(R.id.textSubjet);
        textSubject.setText(R.string.weeklyOffers);

        home = findViewById(R.id.home);
        home.setOnClickListener(view -> {
            Intent mainPage = new Intent(EtisalatCallWeek.this, MoneySendActivity.class);
            startActivity(mainPage);
            // finish removes this list from the back stack, so pressing back from
            // MoneySendActivity does not return to it.
            finish();
        });

        ListView listview = findViewById(R.id.listAll);

        //get data from database
        EtisalatDatabaseHelper etisalatDatabaseHelper = new EtisalatDatabaseHelper(this);
        // The returned database handle is discarded; the call is made for its effect before the
        // query below runs.
        etisalatDatabaseHelper.getWritableDatabase();
        // The list goes straight to the adapter together with the "EtisalatCallWeek" and
        // "etisalat" tags.
        List<Packages> packages = etisalatDatabaseHelper.getEtisalatCallWeek();

        // Listview Adapter
        ListPackageAdapter adapter = new ListPackageAdapter(this, packages, EtisalatCallWeek.this, "EtisalatCallWeek", "etisalat");
        // Adding data into listview
        listview.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ads are set up on every resume, not only on creation, so returning to this screen builds
        // a fresh ad service.
        offlineAds();
    }

    /**
     * Being public and taking a View, this matches the signature of an android:onClick handler. It
     * closes the screen without starting another activity.
     */
    public void back(View view) {
        finish();
    }

    private void onlineAds() {

        ImageView imOnlineAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout onlineCustomAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView tvOnlineAdName = findViewById(R.id.tvOnlineAdName);
        TextView tvView = findViewById(R.id.tvView);

        new AdService(EtisalatCallWeek.this, onlineCustomAdLayout, imOnlineAdImage, tvOnlineAdName, tvView).init();
    }

    private void offlineAds() {
        ImageView imageView = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);

        // A new OfflineAdService is created on each call and bound to the ad views looked up
        // above.
        new OfflineAdService(EtisalatCallWeek.this, adClick, imageView, adTitle, adDesc, "", adStop).initAds();
    }
}
