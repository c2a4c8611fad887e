/*
 * Hosts the app's preference screen. The activity adds one SettingsScreen fragment, which loads
 * the preference XML and keeps list summaries and icons in step with stored values. Choosing the
 * gallery entry for the menu background opens an image chooser; the picked image is
 * JPEG-compressed, Base64-encoded and stored under "bgImagePath" in the "bgSharedPrefs" file, and
 * setIcon later decodes it back into the list's icon. Repeated taps on the app-info entry enable
 * the developer-mode preference, and a language change asks for a restart by finishing the
 * activity.
 */
package af.smdsoft.befrest;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

public class SettingsActivity extends AppCompatActivity{

    /**
     * Request code for the gallery chooser; onActivityResult checks only the result code, not this
     * value.
     */
    public static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        SettingsScreen settingsScreen = new SettingsScreen();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added only on a fresh start; after recreation the framework restores the
        // fragment already added under "settings_fragment", so adding it again would create a
        // second copy.
        if (savedInstanceState == null){
            fragmentTransaction.add(R.id.settingLayout, settingsScreen, "settings_fragment");
            fragmentTransaction.commit();
        }else{
            fragmentManager.findFragmentByTag("settings_fragment");
        }
    }


    public static class SettingsScreen extends PreferenceFragment implements
            SharedPreferences.OnSharedPreferenceChangeListener {

        private String entryValue;
        /**
         * Static so the static encodeToBase64 can write it; holds the most recently encoded image,
         * or null.
         */
        private static String imageEncoded;
        /**
         * Starts at 1, so the fifth tap on the app-info entry raises it to 6, the first value that
         * shows a countdown toast.
         */
        private int clickCount = 1;
        /**
         * The background ListPreference, kept so onActivityResult can refresh its icon after an
         * image is picked.
         */
        private Preference listPref;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);

            final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();

            listPref = findPreference("bgMenuPref");
            ListPreference listPrefTemp = (ListPreference) listPref;

            // When nothing is stored yet, the fallback is the entry-value array in Arrays.toString
            // form, such as "[a, b]". That value matches no setIcon case, so no icon is set.
            listPref.setSummary(sharedPreferences.getString("bgMenuPref", Arrays.toString(listPrefTemp.getEntryValues())));

            Preference prefLanguage = findPreference("languagePref");
            final Preference prefDevMode = findPreference("devModePref");

            // Set icon to list preference based on chosen value

            entryValue = sharedPreferences.getString("bgMenuPref", Arrays.toString(((ListPreference) listPref).getEntryValues()));
            listPref.setSummary(entryValue);

            setIcon(entryValue, listPref);

            prefDevMode.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object o) {
                            // Once the developer-mode preference changes value it is disabled
                            // again; returning true lets the new value be saved.
                            prefDevMode.setEnabled(false);
                            return true;
                        }
                    }
            );

            final Preference prefAppInfo = findPreference("appInfoPref");
            prefAppInfo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Trace: tap 5 makes clickCount 6 and shows "2 more", and tap 6 shows "1
                    // more". Tap 7 reaches 8, shows the activation toast and enables the
                    // developer-mode preference. Later taps push clickCount past 8, so no further
                    // toast appears and this fragment instance never re-enables the preference.
                    clickCount++;
                    if (clickCount > 5 && clickCount < 9){
                        int remainedClicks = 8 - clickCount;
                        if (remainedClicks > 0){
                            Toast.makeText(getActivity(), remainedClicks + " more to activate developer mode.", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(), "Developer mode is activated!", Toast.LENGTH_SHORT).show();
                        }
                        if (clickCount == 8){
                            prefDevMode.setEnabled(true);
                        }
                    }
                    return true;
                }
            });

            // Stays null if the package lookup fails, and that null is then used for the summary.
            String appVersion = null;

            try {
                appVersion = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


            // For the two languages listed, the version string goes through convertEngNumToFaNum
            // before display; any other language shows it unchanged.
            switch (SettingsDefault.chooseLanguage(getActivity())){
                case "فارسی":
                case "پښتو":
                    NumberFormatConverter numberFormatConverter = new NumberFormatConverter();
                    prefAppInfo.setSummary(numberFormatConverter.convertEngNumToFaNum(appVersion));
                    break;
                default:
                    prefAppInfo.setSummary(appVersion);
                    break;
            }


            ListPreference listPrefLanguage = (ListPreference) prefLanguage;
            // Same fallback as the background list: an unset value shows the bracketed entry-value
            // array.
            prefLanguage.setSummary(sharedPreferences.getString("languagePref", Arrays.toString(listPrefLanguage.getEntryValues())));

            // Ask user to restart the app to get affected
            prefLanguage.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object o) {
                            // Returning true stores the new language at once; the dialog's only
                            // button finishes this activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.restart_needed))
                                    .setMessage(getString(R.string.to_take_effect_restart_app))
                                    .setPositiveButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            getActivity().finish();
                                        }
                                    });
                            builder.show();
                            return true;
                        }
                    }
            );

            // Open gallery to select background image
            listPref.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object o) {
                            // The gallery entry is recognised by any of its three labels, the same
                            // ones setIcon matches. The value is accepted and saved before the
                            // chooser returns, so if the user cancels, the list still holds the
                            // gallery entry while the stored image stays unchanged.
                            if (o.equals("Select from Gallery") || o.equals("له ګالري ځخه غوره کړل") || o.equals("انتخاب از گالری")){
                                Intent intent = new Intent();
                                intent.setType("image/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
                            }
                            return true;
                        }
                    }
            );
        }

        // Set icon based on user choice
        private void setIcon(String value, Preference preference){

            // Each background is matched by its label in any of its language variants; a value
            // matching no case leaves the current icon as it is.
            switch (value) {
                case "Nature":
                case "طبیعت":
                    preference.setIcon(R.mipmap.bg_menu_nature);
                    break;
                case "Love":
                case "عاشقانه":
                case "مینه":
                    preference.setIcon(R.mipmap.bg_menu_love);
                    break;
                case "Car":
                case "موتر":
                case "موټر":
                    preference.setIcon(R.mipmap.bg_menu_car);
                    break;
                case "PUBG":
                case "پی یو بی جی":
                    preference.setIcon(R.mipmap.bg_menu_pubg_male);
                    break;
                case "Select from Gallery":
                case "له ګالري ځخه غوره کړل":
                case "انتخاب از گالری":
                    // The image comes from the separate "bgSharedPrefs" file; an empty string
                    // means no image has been picked yet, and the icon is then left untouched.
                    String encodedImage = getActivity().getSharedPreferences("bgSharedPrefs", Context.MODE_PRIVATE).getString("bgImagePath", "");
                    if (!encodedImage.isEmpty()){
                        Bitmap appIconBitmap = decodeFromBase64(encodedImage);
                        BitmapDrawable appIconDrawable = new BitmapDrawable(getResources(), appIconBitmap);
                        preference.setIcon(appIconDrawable);
                    }
                    break;
            }
        }


        // After selected an image from gallery
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Because requestCode is not checked, any RESULT_OK result is handled as a gallery
            // pick, with data.getData() supplying the image URI.
            if (resultCode == RESULT_OK){
                try {
                    final Uri imageUri = data.getData();
                    InputStream inputStream = getActivity().getContentResolver().openInputStream(imageUri);
                    // Save image in the SharedPreference
                    Bitmap selectedImage = BitmapFactory.decodeStream(inputStream);
                    SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("bgSharedPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditor = mSharedPreferences.edit();
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the setIcon call below already reads the new image.
                    mEditor.putString("bgImagePath", encodeToBase64(selectedImage));
                    mEditor.apply();

                    // Update icon
                    setIcon(((ListPreference) listPref).getValue(), listPref);

                } catch (FileNotFoundException e) {
                    // openInputStream throws this when the URI cannot be opened; nothing is saved
                    // in that case.
                    e.printStackTrace();
                    //noinspection ConstantConditions
                    Toast.makeText(getActivity(), "File not found!", Toast.LENGTH_SHORT).show();
                }
            }
        }


        public static String encodeToBase64(Bitmap selectedImage)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps the JPEG at full quality, so the Base64 string stored in
            // preferences grows with the image size.
            selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            byte[] b = baos.toByteArray();
            imageEncoded = null;

            // Below this API level imageEncoded stays null and null is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) { //android.util.Base64 is there from Froyo on
                imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
            }
            Log.d("Image log: ",imageEncoded);
            return imageEncoded;
        }


        @Override
        public void onResume() {
            super.onResume();
            // Registering here and unregistering in onPause pairs the two, so summaries update
            // only while the screen is in the foreground.
            getPreferenceScreen().getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            getPreferenceScreen().getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {

            // findPreference returns null for keys not on this screen, and null fails every
            // instanceof check below, so such changes are ignored.
            Preference preference = findPreference(key);

            if (preference instanceof CheckBoxPreference) {
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                if (checkBoxPreference.isChecked()){
                    preference.setSummary("فعال شد");
                }else if(!checkBoxPreference.isChecked()){
                    preference.setSummary("غیرفعال شد!");
                }
            }

            // Both the language and background lists land here and setIcon runs for each. Language
            // labels match none of its cases, so only the background list gets an icon.
            if (preference instanceof ListPreference) {
                String bgImage = sharedPreferences.getString(key, Arrays.toString(((ListPreference) preference).getEntryValues()));

                preference.setSummary(bgImage);
                setIcon(bgImage, preference);

            }

            // SwitchPreference and CheckBoxPreference are separate subclasses in
            // android.preference, so a switch never reaches the checkbox branch above. Here the
            // switch gets separate on and off summaries instead of a single summary.
            if (preference instanceof SwitchPreference){
                SwitchPreference switchPreference = (SwitchPreference) preference;
                switchPreference.setSummaryOn("فعال شد");
                switchPreference.setSummaryOff("غیر فعال شد");
            }

        }


        /**
         * Decoding a string to bitmap
         * @param input is the encoded string
         * @return return is the decoded bitmap
         */
        public static Bitmap decodeFromBase64(String input)
        {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null when the bytes are not a decodable image.
            byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        }
    }
}
