/*
 * Single-method callback that receives one string message.
 */
package app.billing.callbacks;

public interface StringCallback {
    void onMessage(String msg);
}
