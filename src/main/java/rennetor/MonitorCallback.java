/*
 * A pair of no-argument notifications, onShow and onHide, for implementers to act on.
 */
package rennetor;

public interface MonitorCallback {
    void onHide();

    void onShow();
}
