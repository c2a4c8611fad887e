/*
 * Shows a list of monthly SMS packages for AWCC, read from AWCCDatabaseHelper into a ListView with
 * the AWCC icon and a yellow title bar. onCreate builds the screen once: it applies a background
 * image path taken from this activity's own preferences, wires the home button and fills the list
 * through ListPackageAdapter. Offline ads are set up in onResume rather than onCreate, so they are
 * set up again each time the screen returns to the foreground.
 */
package af.smdsoft.befrest.packages.awcc.sms;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.AWCCDatabaseHelper;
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

public class AWCCSmsMonth extends AppCompatActivity {
    Button home;

    /**
     * Looks up the offline ad views and hands them to OfflineAdService; it depends on
     * setContentView having run, which onCreate does before onResume.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);
        String adId = "";

        new OfflineAdService(this, adClick, adImage, adTitle, adDesc, adId, adStop).initAds();
    }

    private void onlineAds() {
        ImageView imOnlineAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout onlineCustomAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView tvOnlineAdName = findViewById(R.id.tvOnlineAdName);
        TextView tvView = findViewById(R.id.tvView);
        new AdService(this, onlineCustomAdLayout, imOnlineAdImage, tvOnlineAdName, tvView).init();
    }

    /**
     * Runs after onCreate and again on each return to the foreground, building a new
     * OfflineAdService every time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        offlineAds();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        //change bg start
        ImageView imgBG = findViewById(R.id.img_bg_list);
        // getPreferences reads a file private to this activity, so a path saved under the same key
        // by another screen is not seen here; the default applies when the key was never written.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        String bgImagePath = preferences.getString("bgImagePath", "");
        ChangeBG cbg = new ChangeBG();
        cbg.initChangeBG(this, imgBG, bgImagePath);
        //change bg end

        ((ImageView) findViewById(R.id.imageSubjet)).setImageResource(R.mipmap.ic_awcc);
        ((ConstraintLayout) findViewById(R.id.title_bar_bg)).setBackgroundColor(getResources().getColor(R.color.AWCCYellow));
        ((TextView) findViewById(R.id.textSubjet)).setText(R.string.monthlyOffers);

        home = findViewById(R.id.home);
        // Going home starts MoneySendActivity and then finishes this activity so it is not left on
        // the back stack.
        home.setOnClickListener(v -> {
            Intent intent = new Intent(AWCCSmsMonth.this, MoneySendActivity.class);
            startActivity(intent);
            finish();
        });
        ListView listView = findViewById(R.id.listAll);

        AWCCDatabaseHelper db = new AWCCDatabaseHelper(this);
        db.getWritableDatabase();

        List<Packages> packages = db.getAWCCSmsMonth();
        // The first and third arguments are the same activity instance.
        ListPackageAdapter adapter = new ListPackageAdapter(AWCCSmsMonth.this, packages, this, "AWCCSmsMonth", "awcc");
        listView.setAdapter(adapter);
    }

    /**
     * Closes this screen and returns to whatever activity lies beneath it; the View parameter
     * gives it the shape of a click handler.
     */
    public void back(View view) {
        finish();
    }


}
