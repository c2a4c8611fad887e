/*
 * Shows instructions for setting up an AWCC mobile-data access point, with two tappable words in
 * the text and an animated button that opens the system APN settings. Each word carries a
 * SpanClick built with its value.
 */
package af.smdsoft.befrest.packages.awcc;

import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SpanClick;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AWCCAPN extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.apn_settings);

        TextView textViewName = findViewById(R.id.apnName);
        TextView textViewAPN=  findViewById(R.id.apn);
        final Button goToApn = findViewById(R.id.goToApn);
        // The cast only works if the layout gives this button an AnimationDrawable background;
        // otherwise it throws.
        AnimationDrawable animDrawable = (AnimationDrawable) goToApn.getBackground();
        animDrawable.setEnterFadeDuration(2500);
        animDrawable.setExitFadeDuration(4500);
        animDrawable.start();

        textViewName.setText("در قدم دوم روی این حروف مخفف ( AWCC ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام ) ویا ( Name ) بچسبان!", TextView.BufferType.SPANNABLE);
        textViewAPN.setText("در قدم سوم روی این کلمه ( internet ) لمس کن تا کپی شود و بعدا آنرا در قسمت ( نام دستیابی ) ویا ( APN ) بچسبان!", TextView.BufferType.SPANNABLE);

        // Needed so that taps on the text reach the spans set below.
        textViewName.setMovementMethod(LinkMovementMethod.getInstance());
        textViewAPN.setMovementMethod(LinkMovementMethod.getInstance());
        // The cast holds because both texts were set with BufferType.SPANNABLE.
        Spannable spannableName = (Spannable) textViewName.getText();
        Spannable spannableAPN= (Spannable) textViewAPN.getText();

        SpanClick spanName = new SpanClick(this,"AWCC");
        SpanClick spanAPN = new SpanClick(this,"internet");
        // The offsets are fixed character indices into the literals above: 35-31=4 fits "AWCC" and
        // 34-26=8 fits "internet", so editing either text means recounting them.
        spannableName.setSpan(spanName, 31, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableAPN.setSpan(spanAPN, 26, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        goToApn.setOnClickListener(view -> {

            Intent intent= new Intent();
            intent.setAction(Settings.ACTION_APN_SETTINGS);
            startActivity(intent);
        });

    }


}
