/*
 * Shows a custom two-button alert dialog with a title, a message and an icon. Its positive button
 * runs one action picked by the `function` string: it dials a USSD code or sends an SMS through
 * `SendMethods`, using either the activation or the deactivation code. The dialog window is
 * resized only after it has been shown.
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

public class AlertDialogCustom {

    /**
     * Hold the values from the latest `initDialog` call and are overwritten on each call.
     */
    String title, message;
    int icon;
    Context ctx;

    public AlertDialogCustom(Context context){
        this.ctx = context;
    }

    public void initDialog(String settingTitle, String settingMessage, String postiveButton, String function, String negetiveButton, String number, String activeUssd, String deactiveUssd, int settingIcon){
        this.title = settingTitle;
        this.message = settingMessage;
        this.icon = settingIcon;
        // Created once per dialog and captured by the positive-button lambda, so every click uses
        // the same instance.
        SendMethods sendMethods = new SendMethods(ctx);

        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.custom_dialog_alert);

        TextView titleAlert = dialog.findViewById(R.id.txt_dialog_alert_title);
        TextView messageAlert = dialog.findViewById(R.id.txt_dialog_alert_message);
        ImageView iconAlert = dialog.findViewById(R.id.img_dialog_alert_icon);
        ImageView closeAlert = dialog.findViewById(R.id.img_dialog_alert_close);
        Button cancelAlert = dialog.findViewById(R.id.btn_dialog_alert_cancel);
        Button updateAlert = dialog.findViewById(R.id.btn_dialog_alert_update);

        titleAlert.setText(title);
        messageAlert.setText(message);
        iconAlert.setImageResource(icon);
        closeAlert.setOnClickListener(v -> dialog.dismiss());
        cancelAlert.setOnClickListener(v -> dialog.dismiss());

        updateAlert.setText(postiveButton);
        cancelAlert.setText(negetiveButton);
        updateAlert.setOnClickListener(v -> {
            // Keys must match exactly, including the "dactive" spelling. For any other value
            // nothing is sent and the dialog stays open.
            switch (function) {
                case "package_call_active":
                    sendMethods.initUSSD(activeUssd);
                    dialog.dismiss();
                    break;
                case "package_sms_active":
                    // The SMS cases pass `number` together with the same code string that the USSD
                    // cases dial.
                    sendMethods.initSMS(number, activeUssd);
                    dialog.dismiss();
                    break;
                case "package_call_dactive":
                    sendMethods.initUSSD(deactiveUssd);
                    dialog.dismiss();
                    break;
                case "package_sms_dactive":
                    sendMethods.initSMS(number, deactiveUssd);
                    dialog.dismiss();
                    break;
            }
        });

        // The window is resized after `show()`. For a 1080 px wide screen the width is 6*1080/7 =
        // 925 px, since integer division drops the remainder.
        dialog.show();

        int width = ctx.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
