/*
 * Pairs a nullable list of Bookmark entries with a nullable list of strings from horse_list.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkHorse(
    @Json(name = "bookmark")
    val bookmark: List<Bookmark>?,

    @Json(name = "horse_list")
    val horseList: List<String>?
)
