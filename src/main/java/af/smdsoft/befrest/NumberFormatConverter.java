/*
 * Rewrites a string with each ASCII digit swapped for the Extended Arabic-Indic digit of the same
 * value.
 */
package af.smdsoft.befrest;

public class NumberFormatConverter {

    private static final char[] FA_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    public String convertEngNumToFaNum(String number) {
        StringBuilder converted = new StringBuilder();
        for (char c : number.toCharArray()) {
            // '7' minus '0' is 7, so it picks FA_DIGITS[7]; other characters pass through
            // unchanged.
            converted.append(c >= '0' && c <= '9' ? FA_DIGITS[c - '0'] : c);
        }
        return converted.toString();
    }
}
