package af.smdsoft.befrest.adapters;

import af.smdsoft.befrest.DialogCustomMenu;

import android.view.View;
import android.widget.EditText;

public final /* synthetic */ class _$$Lambda$MainMenuAdapter$z4tgU_ys7xrQjy7f1FCu9gbGCMc implements View.OnClickListener {
    public final /* synthetic */ MainMenuAdapter f$0;
    public final /* synthetic */ EditText f$1;
    public final /* synthetic */ EditText f$2;
    public final /* synthetic */ DialogCustomMenu f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;

    public /* synthetic */ _$$Lambda$MainMenuAdapter$z4tgU_ys7xrQjy7f1FCu9gbGCMc(MainMenuAdapter mainMenuAdapter, EditText editText, EditText editText2, DialogCustomMenu dialogCustomMenu, String str, String str2) {
        this.f$0 = mainMenuAdapter;
        this.f$1 = editText;
        this.f$2 = editText2;
        this.f$3 = dialogCustomMenu;
        this.f$4 = str;
        this.f$5 = str2;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.onSendMbClick(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, view);
    }
}
