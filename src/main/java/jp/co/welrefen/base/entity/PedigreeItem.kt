/*
 * Names one ancestor by ID and name, either of which may be null.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PedigreeItem(
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "horse_name") val horseName: String?
)
