/*
 * One callback per tap on a race track row, carrying that row's OtherJyoItem.
 */
package app.ui.adapter

import jp.co.welrefen.base.entity.OtherJyoItem

/**
 * Receives a tapped row of ListItemAdapter's race track list (viewType 1).
 */
interface OtherJyoRowHandler {
    fun onOtherJyoSelected(otherJyoItem: OtherJyoItem)
}
