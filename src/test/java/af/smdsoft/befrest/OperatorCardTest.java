/*
 * Checks the five operator cards on the main screen through Robolectric by tapping each card's
 * buttons and reading the dialogs and intents that follow. Card positions 0 to 4 line up with the
 * OPERATORS keys, and every per-operator array below is indexed the same way. The helpers open a
 * card's dialog, fill and submit the send form, and confirm the reply so that the dial intent can
 * be checked. Every dialog and intent is read only after the main looper is idled, through Phone.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import af.smdsoft.befrest.activities.MainMenuActivity;
import af.smdsoft.befrest.favorite.FavoriteActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OperatorCardTest {
    /**
     * Keys in card order, so OPERATORS[i] names card i; they are also the extra values that the
     * favourites and packages screens receive.
     */
    private static final String[] OPERATORS = {"etisalat", "awcc", "mtn", "roshan", "salaam"};
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A fresh main screen is built before each test, so dialogs and started intents from one test
     * do not reach the next.
     */
    private MoneySendActivity main;

    @Before
    public void mainScreen() {
        main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
    }

    /**
     * Taps a button on the card at position card and returns the newest dialog; Phone.dialog idles
     * the looper first so the dialog that the click posted is already shown.
     */
    private Dialog open(int card, int button) {
        Phone.card(main, card).findViewById(button).performClick();
        return Phone.dialog();
    }

    /** Fills the send dialog, taps send and returns the message of the dialog that answers. */
    private static String send(Dialog sendDialog, String number, String amount) {
        ((EditText) sendDialog.findViewById(R.id.edt_dialog_recipient_number)).setText(number);
        ((EditText) sendDialog.findViewById(R.id.edt_dialog_amount_of_money)).setText(amount);
        // Submitting shows a new dialog: an error, or a confirmation that carries the amount and
        // total.
        sendDialog.findViewById(R.id.btn_dialog_send).performClick();
        Dialog answer = Phone.dialog();
        TextView message = answer.findViewById(R.id.txt_custom_dialog_message);
        // Error replies use the custom dialog's message view and confirmations use the alert
        // dialog's view, so the method reads whichever of the two the answer has.
        return (message != null ? message : (TextView) answer.findViewById(R.id.txt_dialog_alert_message)).getText().toString();
    }

    /**
     * Presses the yes button of the newest dialog, which must be a confirmation shown by send, and
     * returns the tel: data of the dial intent it starts.
     */
    private static String confirmAndDial() {
        Phone.dialog().findViewById(R.id.btn_dialog_alert_update).performClick();
        Intent dial = Phone.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    @Test
    public void balanceIconDialsEachOperatorsBalanceCode() {
        // Balance codes per card; cards 0 and 1 share the same code.
        String[] codes = {"*123", "*123", "*789", "*444", "*888"};
        for (int i = 0; i < OPERATORS.length; i++) {
            Phone.card(main, i).findViewById(R.id.btn_item_check_belance).performClick();
            // The closing '#' of a code appears URL-encoded as %23 in the tel: data string; the
            // operator key is the failure message.
            assertEquals(OPERATORS[i], "tel:" + codes[i] + "%23", Phone.nextStarted().getDataString());
        }
    }

    @Test
    public void sendCreditChecksItsFieldsInTheCodesOrder() {
        // The same dialog is reused for every attempt, because an error reply leaves the send form
        // in place.
        Dialog etisalat = open(0, R.id.btn_item_send_credit);
        // Checks run in this order: both fields empty, number missing, amount missing, number
        // length (8 digits pass, 4 fail), amount below 5, then whether the number suits the card.
        assertEquals(app.getString(R.string.all_fields_are_empty), send(etisalat, "", ""));
        assertEquals(app.getString(R.string.enter_intended_person_number), send(etisalat, "", "50"));
        assertEquals(app.getString(R.string.enter_credit_amount), send(etisalat, "88888888", ""));
        assertEquals(app.getString(R.string.enter_correct_number), send(etisalat, "8888", "50"));
        assertEquals(app.getString(R.string.minimu_credit_amount_is_5), send(etisalat, "88888888", "3"));
        // 99999999 has a valid length, but card 0 rejects it with its own operator message and not
        // the generic wrong-number one.
        assertEquals("یک شماره اتصالات لازم است!", send(etisalat, "99999999", "50"));
        // 99999999999 is larger than an int can hold, yet credit has no upper check, so the amount
        // is accepted and echoed in Persian digits.
        String message = send(etisalat, "88888888", "99999999999");
        assertTrue(message, message.contains("ارسال '۹۹۹۹۹۹۹۹۹۹۹' افغانی"));
    }

    @Test
    public void sendCreditDialsEachOperatorsTransferCodeWithItsFee() {
        // Each number is one that its card accepts; in the dialed code it appears with a 07
        // prefix, so 88888888 becomes 0788888888.
        String[] numbers = {"88888888", "00000000", "77777777", "99999999", "44444444"};
        // Expected totals for 50 afghani: 52.0 on card 0 and 52.5 on card 3 show a fee on top,
        // while the other cards add nothing.
        String[] totals = {"۵۲.۰", "۵۰.۰", "۵۰.۰", "۵۲.۵", "۵۰.۰"};
        // The layout differs per card: card 2 puts the amount before the number, and card 1 adds a
        // 1 before the number.
        String[] codes = {"*125*0788888888*50", "*444*1*0700000000*50", "*776*2*50*0777777777", "*123*0799999999*50", "*741*0744444444*50"};
        for (int i = 0; i < OPERATORS.length; i++) {
            String message = send(open(i, R.id.btn_item_send_credit), numbers[i], "50");
            assertTrue(message, message.contains("مبلغ '" + totals[i] + "' افغانی"));
            assertEquals(OPERATORS[i], "tel:" + codes[i] + "%23", confirmAndDial());
        }
    }

    @Test
    public void sendMbTakesEtisalatsRangeRoshansSizesAndNoOtherOperator() {
        // On card 0, MB is checked for empty fields, then the number, then a minimum of 5 and a
        // maximum, so 300 and an amount above the int range are both refused.
        Dialog etisalat = open(0, R.id.btn_item_send_mb);
        assertEquals(app.getString(R.string.all_fields_are_empty), send(etisalat, "", ""));
        assertEquals(app.getString(R.string.enter_amount_of_mb), send(etisalat, "88888888", ""));
        assertEquals("یک شماره اتصالات لازم است!", send(etisalat, "77777777", "100"));
        assertEquals(app.getString(R.string.minimum_mb_amount_is_5), send(etisalat, "88888888", "3"));
        assertEquals(app.getString(R.string.not_allowed), send(etisalat, "88888888", "300"));
        assertEquals(app.getString(R.string.not_allowed), send(etisalat, "88888888", "99999999999"));
        String message = send(etisalat, "88888888", "200");
        // 200 MB is accepted and the confirmation shows a total of 202.5.
        assertTrue(message, message.contains("'۲۰۰' MB به شماره '۰۷۸۸۸۸۸۸۸۸'") && message.contains("'۲۰۲.۵'"));
        assertEquals("tel:*1010*0788888888*200%23", confirmAndDial());

        // Card 3 takes only certain sizes: 15 is refused and 20 is accepted with a total of 25.0.
        Dialog roshan = open(3, R.id.btn_item_send_mb);
        assertEquals(app.getString(R.string.amount_of_mb_is_not_correct), send(roshan, "99999999", "15"));
        assertTrue(send(roshan, "99999999", "20").contains("'۲۵.۰'"));
        assertEquals("tel:*500*20*0799999999%23", confirmAndDial());

        String[] names = {"افغان بیسیم", "ام تی ان", "سلام"};
        int[] cards = {1, 2, 4};
        // Cards 1, 2 and 4 answer MB with an unsupported message that names the operator in
        // Persian.
        for (int i = 0; i < cards.length; i++) {
            Dialog answer = open(cards[i], R.id.btn_item_send_mb);
            assertEquals("این بخش توسط " + names[i] + " پشتیبانی نمیشود!",
                    ((TextView) answer.findViewById(R.id.txt_custom_dialog_message)).getText().toString());
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The unsupported reply is the newest shown dialog, so the send dialog that opened it
            // is the one just before it.
            Dialog sendDialog = shown.get(shown.size() - 2);
            // The send dialog's button is disabled and the dialog is dismissed, so no transfer can
            // start from these cards.
            assertFalse(sendDialog.findViewById(R.id.btn_dialog_send).isEnabled());
            assertFalse(sendDialog.isShowing());
        }
    }

    @Test
    public void favouritesAndPackagesOpenTheOperatorsScreens() {
        for (int i = 0; i < OPERATORS.length; i++) {
            Phone.card(main, i).findViewById(R.id.btn_item_favorite).performClick();
            Intent favourites = Phone.nextStarted();
            assertEquals(FavoriteActivity.class.getName(), favourites.getComponent().getClassName());
            // The favourites screen reads the operator from the simType extra, while the packages
            // screen below reads it from type.
            assertEquals(OPERATORS[i], favourites.getStringExtra("simType"));

            Phone.card(main, i).findViewById(R.id.btn_item_packages).performClick();
            Intent packages = Phone.nextStarted();
            assertEquals(MainMenuActivity.class.getName(), packages.getComponent().getClassName());
            assertEquals(OPERATORS[i], packages.getStringExtra("type"));
        }
    }
}
