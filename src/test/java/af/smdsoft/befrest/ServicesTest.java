/*
 * Drives each operator's services panel on the packages screen, the APN guide screens and the
 * support dialog through Robolectric. services builds the packages screen for one operator key and
 * opens its services panel, and answer presses a button of the newest alert dialog and returns the
 * intent that button starts. The tests check the card-length rule and recharge codes, the loan and
 * 3G dial or SMS actions, copying APN text to the clipboard, and the amount limits of the support
 * dialog together with the result it returns.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.smdsoft.befrest.activities.MainMenuActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.provider.Settings;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * Operator keys in the same order as the codes, colours and guide names of each test.
     */
    private static final String[] OPERATORS = {"etisalat", "awcc", "mtn", "roshan", "salaam"};
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * The main screen is created once before each test, ahead of any packages screen.
     */
    @Before
    public void mainScreen() {
        Robolectric.buildActivity(MoneySendActivity.class).setup();
    }

    /**
     * Starts the packages screen with the operator key in the type extra, taps the services action
     * and idles so the panel is shown before it is returned.
     */
    private MainMenuActivity services(String operator) {
        MainMenuActivity offers = Robolectric.buildActivity(MainMenuActivity.class,
                new Intent(app, MainMenuActivity.class).putExtra("type", operator)).setup().get();
        offers.findViewById(R.id.btn_action_services).performClick();
        Phone.idle();
        return offers;
    }

    /** Taps a button of the latest alert dialog and returns what it started. */
    private static Intent answer(int which) {
        // Idling first makes sure the dialog posted by the previous click exists before its button
        // is looked up.
        Phone.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        return Phone.nextStarted();
    }

    @Test
    public void addCreditChecksTheCardNumberLengthAndDialsTheRechargeCode() {
        String[] codes = {"*404*", "*124*", "*788*", "*222*", "*777*"};
        // The add-credit button's text colour is expected to be the card's own colour resource.
        int[] colours = {R.color.EtisalatDark, R.color.AWCCYellow, R.color.MtnBlue, R.color.RoshanRed, R.color.SalaamDark};
        for (int i = 0; i < OPERATORS.length; i++) {
            MainMenuActivity screen = services(OPERATORS[i]);
            Button addCredit = screen.findViewById(R.id.btn_add_credit);
            assertEquals(app.getResources().getColor(colours[i]), addCredit.getCurrentTextColor());
            addCredit.performClick();
            View panel = screen.findViewById(R.id.lyt_add_credit);
            assertEquals(View.VISIBLE, panel.getVisibility());

            // The first operator's cards have 15 digits and the others 14; substring(1) below
            // drops one digit to get a number that is too short.
            String card = OPERATORS[i].equals("etisalat") ? "123456789012345" : "12345678901234";
            EditText number = screen.findViewById(R.id.number);
            number.setText(card.substring(1));
            screen.findViewById(R.id.send).performClick();
            // A short number sets an error on the field and also shows the wrong-number toast, and
            // no dial intent is started.
            assertEquals("خطا⚠", String.valueOf(number.getError()));
            assertEquals(app.getString(R.string.enter_correct_number), ShadowToast.getTextOfLatestToast());

            number.setText(card);
            screen.findViewById(R.id.send).performClick();
            // A full card number is appended to the operator's prefix, for example the first
            // prefix plus the 15-digit card, then ended with the encoded '#'.
            assertEquals(OPERATORS[i], "tel:" + codes[i] + card + "%23", Phone.nextStarted().getDataString());

            // Cancel hides the panel and empties the field, so the next operator in the loop
            // starts blank.
            screen.findViewById(R.id.cancel).performClick();
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals("", number.getText().toString());
        }
    }

    /**
     * Checks an SMS compose intent: the SENDTO action, the smsto: number and the sms_body extra.
     */
    private static void assertSms(Intent sms, String number, String body) {
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + number, sms.getDataString());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    @Test
    public void loanAnd3gDialogsDialOrSendWhatEachOperatorsCodeNames() {
        MainMenuActivity salaam = services("salaam");
        salaam.findViewById(R.id.btn_loan).performClick();
        // Operators differ here: some dial a code, others send an SMS, and the second button of a
        // dialog can choose a different body or action.
        assertEquals("tel:*742%23", answer(AlertDialog.BUTTON_POSITIVE).getDataString());
        salaam.findViewById(R.id.btn_3g).performClick();
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "740", "DATA");

        MainMenuActivity etisalat = services("etisalat");
        etisalat.findViewById(R.id.btn_loan).performClick();
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "3000", "20");
        etisalat.findViewById(R.id.btn_3g).performClick();
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "3378", "3g");
        etisalat.findViewById(R.id.btn_3g).performClick();
        // The negative button of the same 3G dialog sends a different body to the same number.
        assertSms(answer(AlertDialog.BUTTON_NEGATIVE), "3378", "4g");

        MainMenuActivity roshan = services("roshan");
        roshan.findViewById(R.id.btn_loan).performClick();
        assertEquals("tel:*122%23", answer(AlertDialog.BUTTON_POSITIVE).getDataString());
        roshan.findViewById(R.id.btn_loan).performClick();
        // For this operator the loan dialog's positive button dials and its negative button sends
        // an SMS.
        assertSms(answer(AlertDialog.BUTTON_NEGATIVE), "200", "L100");
        roshan.findViewById(R.id.btn_3g).performClick();
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "555", "3g");

        MainMenuActivity mtn = services("mtn");
        mtn.findViewById(R.id.btn_loan).performClick();
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "404", "10");
        mtn.findViewById(R.id.btn_3g).performClick();
        // The body is a single space, not an empty string.
        assertSms(answer(AlertDialog.BUTTON_POSITIVE), "667", " ");

        MainMenuActivity awcc = services("awcc");
        // This operator offers neither service, so each button shows a toast and starts nothing,
        // and nextStarted returns null.
        for (int button : new int[]{R.id.btn_loan, R.id.btn_3g}) {
            awcc.findViewById(button).performClick();
            assertEquals("Not Available!", ShadowToast.getTextOfLatestToast());
            assertEquals(null, Phone.nextStarted());
        }
    }

    @Test
    public void apnButtonOpensTheOperatorsGuideWhoseWordsCopyAndWhoseButtonOpensApnSettings() {
        // Guide activity class names per operator; only the suffix after the last dot is checked.
        String[] guides = {"EtisalatAPN", "AWCCAPN", "MtnAPN", "RoshanAPN", "SalaamAPN"};
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        for (int i = 0; i < OPERATORS.length; i++) {
            services(OPERATORS[i]).findViewById(R.id.btn_apn).performClick();
            Intent guide = Phone.nextStarted();
            assertTrue(guide.getComponent().getClassName().endsWith("." + guides[i]));
            // Builds the guide activity from the intent that the APN button started.
            Activity apn = Phone.follow(guide);

            for (int id : new int[]{R.id.apnName, R.id.apn}) {
                TextView text = apn.findViewById(id);
                Spannable spannable = (Spannable) text.getText();
                // Each of the two texts is expected to hold exactly one clickable span, which is
                // then clicked directly.
                SpanClick[] words = spannable.getSpans(0, spannable.length(), SpanClick.class);
                assertEquals(guides[i], 1, words.length);
                words[0].onClick(text);
                String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
                // The copied text is a part of the view's text, not necessarily the whole of it.
                assertTrue(guides[i] + ": " + copied, text.getText().toString().contains(copied));
                // The toast wraps the copied text in a fixed template.
                assertEquals("متن ( " + copied + " ) کپی شد\uD83D\uDE00", ShadowToast.getTextOfLatestToast());
            }

            Button goToApn = apn.findViewById(R.id.goToApn);
            // The button's animated background is already running once the screen is set up.
            assertTrue(((AnimationDrawable) goToApn.getBackground()).isRunning());
            goToApn.performClick();
            assertEquals(Settings.ACTION_APN_SETTINGS, Phone.nextStarted().getAction());
        }
    }

    @Test
    public void supportDialogChecksTheAmountDialsEachTransferAndReturnsItsResult() {
        // Support_Dialog is built as its own activity, without going through any other screen.
        Support_Dialog support = Robolectric.buildActivity(Support_Dialog.class).setup().get();
        EditText amount = support.findViewById(R.id.tomemoney);
        View send = support.findViewById(R.id.tomesend);

        // An empty amount gives a range hint and 3 gives a wrong-value toast, so amounts under 5
        // are refused.
        send.performClick();
        assertEquals("لطفا از عدد 5 تا 50 وارد کن!", ShadowToast.getTextOfLatestToast());
        amount.setText("3");
        send.performClick();
        assertEquals("مقدار اشتباه است!", ShadowToast.getTextOfLatestToast());
        // Both 60 and an amount above the int range are refused with the too-much toast instead of
        // failing.
        for (String tooMuch : new String[]{"60", "99999999999"}) {
            amount.setText(tooMuch);
            send.performClick();
            assertTrue(tooMuch, ShadowToast.getTextOfLatestToast().contains("از 50 افغانی زیاد نمیشه ارسال کرد"));
        }
        // No alert dialog has appeared, so none of the refused amounts reached the transfer
        // choice.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        amount.setText("20");
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        // Each of the three buttons dials a different transfer code; the third code puts 20 after
        // the number, while the first puts it before.
        String[] codes = {"*776*2*20*0700000001", "*125*0700000002*20", "*123*0700000003*20"};
        for (int i = 0; i < buttons.length; i++) {
            // Each loop pass taps send again, because the previous button press closed the choice
            // dialog.
            send.performClick();
            assertEquals("tel:" + codes[i] + "%23", answer(buttons[i]).getDataString());
        }

        support.findViewById(R.id.dialogExit).performClick();
        // Leaving returns RESULT_OK with donate as the data and finishes the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(support).getResultCode());
        assertEquals("donate", shadowOf(support).getResultIntent().getDataString());
        assertTrue(support.isFinishing());
    }
}
