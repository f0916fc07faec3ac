package app.valremex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the default view model factory of the fragment's activity. */
fun activityFactoryProvider(fragment: Fragment): () -> ViewModelProvider.Factory = {
    fragment.requireActivity().defaultViewModelProviderFactory
}
