package util;

/**
 * The app's one string helper class (imported by the sources under several package names; this
 * is the one copy). Static, so Java and Kotlin callers use it alike.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The parts one after another; a null part adds "null", as string concatenation does. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts without a separator: join(path, "?", query) gives "path?query". */
    public static String join(Object... parts) {
        return concat(parts);
    }
}
