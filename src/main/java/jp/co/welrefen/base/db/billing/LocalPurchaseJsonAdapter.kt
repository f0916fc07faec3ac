/*
 * Converts LocalPurchase to and from JSON objects for Moshi. fromJson reads each known key into a
 * nullable local and skips unknown keys. For each defaulted parameter it reads, it clears one bit
 * of an int mask. It then calls the constructor directly when all four were read, or else calls
 * the Kotlin defaults constructor, found by reflection and cached. toJson writes all eight
 * properties in a fixed order.
 */
package jp.co.welrefen.base.db.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalPurchaseJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPurchase>() {

    /**
     * selectName returns the index in this list, which the when branches below rely on.
     */
    private val options = JsonReader.Options.of(
        "orderId",
        "packageName",
        "productId",
        "purchaseTime",
        "goodCd",
        "purchaseType",
        "isVerify",
        "errorCount"
    )

    /**
     * Shared by orderId, goodCd and purchaseType; a JSON null for any of them fails with
     * unexpectedNull.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "orderId")

    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "packageName")

    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isVerify")

    @Volatile
    private var constructorCache: Constructor<LocalPurchase>? = null

    override fun fromJson(reader: JsonReader): LocalPurchase {
        var orderId: String? = null
        var packageName: String? = null
        var productId: String? = null
        var purchaseTime: String? = null
        var goodCd: String? = null
        var purchaseType: String? = null
        var isVerify: Int? = null
        var errorCount: Int? = null

        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1

        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown keys are dropped with their values, so extra JSON fields do not
                        // fail parsing.
                        skipName()
                        skipValue()
                    }
                    // orderId has no default, so it leaves the mask alone; its absence is caught
                    // after the loop.
                    0 -> {
                        orderId = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "orderId",
                                "orderId",
                                this
                            )
                    }
                    1 -> {
                        packageName = optionalStringAdapter.fromJson(this)
                    }
                    2 -> {
                        productId = optionalStringAdapter.fromJson(this)
                    }
                    3 -> {
                        purchaseTime = optionalStringAdapter.fromJson(this)
                    }
                    4 -> {
                        goodCd = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "goodCd",
                                "goodCd",
                                this
                            )
                        // Bit 4 (0x10) is goodCd's parameter position; a cleared bit makes the
                        // defaults constructor use the parsed value.
                        mask = mask and 0xFFFFFFEF.toInt()
                    }
                    5 -> {
                        purchaseType = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull(
                                "purchaseType",
                                "purchaseType",
                                this
                            )
                        mask = mask and 0xFFFFFFDF.toInt()
                    }
                    6 -> {
                        isVerify = integerAdapter.fromJson(this)
                        // An explicit JSON null also clears the bit, so null replaces the
                        // DoneState.NONE default; errorCount works the same way against its 0
                        // default.
                        mask = mask and 0xFFFFFFBF.toInt()
                    }
                    7 -> {
                        errorCount = integerAdapter.fromJson(this)
                        mask = mask and 0xFFFFFF7F.toInt()
                    }
                }

            }
            endObject()
        }

        // Clearing bits 4 to 7 from -1 leaves 0xFFFFFF0F, which is -0xf1, so all four defaulted
        // keys were read. The casts hold because a bit is cleared only after a non-null read.
        val localResult = when (mask) {
            -0xf1 -> LocalPurchase(
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                packageName,
                productId,
                purchaseTime,
                goodCd as String,
                purchaseType as String,
                isVerify,
                errorCount,
            )
            else -> {
                // The parameter types list the eight properties, then the int mask and the marker.
                // Changing LocalPurchase's parameters means changing this list and the mask bits
                // together.
                val constructor = constructorCache ?: LocalPurchase::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer::class.javaObjectType,
                    Integer::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }

                // Where a mask bit is still set, the passed value is ignored and the default is
                // used, so a missing goodCd becomes an empty string.
                constructor.newInstance(
                    orderId ?: throw Util.missingProperty(
                        "orderId",
                        "orderId",
                        reader
                    ),
                    packageName,
                    productId,
                    purchaseTime,
                    goodCd,
                    purchaseType,
                    isVerify,
                    errorCount,
                    mask,
                    null
                )
            }
        }

        return localResult
    }

    override fun toJson(writer: JsonWriter, value: LocalPurchase?) {
        // Null values are rejected here; the message points callers to nullSafe.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        with(writer) {
            beginObject()
            name("orderId")
            stringAdapter.toJson(this, value.orderId)
            name("packageName")
            optionalStringAdapter.toJson(this, value.packageName)
            name("productId")
            optionalStringAdapter.toJson(this, value.productId)
            name("purchaseTime")
            optionalStringAdapter.toJson(this, value.purchaseTime)
            name("goodCd")
            stringAdapter.toJson(this, value.goodCd)
            name("purchaseType")
            stringAdapter.toJson(this, value.purchaseType)
            name("isVerify")
            integerAdapter.toJson(this, value.isVerify)
            name("errorCount")
            integerAdapter.toJson(this, value.errorCount)
            endObject()
        }

    }

    /**
     * Capacity 35 matches the result: 21 prefix characters, 13 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(35).run {
            append("GeneratedJsonAdapter(").apply {
                append("LocalPurchase")
            }.append(')')
        }.toString()
    }
}
