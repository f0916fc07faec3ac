/*
 * A single-line text view that checks the laid-out text after each draw and, while the text takes
 * more than one line, trims the body and shows an ellipsis followed by a fixed postfix.
 */
package jp.co.welrefen.base.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomEllipsizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val maxLines = 1
    private var ellipsized = false
    private var postfix = ""

    /**
     * Use this instead of setting text directly, because it clears the ellipsized flag so that new
     * text is trimmed again from the start.
     */
    fun setTextWithPostfix(originalText: String, postfix: String) {
        ellipsized = false
        this.postfix = postfix
        text = originalText + postfix
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val layout = layout
        val text = text
        // Shortens the text once it runs past maxLines
        if (text.isNotEmpty() && layout != null && layout.lineCount > maxLines) {
            val ellipsis = "...$postfix"
            val originalText = text
                .subSequence(0, layout.getLineEnd(lineCount - 1))
                .toString()
            val fixedText = originalText
                .substringBeforeLast(ellipsis, originalText.removeSuffix(postfix))
            // Example with postfix "X": "abcdefX" laid out on two lines becomes "abcde...X".
            // Setting the text lays the view out and draws it again, so each pass drops one more
            // body character until the text fits on one line.
            val overrideText = if (!ellipsized && fixedText.isNotEmpty()) {
                fixedText.substring(0, fixedText.lastIndex) + ellipsis
            } else {
                ellipsized = true
                val removed = originalText.removePrefix("...")
                "..." + removed.substring(removed.length - (removed.length - 1), removed.length)
            }
            this.text = overrideText
        }
    }
}
