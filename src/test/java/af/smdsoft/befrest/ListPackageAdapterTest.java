/*
 * Robolectric tests of the offer list rows. A row's description and title are built from the
 * offer's fields in Persian digits, and its activate and deactivate buttons lead through a
 * confirmation dialog to a dial or SMS intent. A row without a code shows an error dialog instead.
 * Setup builds the main activity and adds four rows to one table: a dialled offer, an SMS offer
 * with an address, and two offers without codes, one of which has an address.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import af.smdsoft.befrest.packages.awcc.call.AWCCCallDay;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListPackageAdapterTest {

    @Before
    public void offers() {
        Robolectric.buildActivity(MoneySendActivity.class).setup();
        Phone.addOffer("awcc", "AWCCCallDay", 1, "20 دقیقه", "تماس روزانه", 10, "1 روز", "*555*2", "*555*0", "", "0");
        // Codes plus a non-empty address make this an SMS offer sent to that address.
        Phone.addOffer("awcc", "AWCCCallDay", 2, "50 پیام", "پیام روزانه", 15, "1 روز", "S50", "U50", "333", "0");
        Phone.addOffer("awcc", "AWCCCallDay", 3, "1 جی بی", "اینترنت روزانه", 20, "1 روز", "", "", "", "0");
        // An address but no codes still counts as an offer with nothing to activate.
        Phone.addOffer("awcc", "AWCCCallDay", 4, "2 جی بی", "اینترنت روزانه", 25, "1 روز", "", "", "333", "0");
    }

    /**
     * Builds the list activity afresh and asks its adapter for the row view at a position. Rows
     * are cheapest first, so position 0 is the cost-10 offer and position 3 the cost-25 one.
     */
    private View row(int position) {
        ListView list = Robolectric.buildActivity(AWCCCallDay.class).setup().get().findViewById(R.id.listAll);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Presses the confirm button of the dialog now showing and returns the intent started as a
     * result.
     */
    private static Intent confirm() {
        Dialog dialog = Phone.dialog();
        dialog.findViewById(R.id.btn_dialog_alert_update).performClick();
        return Phone.nextStarted();
    }

    @Test
    public void aDialledOfferIsDescribedAndActivatedByUssd() {
        View row = row(0);
        String desc = text(row, R.id.showDesc);
        // The cost 10 shows as a double with a decimal point, ۱۰.۰, in Persian digits.
        assertTrue(desc, desc.startsWith("با این بسته، میتوانی ۲۰ دقیقه تماس روزانه را به مبلغ ۱۰.۰ افغانی برای مدت ۱ روز بدست بیاری!"));
        assertTrue(desc, desc.contains("برای فعالسازی شماره ( *۵۵۵*۲# ) را دایل کن!"));
        assertEquals("بسته ۲۰ دقیقه", text(row, R.id.showTitle));

        row.findViewById(R.id.showActivate).performClick();
        Intent dial = confirm();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A trailing # is appended to the code and encoded as %23 in the tel: URI.
        assertEquals("tel:*555*2%23", dial.getDataString());

        row.findViewById(R.id.showDeactivate).performClick();
        assertEquals("tel:*555*0%23", confirm().getDataString());
    }

    @Test
    public void anSmsOfferIsDescribedAndActivatedBySms() {
        View row = row(1);
        String desc = text(row, R.id.showDesc);
        assertTrue(desc, desc.contains("برای فعالسازی ( S۵۰ ) را به ( ۳۳۳ ) بفرست!"));
        assertTrue(desc, desc.contains("برای غیرفعالسازی ( U۵۰ ) را به ( ۳۳۳ ) بفرست!"));

        row.findViewById(R.id.showActivate).performClick();
        Intent sms = confirm();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS goes to the address with the activation code as its body. The intent keeps the
        // code's Latin digits while the description shows them in Persian digits.
        assertEquals("smsto:333", sms.getDataString());
        assertEquals("S50", sms.getStringExtra("sms_body"));

        row.findViewById(R.id.showDeactivate).performClick();
        assertEquals("U50", confirm().getStringExtra("sms_body"));
    }

    @Test
    public void anOfferWithoutACodeSaysSoAndActivateShowsAnError() {
        // Position 3, with an address, and position 2, without one, both read as having no codes.
        // The second and third lines of the description are the activation and deactivation notes.
        for (int position : new int[]{3, 2}) {
            String[] lines = text(row(position), R.id.showDesc).split("\n");
            assertTrue(lines[1], lines[1].startsWith(RuntimeEnvironment.getApplication().getString(R.string.sorry_activation_is_not_available)));
            assertTrue(lines[2], lines[2].startsWith(RuntimeEnvironment.getApplication().getString(R.string.sorry_deactivation_is_not_available)));
        }
        View row = row(2);

        row.findViewById(R.id.showActivate).performClick();
        Dialog error = Phone.dialog();
        assertEquals("خطا", text(error.getWindow().getDecorView(), R.id.txt_custom_dialog_title));
        assertEquals("ببخش، خطای در برنامه رخ داده است 😔", text(error.getWindow().getDecorView(), R.id.txt_custom_dialog_message));
        // No activity is started for an offer without a code.
        assertNull(Phone.nextStarted());
    }

    @Test
    public void englishReplacesThePersianWordsAndKeepsLatinDigits() {
        // The main activity is rebuilt after the language switch, and the row that follows must
        // use English words and Latin digits.
        SettingsDefault.changeLanguage(RuntimeEnvironment.getApplication(), "English");
        Robolectric.buildActivity(MoneySendActivity.class).setup();
        View row = row(0);
        String desc = text(row, R.id.showDesc);
        assertTrue(desc, desc.startsWith("With this offer you can get 20 minutes call daily for only 10.0 AF, valid for 1 days!"));
        assertTrue(desc, desc.contains("To activate, dial ( *555*2# )!"));
        assertEquals("Activate", ((TextView) row.findViewById(R.id.showActivate)).getText().toString());
        assertFalse(desc.contains("۱"));
    }
}
