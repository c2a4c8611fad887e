/*
 * Lists weekly MTN SMS packages. onCreate inflates the shared list_all layout, applies a stored
 * background image, restyles the header with MTN colours and the weeklyOffers title, wires the
 * home button and fills the ListView from the database helper's getMtnSmsWeek query. onResume
 * builds the offline ad banner again each time the screen resumes, always after onCreate. The list
 * is read from the database only once, in onCreate.
 */
package af.smdsoft.befrest.packages.mtn.sms;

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

public class MtnSmsWeek extends AppCompatActivity {

    Button home;

    /**
     * Gathers the five ad views from the current layout and gives them, plus an empty string
     * argument, to a new OfflineAdService; since it is not stored, every call makes a new service.
     */
    private void offlineAds() {
        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout adClick = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button adStop = findViewById(R.id.adStop);

        OfflineAdService offlineAd = new OfflineAdService(
                this,
                adClick,
                adImage,
                adTitle,
                adDesc,
                "",
                adStop);

        offlineAd.initAds();
    }

    private void onlineAds() {
        ImageView onlineAdImage = findViewById(R.id.imOnlineAdImage);
        RelativeLayout onlineAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView onlineAdName = findViewById(R.id.tvOnlineAdName);
        TextView onlineAdView = findViewById(R.id.tvView);
        AdService onlineAd = new AdService(MtnSmsWeek.this,
                onlineAdLayout,
                onlineAdImage,
                onlineAdName,
                onlineAdView);

        onlineAd.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Invoked on every resume, the first one right after onCreate included, so the ad area is
        // set up again whenever this list reappears.
        offlineAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below; without it they return null and the
        // setters after them fail.
        setContentView(R.layout.list_all);

        ImageView imgBg = findViewById(R.id.img_bg_list);
        // The preferences come from a file private to this activity class, so the background path
        // is stored separately for this screen.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        String photo = sharedPreferences.getString("bgImagePath", "");
        ChangeBG changeBG = new ChangeBG();
        changeBG.initChangeBG(this, imgBg, photo);

        //تغییر هدر به ام تی ان
        ImageView logo = findViewById(R.id.imageSubjet);
        logo.setImageResource(R.mipmap.ic_mtn);
        ConstraintLayout titleBar = findViewById(R.id.title_bar_bg);
        titleBar.setBackgroundColor(getResources().getColor(R.color.MtnYellow));
        TextView logoText = findViewById(R.id.textSubjet);
        logoText.setText(R.string.weeklyOffers);
        logoText.setTextColor(getResources().getColor(R.color.MtnBlue));

        home = findViewById(R.id.home);//انتقال به صفحه ی اصلی
        home.setOnClickListener(view -> {
            Intent intent = new Intent(MtnSmsWeek.this,
                    MoneySendActivity.class);
            startActivity(intent);
            // Finishing right after launching the main page removes this screen from the back
            // stack, so Back from there does not come back here.
            finish();
        });


        ListView listAll = findViewById(R.id.listAll);

        List<Packages> packages;

        MtnDatabaseHelper sql = new MtnDatabaseHelper(MtnSmsWeek.this);
        // The handle it returns is not used; it is called only for its effect on the helper before
        // the query runs.
        sql.getWritableDatabase();
        packages = sql.getMtnSmsWeek();
        // The tag "MtnSmsWeek" equals this class name and "mtn" is the operator; the activity
        // fills two of the adapter's argument positions.
        listAll.setAdapter(new ListPackageAdapter(this, packages, this, "MtnSmsWeek", "mtn"));


    }

    /**
     * Has the single-View signature Android requires for a click handler named in a layout onClick
     * attribute; it only finishes this screen, returning to whichever one started it.
     */
    public void back(View view) {
        this.finish();
    }
}
