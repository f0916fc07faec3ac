/*
 * A suspend block run in a coroutine scope: it waits, then copies the panel's laid-out height into
 * the horse model.
 */
package app.galnovel

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Measures the local horse panel again once the screen has been laid out anew (after a rotation):
 * after 500 ms its height becomes the popup height the drag works with. The fragment's view may
 * be gone by then, so the height is only stored while its binding exists.
 */
class DelayedHeightSuspendLambda(
    private val fragment: GalnoVelLocalFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        delay(500)
        // Returns without storing anything if the binding was cleared during the delay, so the
        // previous popupHeight stays.
        val binding = fragment._binding ?: return
        fragment.horseModel.popupHeight = binding.coordinatorLayout.height
    }
}
