/*
 * Displays a list of nightly internet packages. onCreate themes the shared list_all layout with an
 * operator logo, a yellow title bar and a saved background, then fills the ListView from
 * AWCCDatabaseHelper.getAWCCIntNight through ListPackageAdapter. Offline ads are bound in
 * onResume, which Android calls after onCreate, so the layout is already in place.
 */
package af.smdsoft.befrest.packages.awcc.internet;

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

public class AWCCIntNight extends AppCompatActivity {
    Button home;

    /**
     * Looks up the five ad views in the current layout and passes them to a new OfflineAdService,
     * which is then started; it must run after setContentView, or findViewById will not find these
     * views.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);

        new OfflineAdService(this, adClick, adImage, adTitle, adDesc, "", adStop).initAds();
    }
    private void onlineAds() {
        ImageView imAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout adLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView tvName = findViewById(R.id.tvOnlineAdName);
        TextView tvView = findViewById(R.id.tvView);

        new AdService(this, adLayout, imAdImage, tvName, tvView).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a fresh OfflineAdService is built each time
        // rather than reused.
        offlineAds();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);
        ImageView imgBGList=findViewById(R.id.img_bg_list);
        // getPreferences reads a preferences file private to this activity class, so only a
        // bgImagePath saved under this activity is seen here.
        SharedPreferences sh = getPreferences(MODE_PRIVATE);
        String bgImagePath = sh.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this,imgBGList,bgImagePath);
        ImageView headerImage=findViewById(R.id.imageSubjet);
        headerImage.setImageResource(R.mipmap.ic_awcc);
        ConstraintLayout headBarBG=findViewById(R.id.title_bar_bg);
        headBarBG.setBackgroundColor(getResources().getColor(R.color.AWCCYellow));
        TextView text=findViewById(R.id.textSubjet);
        text.setText(R.string.nightlyOffers);

        home = findViewById(R.id.home);
        // Finishing after starting MoneySendActivity removes this screen from the back stack, so
        // Back will not return to it.
        home.setOnClickListener(view -> {
            Intent intent1 = new Intent(this, MoneySendActivity.class);
            startActivity(intent1);
            this.finish();
        });


        ListView lvPackages = findViewById(R.id.listAll);
        AWCCDatabaseHelper awccDatabaseHelper = new AWCCDatabaseHelper(this);
        // Opens the database before the query; the returned handle is not kept.
        awccDatabaseHelper.getWritableDatabase();
        List<Packages> packages = awccDatabaseHelper.getAWCCIntNight();
        ListPackageAdapter packageAdapter = new ListPackageAdapter(this, packages, this, "AWCCIntNight", "awcc");
        lvPackages.setAdapter(packageAdapter);
    }
    /**
     * The public signature with a View parameter fits an android:onClick handler declared in
     * layout XML; it only closes the activity.
     */
    public void back(View view) {
        this.finish();
    }
}
