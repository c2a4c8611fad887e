/*
 * Shows APN setup instructions for Etisalat: two text lines each hold a tappable word, and an
 * animated button opens the system APN settings. Each word gets a SpanClick built with that word,
 * attached by fixed character offsets into the hard-coded sentences.
 */
package af.smdsoft.befrest.packages.etisalat;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SpanClick;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EtisalatAPN extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apn_settings);
        TextView apnName = findViewById(R.id.apnName);
        TextView apn = findViewById(R.id.apn);
        Button button = findViewById(R.id.goToApn);
        // The cast requires the button background to be an AnimationDrawable; the fade durations
        // are milliseconds spent blending between frames.
        AnimationDrawable animationDrawable = (AnimationDrawable) button.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(4500);
        animationDrawable.start();
        // SPANNABLE makes getText return a Spannable, which the casts below depend on.
        apnName.setText("در قدم دوم روی این کلمه ( Etisalat ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام ) ویا ( Name ) بچسبان!"
                , TextView.BufferType.SPANNABLE);
        apn.setText("در قدم سوم روی این کلمه ( default ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام دستیابی ) ویا ( APN ) بچسبان!"
                , TextView.BufferType.SPANNABLE);

        // Without LinkMovementMethod, taps are not passed on to the ClickableSpans.
        apnName.setMovementMethod(LinkMovementMethod.getInstance());
        apn.setMovementMethod(LinkMovementMethod.getInstance());

        Spannable spannable = (Spannable) apnName.getText();
        Spannable spannable2 = (Spannable) apn.getText();

        ClickableSpan apnClick = new SpanClick(this, "Etisalat");

        ClickableSpan apnClick2 = new SpanClick(this, "default");

        // Offset 26 is the first letter after the opening parenthesis; end 34 covers the eight
        // letters of Etisalat and end 33 the seven of default, so any change to either sentence
        // means recounting both ranges.
        spannable.setSpan(apnClick, 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(apnClick2, 26, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        button.setOnClickListener(v -> {
            Intent intent = new Intent();
            // ACTION_APN_SETTINGS opens the system screen where access points are edited.
            intent.setAction(Settings.ACTION_APN_SETTINGS);
            startActivity(intent);
        });

    }
}
