/*
 * The adapter passes the item together with its position, so the receiver need not look the row up
 * again.
 */
package app.race

import jp.co.welrefen.base.entity.Info

/**
 * Receives a tapped row of a meeting's info list (RaceInfoAdapter viewType 0) with its position.
 */
interface InfoSelectionCallback {
    fun onInfoSelected(info: Info, position: Int)
}
