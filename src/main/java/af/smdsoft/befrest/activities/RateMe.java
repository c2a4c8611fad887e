/*
 * Counts app launches in the "rate_me" preferences and, from the fifth launch on, shows a rating
 * dialog on every launch. Rate and Never set dont_show_again, which makes app_launched return
 * before counting. Later resets the count to 0, so the dialog comes back five launches on.
 */
package af.smdsoft.befrest.activities;

import af.smdsoft.befrest.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/** Asks the user to rate the app once it has been launched often enough. */
public class RateMe {

    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rate_me", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dont_show_again", false)) return;

        // Counting happens after the opt-out check, so the count of a user who opted out stays
        // frozen.
        int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();
        // The test is >= rather than ==, so at counts 5, 6, 7 and on the dialog shows each launch.
        // Dismissing it without a button leaves the count growing.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT) showRateDialog(context, prefs);
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(context.getString(R.string.rate_title))
                .setMessage(context.getString(R.string.rate_message))
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The flag is written before the store is opened, so the prompt stops even if
                    // startActivity fails.
                    prefs.edit().putBoolean("dont_show_again", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=af.smdsoft.befrest")));
                })
                .setNeutralButton(context.getString(R.string.rate_later), (dialog, which) ->
                        prefs.edit().putInt("launch_count", 0).apply())
                .setNegativeButton(context.getString(R.string.rate_never), (dialog, which) ->
                        prefs.edit().putBoolean("dont_show_again", true).apply())
                .show();
    }
}
