/*
 * Carries what is needed to emit the device cookies for one URI: the target, the device values,
 * the expiry and the Secure and HttpOnly flags, both off by default.
 */
package app.cookie

import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class CommonCookie(
    val effectiveURI: URI,
    val deviceInfo: DeviceInfo,
    val expires: Date,
    val secure: Boolean = false,
    val httpOnly: Boolean = false
) {
    override fun toString(): String =
        "NetkeibaCommonCookie(effectiveURI=$effectiveURI, deviceInfo=$deviceInfo, expires=$expires, secure=$secure, httpOnly=$httpOnly)"

    companion object {
        /**
         * Shared formatter for the expires attribute, fixed to the US locale and GMT so day and
         * month names and the zone stay stable.
         */
        val dateFormat: SimpleDateFormat = run {
            val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            dateFormat
        }
    }
}
