/*
 * Asks for a support amount and checks that it lies between 5 and 50. It then offers three
 * operator buttons, each of which builds a USSD string from the amount and passes it to
 * SendMethods.initUSSD. Validation runs in the send button's listener, and the dialog buttons read
 * the text field again when pressed. The close button returns RESULT_OK to the caller with a data
 * URI before finishing.
 */
package af.smdsoft.befrest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Support_Dialog extends AppCompatActivity {


    private SendMethods sendMethods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_start);

        sendMethods = new SendMethods(Support_Dialog.this);
        Button   btSendMoney     = findViewById(R.id.tomesend);
        Button   btClose         = findViewById(R.id.dialogExit);
        EditText txtMoneyToSend  = findViewById(R.id.tomemoney);

        btSendMoney.setOnClickListener(v -> {
            // Empty text is handled here, so parseInt below only sees non-empty input.
            if (txtMoneyToSend.getText().toString().equals("")) {
                Toast.makeText(getApplicationContext(), "لطفا از عدد 5 تا 50 وارد کن!", Toast.LENGTH_SHORT).show();
            } else {

                int amount;
                try {
                    amount = Integer.parseInt(txtMoneyToSend.getText().toString());
                } catch (NumberFormatException e) {
                    // Any text parseInt rejects, whether digits too large for an int or
                    // non-digits, becomes MAX_VALUE and lands in the over-50 branch. For example,
                    // "abc" shows the limit message.
                    amount = Integer.MAX_VALUE; // more than an int holds
                }

                // Only 5 to 50 inclusive reaches the support dialog. Negative input such as "-3"
                // parses and ends up here.
                if (amount < 5) {
                    Toast.makeText(getApplicationContext(), "مقدار اشتباه است!", Toast.LENGTH_SHORT).show();
                } else if (amount > 50) {
                    Toast.makeText(getApplicationContext(), "😃❤ بسیار خوشحال شدیم لطف تان بیکران است!" +
                            "\n" +
                            "\n" +
                            "اما متاسفانه از 50 افغانی زیاد نمیشه ارسال کرد!😞", Toast.LENGTH_LONG).show();
                } else {


                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Support_Dialog.this);
                    alertDialog.setTitle("حمایت از برنامه بفرست");
                    alertDialog.setMessage(
                    "دوست گرامی، بسیار خوشحال هستیم که میخواهی از برنامه خودتان حمایت کنی. ❤" +
                    "\n" +
                    "حمایت از برنامه باعث میشود در آپدیتهای بعدی سعی و تلاش بیشتر نموده و در پیشرفت برنامه بیشتر زحمت بکشیم" +
                    "\n" +
                    "میتونی از طریق سیمکارتهای روشن، اتصالات و MTN هر مقدار که خواسته باشی به حساب سیمکارتهای ما واریز کنی." +
                    "\n" +
                    "تشکر از اینکه از برنامه خودتان حمایت میکنی!" );
                    alertDialog.setIcon(R.mipmap.ic_launcher);
                    alertDialog.setPositiveButton("MTN", (dialogInterface, id) -> {
                        // The raw field text, already checked to be 5 to 50, goes into the USSD
                        // string. Each operator places the amount in a different position.
                        String amountText = txtMoneyToSend.getText().toString();
                        String ussdaddress = "*776*2*" +amountText +"*0700000001";
                        sendMethods.initUSSD(ussdaddress);
                    });
                    alertDialog.setNegativeButton("اتصالات", (dialogInterface, id) -> {
                        String amountText = txtMoneyToSend.getText().toString();
                        String ussdaddress = "*125*0700000002*" + amountText;
                        sendMethods.initUSSD(ussdaddress);
                    });
                    alertDialog.setNeutralButton("روشن", (dialogInterface, id) -> {
                        String amountText = txtMoneyToSend.getText().toString();
                        String ussdaddress = "*123*0700000003*" + amountText;
                        sendMethods.initUSSD(ussdaddress);
                    });
                    alertDialog.show();
                }
            }
        });

        btClose.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The caller can read this data from the result to tell that the screen was closed
            // with this button.
            intent.setData(Uri.parse("donate"));
            setResult(RESULT_OK, intent);

            finish();
        });
    }

}
