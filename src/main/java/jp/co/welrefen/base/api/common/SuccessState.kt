package jp.co.welrefen.base.api.common

import moshi.Json
import moshi.JsonClass

/**
 * message is nullable, so an object without message still parses.
 */
@JsonClass(generateAdapter = true)
data class SuccessState(
  @Json(name = "message")
  val message: String?
)
