package app.galnovel.ui

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.internal.f_2

fun loadData(fragment: GalnoVelModeFragment, raceId: String, forceRefresh: Boolean) {
    // The request takes premium as "1" or "0", not a Boolean.
    val premium = fragment.premiumViewModel.hasPremium().let { if (it) "1" else "0" }
    val viewModel = fragment.horseModeViewModel
    val observable = viewModel.remoteApi.getRace(raceId, forceRefresh)
    // forceRefresh becomes the subscriber's cached flag.
    val subscriber = HorseModeLoadSubscriber(viewModel, raceId, premium, forceRefresh)
    observable.subscribeWith(subscriber)
    f_2.U(viewModel.compositeDisposable, subscriber)
}
