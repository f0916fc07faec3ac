package app.json

import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import com.squareup.moshi.JsonAdapter

/**
 * Binds a Kotlin property to a JSON property.
 *
 * @property jsonName the name of the JSON property
 * @property adapter the adapter for the property type
 * @property property the bound property
 * @property parameter the associated parameter, or `null` if there is none
 * @property propertyIndex the index of the property
 */
internal data class PropertyBinding<P : Any, T>(
    val jsonName: String,
    val adapter: JsonAdapter<T>,
    val property: KProperty1<P, T>,
    val parameter: KParameter?,
    val propertyIndex: Int
) {
    /**
     * Replaces the generated data class text so the output starts with "Binding(" and lists every
     * field in declaration order.
     */
    override fun toString(): String =
        "Binding(jsonName=$jsonName, adapter=$adapter, property=$property, parameter=$parameter, propertyIndex=$propertyIndex)"
}
