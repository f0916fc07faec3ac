/*
 * Hands back the default view model factory of the fragment's activity. requireActivity throws if
 * no activity is attached.
 */
package app.galnovel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

fun shareViewModelFactory(fragment: Fragment): ViewModelProvider.Factory {
    val defaultViewModelProviderFactory = fragment.requireActivity().defaultViewModelProviderFactory
    return defaultViewModelProviderFactory
}
