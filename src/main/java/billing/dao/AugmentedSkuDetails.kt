/*
 * Holds one Room row per product in table sku_details, keyed by sku, with its type, display texts,
 * formatted price, currency code and a stored offer text.
 */
package billing.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only sku is non-null; every other column may hold null.
 */
@Entity(tableName = "sku_details")
public data class AugmentedSkuDetails(
    @PrimaryKey
    @ColumnInfo(name = "sku")
    @JvmField public val sku: String,

    @ColumnInfo(name = "type")
    @JvmField public val type: String?,

    @ColumnInfo(name = "price")
    @JvmField public val price: String?,

    @ColumnInfo(name = "title")
    @JvmField public val title: String?,

    @ColumnInfo(name = "description")
    @JvmField public val description: String?,

    @ColumnInfo(name = "originalJson")
    @JvmField public val originalJson: String?,

    @ColumnInfo(name = "priceCurrencyCode")
    @JvmField public val priceCurrencyCode: String?
)
