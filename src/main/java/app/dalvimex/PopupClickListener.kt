package app.dalvimex

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.MainActivity

/**
 * Gives the popup dialog's three click targets one listener class. Type 0 opens linkUrl and
 * dismisses the dialog. All other types only dismiss it.
 */
class PopupClickListener(private val fragment: PopupImageFragment, private val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // If the host is not MainActivity the link is not opened, but the dialog is still
                // dismissed.
                val parentActivity = fragment.activity as? MainActivity
                // A null linkUrl is passed as an empty string.
                parentActivity?.openUrl(fragment.linkUrl ?: "")

                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
