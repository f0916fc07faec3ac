/*
 * A single Function1 class serves as several footer callbacks, chosen by kind. Kind 0 handles a
 * Boolean, kind 1 a RaceRegisteredResponse, and kind 2 or any other value tests a Fragment. Kinds
 * 0 and 1 act only while the view model's isFirstLoad is true and return Unit.
 */
package app.ui.lambdas

import androidx.fragment.app.Fragment
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment

class FooterCallbacks(
    private val fragment: RaceFooterFragment,
    private val kind: Int,
) : Function1<Any?, Any> {

    override operator fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val it = p1 as Boolean?
                if (fragment.viewModel.isFirstLoad) {
                    // A null argument throws here while this footer is the topmost one.
                    if (it!!) {
                        RaceFooterFragment.updateActionState(fragment)
                    }
                }
                Unit
            }

            1 -> {
                val it = p1 as RaceRegisteredResponse?
                if (fragment.viewModel.isFirstLoad) {
                    // The update flag becomes true only when registered equals "1"; a null
                    // response sets it to false.
                    fragment.model.checkUpdateLiveData.value = it?.registered == "1"
                }
                Unit
            }

            2 -> isOtherFooterFragment(p1 as Fragment)

            else -> isOtherFooterFragment(p1 as Fragment)
        }
    }

    /**
     * True for any RaceFooterFragment other than this one; the owning fragment itself gives false.
     */
    fun isOtherFooterFragment(it: Fragment): Boolean {
        if (it == fragment) return false
        return it is RaceFooterFragment
    }
}
