/*
 * An adapter that builds one list row for each mobile package, colors it for the current SIM
 * operator and fills its text in the language chosen in settings. getView builds the row text and
 * then hands the row's two buttons to one of two helpers. callMethod is used when the package has
 * no address, and smsMethod when it does. A favorite toggle writes a "0" or "1" status into a
 * database named after the operator, through writeData. The converted* fields are shared by all
 * rows and are rewritten on every getView call.
 */
package af.smdsoft.befrest.externalPackages.adapter;

import af.smdsoft.befrest.AlertDialogCustom;
import af.smdsoft.befrest.DialogCustom;
import af.smdsoft.befrest.NumberFormatConverter;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SendMethods;
import af.smdsoft.befrest.SettingsDefault;
import af.smdsoft.befrest.externalPackages.database.OpenDatabase;
import af.smdsoft.befrest.externalPackages.model.Packages;
import af.smdsoft.befrest.favorite.FavModel;

import android.app.Activity;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.Random;

public class ListPackageAdapter extends BaseAdapter {
    private Context    ctx;
    private List<Packages> mProductList;
    private Activity activity;
    private List<FavModel> favModelList;
    private ConstraintLayout title;
    private LinearLayout sides;
    private SendMethods sendMethods;
    private NumberFormatConverter numberFormatConverter;
    /**
     * simType picks the row colors and the database file name; packageType is passed unchanged to
     * every database write.
     */
    private String simType,packageType;

    /**
     * These hold the text for the row currently being built. They are overwritten on each getView
     * call, so they are valid only inside that call and the helpers it starts.
     */
    String convertedTitle;
    String convertedCost;
    String convertedType;
    String convertedDuration;
    String convertedActivate;
    String convertedDactivate;
    String convertedAddress;

