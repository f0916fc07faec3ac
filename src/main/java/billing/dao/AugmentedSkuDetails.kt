package billing.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by sku alone, so two rows for one sku cannot coexist; every other column may be
 * null.
 */
@Entity(tableName = "sku_details")
public data class AugmentedSkuDetails(
    @PrimaryKey
    @ColumnInfo(name = "sku")
    public val sku: String,

    @ColumnInfo(name = "type")
    public val type: String?,

    @ColumnInfo(name = "price")
    public val price: String?,

    @ColumnInfo(name = "title")
    public val title: String?,

    @ColumnInfo(name = "description")
    public val description: String?,

    @ColumnInfo(name = "originalJson")
    public val originalJson: String?,

    @ColumnInfo(name = "priceCurrencyCode")
    public val priceCurrencyCode: String?
)
