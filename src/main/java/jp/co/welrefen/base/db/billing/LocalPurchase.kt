/*
 * Holds one purchase row in the purchase table, which Moshi also reads and writes as JSON under
 * keys equal to the property names.
 */
package jp.co.welrefen.base.db.billing

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.enums.DoneState

/**
 * Only orderId is non-null without a default; goodCd and purchaseType default to empty, isVerify
 * to DoneState.NONE's value and errorCount to 0.
 */
@Entity(tableName = "purchase")
@JsonClass(generateAdapter = true)
data class LocalPurchase(
    @Json(name = "orderId") @JvmField val orderId: String,
    @Json(name = "packageName") @JvmField val packageName: String?,
    @Json(name = "productId") @JvmField val productId: String?,
    @Json(name = "purchaseTime") @JvmField val purchaseTime: String?,
    @Json(name = "goodCd") @JvmField var goodCd: String = "",
    @Json(name = "purchaseType") @JvmField var purchaseType: String = "",
    @Json(name = "isVerify") @JvmField var isVerify: Int? = DoneState.NONE.value,
    @Json(name = "errorCount") @JvmField var errorCount: Int? = 0,
)
