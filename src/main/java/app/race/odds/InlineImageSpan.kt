/*
 * Draws an image span vertically centered on the midpoint between the font's ascent and descent
 * rather than sitting on the baseline. Both draw and getSize use that midpoint, so the drawn image
 * and the line space it reserves line up.
 */
package app.race.odds

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import android.graphics.drawable.Drawable

/**
 * [ImageSpan] をアンダーラインの中央に表示した場合のズレが修正されているバージョン
 */
class InlineImageSpan(drawable: Drawable) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val b = d.bounds

        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save()

        val transY = run {
            val fm = paint.fontMetricsInt

            // Example: a baseline y of 100, ascent -40, descent 10 and a 20 px drawable give 100 +
            // 10 - 25 - 10 = 75. The image spans 75 to 95, centered on 85 = y + (ascent + descent)
            // / 2.
            val drawableCenter = (b.bottom - b.top) / 2.0f
            val fontCenter = (fm.descent - fm.ascent) / 2.0f

            (y + fm.descent + -fontCenter) - drawableCenter
        }
        canvas.translate(x, transY)

        d.draw(canvas)

        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val b = drawable.bounds
        if (fmi != null) {
            val fm = paint.fontMetricsInt
            // With the same metrics, fontCenter is -15, and the line's ascent and descent become
            // -25 and 5, so the line height follows the drawable rather than the font.
            val fontCenter = fm.ascent + (fm.descent - fm.ascent) / 2
            val drawableHeight = b.bottom - b.top
            val top = fontCenter - drawableHeight / 2
            val bottom = fontCenter + drawableHeight / 2
            fmi.ascent = top
            fmi.descent = bottom
            fmi.top = fmi.ascent
            fmi.bottom = fmi.descent
        }
        return b.right
    }
}
