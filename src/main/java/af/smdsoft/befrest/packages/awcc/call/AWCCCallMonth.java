/*
 * Lists the monthly AWCC call offers. onCreate inflates list_all, restores the stored background,
 * styles the title bar with the AWCC icon, yellow color and monthly title, and binds
 * getAWCCCallMonth results to a ListPackageAdapter. Each onResume repopulates the offline ad
 * block. The home button opens MoneySendActivity and finishes this activity, while back simply
 * finishes it.
 */
package af.smdsoft.befrest.packages.awcc.call;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.AWCCDatabaseHelper;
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

public class AWCCCallMonth extends AppCompatActivity {


	Button home;
    /**
     * Relies on the views being present, so it may only be called after setContentView; its
     * onResume caller always comes after onCreate.
     */
    private void offlineAds(){

        ImageView adImage = findViewById(R.id.adImage);
        RelativeLayout relativeLayoutClickAd = findViewById(R.id.adClick);
        TextView adTitle = findViewById(R.id.adTitle);
        TextView adDesc = findViewById(R.id.adDesc);
        Button stopAd = findViewById(R.id.adStop);
        OfflineAdService offlineAdService = new OfflineAdService(this, relativeLayoutClickAd,
                adImage, adTitle, adDesc, "", stopAd);
        offlineAdService.initAds();

    }
    private void onlineAds() {
        ImageView imageView = findViewById(R.id.imOnlineAdImage);
        RelativeLayout rlOnlineAdLayout = findViewById(R.id.onlineCustomAdLayout);
        TextView adNameTextView = findViewById(R.id.tvOnlineAdName);
        TextView adView = findViewById(R.id.tvView);
        AdService adService = new AdService(this, rlOnlineAdLayout, imageView, adNameTextView, adView);
        adService.init();
    }
    @Override
    protected void onResume(){
        super.onResume();
        // Repeats on each resume, creating a fresh OfflineAdService rather than reusing one.
        offlineAds();
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_all);
        ImageView imageView = findViewById(R.id.img_bg_list);
        // getPreferences is scoped to this activity class, so a path saved elsewhere under another
        // name is not seen; the default is the empty string.
        String path = getPreferences(MODE_PRIVATE).getString("bgImagePath", "");
        new ChangeBG().initChangeBG(this,imageView,path);
        ImageView imageViewSubject = findViewById(R.id.imageSubjet);
        imageViewSubject.setImageResource(R.mipmap.ic_awcc);
        ConstraintLayout layoutTitle = findViewById(R.id.title_bar_bg);
        layoutTitle.setBackgroundColor(getResources().getColor(R.color.AWCCYellow));
        TextView textViewSubject = findViewById(R.id.textSubjet);
        textViewSubject.setText(R.string.monthlyOffers);

        home=findViewById(R.id.home);
        // Ends this activity after opening MoneySendActivity, so Back from there skips this list.
        home.setOnClickListener(v -> {

                Intent intent=new Intent(AWCCCallMonth.this, MoneySendActivity.class);
                startActivity(intent);
                finish();


        });
		ListView listAll_awccCallMonth = findViewById(R.id.listAll);
		AWCCDatabaseHelper awccDatabaseHelper =  new AWCCDatabaseHelper(this);
		// Its return value is ignored; the call happens only ahead of the monthly query.
		awccDatabaseHelper.getWritableDatabase();
		List<Packages> PackagesList = awccDatabaseHelper.getAWCCCallMonth();
		// Passes the activity as both arguments and tags the list "AWCCCallMonth" with operator
		// "awcc".
		ListPackageAdapter listPackageAdapter = new ListPackageAdapter(this, PackagesList, this, "AWCCCallMonth", "awcc");
		listAll_awccCallMonth.setAdapter(listPackageAdapter);
	}
	/**
	 * The public View-parameter signature suits a layout click handler; closing returns to
	 * whatever opened this screen.
	 */
	public void back (View view){
		finish();
	}
}
