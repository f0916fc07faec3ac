/*
 * Calls f_2.v with 500. Then, if the fragment still has a view binding, it stores the tab layout's
 * height as the view model's popupHeight.
 */
package app.galnovel.ui

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.internal.f_2

suspend fun loadDelayedJob(fragment: GalnoVelModeFragment) {
    f_2.v(500L)
    if (fragment.viewBinding != null) {
        fragment.horseModeViewModel.popupHeight = fragment.binding.tabLayout.height
    }
}
