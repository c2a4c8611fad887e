/*
 * Lists Roshan's monthly call packages. onCreate themes the title bar, applies the saved
 * background image, and binds the packages read from RoshanDatabaseHelper to a ListView through
 * ListPackageAdapter. Offline ads are set up in onResume, so they are rebuilt each time the
 * activity returns to the foreground rather than once. The home button leaves for
 * MoneySendActivity and finishes this screen.
 */
package af.smdsoft.befrest.packages.roshan.call;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.RoshanDatabaseHelper;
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

public class RoshanCallMonth extends AppCompatActivity {
    Button home;

    /**
     * Looks up the ad views in the current layout, so it must only run after setContentView. The
     * empty string is passed as-is to OfflineAdService.
     */
    private void offlineAds(){
        final ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);

        OfflineAdService offlineAdService=new OfflineAdService(RoshanCallMonth.this,adClick, adImage, adTitle, adDesc,"",adStop);
        offlineAdService.initAds();
    }

    /**
     * Wires the online ad views into AdService in the same way, using different view IDs from the
     * offline ad.
     */
    private void onlineAds(){
        final ImageView adImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout onlineCustomAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView adTitle = findViewById(R.id.tvOnlineAdName);
        TextView adView = findViewById(R.id.tvView);

        AdService adService=new AdService(RoshanCallMonth.this,onlineCustomAdLayout, adImage, adTitle, adView);
        adService.init();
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

        final ImageView imgBg = findViewById(R.id.img_bg_list);
        // getPreferences reads a file private to this activity class, so only a bgImagePath saved
        // under this activity's preferences is seen. When the key is unset, ChangeBG receives an
        // empty string.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        String imgURI=sharedPreferences.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(RoshanCallMonth.this,imgBg,imgURI);

        ImageView imageSubjet = findViewById(R.id.imageSubjet);
        imageSubjet.setImageResource(R.mipmap.ic_roshan);
        ConstraintLayout rl = findViewById(R.id.title_bar_bg);
        rl.setBackgroundColor(getResources().getColor(R.color.RoshanRed));
        TextView textSubjet = findViewById(R.id.textSubjet);
        textSubjet.setText(R.string.monthlyOffers);

        home = findViewById(R.id.home);
        home.setOnClickListener(v -> {
            Intent i = new Intent(getApplicationContext(),MoneySendActivity.class);
            // The extra is passed to MoneySendActivity. Calling finish() after startActivity
            // removes this screen from the back stack.
            i.putExtra("roshanId","color_bg_roshan_them_default");//home
            startActivity(i);
            finish();
        });

        ListView mListView = findViewById(R.id.listAll);
        RoshanDatabaseHelper mDatabaseHelper = new RoshanDatabaseHelper(this);
        // Opens the database before the query; the returned handle is not kept.
        mDatabaseHelper.getWritableDatabase();
        List<Packages> packagesList =mDatabaseHelper.getRoshanCallMonth();
        // The activity is passed twice, once as the context and once as a separate argument, with
        // this class's name and the operator key as string tags.
        ListPackageAdapter adapter = new ListPackageAdapter(RoshanCallMonth.this, packagesList, this, "RoshanCallMonth","roshan");
        mListView.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * It is public and takes a single View parameter, the signature Android requires for a layout
     * onClick handler; it just closes the screen.
     */
    public void back(View view) { finish(); }
}
