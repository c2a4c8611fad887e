/*
 * Sets the menu background image from the value returned by `SettingsDefault.changeBackground`.
 * Each theme accepts an English label and one or more escaped non-Latin labels, and all of them
 * map to the same resource. The gallery choice decodes a Base64 image stored in preferences. Any
 * value not listed falls back to the medical background.
 */
package af.smdsoft.befrest;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

public class ChangeBG {

    public void initChangeBG(Context context, ImageView backgroundLayout, String backgroundImage){
        String changeBG = SettingsDefault.changeBackground(context);

        // Labels are compared as exact, case-sensitive strings, so a label that differs in any
        // character takes the default branch.
        switch (changeBG) {
            case "PUBG":
            case "\u067e\u06cc \u06cc\u0648 \u0628\u06cc \u062c\u06cc":
                backgroundLayout.setImageResource(R.mipmap.bg_menu_pubg_male);
                break;
            case "Love":
            case "\u0639\u0627\u0634\u0642\u0627\u0646\u0647":
            case "\u0645\u06cc\u0646\u0647":
                backgroundLayout.setImageResource(R.mipmap.bg_menu_love);
                break;
            case "Nature":
            case "\u0637\u0628\u06cc\u0639\u062a":
                backgroundLayout.setImageResource(R.mipmap.bg_menu_nature);
                break;
            case "Car":
            case "\u0645\u0648\u062a\u0631":
            case "\u0645\u0648\u067c\u0631":
                backgroundLayout.setImageResource(R.mipmap.bg_menu_car);
                break;
            case "Select from Gallery":
            case "\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u06af\u0627\u0644\u0631\u06cc":
            case "\u0644\u0647 \u06ab\u0627\u0644\u0631\u064a \u0685\u062e\u0647 \u063a\u0648\u0631\u0647 \u06a9\u0693\u0644":
                {
                    // The gallery image is stored as a Base64 string in preferences
                    SharedPreferences prefs = context.getSharedPreferences("bgSharedPrefs", Context.MODE_PRIVATE);
                    // The key name says "Path", but the stored value is decoded as Base64 image
                    // data.
                    String restoredText = prefs.getString("bgImagePath", "");

                    // An empty stored value leaves the ImageView showing whatever it had before.
                    if (!restoredText.isEmpty()) {
                        backgroundLayout.setImageBitmap(decodeFromBase64(restoredText));
                    }
                }
                break;
            default:
                // Any unmatched label, including new or renamed ones, ends up here.
                backgroundLayout.setImageResource(R.mipmap.bg_menu_medical);
                break;
        }
    }

    /**
     * Turns Base64 text into bytes and then into a bitmap. `BitmapFactory` returns null when the
     * bytes are not a decodable image, and `Base64.decode` throws `IllegalArgumentException` on
     * malformed input.
     */
    public static Bitmap decodeFromBase64(String image) {
        byte[] decodedByteArray = Base64.decode(image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.length);
    }
}
