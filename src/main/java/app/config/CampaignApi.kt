package app.config

/**
 * The campaign service NetworkModule.provideCampaignService creates. No code in the app calls an
 * endpoint of it, so it declares none.
 */
interface CampaignApi
