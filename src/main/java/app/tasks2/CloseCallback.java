/*
 * Callback pair, signalled once on open and once on close.
 */
package app.tasks2;

public interface CloseCallback {
    void onOpen();
    void onClose();
}
