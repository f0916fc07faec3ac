package jp.co.welrefen.base.api.common

import moshi.Json
import moshi.JsonClass

/**
 * data is nullable, so a body with no result key still parses.
 */
@JsonClass(generateAdapter = true)
data class ResultResponse<T>(
  @Json(name = "result")
  val data: T?
)
