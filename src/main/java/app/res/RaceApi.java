/*
 * Fills a one-entry SparseArray once, when the class is first initialized.
 */
package app.res;

import android.util.SparseArray;

/**
 * Maps the base module's binding variable ids to their names. The module declares no variable of
 * its own, so only id 0, "_all", is listed.
 */
public abstract class RaceApi {
    /**
     * Capacity 1 fits the single entry; get with any other id returns null.
     */
    public static final SparseArray<String> brIds = new SparseArray<String>(1);
    static {
        brIds.put(0, "_all");
    }
}
