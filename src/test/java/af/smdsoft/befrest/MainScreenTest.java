/*
 * Robolectric tests of the main screen. On first run it puts one database file per operator in
 * place and shows one card per operator, each starting an activity that carries its operator in
 * the simType extra. It also schedules one daily repeating alarm for the offline notification
 * receiver. Switching an operator's preference off hides its card, and switching notifications off
 * schedules no alarm. The bottom navigation swaps the frame between shop and home content, and
 * back must be pressed twice to leave.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.smdsoft.befrest.externalPackages.database.SalaamDatabaseHelper;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Operator keys in card order, so each index matches the card position checked below.
     */
    private static final String[] OPERATORS = {"etisalat", "awcc", "mtn", "roshan", "salaam"};
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Alarms recorded by Robolectric's shadow of the AlarmManager, used to see what the main
     * screen scheduled.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    @Test
    public void firstRunCopiesTheDatabasesShowsTheFiveCardsAndSchedulesTheDailyNotification() {
        // Deleting the files first makes this a first run, so the existence checks below show the
        // screen created them.
        for (String operator : OPERATORS) new File(Phone.DATABASES + operator + ".sqlite").delete();

        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();

        for (String operator : OPERATORS) assertTrue(operator, new File(Phone.DATABASES + operator + ".sqlite").exists());
        // A table in a freshly placed file reads back empty.
        assertTrue(new SalaamDatabaseHelper(app).getSalaamSmsDay().isEmpty());

        for (int i = 0; i < OPERATORS.length; i++) {
            Phone.card(main, i).findViewById(R.id.btn_item_favorite).performClick();
            assertEquals(OPERATORS[i], Phone.nextStarted().getStringExtra("simType"));
        }

        // Only one alarm is expected, not one per operator or per card.
        assertEquals(1, alarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(Offline_Notification_receiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void anOperatorSwitchedOffHasNoCardAndNotificationsOffScheduleNothing() {
        // commit writes both switches before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("mtnPref", false).putBoolean("offlineNotificationsPref", false).commit();

        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();

        for (int i = 0; i < OPERATORS.length; i++) {
            // The switched-off operator's card is GONE, not merely INVISIBLE, while the others
            // stay visible.
            assertEquals(OPERATORS[i], OPERATORS[i].equals("mtn") ? View.GONE : View.VISIBLE, Phone.card(main, i).getVisibility());
        }
        assertTrue(alarms().isEmpty());
    }

    @Test
    public void bottomNavigationSettingsAndAboutOpenTheirScreens() {
        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();

        main.findViewById(R.id.btn_action_shop).performClick();
        Phone.idle();
        // The shop tab replaces the home list: the menu list is gone, and the frame's first child
        // shows the coming-soon text.
        assertNull(main.findViewById(R.id.rcy_main_menu));
        View frame = main.findViewById(R.id.frameLayout);
        assertEquals(app.getString(R.string.coming_soon), ((TextView) ((ViewGroup) frame).getChildAt(0)).getText().toString());

        main.findViewById(R.id.btn_action_home).performClick();
        Phone.idle();
        // Home brings back the menu with all five cards.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.rcy_main_menu)).getChildCount());

        main.findViewById(R.id.img_settings).performClick();
        Phone.follow(SettingsActivity.class);
        main.findViewById(R.id.lyt_about).performClick();
        Phone.follow(AboutActivity.class);
    }

    @Test
    public void backOnceWarnsAndTwiceInTwoSecondsLeaves() {
        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();

        // The first back only shows the toast, and the activity neither finishes nor moves back.
        main.onBackPressed();
        assertEquals(app.getString(R.string.click_agian), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing() || shadowOf(main).isTaskMovedToBack());

        main.onBackPressed();
        // A second back right after leaves, and either finishing or moving the task back is
        // accepted.
        assertTrue(main.isFinishing() || shadowOf(main).isTaskMovedToBack());
    }
}
