/*
 * Shows a one-button information dialog with a title, a message and an icon. Both the close icon
 * and the button dismiss it, and the window is set to six-sevenths of the screen width with a
 * transparent background.
 */
package af.smdsoft.befrest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogCustom {

    /**
     * Set from `initDialog` arguments. Inside `initDialog`, local views with the same names shadow
     * these fields, which is why the setters use `this.`.
     */
    String title, message;
    int icon;
    Context ctx;

    public DialogCustom(Context context){
        this.ctx = context;
    }

    public void initDialog(String settingTitle, String settingMessage, int settingIcon){
        this.title = settingTitle;
        this.message = settingMessage;
        this.icon = settingIcon;

        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.custom_dialog);

        TextView title = dialog.findViewById(R.id.txt_custom_dialog_title);
        TextView message = dialog.findViewById(R.id.txt_custom_dialog_message);
        ImageView icon = dialog.findViewById(R.id.img_custom_dialog_icon);
        ImageView iconClose = dialog.findViewById(R.id.img_custom_dialog_close);
        Button closeDialog = dialog.findViewById(R.id.btn_custom_dialog_close);

        title.setText(this.title);
        message.setText(this.message);
        icon.setImageResource(this.icon);
        // Both close controls only dismiss. No result is reported back to the caller.
        iconClose.setOnClickListener(v -> dialog.dismiss());
        closeDialog.setOnClickListener(v -> dialog.dismiss());
        dialog.show();

        // Example: a 720 px screen gives 6*720/7 = 617 px wide, with integer division truncating.
        int width = ctx.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
