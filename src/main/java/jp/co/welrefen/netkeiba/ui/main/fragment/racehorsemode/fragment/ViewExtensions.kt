/*
 * Adds one View extension that posts a short snackbar, which Snackbar.make attaches to a suitable
 * parent found from this view.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows the string resource [messageRes] in a short snackbar anchored on this view. */
fun View.showSnackbar(messageRes: Int) {
    Snackbar.make(this, messageRes, Snackbar.LENGTH_SHORT).show()
}
