/*
 * Forwards a click to the adapter's header callback for type 0 and to its content callback
 * otherwise, passing the header's race id or an empty string.
 */
package app.training

import android.view.View

class ClickListener(
    val adapter: TrainingTimeAdapter,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val id = adapter.header?.raceId ?: ""
        if (type == 0) adapter.onHeaderClick.invoke(id)
        else adapter.onContentClick.invoke(id)
    }
}
