/*
 * An immutable one-field value: the label is fixed at construction and never changes.
 */
package ad.config;

/**
 * One requested impression of an ad slot, named by its ad unit label.
 */
public class AdSize {
    public final String label;

    public AdSize(String label) {
        this.label = label;
    }
}
