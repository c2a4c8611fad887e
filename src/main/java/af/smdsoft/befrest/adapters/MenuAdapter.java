/*
 * Builds a fixed seven-row menu for one operator and one offer category, both chosen by strings
 * passed to the constructor. The RecyclerView calls onCreateViewHolder to inflate a row and record
 * its Context in a field, then calls onBindViewHolder for each position. Binding first colours the
 * row by operator, then, by operator, category and position, either sets an icon, a label and a
 * click listener that opens an activity class, or hides the row with View.GONE. How many rows stay
 * visible depends on the combination, from two for salaam sms to all seven for etisalat internet.
 * MenuViewHolder only looks up the three views that binding writes to.
 */
package af.smdsoft.befrest.adapters;

import af.smdsoft.befrest.DialogCustom;
import af.smdsoft.befrest.R;
import af.smdsoft.befrest.packages.awcc.AWCCMix;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallDay;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallMonth;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallNight;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallWeek;
import af.smdsoft.befrest.packages.awcc.internet.AWCCIntDay;
import af.smdsoft.befrest.packages.awcc.internet.AWCCIntMonth;
import af.smdsoft.befrest.packages.awcc.internet.AWCCIntNight;
import af.smdsoft.befrest.packages.awcc.internet.AWCCIntWeek;
import af.smdsoft.befrest.packages.awcc.sms.AWCCSmsDay;
import af.smdsoft.befrest.packages.awcc.sms.AWCCSmsMonth;
import af.smdsoft.befrest.packages.awcc.sms.AWCCSmsWeek;
import af.smdsoft.befrest.packages.etisalat.call.EtisalatCallDay;
import af.smdsoft.befrest.packages.etisalat.call.EtisalatCallMonth;
import af.smdsoft.befrest.packages.etisalat.call.EtisalatCallNight;
import af.smdsoft.befrest.packages.etisalat.call.EtisalatCallWeek;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatInt3Month;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatIntDay;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatIntMonth;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatIntNight;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatIntWeek;
import af.smdsoft.befrest.packages.etisalat.mix.EtisalatMix;
import af.smdsoft.befrest.packages.etisalat.sms.EtisalatSmsDay;
import af.smdsoft.befrest.packages.etisalat.sms.EtisalatSmsMonth;
import af.smdsoft.befrest.packages.etisalat.sms.EtisalatSmsWeek;
import af.smdsoft.befrest.packages.mtn.MtnYouth;
import af.smdsoft.befrest.packages.mtn.call.MtnCallDay;
import af.smdsoft.befrest.packages.mtn.call.MtnCallMonth;
import af.smdsoft.befrest.packages.mtn.call.MtnCallWeek;
import af.smdsoft.befrest.packages.mtn.internet.MtnIntDay;
import af.smdsoft.befrest.packages.mtn.internet.MtnIntMonth;
import af.smdsoft.befrest.packages.mtn.internet.MtnIntNight;
import af.smdsoft.befrest.packages.mtn.internet.MtnIntWeek;
import af.smdsoft.befrest.packages.mtn.mixed.MtnMix;
import af.smdsoft.befrest.packages.mtn.sms.MtnSmsDay;
import af.smdsoft.befrest.packages.mtn.sms.MtnSmsMonth;
import af.smdsoft.befrest.packages.mtn.sms.MtnSmsWeek;
import af.smdsoft.befrest.packages.roshan.RoshanMix;
import af.smdsoft.befrest.packages.roshan.SME;
import af.smdsoft.befrest.packages.roshan.call.RoshanCallDay;
import af.smdsoft.befrest.packages.roshan.call.RoshanCallMonth;
import af.smdsoft.befrest.packages.roshan.call.RoshanCallWeek;
import af.smdsoft.befrest.packages.roshan.internet.RoshanIntDay;
import af.smdsoft.befrest.packages.roshan.internet.RoshanIntMonth;
import af.smdsoft.befrest.packages.roshan.internet.RoshanIntWeek;
import af.smdsoft.befrest.packages.roshan.sms.RoshanSmsDay;
import af.smdsoft.befrest.packages.roshan.sms.RoshanSmsMonth;
import af.smdsoft.befrest.packages.roshan.sms.RoshanSmsWeek;
import af.smdsoft.befrest.packages.salaam.call.SalaamCallDay;
import af.smdsoft.befrest.packages.salaam.call.SalaamCallMonth;
import af.smdsoft.befrest.packages.salaam.internet.SalaamIntMonth;
import af.smdsoft.befrest.packages.salaam.internet.SalaamIntNight;
import af.smdsoft.befrest.packages.salaam.internet.SalaamIntWeek;
import af.smdsoft.befrest.packages.salaam.mixed.SalaamMix;
import af.smdsoft.befrest.packages.salaam.sms.SalaamSmsDay;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose rows are not backed by any data list: onBindViewHolder derives each
 * row's content from the position and the two type strings, and getItemCount fixes the row count
 * at seven. The holder type is the inner MenuViewHolder, which is not static and so needs an
 * enclosing adapter instance to be created.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder>  {

    /**
     * Last row view inflated by onCreateViewHolder. It is overwritten on each inflation and only
     * handed straight to the new holder, so later on it does not identify any particular row.
     */
    View view;
    /**
     * Context of the RecyclerView parent, taken in onCreateViewHolder. onBindViewHolder reads it
     * for colours, and every click listener reads this field at tap time rather than keeping a
     * copy. Any holder passed to bind came from onCreateViewHolder, so the field is set before the
     * first bind uses it.
     */
    Context ctx;
    /**
     * Operator and offer category that select every row's colour and content. They are matched
     * against exact, case-sensitive strings: roshan, etisalat, awcc, mtn and salaam for the
     * operator, and call, internet and sms for the category. A Java switch on a null String throws
     * NullPointerException, so simType must not be null, and packageType must not be null whenever
     * simType names one of those five operators.
     */
    String packageType,
            simType;

    /**
     * Stores the two selectors without checking them; an unmatched value only shows at bind time,
     * where rows keep whatever the inflated layout shows. The operator comes first: for example
     * new MenuAdapter("mtn", "sms") gives four visible rows (day, week, month and mixed) and three
     * hidden ones.
     */
    public MenuAdapter(String SIM_type,String package_type) {
        this.packageType = package_type;
        this.simType = SIM_type;
    }

    /**
     * Inflates one row from custom_menu_item and wraps it in a MenuViewHolder. As a side effect it
     * refreshes the shared view and ctx fields, so the context used by binding and by the click
     * listeners is that of the latest parent that asked for a holder.
     */
    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
        // parameters to the row root while leaving the RecyclerView to add the view itself when it
        // lays the row out.
        this.view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_menu_item,parent,false);
        // Set before the holder is returned, so the bind call that follows for this holder finds a
        // non-null context for colours and listeners.
        this.ctx=parent.getContext();

        return new MenuViewHolder(view);
    }

    /**
     * Rebuilds one row from scratch on every call, because a recycled holder may arrive still
     * showing another position's icon, label, listener or hidden state. Two independent switches
     * on simType run in turn: the first colours the row, the second picks content by packageType
     * and then by position. Each visible case sets icon, label and listener together, and each
     * other case hides the row, so nothing from an earlier binding stays on a visible row.
     */
    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {

        // Reset first because the hiding cases below set GONE and nothing else makes a row visible
        // again; without it, a holder hidden at position 6 and reused for position 0 would stay
        // invisible. Rows that the content switch does not touch, such as every row under an
        // unknown category, therefore stay visible.
        holder.itemView.setVisibility(View.VISIBLE);
        whichItem(position);

        // define different colored backgrounds for different Telecom Networks
        switch (simType){

            // The colour goes on the backgroundColor view, the same view that gets the click
            // listener below, and it is applied whether or not the row is hidden later in this
            // method.
            case "roshan" : holder.backgroundColor.setBackgroundColor(ctx.getResources().getColor(R.color.RoshanRed)); break;
            case "etisalat" : holder.backgroundColor.setBackgroundColor(ctx.getResources().getColor(R.color.EtisalatDark)); break;
            case "awcc" : holder.backgroundColor.setBackgroundColor(ctx.getResources().getColor(R.color.AWCCYellow)); break;
            // Only the mtn branch also tints the icon. simType is fixed for the adapter's
            // lifetime, so every row of an mtn menu gets the tint and no row of any other menu
            // does.
            case "mtn" :
                holder.backgroundColor.setBackgroundColor(ctx.getResources().getColor(R.color.MtnYellow));

                // ImageView.setImageTintList exists from API 21, so the tint is only applied on 21
                // or later; on older devices mtn icons keep their drawable's own colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // sdk version >= 21
                    holder.imgIcon.setImageTintList(ctx.getResources().getColorStateList(R.color.MtnBlue));
                } break;
            case "salaam" : holder.backgroundColor.setBackgroundColor(ctx.getResources().getColor(R.color.SalaamDark)); break;
            // An unrecognised operator leaves the background as the layout defines it; the content
            // switch below has no matching case either, so such a menu shows seven visible rows
            // with the layout's default icon and text and no listener set by this adapter.
            default:break;
        }

        // specify the packages for the current item (position)
        switch (simType){

            // Etisalat rows: call shows day, week, month, night and mixed at positions 0 to 4;
            // internet fills all seven positions; sms shows day, week, month and mixed at 0 to 3.
            // Positions past each list are hidden.
            case "etisalat" :

                    // Inner dispatch on the category. A category other than call, internet or sms
                    // matches nothing here, so every row keeps the visible state set at the top of
                    // the method and the layout's default content.
                    switch (packageType){

                        // The position cases run in adapter order, so the order of the cases below
                        // is the order in which the offers appear in the list.
                        case "call" :

                            // generate 7 packages
                            switch (position){

                                // Each visible case sets the icon, then a string-resource label,
                                // then the click target. Positions do not stand for a fixed period
                                // across menus: salaam internet, for example, puts week at
                                // position 0, so each case must be read together with its operator
                                // and category.
                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        // The lambda reads the ctx field when tapped and starts
                                        // the activity through an explicit Intent naming its
                                        // class. The Intent carries no extras, so the row,
                                        // operator and category are not passed along.
                                        ctx.startActivity(new Intent(ctx, EtisalatCallDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        // A view holds a single click listener, so this replaces
                                        // whatever listener a previous binding of the same holder
                                        // installed on backgroundColor.
                                        ctx.startActivity(new Intent(ctx, EtisalatCallWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatCallMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatCallNight.class));
                                    });
                                    break;

                                // Mixed offers have no per-category screen: the call, internet and
                                // sms menus of etisalat all open the same EtisalatMix activity, at
                                // positions 4, 4 and 3.
                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatMix.class));
                                    });
                                    break;

                                // Positions 5 and 6 have no call offer for this operator, so the
                                // row is hidden with GONE, which takes it out of layout. Icon,
                                // label and listener stay as the holder last had them, but a GONE
                                // view is neither drawn nor tapped.
                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            // Each break ends the category switch; without it the call case would
                            // fall through into the internet case and overwrite the row with
                            // internet content.
                            break;

                        // The only combination that fills all seven positions, and so the one that
                        // the fixed count in getItemCount has to cover.
                        case "internet" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatIntDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatIntWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatIntMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatIntNight.class));
                                    });
                                    break;

                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatMix.class));
                                    });
                                    break;

                                // The three-month offer reuses the monthly icon, so only its label
                                // tells it apart from the row at position 2.
                                case 5: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string._3_month_offers);

                                    // pass to the '3-monthly' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatInt3Month.class));
                                    });
                                    break;

                                // This label is a literal string rather than a resource, so it
                                // shows the same text in every locale; the icon is the generic
                                // ic_other drawable.
                                case 6: holder.imgIcon.setImageResource(R.drawable.ic_other);
                                    holder.packageName.setText("Josh Packages");

                                    // show a 'coming soon' dialog
                                    holder.backgroundColor.setOnClickListener(v ->{

                                        // Unlike every other visible row, a tap here starts no
                                        // activity: it builds a DialogCustom with the attention
                                        // title, the coming-soon message and the round launcher
                                        // icon.
                                        new DialogCustom(ctx).initDialog(ctx.getString(R.string.attention),
                                                ctx.getString(R.string.coming_soon),
                                                R.mipmap.ic_launcher_round);
                                    });
                                    break;
                            }

                            break;

                        // Etisalat sms has four rows; with no night offer, mixed moves up to
                        // position 3 and positions 4 to 6 are hidden.
                        case "sms" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatSmsDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatSmsWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatSmsMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, EtisalatMix.class));
                                    });
                                    break;

                                // Hidden like the two positions after it, since etisalat sms has
                                // nothing beyond position 3.
                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                    }

                    // Ends the etisalat branch; without it control would fall into the mtn case
                    // and rebuild the row with mtn content.
                    break;

            // MTN rows: call and sms both show day, week, month and mixed at 0 to 3, while
            // internet adds night at 3, mixed at 4 and youth at 5, hiding only position 6.
            case "mtn"      :

                    switch (packageType){

                        // There is no night call offer for mtn, so mixed sits at position 3 and
                        // the last three positions are hidden.
                        case "call" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnCallDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnCallWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnCallMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        // MtnMix serves the mixed row of all three mtn categories,
                                        // so a change to its target touches each of them.
                                        ctx.startActivity(new Intent(ctx, MtnMix.class));
                                    });
                                    break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                        case "internet" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnIntDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnIntWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnIntMonth.class));
                                    });
                                    break;

                                // For mtn, night appears only in the internet category; the call
                                // and sms menus have no nightly row.
                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnIntNight.class));
                                    });
                                    break;

                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnMix.class));
                                    });
                                    break;

                                // MtnYouth is reachable only from this row, the one mtn offer
                                // outside the day, week, month, night and mixed set; it uses the
                                // generic ic_other icon.
                                case 5: holder.imgIcon.setImageResource(R.drawable.ic_other);
                                    holder.packageName.setText(R.string.youth_offers);

                                    // pass to the 'youth' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnYouth.class));
                                    });
                                    break;

                                // Only the last position is empty for mtn internet, giving six
                                // visible rows.
                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        case "sms" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnSmsDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnSmsWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnSmsMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, MtnMix.class));
                                    });
                                    break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                    }

                    break;

            // AWCC rows: call and internet both show day, week, month, night and mixed at 0 to 4,
            // and sms shows day, week, month and mixed at 0 to 3; the mixed row in every category
            // opens AWCCMix.
            case "awcc"     :

                    switch (packageType){

                        case "call" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCCallDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCCallWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCCallMonth.class));
                                    });
                                    break;

                                // Night call offers appear in these menus only for awcc and
                                // etisalat, in both cases at position 3.
                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCCallNight.class));
                                    });
                                    break;

                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCMix.class));
                                    });
                                    break;

                                // Five rows are visible for awcc call, so positions 5 and 6 are
                                // hidden.
                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                        case "internet" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCIntDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCIntWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCIntMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCIntNight.class));
                                    });
                                    break;

                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCMix.class));
                                    });
                                    break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        // With no night sms offer, mixed moves up to position 3 and positions 4 to
                        // 6 are hidden.
                        case "sms" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCSmsDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCSmsWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCSmsMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, AWCCMix.class));
                                    });
                                    break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                    }

                    break;

            // Roshan rows: each of its three categories shows day, week, month, mixed and SME at 0
            // to 4, has no night offer, and hides positions 5 and 6.
            case "roshan"   :

                    switch (packageType){

                        case "call" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanCallDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanCallWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanCallMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanMix.class));
                                    });
                                    break;

                                // The SME row is identical in all three roshan categories: same
                                // ic_other icon, same sme_offers label, same SME activity, always
                                // at position 4.
                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_other);
                                    holder.packageName.setText(R.string.sme_offers);

                                    // pass to the 'SME' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SME.class));
                                    });
                                    break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        case "internet" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanIntDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanIntWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanIntMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanMix.class));
                                    });
                                    break;

                                // Same entry as position 4 of the roshan call menu, so a change to
                                // the SME row has to be repeated in all three roshan categories.
                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_other);
                                    holder.packageName.setText(R.string.sme_offers);

                                    // pass to the 'sme' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SME.class));
                                    });
                                    break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        case "sms" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanSmsDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanSmsWeek.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanSmsMonth.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, RoshanMix.class));
                                    });
                                    break;

                                // Third copy of the roshan SME entry, kept in step with the call
                                // and internet menus.
                                case 4: holder.imgIcon.setImageResource(R.drawable.ic_other);
                                    holder.packageName.setText(R.string.sme_offers);

                                    // pass to the 'SME' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SME.class));
                                    });
                                    break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                    }

                    break;

            // Salaam has the shortest menus: call shows day, month and mixed; internet shows week,
            // month, night and mixed; sms shows day and mixed. Every row after the last listed
            // offer is hidden, so as few as two of the seven rows appear.
            case "salaam"    :

                    switch (packageType){

                        // There is no weekly call offer here, so position 1 is month rather than
                        // week; icon and label change with it so the row still matches the
                        // activity it opens.
                        case "call" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamCallDay.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamCallMonth.class));
                                    });
                                    break;

                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamMix.class));
                                    });
                                    break;

                                // Four of the seven rows are hidden for salaam call.
                                case 3: holder.itemView.setVisibility(View.GONE); break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        // Salaam internet has no daily offer, so the list starts at week; this is
                        // the only menu whose position 0 is not a daily row.
                        case "internet" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_weekly);
                                    holder.packageName.setText(R.string.weeklyOffers);

                                    // pass to the 'week' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamIntWeek.class));
                                    });
                                    break;

                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_monthly);
                                    holder.packageName.setText(R.string.monthlyOffers);

                                    // pass to the 'month' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamIntMonth.class));
                                    });
                                    break;

                                // Night sits at position 2 here, one place earlier than in the
                                // other internet menus that have it, because there is no daily row
                                // above it.
                                case 2: holder.imgIcon.setImageResource(R.drawable.ic_nightly);
                                    holder.packageName.setText(R.string.nightlyOffers);

                                    // pass to the 'night' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamIntNight.class));
                                    });
                                    break;

                                case 3: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamMix.class));
                                    });
                                    break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;
                            }

                            break;

                        // The shortest menu: only day and mixed, with positions 2 to 6 hidden.
                        case "sms" :

                            // generate 7 packages
                            switch (position){

                                case 0: holder.imgIcon.setImageResource(R.drawable.ic_daily);
                                    holder.packageName.setText(R.string.dailyOffers);

                                    // pass to the 'day' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamSmsDay.class));
                                    });
                                    break;

                                // Mixed is at position 1 here, and SalaamMix is the same activity
                                // opened from the salaam call and internet menus.
                                case 1: holder.imgIcon.setImageResource(R.drawable.ic_mixed);
                                    holder.packageName.setText(R.string.mixedOffers);

                                    // pass to the 'mixed' package
                                    holder.backgroundColor.setOnClickListener(v ->{
                                        ctx.startActivity(new Intent(ctx, SalaamMix.class));
                                    });
                                    break;

                                case 2: holder.itemView.setVisibility(View.GONE); break;

                                case 3: holder.itemView.setVisibility(View.GONE); break;

                                case 4: holder.itemView.setVisibility(View.GONE); break;

                                case 5: holder.itemView.setVisibility(View.GONE); break;

                                case 6: holder.itemView.setVisibility(View.GONE); break;

                            }

                            break;

                    }

                    break;

            // Unknown operator: no content is set, matching the default case of the colour switch
            // above.
            default         : break;

        }

    }

    // this RecyclerView only supports 7 packages
    @Override
    public int getItemCount() {
        // The count does not depend on simType or packageType: every menu reserves seven rows, the
        // length of the longest one (etisalat internet), and shorter menus hide their surplus rows
        // in onBindViewHolder instead of reporting fewer items. A menu longer than seven would
        // need this value raised as well.
        return 7;
    }


    /**
     * Maps a position to an operator name: 0 etisalat, 1 awcc, 2 mtn, 3 roshan, 4 salaam; any
     * other position, including 5 and 6, returns an empty string. It reads and writes no adapter
     * state.
     */
    public String whichItem(int position){
        // This local variable shadows the packageType field, so the assignments below change only
        // the return value, not the category the adapter binds with.
        String packageType = "";
        switch (position){

             case 0: packageType = "etisalat"; break;
             case 1: packageType = "awcc"    ; break;
             case 2: packageType = "mtn"     ; break;
             case 3: packageType = "roshan"  ; break;
             case 4: packageType = "salaam"  ; break;

        }

        return packageType;
    }

    /* link the UI layouts and such to the MenuViewHolder */
    public class MenuViewHolder extends RecyclerView.ViewHolder{

        /**
         * Icon slot; binding sets its drawable and, for mtn on API 21 or later, its tint.
         */
        ImageView imgIcon;
        /**
         * Offer label, set from a string resource in every case except the single literal label in
         * etisalat internet.
         */
        TextView packageName;
        /**
         * Coloured area of the row. Its background carries the operator colour, and it is the only
         * view this adapter attaches a click listener to.
         */
        View backgroundColor;


        /**
         * Looks up the three child views once per inflated row so that every rebind can reuse
         * them. The ids must exist in custom_menu_item, because onBindViewHolder calls methods on
         * all three views directly.
         */
        public MenuViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.custom_menu_item_icon);
            backgroundColor = itemView.findViewById(R.id.custom_menu_item_color);
            packageName = itemView.findViewById(R.id.custom_menu_item_text);

        }
    }


}
