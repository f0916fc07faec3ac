/*
 * value holds only the file name, so matching a url means comparing its last path segment, not the
 * whole path.
 */
package app.model.enums

/**
 * The data-analysis pages of the race site, by the last path segment of their url
 * (race/data_list.html, race/data.html, race/surf_summary.html); the in-app browser opens each
 * through its menu link instead.
 */
enum class DataAnalyticsPage(val value: String) {
    DATA_LIST("data_list.html"),
    DATA("data.html"),
    SURF_SUMMARY("surf_summary.html")
}
