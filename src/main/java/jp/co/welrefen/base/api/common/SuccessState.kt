/*
 * Holds a success reply with an optional message that is read from the JSON key message.
 */
package jp.co.welrefen.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessState(
  @Json(name = "message")
  val message: String?
)
