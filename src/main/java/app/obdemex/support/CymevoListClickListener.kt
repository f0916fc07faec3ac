package app.obdemex.support

import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexFragment

/**
 * Listener of ObdeMexFragment's week tabs (TabAdapter kind 1); app.pelsatra.TabClickHandler kind 2
 * does the week switch on the fragment.
 */
class CymevoListClickListener(val fragment: ObdeMexFragment)
