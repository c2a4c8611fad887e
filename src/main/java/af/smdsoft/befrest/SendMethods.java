/*
 * Hands a USSD code to the dialer, or a number and message to an SMS app, as implicit intents
 * started from the given Context.
 */
package af.smdsoft.befrest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SendMethods {

    private Context context;

    public SendMethods(Context context) {
        this.context = context;
    }

    public void initUSSD(String code) {
        String urlEncodedHash = null;
        try {
            // Percent-encoded to %23 because a bare # in the URI would begin its fragment and be
            // cut from the dialed code.
            urlEncodedHash = URLEncoder.encode("#", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + code + urlEncodedHash)));
    }

    public void initSMS(String number, String text) {
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        smsIntent.putExtra("sms_body", text);
        context.startActivity(smsIntent);
    }
}
