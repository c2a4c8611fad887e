/*
 * Main screen activity that hosts two bottom-navigation fragments in one frame container. It
 * applies the user's chosen language both on creation and on every resume, and copies bundled
 * SQLite asset databases into app storage once per app version name. onCreate builds the screen,
 * wires the navigation, settings and about entries, and, when enabled, schedules a daily broadcast
 * alarm. onResume reapplies the locale, optionally starts an update check whose callback shows a
 * custom dialog, reloads the saved background image and refreshes the offline ad area. Leaving by
 * the back button takes two presses within two seconds, and the class also holds dialogs for an
 * in-app review flow and for setting the phone wallpaper.
 */
package af.smdsoft.befrest;

import af.smdsoft.befrest.activities.RateMe;
import af.smdsoft.befrest.fragments.ShopFragment;
import af.smdsoft.befrest.fragments.UserFragment;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Implements the update-check callback so that UpdateHelper can report a newer version back into
 * onUpdateCheckListener.
 */
public class MoneySendActivity extends AppCompatActivity implements UpdateHelper.onUpdateCheckListener {

    /**
     * Both fragments are created once in onCreate and reused on each navigation switch, so the
     * same instances are swapped in and out rather than rebuilt.
     */
    private UserFragment userFragment;
    private ShopFragment shopFragment;
    private BottomNavigationView bottomNavigationView;

    /**
     * Time in milliseconds of the last back press that did not exit; it starts at 0, so the first
     * press never exits.
     */
    private long back_pressed;

    /**
     * Both views are assigned in onCreate; background is handed to ChangeBG on every resume.
     */
    ImageView background, imgSettings;

    /**
     * Filled from the package info in onCreate; it stays null if that lookup fails, and the
     * first-run key then becomes "first_runnull".
     */
    private String version_name;


