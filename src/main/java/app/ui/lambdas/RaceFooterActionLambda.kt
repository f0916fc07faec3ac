package app.ui.lambdas

import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment

class RaceFooterActionLambda(
    private val fragment: RaceFooterFragment,
    private val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        // Modes 0 and 1 only hand back the fragment; any other mode records a tab change from the
        // pager.
        return when (mode) {
            0, 1 -> fragment
            else -> {
                // Set before publishing the index, because setValue notifies active observers
                // synchronously and they should already see the change marked as a switch back
                // (TabSelectionHandler then records no footer history entry).
                fragment.viewModel.isTableReady = true
                fragment.model.eventLiveData.setValue(fragment.requireBinding().dataPager.currentItem)
                Unit
            }
        }
    }
}
