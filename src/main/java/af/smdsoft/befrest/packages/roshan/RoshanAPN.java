/*
 * Shows step-by-step APN setup instructions for Roshan. Two instruction sentences get tappable
 * spans over the name and APN values, and an animated button opens the system APN settings screen.
 * The spans rely on both TextViews holding spannable text, so setText with SPANNABLE must run
 * before the casts and the setSpan calls.
 */
package af.smdsoft.befrest.packages.roshan;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SpanClick;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class RoshanAPN extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apn_settings);

        TextView apnName, apn;
        Button btn;
        apnName = findViewById(R.id.apnName);
        apn = findViewById(R.id.apn);
        btn = findViewById(R.id.goToApn);


        // The cast assumes the button's layout background is an animation list; any other drawable
        // throws ClassCastException here.
        @SuppressLint("ResourceType") AnimationDrawable ad = (AnimationDrawable) btn.getBackground();
        ad.setEnterFadeDuration(2500);
        ad.setExitFadeDuration(4500);
        ad.start();



        apnName.setText("در قدم دوم روی این کلمات ( Roshan WEB ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام ) ویا ( Name ) بچسبان!",
                TextView.BufferType.SPANNABLE);

        apn.setText("در قدم سوم روی این لینک ( roshan.af.web ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام دستیابی ) ویا ( APN ) بچسبان!",
                TextView.BufferType.SPANNABLE);



        // Routes touch events on the text to its spans; without it the spans receive no taps.
        apnName.setMovementMethod (LinkMovementMethod.getInstance());
        apn.setMovementMethod (LinkMovementMethod.getInstance());

        Spannable sp1 = (Spannable) apnName.getText ();
        Spannable sp2 = (Spannable) apn.getText ();
        // These offsets index into the sentence set above: 37 - 27 = 10, the length of "Roshan
        // WEB". Editing the sentence means recomputing both numbers.
        int start = 27;
        int end=37;
        sp1.setSpan (new SpanClick(RoshanAPN.this, "Roshan WEB"), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 39 - 26 = 13 characters, the length of "roshan.af.web".
        int start2 = 26;
        int end2 = 39;
        sp2.setSpan(new SpanClick(RoshanAPN.this, "roshan.af.web"), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        btn.setOnClickListener(view -> {
            Intent intent = new Intent();
            // A plain action intent with no extras; the system resolves it to its APN settings
            // screen.
            intent.setAction(Settings.ACTION_APN_SETTINGS);
            startActivity(intent);

        });

    }
}
