// The library parts that the shrinker merged into app/netutil/NetUtils.kt (OkHttp and other
// library internals that call private constructors), moved here from that file, as an object of
// their own, so that the app's own helpers in NetUtils.kt can compile. This file stays left out of
// the build (README).
package app.netutil

import android.graphics.Bitmap
import android.os.IBinder
import android.os.IInterface
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.Registrar
import app.http.core.b0
import app.http.core.f0_2
import app.http.core.i_2
import app.http.core.o_2
import app.netutil.m_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Parses and builds HTTP protocol values (header name/value arrays, Cache-Control directives,
 * quoted strings, media types) and resolves host names, alongside small callback implementations
 * for the single-letter interfaces it lists: bitmap allocation and recycling, encoder
 * registration, binder wrapping and failure logging. headersOf validates each pair through
 * checkHeaderName and checkHeaderValue, and parseCacheControl splits directives with
 * delimiterIndex. The one shared state is the map o_2.d keyed by Java name, which
 * registerCipherSuite writes unconditionally and cacheCipherSuite reads and fills under the
 * object's lock. The other members hold no state.
 */
object NetUtilsLibraryParts :
    m_2,
    h4.b,
    Continuation<Any?, Any?>,
    r4.f_2,
    dd.b,
    dd.v_2,
    d4.i_2,
    w4.a_2,
    i.j_2, CoroutineContext.Key<CoroutineContext.Element>, m.e_2, Callback<UserStateDetails>,
    z4.a_2, j2.a_2 {

    fun headersOf(vararg namesAndValues: String): b0 {
        // An odd count means a name without its value; e.g. headersOf("Accept", "a", "Host") is
        // rejected before any copying.
        if (namesAndValues.size % 2 != 0) {
            throw IllegalArgumentException("Expected alternating header names and values")
        }

        // Make a defensive copy and clean it up.
        var namesAndValues = namesAndValues.clone() as Array<String>

        for (i in namesAndValues.indices) {
            require(namesAndValues[i] != null) { "Headers cannot be null" }
            // Trimming happens before validation, so surrounding spaces are dropped rather than
            // rejected; ("Accept", " text/html ") is stored as ["Accept", "text/html"].
            namesAndValues[i] = namesAndValues[i].trim()
        }

        // Check for malformed headers.
        var i = 0
        // Steps over whole pairs: with six entries, i takes 0, 2 and 4, checking the name at i and
        // its value at i + 1.
        while (i < namesAndValues.size - 1) {
            val name = namesAndValues[i]
            val value = namesAndValues[i + 1]
            checkHeaderName(name)
            checkHeaderValue(value, name)
            i += 2
        }
        return b0(namesAndValues)
    }

    fun parseCacheControl(headers: b0): i_2 {
        var canUseHeaderValue = true
        var headerValue: String? = null

        var noCache = false
        var noStore = false
        var maxAgeSeconds = -1
        var sMaxAgeSeconds = -1
        var isPrivate = false
        var isPublic = false
        var mustRevalidate = false
        var maxStaleSeconds = -1
        var minFreshSeconds = -1
        var onlyIfCached = false
        var noTransform = false
        var immutable = false

        var i = 0
        // Entries alternate name and value, so halving gives the header count; six entries mean
        // three headers, read as b(i) and d(i).
        val size = headers.a.size shr 1
        while (i < size) {
            //때때로 HTTP 서버는 캐시 지시문에 대해 쉼표 값이 분리된 목록을 보내는 대신 여러 Cache-Control 헤더 필드를 보냅니다.
            //Pragma 지시문도 이 단계에서 Cache-Control 지시문으로 처리됩니다.
            val name: String = headers.b(i)
            val value: String = headers.d(i)

            if (name.equals("Cache-Control", ignoreCase = true)) {
                if (headerValue != null) {
                    // A second Cache-Control header still has its directives parsed, but the raw
                    // text handed to the result becomes null.
                    canUseHeaderValue = false
                } else {
                    headerValue = value
                }
            } else if (name.equals("Pragma", ignoreCase = true)) {
                canUseHeaderValue = false
            } else {
                // The increment must come before continue, or the loop would revisit the same
                // header forever.
                i++
                continue
            }

            var pos = 0
            while (pos < value.length) {
                val tokenStart: Int = pos
                // Trace for "max-age=60, no-cache": the first token ends at '=' giving "max-age",
                // the unquoted parameter runs to ',' giving "60", the next pass sees ',' at once
                // and yields an empty directive that matches nothing, and the last token trims to
                // "no-cache".
                pos = delimiterIndex(pos, value, "=,;")

                val directive: String = value.substring(tokenStart, pos).trim()
                var parameter: String?

                if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                    pos++ // Consume ',' or ';' (if necessary).
                    parameter = null
                } else {
                    pos++ // Consume '='.
                    pos = (pos until value.length).firstOrNull {
                        value[it] != ' ' && value[it] != '\t'
                    } ?: value.length

                    if (pos < value.length && value[pos] == '\"') {
                        // Quoted string.
                        pos++ // Consume '"' open quote.
                        val parameterStart: Int = pos
                        // An unterminated quote takes the rest of the value as the parameter.
                        pos = value.indexOf('\"', parameterStart).let { if (it == -1) value.length else it }
                        parameter = value.substring(parameterStart, pos)
                        // After an unterminated quote pos ends one past the length, which still
                        // ends the outer loop.
                        pos++ // Consume '"' close quote (if necessary).
                    } else {
                        // Unquoted string.
                        val parameterStart: Int = pos
                        pos = delimiterIndex(pos, value, ",;")
                        parameter = value.substring(parameterStart, pos).trim()
                    }
                }

                if (directive.equals("no-cache", ignoreCase = true)) {
                    noCache = true
                } else if (directive.equals("no-store", ignoreCase = true)) {
                    noStore = true
                } else if (directive.equals("max-age", ignoreCase = true)) {
                    maxAgeSeconds = ed.b.y(-1, parameter)
                } else if (directive.equals("s-maxage", ignoreCase = true)) {
                    sMaxAgeSeconds = ed.b.y(-1, parameter)
                } else if (directive.equals("private", ignoreCase = true)) {
                    isPrivate = true
                } else if (directive.equals("public", ignoreCase = true)) {
                    isPublic = true
                } else if (directive.equals("must-revalidate", ignoreCase = true)) {
                    mustRevalidate = true
                } else if (directive.equals("max-stale", ignoreCase = true)) {
                    // max-stale differs from the other numeric directives only by passing
                    // Integer.MAX_VALUE instead of -1 as the first argument of ed.b.y.
                    maxStaleSeconds = ed.b.y(Integer.MAX_VALUE, parameter)
                } else if (directive.equals("min-fresh", ignoreCase = true)) {
                    minFreshSeconds = ed.b.y(-1, parameter)
                } else if (directive.equals("only-if-cached", ignoreCase = true)) {
                    onlyIfCached = true
                } else if (directive.equals("no-transform", ignoreCase = true)) {
                    noTransform = true
                } else if (directive.equals("immutable", ignoreCase = true)) {
                    immutable = true
                }
            }
            i++
        }

        return i_2(
            noCache,
            noStore,
            maxAgeSeconds,
            sMaxAgeSeconds,
            isPrivate,
            isPublic,
            mustRevalidate,
            maxStaleSeconds,
            minFreshSeconds,
            onlyIfCached,
            noTransform,
            immutable,
            if (canUseHeaderValue) headerValue else null
        )
    }

    fun registerCipherSuite(netUtils: NetUtils, javaName: String): o_2 {
        val cipherSuite = o_2(javaName)
        // Replaces any entry already stored under javaName, unlike cacheCipherSuite, which reuses
        // one.
        o_2.d[javaName] = cipherSuite
        return cipherSuite
    }

    /**
     * The lock keeps the lookup, the alias search and the insert into o_2.d together, so two
     * threads asking for the same new name cannot each insert a separate instance.
     */
    @Synchronized
    fun cacheCipherSuite(javaName: String): o_2 {
        var result: o_2? = o_2.d[javaName]

        result?.let {
            return it
        }

        val originalName = javaName

        var replaceName = ""
        result = when {
            // Names are tried under the other prefix: a miss on "TLS_RSA_WITH_AES_128_CBC_SHA"
            // looks up "SSL_RSA_WITH_AES_128_CBC_SHA", and a hit there is reused.
            javaName.startsWith("TLS_") -> {
                replaceName = javaName.substring(4)
                replaceName = "SSL_$replaceName"
                o_2.d[replaceName]
            }
            javaName.startsWith("SSL_") -> {
                replaceName = javaName.substring(4)
                replaceName = "TLS_$replaceName"
                o_2.d[replaceName]
            }
            else -> null
        }

        if (result == null) {
            result = o_2(originalName)
        }

        // Stored under the requested name as well, so the next call for it returns at the first
        // lookup even when the instance was found under the other prefix.
        o_2.d[originalName] = result

        return result
    }

    /**
     * Wraps key in double quotes and percent-encodes CR, LF and the double quote, so the quoted
     * text cannot end early or break a header line; a"b becomes "a%22b".
     */
    fun appendQuotedString(builder: StringBuilder, key: String) {
        builder.append('"')
        var i = 0
        val length = key.length
        while (i < length) {
            when (val ch = key[i]) {
                '\r' -> {
                    builder.append("%0D")
                }
                '\n' -> {
                    builder.append("%0A")
                }
                '\"' -> {
                    builder.append("%22")
                }
                else -> {
                    builder.append(ch)
                }
            }
            i++
        }
        builder.append('"')
    }
    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }

        var i = 0
        val length = name.length
        while (i < length) {
            val c = name[i].toInt()
            // Only printable ASCII without space is allowed, so a space, a tab or any non-ASCII
            // character in a name fails here.
            require(c in 0x21..0x7e) { ed.b.i("Unexpected char %#04x at %d in header name: %s", c, i, name) }
            i++
        }
    }

    fun checkHeaderValue(value: String, name: String) {
        var i = 0
        val length = value.length
        while (i < length) {
            val c = value[i].toInt()
            // Values also allow space and tab, but no control characters other than tab and no
            // non-ASCII characters.
            require(c == 0x09 || c in 0x20..0x7e) {
                // The offending value is added to the message only when ed.b.q(name) is false.
                ed.b.i("Unexpected char %#04x at %d in %s value", c, i, name) + if (ed.b.q(name)) "" else ": $value"
            }
            i++
        }
    }

    fun parseMediaType(value: String): f0_2 {
        val typeSubtype = f0_2.d.matcher(value)
        // lookingAt anchors at the start without needing the whole string to match; the rest is
        // consumed by the parameter loop.
        require(typeSubtype.lookingAt()) { "No subtype found for: \"$value\"" }
        val type = typeSubtype.group(1).lowercase(Locale.US)
        typeSubtype.group(2).lowercase(Locale.US)

        val parameterNamesAndValues = ArrayList<String>()
        val parameter = f0_2.e.matcher(value)
        var s = typeSubtype.end()
        while (s < value.length) {
            // Each parameter must match exactly where the previous match ended; any gap fails the
            // require below.
            parameter.region(s, value.length)
            require(parameter.lookingAt()) {
                "Parameter is not formatted correctly: \"${value.substring(s)}\" for: \"$value\""
            }

            val name = parameter.group(1)
            if (name == null) {
                // A match without a name group only moves s forward and adds no pair.
                s = parameter.end()
                continue
            }

            val token = parameter.group(2)
            val parameterValue = when {
                // Value is a quoted string: strip the enclosing single quotes.
                token == null -> parameter.group(3)
                // A token wrapped in single quotes loses them, e.g. 'utf-8' becomes utf-8; the
                // length check leaves a bare '' unchanged.
                token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                    token.substring(1, token.length - 1)
                else -> token
            }

            parameterNamesAndValues += name
            parameterNamesAndValues += parameterValue
            s = parameter.end()
        }

        return f0_2(value, type, parameterNamesAndValues.toTypedArray())
    }

    /**
     * Returns the index of the first character at or after [startIndex] that is one of [characters],
     * or the length of [input] if there is none.
     */
    fun delimiterIndex(startIndex: Int, input: String, characters: String): Int {
        // For ("a=1,b", 0, "=,;") the result is 1; with no delimiter after startIndex it returns
        // the length.
        for (i in startIndex until input.length) {
            if (input[i] in characters) {
                return i
            }
        }
        return input.length
    }

    override fun a(bitmap: Bitmap) {
        // Recycles the bitmap handed in; it must not be drawn or read afterwards.
        bitmap.recycle()
    }

    /**
     * Always allocates a fresh bitmap of the requested size and config; d below does the same.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Adds nothing to the digest.
     */
    override fun c(bytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    override fun configure(config: w4.b) {
        // Any other config type fails the cast with a ClassCastException.
        val builder = config as x4.d_2
        // Twelve registrations in pairs: each of the six h1 values on the right is registered for
        // two classes.
        builder.a(h1.q_2::class.java, h1.c_2.a)
        builder.a(h1.j_2::class.java, h1.c_2.a)
        builder.a(h1.u_2::class.java, h1.f_2.a)
        builder.a(h1.n_2::class.java, h1.f_2.a)
        builder.a(h1.s_2::class.java, h1.d_2.a)
        builder.a(h1.k_2::class.java, h1.d_2.a)
        builder.a(h1.a_2::class.java, h1.b.a)
        builder.a(h1.i_2::class.java, h1.b.a)
        builder.a(h1.t_2::class.java, h1.e_2.a)
        builder.a(h1.m_2::class.java, h1.e_2.a)
        builder.a(h1.x::class.java, h1.g_2.a)
        builder.a(h1.p_2::class.java, h1.g_2.a)
    }

    override fun convert(value: Any): Any {
        return value.toString()
    }

    override fun create(container: r4.d_2): Any? {
        // Component creation is delegated entirely to the Registrar lambda with the given
        // container.
        return Registrar.`_lambda$getComponents$1$Registrar`(container)
    }

    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun e(binder: IBinder?): Any? {
        d4.b.a
        // A null binder gives null instead of a wrapper.
        if (binder == null) {
            return null
        }
        val localInterface: IInterface? =
            binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService")
        // A local interface of the expected type is returned as is; any other binder is wrapped in
        // d4.a_2.
        return if (localInterface is d4.c_2) localInterface else d4.a_2(binder)
    }

    override fun f(i1: Int, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
        // True only when i2, i3 and i4 all match; i5 must then be 77 unless i1 is 2.
        return i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i1 == 2)
    }

    /**
     * Deliberately a no-op, as is h below.
     */
    override fun g(value: Int) {
    }

    override fun h() {
    }

    override fun onFailure(e: Exception) {
        val message = String.format("Could not sync active asset packs. %s", e)
        // Passes 5, the formatted message and an empty argument array to the logger.
        a4.a1_2.e.d(5, message, arrayOf<Any>())
    }


    override fun then(task: Task<Any?>): Any? {
        b5.c_2.c
        // Returns 403 whatever the task's outcome.
        return 403
    }

    fun resolveHost(hostname: String): List<InetAddress> {

        val allByName = try {
            InetAddress.getAllByName(hostname)
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
        return allByName.toList()
    }
}
