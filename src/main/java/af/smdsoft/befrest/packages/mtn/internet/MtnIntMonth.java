/*
 * Shows MTN monthly internet offers as a list. onCreate sets the layout, applies a saved
 * background, colours the title bar with MTN colours, wires the home button and fills the ListView
 * from the MTN database helper. onResume sets up the offline ad views each time the activity
 * returns to the foreground.
 */
package af.smdsoft.befrest.packages.mtn.internet;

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

public class MtnIntMonth extends AppCompatActivity {
    Button home;
    /**
     * Looks views up in the current layout, so it must run after setContentView; onResume always
     * follows onCreate, which keeps that order.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClickImage = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);
        OfflineAdService offlineAdService = new OfflineAdService(this,adClickImage,adImage,adTitle,adDesc,"",adStop);
        offlineAdService.initAds();
    }

    private void onlineAds() {
        ImageView mImageCustomAd = findViewById(R.id.imOnlineAdImage);
        RelativeLayout mBtnCustomAdClick = findViewById(R.id.onlineCustomAdLayout);
        TextView mTvCustomAdName = findViewById(R.id.tvOnlineAdName);
        TextView mTvView = findViewById(R.id.tvView);
        AdService adService = new AdService(this,mBtnCustomAdClick,mImageCustomAd,mTvCustomAdName,mTvView);
        adService.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate refreshes the ads whenever the user comes back from
        // another screen.
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_all);

        // set background from sharedPreference if we have
        ImageView layout = findViewById(R.id.img_bg_list);
        // getPreferences reads a file private to this activity, and the empty default is returned
        // when no path has been stored.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);
        String path = sharedPref.getString("bgImagePath", "");

        ChangeBG changeBG =new ChangeBG();
        changeBG.initChangeBG(this,layout,path);

        // set title of layout w8it imagView and txtView
        ImageView logo = findViewById(R.id.imageSubjet);
        logo.setImageResource(R.mipmap.ic_mtn);
        ConstraintLayout topColor = findViewById(R.id.title_bar_bg);
        topColor.setBackgroundColor(getResources().getColor(R.color.MtnYellow));
        TextView textTitle = findViewById(R.id.textSubjet);
        textTitle.setText(R.string.monthlyOffers);
        textTitle.setTextColor(getResources().getColor(R.color.MtnBlue));

        // back to main page
        home = findViewById(R.id.home);
        // Calling finish after startActivity drops this screen, so Back from the main page does
        // not return here.
        home.setOnClickListener( v -> {
            Intent intent = new Intent(MtnIntMonth.this, MoneySendActivity.class);
            startActivity(intent);
            finish();
        });

        ListView listAll = findViewById(R.id.listAll);
        MtnDatabaseHelper helper = new MtnDatabaseHelper(this);
        // Opens the database in writable mode before the query; the returned handle is not kept.
        helper.getWritableDatabase();
        List<Packages> MtnIntMonthList = helper.getMtnIntMonth();
        // The activity is passed twice, and the two strings tag the list and the operator for the
        // adapter.
        ListPackageAdapter adapter = new ListPackageAdapter(this,MtnIntMonthList,this,"MtnIntMonth","mtn");
        listAll.setAdapter(adapter);
    }
    //back button
    public void back(View view) {
        finish();
    }
}
