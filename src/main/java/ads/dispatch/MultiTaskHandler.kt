/*
 * Routes many callback interfaces through one object. A constructor picks the kind code, and
 * target holds the object that kind works on; each interface method casts target to the type its
 * role expects, so calling a method outside the instance's role fails at that cast. Roles include
 * rendering a partner's winning bid for an interstitial or rewarded ad, parsing Matroska/WebM
 * elements into an MkvExtractor, applying window insets to a collapsing toolbar, releasing a
 * CountDownLatch, pruning a FileStore and turning a Bundle into a registration token. For ads,
 * onWinningBid reorders the bid response and then calls run, which builds or reuses a renderer and
 * starts it, while onHide and onAdError report failure and bid loss.
 */
package ads.dispatch

import adevents.AdEventListener
import adevents.BidEventListener
import adunit.AdUnitConfig
import alert.SkipAlertInfo
import android.app.Activity
import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.android.volley.VolleyError
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pubmatic.sdk.common.c_2
import com.pubmatic.sdk.common.f_2
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.monitor.POBMonitor
import extractor.CryptoInfoData
import extractor.InputSource
import factory.RendererFactory
import fetch.BufferRewinder
import fetch.ContentStreamFetcher
import fetch.RenderListenerAdapter
import fetch.StreamFetcher
import fetcher.BidFetcher
import filecache.FileStore
import font.FontApplyCallback
import fullscreen.RewardedRenderer
import hashing.ContainerPool
import hashing.DigestContainer
import http.HttpClient
import info.SdkInfo
import interstitial.InterstitialAd
import lifecycle.LifecycleCallback
import loader.BytesConverter
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.ResourceIdLoader
import loader.UriFetcherFactory
import loader.UriLoader
import memory.CacheEntry
import memory.CacheLogging
import memory.CacheStore
import memory.EvictionListener
import mkv.MkvExtractor
import mkv.TrackInfo
import model.BidEntry
import monitor.MonitorListener
import network.ErrorCallback
import network.ResponseCallback
import melvovia.Bid
import melvovia.PartnerRegistry
import melvovia.RenderConfig
import overlay.InterstitialRenderer
import playback.PlayerStateListener
import player.PlayerView
import pool.PoolFactory
import requests.RequestCallback
import response.BidResponse
import response.ResponseParser
import rewarded.RewardedAd
import sdkinfo.SdkInfoProvider
import splash.SplashRemoteDataSource
import text.CollapsingTextRenderer
import ui.FragmentListener
import ui.ScreenFragment
import utils.AdUtils
import video.VideoRenderer
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.CountDownLatch

