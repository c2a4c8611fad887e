/*
 * Activity that shows step-by-step APN setup text, lets the user tap the APN name and address
 * inside that text, and opens the system APN settings from an animated button. Each tapped value
 * is passed to a SpanClick built with this activity.
 */
package af.smdsoft.befrest.packages.mtn;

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

public class MtnAPN extends AppCompatActivity {
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apn_settings);

        TextView apnName = findViewById(R.id.apnName);
        TextView apn = findViewById(R.id.apn);
        Button goToApn = findViewById(R.id.goToApn);

        // The cast needs the button background in the layout to be an AnimationDrawable, or
        // onCreate throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) goToApn.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(4500);
        animationDrawable.start();

        // BufferType.SPANNABLE is what makes the later getText casts to Spannable valid.
        apnName.setText("در قدم دوم روی این حروف مخفف ( MTN AF ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام ) ویا ( Name ) بچسبان!", TextView.BufferType.SPANNABLE);
        apn.setText("در قدم سوم روی این لینک ( internet.mtn.com.af ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام دستیابی ) ویا ( APN ) بچسبان!", TextView.BufferType.SPANNABLE);


        // LinkMovementMethod dispatches touches on clickable spans; without it the spans would not
        // react.
        apnName.setMovementMethod(LinkMovementMethod.getInstance());
        apn.setMovementMethod(LinkMovementMethod.getInstance());

        Spannable spannablePin = (Spannable) apnName.getText();
        Spannable spannableNumber = (Spannable) apn.getText();

        // Offsets are hard-coded: 31 to 37 spans the 6 characters of MTN AF, and 26 to 45 spans
        // the 19 of internet.mtn.com.af. Editing either sentence means recounting these.
        spannablePin.setSpan(new SpanClick(this, "MTN AF"), 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableNumber.setSpan(new SpanClick(this, "internet.mtn.com.af"), 26, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        goToApn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APN_SETTINGS);
            startActivity(intent);
        });
    }
}
