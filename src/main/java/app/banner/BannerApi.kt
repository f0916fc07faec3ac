package app.banner

/**
 * The banner service NetworkModule.provideBannerService creates. No code in the app calls an
 * endpoint of it, so it declares none.
 */
interface BannerApi
