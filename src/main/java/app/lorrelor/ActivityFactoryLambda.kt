/*
 * Supplies a ViewModelProvider.Factory as a zero-argument function, calling
 * StringUtils.activityFactory with the fragment and a label string on every invoke.
 */
package app.lorrelor

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.StringUtils
import kotlin.jvm.internal.Lambda

class ActivityFactoryLambda(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        StringUtils.activityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
