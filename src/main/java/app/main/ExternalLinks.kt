/*
 * Decides from the parsed scheme and host alone whether a link leaves the app; the path, query and
 * port play no part.
 */
package app.main

import android.net.Uri
import app.netutil.NetUtils

/**
 * Whether MainActivity.openUrl hands [url] to the browser app: an http(s) address whose host is
 * neither [rootDomain] nor one of its subdomains (a leading dot on the domain is ignored). App
 * schemes (ndapp://) and the app's own pages stay in the app.
 */
fun NetUtils.isExternalLink(url: String, rootDomain: String): Boolean {
    val uri = Uri.parse(url)
    val scheme = uri.scheme?.lowercase()
    if (scheme != "http" && scheme != "https") return false
    val host = uri.host?.lowercase() ?: return false
    val domain = rootDomain.trim().trimStart('.').lowercase()
    // A blank or dot-only root domain returns false here, so with no usable domain every link
    // stays in the app.
    if (domain.isEmpty()) return false
    return host != domain && !host.endsWith(".$domain")
}
