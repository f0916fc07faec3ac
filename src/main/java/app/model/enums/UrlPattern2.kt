/*
 * Pairs a development and a production regular expression for each of two pages; within each pair,
 * only the host differs.
 */
package app.model.enums

/**
 * Neither entry passes index, so both hold -1.
 */
enum class UrlPattern2 (val patternDev : String, val patternProd  : String, val index: Int = -1) {
    BUY_ODDS(
        "^https:\\/\\/zrace\\.sp\\.netkeiba\\.com\\/\\?pid=odds_view&race_id=.+&type=.+&housiki=.+#housiki_select.+",
        "^https:\\/\\/race\\.sp\\.netkeiba\\.com\\/\\?pid=odds_view&race_id=.+&type=.+&housiki=.+#housiki_select.+"
    ),
    NEWSPAPER(
        "^https:\\/\\/zrace\\.sp\\.netkeiba\\.com\\/race\\/newspaper\\.html",
        "^https:\\/\\/race\\.sp\\.netkeiba\\.com\\/race\\/newspaper\\.html"
    );
}
