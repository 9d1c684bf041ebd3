package app.common.util;

/** String checks used by the list screens. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty, or text made only of whitespace. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
