/*
 * Shows Etisalat weekly internet packages in a list. onCreate inflates the shared list_all layout,
 * applies the stored background, and sets the Etisalat icon, dark title color and weekly heading.
 * It wires the home button and fills the ListView with the helper's weekly package list via
 * ListPackageAdapter. onResume comes after onCreate, so the offline ad views it finds already
 * exist. Home and back() both close the screen.
 */
package af.smdsoft.befrest.packages.etisalat.internet;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.EtisalatDatabaseHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;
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

public class EtisalatIntWeek extends AppCompatActivity {


    Button home;

    /**
     * Fetches the offline ad views from list_all and passes them to a new OfflineAdService;
     * onResume calls it, so another service is created over those views on every resume.
     */
    private void offlineAds() {
        ImageView ivAdIcon = findViewById(R.id.adImage);
        RelativeLayout rlAdClickArea = findViewById(R.id.adClick);
        TextView tvAdTitle = findViewById(R.id.adTitle);
        TextView tvAdDescription = findViewById(R.id.adDesc);
        Button btnClose = findViewById(R.id.adStop);
        OfflineAdService offlineAdService = new OfflineAdService(this, rlAdClickArea, ivAdIcon, tvAdTitle, tvAdDescription, "", btnClose);
        offlineAdService.initAds();
    }

    private void onlineAds() {
        ImageView ivAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout rlOnlineAd = findViewById(R.id.onlineCustomAdLayout);
        TextView tvOnlineAdTitle = findViewById(R.id.tvOnlineAdName);
        TextView tvViews = findViewById(R.id.tvView);
        new AdService(this, rlOnlineAd, ivAdImage, tvOnlineAdTitle, tvViews).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        ImageView img_bg_list = findViewById(R.id.img_bg_list);
        // getPreferences is private to this activity, so bgImagePath is read only if this same
        // activity saved it; absent, ChangeBG gets the empty default as is.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        String imageUrl = sharedPref.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this, img_bg_list, imageUrl);


        ImageView imageSubjet = findViewById(R.id.imageSubjet);
        imageSubjet.setImageResource(R.mipmap.ic_etisalat);

        ConstraintLayout titlebarconstraintlayout = findViewById(R.id.title_bar_bg);
        titlebarconstraintlayout.setBackgroundColor(getResources().getColor(R.color.EtisalatDark));


        TextView textSubjet = findViewById(R.id.textSubjet);
        textSubjet.setText(R.string.weeklyOffers);


        home = findViewById(R.id.home);
        // Opening MoneySendActivity then finishing takes this screen off the back stack, so Back
        // from there skips it.
        home.setOnClickListener(v -> {
            Intent i = new Intent(EtisalatIntWeek.this, MoneySendActivity.class);
            startActivity(i);
            finish();
        });

        ListView listall = findViewById(R.id.listAll);

        EtisalatDatabaseHelper db = new EtisalatDatabaseHelper(this);
        // Called before the query so the helper's database is opened before reading.
        db.getWritableDatabase();

        List<Packages> packageInfos = db.getEtisalatIntWeek();
        // The ListView shows exactly this list; the adapter also gets this activity twice, the
        // class name and the operator key.
        ListPackageAdapter adapter = new ListPackageAdapter(EtisalatIntWeek.this, packageInfos, EtisalatIntWeek.this, "EtisalatIntWeek", "etisalat");
        listall.setAdapter(adapter);


    }

    /**
     * Public, void, one View argument, as a layout's android:onClick binding requires; finishing
     * returns to the previous screen.
     */
    public void back(View view) {
        finish();
    }
}
