/*
 * Converts PurchaseInfo to and from JSON objects for Moshi in the same way as the LocalPurchase
 * adapter, but with three keys. fromJson requires productId and records in a mask which of the two
 * defaulted keys were read. It calls the direct constructor when both were read and the reflected
 * defaults constructor otherwise. All three values are non-null strings, so a JSON null for any of
 * them throws.
 */
package jp.co.welrefen.base.db.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchaseInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseInfo>() {

    /**
     * The order here fixes the indexes 0 to 2 that the when branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "goodCd",
        "purchaseType"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "productId")

    @Volatile
    private var constructorCache: Constructor<PurchaseInfo>? = null

    override fun fromJson(reader: JsonReader): PurchaseInfo {
        var productId: String? = null
        var goodCd: String? = null
        var purchaseType: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // productId has no default, so it has no mask bit; a missing key throws
                        // missingProperty after the loop, and a null one throws unexpectedNull
                        // here.
                        productId = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "productId",
                                "productId",
                                this
                            )
                    }
                    1 -> {
                        goodCd = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "goodCd",
                                "goodCd",
                                this
                            )

                        // Clears bit 1 (0x2), goodCd's parameter position, so its parsed value
                        // replaces the empty default.
                        mask = mask and 0xFFFFFFFD.toInt()
                    }
                    2 -> {
                        purchaseType = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "purchaseType",
                                "purchaseType",
                                this
                            )

                        // Clears bit 2 (0x4) for purchaseType.
                        mask = mask and 0xFFFFFFFB.toInt()
                    }
                }
            }
            endObject()
        }
        // -7 is -1 with bits 1 and 2 cleared, meaning both defaulted keys were read. For example,
        // JSON with only productId leaves the mask at -1 and takes the reflective path.
        return if (mask == -7) {
            PurchaseInfo(
                productId = productId ?: throw Util.missingProperty(
                    "productId",
                    "productId", reader
                ),
                goodCd = goodCd as String,
                purchaseType = purchaseType as String
            )
        } else {
            // The signature is three String parameters, then the int mask and the marker; it is
            // reflected once and cached in constructorCache.
            val localResult = constructorCache ?: PurchaseInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            // Parameters whose bit is still set get their empty-string default, and the null
            // passed for them is ignored.
            localResult.newInstance(
                productId ?: throw Util.missingProperty(
                    "productId",
                    "productId", reader
                ),
                goodCd,
                purchaseType,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseInfo?) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        with(writer) {
            beginObject()
            name("productId")
            stringAdapter.toJson(this, value.productId)

            name("goodCd")
            stringAdapter.toJson(this, value.goodCd)
            name("purchaseType")
            stringAdapter.toJson(this, value.purchaseType)

            endObject()
        }
    }

    override fun toString(): String {
        // Capacity 34: 21 prefix characters, 12 for the class name and 1 for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
                .append("PurchaseInfo")
                .append(')')
        }
    }
}
