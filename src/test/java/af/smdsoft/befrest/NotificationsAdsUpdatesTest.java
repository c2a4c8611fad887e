/*
 * Robolectric tests of the app's notifications, ad banners, update dialog and rate prompt. The
 * daily receiver posts one notification per call unless its preference is off, taking its text
 * from its ads array and its tap target from adIndex. The online ad takes its entries from
 * Firebase Realtime Database, counts views and downloads through DownloadManager, while the
 * offline ad picks from string arrays in the resources. Update checks run against Firebase Remote
 * Config values set in the test, and the rate prompt is driven by counting launches.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.smdsoft.befrest.favorite.FavoriteActivity;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallDay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsAdsUpdatesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Remote Config instance whose server values the update tests set before launching.
     */
    private final FirebaseRemoteConfig server = FirebaseRemoteConfig.getInstance();

    @After
    public void noUpdateOnTheServer() {
        // Switches the update off after each test so no update dialog leaks into the next test's
        // launches.
        server.setServerValue(UpdateHelper.KEY_UPDATE_ENABLE, false);
    }

    private static MoneySendActivity launch() {
        return Robolectric.buildActivity(MoneySendActivity.class).setup().get();
    }

    /**
     * Runs the receiver directly with an empty intent and returns every notification posted so
     * far, so the checks below read the last one.
     */
    private List<Notification> notificationsAfter(Offline_Notification_receiver receiver) {
        receiver.onReceive(app, new Intent());
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void theDailyNotificationShowsOneOfItsMessagesAndOpensWhatItsIndexAssigns() {
        // With the preference off, the receiver posts nothing.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("offlineNotificationsPref", false).commit();
        assertTrue(notificationsAfter(new Offline_Notification_receiver()).isEmpty());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("offlineNotificationsPref", true).commit();
        Offline_Notification_receiver receiver = new Offline_Notification_receiver();
        List<Notification> posted = notificationsAfter(receiver);
        assertEquals(1, posted.size());
        String text = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The posted text is the ads entry that the receiver's adIndex points at.
        assertEquals(receiver.ads[receiver.adIndex], text);

        // Sample indexes, each paired with the end of what its tap opens: an activity's short
        // class name when the intent names a component, otherwise its data URI.
        int[] indexes = {0, 1, 6, 7, 8, 12};
        String[] opens = {"MoneySendActivity", "market://details?id=af.smdsoft.befrest", "https://www.facebook.com/examplepage",
                "http://m.me/examplepage", "http://t.me/exampledev", "AboutActivity"};
        for (int i = 0; i < indexes.length; i++) {
            Offline_Notification_receiver picked = new Offline_Notification_receiver();
            // Overrides the receiver's own pick so each sample index's tap target can be checked.
            picked.adIndex = indexes[i];
            picked.adText = picked.ads[indexes[i]];
            List<Notification> now = notificationsAfter(picked);
            Intent tap = shadowOf(now.get(now.size() - 1).contentIntent).getSavedIntent();
            String target = tap.getComponent() != null ? tap.getComponent().getShortClassName() : tap.getDataString();
            assertTrue(indexes[i] + ": " + target, target.endsWith(opens[i]));
        }

        // Reports the older N_MR1 level for one run, where index 12 must still open the About
        // screen. The finally block restores the newer level so later tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            Offline_Notification_receiver older = new Offline_Notification_receiver();
            older.adIndex = 12;
            List<Notification> now = notificationsAfter(older);
            assertEquals(AboutActivity.class.getName(), shadowOf(now.get(now.size() - 1).contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
    }

    @Test
    public void anAdNotificationShowsTheTitleAndTextItIsGiven() {
        // getChannel returns a builder, and with a null third argument it still builds, taking
        // title and text from the first two.
        Notification ad = new MSG_Ad_Helpers(app).getChannel("Befrest 4", "Send MB to Roshan too", null).build();
        assertEquals("Befrest 4", ad.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Send MB to Roshan too", ad.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theOnlineAdShowsARandomAdCountsItsViewsAndDownloadsAnAppOverHttps() {
        // Installs a Picasso singleton built from the test application before the ad loads its
        // image.
        Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        Activity screen = Robolectric.buildActivity(AWCCCallDay.class).setup().get();
        View banner = screen.findViewById(R.id.onlineCustomAdLayout);
        TextView views = screen.findViewById(R.id.tvView);
        AdService ads = new AdService(screen, (RelativeLayout) banner, screen.findViewById(R.id.imOnlineAdImage),
                screen.findViewById(R.id.tvOnlineAdName), views);
        DatabaseReference server = FirebaseDatabase.getInstance().getReference();
        // First with nothing on the server, then with a count of 1 but no entry, the banner stays
        // GONE.
        ads.init();
        server.child("adsCount").child("apps").setValue("1");
        ads.init();
        assertEquals(View.GONE, banner.getVisibility());

        // An entry with a name and a type but no link shows the banner and sets the view count to
        // 1, and confirming its download ends in the error toast.
        server.child("ads").child("apps").child("1").child("name").setValue("Befrest");
        server.child("ads").child("apps").child("1").child("type").setValue("app");
        ads.init();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("1", views.getText().toString());
        screen.findViewById(R.id.imOnlineAdImage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertEquals("خطا در دانلود!!!", ShadowToast.getTextOfLatestToast());

        server.child("ads").child("apps").child("1").child("link").setValue("example.com/befrest.apk");
        ads.init();
        assertEquals("2", views.getText().toString());
        screen.findViewById(R.id.imOnlineAdImage).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request download = shadowOf(downloads).getRequest(0);
        assertEquals("https://example.com/befrest.apk", shadowOf(download).getUri().toString());
    }

    @Test
    public void theOfflineAdShowsOneOfTheAppsOwnAdsOpensItsLinkAndStops() {
        // The offline banner is checked on three kinds of screen: main, an offer list and a
        // favourites list.
        Activity[] screens = {launch(), Robolectric.buildActivity(AWCCCallDay.class).setup().get(),
                Robolectric.buildActivity(FavoriteActivity.class, new Intent(app, FavoriteActivity.class).putExtra("simType", "mtn")).setup().get()};
        List<String> titles = Arrays.asList(app.getResources().getStringArray(R.array.offline_ad_titles));
        String[] links = app.getResources().getStringArray(R.array.offline_ad_links);
        for (Activity screen : screens) {
            View banner = screen.findViewById(R.id.adClick);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The shown title's index in offline_ad_titles must select the matching entries in
            // offline_ad_texts and offline_ad_links, since the three arrays are parallel.
            int ad = titles.indexOf(((TextView) screen.findViewById(R.id.adTitle)).getText().toString());
            assertTrue(ad >= 0);
            assertEquals(app.getResources().getStringArray(R.array.offline_ad_texts)[ad],
                    ((TextView) screen.findViewById(R.id.adDesc)).getText().toString());

            banner.performClick();
            Intent link = Phone.nextStarted();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[ad], link.getDataString());

            // adStop hides the banner.
            screen.findViewById(R.id.adStop).performClick();
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void aNewVersionOnTheServerShowsTheUpdateDialog() {
        server.setServerValue(UpdateHelper.KEY_UPDATE_ENABLE, true);
        server.setServerValue(UpdateHelper.KEY_UPDATE_VERSION, "3.7.0");
        server.setServerValue(UpdateHelper.KEY_UPDATE_URL, "https://example.com/befrest.apk");
        // The escaped \\n is the two characters backslash and n, which the dialog turns into a
        // real line break after a blank-line header.
        server.setServerValue(UpdateHelper.KEY_UPDATE_WHATS_NEW, "Faster lists\\nNew offers");
        launch();

        Dialog update = Phone.dialog();
        assertEquals("نسخه جدید 3.7.0 رسید!", ((TextView) update.findViewById(R.id.txt_dialog_alert_title)).getText().toString());
        assertEquals("در این نسخه:\n\nFaster lists\nNew offers", ((TextView) update.findViewById(R.id.txt_dialog_alert_message)).getText().toString());
        update.findViewById(R.id.btn_dialog_alert_update).performClick();
        Intent download = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.com/befrest.apk", download.getDataString());
        update.findViewById(R.id.btn_dialog_alert_cancel).performClick();
        // Cancel dismisses the dialog.
        assertFalse(update.isShowing());
    }

    @Test
    public void noUpdateDialogWhenDisabledTheSameVersionOrTheCheckSwitchedOff() {
        // Three launches, each missing one condition: update disabled, server version equal to the
        // installed VERSION_NAME, and finally checkUpdatePref off. None may show a dialog.
        server.setServerValue(UpdateHelper.KEY_UPDATE_ENABLE, false);
        server.setServerValue(UpdateHelper.KEY_UPDATE_VERSION, "3.7.0");
        launch();
        server.setServerValue(UpdateHelper.KEY_UPDATE_ENABLE, true);
        server.setServerValue(UpdateHelper.KEY_UPDATE_VERSION, BuildConfig.VERSION_NAME);
        launch();
        server.setServerValue(UpdateHelper.KEY_UPDATE_VERSION, "3.7.0");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("checkUpdatePref", false).commit();
        launch();
        assertNull(Phone.dialog());
    }

    /**
     * Runs the given number of launches. Until the last one the newest alert dialog must stay the
     * one seen before, so the prompt appears on exactly the final launch, whose dialog is
     * returned.
     */
    private static AlertDialog launchAndSeeTheRatePrompt(int launches) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 1; i < launches; i++) {
            launch();
            assertSame("launch " + i, before, ShadowAlertDialog.getLatestAlertDialog());
        }
        launch();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theRatePromptComesAtItsLaunchCountLaterAsksAgainAndNeverStopsIt() {
        // Five launches bring the prompt, the neutral button defers it, and another five bring it
        // back.
        AlertDialog prompt = launchAndSeeTheRatePrompt(5);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rate_title), shadowOf(prompt).getTitle().toString());
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Phone.idle();

        prompt = launchAndSeeTheRatePrompt(5);
        // The negative button stops it for good: six more launches leave the same dialog as the
        // newest.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.idle();
        for (int i = 0; i < 6; i++) launch();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheStorePage() {
        // The positive button opens the app's store page with ACTION_VIEW.
        launchAndSeeTheRatePrompt(5).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=af.smdsoft.befrest", store.getDataString());
    }
}
