package app.training

import app.binding.HeaderTrainingTimeBinding
import app.race.ScrollLayoutListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits briefly before attaching the layout listener to the header container
suspend fun waitForLayout(binding: HeaderTrainingTimeBinding) {
    // Each call adds one more listener after a fixed 200 ms pause.
    delay(200)
    withContext(Dispatchers.Main) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            ScrollLayoutListener(binding, 1)
        )
    }
}
