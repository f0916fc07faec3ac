/*
 * Exposes the activity's default ViewModel factory as a no-argument function, reading it from the
 * activity on every call.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * アクティビティの既定ViewModelファクトリを返す
 */
class ActivityViewModelFactory(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
