/*
 * Read-only contract for the stored home navigation config.
 */
package config

import jp.co.welrefen.base.entity.GlobalNavigationResponse

/**
 * Reads the app config the splash stored (the home tabs under CONFIG_GLOBAL_NAVIGATION); the
 * implementation is GlobalNavigationConfigReader.
 */
interface ConfigPrefs {
    /**
     * May return null instead of a list.
     */
    fun loadGlobalNavigation(): List<GlobalNavigationResponse>?
}
