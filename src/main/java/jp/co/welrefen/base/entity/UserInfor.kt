/*
 * Describes a user record read from JSON; userId and snsUserId are non-null Longs, so parsing
 * fails if either is absent or null.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfor(
    @Json(name = "user_id") val userId: Long,
    @Json(name = "user_name") val userName: String?,
    @Json(name = "sns_user_id") val snsUserId: Long,
    @Json(name = "status") val status: String?,
    @Json(name = "is_deleted") val isDeleted: String?
)
