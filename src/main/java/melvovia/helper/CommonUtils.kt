/*
 * Collects standalone helpers in one object and in top-level functions: IPv6 and host-name
 * canonicalisation, ad video and rich-media view setup from a bid's JSON, auction bookkeeping,
 * byte-stream wrappers for sockets and files, coroutine start and resume helpers, and
 * system-property parsing. canonicalHost depends on decodeIpv6, buildVideoAd passes the bid's
 * video JSON to setAdPlayerSettings before configuring the player, and the Int systemProp
 * delegates to the Long one. Shared mutable state lives in the object's var fields: the cached
 * logcat flag, the logging switch and level read by logDebug, and alertDialog. The val fields are
 * single shared instances created with the object.
 */
package melvovia.helper

import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import ad.config.AdImpl
import ad.config.AdLoader
import ad.config.AdRequestContext
import ad.config.AdSlotConfig
import ad.config.SlotSize
import ads.Ad
import ads.core.AdResult
import ads.response.LoadListener
import app.boot.Initializer
import app.convert.ConversionUtils
import app.io.Buffer2
import app.io.BufferedInput
import app.io.BufferedOutput
import app.io.ByteSink
import app.io.ByteSource
import app.io.InputSource
import app.io.IoTimeout
import app.io.OutputSink
import app.json.AdapterRegistry
import app.json.ValueHandler
import app.mraid.MraidWebView
import app.net.NetUtils
import app.rx.DefaultFunction
import app.rx.EmptyOrErrorConsumer
import app.rx.EmptyTask
import app.settings.Settings2
import app.settings.SettingsSnapshot
import app.sockets.SocketWatchdog
import app.tasks.TaggedHolder
import app.tasks2.ViewVisibilityTracker
import util.FragmentUtils
import app.vast.TrackedView
import app.vast.VideoLinearity
import com.pubmatic.sdk.common.f_2
import com.pubmatic.sdk.common.g_2
import com.pubmatic.sdk.common.h_2
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.omsdk.POBHTMLMeasurement
import com.pubmatic.sdk.omsdk.POBVideoMeasurement
import com.pubmatic.sdk.webrendering.mraid.e_2
import com.squareup.moshi.JsonDataException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.net.Socket
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.j_2
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.l0_2
import o7.p_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rennetor.BackgroundTask
import app.io.u_2
import vast.player.VastPlayerPresenter

object CommonUtils {
    /**
     * Parses input[start, limit) as an IPv6 literal into 16 bytes, or returns null if it is
     * malformed. b is the next byte to write, compress is the byte index just after a "::" (or
     * -1), and groupOffset is where the latest hex group began. Example "1::2": group 1 fills
     * bytes 0-1, "::" sets compress to 4, group 2 fills bytes 4-5, and the final shift moves it to
     * bytes 14-15.
     */
    fun decodeIpv6(start: Int, limit: Int, input: String): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var pos = start
        var compress = -1
        var groupOffset = -1

