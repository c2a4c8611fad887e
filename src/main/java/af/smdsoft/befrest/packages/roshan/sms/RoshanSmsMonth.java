/*
 * Lists the Roshan packages returned by getRoshanSmsMonth, using the same list_all layout and
 * setup sequence as the day and week screens; only the query, the monthly-offers title and the
 * screen tag differ. onCreate inflates the layout, applies the stored background, styles the title
 * bar, wires the home button and binds the adapter. Every later onResume constructs a new offline
 * ad service over views that onCreate has already inflated.
 */
package af.smdsoft.befrest.packages.roshan.sms;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.RoshanDatabaseHelper;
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

public class RoshanSmsMonth extends AppCompatActivity {

    Button home;

    /**
     * Called from onResume, so it runs after the first onCreate and again on each resume. Each
     * call creates a new OfflineAdService instead of reusing one.
     */
    private void offlineAds(){
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);

        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);

        new OfflineAdService(this, adClick, adImage, adTitle, adDesc, "", adStop).initAds();
    }

    private void onlineAds(){
        ImageView adImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout adClick = findViewById(R.id.onlineCustomAdLayout);

        TextView adTitle = findViewById(R.id.tvOnlineAdName);
        TextView adView = findViewById(R.id.tvView);

        new AdService(this, adClick, adImage, adTitle, adView).init();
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

        ImageView imageView = findViewById(R.id.img_bg_list);
        // These preferences are private to this activity class, so a background path saved by
        // another screen is not seen here. An absent key yields an empty string.
        SharedPreferences pref= getPreferences(MODE_PRIVATE);
        String bgImagePath=pref.getString("bgImagePath","");
        new ChangeBG().initChangeBG(RoshanSmsMonth.this, imageView, bgImagePath);

        ((ImageView) findViewById(R.id.imageSubjet)).setImageResource(R.mipmap.ic_roshan);
        ((ConstraintLayout)findViewById(R.id.title_bar_bg)).setBackgroundColor(getResources().getColor(R.color.RoshanRed));


        ((TextView)findViewById(R.id.textSubjet)).setText(R.string.monthlyOffers);

        home = findViewById(R.id.home);
        // Opens MoneySendActivity with the roshanId extra and then finishes, so this screen is not
        // left underneath it.
        home.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), MoneySendActivity.class);
            intent.putExtra("roshanId", "color_bg_roshan_them_default");
            startActivity(intent);
            finish();
        });

        RoshanDatabaseHelper roshanDatabaseHelper;
        ListView listView = findViewById(R.id.listAll);
        roshanDatabaseHelper = new RoshanDatabaseHelper(this);
        roshanDatabaseHelper.getWritableDatabase();
        List<Packages> list = roshanDatabaseHelper.getRoshanSmsMonth();
        // The "RoshanSmsMonth" tag must follow this class name, as the sibling screens do with
        // theirs.
        ListPackageAdapter listPackageAdapter = new ListPackageAdapter(RoshanSmsMonth.this, list, this, "RoshanSmsMonth", "roshan");

        listView.setAdapter(listPackageAdapter);
    }

    /**
     * Public with a single View parameter, the form a layout's android:onClick handler must take.
     * It simply finishes the activity.
     */
    public void back(View view) {
        finish();
    }
}
