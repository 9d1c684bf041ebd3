/*
 * Phone mask: groups of 3, 4 and 4 digits separated by spaces, digits and spaces only.
 */
package app.text.mask;

public class PhoneMask extends BaseMaskFormatter {

    @Override
    public String getAllowedChars() {
        return "0123456789 ";
    }

    public PhoneMask() {
        mask = "### #### ####";
    }

}
