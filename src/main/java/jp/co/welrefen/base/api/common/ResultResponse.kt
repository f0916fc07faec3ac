/*
 * Wraps a single value of any type T that is found under the JSON key result.
 */
package jp.co.welrefen.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<T>(
  @Json(name = "result")
  val data: T?
)