    /**
     * Uses add rather than replace to put userFragment into the empty frame, so it must run after
     * userFragment exists and only once per onCreate.
     */
    private void initializeFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frameLayout, userFragment);
        fragmentTransaction.commit();
    }


    /**
     * Swaps whatever currently occupies the frame for the given fragment; the bottom navigation
     * listener calls it.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }


    private void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {

        // Set language
        Locale myLocale;
        // Maps the stored language label to a locale code; any unrecognised label falls back to
        // "fa", the same as the first case.
        switch (SettingsDefault.chooseLanguage(MoneySendActivity.this)) {
            case "فارسی":
                myLocale = new Locale("fa");
                break;
            case "پښتو":
                myLocale = new Locale("ps");
                break;
            case "English":
                myLocale = new Locale("en");
                break;
            default:
                myLocale = new Locale("fa");
                break;
        }
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        // Pushes the locale into the base context's resources so that later getString calls
        // resolve in the chosen language, including those in the update dialog.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // Runs only when the update setting is on; the result arrives later through
        // onUpdateCheckListener.
        if (SettingsDefault.checkUpdate(MoneySendActivity.this))
            checkForUpdates();


        // Get Background image path
        SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
        // The path is read from this activity's own preferences file (getPreferences), and an
        // empty default is used when nothing has been saved.
        String bgImagePath = pref.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(MoneySendActivity.this, background, bgImagePath);


        // Show offline ads
        offlineAds();

        // super.onResume is called only after the locale, background and ads work above has
        // finished.
        super.onResume();
    }

    private void checkForUpdates() {
        // The builder chain first attaches this activity as the listener and then starts the
        // check.
        UpdateHelper.with(this).onUpdateCheck(this).check();
    }

    @Override
    public void onUpdateCheckListener(final String urlApp, String oldVersion, String newVersion, String whatsNew) {
        // The dialog cannot be cancelled by tapping outside or pressing back, so it closes only
        // through the close icon or the cancel button.
        final Dialog dialog = new Dialog(MoneySendActivity.this);
        dialog.setContentView(R.layout.custom_dialog_alert);
        dialog.setCancelable(false);

        ImageView img_dialog_alert_close = dialog.findViewById(R.id.img_dialog_alert_close);
        ImageView img_dialog_alert_icon = dialog.findViewById(R.id.img_dialog_alert_icon);
        TextView txt_dialog_alert_title = dialog.findViewById(R.id.txt_dialog_alert_title);
        TextView txt_dialog_alert_message = dialog.findViewById(R.id.txt_dialog_alert_message);
        Button btn_dialog_alert_update = dialog.findViewById(R.id.btn_dialog_alert_update);
        Button btn_dialog_alert_cancel = dialog.findViewById(R.id.btn_dialog_alert_cancel);

        img_dialog_alert_close.setOnClickListener(view -> dialog.dismiss());
        txt_dialog_alert_title.setText(getString(R.string.new_version_1) + newVersion + getString(R.string.new_version_2));
        // Literal backslash-n sequences in whatsNew are turned into real line breaks before
        // display.
        txt_dialog_alert_message.setText(getString(R.string.in_this_version) + "\n\n" + whatsNew.replace("\\n", "\n"));
        btn_dialog_alert_update.setText(R.string.update);
        // The update button opens urlApp with a view intent but does not dismiss the dialog.
        btn_dialog_alert_update.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlApp))));
        btn_dialog_alert_cancel.setText(R.string.not_now);
        btn_dialog_alert_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();

        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // The window size is set after show(), and its width is six sevenths of the screen; for
        // example, 1080 px gives 6480/7 = 925 px by integer division.
        dialog.getWindow().setLayout((6 * displayWidth) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the custom layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set language
        Locale myLocale;
        // Applies the same locale mapping as onResume, but before setContentView, so the inflated
        // layout already uses the chosen language.
        switch (SettingsDefault.chooseLanguage(MoneySendActivity.this)) {
            case "فارسی":
                myLocale = new Locale("fa");
                break;
            case "پښتو":
                myLocale = new Locale("ps");
                break;
            case "English":
                myLocale = new Locale("en");
                break;
            default:
                myLocale = new Locale("fa");
                break;
        }
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_mony_send);

        // check Update APP
        new UpdateApp().onCreate();

        View title = findViewById(R.id.textView9);
        title.setSelected(true);


        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version_name = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Check for first run or upgrade
        SharedPreferences sh = getSharedPreferences("first_run", MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        // The key is "first_run" plus the version name, so each new version name counts as a first
        // run and re-copies all five databases over the old files. Each failed copy shows its own
        // toast, so up to five toasts can appear.
        if (sh.getBoolean("first_run" + version_name, true)) {
            // Copy all Databases to phone dev
            Boolean etisalatCopied = copyDatabase(MoneySendActivity.this, "etisalat.sqlite", "/data/data/af.smdsoft.befrest/databases/");
            if (!etisalatCopied) {
                Toast.makeText(MoneySendActivity.this, getString(R.string.failed_report_to_us), Toast.LENGTH_LONG).show();
            }
            Boolean roshanCopied = copyDatabase(MoneySendActivity.this, "roshan.sqlite", "/data/data/af.smdsoft.befrest/databases/");
            if (!roshanCopied) {
                Toast.makeText(MoneySendActivity.this, getString(R.string.failed_report_to_us), Toast.LENGTH_LONG).show();
            }
            Boolean mtnCopied = copyDatabase(MoneySendActivity.this, "mtn.sqlite", "/data/data/af.smdsoft.befrest/databases/");
            if (!mtnCopied) {
                Toast.makeText(MoneySendActivity.this, getString(R.string.failed_report_to_us), Toast.LENGTH_LONG).show();
            }
            Boolean awccCopied = copyDatabase(MoneySendActivity.this, "awcc.sqlite", "/data/data/af.smdsoft.befrest/databases/");
            if (!awccCopied) {
                Toast.makeText(MoneySendActivity.this, getString(R.string.failed_report_to_us), Toast.LENGTH_LONG).show();
            }
            Boolean salaamCopied = copyDatabase(MoneySendActivity.this, "salaam.sqlite", "/data/data/af.smdsoft.befrest/databases/");
            if (!salaamCopied) {
                Toast.makeText(MoneySendActivity.this, getString(R.string.failed_report_to_us), Toast.LENGTH_LONG).show();
            }
        }

        // Update the state of our shared preferences in regards to the first run or not
        if (edit != null) {
            // The flag is cleared whether or not the copies succeeded, so a failed copy is not
            // retried until the version name changes.
            edit.putBoolean("first_run" + version_name, false);
            edit.apply();
        }


        // initial for rate me Dialog
        RateMe.app_launched(MoneySendActivity.this);


        // Animation blink for about app
        ImageView imgBlink = findViewById(R.id.ifo_blink);
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.anim_blink);
        imgBlink.startAnimation(blink);

        // show info about app
        ConstraintLayout lyt_about = findViewById(R.id.lyt_about);
        lyt_about.setOnClickListener(view -> {
            Intent intent1 = new Intent(MoneySendActivity.this, AboutActivity.class);
            startActivity(intent1);
        });


        // fragments for bottomNavigation
        userFragment = new UserFragment();
        shopFragment = new ShopFragment();
        // Must follow the fragment creation just above, because it adds userFragment.
        initializeFragment();

        // bottomNavigation go to fragments
        bottomNavigationView = findViewById(R.id.bottomNavigationBar);
        // Returning true marks the tapped item as selected; an unmatched item id changes no
        // fragment but is still selected.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.btn_action_home) {
                replaceFragment(userFragment);
            } else if (item.getItemId() == R.id.btn_action_shop) {
                replaceFragment(shopFragment);
            }
            return true;
        });


        // initial for bg image
        background = findViewById(R.id.img_background);
        imgSettings = findViewById(R.id.img_settings);
        imgSettings.setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));


        // Receiver for Notify
        if (SettingsDefault.showOfflineNotifications(MoneySendActivity.this)) {
            Intent intentToRepeat = new Intent(getApplicationContext(), Offline_Notification_receiver.class);
            // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
            // onCreate, so setRepeating replaces the earlier alarm instead of stacking another
            // one.
            PendingIntent pendingIntentToRepeat = PendingIntent.getBroadcast(getApplicationContext(), 100, intentToRepeat, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarm != null) {
                // The first trigger is the current time, after which the alarm repeats at the
                // daily interval and wakes the device.
                alarm.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntentToRepeat);
            }
        }

    }


    // initial Rate dialog
    private ReviewManager reviewManager;

    /**
     * Creates the review manager first, because showRateApp dereferences it.
     */
    private void initRateDialog() {
        reviewManager = ReviewManagerFactory.create(this);
        showRateApp();
    }

    private void showRateApp() {
        // Asks for review info asynchronously. On success the review flow is launched with an
        // empty completion listener; on failure the fallback dialog is shown instead.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(task1 -> {
                });
            } else {
                showRateAppFallbackDialog();
            }
        });
    }

    private void showRateAppFallbackDialog() {
        // The OK button does nothing beyond the default dismissal.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Rate me")
                .setMessage("Rate me soon")
                .setPositiveButton("OK", (dialogInterface, i) -> {
                })
                .show();
    }


    // Function, Copy Database to phone dev
    private boolean copyDatabase(Context context, String DBNAME, String DBLOCATION) {
        // Copies the asset DBNAME to DBLOCATION + DBNAME, so DBLOCATION must end with a slash. The
        // method returns true after a full copy and false on any exception, such as a missing
        // asset or an unwritable path, after printing the trace.
        try {
            // Creates the target directory when absent; an existing directory is left as is.
            new File(DBLOCATION).mkdirs();
            InputStream inputStream = context.getAssets().open(DBNAME);
            String outFileName = DBLOCATION + DBNAME;

            OutputStream outputStream = new FileOutputStream(outFileName);

            byte[] buff = new byte[1024];
            int length = 0;
            // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte asset is
            // written as 1024, 1024 and then 452 bytes.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void offlineAds() {
        // All five ad views are looked up on each resume, and the clickable area is made visible
        // before OfflineAdService fills them.
        ImageView imgAdImage = findViewById(R.id.adImage);
        RelativeLayout reAdClickable = findViewById(R.id.adClick);
        TextView txtAdtitle = findViewById(R.id.adTitle);
        TextView txtAdDesc = findViewById(R.id.adDesc);
        Button btnAdStop = findViewById(R.id.adStop);
        reAdClickable.setVisibility(View.VISIBLE);

        new OfflineAdService(MoneySendActivity.this, reAdClickable, imgAdImage, txtAdtitle, txtAdDesc, "", btnAdStop).initAds();
    }

    // click on Back 2 times to exit app
    @Override
    public void onBackPressed() {
        // Exits only if the previous press was less than 2000 ms ago. For example, after a press
        // at t=10000, a press at 11500 passes the check because 12000 > 11500, while a press at
        // 12500 only shows the toast and resets the timestamp.
        if (back_pressed + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        }
        back_pressed = System.currentTimeMillis();
        Toast.makeText(MoneySendActivity.this, getString(R.string.click_agian), Toast.LENGTH_SHORT).show();
    }


    /**
     * bg is a drawable resource id, applied only after the user confirms in the dialog; the
     * negative button just dismisses.
     */
    public void setWallpaper(final int bg) {
        AlertDialog.Builder build = new AlertDialog.Builder(MoneySendActivity.this);
        build.setIcon(R.mipmap.ic_launcher)
                .setTitle("تنظیم به عنوان پس زمینه")
                .setMessage("آیا مایل هستی پس زمینه گوشی خودرا همراه با تصویر پس زمینه برنامه بفرست که بسیار یک تصویر زیبا میباشد سِت کنی؟")
                .setPositiveButton("بلی", (dialog, which) -> starWall(bg))
                .setNegativeButton("خیر", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = build.create();
        alertDialog.show();
    }

    private void starWall(int bg) {
        // setResource replaces the system wallpaper with the resource. On IOException the trace is
        // printed and no toast is shown.
        WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
        try {
            wpm.setResource(bg);
            Toast.makeText(getApplicationContext(), "پس زمینه گوشی تغییر یافت ✔", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
