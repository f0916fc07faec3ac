/*
 * Three public entry points differ only in the animation pair they pass to addTagged, which builds
 * the tag, commits one add transaction and hides the keyboard.
 */
package core

import ads.BaseActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources2.AnimRes

/**
 * Fragment transactions of the tab shell. A fragment is tagged with its class name plus the tab
 * index when one is given (index > 0): "RaceListFragment1" on HOME, "HomeFeedFragment" for a tab
 * root. MainActivity finds fragments and tells the tabs apart by these tags. No back stack is
 * kept; Back is handled by the fragments and the shell.
 */
private fun FragmentActivity.addTagged(
    fragment: Fragment,
    @IdRes containerId: Int,
    tabIndex: Int,
    enter: Int,
    exit: Int
) {
    // Index 0 and the default -1 both add no suffix, so HomeFeedFragment shown at either gets the
    // same tag; index 3 gives "HomeFeedFragment3".
    val tag = fragment.javaClass.simpleName + if (tabIndex > 0) "$tabIndex" else ""
    val transaction = supportFragmentManager.beginTransaction()
    // Zero for both means no custom animation, which is what showFragment passes.
    if (enter != 0 || exit != 0) transaction.setCustomAnimations(enter, exit)
    // add keeps earlier fragments in the container under the new one instead of replacing them.
    transaction.add(containerId, fragment, tag)
    // After the state is saved, commit() throws, so the transaction may lose state then.
    if (supportFragmentManager.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
    (this as? BaseActivity)?.hideKeyboard()
}

/** Adds without animation: tab roots and screens shown in place. */
fun FragmentActivity.showFragment(fragment: Fragment, @IdRes containerId: Int, tabIndex: Int = -1) {
    addTagged(fragment, containerId, tabIndex, 0, 0)
}

/** Adds a screen on top of a tab, sliding in from the bottom. */
fun FragmentActivity.addFragment(fragment: Fragment, @IdRes containerId: Int, tabIndex: Int = -1) {
    addTagged(fragment, containerId, tabIndex, AnimRes.slide_down, AnimRes.slide_up)
}

/** Adds a horse screen on top of a tab, sliding in from the side. */
fun FragmentActivity.addRaceFragment(fragment: Fragment, @IdRes containerId: Int, tabIndex: Int = -1) {
    addTagged(fragment, containerId, tabIndex, AnimRes.slide_in_left, AnimRes.slide_out_left)
}
