/*
 * Lists the Roshan monthly offers returned by RoshanDatabaseHelper.getRoshanInternetMonth, using
 * the shared list_all layout. onCreate applies the stored background, the Roshan logo, the red
 * title bar and the monthly heading. It then wires the home button and binds the rows through
 * ListPackageAdapter. onResume rebuilds the offline ad block from the already inflated views.
 */
package af.smdsoft.befrest.packages.roshan.internet;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.RoshanDatabaseHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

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

public class RoshanIntMonth extends AppCompatActivity {
    Button home;

    /**
     * Binds an OfflineAdService to the adImage, adClick, adTitle, adDesc and adStop views; it must
     * run after setContentView, as onResume guarantees.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);
        OfflineAdService offlineAdService = new OfflineAdService(this, adClick, adImage, adTitle, adDesc, "", adStop);
        offlineAdService.initAds();
    }

    private void onlineAds() {
        ImageView onlineImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout onlineClick = findViewById(R.id.onlineCustomAdLayout);
        TextView onlineName = findViewById(R.id.tvOnlineAdName);
        TextView onlineView = findViewById(R.id.tvView);
        new AdService(this, onlineClick, onlineImage, onlineName, onlineView).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one right after onCreate, so the ad is set
        // up once per visit.
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        ImageView img_bg_list = findViewById(R.id.img_bg_list);
        // Read from the preference file private to this activity; a missing key yields the
        // default, which is passed on to ChangeBG unchanged.
        String bgImagePath = getPreferences(MODE_PRIVATE).getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this, img_bg_list, bgImagePath);

        ImageView img = findViewById(R.id.imageSubjet);
        img.setImageResource(R.mipmap.ic_roshan);

        ConstraintLayout title_bar_bg = findViewById(R.id.title_bar_bg);
        title_bar_bg.setBackgroundColor(getResources().getColor(R.color.RoshanRed));
        TextView title_subject = findViewById(R.id.textSubjet);
        title_subject.setText(R.string.monthlyOffers);
        home = findViewById(R.id.home);
        // Sends the user to MoneySendActivity with the roshanId extra and then finishes, so this
        // screen is not returned to by back.
        home.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MoneySendActivity.class);
            intent.putExtra("roshanId", "color_bg_roshan_them_default");
            startActivity(intent);
            finish();
        });

        ListView listAll = findViewById(R.id.listAll);
        RoshanDatabaseHelper db = new RoshanDatabaseHelper(RoshanIntMonth.this);
        // Called before the query, and its returned handle is discarded.
        db.getWritableDatabase();

        // The query method is getRoshanInternetMonth, while the screen tag given to the adapter
        // below is RoshanIntMonth.
        List<Packages> packages = db.getRoshanInternetMonth();
        ListPackageAdapter adapter = new ListPackageAdapter(this, packages, this, "RoshanIntMonth", "roshan");

        listAll.setAdapter(adapter);
    }

    /**
     * Has the single View parameter that an android:onClick binding needs, and simply finishes
     * this activity.
     */
    public void back(View view) {
        finish();
    }
}
