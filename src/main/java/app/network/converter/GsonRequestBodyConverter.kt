package app.network.converter

import com.squareup.moshi.JsonAdapter
import java.io.IOException
import app.http.core.RequestBody
import okio.Buffer
import app.netutil.Converter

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
        val MEDIA_TYPE = vd.a_2.r("application/json; charset=UTF-8")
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
        val jsonBufferWriter = o7.r_2(buffer2)
        // Throws NullPointerException when the converter was built with a null adapter.
        gson!!.toJson(jsonBufferWriter, `object`)
        return RequestBody.create(
            MEDIA_TYPE, buffer2.readByteString()
        )
    }
}