// kind selects which role this instance plays; target holds the object it acts on
class MultiTaskHandler(@JvmField var target: Any?, @JvmField var kind: Int) : PoolFactory, BytesConverter,
    LoaderFactory, UriFetcherFactory, BufferRewinder, FragmentListener, EvictionListener,
    OnApplyWindowInsetsListener, FontApplyCallback, ResponseCallback, ErrorCallback,
    Continuation<Bundle, String>, LifecycleCallback, MonitorListener, AdEventListener, PlayerStateListener,
    BidEventListener, SdkInfoProvider {

    /**
     * Kind 22 with a null target, so methods that read target cannot be used on this instance;
     * getStreamType, wrapBytes, cleanup and the default createLoader branch do not read it.
     */
    constructor() : this(null, 22)

    /**
     * Kind 18; onVolleyError reads target as a nullable RequestCallback, so a null callback is
     * accepted here.
     */
    constructor(callback: RequestCallback?) : this(callback, 18)

    /**
     * The argument is not used: target becomes a new latch with count 1, so a single countDown
     * from onFailure or onCleanupResult releases the await in run under kind 14.
     */
    constructor(ignored: Any?) : this(CountDownLatch(1), 14)

    /**
     * Kind 21 keeps the AdUnitConfig as target; no when in this class has a branch for 21, so
     * switching methods take their default branch for it.
     */
    constructor(config: AdUnitConfig?) : this(config, 21)

    /**
     * Kind 23 makes run, onHide, onAdError and onWinningBid treat target as an InterstitialAd.
     */
    constructor(ad: InterstitialAd?) : this(ad, 23)

    /**
     * Kind 24 reaches the default branches of run, onAdError and onWinningBid, which all treat
     * target as a RewardedAd.
     */
    constructor(ad: RewardedAd?) : this(ad, 24)

    /**
     * Kind 29; getSdkInfo forwards to this data source.
     */
    constructor(splashRemoteDataSource: SplashRemoteDataSource) : this(splashRemoteDataSource, 29)

    /**
     * Builds a BidFetcher from the client and parser and keeps that fetcher, not the arguments, as
     * target.
     */
    constructor(client: HttpClient?, parser: ResponseParser?) : this(BidFetcher(client, parser), 28)

    /**
     * target can only be set after the primary constructor has run, because the pool is given this
     * handler itself, whose create() makes SHA-256 DigestContainer objects.
     */
    constructor(ignored: Int) : this(null, 4) {
        target = ContainerPool(this)
    }

    /**
     * Kind 10; readEbmlBlock, setFloatElement, setLongElement and setStringElement do not switch
     * on kind and always cast target to MkvExtractor.
     */
    constructor(extractor: MkvExtractor?) : this(extractor, 10)

    /**
     * Dispatches on kind. 14 blocks until the latch reaches zero, 19 adds the monitor button, and
     * 23 renders the interstitial winning bid. Every other kind falls to the rewarded branch,
     * which requires target to be a RewardedAd.
     */
    override fun run() {
        when (kind) {
            14 -> {
                (target as CountDownLatch).await()
            }

            19 -> {
                val monitor = target as POBMonitor
                // The delegate holds a reference whose get() yields the Activity; the button is
                // added only while that still returns a non-null Activity, and the reference is
                // read again for the call.
                val delegateRef = monitor.monitorUIDelegate.a
                if ((delegateRef?.get() as Activity?) != null) {
                    val activityRef = monitor.monitorUIDelegate.a
                    monitor.addButton(activityRef?.get() as Activity?)
                }
            }

            23 -> {
                POBLog.debug("POBInterstitial", "PartnerBidWin")
                val ad = target as InterstitialAd
                // A null winning bid skips all rendering, but the server-side bid-loss check
                // further down still runs.
                val bid = PartnerRegistry.winningBid(ad.bidResponse)
                if (bid != null) {
                    bid.won = true
                    AdUtils.setPartnerWon(bid.bidderCode, true)
                    val bidderCode = bid.bidderCode
                    // With an event handler and a bidder code present, any earlier renderer is
                    // dropped so that a new one is built for this bid.
                    if (ad.eventHandler != null && bidderCode != null) {
                        ad.renderer = null
                    }
                    // A renderer built on the partner registered for bid.partnerId is preferred,
                    // using that partner's context.
                    if (ad.renderer == null) {
                        val registry = ad.partnerRegistry
                        if (registry != null) {
                            val instantiator = registry.partnerFor(bid.partnerId)
                            if (instantiator != null) {
                                val creativeType = bid.getCreativeType()
                                val partnerContext = instantiator.context
                                ad.renderer = InterstitialRenderer(
                                    partnerContext.applicationContext,
                                    RenderConfig(partnerContext, creativeType, 1)
                                )
                            }
                        }
                    }
                    // Fallback when there is no registry or no partner for the bid: build the
                    // renderer on the ad's own application context.
                    if (ad.renderer == null) {
                        val applicationContext = ad.context.applicationContext
                        val creativeType = bid.getCreativeType()
                        ad.renderer = InterstitialRenderer(
                            applicationContext.applicationContext,
                            RenderConfig(applicationContext, creativeType, 1)
                        )
                    }
                    // Cannot be null here, since the block above assigns a renderer whenever none
                    // was set.
                    val renderer = ad.renderer!!
                    renderer.listener = ad.rendererListener
                    val eventListener = ad.adEventListener
                    renderer.bid = bid
                    POBLog.debug("POBInterstitialRenderer", "Rendering onStart")
                    var rendered = false
                    // rendered stays false when the bid has no creative or the factory returns
                    // null, and then the listener gets error 1009 instead of a render call.
                    if (bid.creative != null) {
                        val creativeRenderer = renderer.rendererFactory.create(bid, renderer.hashCode())
                        renderer.adRenderer = creativeRenderer
                        if (creativeRenderer != null) {
                            creativeRenderer.setListener(renderer)
                            creativeRenderer.render(bid)
                            rendered = true
                        }
                    }
                    if (!rendered) {
                        val listener = renderer.listener
                        listener?.onRenderFailed(f_2(1009, "Rendering failed for descriptor: $bid"))
                    }
                }
                val response = ad.bidResponse
                // Runs after any render attempt, even when no winning bid was found: in a
                // server-side auction with targeting present, the ad is told of bid loss with code
                // 3002.
                if (response != null && response.serverSideAuction && ad.bidTargeting != null) {
                    InterstitialAd.notifyBidLoss(
                        ad,
                        f_2(3002, "Bid loss due to server side auction."),
                        ad.bidTargeting
                    )
                }
            }

            else -> {
                // Unlike the interstitial branch, nothing is rendered unless the ad also has an
                // event handler.
                POBLog.debug("POBRewardedAd", "PartnerBidWin")
                val ad = target as RewardedAd
                val bid = PartnerRegistry.winningBid(ad.bidResponse)
                if (bid != null && ad.eventHandler != null) {
                    bid.won = true
                    AdUtils.setPartnerWon(bid.bidderCode, true)
                    // Any bidder code clears the current renderer so that one is rebuilt for this
                    // bid.
                    if (bid.bidderCode != null) {
                        ad.renderer = null
                    }
                    if (ad.renderer == null) {
                        val registry = ad.partnerRegistry
                        if (registry != null) {
                            val instantiator = registry.partnerFor(bid.partnerId)
                            if (instantiator != null) {
                                val alertInfo = instantiator.skipAlertInfo
                                val partnerContext = instantiator.context
                                // A missing skip alert on the partner is filled from the partner
                                // context's string resources and stored on the instantiator, so
                                // later bids for that partner reuse it.
                                if (alertInfo == null) {
                                    POBLog.info(
                                        "POBOWPartnerInstantiator",
                                        "Invalid value for skip alert. SDK will use default skip alert."
                                    )
                                    instantiator.skipAlertInfo = SkipAlertInfo(
                                        partnerContext.getString(melvovia.StringRes.melvovia_skip_dialog_title),
                                        partnerContext.getString(melvovia.StringRes.melvovia_skip_dialog_message),
                                        partnerContext.getString(melvovia.StringRes.melvovia_skip_dialog_resume_btn),
                                        partnerContext.getString(melvovia.StringRes.melvovia_skip_dialog_close_btn)
                                    )
                                }
                                ad.renderer = RewardedRenderer(
                                    partnerContext,
                                    bid.getCreativeType(),
                                    instantiator.skipAlertInfo
                                )
                            }
                        }
                    }
                    // Fallback to the ad's own context when no partner renderer was built; the
                    // default skip alert is saved on the ad in the same way.
                    if (ad.renderer == null) {
                        val defaultAlert = ad.skipAlertInfo
                        val adContext = ad.context
                        if (defaultAlert == null) {
                            POBLog.info(
                                "POBRewardedAd",
                                "Invalid value for skip alert. SDK will use default skip alert."
                            )
                            ad.skipAlertInfo = SkipAlertInfo(
                                adContext.getString(rewarded.StringRes.melvovia_skip_dialog_title),
                                adContext.getString(rewarded.StringRes.melvovia_skip_dialog_message),
                                adContext.getString(rewarded.StringRes.melvovia_skip_dialog_resume_btn),
                                adContext.getString(rewarded.StringRes.melvovia_skip_dialog_close_btn)
                            )
                        }
                        val applicationContext = adContext.applicationContext
                        val creativeType = bid.getCreativeType()
                        val skipAlert = ad.skipAlertInfo
                        ad.renderer = RewardedRenderer(applicationContext, creativeType, skipAlert)
                    }
                    val renderer = ad.renderer!!
                    // The adapter wraps the ad so that renderer callbacks reach it.
                    renderer.listener = RenderListenerAdapter(ad)
                    POBLog.debug("POBRewardedAdRenderer", "Rendering onStart")
                    renderer.bid = bid
                    // The creative renderer is created and stored in adRenderer before the
                    // creative is checked, so it stays set even when rendering then fails with
                    // 1009.
                    val videoRenderer = RendererFactory.createRenderer(
                        renderer.context,
                        bid,
                        "interstitial",
                        renderer.skipAlertInfo,
                        true
                    )
                    renderer.adRenderer = videoRenderer
                    if (bid.creative != null) {
                        videoRenderer.setEventListener(renderer)
                        videoRenderer.renderListener = renderer
                        videoRenderer.render(bid)
                    } else {
                        val listener = renderer.listener
                        listener?.onRenderFailed(f_2(1009, "Rendering failed for descriptor: $bid"))
                    }
                }
            }
        }
    }

    /**
     * Matches wrapBytes, which yields a ByteArrayInputStream.
     */
    override fun getStreamType(): Class<*> {
        return InputStream::class.java
    }

    override fun cleanup() {
    }

    override fun getSdkInfo(): SdkInfo {
        return (target as SplashRemoteDataSource).getSdkInfo()
    }

    /**
     * SHA-256 is a required MessageDigest algorithm on Java platforms, so the checked exception is
     * only rethrown wrapped as unchecked.
     */
    override fun create(): Any {
        try {
            return DigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun stopPlayback() {
        (target as VideoRenderer).destroy()
    }

    /**
     * Kind 5 builds a ResourceIdLoader over the Resources in target, backed by the
     * Uri-to-InputStream loader from the factory. Every other kind returns a UriLoader that uses
     * this handler as its UriFetcherFactory.
     */
    override fun createLoader(factory: MultiLoaderFactory): Loader {
        return when (kind) {
            5 -> ResourceIdLoader(target as Resources, factory.build(Uri::class.java, InputStream::class.java))
            else -> UriLoader(this)
        }
    }

    /**
     * Moves the buffer back to position 0 so the same buffer can be read from the start again; the
     * object returned is target itself.
     */
    override fun rewindBuffer(): Any {
        (target as ByteBuffer).position(0)
        return target as ByteBuffer
    }

    /**
     * A null callback drops the error silently; otherwise the VolleyError details are replaced by
     * a fixed 1007 error.
     */
    override fun onVolleyError(volleyError: VolleyError) {
        val callback = target as RequestCallback?
        if (callback != null) {
            val error = f_2(1007, "not able to fetch response")
            callback.onFailed(error)
        }
    }

    override fun openContentStream(uri: Uri): StreamFetcher {
        // Opens the uri through the ContentResolver held in target.
        return ContentStreamFetcher(target as ContentResolver, uri, 1)
    }

    /**
     * Kind 19 clears the monitor console; every other kind is handled as an interstitial failure
     * reported by the ad server.
     */
    override fun onHide() {
        when (kind) {
            19 -> {
                (target as POBMonitor).invalidateMonitorConsole()
            }

            else -> {
                val error = f_2(1010, "Ad server notified failure.")
                val ad = target as InterstitialAd
                val response = ad.bidResponse
                // Bid loss is reported only for a server-side auction with targeting present; the
                // render failure is then reported for the winning bid, if any, and both use the
                // same 1010 error.
                if (response != null && response.serverSideAuction) {
                    val targeting = ad.bidTargeting
                    if (targeting != null) {
                        InterstitialAd.notifyBidLoss(ad, error, targeting)
                    }
                }
                val bid = PartnerRegistry.winningBid(ad.bidResponse)
                if (bid != null) {
                    ad.reportRenderFailure(bid, error)
                }
            }
        }
    }

    /**
     * ByteArrayInputStream reads from the given array rather than a copy, so later changes to
     * bytes show through the stream.
     */
    override fun wrapBytes(bytes: ByteArray): Any {
        return ByteArrayInputStream(bytes)
    }

    override fun onOpenFailed(error: String) {
        POBLog.warn("POBVideoRenderer", "Unable to open $error")
    }

    /**
     * Removal happens while holding the groups map's lock; a missing group is ignored, and the
     * entry's key is removed from its group only.
     */
    override fun removeCachedEntry(entry: CacheEntry) {
        val groupKey = entry.getGroupKey()
        synchronized((target as CacheStore).groups) {
            val group = (target as CacheStore).groups.get(groupKey) as MutableMap<Any?, Any?>?
            group?.remove(entry.key)
        }
        val loggingEnabled = CacheLogging.enabled
    }

    override fun throwUnsupported() {
        throw NullPointerException()
    }

    /**
     * Stores the insets on the layout only when it fits system windows (null otherwise). It
     * requests layout only when the stored value changes, then returns the insets with system
     * window insets consumed.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val layout = target as CollapsingToolbarLayout
        // Only keep the insets when this view fits system windows.
        val layoutInsets = if (ViewCompat.getFitsSystemWindows(layout)) insets else null
        if (!ObjectsCompat.equals(layout.y, layoutInsets)) {
            layout.y = layoutInsets
            layout.requestLayout()
        }
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Releases the latch on failure so that a thread waiting in run under kind 14 is not left
     * blocked.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Sets cancelled on any pending font callback. It then recalculates only when the new typeface
     * is a different object by identity, so passing the current instance again does nothing.
     */
    override fun onTypefaceChanged(typeface: Typeface) {
        val helper = target as CollapsingTextRenderer
        val fontCallback = helper.fontCallback
        var changed = true
        if (fontCallback != null) {
            fontCallback.cancelled = true
        }
        if (helper.typeface !== typeface) {
            helper.typeface = typeface
        } else {
            changed = false
        }
        if (changed) {
            helper.recalculate()
        }
    }

    @Throws(
        ParserException::class,
        FileDataSource.FileDataSourceException::class,
        EOFException::class,
        InterruptedException::class
    )
    /**
     * Handles binary element content. Ids other than 161 and 163 copy their bytes into the field
     * they name. For 161 and 163, blockState drives a resumable parse: state 0 reads the track
     * number, state 1 reads the timecode, flags and lacing sizes, and state 2 writes sample data.
     * State survives between calls.
     */
    fun readEbmlBlock(id: Int, contentSize: Int, input: InputSource) {
        val extractor = target as MkvExtractor
        var sampleIndex = 0
        // Each of these reads exactly contentSize bytes into its field; any other non-block id
        // aborts the parse with ParserException.
        if (id != 161 && id != 163) {
            when (id) {
                16981 -> {
                    val strippedBytes = ByteArray(contentSize)
                    extractor.currentTrack.sampleStrippedBytes = strippedBytes
                    input.readFully(strippedBytes, 0, contentSize, false)
                }

                18402 -> {
                    val encryptionKeyId = ByteArray(contentSize)
                    input.readFully(encryptionKeyId, 0, contentSize, false)
                    extractor.currentTrack.cryptoData = CryptoInfoData(1, encryptionKeyId, 0, 0)
                }

                // Right-aligns up to 4 bytes in a zeroed buffer so readUnsignedInt reads a
                // big-endian value; for example contentSize 2 with bytes 1F 43 gives 00 00 1F 43.
                21419 -> {
                    val idBuffer = extractor.idScratch
                    Arrays.fill(idBuffer.data, 0.toByte())
                    input.readFully(idBuffer.data, 4 - contentSize, contentSize, false)
                    idBuffer.setPosition(0)
                    extractor.seekEntryId = idBuffer.readUnsignedInt().toInt()
                }

                25506 -> {
                    val codecPrivate = ByteArray(contentSize)
                    extractor.currentTrack.codecPrivate = codecPrivate
                    input.readFully(codecPrivate, 0, contentSize, false)
                }

                30322 -> {
                    val projectionData = ByteArray(contentSize)
                    extractor.currentTrack.projectionData = projectionData
                    input.readFully(projectionData, 0, contentSize, false)
                }

                else -> throw ParserException("Unexpected id: $id")
            }
            return
        }

        val scratch = extractor.scratch
        // The varint length is kept because later size math subtracts it from contentSize.
        if (extractor.blockState == 0) {
            val reader = extractor.varintReader
            extractor.blockTrackNumber = reader.readUnsignedVarint(input, false, true, 8).toInt()
            extractor.blockTrackNumberLength = reader.lastLength
            extractor.blockDurationUs = -9223372036854775807L
            extractor.blockState = 1
            scratch.reset()
        }

        // A block for a track that is not registered skips its remaining bytes and resets to state
        // 0, so the next block starts cleanly.
        val track = extractor.tracks.get(extractor.blockTrackNumber) as TrackInfo?
        if (track == null) {
            input.skipFully(contentSize - extractor.blockTrackNumberLength)
            extractor.blockState = 0
            return
        }

        if (extractor.blockState == 1) {
            // Three header bytes: a two-byte timecode, then a flags byte whose bits 1 and 2 give
            // the lacing mode.
            extractor.readScratch(input, 3)
            val lacing = (scratch.data[2].toInt() and 6) shr 1
            if (lacing == 0) {
                extractor.blockSampleCount = 1
                val current = extractor.blockSampleSizes
                // The size array is reused when large enough, otherwise regrown to at least double
                // its size.
                val sizes = if (current == null) {
                    IntArray(1)
                } else if (current.size < 1) {
                    IntArray(Math.max(current.size * 2, 1))
                } else {
                    current
                }
                extractor.blockSampleSizes = sizes
                // Without lacing, the one sample fills what is left; for example contentSize 100
                // with a 1-byte track number gives 100 - 1 - 3 = 96.
                sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
            } else {
                // Any laced block with id 161 is rejected.
                if (id != 163) {
                    throw ParserException("Lacing only supported in SimpleBlocks.")
                }
                var headerSize = 4
                extractor.readScratch(input, 4)
                // The fourth header byte holds the sample count minus one, so 0x03 means 4
                // samples.
                val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                extractor.blockSampleCount = sampleCount
                val current = extractor.blockSampleSizes
                val sizes = if (current == null) {
                    IntArray(sampleCount)
                } else if (current.size < sampleCount) {
                    IntArray(Math.max(current.size * 2, sampleCount))
                } else {
                    current
                }
                extractor.blockSampleSizes = sizes
                if (lacing == 2) {
                    // Equal split: contentSize 105 with a 1-byte track number and 4 header bytes
                    // leaves 100, so 4 samples get 25 each. Integer division drops any remainder.
                    val blockTotalSize = contentSize - extractor.blockTrackNumberLength - 4
                    val count = extractor.blockSampleCount
                    Arrays.fill(sizes, 0, count, blockTotalSize / count)
                } else if (lacing == 1) {
                    // Xiph lacing: each size is a run of bytes ending with a byte below 255
                    var i = 0
                    var totalSamplesSize = 0
                    var count = 0
                    // Each size except the last is summed byte by byte until a byte below 255; for
                    // example 255, 255, 10 gives 520. headerSize grows with every byte read.
                    while (true) {
                        count = extractor.blockSampleCount
                        if (i >= count - 1) {
                            break
                        }
                        sizes[i] = 0
                        var size = 0
                        do {
                            headerSize++
                            extractor.readScratch(input, headerSize)
                            val byteValue = scratch.data[headerSize - 1].toInt() and 0xff
                            sizes[i] += byteValue
                            size = sizes[i]
                        } while (byteValue == 255)
                        totalSamplesSize += size
                        i++
                    }
                    // The last sample takes whatever the block has left after the header and the
                    // earlier samples.
                    sizes[count - 1] =
                        contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                } else {
                    if (lacing != 3) {
                        throw ParserException("Unexpected lacing value: $lacing")
                    }
                    // EBML lacing: first size is a varint, later ones are signed differences
                    var maskBit = 0
                    var totalSamplesSize = 0
                    var count = 0
                    while (true) {
                        count = extractor.blockSampleCount
                        if (sampleIndex >= count - 1) {
                            break
                        }
                        sizes[sampleIndex] = 0
                        headerSize++
                        extractor.readScratch(input, headerSize)
                        val maskIndex = headerSize - 1
                        // A zero byte has no set bit to mark the varint length, so it cannot be
                        // decoded.
                        if (scratch.data[maskIndex].toInt() == 0) {
                            throw ParserException("No valid varint length mask found")
                        }
                        var encodedNumber = 0L
                        while (true) {
                            if (maskBit >= 8) {
                                break
                            }
                            // The first set bit from the top marks the varint length, and maskBit
                            // counts the extra bytes that follow.
                            val lengthMask = 1 shl (7 - maskBit)
                            if ((scratch.data[maskIndex].toInt() and lengthMask) == 0) {
                                maskBit++
                                continue
                            }
                            // The marker bit is cleared and the following bytes are appended
                            // big-endian.
                            headerSize += maskBit
                            extractor.readScratch(input, headerSize)
                            encodedNumber =
                                (lengthMask.inv() and (scratch.data[maskIndex].toInt() and 0xff)).toLong()
                            for (k in maskIndex + 1 until headerSize) {
                                encodedNumber =
                                    (encodedNumber shl 8) or (scratch.data[k].toInt() and 0xff).toLong()
                            }
                            // Later sizes are signed differences stored with a bias of
                            // 2^(7*maskBit+6) - 1. For the one-byte value 0x81: 1 - 63 = -62, so a
                            // previous size of 100 gives 38.
                            if (sampleIndex > 0) {
                                encodedNumber -= (1L shl (maskBit * 7 + 6)) - 1L
                            }
                            break
                        }
                        if (encodedNumber < -2147483648L || encodedNumber > 2147483647L) {
                            throw ParserException("EBML lacing sample size out of range.")
                        }
                        var frameSize = encodedNumber.toInt()
                        // Differences build on the previous sample's size, so each size depends on
                        // the one before.
                        if (sampleIndex != 0) {
                            frameSize += sizes[sampleIndex - 1]
                        }
                        sizes[sampleIndex] = frameSize
                        totalSamplesSize += frameSize
                        sampleIndex++
                        maskBit = 0
                    }
                    sizes[count - 1] =
                        contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                }
            }

            val header = scratch.data
            // The high byte keeps its sign, so the timecode is a signed 16-bit value: bytes FF FE
            // give -2.
            val timecodeHigh = header[0].toInt() shl 8
            val timecode = (header[1].toInt() and 0xff) or timecodeHigh
            val clusterTimecodeUs = extractor.clusterTimecodeUs
            // Block time is the scaled block timecode plus the cluster's time.
            extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
            val flags = scratch.data[2].toInt()
            val isInvisible = (flags and 8) == 8
            // Bit 1 is set for tracks of type 2, or for a 163 block whose flags have bit 0x80. The
            // sign bit is set when flag bit 8 is set.
            extractor.blockFlags =
                (if (track.type != 2 && (id != 163 || (flags and 0x80) != 128)) 0 else 1) or
                    (if (isInvisible) Int.MIN_VALUE else 0)
            extractor.blockState = 2
            extractor.blockSampleIndex = 0
        }

        // Id 163 writes and commits every sample, each offset from the block time by index *
        // defaultSampleDurationNs / 1000 microseconds. For example, index 2 at 20,000,000 ns is
        // 40,000 us later. The state then returns to 0.
        if (id == 163) {
            while (true) {
                val index = extractor.blockSampleIndex
                if (index >= extractor.blockSampleCount) {
                    break
                }
                extractor.writeSampleData(input, track, extractor.blockSampleSizes!![index])
                extractor.commitSampleToOutput(
                    track,
                    extractor.blockTimeUs + extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000
                )
                extractor.blockSampleIndex++
            }
            extractor.blockState = 0
            return
        }
        // Id 161 writes only its single sample; nothing is committed and blockState is not changed
        // here.
        extractor.writeSampleData(input, track, extractor.blockSampleSizes!![0])
    }

    /**
     * Unknown ids are ignored; sampleRate is truncated from Double to Int.
     */
    fun setFloatElement(id: Int, value: Double) {
        val extractor = target as MkvExtractor
        when (id) {
            181 -> extractor.currentTrack.sampleRate = value.toInt()
            17545 -> extractor.durationTimecode = value.toLong()
            21969 -> extractor.currentTrack.primaryRChromaticityX = value.toFloat()
            21970 -> extractor.currentTrack.primaryRChromaticityY = value.toFloat()
            21971 -> extractor.currentTrack.primaryGChromaticityX = value.toFloat()
            21972 -> extractor.currentTrack.primaryGChromaticityY = value.toFloat()
            21973 -> extractor.currentTrack.primaryBChromaticityX = value.toFloat()
            21974 -> extractor.currentTrack.primaryBChromaticityY = value.toFloat()
            21975 -> extractor.currentTrack.whitePointChromaticityX = value.toFloat()
            21976 -> extractor.currentTrack.whitePointChromaticityY = value.toFloat()
            21977 -> extractor.currentTrack.maxMasteringLuminance = value.toFloat()
            21978 -> extractor.currentTrack.minMasteringLuminance = value.toFloat()
            else -> {}
        }
    }

    /**
     * Resets the stream in finally so it goes back to its mark whether or not detection throws,
     * which relies on the stream supporting reset.
     */
    @Throws(IOException::class)
    fun getImageType(reader: ImageTypeReader): ImageHeaderParser.ImageType {
        try {
            return reader.getType(target as InputStream)
        } finally {
            (target as InputStream).reset()
        }
    }

    /**
     * getResult rethrows an IOException raised by the task. Otherwise registration_id is
     * preferred, then unregistered. If neither is present, the error value "RST" becomes
     * INSTANCE_ID_RESET, any other error text becomes the message, and no error at all gives
     * SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Bundle>): String {
        val result = task.getResult(IOException::class.java)
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var token = result.getString("registration_id")
        if (token == null) {
            token = result.getString("unregistered")
            if (token == null) {
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                val capacity = result.toString().length + 21
                StringBuilder(capacity)
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    /**
     * Kind 8 appends the fragment, and kind 17 returns the URL text in place of the object's
     * identity.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> super.toString() + "{fragment=" + (target as ScreenFragment?) + "}"
            17 -> (target as URL).toString()
            else -> super.toString()
        }
    }

    /**
     * Checks each integer element and maps it into extractor or track state. The encoding,
     * compression, read-version and cipher elements accept only the values shown and throw
     * otherwise; ids not listed are ignored.
     */
    @Throws(ParserException::class)
    fun setLongElement(id: Int, value: Long) {
        val extractor = target as MkvExtractor
        if (id == 20529) {
            if (value != 0L) {
                throw ParserException("ContentEncodingOrder $value not supported")
            }
            return
        }
        if (id == 20530) {
            if (value != 1L) {
                throw ParserException("ContentEncodingScope $value not supported")
            }
            return
        }
        when (id) {
            131 -> extractor.currentTrack.type = value.toInt()
            136 -> extractor.currentTrack.flagDefault = value == 1L
            // Time values go through scaleTimecodeToUs before being stored.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            159 -> extractor.currentTrack.channelCount = value.toInt()
            176 -> extractor.currentTrack.width = value.toInt()
            179 -> extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            186 -> extractor.currentTrack.height = value.toInt()
            215 -> extractor.currentTrack.number = value.toInt()
            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            241 -> {
                // Only the first cluster position seen for a cue point is added; the flag keeps
                // later ones for the same cue point out.
                if (!extractor.seenClusterPositionForCurrentCuePoint) {
                    extractor.cueClusterPositions.add(value)
                    extractor.seenClusterPositionForCurrentCuePoint = true
                }
            }

            251 -> extractor.blockHasReferenceBlock = true
            16980 -> {
                if (value != 3L) {
                    throw ParserException("ContentCompAlgo $value not supported")
                }
            }

            17029 -> {
                if (value < 1L || value > 2L) {
                    throw ParserException("DocTypeReadVersion $value not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ParserException("EBMLReadVersion $value not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ParserException("ContentEncAlgo $value not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ParserException("AESSettingsCipherMode $value not supported")
                }
            }

            // The element holds an offset within the segment, so the segment content start is
            // added to give an absolute position.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            21432 -> {
                // Remaps stereo mode values 0, 1, 3 and 15 to 0, 2, 1 and 3; any other value
                // leaves the field unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                    else -> {}
                }
            }

            21680 -> extractor.currentTrack.displayWidth = value.toInt()
            21682 -> extractor.currentTrack.displayUnit = value.toInt()
            21690 -> extractor.currentTrack.displayHeight = value.toInt()
            21930 -> extractor.currentTrack.flagForced = value == 1L
            22186 -> extractor.currentTrack.codecDelayNs = value
            22203 -> extractor.currentTrack.seekPreRollNs = value
            25188 -> extractor.currentTrack.audioBitDepth = value.toInt()
            2352003 -> extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            2807729 -> extractor.timecodeScale = value
            21945 -> {
                when (value.toInt()) {
                    // Values 1 and 2 swap to 2 and 1; other values leave colorRange unchanged.
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                    else -> {}
                }
            }

            21946 -> {
                when (value.toInt()) {
                    1, 6, 7 -> extractor.currentTrack.colorTransfer = 3
                    16 -> extractor.currentTrack.colorTransfer = 6
                    18 -> extractor.currentTrack.colorTransfer = 7
                    else -> {}
                }
            }

            21947 -> {
                val track = extractor.currentTrack
                // hasColorInfo is set for every value, even one the mapping below does not
                // recognise.
                track.hasColorInfo = true
                when (value.toInt()) {
                    1 -> track.colorSpace = 1
                    9 -> track.colorSpace = 6
                    4, 5, 6, 7 -> track.colorSpace = 2
                    else -> {}
                }
            }

            21948 -> extractor.currentTrack.maxContentLuminance = value.toInt()
            21949 -> extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            else -> {}
        }
    }

    /**
     * For interstitials, onHide first reports bid loss and render failure, then the ad is failed
     * with true. For rewarded ads, the state goes back to DEFAULT before onAdFailed.
     */
    fun onAdError(error: f_2) {
        when (kind) {
            23 -> {
                onHide()
                (target as InterstitialAd).onAdFailed(error, true)
            }

            else -> {
                val ad = target as RewardedAd
                ad.state = c_2.DEFAULT
                ad.onAdFailed(error)
            }
        }
    }

    /**
     * When bidId matches, the response is rebuilt with that bid as winningBid, moved to the end of
     * each list that held it. An unknown bidId keeps the response as it is. run() is called in
     * both cases, so rendering always follows.
     */
    fun onWinningBid(bidId: String) {
        when (kind) {
            23 -> {
                val response = (target as InterstitialAd).bidResponse
                if (response != null) {
                    // Extract the winning bid, based on bidId.
                    val bid = response.findBid(bidId) as Bid?
                    if (bid != null) {
                        val bids = response.bids
                        val serverBids = response.serverBids
                        val clientBids = response.clientBids
                        val requestId = response.requestId
                        val customData = response.customData
                        val refreshInterval = response.refreshInterval
                        val serverSideAuction = response.serverSideAuction
                        val meta = response.meta
                        // Move the winning bid to the end of each list.
                        if (bids.remove(bid)) {
                            bids.add(bid)
                        }
                        if (serverBids != null && serverBids.remove(bid)) {
                            serverBids.add(bid)
                        }
                        if (clientBids != null && clientBids.remove(bid)) {
                            clientBids.add(bid)
                        }
                        // Every other field is carried over from the old response so that only the
                        // winner and the list order change.
                        val updated = BidResponse(1)
                        updated.bids = bids
                        updated.serverBids = serverBids
                        updated.clientBids = clientBids
                        updated.winningBid = bid
                        updated.requestId = requestId
                        updated.customData = customData
                        updated.refreshInterval = refreshInterval
                        updated.serverSideAuction = serverSideAuction
                        updated.meta = meta
                        (target as InterstitialAd).bidResponse = updated
                    } else {
                        POBLog.debug(
                            "POBInterstitial",
                            "bidId is invalid in onMelvoViaPartnerWin(), rendering the client-side winning bid"
                        )
                    }
                }
                // Renders whichever response is now on the ad: the rebuilt one, or the original
                // for an unknown bidId.
                run()
            }

            else -> {
                val response = (target as RewardedAd).bidResponse
                if (response != null) {
                    // Extract the winning bid, based on bidId.
                    val bid = response.findBid(bidId) as Bid?
                    if (bid != null) {
                        val bids = response.bids
                        val serverBids = response.serverBids
                        val clientBids = response.clientBids
                        val requestId = response.requestId
                        val customData = response.customData
                        val refreshInterval = response.refreshInterval
                        val serverSideAuction = response.serverSideAuction
                        val meta = response.meta
                        // Move the winning bid to the end of each list.
                        if (bids.remove(bid)) {
                            bids.add(bid)
                        }
                        if (serverBids != null && serverBids.remove(bid)) {
                            serverBids.add(bid)
                        }
                        if (clientBids != null && clientBids.remove(bid)) {
                            clientBids.add(bid)
                        }
                        val updated = BidResponse(1)
                        updated.bids = bids
                        updated.serverBids = serverBids
                        updated.clientBids = clientBids
                        updated.winningBid = bid
                        updated.requestId = requestId
                        updated.customData = customData
                        updated.refreshInterval = refreshInterval
                        updated.serverSideAuction = serverSideAuction
                        updated.meta = meta
                        (target as RewardedAd).bidResponse = updated
                    } else {
                        POBLog.debug(
                            "POBRewardedAd",
                            "bidId is invalid in onMelvoViaPartnerWin(), rendering the client-side winning bid"
                        )
                    }
                }
                run()
            }
        }
    }

    /**
     * Kind 13 treats result as the list of file names to keep; every other kind only releases the
     * latch.
     */
    fun onCleanupResult(result: Any?) {
        when (kind) {
            13 -> {
                val store = target as FileStore
                val validNames = result as List<Any?>
                val currentVersion = store.versionProvider.getVersion()
                for (file in store.listFiles() as ArrayList<File>) {
                    // Delete files that are no longer listed and were written by another version.
                    if (!validNames.contains(file.name) && FileStore.readVersion(file, true) != currentVersion) {
                        FileStore.deleteFile(file)
                    }
                }
            }

            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Unknown ids are ignored; a DocType other than webm or matroska stops the parse.
     */
    @Throws(ParserException::class)
    fun setStringElement(id: Int, value: String) {
        val extractor = target as MkvExtractor
        when (id) {
            134 -> {
                extractor.currentTrack.codecId = value
            }

            17026 -> {
                if ("webm" != value && "matroska" != value) {
                    throw ParserException("DocType $value not supported")
                }
            }

            2274716 -> {
                extractor.currentTrack.language = value
            }
        }
    }

    /**
     * Forwards the flag to the view's listener when one is set.
     */
    override fun onStateChanged(flag: Boolean) {
        val view = target as PlayerView
        val stateCode = PlayerView.stateCode
        val listener = view.listener
        listener?.onStateChanged(flag)
    }

    companion object {
        @JvmStatic
        fun collectIds(bids: ArrayList<*>?): ArrayList<Any?> {
            val ids = ArrayList<Any?>()
            if (!AdUtils.isNullOrEmpty(bids)) {
                val iterator = bids!!.iterator()
                while (iterator.hasNext()) {
                    ids.add((iterator.next() as BidEntry).id)
                }
            }
            return ids
        }
    }
}
