/*
 * Routes a horse page request's result into the page's view model by kind. Both successes and
 * errors end in observable fields or LiveData that the page watches.
 */
package app.dalvimex

import app.result.ErrorHandlingObserver
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.Mark
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel

/**
 * Results of a horse page's own requests. Kind 0 is the race's bookmarks: the page's horse is a
 * favourite when its id is in the bookmarked horse list. Any other kind is the user's saved marks
 * for the race: the mark with the horse's number (seq) becomes the page mark; no saved mark
 * leaves the page mark as it is.
 */
class FavoriteCheckObserver(
    private val viewModel: GalnoVelPageViewModel,
    private val kind: Int,
) : ErrorHandlingObserver() {
    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                val bookmark = data as BookmarkHorse
                val horseId = viewModel.horseArguments?.horseId
                viewModel.isProgressing.set(false)
                // False both when the page has no horse id and when the bookmark carries no horse
                // list.
                viewModel.isFavorite.set(horseId != null && bookmark.horseList?.contains(horseId) == true)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val marks = data as List<Mark>
                // Without a horse number the marks are ignored and the method returns before any
                // lookup.
                val horseNumber = viewModel.horseArguments?.umaban ?: return
                // Only the first mark with a matching seq counts, and a match whose mark is null
                // also leaves markType unchanged.
                marks.find { it.seq == horseNumber }?.mark?.let { viewModel.markType.set(it) }
            }
        }
    }

    override fun showError(errorState: ErrorState) {
        // Progress is cleared before the error is posted, so isProgressing ends false whichever
        // way the request ended.
        viewModel.isProgressing.set(false)
        viewModel.errorState.postValue(errorState)
    }
}
