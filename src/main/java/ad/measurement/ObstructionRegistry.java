/*
 * Contract for adding a view as a friendly obstruction with a purpose, or removing it.
 */
package ad.measurement;

import android.view.View;

public interface ObstructionRegistry {
    void removeFriendlyObstructions(View view);

    void addFriendlyObstructions(View view, ObstructionPurpose obstructionPurpose);
}
