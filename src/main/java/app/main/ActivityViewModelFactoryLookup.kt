/*
 * Wraps a ComponentActivity as a no-argument function that returns its
 * defaultViewModelProviderFactory, read afresh on every invocation.
 */
package app.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * アクティビティの既定ViewModelファクトリを返す
 */
class ActivityViewModelFactoryLookup(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
