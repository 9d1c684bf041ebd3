/*
 * Formatter with no pattern or character limit: getFilters returns null and no spaces are
 * inserted.
 */
package app.text.mask;

public class NoMask extends BaseMaskFormatter {
    @Override
    public String getAllowedChars() {
        return null;
    }
}
