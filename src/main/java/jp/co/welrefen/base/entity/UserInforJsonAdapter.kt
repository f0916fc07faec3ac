/*
 * Reads and writes UserInfor as a JSON object through Moshi. fromJson collects values in nullable
 * locals while it scans the keys, then checks that both Long ids were seen before it builds the
 * object. A required key whose value is null fails inside the loop, while one that never appears
 * fails after endObject. toJson writes the five keys in the same order as options.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see UserInfor
 */
class UserInforJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfor>() {
    /**
     * Indexes here must match the when branches in fromJson: 0 is user_id, 2 is sns_user_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "user_name",
        "sns_user_id",
        "status",
        "is_deleted"
    )

    /**
     * Long::class.java is the primitive long type, and this adapter serves both ids.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")
    /**
     * This one nullable adapter serves user_name, status and is_deleted.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userName")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfor)"

    override fun fromJson(reader: JsonReader): UserInfor {
        reader.beginObject()
        // The locals are nullable even for the required Longs, so "not yet seen" can be told apart
        // after the loop.
        var userId: Long? = null
        var userName: String? = null
        var snsUserId: Long? = null
        var status: String? = null
        var isDeleted: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped, name first and then value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = longAdapter.fromJson(reader)
                    // The exception names both the Kotlin property and the JSON key, here userId
                    // and user_id.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                }
                1 -> userName = stringAdapter.fromJson(reader)
                2 -> {
                    snsUserId = longAdapter.fromJson(reader)
                    if (snsUserId == null) {
                        throw Util.unexpectedNull("snsUserId", "sns_user_id", reader)
                    }
                }
                3 -> status = stringAdapter.fromJson(reader)
                4 -> isDeleted = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This is reached only when user_id never appeared; for {"sns_user_id":5}, this check
        // throws first, for userId.
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        }
        if (snsUserId == null) {
            throw Util.missingProperty("snsUserId", "sns_user_id", reader)
        }
        // Smart casts make both ids non-null here, and optional keys that were absent stay null.
        return UserInfor(userId, userName, snsUserId, status, isDeleted)
    }

    override fun toJson(writer: JsonWriter, value_: UserInfor?) {
        if (value_ == null) {
            // A null value throws here; wrap the adapter with nullSafe() to allow nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("sns_user_id")
        longAdapter.toJson(writer, value_.snsUserId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("is_deleted")
        stringAdapter.toJson(writer, value_.isDeleted)
        writer.endObject()
    }
}
