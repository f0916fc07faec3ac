/*
 * Converts User to and from JSON with Moshi. fromJson scans the object's keys and requires
 * access_token and refresh_token to be present and non-null. id, email and name may be missing or
 * null. The User is built only after endObject. toJson writes all five keys in the same order as
 * options. Because User's token properties are non-null, every written object carries both tokens
 * as strings.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Positions here are the indexes the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "refresh_token",
        "id",
        "email",
        "name"
    )

    /**
     * Both adapters come from the same String lookup, and the declared non-null type does not
     * change what Moshi returns. That is why the token branches check for null themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        // The tokens start as nullable locals so that a key that never appeared can be detected
        // after the loop.
        var accessToken: String? = null
        var refreshToken: String? = null
        var id: String? = null
        var email: String? = null
        var name: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped, name and then value, so extra fields do not
            // stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a token fails right away, with the property name
                    // and the key in the message.
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
                1 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }
                // The optional fields accept null or absence without error.
                2 -> id = nullableStringAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This catches a token key that never appeared; {"refresh_token":"r"} fails here for
        // accessToken.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader)
        }
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refresh_token", reader)
        }
        // The constructor arguments are positional and follow the order of User's properties.
        return User(accessToken, refreshToken, id, email, name)
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is rejected here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
