package app.network.converter

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON RequestBody Converter. Converts object to json request body.
 *
 * @see Converter
 */
class GsonRequestBodyConverter(
    // The type adapter.
    @JvmField val gson: JsonAdapter<Any?>?
) : Converter<Any?, RequestBody> {

    companion object {
        /**
         * Content type.
         */
        @JvmField
        val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    /**
     * Converts object to json request body.
     *
     * object: Generics object.
     * @return RequestBody: Json request body.
     * @throws IOException: If IO error occurs.
     */
    @Throws(IOException::class)
    override fun convert(`object`: Any?): RequestBody {
        // readByteString drains the buffer, so the body holds exactly the bytes written by toJson.
        val buffer2 = Buffer()
        val jsonBufferWriter = com.squareup.moshi.JsonWriter.of(buffer2)
        // Throws NullPointerException when the converter was built with a null adapter.
        gson!!.toJson(jsonBufferWriter, `object`)
        return buffer2.readByteString().toRequestBody(
            MEDIA_TYPE
        )
    }
}