        while (true) {
            if (pos < limit) {
                // Read a delimiter.
                if (b == address.size) return null // Too many groups.

                if (pos + 2 <= limit && input.regionMatches(pos, "::", 0, 2, ignoreCase = false)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its
                    // first position.
                    if (compress != -1) return null // Multiple "::" delimiters.
                    pos += 2
                    // A "::" always reserves one zero group, so b advances two bytes before
                    // compress is recorded.
                    b += 2
                    compress = b
                    // A trailing "::" ends the address with nothing after it.
                    if (pos == limit) break
                } else if (b != 0) {
                    // Group separator ":" delimiter.
                    if (input.regionMatches(pos, ":", 0, 1, ignoreCase = false)) {
                        pos++
                    } else if (input.regionMatches(pos, ".", 0, 1, ignoreCase = false)) {
                        // If we see a '.', rewind to the beginning of the previous group and parse as
                        // IPv4.
                        val addressOffset = b - 2
                        var b4 = addressOffset
                        var p = groupOffset
                        var valid = false
                        while (true) {
                            if (p >= limit) {
                                // Reaching the end is valid only after exactly four octets.
                                valid = b4 == addressOffset + 4
                                break
                            }
                            if (b4 == address.size) break // Too many groups.
                            if (b4 != addressOffset) {
                                if (input[p] != '.') break // Wrong delimiter.
                                p++
                            }
                            // Read up to three decimal digits.
                            var value = 0
                            val octetStart = p
                            var ok = true
                            while (p < limit) {
                                val c = input[p]
                                if (c < '0' || c > '9') break
                                // Rejects "01" or "00" but allows a lone "0", because value is
                                // still zero after a digit was already consumed.
                                if (value == 0 && octetStart != p) { // Leading '0' is not allowed.
                                    ok = false
                                    break
                                }
                                value = value * 10 + (c - '0')
                                if (value > 255) { // Value out of range.
                                    ok = false
                                    break
                                }
                                p++
                            }
                            if (!ok || p - octetStart == 0) break // Invalid or empty octet.
                            address[b4++] = value.toByte()
                        }
                        if (!valid) {
                            return null
                        }
                        // Two bytes were already counted for the rewound group, so two more make
                        // the four the dotted quad wrote.
                        b += 2 // We've now used two bytes.
                        break
                    } else {
                        return null // Wrong delimiter.
                    }
                }
                // Read a group, one to four hex digits.
                groupOffset = pos
                var group = 0
                while (pos < limit) {
                    val hexDigit = NetUtils.parseHexDigit(input[pos]) // -1 if the character is not a hex digit.
                    if (hexDigit == -1) break
                    // Shifts in each hex digit; more than four digits are rejected below, so any
                    // kept value fits in 16 bits.
                    group = (group shl 4) + hexDigit
                    pos++
                }
                val groupLength = pos - groupOffset
                when {
                    groupLength == 0 -> return null // Empty group.
                    groupLength > 4 -> return null // Too many digits.
                }
                // Save 16 bit group.
                address[b++] = (group ushr 8 and 0xff).toByte()
                address[b++] = (group and 0xff).toByte()
            } else {
                break
            }
        }
        // Fewer than 16 bytes is valid only when a "::" was present.
        if (b != address.size) {
            if (compress == -1) return null // Address didn't have compression or enough groups.

            // Shift the suffix forward.
            System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
            // Zero the gap created between the prefix and the shifted suffix.
            Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
        }
        // The array is always 16 bytes here; getByAddress returns an IPv4 address for an
        // IPv4-mapped value, which canonicalHost relies on.
        return InetAddress.getByAddress(address)
    }

    /**
     * Cached result of isLogcatEnabled; null until a lookup succeeds.
     */
    var logcatEnabled: Boolean? = null

    /**
     * Reads a boolean from the app's manifest meta-data (flag 128 requests meta-data). The result
     * is cached only on success; a missing package or null metaData logs and returns false without
     * caching, so the next call tries again.
     */
    fun isLogcatEnabled(context: Context): Boolean {
        val cached = logcatEnabled
        if (cached != null) {
            return cached
        }
        return try {
            val enabled = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                .getBoolean("firebase_performance_logcat_enabled", false)
            logcatEnabled = enabled
            enabled
        } catch (e: PackageManager.NameNotFoundException) {
            val logger = m5.a_2.d()
            e.message
            logger.a()
            false
        } catch (e: NullPointerException) {
            val logger = m5.a_2.d()
            e.message
            logger.a()
            false
        }
    }

    /**
     * Returns null when the config, its sizes, or the list itself is null or empty.
     */
    fun firstElement(adSlotConfig: AdSlotConfig?): SlotSize? {
        val sizes = adSlotConfig?.sizes
        return if (sizes.isNullOrEmpty()) null else sizes[0]
    }

    /**
     * ad must be an AdImpl, since it is cast directly. Settings come from bidJson.ext.video when
     * present, else zero defaults. Placement "interstitial" gives a skippable player with a
     * screen-sized end card; any other placement gets an ad-sized end card and visibility tracking
     * at 50 with layout observing.
     */
    fun buildVideoAd(context: Context,
                     ad: Ad?,
                     placementType: String,
                     renderDelay: Int,
                     rewarded: Boolean): VastPlayerPresenter? {
        val interstitialVideo = "interstitial" == placementType
        val imAdgetAd = ad as AdImpl
        val imAdgetAdNode = imAdgetAd.bidJson
        var settingsSnapshot = SettingsSnapshot(Settings2(0, 0), interstitialVideo)
        if (imAdgetAdNode != null) {
            // EXTENSION
            val extensionsNode = imAdgetAdNode.optJSONObject("ext")
            if (extensionsNode != null && extensionsNode.length() > 0) {
                // VIDEO
                val videoResponseNode = extensionsNode.optJSONObject("video")
                if (videoResponseNode != null && videoResponseNode.length() > 0) {
                    POBLog.info("ConfigBuilder", "Video config: $videoResponseNode")
                    settingsSnapshot = setAdPlayerSettings(videoResponseNode, interstitialVideo, rewarded)
                } else {
                    POBLog.warn("ConfigBuilder", "Null/empty video response parameter.")
                }
            } else {
                POBLog.warn("ConfigBuilder", "Null/empty extension response parameter.")
            }
        }
        val fscNode = imAdgetAd.bidJson?.optJSONObject("ext")
        // Only an ext.fsc value of exactly 1 counts; an absent or other value gives false.
        val showIcon = fscNode != null && fscNode.optInt("fsc") == 1

        // VPAID / VAST
        val constraintSet = TrackedView(MutableContextWrapper(context.applicationContext), settingsSnapshot)
        constraintSet.setPlacementType(placementType)
        constraintSet.setDeviceInfo(g_2.d(context.applicationContext))
        constraintSet.setMaxWrapperThreshold(3)
        constraintSet.setLinearity(VideoLinearity.LINEAR)
        // Worked flags: a rewarded interstitial with fsc 1 is skippable, with no end card on skip,
        // FSC on and learn-more off; a non-interstitial placement is not skippable, with FSC and
        // learn-more both on whatever fsc holds.
        constraintSet.setSkipabilityEnabled(interstitialVideo)
        constraintSet.setShowEndCardOnSkip(!rewarded && interstitialVideo)
        constraintSet.setFSCEnabled(!interstitialVideo || showIcon)
        constraintSet.setEnableLearnMoreButton(!interstitialVideo || !showIcon)
        constraintSet.setBidBundleId(imAdgetAd.bundleId)
        val videoVisibilityTracker = ViewVisibilityTracker(constraintSet)
        val videoView = VastPlayerPresenter(constraintSet,
                videoVisibilityTracker,
                placementType)

        // Looked up by class name and cast to a nullable type, so the measurement may be null.
        videoView.videoMeasurement = h_2.a("com.pubmatic.sdk.omsdk.POBVideoMeasurement") as POBVideoMeasurement?

        var endCardSize: com.pubmatic.sdk.common.b?
        if (interstitialVideo) {
            endCardSize = FragmentUtils.getScreenSize(context)
            videoView.renderDelay = renderDelay
            videoView.active = true
        } else {
            endCardSize = com.pubmatic.sdk.common.b(imAdgetAd.width, imAdgetAd.height)
            videoVisibilityTracker.visibilityThreshold = 50.0f
            videoVisibilityTracker.isObserveLayout = true
        }
        constraintSet.setEndCardSize(endCardSize)
        return videoView
    }

    /**
     * Maps the bid's video JSON to Settings2 fields, wrapping them in a SettingsSnapshot with the
     * interstitial flag.
     */
    private fun setAdPlayerSettings(videoResponseNode: JSONObject, interstitialVideo: Boolean,
                                    rewarded: Boolean): SettingsSnapshot {
        val videoSettings = Settings2(videoResponseNode.optInt("minduration"), videoResponseNode.optInt("maxduration"))
        // skip defaults to 1 and skipmin to 0 when absent.
        videoSettings.maxPages = videoResponseNode.optInt("skip", 1)
        videoSettings.pageCount = videoResponseNode.optInt("skipmin")
        videoSettings.cached = rewarded
        // Any skipafter key turns cached off, even for rewarded ads; otherwise cached follows
        // rewarded.
        if (-9999 != videoResponseNode.optInt("skipafter", -9999)) {
            videoSettings.cached = false
        }
        // Example: rewarded without skipafter gives cached true and timeoutSeconds 0; non-rewarded
        // without it gives 7; any ad with skipafter 5 gives 5 and cached false.
        videoSettings.timeoutSeconds = videoResponseNode.optInt("skipafter", if (rewarded) 0 else 7)
        val playbackMethodArray: JSONArray? = videoResponseNode.optJSONArray("playbackmethod")
        if (playbackMethodArray != null && playbackMethodArray.length() > 0) {
            try {
                // The first playback method is read as an integer.
                playbackMethodArray.getInt(0)
            } catch (e: JSONException) {
                POBLog.warn("ConfigBuilder", "Failed to parse playbackmethod, %s", e.toString())
            }
        }
        val poAdConfigNode = videoResponseNode.optJSONObject("clientconfig")
        if (poAdConfigNode != null && poAdConfigNode.length() > 0) {
            videoSettings.enabled = poAdConfigNode.optBoolean("enablehardwarebackbutton", false)
            val timeoutNode = poAdConfigNode.optJSONObject("timeouts")
            if (null != timeoutNode) {
                val oTimeout = timeoutNode.optInt("wrapperTagURI")
                // The timeouts only raise the existing values and never lower them: a
                // wrapperTagURI of 0 leaves timeoutMillis unchanged.
                if (oTimeout > videoSettings.timeoutMillis) {
                    videoSettings.timeoutMillis = oTimeout
                }
                val maxDuration2 = timeoutNode.optInt("mediaFileURI")
                if (maxDuration2 > videoSettings.maxDelayMillis) {
                    videoSettings.maxDelayMillis = maxDuration2
                }
            }
            val companionNode = poAdConfigNode.optJSONObject("companion")
            if (null != companionNode) {
                // Defaults to 5 when a companion object lacks skipafter; without a companion
                // object batchSize keeps its constructed value.
                videoSettings.batchSize = companionNode.optInt("skipafter", 5)
            }
        }
        return SettingsSnapshot(videoSettings, interstitialVideo)
    }

    /**
     * The listener is attached only when non-null, wrapped in a TaggedHolder; the loader is then
     * wrapped in a request context.
     */
    fun createAdLoader(context: Context, adSlotConfig: AdSlotConfig, loadListener: LoadListener?): AdRequestContext {
        val adLoader = AdLoader(context, adSlotConfig)
        adLoader.sourceName = "MelvoVia"
        if (loadListener != null) {
            adLoader.callback = TaggedHolder(loadListener,20)
        }
        return AdRequestContext(context, adLoader)
    }

    /**
     * Returns null when MraidWebView.create gives no web view; otherwise mcc goes to the
     * constructor and mnc is assigned afterwards.
     */
    fun createMraidView(context: Context, mnc: Int, mcc: Int, type: String?): e_2? {
        val mContext = context.applicationContext
        var mAdView: e_2? = null
        val mMraidWebView: MraidWebView? = MraidWebView.create(mContext)
        //Create MraidAdView instance.
        if (mMraidWebView != null) {
            mAdView = e_2(mContext, type, mMraidWebView, mcc)
        }
        if (mAdView != null) {
            mAdView.d.e = mnc
            // Picks the https or http form of the endpoint depending on g_2.g().b.
            mAdView.j = if (g_2.g().b) "https://ow.pubmatic.com/openrtb/2.5" else "http://ow.pubmatic.com/openrtb/2.5"
            val htmlMeasurement = h_2.a("com.pubmatic.sdk.omsdk.POBHTMLMeasurement") as POBHTMLMeasurement?
            if (htmlMeasurement != null) {
                mAdView.i = htmlMeasurement
            }
        }
        return mAdView
    }

    /**
     * For each response, removes adImpl from its ad list, mutating that list. If ads remain or the
     * response has its own error, that error, or else the error argument, gets AUCTION_ID, plus
     * AUCTION_PRICE when adImpl is non-null. The map is then emptied, so each response is handled
     * once.
     */
    fun applyAuctionInfo(adImpl: AdImpl?, auctionId: String, error: f_2?, mAuctionResponsesMap: MutableMap<String, AdResult?>, mRequestInfoMap: Map<String, AdRequestContext>) {
        for ((mRequestId, value) in mAuctionResponsesMap) {
            val adServerRequestError = value?.error
            val adResponse = value?.response

            var ads = adResponse?.ads
            if (ads != null && ads.isNotEmpty()) {
                ads.remove(adImpl)
            }
            if (((null != ads && ads.isNotEmpty()) || null != adServerRequestError)) {
                // When the response carries no error, error must be non-null, or !! throws.
                val requestData  = adServerRequestError ?: error!!
                if (requestData.c == null) {
                    requestData.c = HashMap()
                }
                requestData.c.put("AUCTION_ID", auctionId)
                adImpl?.let {
                    val price = it.price
                    if (requestData.c == null) {
                        requestData.c = HashMap()
                    }
                    requestData.c.put("AUCTION_PRICE", price)
                }
                val ri = mRequestInfoMap[mRequestId]
            }
        }
        mAuctionResponsesMap.clear()
    }

    /**
     * True when context is non-null and both placement and adType are non-empty per
     * FragmentUtils.isNullOrEmpty.
     */
    fun isValidPlacement(context: Context?, placement: String?, adType: String?, supportedAdTypes: Any?): Boolean {
        return (null != context && !FragmentUtils.isNullOrEmpty(placement) && !FragmentUtils.isNullOrEmpty(adType))
    }

    /**
     * Grows a compact holder. null becomes the element itself, a single value becomes a new list
     * of both, and an existing ArrayList gets the element appended in place. Example: null + a
     * gives a; a + b gives [a, b]; [a, b] + c returns that same list, now [a, b, c].
     */
    fun addElement(state: Any?, element: j_2): Any {
        return when {
            state == null -> element
            state is ArrayList<*> -> { state as ArrayList<j_2>; state.add(element); state}
            else -> ArrayList<Any?>(4).apply { add(state); add(element) }
        }
    }

    /**
     * Reads an int with reader.q() and accepts it only within the inclusive range min..max; with
     * 0..255, a read of 300 throws JsonDataException naming name and the reader's path.
     */
    fun readIntInRange(
            reader: p_2, name: String?, min: Int, max: Int): Int {
        val result = reader.q()
        if (result < min || result > max) {
            throw JsonDataException(String.format("Expected %s but was %s at path %s", name, result, reader.path))
        }
        return result
    }

    var alertDialog: AlertDialog? = null

    /**
     * Object initialisers run in declaration order, so this Initializer is created after
     * logcatEnabled and alertDialog are set and before the fields below.
     */
    init {
        Initializer()
    }

    /**
     * Switches logDebug on; it is off by default.
     */
    var loggingEnabled = false

    /**
     * logDebug proceeds only when this is at most 4, so the default passes.
     */
    var logLevel = 4

    /**
     * Shared instances built once with the object; their int arguments are passed as given.
     */
    val defaultFunction = DefaultFunction(0)

    val emptyTask = EmptyTask()

    val emptyConsumer = EmptyOrErrorConsumer(0)

    val errorConsumer = EmptyOrErrorConsumer(3)

    /**
     * Two distinct marker objects created once and shared.
     */
    val removedTaskMarker = t_2("REMOVED_TASK")
    val closedEmptyMarker = t_2("CLOSED_EMPTY")

    val adapter = AdapterRegistry(5)
    val handler1 = ValueHandler(1)
    val handler2 = ValueHandler(2)
    val handler3 = ValueHandler(3)
    val handler4 = ValueHandler(4)
    val handler5 = ValueHandler(5)
    val handler6 = ValueHandler(6)
    val handler7 = ValueHandler(7)
    val handler8 = ValueHandler(8)
    val handler0 = ValueHandler(0)
}

