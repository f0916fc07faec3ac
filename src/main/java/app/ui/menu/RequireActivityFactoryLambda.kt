/*
 * Supplies a ViewModel factory on demand by passing the fragment and a description string to
 * StringUtils.defaultFactory, and returns that result as is.
 */
package app.ui.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.StringUtils

class RequireActivityFactoryLambda(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return StringUtils.defaultFactory(
            fragment,
            "requireActivity().defaultViewModelProviderFactory",
        )
    }
}
