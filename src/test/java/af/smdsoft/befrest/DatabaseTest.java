/*
 * Robolectric tests of the offer database helpers. Per-table readers must return rows as Packages,
 * cheapest first, and each operator's favourites query must return only rows whose mark is "1".
 * Every test first builds the main activity, which puts the operator databases in place. Rows are
 * then added and read back through the helpers and OpenDatabase.
 */
package af.smdsoft.befrest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.smdsoft.befrest.externalPackages.database.AWCCDatabaseHelper;
import af.smdsoft.befrest.externalPackages.database.AWCCFavHelper;
import af.smdsoft.befrest.externalPackages.database.EtisalatFavHelper;
import af.smdsoft.befrest.externalPackages.database.MTNFavHelper;
import af.smdsoft.befrest.externalPackages.database.OpenDatabase;
import af.smdsoft.befrest.externalPackages.database.RoshanFavHelper;
import af.smdsoft.befrest.externalPackages.database.SalaamFavHelper;
import af.smdsoft.befrest.externalPackages.model.Packages;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The Robolectric application context, used by every helper built in these tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void firstRunCopiesTheDatabases() {
        // Setting up the main activity places the database files that the helpers below open.
        Robolectric.buildActivity(MoneySendActivity.class).setup();
    }

    @Test
    public void aTableIsReadIntoPackagesCheapestFirst() {
        // Two offers go into one table, and the dearer one, with id 1, is added first, so cost
        // ordering rather than insertion order must put id 2 at the front.
        Phone.addOffer("awcc", "AWCCCallDay", 1, "100 دقیقه", "تماس روزانه", 50, "1 روز", "*555*1", "*555*0", "", "0");
        Phone.addOffer("awcc", "AWCCCallDay", 2, "20 دقیقه", "تماس روزانه", 10, "1 روز", "*555*2", "", "", "1");

        AWCCDatabaseHelper awcc = new AWCCDatabaseHelper(app);
        // The table is read twice and the second read must still give two rows, so repeated reads
        // do not pile up.
        awcc.getAWCCCallDay();
        List<Packages> offers = awcc.getAWCCCallDay();

        assertEquals(2, offers.size());
        Packages cheapest = offers.get(0);
        assertEquals(2, cheapest.getId());
        assertEquals("20 دقیقه", cheapest.getTitle());
        assertEquals("تماس روزانه", cheapest.getType());
        assertEquals(10.0, cheapest.getCost(), 0);
        assertEquals("1 روز", cheapest.getDuration());
        assertEquals("*555*2", cheapest.getActivate());
        // An empty deactivation code and an empty address come back as empty strings, and getOther
        // yields the favourite status column, here "1".
        assertEquals("", cheapest.getDactivate());
        assertEquals("", cheapest.getAddress());
        assertEquals("1", cheapest.getOther());
        assertEquals(1, offers.get(1).getId());

        // A second table on the same helper: the week reader sees only its own row, none of the
        // day rows added above.
        Phone.addOffer("awcc", "AWCCCallWeek", 3, "500 دقیقه", "تماس هفته وار", 100, "7 روز", "*555*3", "", "", "0");
        List<Packages> week = awcc.getAWCCCallWeek();
        assertEquals(1, week.size());
        assertEquals(3, week.get(0).getId());
    }

    @Test
    public void eachOperatorsFavouritesQueryFollowsTheMark() {
        check("etisalat", "EtisalatInt3Month", () -> new EtisalatFavHelper(app).getEtisalatFav());
        check("awcc", "AWCCWorld", () -> new AWCCFavHelper(app).getAWCCFav());
        check("mtn", "MtnCallDay", () -> new MTNFavHelper(app).getMTNFav());
        check("roshan", "RoshanInternational", () -> new RoshanFavHelper(app).getRoshanFav());
        // The same operator is checked against a second table. The row in the first table was
        // reset to "0", so a single favourite here shows that the query also covers this table.
        check("roshan", "SME", () -> new RoshanFavHelper(app).getRoshanFav());
        check("salaam", "SalaamCallDay", () -> new SalaamFavHelper(app).getSalaamFav());
    }

    /**
     * For one operator and table, an unmarked row is absent from favourites, marking it "1"
     * through OpenDatabase makes it the only favourite, and writing "0" removes it again. Id 7 is
     * used throughout so every write hits the row just added.
     */
    private void check(String operator, String table, Supplier<List<Packages>> favourites) {
        Phone.addOffer(operator, table, 7, "1 جی بی", "اینترنت", 100, "30 روز", "*1*1", "*1*0", "", "0");
        assertTrue(operator, favourites.get().isEmpty());

        OpenDatabase database = new OpenDatabase();
        // The file name is the operator key plus ".sqlite", and the row with id 7 gets the mark
        // "1".
        database.writeIntoTheDatabase(app, table, operator + ".sqlite", 7, "1");
        List<Packages> read = new ArrayList<>();
        // openDatabase fills the given list with the table's rows, and exactly one is expected:
        // the row this check added.
        database.openDatabase(app, table, operator + ".sqlite", read);
        assertEquals(operator, 1, read.size());
        List<Packages> marked = favourites.get();
        assertEquals(operator, 1, marked.size());
        assertEquals(7, marked.get(0).getId());
        assertEquals("1", marked.get(0).getOther());

        // Resetting to "0" leaves the row in the table but takes it out of the favourites.
        new OpenDatabase().writeIntoTheDatabase(app, table, operator + ".sqlite", 7, "0");
        assertTrue(operator, favourites.get().isEmpty());
    }
}
