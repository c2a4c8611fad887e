/*
 * Builds the about screen. onCreate applies a background image path read from this activity's
 * preferences, shows the installed version name, and sets click actions on three buttons: a chat
 * link, a dialog that dials one of two numbers, and an email dialog. The email action reuses the
 * version name that onCreate stored in a field. The other public methods take a View and open
 * social pages, share text, close the screen or show a licenses dialog, so they can serve as click
 * callbacks. Two private helpers pick an app deep link or a web page, depending on whether one
 * package is installed.
 */
package af.smdsoft.befrest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    Button btn_emailme, btn_callme , btn_telme ;
    private String versionName;
    TextView version;
    TextView notification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ImageView aboutBg = findViewById(R.id.img_about_bg);
        // getPreferences opens the preferences file private to this activity, so "bgImagePath"
        // must be written through this same activity's preferences to be seen here. When the key
        // is absent, the empty default is passed to ChangeBG unchanged.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        String imagePath = sharedPreferences.getString("bgImagePath", "");
        new ChangeBG().initChangeBG(AboutActivity.this , aboutBg , imagePath);

        btn_emailme = findViewById(R.id.emailMe);
        btn_callme  = findViewById(R.id.callMe);
        btn_telme   = findViewById(R.id.telID);
        version = findViewById(R.id.versionCode);


        // versionName is read from the installed package's PackageInfo and kept in a field because
        // the email handler puts it into the subject. If the lookup throws, the label keeps
        // whatever the layout set, and versionName stays null.
        try {
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            version.setText("نسخه برنامه: "+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        btn_telme.setOnClickListener(v -> {

            Intent i =  new Intent(Intent.ACTION_VIEW , Uri.parse("http://t.me/ExampleChannel"));
            startActivity(i);
        });

        // ACTION_DIAL only opens the dialer with the number filled in and the user still places
        // the call, so no call permission is needed. The positive and negative buttons each dial a
        // different number, and no separate cancel button is set.
        btn_callme.setOnClickListener(v->{
            AlertDialog.Builder dialog = new AlertDialog.Builder(AboutActivity.this);
            dialog.setTitle("تماس به ما");
            dialog.setMessage("با برقراری تماس هزینه آن نظر به نوع شبکه مخابراتی که استفاده میکنید، اعمال خواهد شد!\nتماس برقرار شود؟\nبه کدام شماره ما میخواهید تماس بگیرید؟");
            dialog.setPositiveButton("اتصالات", (dialog1, which) -> {
                startActivity(new Intent(Intent.ACTION_DIAL , Uri.parse("tel:0700000001")));
            });
            dialog.setNegativeButton("روشن", (dialog1, which) -> {
                startActivity(new Intent(Intent.ACTION_DIAL , Uri.parse("tel:0700000002")));
            });
            dialog.show();

        });

        // The dialog's "yes" button builds a mailto URI that carries subject and recipient as
        // query parameters. ACTION_SENDTO with the mailto scheme limits the handlers to email
        // apps. For example, versionName "1.2" gives the subject "Befrest V1.2".
        btn_emailme.setOnClickListener(v -> {
           AlertDialog.Builder dialog = new AlertDialog.Builder(AboutActivity.this);
           dialog.setTitle("ایمیل به ما");
           dialog.setMessage("اگر کدام مشکل در برنامه میبینید لطفا مارا در جریان بگذارید\nآیا مایل به ایمیل هستید؟");
           dialog.setPositiveButton("بلی", (dialog1, which) -> {

            startActivity(new Intent(Intent.ACTION_SENDTO , Uri.parse("mailto:" +
                    "?subject=Befrest V"+versionName+"&to=support@contact.example")));
           });
           dialog.setNegativeButton("خیر", (dialog1, which) -> {
               dialog1.dismiss();
           });
           dialog.show();


        });
    }


    private Intent getOpenFacebookIntent(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/000000000000001"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
        }
    }

    /**
     * Click callback that starts whichever intent getOpenFacebookIntent chose for the current
     * device.
     */
    public void facebookPage(View view) {
        startActivity(getOpenFacebookIntent(AboutActivity.this));
    }

    public void messenger(View view){
        Intent i =  new Intent(Intent.ACTION_VIEW , Uri.parse("http://m.me/examplepage"));
        startActivity(i);
    }

    public void back(View view) {
        finish();
    }

    /**
     * createChooser shows the app picker every time rather than letting a remembered default
     * handler take the shared text.
     */
    public void shareIt(View view) {
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "سلام بهترینم");
        shareIntent.putExtra(Intent.EXTRA_TEXT,"واقعا خبر نداشتم برنامه بفرست وجود داره، اگر نه خیلی وقت پیش دانلود میکردم." +
                " و میخواهم که تو هم این برنامه بسیار خوب و زیبا را دانلود کنی، این هم لینک دانلود👇👇" +
                "\nhttps://play.google.com/store/apps/details?id=af.smdsoft.befrest");
        startActivity(Intent.createChooser(shareIntent,"ارسال توسط..."));
    }

public void profile(View view){
    startActivity(openProfile(AboutActivity.this));
}

/**
 * Uses the same check-then-fallback as getOpenFacebookIntent, with a different page id and
 * fallback address.
 */
private Intent openProfile(Context context) {
    try {
        context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/000000000000002"));
    } catch (Exception e) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.profile"));
    }
}

    /**
     * Shows a plain Dialog built from a custom layout whose WebView loads a bundled HTML file from
     * assets. The close button only dismisses the dialog.
     */
    public void license(View view) {
        Dialog alertDialog = new Dialog(AboutActivity.this);
        alertDialog.setContentView(R.layout.custom_dialog_licenses);
        Button exitButton   = alertDialog.findViewById(R.id.btn_dialog_licenses_close);
        WebView webView = alertDialog.findViewById(R.id.license_show);

        exitButton.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl("file:///android_asset/licenses.html");

        alertDialog.show();
        // The window is sized after show(). Its width is 6/7 of the screen, computed in integer
        // math, so 1080 px gives 6480 / 7 = 925 px; the height follows the content.
        int dialogWidth = getResources().getDisplayMetrics().widthPixels;
        alertDialog.getWindow().setLayout((dialogWidth * 6) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default window background with a transparent one, so only the dialog
        // layout's own drawing is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
