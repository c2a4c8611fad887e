package af.smdsoft.befrest.externalPackages.model;

import af.smdsoft.befrest.favorite.FavModel;

/** One offer of an operator's table: FavModel under the name the database code uses. */
public class Packages extends FavModel {

    public Packages(int id, String title, String type, double cost, String duration, String activate, String dactivate, String address, String other) {
        super(id, title, type, cost, duration, activate, dactivate, address, other);
    }

    public String getDactivate() {
        return getdActivate();
    }

    public String getOther() {
        return getFavStatus();
    }
}
