package app.obdemex.support

import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment

/**
 * Listener of ObdeMexFragment's day tabs (TabAdapter kind 2); app.pelsatra.TabClickHandler's
 * last branch pages the fragment to the tapped day.
 */
class CymevoClickListener(val fragment: ObdeMexFragment)
