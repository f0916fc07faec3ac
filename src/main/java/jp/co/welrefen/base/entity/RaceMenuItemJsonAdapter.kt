/*
 * Converts between JSON and a RaceMenuItem with the same mask scheme as the RaceLive adapter. The
 * only defaulted property is isNew, and resource is read and written through a Drawable adapter
 * taken from the Moshi instance.
 */
package jp.co.welrefen.base.entity

import android.graphics.drawable.Drawable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSONフィールドをエンティティにマッピングするためのMoshiのJsonAdapter
 */
class RaceMenuItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaceMenuItem>() {
    private val options = JsonReader.Options.of("title", "isNew", "resource", "url")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNew")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Resolved when this adapter is constructed, so building it relies on the Moshi instance
     * supplying an adapter for Drawable.
     */
    private val drawableAdapter: JsonAdapter<Drawable?> = moshi.adapter(Drawable::class.java, emptySet(), "resource")
    @Volatile
    private var constructorCache: Constructor<RaceMenuItem>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(RaceMenuItem)") }

    override fun fromJson(reader: JsonReader): RaceMenuItem {
        var title: String? = null
        var isNew: Boolean? = false
        var resource: Drawable? = null
        var url: String? = null
        // isNew is constructor parameter 1, so reading it clears bit 1: -1 and not 2 gives -3.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> {
                    // A null isNew raises the exception from Util.unexpectedNull instead of
                    // falling back to false.
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "isNew", reader)
                    mask = mask and 2.inv()
                }
                2 -> resource = drawableAdapter.fromJson(reader)
                3 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -3 means isNew came from the JSON and goes to the normal constructor; any
        // other value leaves bit 1 set, so the defaults constructor substitutes false.
        return if (mask == -3) {
            RaceMenuItem(title, isNew!!, resource, url)
        } else {
            // The reflective lookup lists the four property types, the Int mask and the marker
            // class; the result is cached for later objects lacking isNew.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorCache ?: RaceMenuItem::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Drawable::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorCache = it
            }

            constructor.newInstance(title, isNew, resource, url, mask, null)
        }
    }

    /**
     * Writes title, isNew, resource and url in that order; a null item throws, so nullable output
     * needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RaceMenuItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("isNew")
        booleanAdapter.toJson(writer, value.isNew)

        writer.name("resource")
        drawableAdapter.toJson(writer, value.resource)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
