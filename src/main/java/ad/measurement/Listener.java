/*
 * Single-method callback that receives a string of data through deliver.
 */
package ad.measurement;

public interface Listener {
    void deliver(String data);
}
