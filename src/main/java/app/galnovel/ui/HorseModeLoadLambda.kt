/*
 * Starts the race load for horse mode. It observes notifications for the race id through the
 * repository and hands each result to a HorseModeLoadSubscriber, which is then passed to f_2.U
 * with the view model's disposables.
 */
package app.galnovel.ui

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.internal.f_2

/** Loads the race of the horse mode, run once the user odds key has been synced. */
class HorseModeLoadLambda(
    private val fragment: GalnoVelModeFragment,
    private val raceId: String,
    private val forceRefresh: Boolean
) : () -> Unit {
    override fun invoke() = loadData(fragment, raceId, forceRefresh)
}

fun loadData(fragment: GalnoVelModeFragment, raceId: String, forceRefresh: Boolean) {
    // isPremium becomes the string "1" or "0", the form the later postComment call receives.
    val premium = fragment.shareViewModel.isPremium.let { if (it) "1" else "0" }
    val viewModel = fragment.horseModeViewModel
    val observable = viewModel.raceRepository.observeNotifications(raceId, forceRefresh)
    val subscriber = HorseModeLoadSubscriber(viewModel, raceId, premium, forceRefresh)
    observable.subscribeWith(subscriber)
    f_2.U(viewModel.disposables, subscriber)
}
