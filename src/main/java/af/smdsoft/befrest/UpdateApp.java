/*
 * Seeds Firebase Remote Config with update defaults (disabled, a placeholder version and URL) at
 * process start. It then fetches remote values with a five-second cache expiration and activates
 * them once the fetch succeeds.
 */
package af.smdsoft.befrest;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

public class UpdateApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        //your default property when first time open app : cache
        Map<String, Object> defaultConfig = new HashMap<>();
        // These defaults are the values returned for these keys until fetched values are
        // activated.
        defaultConfig.put(UpdateHelper.KEY_UPDATE_ENABLE, false);
        defaultConfig.put(UpdateHelper.KEY_UPDATE_VERSION, "1.1.1");
        defaultConfig.put(UpdateHelper.KEY_UPDATE_URL, "URL");
        remoteConfig.setDefaultsAsync(defaultConfig);

        //cache expiration in seconds
        remoteConfig.fetch(5)
                .addOnCompleteListener(task -> {
                    // On a failed fetch nothing is activated, so the defaults or the previously
                    // activated values stay in effect.
                    if(task.isSuccessful()){
                        remoteConfig.activate();
                        remoteConfig.fetchAndActivate();
                    }

                });
    }
}
