/*
 * Robolectric tests of an operator's offer menu and the lists it leads to. The menu activity takes
 * the operator from its type extra and shows call, internet and SMS tabs of seven item slots each,
 * some hidden, coloured per operator. Each visible item opens a list activity or a coming-soon
 * dialog, and the international and services tabs show their own views. An offer list reads the
 * table named after its activity class, cheapest first. Rows can be marked as favourites and are
 * gathered per operator on the favourites screen.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.smdsoft.befrest.activities.MainMenuActivity;
import af.smdsoft.befrest.adapters.MenuAdapter;
import af.smdsoft.befrest.externalPackages.database.AWCCFavHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;
import af.smdsoft.befrest.favorite.FavoriteActivity;
import af.smdsoft.befrest.packages.awcc.call.AWCCCallDay;
import af.smdsoft.befrest.packages.etisalat.internet.EtisalatInt3Month;
import af.smdsoft.befrest.packages.etisalat.sms.EtisalatSmsWeek;
import af.smdsoft.befrest.packages.mtn.MtnYouth;
import af.smdsoft.befrest.packages.roshan.RoshanMix;
import af.smdsoft.befrest.packages.roshan.sms.RoshanSmsMonth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OffersTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void mainScreenCopiesTheDatabases() {
        // Setting up the main activity places the database files before any list reads them.
        Robolectric.buildActivity(MoneySendActivity.class).setup();
    }

    private MainMenuActivity offersOf(String operator) {
        return Robolectric.buildActivity(MainMenuActivity.class,
                new Intent(app, MainMenuActivity.class).putExtra("type", operator)).setup().get();
    }

    /**
     * Clicks a tab, then runs Phone.idle before the tab's content is inspected.
     */
    private static void tab(Activity screen, int tab) {
        screen.findViewById(tab).performClick();
        Phone.idle();
    }

    private int color(int id) {
        // The deprecated getColor(int) gives the plain colour value compared with each
        // ColorDrawable below.
        return app.getResources().getColor(id);
    }

    private static <T extends Activity> T open(Class<T> list) {
        return Robolectric.buildActivity(list).setup().get();
    }

    private static ListView listOf(Activity screen) {
        return screen.findViewById(R.id.listAll);
    }

    @Test
    public void eachOperatorsCallInternetAndSmsTabsShowTheirItemsInItsColourAndOpenTheirLists() {
        String[] operators = {"etisalat", "awcc", "mtn", "roshan", "salaam"};
        int[] colours = {R.color.EtisalatDark, R.color.AWCCYellow, R.color.MtnYellow, R.color.RoshanRed, R.color.SalaamDark};
        // Visible items per operator for the call, internet and SMS tabs, in the order of the
        // operators and tabs arrays; for example, the last operator shows 3, 4 and 2.
        int[][] shown = {{5, 7, 4}, {5, 5, 4}, {4, 6, 4}, {5, 5, 5}, {3, 4, 2}};
        int[] tabs = {R.id.btn_action_call, R.id.btn_action_internet, R.id.btn_action_sms};
        for (int o = 0; o < operators.length; o++) {
            MainMenuActivity offers = offersOf(operators[o]);
            for (int t = 0; t < tabs.length; t++) {
                tab(offers, tabs[t]);
                ViewGroup items = offers.findViewById(R.id.rcy_menu);
                // Each tab always lays out seven rows with the unused ones hidden, so only visible
                // rows are counted and clicked.
                assertEquals(7, items.getChildCount());
                int visible = 0;
                for (int i = 0; i < items.getChildCount(); i++) {
                    if (items.getChildAt(i).getVisibility() != View.VISIBLE) continue;
                    visible++;
                    View item = items.getChildAt(i).findViewById(R.id.custom_menu_item_color);
                    assertEquals(color(colours[o]), ((ColorDrawable) item.getBackground()).getColor());
                    item.performClick();
                    Intent list = Phone.nextStarted();
                    // A null started intent means the item has no list and shows the coming-soon
                    // dialog instead.
                    if (list == null) {
                        TextView message = Phone.dialog().findViewById(R.id.txt_custom_dialog_message);
                        assertEquals(app.getString(R.string.coming_soon), message.getText().toString());
                    } else {
                        Activity opened = Phone.follow(list);
                        // The opened list is empty because no rows were added to its table in this
                        // test.
                        assertTrue(list.getComponent().getClassName(), listOf(opened).getAdapter().isEmpty());
                    }
                }
                assertEquals(operators[o] + " tab " + t, shown[o][t], visible);
            }
            tab(offers, R.id.btn_action_international);
            assertTrue(offers.findViewById(R.id.lst_international) != null);
            tab(offers, R.id.btn_action_services);
            assertTrue(offers.findViewById(R.id.btn_add_credit) != null);
        }
    }

    @Test
    public void aMenuRowHiddenForAnUnusedSlotShowsAgainWhenReusedForAnItem() {
        // The adapter is built directly for one operator's call tab, where slot 6 is unused and
        // slot 0 is used.
        MenuAdapter menu = new MenuAdapter("etisalat", "call");
        MenuAdapter.MenuViewHolder row = menu.onCreateViewHolder(offersOf("etisalat").findViewById(R.id.rcy_menu), 0);
        menu.onBindViewHolder(row, 6);
        assertEquals(View.GONE, row.itemView.getVisibility());
        // Rebinding the same holder to a used slot must make it visible again, since the
        // RecyclerView reuses holders.
        menu.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
    }

    @Test
    public void roshansMonthlySmsItemOpensTheMonthlyList() {
        MainMenuActivity roshan = offersOf("roshan");
        tab(roshan, R.id.btn_action_sms);
        ViewGroup items = roshan.findViewById(R.id.rcy_menu);
        // The third SMS item of this operator must open the monthly SMS list.
        items.getChildAt(2).findViewById(R.id.custom_menu_item_color).performClick();
        assertEquals(RoshanSmsMonth.class.getName(), Phone.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anOfferListShowsItsRowsCheapestFirstUnderTheOperatorsTitle() {
        Class<?>[] lists = {AWCCCallDay.class, EtisalatSmsWeek.class, RoshanMix.class, MtnYouth.class, EtisalatInt3Month.class};
        String[] operators = {"awcc", "etisalat", "roshan", "mtn", "etisalat"};
        int[] icons = {R.mipmap.ic_awcc, R.mipmap.ic_etisalat, R.mipmap.ic_roshan, R.mipmap.ic_mtn, R.mipmap.ic_etisalat};
        int[] colours = {R.color.AWCCYellow, R.color.EtisalatDark, R.color.RoshanRed, R.color.MtnYellow, R.color.EtisalatDark};
        int[] titles = {R.string.dailyOffers, R.string.weeklyOffers, R.string.mixedOffers, R.string.youth_offers, R.string._3_month_offers};
        for (int i = 0; i < lists.length; i++) {
            // Each list activity reads the table named by its simple class name, so the rows go
            // into that table.
            String table = lists[i].getSimpleName();
            Phone.addOffer(operators[i], table, 1, "دوم", "تماس", 30, "7 روز", "*1", "*0", "", "0");
            // Id 1 costs 30 and id 2 costs 10, so a cheapest-first list puts the cost-10 row first
            // even though it was added second.
            Phone.addOffer(operators[i], table, 2, "اول", "تماس", 10, "7 روز", "*2", "*0", "", "0");
            Activity list = open(lists[i].asSubclass(Activity.class));

            ListView rows = listOf(list);
            assertEquals(table, 2, rows.getAdapter().getCount());
            assertEquals(10.0, ((Packages) rows.getAdapter().getItem(0)).getCost(), 0);
            // getCreatedFromResId tells which mipmap the header image was loaded from.
            assertEquals(icons[i], shadowOf(((ImageView) list.findViewById(R.id.imageSubjet)).getDrawable()).getCreatedFromResId());
            assertEquals(color(colours[i]), ((ColorDrawable) list.findViewById(R.id.title_bar_bg).getBackground()).getColor());
            assertEquals(app.getString(titles[i]), ((TextView) list.findViewById(R.id.textSubjet)).getText().toString());

            // Home starts the main activity and finishes the list, while the back button alone
            // only finishes it.
            list.findViewById(R.id.home).performClick();
            assertEquals(MoneySendActivity.class.getName(), Phone.nextStarted().getComponent().getClassName());
            assertTrue(list.isFinishing());

            Activity again = open(lists[i].asSubclass(Activity.class));
            again.findViewById(R.id.button).performClick();
            assertTrue(again.isFinishing());
        }
    }

    /**
     * The favourite toggle of the first row, taken from a freshly built view.
     */
    private static ToggleButton favourite(Activity list) {
        ListView rows = listOf(list);
        return rows.getAdapter().getView(0, null, rows).findViewById(R.id.tbtn_favorite);
    }

    @Test
    public void theFavouriteToggleMarksAndUnmarksAndTheListShowsItAgain() {
        Phone.addOffer("awcc", "AWCCCallDay", 4, "20 دقیقه", "تماس", 10, "1 روز", "*4", "*0", "", "0");
        // The row starts unmarked because its mark is "0".
        ToggleButton toggle = favourite(open(AWCCCallDay.class));
        assertFalse(toggle.isChecked());

        toggle.performClick();
        assertEquals(app.getString(R.string.added_to_favorite_list), ShadowToast.getTextOfLatestToast());
        assertEquals(1, new AWCCFavHelper(app).getAWCCFav().size());
        // A newly opened list shows the mark, so the state is kept in the database rather than in
        // the old view.
        assertTrue(favourite(open(AWCCCallDay.class)).isChecked());

        toggle.performClick();
        assertEquals(app.getString(R.string.removed_from_favorite_list), ShadowToast.getTextOfLatestToast());
        assertTrue(new AWCCFavHelper(app).getAWCCFav().isEmpty());
        assertFalse(favourite(open(AWCCCallDay.class)).isChecked());
    }

    @Test
    public void favouritesListTheMarkedOffersOfAllTablesOrSayTheListIsEmpty() {
        // Two marked rows in two tables and one unmarked row: the favourites screen must list just
        // the two marked ones.
        Phone.addOffer("awcc", "AWCCCallDay", 1, "20 دقیقه", "تماس", 10, "1 روز", "*4", "*0", "", "1");
        Phone.addOffer("awcc", "AWCCSmsWeek", 2, "100 پیام", "پیام", 20, "7 روز", "S", "U", "333", "1");
        Phone.addOffer("awcc", "AWCCSmsWeek", 3, "200 پیام", "پیام", 30, "7 روز", "S", "U", "333", "0");

        FavoriteActivity awcc = Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(app, FavoriteActivity.class).putExtra("simType", "awcc")).setup().get();
        assertEquals(2, listOf(awcc).getAdapter().getCount());
        assertEquals(R.mipmap.ic_awcc, shadowOf(((ImageView) awcc.findViewById(R.id.imageSubjet)).getDrawable()).getCreatedFromResId());

        // An operator with no marked rows shows the empty-list dialog.
        Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(app, FavoriteActivity.class).putExtra("simType", "etisalat")).setup();
        TextView title = Phone.dialog().findViewById(R.id.txt_custom_dialog_title);
        assertTrue(title.getText().toString().startsWith("لیست مورد علاقه خالی است!"));

        // An unknown simType gets an English toast instead of the dialog.
        Robolectric.buildActivity(FavoriteActivity.class,
                new Intent(app, FavoriteActivity.class).putExtra("simType", "other")).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("List is Empty!!!"));
    }

    @Test
    public void theInternationalTabListsEtisalatRoshanAndAwccOffersAndNoneForMtnAndSalaam() {
        String[] operators = {"etisalat", "roshan", "awcc"};
        String[] tables = {"EtisalatInternational", "RoshanInternational", "AWCCWorld"};
        for (int i = 0; i < operators.length; i++) {
            MainMenuActivity offers = offersOf(operators[i]);
            tab(offers, R.id.btn_action_international);
            ListView list = offers.findViewById(R.id.lst_international);
            // With an empty table, the list is empty while the info_empty notice stays hidden.
            assertEquals(0, list.getAdapter().getCount());
            assertEquals(View.GONE, offers.findViewById(R.id.info_empty).getVisibility());

            Phone.addOffer(operators[i], tables[i], 1, "60 دقیقه", "تماس به هند", 100, "30 روز", "*9", "*0", "", "0");
            // Switching to another tab and back rebuilds the international list, which then picks
            // up the new row.
            tab(offers, R.id.btn_action_call);
            tab(offers, R.id.btn_action_international);
            list = offers.findViewById(R.id.lst_international);
            assertEquals(operators[i], 1, list.getAdapter().getCount());
        }
        // These two operators show the no-offers notice instead of a list.
        for (String operator : new String[]{"mtn", "salaam"}) {
            MainMenuActivity offers = offersOf(operator);
            tab(offers, R.id.btn_action_international);
            TextView empty = offers.findViewById(R.id.info_empty);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals(app.getString(R.string.no_offers_available), empty.getText().toString());
        }
    }
}
