/*
 * Returns PickupVideoViewModel's fully qualified class name as a fixed string.
 */
package app.pickup;

public abstract class PickupVideoViewModelClassName {
    public static String getViewModelName() {
        return "jp.co.welrefen.netkeiba.ui.modules.pickupvideo.PickupVideoViewModel";
    }
}
