/*
 * Holds a nullable race_list of strings and a nullable bookmark list whose elements are
 * BookmarkList entries.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkRaceList(
        @Json(name = "race_list")
        val raceList: List<String>?,

        @Json(name = "bookmark")
        val bookmark: List<BookmarkList>?
)
