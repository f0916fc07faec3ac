package trainingtime.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of a horse's training time tab: which horse it shows, which training entry is selected,
 * whether the training list is expanded, and whether loading has completed (the guide binding
 * shows its accumulate-distance row only until then).
 */
class RaceTrainingViewModel : ViewModel() {
    /** The horse of the tab (the HORSE_ID argument); "" until the arguments are read. */
    var horseId: String = ""

    /** Id of the race training response shown; "" when none matched. */
    var selectedId: String = ""

    /** Whether the full training list is shown; toggled by the more button. */
    val expanded = MutableLiveData(false)

    /** Whether the training data has finished loading. */
    val completeFlag = MutableLiveData(false)
}
