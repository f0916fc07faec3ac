/*
 * Suspends through f_2.v with 200L and the coroutine's continuation, then sets the binding's
 * dataPager to VISIBLE.
 */
package app.ui.lambdas

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.f_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class RaceTabRevealCoroutine(
    private val fragment: RaceFooterFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the block returns COROUTINE_SUSPENDED, the visibility change waits until the
        // continuation is resumed; any other return value lets it run at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            f_2.v(200L, continuation)
        }
        fragment.requireBinding().dataPager.visibility = View.VISIBLE
    }
}
