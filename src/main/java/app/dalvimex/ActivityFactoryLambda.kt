/*
 * Supplies the host activity's default ViewModel factory, throwing if detached.
 */
package app.dalvimex

import androidx.fragment.app.Fragment

class ActivityFactoryLambda(val fragment: Fragment) : Function0<Any?> {
    override fun invoke(): Any? = fragment.requireActivity().defaultViewModelProviderFactory
}
