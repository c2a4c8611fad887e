/*
 * Runs the splash screen under Robolectric: a first start that shows version and progress, asks
 * for the language and moves on; a start whose background work ends only after the activity was
 * left and resumed; and closing the language dialog.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsProgressAsksTheLanguageAndALaterStartSkipsIt() {
        SplashActivity splash = Phone.launch();
        assertEquals("Version 3.6.2", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        assertEquals(95, ((ProgressBar) splash.findViewById(R.id.progress)).getProgress());
        assertEquals("95%", ((TextView) splash.findViewById(R.id.precentage)).getText().toString());

        Dialog language = Phone.dialog();
        assertTrue(language.isShowing());
        language.findViewById(R.id.btn_select_lang_english).performClick();
        // Tapping English stores the choice, and chooseLanguage reads it back from the
        // application.
        assertEquals("English", SettingsDefault.chooseLanguage(RuntimeEnvironment.getApplication()));
        Phone.follow(MoneySendActivity.class);
        assertTrue(splash.isFinishing());

        // With a language stored, a new launch goes straight to MoneySendActivity and opens no new
        // dialog, so Phone.dialog() still returns the first one.
        Phone.launch();
        assertEquals(MoneySendActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertSame(language, Phone.dialog());
    }

    @Test
    public void leavingDuringTheProgressAndComingBackGoesOnToTheLanguageDialog() {
        List<Runnable> work = new ArrayList<>();
        // AsyncTask work is held in this list and runs only after the pause, stop, restart and
        // resume below.
        ShadowPausedAsyncTask.overrideExecutor(work::add);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop().saveInstanceState(new Bundle());
        splash.restart().resume();
        work.forEach(Runnable::run);
        assertTrue(Phone.dialog().isShowing());
    }

    @Test
    public void closingTheLanguageDialogEndsTheApp() {
        SplashActivity splash = Phone.launch();
        Phone.dialog().findViewById(R.id.img_dialog_lang_close).performClick();
        assertTrue(splash.isFinishing());
        // Closing with no choice starts nothing, and chooseLanguage still gives the string "null"
        // instead of a language.
        assertNull(Phone.nextStarted());
        assertEquals("null", SettingsDefault.chooseLanguage(RuntimeEnvironment.getApplication()));
    }
}
