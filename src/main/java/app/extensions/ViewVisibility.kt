/*
 * Because false sets GONE, a view that is INVISIBLE also reads as false, and setVisible is the
 * same setter under the Java name showIf.
 */
package app.extensions

import android.view.View

/** Whether the view is shown: true is VISIBLE, false is GONE. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Shows the view (VISIBLE) or removes it from the layout (GONE). */
@JvmName("showIf")
fun View.setVisible(visible: Boolean) {
    this.visible = visible
}
