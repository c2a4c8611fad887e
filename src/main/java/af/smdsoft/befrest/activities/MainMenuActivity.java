/*
 * Hosts five tab fragments in one frame and swaps them as bottom navigation items are chosen.
 * onCreate builds every fragment once and shows the call tab first. The item listener then puts
 * the matching held instance into menuFrameLayout in place of whatever is there.
 */
package af.smdsoft.befrest.activities;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.fragments.CallFragment;
import af.smdsoft.befrest.fragments.InternationalFragment;
import af.smdsoft.befrest.fragments.InternetFragment;
import af.smdsoft.befrest.fragments.MessageFragment;
import af.smdsoft.befrest.fragments.ServiceFragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** An operator's offers and services (extra "type"), one tab a fragment. */
public class MainMenuActivity extends AppCompatActivity {

    /**
     * There is one instance per tab, kept for the activity's life, so returning to a tab hands the
     * same object to replace.
     */
    private CallFragment callFragment;
    private InternetFragment internetFragment;
    private MessageFragment messageFragment;
    private InternationalFragment internationalFragment;
    private ServiceFragment serviceFragment;

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace takes out whatever fragment is in the frame, so one tab shows at a time. Nothing
        // goes on the back stack, so Back leaves the activity rather than returning to the earlier
        // tab.
        fragmentTransaction.replace(R.id.menuFrameLayout, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        callFragment = new CallFragment();
        internetFragment = new InternetFragment();
        messageFragment = new MessageFragment();
        internationalFragment = new InternationalFragment();
        serviceFragment = new ServiceFragment();
        // The call tab is shown before any item is tapped, so the frame is not empty on first
        // display.
        replaceFragment(callFragment);

        BottomNavigationView bottomNavigationView = findViewById(R.id.menuNavigationBar);
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.btn_action_call) {
                replaceFragment(callFragment);
            } else if (item.getItemId() == R.id.btn_action_internet) {
                replaceFragment(internetFragment);
            } else if (item.getItemId() == R.id.btn_action_sms) {
                replaceFragment(messageFragment);
            } else if (item.getItemId() == R.id.btn_action_international) {
                replaceFragment(internationalFragment);
            } else if (item.getItemId() == R.id.btn_action_services) {
                replaceFragment(serviceFragment);
            }
            // Returning true marks the tapped item as selected, even for an id that matched no
            // branch and changed nothing.
            return true;
        });
    }
}
