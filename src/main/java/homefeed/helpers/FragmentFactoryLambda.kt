package homefeed.helpers

import androidx.fragment.app.Fragment

internal class FragmentFactoryLambda(private val fragment: Fragment) : Function0<Any?> {
    /**
     * Each call asks the fragment's activity again. Nothing is cached here.
     */
    override operator fun invoke(): Any? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
