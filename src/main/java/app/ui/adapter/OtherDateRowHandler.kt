/*
 * One callback per tap on a date row, carrying that row's item.
 */
package app.ui.adapter

import jp.co.welrefen.base.entity.OtherDateItem

/**
 * Receives a tapped row of ListItemAdapter's date list (viewType 0).
 */
interface OtherDateRowHandler {
    fun onDateSelected(item: OtherDateItem)
}
