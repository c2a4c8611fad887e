/*
 * Drives a five-row list in which each row stands for one SIM type and offers balance, favorites,
 * packages and two share actions. whichItem and faSimNames turn a row position into a type key and
 * a display name, and most other methods switch on that key. Binding styles the row, wires its
 * buttons and shows or hides its cover from per-type settings. Each share button builds a dialog
 * whose views are stored in adapter fields, checks the typed number and amount, and hands a
 * composed dial string to SendMoney. setDialogResources reads those fields, so it must run after
 * showShareDialog has assigned them.
 */
package af.smdsoft.befrest.adapters;

import af.smdsoft.befrest.ChangeBG;
import af.smdsoft.befrest.DialogCustomMenu;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.SendMoney;
import af.smdsoft.befrest.SettingsDefault;
import af.smdsoft.befrest.activities.MainMenuActivity;
import af.smdsoft.befrest.favorite.FavoriteActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder> {

    /**
     * Replaced with a new SendMoney on every bind. Dialog listeners read this field when they
     * fire, so they use whatever instance the latest bind stored.
     */
    private SendMoney sendMoney;

    /**
     * Dialog views shared by showShareDialog and setDialogResources. Each showShareDialog call
     * overwrites them with the views of the dialog it has just built, so setDialogResources styles
     * the most recently built dialog.
     */
    private Button sendTo;
    private Button cancel;
    private ImageView imgBg;
    private TextView numberTitle;
    private TextView amountTitle;
    private TextView amountType;
    View view;
    /**
     * Assigned in onCreateViewHolder from the parent. Binding, the dialogs, initUSSD and the
     * holder's setlayoutResources all read it, so none of them can run before the first holder has
     * been created.
     */
    Context ctx;

    @NonNull
    @Override
    public MainMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching it
        // here as well would fail when the view is added a second time.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_main_menu_item, parent, false);
        ctx = parent.getContext();
        // The holder is an inner class, so its setlayoutResources reads ctx from this adapter
        // instance, which was assigned two lines above.
        MainMenuViewHolder mvh = new MainMenuViewHolder(view);
        return mvh;
    }

    @Override
    public void onBindViewHolder(@NonNull MainMenuViewHolder holder, int i) {

        // Styling runs first and resets the button labels. A recycled holder can still carry
        // another type's colors and labels from an earlier bind.
        holder.setlayoutResources(whichItem(i));

        // The fade-in starts on every bind, so it also plays when a recycled row scrolls back into
        // view, not only on first display.
        Animation animation = AnimationUtils.loadAnimation(ctx,R.anim.anim_fade_in);
        holder.itemView.startAnimation(animation);

        sendMoney = new SendMoney();
        /**
         * handling share Mb button
         */
        holder.shareMB.setOnClickListener( view -> {
            // The lambda captures the bind position i. whichItem and faSimNames use the same
            // position order, so the key and the display name always match. Any status other than
            // "mb" takes the credit branch of showShareDialog.
            showShareDialog("mb", whichItem(i),faSimNames(i));
        });

        /**
         * handling share Credit button
         */
        holder.shareCredit.setOnClickListener( view -> {
            showShareDialog("credit", whichItem(i),faSimNames(i));
        });


        /**
         * Handle favorite activity
         */
        holder.imgFavorites.setOnClickListener( view -> {
            // The key goes out under the extra "simType". The packages screen below receives the
            // same key under "type", so the two extras use different names.
            Intent myIntent = new Intent(ctx,FavoriteActivity.class);
            myIntent.putExtra("simType",whichItem(i));
            ctx.startActivity(myIntent);
        });

        /**
         * Handle packages activity
         */
        holder.packagesMenu.setOnClickListener( view -> {
            Intent myIntent = new Intent(ctx,MainMenuActivity.class);
            myIntent.putExtra("type",whichItem(i));
            ctx.startActivity(myIntent);
        });

        /**
         * Handle Belance
         */
        holder.imgBelance.setOnClickListener( view -> {
            // Two keys share one code. initUSSD appends an encoded #. An empty key, which
            // whichItem returns for a position outside 0..4, matches no case and dials nothing.
            switch (whichItem(i)){
                case "etisalat":
                case "awcc":
                    initUSSD("*123");
                    break;
                case "mtn":
                    initUSSD("*789");
                    break;
                case "roshan":
                    initUSSD("*444");
                    break;
                case "salaam":
                    initUSSD("*888");
                    break;
            }
        });

        // Runs after the listeners are wired, so a hidden cover still has its listeners set and
        // picks them up if a later bind makes it visible.
        hideShowLayouts(holder,whichItem(i),i);
    }

    /**
     * URLEncoder turns # into %23, so initUSSD("*123") dials the URI tel:*123%23. A raw # in a URI
     * starts the fragment and would be cut from the number. Java guarantees UTF-8 support, so the
     * catch branch does not run for this charset.
     */
    private void initUSSD(String code){
        String simNumber = null;
        try { simNumber = URLEncoder.encode("#", "UTF-8"); } catch (UnsupportedEncodingException e) {e.printStackTrace();}
        // ACTION_DIAL only opens the dialer with the code filled in. The user still has to press
        // call, so no call permission is needed.
        ctx.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+code+simNumber)));
    }

    /**
     * Each block acts only when type equals its own key, so at most one block changes visibility
     * per call. The explicit VISIBLE branches are needed because a holder hidden for one type can
     * be recycled for another. Only the cover layout is toggled, not the row's root view.
     */
    private void hideShowLayouts(MainMenuViewHolder holder, String type , int i){
        /**
         * etisalat settings
         */
        if (!SettingsDefault.etisalatEnabled(ctx)){
            if (type.equals("etisalat"))
                holder.itemLayout.setVisibility(View.GONE);
        }else{
            if (type.equals("etisalat"))
                holder.itemLayout.setVisibility(View.VISIBLE);
        }

        /**
         * awcc settings
         */
        if (!SettingsDefault.awccEnabled(ctx)){
            if (type.equals("awcc"))
                holder.itemLayout.setVisibility(View.GONE);
        }else{
            if (type.equals("awcc"))
                holder.itemLayout.setVisibility(View.VISIBLE);
        }

        /**
         * mtn settings
         */
        if (!SettingsDefault.mtnEnabled(ctx)){
            if (type.equals("mtn"))
                holder.itemLayout.setVisibility(View.GONE);
        }else{
            if (type.equals("mtn"))
                holder.itemLayout.setVisibility(View.VISIBLE);
        }

        /**
         * roshan settings
         */

        if (!SettingsDefault.roshanEnabled(ctx)){
            if (type.equals("roshan"))
                holder.itemLayout.setVisibility(View.GONE);
        }else{
            if (type.equals("roshan"))
                holder.itemLayout.setVisibility(View.VISIBLE);
        }

        /**
         * salaam settings
         */

        if (!SettingsDefault.salaamEnabled(ctx)){
            if (type.equals("salaam"))
                holder.itemLayout.setVisibility(View.GONE);
        }else{
            if (type.equals("salaam"))
                holder.itemLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * status picks the MB form ("mb") or the credit form (anything else). type is the key used for
     * validation and colors, and faSimNames is the display name spliced into messages.
     */
    private void showShareDialog(String status , String type,String faSimNames ){

        // A fresh Dialog is built on every click; only the adapter fields keep references to its
        // views after this method returns.
        Dialog d = new Dialog(ctx);
        d.setContentView(R.layout.custom_send_dialog);

        EditText recipientNumber = d.findViewById(R.id.edt_dialog_recipient_number);
        EditText amoutOfMoney = d.findViewById(R.id.edt_dialog_amount_of_money);
        numberTitle = d.findViewById(R.id.txt_custom_send_dialog_recipient_number);
        amountTitle = d.findViewById(R.id.txt_custom_send_dialog_amount_title);
        amountType = d.findViewById(R.id.txt_custom_send_dialog_type);
        imgBg = d.findViewById(R.id.img_send_dialog_bg);
        sendTo = d.findViewById(R.id.btn_dialog_send);
        cancel = d.findViewById(R.id.btn_dialog_cancel);

        /**
         * Change BG
         */
        SharedPreferences mPref = ctx.getSharedPreferences("SettingsActivity", Context.MODE_PRIVATE);
        // Reads the saved background path from the "SettingsActivity" preferences file. The
        // default applies when the key was never written, and the value goes unchanged to ChangeBG
        // for the dialog's background image.
        String imgPath = mPref.getString("bgImagePath","");
        new ChangeBG().initChangeBG(ctx, imgBg,imgPath);

        // Every validation message in both forms goes through this helper, with a title, a
        // message, both input fields and an icon.
        DialogCustomMenu myDialog = new DialogCustomMenu(ctx);

        /**
         * Handle Click Listeners
         */
        if (status.equals("mb")){
            amountTitle.setText(R.string.enter_mb_amount);
            amountType.setText("MB");
            // Two keys keep the inputs enabled. The other three disable the send button and both
            // fields, and are also dismissed after show below. There is no default, so an unknown
            // key leaves everything enabled.
            switch (type){
                case "etisalat":
                case "roshan":
                    break;

                case "mtn":
                case "awcc":
                case "salaam":
                    sendTo.setEnabled(false);
                    recipientNumber.setEnabled(false);
                    amoutOfMoney.setEnabled(false);
                    break;
            }
            // The listener is set even when the button was just disabled. onSendMbClick has cases
            // for only two keys, the same two that stay enabled above.
            sendTo.setOnClickListener(view -> onSendMbClick(recipientNumber,amoutOfMoney,myDialog,type,faSimNames,view));
            cancel.setOnClickListener(view -> {
                d.dismiss();
            });
        }else{

            amountTitle.setText(R.string.enter_credit_amount);
            amountType.setText("AF");
                    sendTo.setOnClickListener(view ->  {
                        String number = recipientNumber.getText().toString();
                        String amount = amoutOfMoney.getText().toString();
                        int checkAmount;
                        // Empty text becomes 0, so the minimum check treats it as too small. Any
                        // text that Integer.parseInt rejects becomes Integer.MAX_VALUE, including
                        // values beyond the int range.
                        if (TextUtils.isEmpty(amount)){
                            checkAmount = 0;
                        }else{
                            try {
                                checkAmount = Integer.parseInt(amount);
                            } catch (NumberFormatException e) {
                                checkAmount = Integer.MAX_VALUE; // more than an int holds
                            }
                        }


                        // Checks run in a fixed order and only the first failure is shown: both
                        // empty, number empty, amount empty, number shorter than 8, amount below
                        // 5, then the per-type first digit. For example, number "8123" with amount
                        // "3" gets the length message, not the minimum message.
                        if (TextUtils.isEmpty(number) && TextUtils.isEmpty(amount)){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.all_fields_are_empty),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

                        }else if (TextUtils.isEmpty(number)){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_intended_person_number),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

                        }else if (TextUtils.isEmpty(amount)) {
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_credit_amount),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                        }else if (number.length()<8){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_correct_number),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

                        }else if (checkAmount<5){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.minimu_credit_amount_is_5),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

                        }else {
                            // Each case accepts only two leading digits and prefixes the number
                            // with "07". For the position-0 key, number "81234567" with amount
                            // "20" dials "*125*0781234567*20". A wrong leading digit shows the
                            // prefix-name-suffix message built from faSimNames. The fifth argument
                            // varies by key (2, 2.5 or 0).
                            switch (type) {
                                case "etisalat":
                                    if (number.startsWith("8") || number.startsWith("3")){
                                        sendMoney.initSend(ctx,number,amount,"*125*07"+number+"*"+amount,2,"credit",R.mipmap.ic_etisalat);
                                    }else{
                                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                                    }
                                    break;

                           case "roshan":
                               if(number.startsWith("9") || number.startsWith("2")){
                                   sendMoney.initSend(ctx,number,amount,"*123*07"+number+"*"+amount,2.5,"credit",R.mipmap.ic_roshan);
                               }else{
                                   myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                               }
                                   break;

                                case "salaam":
                                    if(number.startsWith("4") || number.startsWith("5")){
                                        sendMoney.initSend(ctx,number,amount,"*741*07"+number+"*"+amount,0,"credit",R.mipmap.ic_salaam);
                                    }else{
                                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                                    }
                                    break;

                                case "mtn":
                                    if(number.startsWith("7") || number.startsWith("6")){
                                        // This key puts the amount before the number. Amount "50"
                                        // with number "71234567" gives "*776*2*50*0771234567".
                                        sendMoney.initSend(ctx,number,amount,"*776*2*"+amount+"*07"+number,0,"credit",R.mipmap.ic_mtn);
                                    }else{
                                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                                    }
                                    break;

                                case "awcc":
                                    if(number.startsWith("0") || number.startsWith("1")){
                                        sendMoney.initSend(ctx,number,amount,"*444*1*07"+number+"*"+amount,0,"credit",R.mipmap.ic_awcc);
                                    }else{
                                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                                    }
                                    break;
                            }
                        }
            });
            cancel.setOnClickListener(view -> {
                d.dismiss();
            });
        }

        d.show();
        // For the three MB-disabled keys, the info message appears and the share dialog is
        // dismissed right after being shown. The sizing and color code below still runs on the
        // dismissed dialog.
        if (status.equals("mb")) {
            switch (type) {
                case "awcc":
                case "mtn":
                case "salaam":
                    myDialog.initDialog(ctx.getString(R.string.attention), ctx.getString(R.string.this_functions_is_not_supported_by) + faSimNames + ctx.getString(R.string.not_supported), recipientNumber, amoutOfMoney, R.drawable.ic_info_white);
                    d.dismiss();
                    break;
            }
        }
        /**
         * Setting dialog size and transparency
         */
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // The width is six sevenths of the screen, using integer division: 1080 px gives 6480 / 7
        // = 925 px. The height wraps the content. The size is set after show(), so it applies to
        // the window that is already showing.
        d.getWindow().setLayout((6*screenWidth)/7, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own background and image
        // visible around the content.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        /**
         * Settings Dialog resources
         */
        setDialogResources(type);
    }

    /**
     * Public so the lambda above can call it with the dialog's views. It reads both fields when
     * the button is pressed, not when the dialog opens.
     */
    public void onSendMbClick(EditText recipientNumber , EditText amoutOfMoney, DialogCustomMenu myDialog, String simType ,String faSimNames, View view){
        String number = recipientNumber.getText().toString();
        String amount = amoutOfMoney.getText().toString();
        int checkAmount ;

        // The same mapping as the credit form: empty becomes 0, and unparsable or oversized text
        // becomes Integer.MAX_VALUE. Only the position-0 case reads checkAmount; the other case
        // compares the raw text instead.
        if (TextUtils.isEmpty(amount)){
            checkAmount = 0;
        }else{
            try {
                checkAmount = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                checkAmount = Integer.MAX_VALUE; // more than an int holds
            }
        }

        // The shared checks match the credit form, except that an empty amount gets the
        // MB-specific message and there is no general minimum here. Amount limits are checked
        // inside each case after the leading digit.
        if (TextUtils.isEmpty(number) && TextUtils.isEmpty(amount)){
            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.all_fields_are_empty),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

        }else if (TextUtils.isEmpty(number)){
            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_intended_person_number),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

        }else if (TextUtils.isEmpty(amount)) {
            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_amount_of_mb),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
        }else if (number.length()<8){
            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.enter_correct_number),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);

        }else {
            // Only two keys have cases. The other three never get here, because their inputs and
            // button are disabled when the dialog opens.
            switch (simType){
                case "etisalat":
                    if(number.startsWith("8") || number.startsWith("3")) {
                        // The accepted range is 5 to 200 inclusive: "4" gets the minimum message,
                        // "200" is sent and "201" is refused. Because unparsable text maps to
                        // Integer.MAX_VALUE, it lands in the over-200 branch.
                        if(checkAmount <5){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.minimum_mb_amount_is_5),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                        }else if (checkAmount > 200){
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.not_allowed),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                        }else{
                            sendMoney.initSend(ctx, number, amount, "*1010*07" + number + "*" + amount, 2.5, "mb",R.mipmap.ic_etisalat);
                        }
                    }else{
                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                    }
                    break;

                case "roshan":
                    if(number.startsWith("9") || number.startsWith("2")) {
                        // The comparison is on the exact text, so "010" or "10 " is refused even
                        // though it reads as ten. Only the five listed strings pass.
                        if (amount.equals("10")
                                || amount.equals("20")
                                || amount.equals("30")
                                || amount.equals("40")
                                || amount.equals("50")
                         ) {
                            // Here the amount comes before the "07"-prefixed number. Amount "30"
                            // with number "91234567" gives "*500*30*0791234567".
                            sendMoney.initSend(ctx, number, amount, "*500*" + amount + "*07" + number, 5, "mb",R.mipmap.ic_roshan);
                        }else{
                            myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.amount_of_mb_is_not_correct),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                        }
                    }else{
                        myDialog.initDialog(ctx.getString(R.string.attention),ctx.getString(R.string.an)+faSimNames+ctx.getString(R.string.number_required),recipientNumber,amoutOfMoney,R.drawable.ic_info_white);
                    }
                    break;
            }
        }
    }
    
    /**
     * Colors both dialog buttons for the key. Compound-drawable tint lists exist only from API 23
     * (M), so older devices get the text color alone. An unknown key changes nothing.
     */
    private void setDialogResources(String type ){
        switch (type) {
            case "etisalat":
                sendTo.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                cancel.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendTo.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.EtisalatDark));
                    cancel.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.EtisalatDark));
                }
                break;

            case "mtn":
                sendTo.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                cancel.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendTo.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.MtnBlue));
                    cancel.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.MtnBlue));
                }
                break;

            case "awcc":
                sendTo.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                cancel.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendTo.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.AWCCYellow));
                    cancel.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.AWCCYellow));
                }
                break;

            case "salaam":
                sendTo.setTextColor(ctx.getResources().getColor(R.color.SalaamDark));
                cancel.setTextColor(ctx.getResources().getColor(R.color.SalaamDark));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendTo.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.SalaamDark));
                    cancel.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.SalaamDark));
                }
                break;

            case "roshan":
                sendTo.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                cancel.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    sendTo.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.RoshanRed));
                    cancel.setCompoundDrawableTintList(ctx.getResources().getColorStateList(R.color.RoshanRed));
                }
                break;
        }
    }

    /**
     * Returns a display template for a key, with Y standing for number digits and X for amount
     * digits. Each template follows the same field order as the matching credit dial string, and
     * an unknown key returns an empty string.
     */
    public String showShareCode(String cardType){
        String myResult = "";
        switch (cardType) {
            case "etisalat":
                myResult  = "*125*078YYYYYYY*XX#";
                break;
            case "roshan":
                myResult  = "*123*079YYYYYYY*XX#";
                break;
            case "salaam":
                myResult  = "*741*074YYYYYYY*XX#";
                break;
            case "awcc":
                myResult  = "*444*1*070YYYYYYY*XX#";
                break;
            case "mtn":
                myResult  = "*776*2*XX*077YYYYYYY#";
                break;
        }
        return myResult;
    }

    /**
     * Uses the same position order as whichItem, so a position gives a key and a display name for
     * the same type. Positions outside 0..4 return an empty string, which is then spliced into
     * messages as nothing.
     */
    public String faSimNames(int position){
        String faSimType = "";
        switch (position+1) {
            case 1:
                faSimType  = "اتصالات";
                break;
            case 2:
                faSimType  = "افغان بیسیم";
                break;
            case 3:
                faSimType  = "ام تی ان";
                break;
            case 4:
                faSimType  = "روشن";
                break;
            case 5:
                faSimType  = "سلام";
                break;
        }
        return faSimType;
    }

    @Override
    public int getItemCount() {
        // Fixed at five, matching the five cases in whichItem and faSimNames; a larger count would
        // give rows with empty keys.
        return 5;
    }

    /**
     * Switches on i + 1, so position 0 maps to case 1. Every other method keys its behavior on the
     * string returned here, and a position outside 0..4 returns an empty string.
     */
    public String whichItem(int i){
        String itemType ="";
        switch (i+1){
            case 1:
                itemType = "etisalat";
                break;

            case 2:
                itemType = "awcc";
                break;

            case 3:
                itemType = "mtn";
                break;

            case 4:
                itemType = "roshan";
                break;

            case 5:
                itemType = "salaam";
                break;
        }
        return itemType;
    }

    /**
     * Looks up the row's views once at creation. Per-bind styling is left to setlayoutResources,
     * which the adapter calls on each bind.
     */
    public class MainMenuViewHolder extends RecyclerView.ViewHolder {

        private View mView;
        private MainMenuAdapter mainMenuAdapter;
        private SendMoney sendMoney;

        private Button packagesMenu;
        private Button shareMB;
        private Button shareCredit;
        private ImageView imgBelance;
        private ImageView imgServices;
        private ImageView imgFavorites;
        private ImageView imgCover;

        /**
         * itemLayoutBG receives the per-type background drawable. itemLayout is the cover layout
         * that hideShowLayouts shows or hides.
         */
        private final ConstraintLayout itemLayoutBG;
        private final ConstraintLayout itemLayout;

        public MainMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            mainMenuAdapter = new MainMenuAdapter();
            sendMoney = new SendMoney();

            itemLayoutBG = mView.findViewById(R.id.lyt_item_background);
            itemLayout = mView.findViewById(R.id.lyt_item_cover);
            imgCover = mView.findViewById(R.id.img_item_cover);
            imgBelance = mView.findViewById(R.id.btn_item_check_belance);
            imgFavorites = mView.findViewById(R.id.btn_item_favorite);


            imgServices = mView.findViewById(R.id.btn_item_services);

            shareMB = mView.findViewById(R.id.btn_item_send_mb);
            shareCredit = mView.findViewById(R.id.btn_item_send_credit);
            packagesMenu = mView.findViewById(R.id.btn_item_packages);
        }

        /**
         * Labels are reset to their defaults first, and three cases then replace the MB label with
         * not_available. Without the reset, a recycled holder could keep that label for a type
         * that supports MB.
         */
        public void setlayoutResources(String type){
            packagesMenu.setText(R.string.services_and_offers);
            shareCredit.setText(R.string.send_credit);
            shareMB.setText(R.string.send_mb);
            Drawable background;
            switch (type){
                case "etisalat":
                   background = ctx.getResources().getDrawable(R.drawable.color_bg_etisalat_them_exotic);
                   itemLayoutBG.setBackgroundDrawable(background);
                   imgCover.setImageResource(R.mipmap.bg_etisalat);
                   imgCover.setBackgroundResource(R.drawable.bg_item_etisalat_title_bar);
                   packagesMenu.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                   shareCredit.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                   shareMB.setTextColor(ctx.getResources().getColor(R.color.EtisalatDark));
                   // setImageTintList exists only from API 21 (LOLLIPOP), so older devices keep
                   // the icons untinted while the text colors still apply.
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                       imgServices.setImageTintList(ctx.getResources().getColorStateList(R.color.EtisalatDark));
                       imgBelance.setImageTintList(ctx.getResources().getColorStateList(R.color.EtisalatDark));
                       imgFavorites.setImageTintList(ctx.getResources().getColorStateList(R.color.EtisalatDark));
                   }
                    break;

                case "awcc":
                    background = ctx.getResources().getDrawable(R.drawable.color_bg_awcc_them_exotic);
                    itemLayoutBG.setBackgroundDrawable(background);
                    imgCover.setImageResource(R.mipmap.bg_awcc);
                    imgCover.setBackgroundResource(R.drawable.bg_item_awcc_title_bar);
                    packagesMenu.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                    shareCredit.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                    shareMB.setTextColor(ctx.getResources().getColor(R.color.AWCCYellow));
                    // This overwrites the default label set at the top of the method, matching the
                    // keys whose MB form is disabled in showShareDialog.
                    shareMB.setText(R.string.not_available);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imgServices.setImageTintList(ctx.getResources().getColorStateList(R.color.AWCCYellow));
                        imgBelance.setImageTintList(ctx.getResources().getColorStateList(R.color.AWCCYellow));
                        imgFavorites.setImageTintList(ctx.getResources().getColorStateList(R.color.AWCCYellow));
                    }
                    break;


                case "mtn":
                    background = ctx.getResources().getDrawable(R.drawable.color_bg_mtn_them_exotic);
                    itemLayoutBG.setBackgroundDrawable(background);
                    imgCover.setImageResource(R.mipmap.bg_mtn);
                    imgCover.setBackgroundResource(R.drawable.bg_item_mtn_title_bar);
                    packagesMenu.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                    shareCredit.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                    shareMB.setTextColor(ctx.getResources().getColor(R.color.MtnBlue));
                    shareMB.setText(R.string.not_available);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // In this case the icons use a different color resource from the button
                        // text, unlike the other cases, where one color covers both.
                        imgServices.setImageTintList(ctx.getResources().getColorStateList(R.color.MtnYellow));
                        imgBelance.setImageTintList(ctx.getResources().getColorStateList(R.color.MtnYellow));
                        imgFavorites.setImageTintList(ctx.getResources().getColorStateList(R.color.MtnYellow));
                    }
                    break;

                case "roshan":
                    background = ctx.getResources().getDrawable(R.drawable.color_bg_roshan_them_exotic);
                    itemLayoutBG.setBackgroundDrawable(background);
                    imgCover.setImageResource(R.mipmap.bg_roshan);
                    imgCover.setBackgroundResource(R.drawable.bg_item_roshan_title_bar);
                    packagesMenu.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                    shareCredit.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));
                    shareMB.setTextColor(ctx.getResources().getColor(R.color.RoshanRed));

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imgServices.setImageTintList(ctx.getResources().getColorStateList(R.color.RoshanRed));
                        imgBelance.setImageTintList(ctx.getResources().getColorStateList(R.color.RoshanRed));
                        imgFavorites.setImageTintList(ctx.getResources().getColorStateList(R.color.RoshanRed));
                    }
                    break;

                case "salaam":
                    background = ctx.getResources().getDrawable(R.drawable.color_bg_salaam_them_exotic);
                    itemLayoutBG.setBackgroundDrawable(background);
                    imgCover.setImageResource(R.mipmap.bg_salaam);
                    imgCover.setBackgroundResource(R.drawable.bg_item_salaam_title_bar);
                    packagesMenu.setTextColor(ctx.getResources().getColor(R.color.SalaamLight));
                    shareCredit.setTextColor(ctx.getResources().getColor(R.color.SalaamLight));
                    shareMB.setTextColor(ctx.getResources().getColor(R.color.SalaamLight));

                    shareMB.setText(R.string.not_available);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imgServices.setImageTintList(ctx.getResources().getColorStateList(R.color.SalaamLight));
                        imgBelance.setImageTintList(ctx.getResources().getColorStateList(R.color.SalaamLight));
                        imgFavorites.setImageTintList(ctx.getResources().getColorStateList(R.color.SalaamLight));
                    }
                    break;
            }

        }
    }
}
