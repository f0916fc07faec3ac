package app.config

/**
 * The service NetworkModule.provideCampaignService creates: the race meeting (cymevo) API that
 * app.race.data.RaceRepository calls, on the appli base URL.
 */
typealias CampaignApi = app.race.data.RaceApi
