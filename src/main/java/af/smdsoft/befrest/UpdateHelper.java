/*
 * Reads update fields from Firebase Remote Config and calls the listener when updates are switched
 * on and the offered version differs from this build's version name. Callers chain with(context),
 * then onUpdateCheck to set the listener, then check. check fetches nothing itself; it reads
 * whatever values are active at that moment, and it uses the listener without a null test, so
 * onUpdateCheck has to come first.
 */
package af.smdsoft.befrest;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Tells its listener when the remote config offers a version other than the installed one. */
public class UpdateHelper {

    /**
     * The version is compared only when this key reads as the string true.
     */
    public static final String KEY_UPDATE_ENABLE = "is_update";
    public static final String KEY_UPDATE_VERSION = "version";
    public static final String KEY_UPDATE_URL = "update_url";
    public static final String KEY_UPDATE_WHATS_NEW = "whats_new";

    public interface onUpdateCheckListener {
        void onUpdateCheckListener(String urlApp, String oldVersion, String newVersion, String whatsNew);
    }

    private Context context;
    private onUpdateCheckListener listener;

    private UpdateHelper(Context context) {
        this.context = context;
    }

    public static UpdateHelper with(Context context) {
        return new UpdateHelper(context);
    }

    public UpdateHelper onUpdateCheck(onUpdateCheckListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        if (remoteConfig.getBoolean(KEY_UPDATE_ENABLE)) {
            String newVersion = remoteConfig.getString(KEY_UPDATE_VERSION);
            // This is plain string inequality, not an ordering: an offered "1.0" with "1.1"
            // installed still triggers the callback.
            if (!newVersion.equals(BuildConfig.VERSION_NAME)) {
                listener.onUpdateCheckListener(remoteConfig.getString(KEY_UPDATE_URL), BuildConfig.VERSION_NAME,
                        newVersion, remoteConfig.getString(KEY_UPDATE_WHATS_NEW));
            }
        }
    }
}
