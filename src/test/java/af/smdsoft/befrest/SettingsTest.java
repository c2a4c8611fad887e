/*
 * Tests the settings screen, the background and language choices that other screens read, the
 * developer-mode tap counter and the about screen's buttons. The settings helper builds
 * SettingsActivity and returns its preference fragment by tag; changes are made through that
 * fragment's preferences and then read back through SettingsDefault or by building fresh screens.
 * Native graphics mode lets a picture chosen from the gallery decode to real bitmap pixels, so its
 * width can be checked. Backgrounds are chosen by writing the default shared preference with
 * commit before the next screen is built.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.smdsoft.befrest.packages.awcc.call.AWCCCallDay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

/**
 * Native graphics mode makes bitmap decoding produce real pixel data, which the gallery-background
 * width check depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The preference fragment is added by SettingsActivity under the tag settings_fragment; the
     * cast fails if a different fragment holds that tag.
     */
    private static SettingsActivity.SettingsScreen settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return (SettingsActivity.SettingsScreen) activity.getFragmentManager().findFragmentByTag("settings_fragment");
    }

    /**
     * Returns the resource id that Robolectric recorded for a drawable, or 0 when the drawable was
     * not created from a resource, as with a decoded gallery picture.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static int background(Activity screen, int id) {
        return resourceOf(((ImageView) screen.findViewById(id)).getDrawable());
    }

    /**
     * commit writes synchronously, so a screen built right afterwards already reads the new value.
     */
    private void chooseBackground(String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("bgMenuPref", value).commit();
    }

    @Test
    public void aChangeIsStoredWhereTheAppReadsItAndItsSummaryFollows() {
        // The language is set first so that the app-info summary is produced in Persian digits.
        SettingsDefault.changeLanguage(app, "فارسی");
        SettingsActivity.SettingsScreen screen = settings();
        for (String key : new String[]{"etisalatPref", "awccPref", "mtnPref", "roshanPref", "salaamPref",
                "offlineNotificationsPref", "checkUpdatePref", "bgMenuPref", "languagePref", "devModePref"}) {
            assertNotNull(key, screen.findPreference(key));
        }
        assertEquals("۳.۶.۲", screen.findPreference("appInfoPref").getSummary().toString());
        // Developer mode starts disabled; only the app-info tap counter enables it.
        assertFalse(screen.findPreference("devModePref").isEnabled());

        CheckBoxPreference mtn = (CheckBoxPreference) screen.findPreference("mtnPref");
        mtn.setChecked(false);
        // Unchecking the preference is enough for SettingsDefault to see the operator as disabled,
        // and the summary switches to a disabled message.
        assertFalse(SettingsDefault.mtnEnabled(app));
        assertEquals("غیرفعال شد!", mtn.getSummary().toString());

        ListPreference background = (ListPreference) screen.findPreference("bgMenuPref");
        // The background summary follows the stored value, with Medical shown when nothing has
        // been chosen.
        assertEquals("Medical", background.getSummary().toString());
        background.setValue("Nature");
        assertEquals("Nature", SettingsDefault.changeBackground(app));
        assertEquals("Nature", background.getSummary().toString());
        // The preference icon becomes the picture of the chosen background.
        assertEquals(R.mipmap.bg_menu_nature, resourceOf(background.getIcon()));
    }

    @Test
    public void eachBackgroundShowsItsPictureBehindTheScreensAndTheGalleryPictureIsKept() {
        String[] values = {"Medical", "Nature", "Love", "Car", "PUBG"};
        // Picture expected for each background value, in the same order; PUBG maps to its male
        // picture.
        int[] pictures = {R.mipmap.bg_menu_medical, R.mipmap.bg_menu_nature, R.mipmap.bg_menu_love, R.mipmap.bg_menu_car, R.mipmap.bg_menu_pubg_male};
        for (int i = 0; i < values.length; i++) {
            chooseBackground(values[i]);
            MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
            assertEquals(values[i], pictures[i], background(main, R.id.img_background));
        }
        chooseBackground("Love");
        // The chosen background is also used by the list screens, the about screen and the send
        // dialog, not only the main screen.
        assertEquals(R.mipmap.bg_menu_love, background(Robolectric.buildActivity(AWCCCallDay.class).setup().get(), R.id.img_bg_list));
        assertEquals(R.mipmap.bg_menu_love, background(Robolectric.buildActivity(AboutActivity.class).setup().get(), R.id.img_about_bg));
        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
        Phone.card(main, 0).findViewById(R.id.btn_item_send_credit).performClick();
        assertEquals(R.mipmap.bg_menu_love, resourceOf(((ImageView) Phone.dialog().findViewById(R.id.img_send_dialog_bg)).getDrawable()));

        SettingsActivity.SettingsScreen screen = settings();
        Preference backgroundPref = screen.findPreference("bgMenuPref");
        // The change listener accepts the gallery choice, and setting the value then starts a
        // chooser instead of storing a picture.
        assertTrue(backgroundPref.getOnPreferenceChangeListener().onPreferenceChange(backgroundPref, "Select from Gallery"));
        ((ListPreference) backgroundPref).setValue("Select from Gallery");
        Intent chooser = Phone.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a GET_CONTENT request limited to images.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A picture from the project's own resources is passed back as if the gallery had returned
        // it.
        Uri picture = Uri.fromFile(new File("src/main/res/mipmap/bg_menu_car.png").getAbsoluteFile());
        screen.onActivityResult(SettingsActivity.PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture));
        // The result stores a non-empty path under bgImagePath and sets the icon to a decoded
        // bitmap, so it has no resource id.
        assertFalse(app.getSharedPreferences("bgSharedPrefs", Context.MODE_PRIVATE).getString("bgImagePath", "").isEmpty());
        assertEquals(0, resourceOf(backgroundPref.getIcon()));
        // SDK_INT is lowered only for the encodeToBase64 call, and the finally block resets it
        // even when the assert fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            assertNotNull(SettingsActivity.SettingsScreen.encodeToBase64(((BitmapDrawable) backgroundPref.getIcon()).getBitmap()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }

        chooseBackground("Select from Gallery");
        main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) main.findViewById(R.id.img_background)).getDrawable();
        // The main screen shows the stored gallery picture, which decodes 48 pixels wide.
        assertEquals(48, shown.getBitmap().getWidth());
    }

    @Test
    public void aNewLanguageAsksForARestartAndTheNextStartSpeaksIt() {
        SettingsActivity.SettingsScreen screen = settings();
        ListPreference language = (ListPreference) screen.findPreference("languagePref");
        // The listener accepts the new language, and setting it shows a dialog asking for a
        // restart.
        assertTrue(language.getOnPreferenceChangeListener().onPreferenceChange(language, "English"));
        language.setValue("English");
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.restart_needed), shadowOf(restart).getTitle().toString());
        restart.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        // Confirming the restart finishes the settings activity.
        assertTrue(screen.getActivity().isFinishing());

        String[] languages = {"English", "پښتو", "فارسی"};
        String[] sendCredit = {"Send credit", "کریډیټ لېږل", "ارسال کریدت"};
        for (int i = 0; i < languages.length; i++) {
            // Each language is applied directly and a new main screen is built, so card 0's
            // send-credit label must match that language.
            SettingsDefault.changeLanguage(app, languages[i]);
            MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
            assertEquals(languages[i], sendCredit[i],
                    ((Button) Phone.card(main, 0).findViewById(R.id.btn_item_send_credit)).getText().toString());
        }
    }

    @Test
    public void tappingAppInfoCountsDownAndEnablesDeveloperMode() {
        SettingsActivity.SettingsScreen screen = settings();
        Preference appInfo = screen.findPreference("appInfoPref");
        // The first four taps show no toast; from the fifth tap the counter shows 2 more, then 1
        // more, and the seventh tap enables developer mode.
        for (int tap = 1; tap <= 4; tap++) appInfo.getOnPreferenceClickListener().onPreferenceClick(appInfo);
        assertNull(ShadowToast.getTextOfLatestToast());

        appInfo.getOnPreferenceClickListener().onPreferenceClick(appInfo);
        assertEquals("2 more to activate developer mode.", ShadowToast.getTextOfLatestToast());
        appInfo.getOnPreferenceClickListener().onPreferenceClick(appInfo);
        assertEquals("1 more to activate developer mode.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findPreference("devModePref").isEnabled());
        appInfo.getOnPreferenceClickListener().onPreferenceClick(appInfo);
        assertEquals("Developer mode is activated!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findPreference("devModePref").isEnabled());
    }

    /**
     * Finds views by their visible text for a string resource and clicks the first match, so the
     * text must be unique on the screen in the current language.
     */
    private static void tap(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Asserts that the next started intent is a VIEW and returns its data string.
     */
    private static String viewed() {
        Intent view = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void aboutShowsTheVersionAndEachButtonStartsItsIntent() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("نسخه برنامه: 3.6.2", ((android.widget.TextView) about.findViewById(R.id.versionCode)).getText().toString());

        about.findViewById(R.id.callMe).performClick();
        Phone.idle();
        // The contact dialog's two buttons dial two different numbers.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("tel:0700000001", Phone.nextStarted().getDataString());
        about.findViewById(R.id.callMe).performClick();
        Phone.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("tel:0700000002", Phone.nextStarted().getDataString());

        about.findViewById(R.id.emailMe).performClick();
        Phone.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent email = Phone.nextStarted();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The mailto data carries both the subject and the recipient as query parameters.
        assertEquals("mailto:?subject=Befrest V3.6.2&to=support@contact.example", email.getDataString());

        about.findViewById(R.id.telID).performClick();
        assertEquals("http://t.me/ExampleChannel", viewed());
        tap(about, R.string.facebook_page);
        assertEquals("https://www.facebook.com/examplepage", viewed());
        tap(about, R.string.messenger);
        assertEquals("http://m.me/examplepage", viewed());
        tap(about, R.string.profile);
        assertEquals("https://www.facebook.com/example.profile", viewed());
        tap(about, R.string.share_it);
        // Sharing starts a chooser; the SEND intent it wraps carries the app's store link in its
        // text.
        Intent share = Phone.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=af.smdsoft.befrest"));

        tap(about, R.string.licenses);
        Dialog licenses = Phone.dialog();
        WebView page = licenses.findViewById(R.id.license_show);
        // The licenses dialog loads a bundled asset page into a WebView, and its close button
        // dismisses the dialog.
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        licenses.findViewById(R.id.btn_dialog_licenses_close).performClick();
        assertFalse(licenses.isShowing());

        tap(about, R.string.back);
        // The back button finishes the about screen.
        assertTrue(about.isFinishing());
    }
}
