package app.race.odds

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.GalnoVelArguments
import jp.co.welrefen.netkeiba.R

/** Hides [container] when [horseCount] is below 40 and no horse has an umaban. */
fun updateLayoutVisibility(horses: List<GalnoVel>, container: LinearLayout, horseCount: Int) {
    // Blank umaban values count as missing, so whitespace-only umaban still hides the container
    // when horseCount is under 40.
    val hasUmaban = horses.any { !it.umaban.isNullOrBlank() }
    container.visibility = if (horseCount < 40 && !hasUmaban) View.GONE else View.VISIBLE
}

/** Sets the odds text, falling back to the forecast odds unless [resultType] is empty or "result". */
fun setOddsText(view: TextView, data: GalnoVelArguments, resultType: String?) {
    // A null resultType takes this branch, the same as an empty one.
    val oddsStr = if (resultType.isNullOrEmpty() || resultType == "result") {
        // Only the odds are used here
        if (!data.odds.isNullOrEmpty()) data.odds.toString() else "---.-"
    } else {
        // Prefer the odds, fall back to the forecast odds
        if (data.odds.isNullOrEmpty() && data.yosoOdds.isNullOrEmpty()) {
            "---.-"
        } else if (data.odds.isNullOrEmpty() && !data.yosoOdds.isNullOrEmpty()) {
            // Reached only when odds is missing and yosoOdds is present.
            data.yosoOdds.toString()
        } else {
            data.odds.toString()
        }
    }
    // The "---.-" placeholder goes through the same format string as real odds.
    view.text = String.format(view.resources.getString(R.string.format_text_odds), oddsStr)
}

/** The binding adapters above, as the generated bindings call them. */
object GalnoVelViews {
    @JvmStatic
    fun updateLayoutVisibility(horses: List<GalnoVel>, container: LinearLayout, horseCount: Int) =
        app.race.odds.updateLayoutVisibility(horses, container, horseCount)

    @JvmStatic
    fun bindOddsText(view: TextView, data: GalnoVelArguments, resultType: String?) =
        setOddsText(view, data, resultType)
}
