package jp.co.welrefen.base.db.billing

import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.enums.DoneState

/**
 * goodCd and purchaseType default to "", isVerify to DoneState.NONE.value and errorCount to 0, so
 * JSON lacking these keys still parses.
 */
@Entity(tableName = "purchase")
@JsonClass(generateAdapter = true)
data class LocalPurchase(
    @Json(name = "orderId") val orderId: String,
    @Json(name = "packageName") val packageName: String?,
    @Json(name = "productId") val productId: String?,
    @Json(name = "purchaseTime") val purchaseTime: String?,
    @Json(name = "goodCd") val goodCd: String = "",
    @Json(name = "purchaseType") val purchaseType: String = "",
    @Json(name = "isVerify") var isVerify: Int? = DoneState.NONE.value,
    @Json(name = "errorCount") var errorCount: Int? = 0,
)
