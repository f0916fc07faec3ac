/*
 * Mutable log entry whose tag is null, message empty and level 0 until they are set.
 */
package rennetor;

public final class MonitorLogRecord {
    public String tag;
    public String message = "";
    public Integer level = 0;
}
