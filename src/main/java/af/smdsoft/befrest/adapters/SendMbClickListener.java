/*
 * Forwards a click on a send-data button to MainMenuAdapter.onSendMbClick, along with the
 * recipient and amount fields, the dialog, the type and the SIM name captured when the listener
 * was built, plus the clicked view.
 */
package af.smdsoft.befrest.adapters;

import af.smdsoft.befrest.DialogCustomMenu;

import android.view.View;
import android.widget.EditText;

public final class SendMbClickListener implements View.OnClickListener {
    public final MainMenuAdapter adapter;
    public final EditText recipientNumber;
    public final EditText amount;
    public final DialogCustomMenu dialog;
    public final String type;
    public final String faSimName;

    public SendMbClickListener(MainMenuAdapter adapter, EditText recipientNumber, EditText amount, DialogCustomMenu dialog, String type, String faSimName) {
        this.adapter = adapter;
        this.recipientNumber = recipientNumber;
        this.amount = amount;
        this.dialog = dialog;
        this.type = type;
        this.faSimName = faSimName;
    }

    @Override
    public void onClick(View view) {
        // The EditText objects themselves are passed, not their text, so the adapter sees whatever
        // they hold at click time.
        this.adapter.onSendMbClick(this.recipientNumber, this.amount, this.dialog, this.type, this.faSimName, view);
    }
}
