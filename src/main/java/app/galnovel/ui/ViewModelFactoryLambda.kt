/*
 * Returns the host activity's default view model factory; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package app.galnovel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun premiumViewModelFactory(fragment: Fragment): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
    return defaultViewModelProviderFactory
}
