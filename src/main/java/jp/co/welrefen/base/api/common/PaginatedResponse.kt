/*
 * Holds one page of a list response, with the items under the JSON key result and a nested
 * pagination object that carries a nullable after_id.
 */
package jp.co.welrefen.base.api.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginatedResponse<T>(
  @Json(name = "result")
  val data: List<T>?,
  @Json(name = "pagination")
  val pagination: Pagination?
) {

  @JsonClass(generateAdapter = true)
  data class Pagination(
    @Json(name = "after_id")
    val afterId: Long?,
  )
}
