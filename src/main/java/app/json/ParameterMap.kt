/*
 * Presents a positional value array as a read-only map keyed by parameters, looking each value up
 * by the parameter's index. parameterValues must therefore line up with KParameter.index and with
 * parameterKeys, and slots holding ABSENT_VALUE count as missing keys.
 */
package app.json

import app.json.Sentinels.SENTINEL as ABSENT_VALUE
import java.util.AbstractMap.SimpleEntry
import kotlin.collections.AbstractMutableMap
import kotlin.reflect.KParameter

/**
 * A map from parameters to the values in [parameterValues]. Parameters whose value is
 * [ABSENT_VALUE] are treated as not present.
 */
internal class ParameterMap(
        val parameterKeys: List<KParameter>,
        val parameterValues: Array<Any?>) : AbstractMutableMap<KParameter, Any?>() {

    override fun containsKey(key: KParameter): Boolean {
        return parameterValues[key.index] !== ABSENT_VALUE
    }

    override fun get(key: KParameter): Any? {
        val value = parameterValues[key.index]
        // An absent slot reads as null, the same as a stored null, so only containsKey tells them
        // apart.
        return if (value !== ABSENT_VALUE) value else null
    }

    /**
     * The set is rebuilt on every read, so changes to it never reach parameterValues.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() = parameterKeys
                .mapIndexed { index, param -> SimpleEntry<KParameter, Any?>(param, parameterValues[index])}
                .toMutableSet<MutableMap.MutableEntry<KParameter, Any?>>()
                .apply { removeAll { it.value === ABSENT_VALUE } }

    /**
     * Writes are discarded.
     */
    override fun put(key: KParameter, value: Any?): Nothing? {
        return null
    }
}
