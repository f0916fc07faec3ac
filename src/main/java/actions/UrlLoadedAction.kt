/*
 * Adapts a RaceCallback to the Kotlin function type (String) -> Unit so it can be passed wherever
 * a page-finished handler is expected. The callback is built once per action, and every finished
 * URL goes through that same instance.
 */
package actions

import app.config.RaceCallback
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment

/**
 * Page-finished callback of the race card's footer web view: RaceCallback of [kind] with [url] as
 * its owner. Kind 6 shows the footer once [url] finishes while a race capture page heads the
 * race card's history.
 */
class UrlLoadedAction(kind: Int, url: String, fragment: RaceTableFragment) : (String) -> Unit {
    private val callback = RaceCallback(kind, url, fragment)

    override fun invoke(loadedUrl: String) {
        callback(loadedUrl)
    }
}
