/*
 * Device values sent as cookies; a null markNode leaves that cookie out.
 */
package app.cookie

data class DeviceInfo(
    val browserAppli: String,
    val markNode: String?
) {
    override fun toString(): String = "NetkeibaDeviceInfo(browserAppli=$browserAppli, mark_node=$markNode)"
}
