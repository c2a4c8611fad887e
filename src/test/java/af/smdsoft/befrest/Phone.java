package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What a user does on the phone (Robolectric), for the tests. */
final class Phone {
    /**
     * This is the app's default database folder. addOffer expects each operator's .sqlite file to
     * be here already.
     */
    static final String DATABASES = "/data/data/af.smdsoft.befrest/databases/";

    private Phone() {
    }

    /** Launches SplashActivity as the launcher does and lets its progress run to the end. */
    static SplashActivity launch() {
        // Runs AsyncTasks on the calling thread, so the splash progress finishes inside this call
        // instead of waiting on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Drains work the splash posted to the main looper.
        idle();
        return splash;
    }

    /** Starts the app from the launcher, picks a language in the first-run dialog and returns the main screen. */
    static MoneySendActivity start(int languageButton) {
        SplashActivity splash = launch();
        // The first-run language dialog must be the latest dialog at this point.
        ShadowDialog.getLatestDialog().findViewById(languageButton).performClick();
        return follow(MoneySendActivity.class);
    }

    /** Opens the activity that the last tap started, as Android would. */
    static <T extends Activity> T follow(Class<T> expected) {
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The operator card at that position of the main screen. */
    static View card(MoneySendActivity main, int position) {
        // Only cards already laid out are children. getChildAt returns null for an index past
        // them.
        return ((ViewGroup) main.findViewById(R.id.rcy_main_menu)).getChildAt(position);
    }

    /** Opens the activity that an intent names, as Android would. */
    static Activity follow(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted() {
        // Idles first, so work posted by the last tap has started its activity.
        // getNextStartedActivity removes the intent it returns and gives null when none is queued.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes one offer into a table of an operator's database as the app copied it. */
    static void addOffer(String operator, String table, int id, String title, String type, double cost, String duration,
                         String activate, String dactivate, String address, String favourite) {
        // OPEN_READWRITE does not create the file, so the app must have copied the database before
        // this runs.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASES + operator + ".sqlite", null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues row = new ContentValues();
        row.put("ID", id);
        row.put("Title", title);
        row.put("Type", type);
        row.put("Cost", cost);
        row.put("Duration", duration);
        row.put("Activate", activate);
        row.put("Dactivate", dactivate);
        row.put("Address", address);
        row.put("Other", favourite);
        // Throws on a failed insert instead of returning -1.
        db.insertOrThrow(table, null, row);
        db.close();
    }
}
