package app.obdemex.support

import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment

/**
 * Listener of RaceFragment's race rows (RaceInfoAdapter viewType 1); app.race.RaceItemClickListener
 * opens the tapped race from the fragment's activity.
 */
class RaceClickListener(val fragment: RaceFragment)