    /**
     * The list is kept by reference and must be non-null, because getCount calls size() on it
     * directly.
     */
    public ListPackageAdapter(Context ctx, List<Packages> productList, Activity activity,String packageType,String simType) {
        this.ctx = ctx;
        this.mProductList = productList;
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
        // The row id is the package's own id, the same value writeData uses as the database key.
        return mProductList.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        sendMethods = new SendMethods(ctx);

        // A new row is inflated on every call and convertView is never reused, so each view gets
        // fresh listeners, state and animation.
        View view = View.inflate(ctx, R.layout.custom_packages_row, null);

        TextView showTitle = view.findViewById(R.id.showTitle);
        TextView showDesc = view.findViewById(R.id.showDesc);
        ToggleButton tbtn_favorite =  view.findViewById(R.id.tbtn_favorite);
        title =  view.findViewById(R.id.row_background);

        final String showActivate = mProductList.get(position).getActivate();
        final String showAddress = mProductList.get(position).getAddress();

        Button btnActivate  = view.findViewById(R.id.showActivate);
        Button btnDactivate = view.findViewById(R.id.showDeactivate);

        // Each known operator string gets its own background and text color, and any other value
        // falls to default. A null simType would throw a NullPointerException in the string
        // switch.
        switch (simType) {
            case "mtn":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_mtn));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                break;
            case "etisalat":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_etisalat));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                break;
            case "salaam":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_salaam));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.SalaamDark));
                break;
            case "awcc":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_awcc));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                break;
            case "roshan":
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_roshan));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                break;
            default:
                title.setBackgroundDrawable(ctx.getResources().getDrawable(R.drawable.bg_row_default));
                showDesc.setTextColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
                break;
        }

        showTitle.setText("بسته "+mProductList.get(position).getTitle());
        final String dactivate = mProductList.get(position).getDactivate();

        // One random suffix is chosen per row, so the activation and deactivation "not available"
        // messages of a row end with the same symbol.
        String[] words = {"\uD83E\uDD37\u200D♀","\uD83E\uDD23","\uD83D\uDE12","\uD83D\uDE02","\uD83E\uDD14","⚠"};
        int r = new Random().nextInt(words.length);

        numberFormatConverter = new NumberFormatConverter();

        // English keeps the digits as they are. The other two branches pass the texts through
        // convertEngNumToFaNum. Only the English and the Pashto branch also swap fixed terms.
        String chooseLanguage = SettingsDefault.chooseLanguage(ctx);
        if (chooseLanguage.equals("English")){
            convertedActivate = showActivate;
            convertedDactivate = dactivate;
            convertedAddress = showAddress;
            convertedCost = mProductList.get(position).getCost().toString();
            // Each replace works on the output of the one before it, so the order of the chain
            // matters. For example, a title of "10 جی بی" becomes "10 GB".
            convertedTitle = mProductList.get(position).getTitle()
                    .replace("جی بی","GB")
                    .replace("ام بی","MB")
                    .replace("یک ساعته","hourly")
                    .replace("دقیقه","minutes")
                    .replace("پیام","messages");
            // A term is translated only if an earlier replacement in this chain has not already
            // changed part of it.
            convertedType = mProductList.get(position).getType()
                    .replace("روزانه","daily")
                    .replace("ماهوار","monthly")
                    .replace("هفته وار","weekly")
                    .replace("شبانه","nightly")
                    .replace("اینترنت","internet")
                    .replace("تماس","call")
                    .replace("به","to")
                    .replace("دقیقه","minutes")
                    .replace("بین المللی","international")
                    .replace("جرمنی","Germany")
                    .replace("هند","India")
                    .replace("آمریکا","USA")
                    .replace("کانادا","Canada")
                    .replace("پاکستان","Pakistan")
                    .replace("انگلستان","United kingdom")
                    .replace("چین","China");
            convertedDuration = mProductList.get(position).getDuration()
                    .replace("ساعت","Hours")
                    .replace("روز","days")
                    .replace("شب","night");
        }else if(chooseLanguage.equals("پښتو")){
            // In this branch the term replacements run first and the digit conversion runs last,
            // on the whole replaced string.
            convertedActivate = numberFormatConverter.convertEngNumToFaNum(showActivate);
            convertedDactivate = numberFormatConverter.convertEngNumToFaNum(dactivate);
            convertedAddress = numberFormatConverter.convertEngNumToFaNum(showAddress);
            convertedCost = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
            convertedTitle = numberFormatConverter.convertEngNumToFaNum(
                    mProductList.get(position).getTitle()
                            .replace("یک ساعته","یوه ساعته")
                            .replace("دقیقه","دقیقی")
            );
            convertedType = numberFormatConverter.convertEngNumToFaNum(
                    mProductList.get(position).getType()
                            .replace("روزانه","\u0648\u0631\u0681\u0646\u06d0")
                            .replace("ماهوار","\u0645\u06cc\u0627\u0634\u062a\u0646\u06d0")
                            .replace("هفته وار","\u0627\u0648\u0646\u06d0")
                            .replace("شبانه","شپې")
                            .replace("به","د")
                            .replace("دقیقه","دقیقی")
            );
            convertedDuration = numberFormatConverter.convertEngNumToFaNum(
                    mProductList.get(position).getDuration()
                            .replace("روز","\u0648\u0631\u0681")
                            .replace("شب","شپې")
            );
        }else{
            // This is the fallback for any other language value. It changes digits only and leaves
            // every word as stored.
            convertedActivate = numberFormatConverter.convertEngNumToFaNum(showActivate);
            convertedDactivate = numberFormatConverter.convertEngNumToFaNum(dactivate);
            convertedAddress = numberFormatConverter.convertEngNumToFaNum(showAddress);
            convertedCost = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
            convertedTitle = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getTitle());
            convertedType = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getType());
            convertedDuration = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getDuration());
        }

        // This headline replaces the title text set earlier in the method.
        showTitle.setText(ctx.getString(R.string.offer_1)+ convertedTitle +ctx.getString(R.string.offer_2));
        // The description is resource text joined with title, type, cost and duration. With title
        // "1 GB", type "daily internet", cost 50 and duration "1 days", those four values appear
        // in that order between the resource strings.
        String showPackDesc =  ctx.getString(R.string.whit_this_offer_you_can)+convertedTitle+" "+ convertedType+ctx.getString(R.string.only_for) + convertedCost + ctx.getString(R.string.af_valid_for) + convertedDuration + ctx.getString(R.string.get_it) ;
        // The call-style lines add "# " after the code; the SMS-style lines instead name the code,
        // the address and a send instruction.
        String showPackActivate = ctx.getString(R.string.for_activating) + convertedActivate+"# " +ctx.getString(R.string.send_to_number);
        String showPackDactivate = ctx.getString(R.string.for_deactivating) + convertedDactivate+"# "+ctx.getString(R.string.send_to_number);

        String showSmsDesc =  ctx.getString(R.string.whit_this_offer_you_can)+convertedTitle+" "+ convertedType+ctx.getString(R.string.only_for) + convertedCost + ctx.getString(R.string.af_valid_for) + convertedDuration + ctx.getString(R.string.get_it) ;
        String showActivateDesc = ctx.getString(R.string.for_activating_sms) + convertedActivate+ ctx.getString(R.string.to) + convertedAddress + ctx.getString(R.string.send_sms);
        String showDactivateDesc = ctx.getString(R.string.for_deactivating_sms) + convertedDactivate+ ctx.getString(R.string.to) + convertedAddress + ctx.getString(R.string.send_sms);

        // An empty code replaces both its call-style and SMS-style instructions with the "not
        // available" message, so the text is right whichever path is chosen below.
        if (showActivate.equals("")){
            showPackActivate = ctx.getString(R.string.sorry_activation_is_not_available) + words[r];
            showActivateDesc = ctx.getString(R.string.sorry_activation_is_not_available) + words[r];
        }
        if (dactivate.equals("")){
            showPackDactivate = ctx.getString(R.string.sorry_deactivation_is_not_available) + words[r];
            showDactivateDesc = ctx.getString(R.string.sorry_deactivation_is_not_available) + words[r];
        }
        // An empty address means call-style activation; otherwise the SMS texts and the SMS
        // listeners are used. Both helpers set the click listeners on the same two buttons.
        if (showAddress.equals("")){
            showDesc.setText(showPackDesc+"\n"+showPackActivate+"\n"+showPackDactivate);
            callMethod(btnActivate,btnDactivate,position,showActivate,dactivate);
        } else {
            showDesc.setText(showSmsDesc+"\n"+showActivateDesc+"\n"+showDactivateDesc);
            smsMethod(btnActivate,btnDactivate,position,showAddress,showActivate,dactivate);
        }
        btnActivate.setText(ctx.getString(R.string.activation));
        btnDactivate.setText(ctx.getString(R.string.d_activation));

        // A stored "0" leaves the toggle unchecked and any other non-null value checks it. A null
        // leaves the toggle as the layout defines it.
        if (mProductList.get(position).getOther()!=null) {

            if (mProductList.get(position).getOther().equals("0")) tbtn_favorite.setChecked(false);
            else tbtn_favorite.setChecked(true);
        }

        // The status is read at click time: "0" writes "1" and anything else writes "0", into
        // simType plus ".sqlite", for example "mtn.sqlite". A null status only shows a short
        // toast.
        tbtn_favorite.setOnClickListener(view1 -> {
            OpenDatabase openDatabase = new OpenDatabase();
            if (mProductList.get(position).getOther()!=null){
                if (mProductList.get(position).getOther().equals("0")){
                    writeData(openDatabase,simType+".sqlite",position,"1");
                    Toast.makeText(ctx, ctx.getString(R.string.added_to_favorite_list), Toast.LENGTH_LONG).show();
                }else{
                    writeData(openDatabase,simType+".sqlite",position,"0");
                    Toast.makeText(ctx, ctx.getString(R.string.removed_from_favorite_list), Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(ctx, "Null!", Toast.LENGTH_SHORT).show();
            }
        });

        // The slide-in animation plays every time a row is built, including when it scrolls back
        // into view.
        Animation startAnimation = AnimationUtils.loadAnimation(ctx, R.anim.anim_slide_in);
        view.startAnimation(startAnimation);
        return view;
    }

    /**
     * The status is written to the database first and then set on the in-memory package with
     * setFavStatus. The click handler reads getOther(), not that field.
     */
    private void writeData(OpenDatabase openDatabase,String dataBaseName,int position,String favStatus){
        openDatabase.writeIntoTheDatabase(ctx, packageType, dataBaseName, mProductList.get(position).getId(), favStatus);
        mProductList.get(position).setFavStatus(favStatus);
    }

    /**
     * Cost and title are converted once, when the row is built, and the listeners capture them.
     * Activating with an empty code, or one containing "خطا", only shows a toast.
     */
    private void smsMethod(Button btnActivate, Button btnDactivate, final int position, final String showAddress,final String showActivate,final String dactivate){

           numberFormatConverter = new NumberFormatConverter();
            final String changeCost = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
            final String changeTitle = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getTitle());

        btnActivate.setOnClickListener(view -> {
            if (showActivate.contains("خطا") || showActivate.equals("")){
                Toast.makeText(ctx, ctx.getString(R.string.sorry_a_problem_occured), Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom alertDialogCustom = new AlertDialogCustom(ctx);
                // The dialog gets the action tag "package_sms_active" together with the address
                // and both codes, so it receives everything it needs whichever action it runs.
                alertDialogCustom.initDialog(ctx.getString(R.string.attention), ctx.getString(R.string.are_you_sure) + changeTitle + ctx.getString(R.string.sure_)+"\n\n"+ctx.getString(R.string.your_account)+changeCost+ctx.getString(R.string.deducted), ctx.getString(R.string.yes), "package_sms_active", ctx.getString(R.string.no),showAddress,showActivate,dactivate, R.mipmap.ic_launcher_round);

            }
        });

        btnDactivate.setOnClickListener(view-> {

            if (dactivate.contains("خطا") || dactivate.equals("")){
                Toast.makeText(ctx, ctx.getString(R.string.sorry_a_problem_occured), Toast.LENGTH_LONG).show();
            } else {
                AlertDialogCustom alertDialogCustom = new AlertDialogCustom(ctx);
                // The deactivation prompt uses the raw stored title, not the digit-converted
                // changeTitle.
                alertDialogCustom.initDialog(ctx.getString(R.string.attention), ctx.getString(R.string.are_you_sure_deactivate) + mProductList.get(position).getTitle() + ctx.getString(R.string.sure_), ctx.getString(R.string.yes), "package_sms_dactive", ctx.getString(R.string.no), showAddress, showActivate, dactivate, R.mipmap.ic_launcher_round);
            }
        });


    }

    /**
     * This is the same check as in smsMethod, but an empty or "خطا" code opens an error dialog
     * instead of a toast. The dialog slots this path does not use get the literal string "null".
     */
    private void callMethod(Button btnActivate, Button btnDactivate, final int position, final String showActivate,final String dactivate) {
         numberFormatConverter = new NumberFormatConverter();
        final String changeCost = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getCost().toString());
        final String changeTitle = numberFormatConverter.convertEngNumToFaNum(mProductList.get(position).getTitle());

        btnActivate.setOnClickListener(view -> {
            if (showActivate.contains("خطا") || showActivate.equals("")){
                DialogCustom dialogCustom  = new DialogCustom(ctx);
                dialogCustom.initDialog("خطا", ctx.getString(R.string.sorry_a_problem_occured), R.mipmap.ic_launcher_round);
            } else {
                AlertDialogCustom alertDialogCustom = new AlertDialogCustom(ctx);
                // The confirmation title is the same offer headline as the row. The message adds
                // the converted cost, and the action tag is "package_call_active".
                alertDialogCustom.initDialog(ctx.getString(R.string.offer_1)+ changeTitle +ctx.getString(R.string.offer_2), ctx.getString(R.string.are_you_sure) + changeTitle + ctx.getString(R.string.sure_)+"\n\nاز حساب خودت مبلغ "+changeCost+" افغانی کریدت کم خواهد شد.", "بلی", "package_call_active", "خیر", "null",showActivate, "null", R.mipmap.ic_launcher_round);

            }

        });

        btnDactivate.setOnClickListener(view-> {
            if (dactivate.contains("خطا") || dactivate.equals("")){
                DialogCustom dialogCustom  = new DialogCustom(ctx);
                dialogCustom.initDialog("خطا", "ببخش، خطای در برنامه رخ داده است \uD83D\uDE14", R.mipmap.ic_launcher_round);
            } else {
                AlertDialogCustom alertDialogCustom = new AlertDialogCustom(ctx);
                // Each "+" in the title becomes the phrase "همراه با". For example "1GB+100" reads
                // "1GB" followed by that phrase and then "100".
                String message = ("آیا با غیر فعالسازی " + mProductList.get(position).getTitle() + " موافق هستی؟").replace("+", "همراه با");
                alertDialogCustom.initDialog("توجه", message, "بلی", "package_call_dactive", "خیر", "null", "null", dactivate, R.mipmap.ic_launcher_round);
            }

        });
    }

}