/**
 * Returns at once unless logging is on and logLevel is at most 4; otherwise it calls toString on
 * each non-null message.
 */
fun logDebug(vararg msgs: Any?) {
    if (!CommonUtils.loggingEnabled) {
        return
    }

    if (CommonUtils.logLevel <= 4) {
        if (msgs.isNotEmpty()) {
            for (msg in msgs) {
                msg?.toString()
            }
        }
    }
}

fun ByteSource.toBufferedSource(): BufferedInput {
    return BufferedInput(this)
}

fun ByteSink.toBufferedSink(): BufferedOutput {
    return BufferedOutput(this)
}

/**
 * Throws when offset or byteCount is negative, offset is past size, or fewer than byteCount bytes
 * remain. OR-ing the two values is negative when either is, and size - offset avoids overflowing
 * offset + byteCount. Example: size 10, offset 4, byteCount 7 leaves 6 bytes, so it throws.
 */
fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

/**
 * Compares bytesSize bytes position by position. Both ranges must lie inside their arrays, since
 * no bounds are checked first. A bytesSize of 0 returns true.
 */
fun rangeEquals(
    segmentPos: Int,
    segmentData: ByteArray,
    pos: Int,
    bytes: ByteArray,
    bytesSize: Int
): Boolean {
    for (i in 0 until bytesSize) {
        if (segmentData[segmentPos + i] != bytes[pos + i]) {
            return false
        }
    }
    return true
}

