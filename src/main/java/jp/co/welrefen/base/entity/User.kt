/*
 * Holds a user's access and refresh tokens, which must be non-null, plus an optional id, email and
 * name, mapped both to the Room table user and to JSON.
 */
package jp.co.welrefen.base.entity

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity(tableName = "user")
data class User(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "id") val id: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "name") val name: String?
)
