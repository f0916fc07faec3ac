/*
 * Wraps a ComponentActivity so its default ViewModelProvider.Factory can be supplied wherever a
 * function returning a factory is expected.
 */
package app.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Activity から defaultViewModelProviderFactory を返す Lambda */
class ActivityFactoryLambda(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