/**
 * One SocketWatchdog goes both to the stream-level sink and to the outer OutputSink that is
 * returned.
 */
@Throws(IOException::class)
fun Socket.socketSink(): OutputSink {
    val timeout = SocketWatchdog(this)
    val sink = OutputSink(outputStream, timeout)
    return OutputSink(timeout, sink)
}

/**
 * Reading counterpart of socketSink: one SocketWatchdog is shared by the stream source and the
 * returned wrapper.
 */
@Throws(IOException::class)
fun Socket.socketSource(): InputSource {
    val timeout = SocketWatchdog(this)
    val source = InputSource(inputStream, timeout)
    return InputSource(timeout, source)
}

/**
 * True only when there is a cause and the message contains "getsockname failed"; a null message
 * gives false.
 */
fun AssertionError.isSocketNameError(): Boolean {
    return cause != null && message?.contains("getsockname failed") == true
}

/**
 * Append is false, so an existing file is truncated; each call gets a fresh IoTimeout.
 */
fun File.fileSink(): OutputSink {
    return OutputSink(FileOutputStream(this, false), IoTimeout())
}

/**
 * Binary search for pos + 1 in the ascending array f over indices 0 through e.size - 1. An exact
 * match returns its index; otherwise the insertion point is returned. Example: f = [3, 7, 10], pos
 * 4 gives offset 5; middle 1 (7 > 5) sets end 0, middle 0 (3 < 5) sets start 1, so the result is
 * 1.
 */
