package trainingtime.listeners

import jp.co.welrefen.base.entity.HeaderRaceTraining

/**
 * The two race headers of the training tab: this race's (main) and the previous race's (sub).
 * The tab shows the course of whichever one it was opened with.
 */
data class TrainingHeader(
    val raceTrainingMain: HeaderRaceTraining?,
    val raceTrainingSub: HeaderRaceTraining?
)
