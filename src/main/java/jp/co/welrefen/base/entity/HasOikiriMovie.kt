/*
 * Holds two optional integers read from the JSON keys current and previous.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HasOikiriMovie(@Json(name = "current") val current: Int?,
                          @Json(name = "previous") val previous: Int?)
