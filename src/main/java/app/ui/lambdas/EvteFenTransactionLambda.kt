/*
 * Builds one step of a fragment transaction that either shows or hides the given EvteFenFragment,
 * depending on mode. It returns the same transaction it was given, so the call can be chained.
 */
package app.ui.lambdas

import androidx.fragment.app.FragmentTransaction
import app.resources2.AnimRes
import app.resources2.AnimRes as EvteFenAnimRes
import app.resources2.ViewIds
import jp.co.welrefen.netkeiba.ui.main.fragment.evtefen.EvteFenFragment

class EvteFenTransactionLambda(
    private val fragment: EvteFenFragment,
    private val mode: Int
) : (FragmentTransaction) -> FragmentTransaction {
    fun applyTransaction(transaction: FragmentTransaction): FragmentTransaction {
        // Mode 0 adds the memo fragment to frameLayoutEvteFen; every other mode removes it.
        if (mode == 0) {
            // The animations are set before add or remove because they only apply to operations
            // added after the call. Both branches use slide_down on entry and slide_up on exit.
            transaction.setCustomAnimations(AnimRes.slide_down, EvteFenAnimRes.slide_up)
            transaction.add(ViewIds.frameLayoutEvteFen, fragment)
        } else {
            transaction.setCustomAnimations(AnimRes.slide_down, AnimRes.slide_up)
            transaction.remove(fragment)
        }
        return transaction
    }

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction =
        applyTransaction(transaction)
}
