/*
 * Builds and shows an AlertDialog with an optional title and one positive button, sized to 80% of
 * the screen's smaller side. The dialog is recorded in LoadingDialog.dialog, which isDialogShowing
 * reads. The nullable flags take effect only when true, except isButtonEnabled, which acts only
 * when false.
 */
package ui.binding

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import dialog.LoadingDialog

object DialogUtils {
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String,
        buttonText: String? = null,
        onClick: (() -> Unit)? = null,
        isCentered: Boolean? = true,
        isCancelable: Boolean = true,
        isHtmlMessage: Boolean? = false,
        isTitleCustom: Boolean? = false,
        isButtonEnabled: Boolean? = true
    ) {
        val builder = AlertDialog.Builder(context).create()
        builder.setCanceledOnTouchOutside(isCancelable)
        builder.setCancelable(isCancelable)
        if (title.isNullOrEmpty()) {
            // The no-title feature has to be requested before show() installs the content.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        } else {
            if (isTitleCustom == true) {
                val textView = TextView(context)
                textView.text = title
                textView.setTextColor(Color.BLACK)
                textView.setPadding(10, 50, 10, 10)
                textView.gravity = Gravity.CENTER
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.textSize = 16f
                builder.setCustomTitle(textView)
            } else builder.setTitle(HtmlCompat.fromHtml("<b>$title</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        // With isHtmlMessage, the message is parsed as HTML and wrapped in bold.
        builder.setMessage(if (isHtmlMessage == true) HtmlCompat.fromHtml("<b>$message</b>", HtmlCompat.FROM_HTML_MODE_LEGACY) else message)
        builder.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, DialogInterface.OnClickListener { _, _ -> onClick?.invoke() })
        // The window, message view and button are changed only after show(), which creates them.
        builder.show()
        // Example: on a 1080 by 2340 screen the smaller side is 1080, so the dialog is 864 px
        // wide.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        val smallerDimension = if (width < height) width else height
        val smallerDimension1 = smallerDimension * 0.8f
        builder.window?.setLayout(smallerDimension1.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the last dialog shown here is tracked, so isDialogShowing reports on that one.
        LoadingDialog.dialog = builder
        if (isCentered == true) {
            (builder.findViewById<View>(android.R.id.message) as TextView).apply {
                gravity = Gravity.CENTER
                textSize = 14f
            }
        }
        builder.getButton(DialogInterface.BUTTON_POSITIVE).apply {
            val params = this.layoutParams as LinearLayout.LayoutParams
            if (isCentered == true) params.width = LinearLayout.LayoutParams.MATCH_PARENT
            this.layoutParams = params
        }
        // Replacing the listener keeps the dialog open when the button is pressed
        if (isButtonEnabled == false) {
            builder.getButton(DialogInterface.BUTTON_POSITIVE)?.apply { setOnClickListener { onClick?.invoke() } }
        }
    }

    /**
     * False when no dialog has been stored.
     */
    val isDialogShowing: Boolean
        get() = LoadingDialog.dialog?.isShowing ?: false

}
