/*
 * Two layout directions, horizontal and vertical; ViewConfig falls back to horizontal when unset.
 */
package view.layout;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;
}
