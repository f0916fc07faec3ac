package top.data

/**
 * The service NetworkModule.provideHorseDetailService creates: the per-race API (horses, marks,
 * odds, training ...) that app.config.RaceRepositoryImpl calls, on the appli base URL.
 */
typealias HorseRaceApi = app.config.RaceApi
