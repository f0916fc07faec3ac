/*
 * Wraps one object chosen at construction and puts it behind many callback and loader interfaces,
 * with the integer tag deciding which kind of object `object` holds and which branch a shared
 * method takes. Each interface method casts `object` to the type it needs without checking, so a
 * method only works on an instance built for it; otherwise it throws ClassCastException. The
 * stream constructor, the file constructor, the ad-holder constructors and the tag-only
 * constructor each set up a different pairing. Bid callbacks and dispose route on tags 18, 21 and
 * 8 and fall through to other holder types for any remaining tag.
 */
package app.tasks

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.pubmatic.sdk.common.c_2
import com.pubmatic.sdk.common.f_2
import com.pubmatic.sdk.common.log.POBLog
import banner.BannerHolder
import bid.AdRequest
import ad.config.AdRequestFactory
import bid.AdSlot
import ad.config.BidError
import bidding.BannerView
import bidding.BidListener
import creative.CreativeHolder
import effects.EffectTypeRefresher
import effects.RefreshCallback
import exec.TaskExecutor
import app.bridge.Fetcher
import app.bridge.UriFetcher
import fetch.UriFetcherFactory
import font.FontApplier
import functional.ArrayFunction
import image.ImageCallback
import interstitial.InterstitialHolder
import interstitial.InterstitialRequest
import layout.BannerHolderTypeface
import loader.ByteConverter
import loader.ByteReader
import loader.LoaderFactory
import loader.LoaderOptions
import loader.LoaderResult
import loader.ResourceLoader
import loader.TaggedHolderLoader
import nativead.NativeAdManager
import nativead.NativeAdRequest
import app.netutil.Continuation2
import app.netutil.Dispatch
import netutil.ResponseAdapter
import app.netutil.Suspendable
import parser.NativeResponseParser
import playback.MuxerHolder
import playback.Operation
import pool.BufferPool
import racedata.Result
import app.config.ConfigHolder
import app.network.ImageTarget
import ads.response.AdResponse
import rewarded.RewardedHolder
import rewarded.RewardedRequest
import rewind.Rewinder
import rewind.StreamBuffer
import source.Source
import storage.LoadException
import task.PendingResult
import util.StringUtils
import tracking.BidTracker
import vast.IconClickListener
import vast.VastListener
import video.VideoController
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture

