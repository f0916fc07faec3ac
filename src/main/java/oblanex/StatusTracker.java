/*
 * Records names in a map, each starting at 0.0; tracking a name again resets it to 0.0.
 */
package oblanex;

import java.util.HashMap;

public final class StatusTracker {
   public final HashMap entries = new HashMap();

    public StatusTracker() {
    }

    public final synchronized void track(String name) {
        Double initial = (double) 0L;
        this.entries.put(name, initial);
    }
}
