/*
 * A single callback that receives horizontal and vertical scroll deltas.
 */
package app.webbridge;

public interface SizeChangeListener {
    void onScroll(int dx, int dy);
}