class TaggedHolder : UriFetcherFactory, LoaderFactory, ByteReader, ByteConverter, Rewinder,
        OnApplyWindowInsetsListener, FontApplier, OnCompleteListener<Any?>, ArrayFunction, BidListener,
        VastListener, IconClickListener, RefreshCallback, ImageCallback, ResponseAdapter {

    // Selects which wrapped object this instance works on and how.
    @JvmField
    var tag: Int = 0

    /**
     * The wrapped instance. Its runtime type depends on which constructor ran, and every method
     * below casts it directly, so a mismatched call fails with ClassCastException.
     */
    @JvmField
    var `object`: Any? = null

    /**
     * For any tag but 16 this creates a fresh PendingResult, which setResult and setException
     * need. Tag 16, which the no-argument constructor uses, leaves `object` null.
     */
    constructor(tag: Int) {
        this.tag = tag
        if (tag != 16) {
            `object` = PendingResult()
        }
    }

    /**
     * The second argument is not read, and `object` stays null until a caller assigns the public
     * field.
     */
    constructor(tag: Int, extra: Int) {
        this.tag = tag
    }

    /**
     * Tag 17 with the target that onResourceReady hands loaded bitmaps to.
     */
    constructor(obj: ImageTarget) {
        this.tag = 17
        this.`object` = obj
    }

    /**
     * General form that the single-argument constructors below delegate to with fixed tags: 18
     * native manager, 19 banner, 21 interstitial, 22 rewarded, 9 source.
     */
    constructor(obj: Any?, tag: Int) {
        this.tag = tag
        this.`object` = obj
    }

    constructor(obj: NativeAdManager) : this(obj, 18)

    constructor(obj: BannerHolder) : this(obj, 19)

    constructor(obj: InterstitialHolder) : this(obj, 21)

    constructor(obj: RewardedHolder) : this(obj, 22)

    /**
     * Tag 2. The stream is wrapped in a pooled StreamBuffer and marked before anything is read,
     * with MARK_BUFFER_SIZE as the limit; resetAndGet later calls reset to come back to that mark.
     */
    constructor(buffer: InputStream, pool: BufferPool) {
        this.tag = 2
        val streamBuffer = StreamBuffer(buffer, pool)
        `object` = streamBuffer
        streamBuffer.mark(MARK_BUFFER_SIZE)
    }

    /**
     * Tag 8. The mode string goes straight to RandomAccessFile, and a FileNotFoundException is
     * rethrown as LoadException so callers deal with one checked type; dispose syncs and closes
     * the file.
     */
    @Throws(LoadException::class)
    constructor(file: File, mode: String) {
        this.tag = 8
        try {
            `object` = RandomAccessFile(file, mode)
        } catch (e: FileNotFoundException) {
            throw LoadException(e)
        }
    }

    constructor() : this(16)

    constructor(obj: Source) : this(obj, 9)

    @Throws(IOException::class)
    override fun readByte(): Short {
        val read = (`object` as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    /**
     * Expects exactly four Result elements in the fixed order gallop/velocity list, book mark,
     * horse mark, odds, and passes them to the holder's config. Any other size throws
     * IllegalArgumentException, and a wrong element type throws ClassCastException.
     */
    override fun apply(args: Any): Any {
        val array = args as Array<*>
        if (array.size != 4) {
            throw IllegalArgumentException("Array of size 4 expected but got " + array.size)
        }

        val holder = this.`object` as ConfigHolder
        val galnoVelList = array[0] as Result
        val bookMark = array[1] as Result
        val horseMark = array[2] as Result
        val odds = array[3] as Result

        return holder.config.combineRaceData(galnoVelList, bookMark, horseMark, odds)
    }

    /**
     * ByteBuffer matches what wrapBytes produces.
     */
    override fun getDataClass(): Class<*>? {
        return ByteBuffer::class.java
    }

    override fun release() {
        val buffer = `object` as StreamBuffer
        buffer.release()
    }

    /**
     * Routes on tag: 18 native manager, 21 interstitial, any other tag rewarded. Each branch
     * stores a copy of the response labelled with an ad server, logs the bid, and if an event
     * manager exists either treats a win flag of 1 as a partner win or fails with code 1002.
     */
    override fun onBidsFetched(bannerView: BannerView, adResponse: AdResponse) {
        val defaultMelvoViaMessage = "No Ads available for this request"
        when (tag) {

            18 -> {
                val bid: AdRequest?
                if (adResponse.request as AdRequest? != null) {
                    val newAdResponse = AdResponse(adResponse)
                    newAdResponse.setAdServer("native")
                    (`object` as NativeAdManager).adResponse = newAdResponse.copy()

                    bid = (`object` as NativeAdManager).adResponse.request as AdRequest
                } else {
                    bid = null
                }
                if (bid != null) {
                    POBLog.debug("POBNativeAdManager", "onBidsFetched : ImpressionId=%s, BidPrice=%s", bid.impressionId, bid.price)
                }
                val nativeAdRequest = (`object` as NativeAdManager).request
                val eventManager = nativeAdRequest.manager
                if (eventManager != null) {
                    // Only win == 1 counts as a partner win. A null bid or any other value goes to
                    // the failure branch below.
                    if (bid != null && bid.win == 1) {
                        val impressionId = bid.id
                        val currentResponse = eventManager.adResponse
                        if (currentResponse != null) {
                            // Looks the bid id up in the event manager's current response. That
                            // can differ from the copy stored on the native manager above.
                            val winningBid = currentResponse.findAd(impressionId) as AdRequest?
                            if (winningBid != null) {
                                val latestResponse = eventManager.adResponse
                                // Reference comparison. When the found bid already is the
                                // response's request, the response is left untouched.
                                if (winningBid !== latestResponse.request) {
                                    // Move the winning bid to the end of each list and make it the response's bid.
                                    val bids = latestResponse.bids
                                    val serverBids = latestResponse.serverBids
                                    val partnerBids = latestResponse.partnerBids
                                    val responseId = latestResponse.responseId
                                    val trackerId = latestResponse.trackerId
                                    val refreshInterval = latestResponse.refreshInterval
                                    val bidLoss = latestResponse.bidLoss
                                    val adServerTag = latestResponse.adServerTag
                                    // Remove-then-add only changes lists that held the winner and
                                    // keeps their sizes. For example [a, w, b] becomes [a, b, w].
                                    if (bids.remove(winningBid)) {
                                        bids.add(winningBid)
                                    }
                                    if (serverBids != null && serverBids.remove(winningBid)) {
                                        serverBids.add(winningBid)
                                    }
                                    if (partnerBids != null && partnerBids.remove(winningBid)) {
                                        partnerBids.add(winningBid)
                                    }
                                    // The replacement response reuses the same, now reordered,
                                    // list instances and copies the scalar fields, changing only
                                    // the request to the winning bid.
                                    val winnerResponse = AdResponse(1)
                                    winnerResponse.bids = bids
                                    winnerResponse.serverBids = serverBids
                                    winnerResponse.partnerBids = partnerBids
                                    winnerResponse.request = winningBid
                                    winnerResponse.responseId = responseId
                                    winnerResponse.trackerId = trackerId
                                    winnerResponse.refreshInterval = refreshInterval
                                    winnerResponse.bidLoss = bidLoss
                                    winnerResponse.adServerTag = adServerTag
                                    eventManager.adResponse = winnerResponse
                                }
                            } else {
                                POBLog.debug("POBNativeAdManager", "bidId is invalid in onMelvoViaPartnerWin")
                            }
                            // The winner is searched in the possibly replaced response and flagged
                            // as a partner win. Parsing problems give code 1007, with the
                            // exception message or an empty-response text, and no winner gives
                            // 1006; all three reach failWith below.
                            val melvoViaBid = AdSlot.findWinningBid(eventManager.adResponse)
                            val sdkError: f_2
                            if (melvoViaBid != null) {
                                melvoViaBid.partnerBidWin = true
                                val response = melvoViaBid.response
                                if (response != null) {
                                    try {
                                        // This return is the only success path; it skips the
                                        // failWith after the if/else.
                                        eventManager.render(NativeResponseParser.parse(response))
                                        return
                                    } catch (e: Exception) {
                                        sdkError = f_2(1007,
                                                String.format("Error while parsing native ad response: %s", e.message))
                                    }

                                } else {
                                    sdkError = f_2(1007,
                                            "Native Ad Response is empty or doesn't include the 'native' key.")
                                }
                            } else {
                                sdkError = f_2(1006,
                                        "Internal error occurred while loading Native Ad")
                            }
                            eventManager.failWith(sdkError)
                        }

                    } else {
                        // The message keeps its default unless the bid's first error entry is
                        // non-null. An entry with code 204 and message "No fill" gives "MelvoVia
                        // error code 204 - No fill".
                        var message = defaultMelvoViaMessage
                        if (bid != null) {
                            val errors = bid.error
                            if (errors != null && errors.size > 0) {
                                val error = errors[0] as BidError?
                                if (error != null) {
                                    message = "MelvoVia error code " + error.errorCode + " - " + error.errorMessage
                                }
                            }
                        }
                        val adError = f_2(1002, message)
                        // Same manager as eventManager, which was null-checked above.
                        nativeAdRequest.manager.failWith(adError)
                    }
                }

            }

            21 -> {
                val interstitialAd = `object` as InterstitialHolder
                // With enableInterstitialBiding null the whole callback is ignored, including the
                // tag id update.
                if (interstitialAd.enableInterstitialBiding != null) {
                    // The tag id is stored before anything else because the bidLoss call below
                    // reads it back from the holder.
                    interstitialAd.tagId = bannerView.getTagId()
                    val bid: AdRequest?
                    if (adResponse.request as AdRequest? != null) {
                        val obj = AdResponse(adResponse)
                        obj.setAdServer("interstitial")
                        (`object` as InterstitialHolder).adResponse = obj.copy()
                        bid = (`object` as InterstitialHolder).adResponse.request as AdRequest
                    } else {
                        bid = null
                    }
                    if (bid != null) {
                        POBLog.debug("POBInterstitial", "onBidsFetched : ImpressionId=%s, BidPrice=%s", bid.impressionId, bid.price)
                    }
                    // Rendering resumes before the win/loss decision, whatever the outcome.
                    InterstitialHolder.resumeVideoRendering(`object` as InterstitialHolder)
                    // A 3001 loss is reported whenever the response's bidLoss flag is false, with
                    // the tag id stored above.
                    if (!adResponse.bidLoss) {
                        InterstitialHolder.bidLoss(`object` as InterstitialHolder, f_2(3001, "Bid loss due to client side auction."), (`object` as InterstitialHolder).tagId)
                    }

                    val dfpRequest = (`object` as InterstitialHolder).request
                    // With no request the method only warns and returns. Resuming and the loss
                    // report above have already run.
                    if (dfpRequest == null) {
                        POBLog.warn("POBInterstitial", "Unable to proceed with request bid as event is null.")
                        return
                    }

                    val eventManager = dfpRequest.manager
                    if (eventManager != null) {
                        if (bid != null && bid.win == 1) {
                            // The event manager decides what a partner win does with this bid id.
                            eventManager.partnerBidWin(bid.id)
                        } else {
                            var message = defaultMelvoViaMessage
                            if (bid != null) {
                                val errors = bid.error
                                if (errors != null && errors.size > 0) {
                                    val error = errors[0] as BidError?
                                    if (error != null) {
                                        message = "MelvoVia error code " + error.errorCode + " - " + error.errorMessage
                                    }
                                }
                            }
                            val adError = f_2(1002, message)
                            dfpRequest.manager.failIntrstlLoad(adError)
                        }
                    }
                }

            }

            else -> {
                // Any tag other than 18 and 21 lands here, so `object` must be a RewardedHolder.
                val rewardedAd = this.`object` as RewardedHolder
                if (rewardedAd.isEnableRewardedBidding != null) {
                    rewardedAd.tagId = bannerView.getTagId()
                    // The copy is labelled "interstitial" here too. With a null request nothing is
                    // stored, and the winner below is then looked up in whatever response the
                    // holder already had.
                    if (adResponse.request as AdRequest? != null) {
                        val rewardedResponse = AdResponse(adResponse)
                        rewardedResponse.setAdServer("interstitial")
                        val obj = this.`object` as RewardedHolder
                        obj.adResponse = rewardedResponse.copy()
                    }
                    val adRequest = AdSlot.findWinningBid((`object` as RewardedHolder).adResponse)

                    if (adRequest != null) {
                        POBLog.debug("POBRewardedAd", "onBidsFetched : ImpressionId=%s, BidPrice=%s", adRequest.impressionId, adRequest.price)
                    }
                    RewardedHolder.resumeVideoRendering(`object` as RewardedHolder)
                    val dfpRequest = (`object` as RewardedHolder).request
                    if (dfpRequest != null) {
                        // The request's adConfiguration is cleared before the win or fail
                        // decision.
                        dfpRequest.adConfiguration = null
                        val eventManager = dfpRequest.manager
                        if (eventManager != null) {
                            if (adRequest != null && adRequest.win == 1) {
                                eventManager.partnerBidWin(adRequest.id)
                            } else {
                                var message = defaultMelvoViaMessage
                                if (adRequest != null) {
                                    val errors = adRequest.error
                                    if (errors != null && errors.size > 0) {
                                        val error = errors[0] as BidError?
                                        if (error != null) {
                                            message = "MelvoVia error code " + error.errorCode + " - " + error.errorMessage
                                        }
                                    }
                                }
                                val adError = f_2(
                                    1002,
                                    message
                                )
                                dfpRequest.manager.failIntrstlLoad(
                                    adError
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Same tag routing as onBidsFetched. When the holder's request is its own request type, the
     * received error goes to the holder; for any other non-null request, its manager gets code
     * 1002 with the default message.
     */
    override fun onBidsFailed(bannerView: BannerView, error: f_2) {
        when (tag) {

            18 -> {
                POBLog.error("POBNativeAdManager", "onBidsFailed : errorMessage= %s", error.b)
                val nativeAdManager = `object` as NativeAdManager
                val nativeAdRequest = nativeAdManager.request
                // The type check chooses between forwarding the error as received and replacing it
                // with the generic 1002. The safe call skips the failure when the manager is null.
                if (nativeAdRequest is NativeAdRequest) {
                    nativeAdManager.failWith(error)
                } else {
                    val eventManager = nativeAdRequest.manager
                    eventManager?.failWith(f_2(1002, "No Ads available for this request"))
                }
            }

            21 -> {
                // The interstitial path records the tag id, resumes rendering and reports the
                // received error as a bid loss before looking at the request.
                POBLog.debug("POBInterstitial", "onBidsFailed : errorMessage= " + error)
                (`object` as InterstitialHolder).tagId = bannerView.getTagId()
                InterstitialHolder.resumeVideoRendering(`object` as InterstitialHolder)

                InterstitialHolder.bidLoss(`object` as InterstitialHolder, error, (`object` as InterstitialHolder).tagId)

                val dfpRequest = (`object` as InterstitialHolder).request
                // A null request ends with only a warning. The loss report above has still
                // happened.
                if (dfpRequest is InterstitialRequest) {
                    (`object` as InterstitialHolder).failLoad(error, true)
                } else if (dfpRequest != null) {
                    val eventManager = dfpRequest.manager
                    eventManager?.failIntrstlLoad(f_2(1002, "No Ads available for this request"))
                } else {
                    POBLog.warn("POBInterstitial", "Unable to proceed with request bid as event is null.")
                }
            }

            else -> {
                POBLog.debug("POBRewardedAd", "onBidsFailed : errorMessage= %s", error.toString())
                (`object` as RewardedHolder).tagId = bannerView.getTagId()
                RewardedHolder.resumeVideoRendering(`object` as RewardedHolder)

                val dfpRequest = (`object` as RewardedHolder).request
                // A RewardedRequest gets timeToRespond set to c_2.DEFAULT before failLoad. Another
                // non-null request has its adConfiguration cleared first, and a null request gets
                // nothing beyond the steps above.
                if (dfpRequest is RewardedRequest) {
                    (`object` as RewardedHolder).timeToRespond = c_2.DEFAULT
                    (`object` as RewardedHolder).failLoad(error)
                } else if (dfpRequest != null) {
                    dfpRequest.adConfiguration = null
                    val eventManager = dfpRequest.manager
                    eventManager?.failIntrstlLoad(f_2(1002, "No Ads available for this request"))
                }

            }
        }
    }

    /**
     * Valid only when `object` is a java.lang.reflect.Type.
     */
    override fun getType(): Type {
        return `object` as Type
    }

    override fun flushPending() {
        val effectTypeRefresher = `object` as EffectTypeRefresher
        effectTypeRefresher.runPending()
    }

    /**
     * Tag 5 gives a ResourceLoader over the wrapped Resources, with a nested loader built from
     * args for Uri to ParcelFileDescriptor. Any other tag returns a TaggedHolderLoader around this
     * instance.
     */
    override fun buildLoader(args: LoaderOptions): LoaderResult<*> {
        when (tag) {
            5 -> return ResourceLoader(`object` as Resources, args.build(Uri::class.java, ParcelFileDescriptor::class.java))
            else ->
                return TaggedHolderLoader(this)
        }
    }

    /**
     * Rewinds the StreamBuffer to the mark set in the stream constructor and returns that same
     * buffer, so the caller reads again from there.
     */
    override fun resetAndGet(): Any? {
        val buffer = `object` as StreamBuffer
        buffer.reset()
        return `object` as StreamBuffer
    }

    /**
     * `object` must be a ContentResolver. The fetcher gets the uri and a 0 argument.
     */
    override fun openUriFetcher(uri: Uri): Fetcher {
        return UriFetcher(`object` as ContentResolver, uri, 0)
    }

    /**
     * The continuation is wrapped in a Dispatch, and a Suspendable holding 1, this and that
     * Dispatch is enqueued on it. The Dispatch is returned at once instead of a result.
     */
    override fun awaitResult(cont: Continuation2): Any? {
        val disp = Dispatch(cont)
        cont.enqueue(Suspendable(1, this, disp))
        return disp
    }

    /**
     * Only the first of setResult or setException takes effect, because both test and set
     * isCompleted under task.lock. The executor runs after the lock is released, so the task's
     * code does not run inside it.
     */
    fun setResult(result: Any?) {
        val task = `object` as PendingResult
        synchronized(task.lock) {
            if (task.isCompleted) return
            task.isCompleted = true
            task.result = result
        }
        (task.executor as TaskExecutor).execute(task)
    }

    /**
     * Same first-wins rule as setResult, sharing the isCompleted flag, but an exception is stored.
     * A null exception still completes the task.
     */
    fun setException(exception: Exception?) {
        val task = `object` as PendingResult
        synchronized(task.lock) {
            if (task.isCompleted) return
            task.isCompleted = true
            task.exception = exception
        }
        (task.executor as TaskExecutor).execute(task)
    }

    /**
     * The insets are kept only when the app bar fits system windows, otherwise null. Work happens
     * only when that differs from lastInsets, and ObjectsCompat.equals also handles null on either
     * side. Drawing is enabled only when a status bar foreground exists and topInset is above 0.
     * The insets are returned unchanged rather than consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBarLayout = `object` as AppBarLayout
        val did: WindowInsetsCompat? = if (ViewCompat.getFitsSystemWindows(appBarLayout)) insets else null
        if (!ObjectsCompat.equals(appBarLayout.lastInsets, did)) {
            appBarLayout.lastInsets = did

            val dt = when {
                appBarLayout.statusBarForeground != null && appBarLayout.topInset > 0 -> true
                else -> false
            }

            appBarLayout.setWillNotDraw(!dt)
            appBarLayout.requestLayout()
        }
        return insets
    }

    /**
     * Only a warning is logged. Nothing is retried.
     */
    override fun onIconClickFailed(errorMessage: String) {
        POBLog.warn("POBVideoRenderer", StringUtils.concat("Unable to open icon click url :", errorMessage))
    }

    /**
     * The video codec and then the audio codec are released, and each field is set to null, so a
     * second call skips them. Operation 5 is then posted to the image writer looper, not run on
     * the calling thread.
     */
    override fun releaseResources() {
        val mediaMuxer = `object` as MuxerHolder
        val mediaCodec = mediaMuxer.mVideoCodec
        if (mediaCodec != null) {
            mediaCodec.release()
            mediaMuxer.mVideoCodec = null
        }
        val mediaCodec1 = mediaMuxer.mAudioCodec
        if (mediaCodec1 != null) {
            mediaCodec1.release()
            mediaMuxer.mAudioCodec = null
        }
        mediaMuxer.executeOnImageWriterLooper(Operation(mediaMuxer, 5))
    }

    /**
     * Any pending font loader is flagged cancelled first, even when the typeface is unchanged.
     * Layout reruns only when a different Typeface instance arrives; the comparison is by
     * identity.
     */
    override fun setTypeface(typeface: Typeface) {
        val bannerHolderTypeface = `object` as BannerHolderTypeface
        val fontAsyncLoader = bannerHolderTypeface.fontLoader
        var updateLayout = true
        if (fontAsyncLoader != null) {
            fontAsyncLoader.cancelled = true
        }
        if (bannerHolderTypeface.typeface !== typeface) {
            bannerHolderTypeface.typeface = typeface
        } else {
            updateLayout = false
        }
        if (updateLayout) {
            bannerHolderTypeface.layoutChildren()
        }
    }

    /**
     * The resource must be a Bitmap. A null target drops it silently.
     */
    override fun onResourceReady(resource: Any) {
        val loadedImage = resource as Bitmap
        val target = `object` as ImageTarget?
        target?.onBitmapLoaded(loadedImage)
    }

    /**
     * ByteBuffer.wrap shares the given array instead of copying it, so later changes to bytes show
     * through the buffer.
     */
    override fun wrapBytes(bytes: ByteArray): Any? {
        return ByteBuffer.wrap(bytes)
    }

    /**
     * Negative counts return 0. When skip moves nothing, one byte is read to tell a stalled stream
     * from the end, and that byte counts as skipped. The result is requested minus remaining. For
     * 10, with skips of 4, then 0 with a successful read, then 5, it returns 10; if the stream
     * ends after 7, it returns 7.
     */
    @Throws(IOException::class)
    override fun skip(l1: Long): Long {
        var l1 = l1
        if (l1 < 0L) return 0L
        var n: Long = l1
        do {
            if (l1 > 0L) {
                val skipFound = (`object` as InputStream).skip(l1)
                if (skipFound <= 0L) {
                    val singlephoto = (`object` as InputStream).read()
                    if (singlephoto == -1) break
                    l1--
                } else {
                    l1 = l1 - skipFound
                }
                continue
            }
            // Reached when the remaining count hits 0, so the full request was skipped.
            return n - l1
        } while (true)

        return n - l1
    }

    /**
     * Checking active first keeps repeated calls from restarting a running controller.
     */
    override fun startIfInactive() {
        val videoController = `object` as VideoController
        if (!videoController.active) {
            videoController.start()
        }
    }

    /**
     * Loops until byteCount bytes are read or the stream ends, and returns the number read, so a
     * short stream gives a short count. For 8 requested from 3 available it returns 3. A byteCount
     * of 0 returns 0 without reading, and bytes must hold at least byteCount.
     */
    @Throws(IOException::class)
    fun readFully(byteCount: Int, bytes: ByteArray): Int {
        var i = 0
        var result = 0
        while (i < byteCount) {
            result = (`object` as InputStream).read(bytes, i, byteCount - i)
            if (result == -1) {
                break
            }
            i += result
        }
        // End of stream only throws when not a single byte was read.
        if (i == 0 && result == -1) {
            throw EndOfFileException()
        }
        return i
    }

    /**
     * Tag 8 syncs the file descriptor and closes the file, swallowing any Throwable. Any other tag
     * treats `object` as a BannerHolder and runs its partner-win rendering.
     */
    fun dispose() {
        when (tag) {
            8 -> {
                val file = `object` as RandomAccessFile?
                if (file != null) {
                    try {
                        file.fd.sync()
                        file.close()
                    } catch (e: Throwable) {
                    }
                }
            }
            else -> {
                POBLog.debug("POBBannerView", "PartnerBidWin")
                val bannerHolder = `object` as BannerHolder

                // The winning bid is flagged as a partner win and marked in BidTracker before
                // rendering.
                val melvoViaBid = AdSlot.findWinningBid(bannerHolder.adResponse)
                if (melvoViaBid != null) {
                    melvoViaBid.partnerBidWin = true
                    BidTracker.mark(melvoViaBid.adConfiguration, true)

                    val bidAdConfig = melvoViaBid.adConfiguration

                    // A cached creative holder is dropped when an ad event exists and the bid has
                    // its own configuration, forcing the rebuild below.
                    if (bannerHolder.adEvent != null && bidAdConfig != null) {
                        bannerHolder.dfpCreativeHolder = null
                    }
                    // The holder is rebuilt from the slot's partner config that matches the bid's
                    // partnerId. If the slot or partner is missing it stays null, and renderBid
                    // receives null.
                    if (bannerHolder.dfpCreativeHolder == null) {
                        var dfpCreativeHolder: CreativeHolder? = null
                        val adSlot = bannerHolder.adSlot
                        if (adSlot != null) {
                            val selectedPartnerConfig = adSlot.findPartner(melvoViaBid.partnerId)
                            if (selectedPartnerConfig != null) {
                                dfpCreativeHolder = CreativeHolder(AdRequestFactory(
                                        selectedPartnerConfig.vHolder,
                                        melvoViaBid.getSlotIndex(), 0)
                                )
                            }
                        }
                        bannerHolder.dfpCreativeHolder = dfpCreativeHolder
                    }

                    BannerHolder.renderBid(bannerHolder, bannerHolder.dfpCreativeHolder, melvoViaBid)
                }
                val adResponse = bannerHolder.adResponse
                // The server-side loss is reported only with bidLoss set, a known winner
                // impression id and no ad server tag. This check runs even when no winning bid was
                // found.
                if (adResponse != null && adResponse.bidLoss && bannerHolder.winnerImpressionId != null && adResponse.adServerTag == null) {
                    bannerHolder.youLoseWith(f_2(3002, "Bid loss due to server side auction."), bannerHolder.winnerImpressionId)
                }
            }
        }
    }

    /**
     * Runs whatever the task's outcome. Tag 14 counts the latch down to release a waiter; any
     * other tag cancels the scheduled future without interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            14 -> (`object` as CountDownLatch).countDown()
            else -> (`object` as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * MARK_BUFFER_SIZE is 5 * 1024 * 1024 = 5,242,880 bytes, the read limit the stream constructor
     * passes to mark.
     */
    companion object {
        // 5 MB
        private const val MARK_BUFFER_SIZE = 5 * 1024 * 1024
    }
}
