package top.data

/**
 * The horse detail service NetworkModule.provideHorseDetailService creates. No code in the app
 * calls an endpoint of it, so it declares none.
 */
interface HorseRaceApi
