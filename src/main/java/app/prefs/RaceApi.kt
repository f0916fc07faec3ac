package app.prefs

/**
 * The race preferences data source as the race screens receive it: [SharedPrefsHolder] implements
 * it and holds the [SharedPrefsApi] it reads from.
 */
interface RaceApi
