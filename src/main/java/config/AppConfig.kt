package config

/**
 * The name MyValremexFragment injects the app config under: the one ConfigPrefs store (the app
 * component's configPrefsProvider, GlobalNavigationConfigReader).
 */
typealias AppConfig = ConfigPrefs
