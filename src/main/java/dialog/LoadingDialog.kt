/*
 * Process-wide holder for the single dialog on screen.
 */
package dialog

import androidx.appcompat.app.AlertDialog

/**
 * The app's one global dialog slot: DialogUtils.showDialog stores the dialog it shows here, and
 * the activities dismiss it when they finish so it never outlives them. Holds at most one dialog;
 * each new one replaces the last.
 */
object LoadingDialog {
    /**
     * JvmField lets Java callers read and write it as a plain static field.
     */
    @JvmField
    var dialog: AlertDialog? = null
}
