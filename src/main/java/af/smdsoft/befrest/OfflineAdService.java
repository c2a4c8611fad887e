/*
 * Fills a screen's banner views with one promotion chosen at random and wires up its two buttons.
 * The constructor only keeps the views and a link. initAds reads three parallel string arrays from
 * the resources, writes the chosen entry into the text views, shows the banner and sets both click
 * handlers.
 */
package af.smdsoft.befrest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/** Shows one of the app's own promotions, picked at random, in the ad banner of a screen. */
public class OfflineAdService {

    private Context context;
    private RelativeLayout adClick;
    private ImageView adImage;
    private TextView adTitle, adDesc;
    private String adLink;
    private Button adStop;

    public OfflineAdService(Context context, RelativeLayout adClick, ImageView adImage, TextView adTitle, TextView adDesc, String adLink, Button adStop) {
        this.context = context;
        this.adClick = adClick;
        this.adImage = adImage;
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adLink = adLink;
        this.adStop = adStop;
    }

    public void initAds() {
        Resources resources = context.getResources();
        String[] titles = resources.getStringArray(R.array.offline_ad_titles);
        String[] texts = resources.getStringArray(R.array.offline_ad_texts);
        String[] links = resources.getStringArray(R.array.offline_ad_links);
        // Only titles bounds the index, so texts and links need at least as many entries; an empty
        // titles array makes nextInt throw.
        int ad = new Random().nextInt(titles.length);
        // an empty link: the promotion's own
        String link = adLink.isEmpty() ? links[ad] : adLink;

        adImage.setImageResource(R.mipmap.ic_launcher_round);
        adTitle.setText(titles[ad]);
        adDesc.setText(texts[ad]);
        adClick.setVisibility(View.VISIBLE);
        // The chosen link is opened with ACTION_VIEW, so it must parse to a URI that some
        // installed app handles, or startActivity throws.
        adClick.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
        // Hiding is not saved anywhere, so a later call to initAds shows the banner again.
        adStop.setOnClickListener(v -> adClick.setVisibility(View.GONE));
    }
}
