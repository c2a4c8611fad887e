/*
 * Shows instructions for setting up the salaam APN. Each instruction line carries a tappable span
 * over the word salaam, handled by SpanClick. An animated button opens the system APN settings
 * screen.
 */
package af.smdsoft.befrest.packages.salaam;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SpanClick;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SalaamAPN extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apn_settings);

        TextView apnName =  findViewById(R.id.apnName);
        TextView apnApn =  findViewById(R.id.apn);
        Button goapn = findViewById(R.id.goToApn);
        // The cast requires the button's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) goapn.getBackground();
        animationDrawable.setEnterFadeDuration(2500);
        animationDrawable.setExitFadeDuration(4500);
        animationDrawable.start();

        // BufferType.SPANNABLE makes getText return a Spannable, which the casts below depend on.
        apnName.setText("در قدم دوم روی این کلمه ( salaam ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام ) ویا ( Name ) بچسبان!", TextView.BufferType.SPANNABLE);
        apnApn.setText("در قدم سوم روی این کلمه ( salaam ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام دستیابی ) ویا ( APN ) بچسبان!", TextView.BufferType.SPANNABLE);
        // LinkMovementMethod lets touches inside the text reach the spans set below.
        apnName.setMovementMethod(LinkMovementMethod.getInstance());
        apnApn.setMovementMethod(LinkMovementMethod.getInstance());
        Spannable spannableName = (Spannable) apnName.getText();
        Spannable spannableApn = (Spannable) apnApn.getText();
        // Offsets 26 to 32 (end exclusive) cover the six letters of salaam in both sentences,
        // because their prefixes have equal length. Editing the text before the word shifts these
        // offsets.
        spannableName.setSpan(new SpanClick(this, "salaam"), 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableApn.setSpan(new SpanClick(this, "salaam"), 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        goapn.setOnClickListener(v -> {
            Intent intent = new Intent();
            // If no activity handles this action, startActivity throws ActivityNotFoundException.
            intent.setAction("android.settings.APN_SETTINGS");
            startActivity(intent);
        });
    }
}
