package app.banner

/**
 * The service NetworkModule.provideBannerService creates: the top page's race API (flash results,
 * race lists and details), on the appli base URL.
 */
typealias BannerApi = top.data.RaceApi
