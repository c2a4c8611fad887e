/*
 * Shows a list of daily SMS offers, read from a local database, in the shared list_all layout with
 * its own header icon, dark title-bar colour and dailyOffers title. onCreate builds the screen
 * once: the background image from a saved path, the header, the home button, then the list filled
 * by ListPackageAdapter from the helper's daily query. onResume follows onCreate and repeats on
 * each return, so the offline ad views are bound again each time. The home button replaces this
 * screen with MoneySendActivity, and back only closes it.
 */
package af.smdsoft.befrest.packages.etisalat.sms;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.EtisalatDatabaseHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.annotation.SuppressLint;
import android.content.Intent;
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

public class EtisalatSmsDay extends AppCompatActivity {
    Button home;


    /**
     * Finds the ad views in the list_all layout and gives them to a new OfflineAdService, with an
     * empty string as its sixth argument, then calls initAds. It depends on setContentView having
     * run, which onCreate does before any resume.
     */
    private void offlineAds() {
        ImageView imageView = findViewById(R.id.adImage);
        RelativeLayout customAdLayout = findViewById(R.id.adClick);
        TextView title = findViewById(R.id.adTitle);
        TextView description = findViewById(R.id.adDesc);
        Button stop = findViewById(R.id.adStop);
        new OfflineAdService(this, customAdLayout, imageView, title, description, "", stop).initAds();

    }

    private void onlineAds() {
        ImageView imOnlineAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout rlOnlineCustomAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView tvOnlineAdName = findViewById(R.id.tvOnlineAdName);
        TextView tvView = findViewById(R.id.tvView);
        new AdService(this, rlOnlineCustomAdLayout, imOnlineAdImage, tvOnlineAdName, tvView).init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume creates a fresh OfflineAdService for the same views.
        offlineAds();


    }

    /**
     * The CutPasteId suppression turns off Android lint's repeated findViewById check for this
     * method.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_all);
        ImageView imageView = findViewById(R.id.img_bg_list);
        // getPreferences is scoped to this activity class, so only a path stored through this
        // activity is found; otherwise the empty default goes to ChangeBG.
        String path = getPreferences(MODE_PRIVATE).getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this, imageView, path);

        ImageView img = findViewById(R.id.imageSubjet);
        img.setImageResource(R.mipmap.ic_etisalat);
        ConstraintLayout bg = findViewById(R.id.title_bar_bg);
        bg.setBackgroundColor(getResources().getColor(R.color.EtisalatDark));
        TextView title = findViewById(R.id.textSubjet);
        title.setText(R.string.dailyOffers);

        home = findViewById(R.id.home);
        // Opening MoneySendActivity and then finishing keeps this screen off the back stack.
        home.setOnClickListener(v -> {
            startActivity(new Intent(EtisalatSmsDay.this, MoneySendActivity.class));
            finish();
        });

        ListView listView = findViewById(R.id.listAll);
        EtisalatDatabaseHelper etisalatDatabase = new EtisalatDatabaseHelper(this);
        // Called ahead of the daily query; its returned database is discarded.
        etisalatDatabase.getWritableDatabase();
        List<Packages> packagesList = etisalatDatabase.getEtisalatSmsDay();
        // The class name string and the group tag are passed to the adapter as given; this
        // activity also fills the adapter's first and third arguments.
        ListPackageAdapter adapter = new ListPackageAdapter(EtisalatSmsDay.this, packagesList, this, "EtisalatSmsDay", "etisalat");
        listView.setAdapter(adapter);

    }

    public void back(View view) {
        finish();
    }

}
