package trainingtime.listeners

import androidx.lifecycle.Observer
import util.FragmentUtils
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.base.entity.RaceTrainingResponse
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment

/**
 * Observer that handles LiveData changes in TrainingTimeFragment.
 * Kind 0 handles the guide visibility, any other kind the race training list.
 */
class TrainingTimeChangeObserver(
    private val kind: Int,
    private val fragment: TrainingTimeFragment
) : Observer<Any?> {

    /**
     * kind is fixed at construction, so one instance only ever handles one type of value: a
     * Boolean for kind 0, a list for any other kind.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Guide visibility
                val eventData = value as Boolean? ?: return
                with(fragment) {
                    // Nothing changes while binding is null.
                    binding?.let { FragmentUtils.setVisible(it.relativeGuide, eventData) }
                }
            }
            else -> {
                // Race training list
                @Suppress("UNCHECKED_CAST")
                val raceTrainingList = value as List<RaceTrainingResponse>
                with(fragment) {
                    // An empty list counts as all empty, because all() is true when there are no
                    // elements.
                    binding?.setRaceEmptyFlag(raceTrainingList.all { responseData -> responseData.current.isNullOrEmpty() })
                    // Only the response of the tab's horse is shown, and its id kept as selectedId.
                    // When none matches, selectedId is cleared and the block below is skipped.
                    raceTrainingList.find { it.horseId == trainingViewModel.horseId }
                        .apply {
                            trainingViewModel.selectedId = this?.horseId.orEmpty()
                        }?.let { raceTrainingResponse ->
                            with(binding) {
                                val bySelfTraining = raceTrainingResponse.previous
                                val comment = raceTrainingResponse.current
                                // isComment is true when trainingList is null or empty. It drives
                                // both the empty-training flag and the completed flag (both headers hidden).
                                val isComment = comment.isNullOrEmpty()
                                this?.setTrainingActive(isComment)
                                this?.setGuideShown(bySelfTraining.isNullOrEmpty())
                                this?.setTrainingSelected(currentRaceTraining?.isCurrentHeader == true)
                                this?.setCompleted(isComment)
                            }

                            // Update adapters
                            firstAdapter?.setData(
                                raceTrainingResponse.current,
                                currentRaceTraining,
                                raceTrainingResponse.hasOikiriMovie?.current == 1
                            )

                            // Missing previousRace fields become empty strings. A null
                            // hasOikiriMovie, or a previous value other than 1, gives false.
                            secondAdapter?.setData(
                                raceTrainingResponse.previous,
                                HeaderRaceTraining(
                                    raceTrainingResponse.previousRace?.cymevoDate.orEmpty(),
                                    raceTrainingResponse.previousRace?.jyo.orEmpty(),
                                    raceTrainingResponse.previousRace?.raceNum.orEmpty(),
                                    raceTrainingResponse.previousRace?.raceName.orEmpty(),
                                    raceTrainingResponse.previousRace?.jyoken.orEmpty(),
                                    raceTrainingResponse.previousRace?.gradeCd.orEmpty(),
                                    raceTrainingResponse.previousRace?.result.orEmpty(),
                                    raceTrainingResponse.previousRace?.jyuni.orEmpty(),
                                    raceTrainingResponse.previousRace?.raceId.orEmpty(),
                                    false
                                ),
                                raceTrainingResponse.hasOikiriMovie?.previous == 1
                            )
                        }
                }
            }
        }
    }
}
