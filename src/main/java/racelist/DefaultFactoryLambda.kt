/*
 * Returns a lambda that reads the host activity's default ViewModel factory each time it is
 * called.
 */
package racelist

import androidx.fragment.app.Fragment

fun defaultFactory(fragment: Fragment): () -> Any {
    return { fragment.requireActivity().defaultViewModelProviderFactory }
}
