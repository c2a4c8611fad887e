/*
 * Shows a splash screen that applies the saved language, animates a progress bar from a background
 * task, then either asks the user to pick a language or goes straight to MoneySendActivity. The
 * locale is set in onCreate before the layout is inflated, so the views load strings from the
 * chosen locale. SplashProgressTask counts mCurrentProgress up on a worker thread and publishes
 * each step to the bar and the percentage text on the UI thread. mCurrentProgress is shared by the
 * activity and the task. It is saved in onSaveInstanceState, where the task is also cancelled, and
 * onRestart starts a new task that continues from the saved value.
 */
package af.smdsoft.befrest;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    public static final String TAG = SplashActivity.class.getSimpleName();
    private static final String KEY_CURRENT_PROGRESS = "KEY_CURRENT_PROGRESS";
    /**
     * Percentage reached so far. performTask writes it on the worker thread, the UI thread reads
     * it, and 100 means the task finished.
     */
    public  int mCurrentProgress;
    public static int THREAD_WAIT = 20;
    private SplashProgressTask mTask;
    public static final int SPLASH_TIME = 100;
    /**
     * Computed once at class load: 100 / 20 = 5, so performTask publishes 0, 5, ..., 95. That is
     * twenty steps of 20 ms each, roughly 400 ms before onPostExecute.
     */
    public static final int TIME_INCR_COUNTER = 100 / THREAD_WAIT;
    private String versionName;
    TextView tvPrecentage ,tvVersion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String chooseLanguage = SettingsDefault.chooseLanguage(this);
        Locale locale;
        // Maps the stored language name to a locale code. The Persian name and any other value,
        // including the "null" text checked in onPostExecute, fall through to Persian.
        switch (chooseLanguage) {
            case "English":
                locale = new Locale("en");
                break;

            case "پښتو":
                locale = new Locale("ps");
                break;

            case "فارسی":
            default:
                locale = new Locale("fa");
                break;
        }

        // Applied before setContentView so the inflated layout takes strings from the chosen
        // locale. updateConfiguration changes the base context's resources in place.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_splash);

        ProgressBar bar = findViewById(R.id.progress);
         tvVersion = findViewById(R.id.version);
         tvPrecentage = findViewById(R.id.precentage);

        // If the package lookup fails, the version label keeps its layout text and the exception
        // is only printed.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            ((TextView)findViewById(R.id.version)).setText("Version "  + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        bar.setMax(100);
        // After a configuration change the saved percentage is restored, so the new task resumes
        // there instead of starting again from 0.
        if (savedInstanceState != null){
            mCurrentProgress = savedInstanceState.getInt(KEY_CURRENT_PROGRESS);
        }
        mTask = new SplashProgressTask(bar,tvVersion,tvPrecentage); // Calling your AsyncTask class on Activity Oncreate.
        mTask.execute("Replace"); // Pass the String text "Replace" to AsyncTask.


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Progress is stored before the task is cancelled. cancelTask also sets mTask to null,
        // which is how onRestart knows it must start a new task.
        outState.putInt(KEY_CURRENT_PROGRESS, mCurrentProgress);
        cancelTask();
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The task was cancelled when the state was saved: go on from where it stopped
        if (mTask == null && mCurrentProgress < 100) {
            // The new task uses mCurrentProgress as its loop start, so a value of 45 resumes at
            // 45, 50, and so on.
            mTask = new SplashProgressTask(findViewById(R.id.progress), tvVersion, tvPrecentage);
            mTask.execute("Replace");
        }
    }

    @Override
    protected void onDestroy() {
        cancelTask();
        super.onDestroy();
    }

    /**
     * cancel(true) also interrupts the worker's sleep. AsyncTask then calls onCancelled instead of
     * onPostExecute, so a cancelled task never opens the next screen.
     */
    private void cancelTask() {
        if (mTask != null && !mTask.isCancelled()){
            mTask.cancel(true);
        }
        mTask = null;
    }

    class SplashProgressTask extends AsyncTask<String, Integer, Integer> { // Creating an Asynctask and Progressbar in Android (doInBackground(Params... params) method is somewhat like a Thread )
        private ProgressBar mBar;
        private TextView tvprecentage ;
        private TextView tvVersion ;
        private String mMessage;

        /**
         * @param progressBar Android ProgressBar component
         * @param app_version TextView showing the app version
         * @param txtPrecentage TextView showing the progress percentage
         */
        public SplashProgressTask(ProgressBar progressBar, TextView app_version, TextView txtPrecentage) {
            mBar = progressBar;
            tvVersion = app_version;
            tvprecentage = txtPrecentage;
            // A format pattern that only appears in log lines.
            mMessage = "%1$d";
            Log.d(TAG, "SplashProgressTask() -:- mMessage ==>" + mMessage);
        }

        @Override
        protected Integer doInBackground(final String... values) {
            performTask();
            // Returns 100 wherever the loop stopped; onPostExecute stores it as the final
            // progress.
            return 100; // look at onPostExecute(Integer t)
        }

        @Override
        protected void onPostExecute(Integer t) {
            mCurrentProgress = t;
            final String chooseLanguage = SettingsDefault.chooseLanguage(SplashActivity.this);
            // The literal text "null" is treated here as no language chosen yet, and the user must
            // pick one before moving on.
            if (chooseLanguage.equals("null")) {
                final Dialog dialog = new Dialog(SplashActivity.this);
                dialog.setContentView(R.layout.custom_dialog_language_select);
                // Not cancelable, so the only ways out are the close icon, which finishes without
                // launching anything, or one of the language buttons.
                dialog.setCancelable(false);

                TextView title = dialog.findViewById(R.id.txt_dialog_lang_title);
                TextView msg = dialog.findViewById(R.id.txt_dialog_lang_message);
                ImageView close = dialog.findViewById(R.id.img_dialog_lang_close);
                ImageView logo = dialog.findViewById(R.id.img_dialog_lang_icon);
                Button bt_persian = dialog.findViewById(R.id.btn_dialog_lang_persian);
                Button bt_english = dialog.findViewById(R.id.btn_select_lang_english);
                Button bt_pashto = dialog.findViewById(R.id.btn_dialog_lang_pashto);

                title.setText("Language / زبان / ژبه");
                msg.setText("Choose language...\nانتخاب زبان\nژبه انتخاب کړل");
                close.setOnClickListener(v -> {
                    dialog.dismiss();
                    finish();
                });

                logo.setImageResource(R.mipmap.ic_launcher_round);
                bt_persian.setOnClickListener(v -> {
                    // Each button stores a language name that onCreate's switch maps to a locale,
                    // then opens the main screen.
                    SettingsDefault.changeLanguage(SplashActivity.this, "فارسی");
                    dialog.dismiss();
                    launchMainActivity();

                });
                bt_english.setOnClickListener(v -> {
                    SettingsDefault.changeLanguage(SplashActivity.this, "English");
                    dialog.dismiss();
                    launchMainActivity();

                });
                bt_pashto.setOnClickListener(v -> {
                    SettingsDefault.changeLanguage(SplashActivity.this, "پښتو");
                    dialog.dismiss();
                    launchMainActivity();

                });
                // setLayout comes after show() so the dialog window exists. The width uses integer
                // math, e.g. 1080 px gives 1080 * 6 / 7 = 925 px.
                dialog.show();
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setLayout(width * 6 / 7, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                launchMainActivity();
            }
            super.onPostExecute(t);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mBar.setProgress(values[0]);
            // values[0] is the step from publishProgress, so 35 shows "35%". This line writes to
            // the activity's tvPrecentage field, which holds the same view that was passed into
            // the task.
            tvPrecentage.setText(values[0]+"%");
            Log.d(TAG, "onProgressUpdate() -:- mCurrentProgress ==> " + mCurrentProgress + " -:- mMessage ==>" + mMessage);
        }

        private void performTask() {
            // Starts at mCurrentProgress so a resumed task continues where it stopped. Once
            // cancelled, the remaining steps run without publishing or sleeping, so the thread
            // ends quickly.
            for(int i = mCurrentProgress; i < 100; i += TIME_INCR_COUNTER){
                if (!isCancelled()){
                    mCurrentProgress = i;
                    publishProgress(mCurrentProgress);
                    try {
                        Thread.sleep(THREAD_WAIT);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void launchMainActivity() {
        Intent i = new Intent(getApplicationContext(), MoneySendActivity.class);
        startActivity(i);
        // finish() removes the splash from the back stack, so pressing Back on the main screen
        // does not return here.
        finish();
    }

}
