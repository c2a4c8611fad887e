package af.smdsoft.befrest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class SpanClick extends ClickableSpan {

    private String clickedText;
    private Context context;

    public SpanClick(Context context, String clickedText){
        this.context = context;
        this.clickedText = clickedText;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        //red color with underline
        ds.setUnderlineText(true);
        ds.setColor(Color.RED);
    }

    @Override
    public void onClick(@NonNull View widget) {
        //as you see in constructor we pass to this class
        //the context and clicked text because we will use them here
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", clickedText);
        //here we are creating simple text clip data with label and our text
        clipboardManager.setPrimaryClip(clip);
        //set the clip to copy it to clipboard
        Toast.makeText(context, "متن ( " + clickedText + " ) کپی شد\uD83D\uDE00", Toast.LENGTH_SHORT).show();
    }
}