fun u_2.selectIndex(pos: Int): Int {
    val ends = f
    var start = 0
    var end = e.size - 1
    val offset = pos + 1
    while (true) {
        if (start > end) {
            val index = -start - 1
            // -start - 1 is negative for any start, so inv() turns it back into start.
            return if (index < 0) index.inv() else index
        }

        // ushr binds looser than +, so this halves start + end, and the unsigned shift keeps the
        // result non-negative even if the sum overflows.
        val middle = start + end ushr 1

        when {
            ends[middle] < offset -> start = middle + 1
            ends[middle] > offset -> end = middle - 1
            else -> return if (middle < 0) middle.inv() else middle
        }
    }
}

/**
 * Suspends the caller and passes the continuation and e, wrapped in BackgroundTask, to
 * l0_2.a.dispatch with the caller's context. Returning COROUTINE_SUSPENDED means the coroutine
 * does not continue here; it resumes only when that continuation is resumed.
 */
suspend fun resumeWithException(e: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        l0_2.a.dispatch(continuation.context, BackgroundTask(continuation, e, 12))
        COROUTINE_SUSPENDED
    }
}

/**
 * Creates the coroutine for func on receiver, intercepts it, and starts it by resuming with Unit
 * through FragmentUtils.resumeCancellableWith. Any throwable from creation or start is delivered
 * to completion as a failure and also rethrown.
 */
