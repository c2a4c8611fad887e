/*
 * Screen listing the weekly offers from MtnDatabaseHelper.getMtnCallWeek in the shared list_all
 * layout, with the MTN icon, colours and weeklyOffers title. onCreate sets up the background,
 * header, home button and list adapter once. onResume then runs, and runs again each time the
 * screen returns to the foreground, re-creating the offline ad block over views onCreate already
 * inflated.
 */
package af.smdsoft.befrest.packages.mtn.call;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.MtnDatabaseHelper;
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

public class MtnCallWeek extends AppCompatActivity {

    Button home;

    /**
     * A new OfflineAdService is created on each call, bound to the ad views of the current layout,
     * so each resume starts with a fresh one.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adLayout = findViewById(R.id.adClick);
        TextView title = findViewById(R.id.adTitle);
        TextView desc = findViewById(R.id.adDesc);
        Button stopAds = findViewById(R.id.adStop);
        OfflineAdService ads = new OfflineAdService(MtnCallWeek.this, adLayout, adImage, title, desc, "", stopAds);
        ads.initAds();
    }

    private void onlineAds() {
        ImageView adImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout adLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView title = findViewById(R.id.tvOnlineAdName);
        TextView desc = findViewById(R.id.tvView);
        AdService ads = new AdService(MtnCallWeek.this, adLayout, adImage, title, desc);
        ads.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before the findViewById calls below; without an inflated layout they
        // return null.
        setContentView(R.layout.list_all);

        ImageView background = this.findViewById(R.id.img_bg_list);
        // These preferences are private to this activity class, so another screen's "bgImagePath"
        // is not picked up; a missing value falls back to "".
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        String bgImage_path = sharedPreferences.getString("bgImagePath", "");
        ChangeBG changeBG = new ChangeBG();
        changeBG.initChangeBG(MtnCallWeek.this, background, bgImage_path);

        ImageView ivSubject = findViewById(R.id.imageSubjet);
        ivSubject.setImageResource(R.mipmap.ic_mtn);

        ConstraintLayout titleBg = findViewById(R.id.title_bar_bg);
        titleBg.setBackgroundColor(getResources().getColor(R.color.MtnYellow));

        TextView tvSubject = findViewById(R.id.textSubjet);
        tvSubject.setText(R.string.weeklyOffers);
        tvSubject.setTextColor(getResources().getColor(R.color.MtnBlue));

        home = findViewById(R.id.home);
        home.setOnClickListener(v -> {
            // finish() following startActivity removes this screen from the back stack, so back
            // from MoneySendActivity does not reopen it.
            startActivity(new Intent(MtnCallWeek.this, MoneySendActivity.class));
            finish();
        });

        ListView listView = findViewById(R.id.listAll);
        MtnDatabaseHelper myDbHelper = new MtnDatabaseHelper(MtnCallWeek.this);
        myDbHelper.getWritableDatabase();
        List<Packages> packages;
        // The weekly rows are queried once per onCreate; returning to the screen reuses the
        // already bound adapter.
        packages = myDbHelper.getMtnCallWeek();
        listView.setAdapter(new ListPackageAdapter(MtnCallWeek.this, packages, MtnCallWeek.this, "MtnCallWeek", "mtn"));
    }

    /**
     * Its public, single-View signature is the one android:onClick requires; no Java code in this
     * class calls it.
     */
    public void back(View view) {
        finish();
    }
}
