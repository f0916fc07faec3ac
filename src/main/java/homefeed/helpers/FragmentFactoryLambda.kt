package homefeed.helpers

import androidx.fragment.app.Fragment
import app.viewmodel.ViewModelFactories

internal class FragmentFactoryLambda(private val fragment: Fragment) : Function0<Any?> {
    /**
     * Each call asks ViewModelFactories again with this fragment. Nothing is cached here.
     */
    override operator fun invoke(): Any? {
        return ViewModelFactories.activityDefaultFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
