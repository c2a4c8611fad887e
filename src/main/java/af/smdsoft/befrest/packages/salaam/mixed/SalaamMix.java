/*
 * Shows the Salaam mixed-offer packages in a list. onCreate loads the shared list_all layout and
 * applies a background image path kept in this activity's preferences. It then brands the title
 * bar with the Salaam icon, colour and mixed-offers title, and loads packages from
 * SalaamDatabaseHelper into a ListPackageAdapter. The offline ad banner is rebuilt on each
 * onResume, which runs after onCreate has set the content view whose ad views it looks up. The
 * home button and the back handler both finish this activity.
 */
package af.smdsoft.befrest.packages.salaam.mixed;

import af.smdsoft.befrest.AdService;
import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.MoneySendActivity;
import af.smdsoft.befrest.OfflineAdService;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.externalPackages.adapter.ListPackageAdapter;
import af.smdsoft.befrest.externalPackages.database.SalaamDatabaseHelper;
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

public class SalaamMix extends AppCompatActivity {
    Button home;
    /**
     * Finds the ad views in the current content view, so it only works after setContentView has
     * run; each call creates a new OfflineAdService over those views.
     */
    private void offlineAds() {
        ImageView adImage=findViewById(R.id.adImage);
        RelativeLayout adLayout=findViewById(R.id.adClick);
        TextView adTitle=findViewById(R.id.adTitle);
        TextView adDesc=findViewById(R.id.adDesc);
        Button stopButton=findViewById(R.id.adStop);
        OfflineAdService offlineAdService=new OfflineAdService(SalaamMix.this,adLayout,adImage,adTitle,adDesc,"",stopButton);
        offlineAdService.initAds();
    }

    private void onlineAds(){
        ImageView adImage=findViewById(R.id.imOnlineAdImage);
        RelativeLayout adLayout=findViewById(R.id.onlineCustomAdLayout);
        TextView adTitle=findViewById(R.id.tvOnlineAdName);
        TextView adDesc=findViewById(R.id.tvView);
        AdService service=new AdService(this,adLayout,adImage,adTitle,adDesc);
        service.init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        offlineAds();
    }
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.list_all);

        ImageView img = findViewById(R.id.img_bg_list);
        // getPreferences reads a preferences file private to this activity class, so the stored
        // path is per-activity; when the key is absent the default empty string is used.
        SharedPreferences preferences=getPreferences(MODE_PRIVATE);
        String path=preferences.getString("bgImagePath","");
        new ChangeBG().initChangeBG(this,img,path);

        ImageView imageSubjet = findViewById(R.id.imageSubjet);
        imageSubjet.setImageResource(R.mipmap.ic_salaam);
        ConstraintLayout titleBar = findViewById(R.id.title_bar_bg);
        titleBar.setBackgroundColor(getResources().getColor(R.color.SalaamLight));
        TextView textView = findViewById(R.id.textSubjet);
        textView.setText(R.string.mixedOffers);

        home=findViewById(R.id.home);
        // Calling finish after starting MoneySendActivity removes this list from the back stack,
        // so pressing back there does not return here.
        home.setOnClickListener(view -> {
            Intent intent = new Intent(this, MoneySendActivity.class);
            startActivity(intent);
            finish();
        });

        ListView listview = findViewById(R.id.listAll);
        SalaamDatabaseHelper dbHelper = new SalaamDatabaseHelper(this);
        dbHelper.getWritableDatabase();

        List<Packages> packages = dbHelper.getSalaamMix();

        // The activity is passed both as the context and as a separate argument, along with two
        // fixed strings that are specific to this screen and its provider.
        ListPackageAdapter adapter = new ListPackageAdapter(this, packages,this,"SalaamMix","salaam");
        listview.setAdapter(adapter);
    }
    /**
     * Public with a single View parameter, the signature an XML onClick attribute requires; it
     * only finishes, returning to the activity beneath it.
     */
    public void back(View view) {
        finish();
    }
}
