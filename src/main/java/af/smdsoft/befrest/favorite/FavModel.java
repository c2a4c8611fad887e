/*
 * Holds one favorite entry as a mutable record. The constructor sets all nine fields at once, and
 * each field then has a plain getter and setter with no checks or conversions, so any value, null
 * included, is stored as given.
 */
package af.smdsoft.befrest.favorite;

public class FavModel {

    private String title, type, activate, dactivate, address, favorite_status;
    /**
     * Boxed Double, so cost may be null, and unboxing it into a primitive double would then throw
     * a NullPointerException.
     */
    private Double cost;
    private int key_id;
    private String duration;

    /**
     * Arguments follow this order rather than the field declaration order, so callers pass cost
     * fourth, between type and duration, and favStatus last.
     */
    public FavModel(int key_id, String title, String type, Double cost, String duration, String activate, String dactivate, String address, String favStatus) {
        this.key_id = key_id;
        this.title = title;
        this.type = type;
        this.cost = cost;
        this.duration = duration;
        this.activate = activate;
        this.dactivate = dactivate;
        this.address = address;
        this.favorite_status = favStatus;
    }

    /**
     * The id accessors read and write the key_id field.
     */
    public int getId() {
        return key_id;
    }

    public void setId(int key_id) {
        this.key_id = key_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getCost() {
        return cost;
    }

    public void setCost(Double cost) {
        this.cost = cost;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public String getdActivate() {
        return dactivate;
    }

    public void setdActivate(String dactivate) {
        this.dactivate = dactivate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * These accessors expose the favorite_status field under the FavStatus name.
     */
    public String getFavStatus() {
        return favorite_status;
    }

    public void setFavStatus(String favStatus) {
        this.favorite_status = favStatus;
    }
}
