/*
 * After 100 ms, and only if the footer still has a context and a binding, asks MainActivity to
 * sync the state of the RaceFooterFragment entry.
 */
package app.ui.lambdas

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import kotlinx.coroutines.delay

suspend fun RaceFooterFragment.delayedFooterShow() {

    delay(100)
    if (this.context == null || this.binding == null) return

    (activity as MainActivity).syncFragmentState(
        RaceFooterFragment::class.java.simpleName,
        true
    )

}
