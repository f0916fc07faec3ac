/*
 * Gives callers the TV live page address through a context that init captures once.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.livetv

import android.content.Context
import app.resources2.StringIds

/**
 * The TV_LIVE tab's page address. It comes from the string resource link_tab_tv, read through the
 * application context that the main shell hands over with init before any tab is shown.
 */
object GalnovelServerAPI {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Stores the application context rather than the caller's, so an activity passed in is not
        // held.
        appContext = context.applicationContext
    }

    /** The live TV page; empty until init has run. */
    @JvmStatic
    fun tvLivePaidMode(): String = appContext?.getString(StringIds.link_tab_tv) ?: ""
}
