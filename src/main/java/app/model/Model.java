package app.model;

/**
 * Marker for the app's plain data holders (e.g. PixelCounts).
 */
public interface Model {
}
