/*
 * Adds a fragment to a container inside a fragment transaction and picks the enter and exit
 * animation by actionType. It returns the same transaction, so the caller can keep chaining it or
 * commit it.
 */
package app.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ads.AdFragment
import app.resources2.AnimRes
import kotlin.jvm.internal.Lambda

class FragmentAddAction(containerId: Int, fragment: AdFragment, tag: String, type: Int) :
    Lambda<FragmentTransaction>(1),
    Function1<FragmentTransaction, FragmentTransaction> {
    val actionType: Int
    val containerId: Int
    val fragment: Fragment
    val tag: String

    init {
        this.actionType = type
        this.containerId = containerId
        this.fragment = fragment
        this.tag = tag
    }

    /**
     * The tag is the fragment's simple class name plus tag, so CommonWebviewFragment with "2"
     * gives "CommonWebviewFragment2". setCustomAnimations must come before add, because it only
     * affects operations added after it.
     */
    override fun invoke(transaction: FragmentTransaction): FragmentTransaction {
        return when (actionType) {
            0 -> transaction.add(containerId, fragment, fragment.javaClass.simpleName + tag)
            1 -> {
                transaction.setCustomAnimations(AnimRes.slide_in_left, AnimRes.slide_out_left)
                transaction.add(containerId, fragment, fragment.javaClass.simpleName + tag)
            }
            else -> {
                transaction.setCustomAnimations(AnimRes.slide_down, AnimRes.slide_up)
                transaction.add(containerId, fragment, fragment.javaClass.simpleName + tag)
            }
        }
    }
}
