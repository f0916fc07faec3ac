/*
 * Maps a productId to a goodCd and a purchaseType, both defaulting to empty. It is stored in the
 * purchase_info table and converted to JSON via Moshi.
 */
package jp.co.welrefen.base.db.billing

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity(tableName = "purchase_info")
@JsonClass(generateAdapter = true)
data class PurchaseInfo(
    @Json(name = "productId")
    @JvmField val productId: String,
    @Json(name = "goodCd")
    @JvmField val goodCd: String = "",
    @Json(name = "purchaseType")
    @JvmField val purchaseType: String = ""
)
