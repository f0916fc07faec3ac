/*
 * Each call passes the fragment and a fixed string to StringUtils.activityViewModelFactory and
 * returns whatever it produces.
 */
package app.galnovel

import androidx.fragment.app.Fragment
import util.StringUtils

class ActivityFactoryLambda(val fragment: Fragment) : () -> Any? {

    override fun invoke(): Any? {
        return StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
