/*
 * Builds and shows a confirmation dialog before a credit or data transfer. initSend parses the
 * amount and adds usedPrice to get the total that will be deducted. It fills the custom alert
 * layout with a message chosen by flag, then wires the buttons. Only the Yes button acts, passing
 * the given code to a SendMethods instance created for this call; the close icon and No just
 * dismiss the dialog.
 */
package af.smdsoft.befrest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

public class SendMoney{

    private SendMethods sendMethods;

    public void initSend(final Context context, String phoneNum, String moneyAmount, final String code, double usedPrice, String flag, int networkLogo){

        // new BigDecimal throws NumberFormatException if moneyAmount is not a plain decimal
        // string. Example: "50" with usedPrice 2.5 gives totalAmount 52.5, while usedPrice 0 makes
        // the message show "50.0".
        double moneyInt = new BigDecimal(moneyAmount).doubleValue();
        double totalAmount = moneyInt + usedPrice;

        sendMethods = new SendMethods(context);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog_alert);
        TextView title = dialog.findViewById(R.id.txt_dialog_alert_title);
        TextView message = dialog.findViewById(R.id.txt_dialog_alert_message);
        ImageView logo = dialog.findViewById(R.id.img_dialog_alert_icon);
        ImageView close = dialog.findViewById(R.id.img_dialog_alert_close);
        Button btnYes = dialog.findViewById(R.id.btn_dialog_alert_update);
        Button btnNo = dialog.findViewById(R.id.btn_dialog_alert_cancel);

        NumberFormatConverter numberFormatConverter = new NumberFormatConverter();
        String messageString = null;

        // Only "credit" and "mb" build a message; any other flag leaves messageString null, and a
        // null flag makes the switch itself throw NullPointerException. Both texts put "07" in
        // front of phoneNum.
        switch (flag){
            case "credit":
                messageString = numberFormatConverter.convertEngNumToFaNum("از ارسال '" + moneyAmount + "' افغانی کریدت به شماره '07" +
                        phoneNum + "' مطمئن هستی؟\n\nاز حساب خودت مبلغ '" + totalAmount + "' افغانی کریدت کم خواهد شد");
                break;
            case "mb":
                messageString = numberFormatConverter.convertEngNumToFaNum("از ارسال '" + moneyAmount + "' MB به شماره '07" +
                        phoneNum + "' مطمئن هستی؟\n\nاز حساب خودت مبلغ '" + totalAmount + "' افغانی کریدت کم خواهد شد");
                break;
        }

        title.setText("⚠ هشدار");
        message.setText(messageString);
        logo.setImageResource(networkLogo);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnNo.setText("خیر");
        btnYes.setText("بلی");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call does not dismiss the dialog; only the close icon and No do.
                sendMethods.initUSSD(code);
            }
        });

        dialog.show();

        // Multiplying before the integer division keeps precision: a 1080-pixel-wide screen gives
        // 1080*6/7 = 925. The size and transparent background are applied to the window after
        // show().
        int width = context.getResources().getDisplayMetrics().widthPixels*6/7;
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
