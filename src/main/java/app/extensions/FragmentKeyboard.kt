package app.extensions

import ads.BaseActivity
import androidx.fragment.app.Fragment

/** Hides the soft keyboard of the host activity; nothing happens outside a BaseActivity. */
fun Fragment.hideKeyboard() {
    (activity as? BaseActivity)?.hideKeyboard()
}
