/*
 * Opens the phone dialer, without placing the call, on the SIM code followed by the typed amount
 * and a hash sign.
 */
package af.smdsoft.befrest.packages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddCredit {

    private String encodedHash;

    public void initAddCredit(Context context,String simCardCode,EditText amountCredit){
        try {
            // A raw '#' would start a URI fragment, so it is encoded as %23.
            encodedHash= URLEncoder.encode("#", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + simCardCode+ amountCredit.getText().toString() + encodedHash )));

    }
}
