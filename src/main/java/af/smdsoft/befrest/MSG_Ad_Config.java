/*
 * Holds shared, mutable static ad text fields, each empty rather than null until assigned.
 */
package af.smdsoft.befrest;

public class MSG_Ad_Config {
    public static String title = "";
    public static String message = "";
    public static String url = "";
    public static String number = "";
    public static String imgLink = "";
}
