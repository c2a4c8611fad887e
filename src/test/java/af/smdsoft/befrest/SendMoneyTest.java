/*
 * Calls SendMoney.initSend directly and checks that the confirmation it shows names the amount,
 * the number and the total with the fee, and that pressing yes dials the given code.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    @Test
    public void confirmShowsAmountPlusFeeAndYesDialsTheCode() {
        MoneySendActivity main = Robolectric.buildActivity(MoneySendActivity.class).setup().get();
        // The expected total of 52.0 is the amount of 50 plus the 2 passed in, shown in Persian
        // digits; the number appears with a 07 prefix as 0788888888.
        new SendMoney().initSend(main, "88888888", "50", "*125*0788888888*50", 2, "credit", R.mipmap.ic_etisalat);

        Dialog confirm = Phone.dialog();
        String message = ((TextView) confirm.findViewById(R.id.txt_dialog_alert_message)).getText().toString();
        assertTrue(message, message.contains("'۵۰' افغانی کریدت به شماره '۰۷۸۸۸۸۸۸۸۸'"));
        assertTrue(message, message.contains("مبلغ '۵۲.۰' افغانی"));

        confirm.findViewById(R.id.btn_dialog_alert_update).performClick();
        Intent dial = Phone.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*125*0788888888*50%23", dial.getDataString());
    }
}
