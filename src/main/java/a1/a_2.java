/*
 * Stateless joining helper; the private constructor leaves D as the only way in, and a null part
 * is concatenated as the text "null".
 */
package a1;

/**
 * Shared string helper: joins three parts in order, e.g. D("group", "_", "unit") gives
 * "group_unit". Used to build the map keys of the fullscreen ad holders.
 */
public final class a_2 {
    private a_2() {
    }

    public static String D(String first, String second, String third) {
        return first + second + third;
    }
}
