/*
 * Describes an ad slot by placement id, slot type and sizes; create checks its inputs before
 * building one, and getSizes hands out copies so the stored array can't be changed through it.
 */
package ad.config;

import java.util.Arrays;
import util.FragmentUtils;

public final class AdSlotConfig {
    public final int slotType;
    public final AdSize[] sizes;
    public final String placementId;
    public boolean skippable;
    public boolean required;
    public Boolean muted;
    public Integer maxDuration;
    public int retryCount = 5;
    public String label;

    /**
     * Keeps the varargs array itself, so a caller that holds and edits that array changes this
     * slot's sizes.
     */
    public AdSlotConfig(String placementId, int slotType, AdSize... sizes) {
        this.placementId = placementId;
        this.slotType = slotType;
        this.sizes = sizes;
    }

    /**
     * Returns null when FragmentUtils.isNullOrEmpty reports true for placementId, when sizes is
     * empty, or when any entry is null; with sizes {a, null} the scan stops at index 1 and invalid
     * stays true.
     */
    public static AdSlotConfig create(String placementId, int slotType, AdSize... sizes) {
        if (!FragmentUtils.isNullOrEmpty(placementId)) {
            // Stays true when the size list is empty or contains a null entry.
            boolean invalid = true;
            if (sizes.length > 0) {
                int length = sizes.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        invalid = false;
                        break;
                    }
                    if (sizes[index] == null) {
                        break;
                    }
                    ++index;
                }
            }
            if (!invalid && sizes.length > 0) {
                return new AdSlotConfig(placementId, slotType, sizes);
            }
        }
        return null;
    }

    /**
     * Returns "" rather than null when there are no sizes.
     */
    public final String getFirstSizeLabel() {
        AdSize[] sizes = this.getSizes();
        if (sizes != null && sizes.length > 0) {
            return sizes[0].label;
        }
        return "";
    }
    public final AdSize[] getSizes() {
        AdSize[] sizes = this.sizes;
        if (sizes != null && sizes.length > 0) {
            return Arrays.copyOf(sizes, sizes.length);
        }
        return null;
    }
}
