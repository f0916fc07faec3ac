/*
 * Holds a creation time and an update count; toString joins them with an underscore, so 1700 and 3
 * give "1700_3".
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OddsCount(
        @Json(name = "create_time")
        val createTime: Long,
        @Json(name = "update_count")
        val updateCount: Int) {

    override fun toString(): String {
        return "$createTime" + "_" + "$updateCount"
    }

}
