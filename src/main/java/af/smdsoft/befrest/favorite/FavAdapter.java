/*
 * Shows a list of mobile packages as rows, each with a title, a description whose digits are
 * converted to Persian numerals, and activate and deactivate buttons. The rows are coloured by the
 * operator named in simType. getView builds every row and chooses between two modes: call mode
 * when the package has no address, and SMS mode when it has one. That choice sets the description
 * text and whether callMethod or smsMethod attaches the button listeners. Both methods run the
 * same check and then open an AlertDialogCustom with an action key, or show a toast when the code
 * is missing. The constructor sets the context, list, sim type and package type once. getView
 * reassigns sendMethods, title and numberFormatConverter on every call.
 */
package af.smdsoft.befrest.favorite;

import af.smdsoft.befrest.AlertDialogCustom;
import af.smdsoft.befrest.NumberFormatConverter;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SendMethods;
import af.smdsoft.befrest.externalPackages.database.OpenDatabase;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Random;

/**
 * Adapter over a list of Packages, for use with an AdapterView that calls getView once per visible
 * position.
 */
public class FavAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Holds the caller's list reference as given, so getCount, getItem and getItemId read straight
     * from it.
     */
    private List<Packages> mProductList;
    private NumberFormatConverter numberFormatConverter;
    private ConstraintLayout title;
    private LinearLayout sides;
    /**
     * Chooses the row background and description colour in getView, so it must be non-null: a
     * switch on a null String throws NullPointerException.
     */
    private String simType;
    /**
     * Used only by writeData, where it is passed through to the database write.
     */
    private String packageType;
    private SendMethods sendMethods;
    private AppCompatActivity activity;
    private List<FavModel> favModelList;

    /**
     * Only stores its arguments; nothing is read or validated until getView runs.
     */
    public FavAdapter(Context ctx, List<Packages> list, AppCompatActivity activity, String packageType,
                      String simType) {
        this.ctx = ctx;
        this.mProductList = list;
        this.activity = activity;
        this.simType = simType;
        this.packageType = packageType;
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The adapter id is the package's own id, not the position.
        return mProductList.get(position).getId();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        sendMethods = new SendMethods(ctx);

        // A new row is inflated on every call and convertView is never reused, so each call
        // returns a fresh view.
        View row = View.inflate(ctx, R.layout.custom_packages_row, null);
        TextView showTitle, showDesc;
        ToggleButton tBtnFavorite;

        showTitle = row.findViewById(R.id.showTitle);
        showDesc = row.findViewById(R.id.showDesc);
        tBtnFavorite = row.findViewById(R.id.tbtn_favorite);
        // Stored in a field, so after any getView call it holds the background view of the most
        // recently built row.
        title = row.findViewById(R.id.row_background);


        String activate = mProductList.get(position).getActivate();
        String dActivate = mProductList.get(position).getDactivate();
        String address = mProductList.get(position).getAddress();
        Button btnActivate = row.findViewById(R.id.showActivate);
        Button btnDactivate = row.findViewById(R.id.showDeactivate);

        // Any simType other than the five listed cases, including an empty string, gets the
        // default background and primary dark colour.
        switch (simType) {
            case "etisalat":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_etisalat));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                break;
            case "salaam":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_salaam));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.SalaamDark));
                break;
            case "roshan":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_roshan));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                break;
            case "awcc":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_awcc));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                break;
            case "mtn":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_mtn));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                break;
            default:
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_default));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
                break;
        }

        // Six candidate suffixes. One is picked at random each time a row is built and is appended
        // only to the fallback messages below.
        String[] unicode = { "\ud83e\udd37\u200d\u2640", "\ud83e\udd23", "\ud83d\ude12", "\ud83d\ude02", "\ud83e\udd14", "\u26a0" };
        Random randomObj = new Random();
        int randomIndex = randomObj.nextInt(unicode.length);
        String emojiUnicode = unicode[randomIndex];

        // The activate, deactivate and address values, as well as cost, title, type and duration,
        // must all be non-null. The converter is called on each of them, and cost is first turned
        // into a String. Later the code calls equals on the first three.
        numberFormatConverter = new NumberFormatConverter();
        String activateFa = numberFormatConverter.convertEngNumToFaNum(activate);
        String dActivateFa = numberFormatConverter.convertEngNumToFaNum(dActivate);
        String addressFa = numberFormatConverter.convertEngNumToFaNum(address);

        String costFa = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
        String titleFa = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getTitle());
        String typeFa = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getType());
        String durationFa = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getDuration());

        showTitle.setText("بسته " + titleFa);

        // The call-mode and SMS-mode descriptions are built from the same parts and read the same.
        // Only the activate and deactivate lines differ.
        String callDesc = (
                "با این بسته، میتوانی " + titleFa + " " + typeFa +
                        " را به مبلغ " + costFa + " افغانی برای مدت " + durationFa + " بدست بیاری!"
        );

        // Call-mode lines wrap the code in parentheses and add a trailing #. For example, an
        // activate value of 123 appears as the converted digits followed by #.
        String callTextActivate = "برای فعالسازی شماره ( " + activateFa + "# ) را دایل کن!";
        String callTextDeActivate = "برای غیرفعالسازی شماره ( " + dActivateFa + "# ) را دایل کن!";

        String smsDesc = (
                "با این بسته، میتوانی " + titleFa + " " + typeFa +
                        " را به مبلغ " + costFa + " افغانی برای مدت " + durationFa + " بدست بیاری!"
        );

        String smsTextActivate = "برای فعالسازی ( " + activateFa + " ) را به ( " + addressFa + " ) بفرست!";
        String smsTextDeActivate = "برای غیرفعالسازی ( " + dActivateFa + " ) را به ( " + addressFa + " ) بفرست!";


        // An empty activate code replaces both the call and SMS activate lines with the fallback
        // message plus the random suffix. The description then never shows an empty code.
        if (activate.equals("")) {
            callTextActivate = "با معذرت، فعالسازی این بخش ممکن است مشکل داشته باشد ویا کد فعالسازی توسط شبکه در دسترس نباشد! " + emojiUnicode;
            smsTextActivate = "با معذرت، فعالسازی این بخش ممکن است مشکل داشته باشد ویا کد فعالسازی توسط شبکه در دسترس نباشد! " + emojiUnicode;
        }

        // The same substitution for an empty deactivate code. It is independent of the activate
        // check, so either line, both or neither can fall back.
        if (dActivate.equals("")) {
            callTextDeActivate = "با معذرت، غیر فعالسازی این بخش ممکن است مشکل داشته باشد ویا کد غیر فعالسازی توسط شبکه در دسترس نباشد! " + emojiUnicode;
            smsTextDeActivate = "با معذرت، غیر فعالسازی این بخش ممکن است مشکل داشته باشد ویا کد غیر فعالسازی توسط شبکه در دسترس نباشد! " + emojiUnicode;
        }

        // An empty address selects call mode. For example, address "" with activate "123" shows
        // the dial text and uses callMethod. Any non-empty address shows the send-to-address text
        // and uses smsMethod.
        if (address.equals("")) {
            showDesc.setText(callDesc + "\n" + callTextActivate + "\n" + callTextDeActivate);
            callMethod(btnActivate, btnDactivate, position, activate, dActivate);
        } else {
            showDesc.setText(smsDesc + "\n" + smsTextActivate + "\n" + smsTextDeActivate);
            smsMethod(btnActivate, btnDactivate, position, address, activate, dActivate);
        }

        btnActivate.setText("فعالسازی");
        btnDactivate.setText("غیرفعالسازی");


        // A null value leaves the toggle in its layout default. "0" unchecks it, and any other
        // non-null value checks it.
        if (mProductList.get(position).getOther() != null) {
            if (mProductList.get(position).getOther().equals("0"))
                tBtnFavorite.setChecked(false);
            else
                tBtnFavorite.setChecked(true);
        }

        tBtnFavorite.setOnClickListener(v -> {
            OpenDatabase db = new OpenDatabase();
        });


        // Every newly built row fades in, so the animation plays each time getView runs for a
        // position.
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.anim_fade_in);
        row.startAnimation(anim);

        return row;
    }

    /**
     * Forwards to the database with this adapter's packageType and the id of the package at the
     * given position.
     */
    private void writeData(OpenDatabase db, String database, int position, String favStatus) {
        db.writeIntoTheDatabase(ctx, packageType, database, mProductList.get(position).getId(), favStatus);
    }

    /**
     * Attaches the SMS-mode listeners. costText is computed once here, when the listeners are set,
     * and each listener captures it.
     */
    private void smsMethod(Button btnActivate, Button btnDactivate, final int position, final String address, final String activate, final String dActivate) {
        numberFormatConverter = new NumberFormatConverter();
        String costText = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
        btnActivate.setOnClickListener(v -> {
            // A code that is empty or contains the marker string shows an error toast instead of a
            // dialog. The same check is repeated in all four listeners.
            if (activate.contains("خطا") || activate.equals("")) {
                Toast.makeText(ctx, "ببخش، خطای در برنامه رخ داده است 😔", Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom dialogCustom = new AlertDialogCustom(ctx);
                // The confirmation includes the package title and the converted cost. It is tagged
                // with the action key for SMS activation and receives the address plus both codes.
                dialogCustom.initDialog(
                        "توجه ✋", "آیا با فعالسازی " + mProductList.get(position).getTitle() +
                                " موافق هستی؟\n\nاز حساب خودت مبلغ " + costText + " افغانی کریدت کسر خواهد شد.",
                        "بلی", "package_sms_active",
                        "خیر", address, activate, dActivate,
                        R.mipmap.ic_launcher_round);

            }
        });

        btnDactivate.setOnClickListener(v -> {

            // Deactivation applies the same empty-or-marker check, this time to dActivate.
            if (dActivate.contains("خطا") || dActivate.equals("")) {
                Toast.makeText(ctx, "ببخش، خطای در برنامه رخ داده است 😔", Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom dialogCustom = new AlertDialogCustom(ctx);
                // The deactivation prompt omits the cost sentence. It uses the action key for SMS
                // deactivation and passes the same address and codes as activation.
                dialogCustom.initDialog(
                        "توجه ✋", "آیا با غیر فعالسازی " + mProductList.get(position).getTitle() +
                                " موافق هستی؟",

                        "بلی", "package_sms_dactive",
                        "خیر", address, activate, dActivate,
                        R.mipmap.ic_launcher_round);
            }
        });
    }

    /**
     * The call-mode counterpart of smsMethod. It has no address parameter, and each dialog
     * receives only the code that its action needs.
     */
    private void callMethod(Button btnActivate, Button btnDactivate, final int position, final String activate, final String dActivate) {
        numberFormatConverter = new NumberFormatConverter();
        String costText = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());

        btnActivate.setOnClickListener(v -> {

            if (activate.contains("خطا") || activate.equals("")) {
                Toast.makeText(ctx, "ببخش، خطای در برنامه رخ داده است 😔", Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom dialogCustom = new AlertDialogCustom(ctx);
                // The literal string "null" goes in the address slot and the deactivate slot. Only
                // the activate code is passed with the call-activation key.
                dialogCustom.initDialog(
                        "توجه ✋", "آیا با فعالسازی " + mProductList.get(position).getTitle() +
                                " موافق هستی؟\n\nاز حساب خودت مبلغ " + costText + " افغانی کریدت کسر خواهد شد.",
                        "بلی", "package_call_active",
                        "خیر", "null", activate, "null",
                        R.mipmap.ic_launcher_round);

            }
        });

        btnDactivate.setOnClickListener(v -> {

            if (dActivate.contains("خطا") || dActivate.equals("")) {
                Toast.makeText(ctx, "ببخش، خطای در برنامه رخ داده است 😔", Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom dialogCustom = new AlertDialogCustom(ctx);
                // The literal "null" goes in the address and activate slots, so only dActivate
                // reaches the dialog with the call-deactivation key.
                dialogCustom.initDialog(
                        "توجه ✋", "آیا با غیر فعالسازی " + mProductList.get(position).getTitle() +
                                " موافق هستی؟",
                        "بلی", "package_call_dactive",
                        "خیر", "null", "null", dActivate,
                        R.mipmap.ic_launcher_round);
            }
        });
    }
}