fun <R, T> startCancellable(func: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
    try {
        val intercepted = func.createCoroutineUnintercepted(receiver, completion).intercepted()
        FragmentUtils.resumeCancellableWith(intercepted, Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

/**
 * Returns initial when the property is unset or reading it raises SecurityException. A set value
 * must parse as a Long within min..max inclusive, otherwise an IllegalStateException is thrown.
 * Example with min 1 and max 10: "5" gives 5, while "abc" and "20" both throw.
 */
fun systemProp(initial: Long, min: Long, max: Long, property: String): Long {
    var result = initial
    val value = try {
        System.getProperty(property)
    } catch (e: SecurityException) {
        null
    }
    if (value != null) {
        val parsedInitial = value.toLongOrNull() ?: error("System property '$property' has unrecognized value '$value'")
        result = parsedInitial
        check(result in min..max) {
            "System property '$property' should be in range $min..$max, but is '$result'"
        }
    }
    return result
}

/**
 * Takes the property name first; because min and max are Ints, any value passing the range check
 * fits in an Int.
 */
fun systemProp(property: String, default: Int, min: Int = 1, max: Int = Integer.MAX_VALUE): Int =
    systemProp(default.toLong(), min.toLong(), max.toLong(), property).toInt()

/**
 * Clamps to the Int range: 3_000_000_000 gives Int.MAX_VALUE and -3_000_000_000 gives
 * Int.MIN_VALUE.
 */
fun toIntSaturated(
    l: Long
): Int {
    if (l > Int.MAX_VALUE) {
        return Int.MAX_VALUE
    }
    if (l < Int.MIN_VALUE) {
        return Int.MIN_VALUE
    }
    return l.toInt()
}

/**
 * Any colon marks an IP literal: brackets are stripped, decodeIpv6 must succeed or null is
 * returned, and the address is printed in canonical form. Other input is converted to ASCII by IDN
 * and lowercased with Locale.US. It gives null if empty or if it holds control, non-ASCII or
 * reserved characters such as space, '/', ':' or '@'.
 */
fun String.canonicalHost(): String? {
    if (this.contains(":")) {
        val inetAddress = if (startsWith("[") && endsWith("]")) {
            CommonUtils.decodeIpv6(1, length - 1, this)
        } else {
            CommonUtils.decodeIpv6(0, length, this)
        } ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
            // Find the longest run of zero groups, at least two groups long, to print as "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            var i = 0
            while (i < address.size) {
                val runStart = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val runLength = i - runStart
                // A run needs at least four zero bytes (two groups), and the strict > keeps the
                // first of equal runs. Example: 1:0:0:2:0:0:0:3 picks the three-group run starting
                // at byte 8.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                // Steps over the non-zero group that ended the run.
                i += 2
            }
            val result = Buffer2()
            i = 0
            while (i < address.size) {
                // Example: 2001:db8:0:0:0:0:0:1 prints "2001:db8::1". A run at byte 0 writes its
                // colon here and the next group adds another, giving "::1"; a run reaching byte 16
                // writes the second colon itself.
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    result.writeHexadecimal(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        // A 4-byte address comes from an IPv4-mapped literal and is printed in dotted form.
        if (address.size == 4) return inetAddress.hostAddress
        throw AssertionError("Invalid IPv6 address: '$this'")
    }

    try {
        // IDN.toASCII throws IllegalArgumentException for invalid labels, which the catch below
        // turns into null.
        val result: String = IDN.toASCII(this).lowercase(Locale.US)
        if (result.isEmpty()) return null

        for (c in result) {
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * Returns two characters, high nibble first, each looked up in ConversionUtils.hexDigitChars.
 * Masking with 0xf keeps negative bytes in range: byte -1 uses index 15 twice, and 0x3C uses
 * indices 3 and 12.
 */
fun Byte.toHexString(): String {
    val bytes = CharArray(2)
    bytes[0] = ConversionUtils.hexDigitChars[this.toInt() shr 4 and 0xf]
    bytes[1] = ConversionUtils.hexDigitChars[this.toInt() and 0xf]
    return String(bytes)
}
