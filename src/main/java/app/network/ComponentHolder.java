/*
 * A general-purpose holder: each constructor stores an integer kind and two untyped slots, primary
 * and secondary, and every method casts those slots to the types its own role expects. Only a
 * holder built for that role can use a given method. The roles include a recency-ordered object
 * pool (get, put, evictOldest and the kind-8 toString), which keeps a sentinel head entry in
 * primary and a key-to-entry map in secondary. Other roles cover caption and timestamp lookup over
 * sorted long arrays, program-table parsing, load-result forwarding, window-inset padding, tracker
 * requests, a one-shot timeout timer and an exclusive file lock.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;

import androidx.collection.ArrayMap;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.messaging.EnhancedIntentService;
import com.pubmatic.sdk.common.browser.POBInternalBrowserActivity;
import com.pubmatic.sdk.common.log.POBLog;

import app.bridge.FetchCallback;
import app.bridge.Fetcher;
import app.lifecycle.ActivityListener;
import oblanex.JsonMapUtils;
import bits.BitReader;
import browser.WebViewClient2;
import client.NetworkClient;
import decode.DecodeCallbacks;
import decode.StreamBuffer;
import device.DeviceInfo;
import dispatch.DispatchTask;
import dispatch.EventListener;
import event.EventData;
import extract.OutputSink;
import insets.InitialPadding;
import load.CacheStrategy;
import load.GeneratorCallback;
import load.RequestBuilder;
import load.RequestKey;
import load.SourceLoader;
import media.TimeOffsetAdjuster;
import media.Util;
import model.LoadRequest;
import parse.ByteReader;
import parse.GuardedStream;
import playback.PlaybackListener;
import rennetor.MonitorCallback;
import rennetor.MonitorWebView;
import pool.BitmapStore;
import pool.Options;
import pool.PoolEntry;
import pool.Reusable;
import render.RenderController;
import source.CacheKey;
import source.HeaderParser;
import source.SourceType;
import subtitle.Caption;
import subtitle.CaptionTrack;
import util.StringUtils;
import timeout.TimeoutTask;
import ts.ProgramMapReader;
import ts.SectionHandler;
import ts.SectionParser;
import ts.StreamExtractor;
import ts.TrackIdAllocator;
import util.FragmentUtils;
import views.TrackedView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ComponentHolder implements FetchCallback, DecodeCallbacks, SectionHandler, CaptionTrack, OnApplyWindowInsetsListener, OnCompleteListener, MonitorCallback, ActivityListener {
	/**
	 * Set by every constructor, but only toString and the int constructor branch on it; the other
	 * methods rely on the slots holding the right types rather than checking the tag.
	 */
	public final int kind;
	/**
	 * Untyped slot; casting a non-null object of the wrong type in any method throws
	 * ClassCastException.
	 */
	public Object primary;
	public Object secondary;

	/**
	 * Sets pageLoaded on the web view before forwarding the show event, so the flag is already
	 * true when the wrapped callback runs.
	 */
	@Override
	public final void onShow() {
		((MonitorWebView) this.secondary).pageLoaded = true;
		((MonitorCallback) this.primary).onShow();
	}

	@Override
	public final void onStreamChanged(TimeOffsetAdjuster adjuster, OutputSink output, TrackIdAllocator allocator) {
	}

	/**
	 * Tracker-sending role: the client is the transport used by sendTracker, and the device info
	 * supplies the User-Agent header when it is not null.
	 */
	public ComponentHolder(NetworkClient networkClient) {
		this.kind = 28;
		this.primary = networkClient;
		this.secondary = StringUtils.getDeviceInfo();
	}

	/**
	 * Primary is the request this holder was made for and secondary the loader that issued it. A
	 * failure goes to the loader's callback with the loader's original key and the fetcher's data
	 * source.
	 */
	@Override
	public final void onFailure(Exception exc) {
		SourceLoader loader = (SourceLoader) this.secondary;
		LoadRequest request = (LoadRequest) this.primary;
		LoadRequest current = loader.loadRequest;
		// only report for the request that is still in progress
		if (current != null && current == request) {
			RequestKey originalKey = loader.originalKey;
			Fetcher fetcher = request.fetcher;
			SourceType sourceType = fetcher.getDataSource();
			loader.callback.onFetchFailed(originalKey, exc, fetcher, sourceType);
		}
	}

	@Override
	public final int findIndex(long j) {
		// A ceiling search on the sorted timestamps; a result equal to the array length means the
		// search ran off the end. For example, with three timestamps a result of 3 is turned into
		// -1 below.
		int index = Util.binarySearchCeil((long[]) this.secondary, j, false, false);
		if (index < ((long[]) this.secondary).length) {
			return index;
		}
		return -1;
	}

	@Override
	public final void deliverBitmap(Bitmap bitmap, BitmapStore store) {
		// If the guarded stream recorded an IOException, any decoded bitmap is handed back to the
		// store first, then the exception is thrown without being declared, through
		// rethrowUnchecked.
		try {
			IOException iOException = ((GuardedStream) this.secondary).exception;
			if (iOException != null) {
				if (bitmap != null) {
					store.put(bitmap);
				}
				throw iOException;
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	@Override
	public final List cuesAt(long j) {
		// Primary and secondary are parallel arrays: caption i belongs to timestamp i. A floor
		// result of -1, or a null caption slot, yields an empty list; otherwise the result is a
		// one-element list.
		int index = Util.binarySearchFloor((long[]) this.secondary, j, false);
		return (index == -1 || ((Caption[]) this.primary)[index] == null) ? Collections.emptyList() : Collections.singletonList(((Caption[]) this.primary)[index]);
	}

	@Override
	public final String toString() {
		// Only kind 8 is printed specially, by walking the circular list from the entry after the
		// head back round to the head. Two entries A with two values and B with none print as
		// "GroupedLinkedMap( {A:2}, {B:0} )".
		switch (this.kind) {
			case 8:
				StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
				boolean hasEntries = false;
				for (PoolEntry entry = ((PoolEntry) this.primary).next; !entry.equals((PoolEntry) this.primary); entry = entry.next) {
					hasEntries = true;
					builder.append('{');
					builder.append(entry.key);
					builder.append(':');
					ArrayList values = entry.values;
					builder.append(values != null ? values.size() : 0);
					builder.append("}, ");
				}
				if (hasEntries) {
					// Drops the trailing ", " that follows the last entry; with no entries nothing
					// was appended, so nothing is deleted.
					builder.delete(builder.length() - 2, builder.length());
				}
				builder.append(" )");
				return builder.toString();
			default:
				return super.toString();
		}
	}

	@Override
	public final long getSampleTime(int i) {
		// The index must lie in [0, length) of the timestamp array.
		JsonMapUtils.checkArgument(i >= 0);
		JsonMapUtils.checkArgument(i < ((long[]) this.secondary).length);
		return ((long[]) this.secondary)[i];
	}

	@Override
	public final void onActivityAttached(Activity activity) {
		((RenderController) this.secondary).activity = activity;
		// A TrackedView gets the attached activity as its base context, and onDestroy swaps it
		// back to the application context.
		View view = (View) this.primary;
		if (view instanceof TrackedView) {
			((TrackedView) view).setBaseContext(activity);
		}
	}

	/**
	 * The argument order is reversed here: obj goes to secondary and obj2 to primary, unlike the
	 * (Object, Object, int) constructor.
	 */
	public ComponentHolder(int i, Object obj, Object obj2) {
		this.kind = i;
		this.primary = obj2;
		this.secondary = obj;
	}

	@Override
	public final void onDestroy() {
		((RenderController) this.secondary).destroy();
		// After the controller is destroyed, a TrackedView is rebased onto the application
		// context, so it no longer refers to the activity.
		View view = (View) this.primary;
		if (view instanceof TrackedView) {
			((TrackedView) view).setBaseContext(((RenderController) this.secondary).context.getApplicationContext());
		}
	}

	public final void dispatch(EventData eventData) {
		// With no listener the event is dropped; otherwise delivery happens later, on the
		// handler's thread.
		if (((EventListener) this.secondary) != null) {
			((Handler) this.primary).post(new DispatchTask(this, eventData, 1));
		}
	}

	public final Object get(Reusable key) {
		// Pool lookup. A missing key gets a fresh entry, while a found one keeps its own stored
		// key, so offer() is called on the lookup key instead.
		PoolEntry entry = (PoolEntry) ((Map) this.secondary).get(key);
		if (entry == null) {
			entry = new PoolEntry(key);
			((Map) this.secondary).put(key, entry);
		} else {
			key.offer();
		}
		// unlink the entry and move it right after the head
		PoolEntry prev = entry.prev;
		prev.next = entry.next;
		entry.next.prev = prev;
		PoolEntry head = (PoolEntry) this.primary;
		entry.prev = head;
		entry.next = head.next;
		entry.next.prev = entry;
		entry.prev.next = entry;
		// Values are taken from the end of the list, so [a, b] returns b and leaves [a]. An entry
		// with no values returns null but stays in the list.
		ArrayList values = entry.values;
		int size = values != null ? values.size() : 0;
		return size > 0 ? entry.values.remove(size - 1) : null;
	}

	@Override
	public final void readSection(ByteReader reader) {
		// Only a section whose first byte is 0 is parsed; the next seven header bytes are skipped,
		// and the rest is read as four-byte entries.
		if (reader.readUnsignedByte() == 0) {
			reader.skipBytes(7);
			int count = (reader.limit - reader.position) / 4;
			for (int i2 = 0; i2 < count; i2++) {
				// Each entry is a 16-bit program number, 3 skipped bits and a 13-bit PID. For
				// example, bytes 00 01 E1 00 give program 1 and PID 0x100.
				reader.readBytes(((BitReader) this.primary).data, 0, 4);
				((BitReader) this.primary).setPosition(0);
				int programNumber = ((BitReader) this.primary).readBits(16);
				((BitReader) this.primary).skipBits(3);
				// Program number 0 carries no program-map PID, so its 13 bits are skipped without
				// registering a parser.
				if (programNumber == 0) {
					((BitReader) this.primary).skipBits(13);
				} else {
					int pid = ((BitReader) this.primary).readBits(13);
					StreamExtractor extractor = (StreamExtractor) this.secondary;
					extractor.readers.put(pid, new SectionParser(new ProgramMapReader(extractor, pid)));
					((StreamExtractor) this.secondary).remainingPrograms++;
				}
			}
			// Unless mode is 2, the reader for PID 0 is removed after one table, so later copies
			// of this section are no longer parsed.
			if (((StreamExtractor) this.secondary).mode != 2) {
				((StreamExtractor) this.secondary).readers.remove(0);
			}
		}
	}

	public ComponentHolder(DynamicLinkData dynamicLinkData) {
		this.kind = 21;
		this.primary = dynamicLinkData;
		Bundle bundle = new Bundle();
		// Campaign values are read only from the nested "scionData" then "_cmp" bundles; any
		// missing level leaves the result bundle empty.
		if (dynamicLinkData.M() != null) {
			Bundle scionData = dynamicLinkData.M().getBundle("scionData");
			if (scionData != null) {
				Bundle campaign = scionData.getBundle("_cmp");
				if (campaign != null) {
					copyBundleString("medium", "utm_medium", campaign, bundle);
					copyBundleString("source", "utm_source", campaign, bundle);
					copyBundleString("campaign", "utm_campaign", campaign, bundle);
				}
			}
		}
		this.secondary = bundle;
	}

	/**
	 * Copies bundle value str into bundle2 under the key str2, skipping null or empty strings so
	 * that no blank keys appear.
	 */
	public static void copyBundleString(String str, String str2, Bundle bundle, Bundle bundle2) {
		String string = bundle.getString(str);
		if (!TextUtils.isEmpty(string)) {
			bundle2.putString(str2, string);
		}
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
		RequestBuilder builder = (RequestBuilder) this.primary;
		InitialPadding padding = (InitialPadding) this.secondary;
		// Start and end are the view's initial paddings. In right-to-left layout they swap sides:
		// with start 16, end 8 and a left inset of 0, the left padding becomes 8.
		int start = padding.start;
		BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) builder.behavior;
		bottomSheetBehavior.r = windowInsetsCompat.getSystemWindowInsetTop();
		boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
		int paddingBottom = view.getPaddingBottom();
		int paddingLeft = view.getPaddingLeft();
		int paddingRight = view.getPaddingRight();
		boolean padBottom = bottomSheetBehavior.m;
		// Each side is recomputed only when its behavior flag is set; otherwise the view's current
		// padding on that side is kept.
		if (padBottom) {
			int insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
			bottomSheetBehavior.q = insetBottom;
			paddingBottom = insetBottom + padding.bottom;
		}
		int end = padding.end;
		if (bottomSheetBehavior.n) {
			paddingLeft = (isRtl ? end : start) + windowInsetsCompat.getSystemWindowInsetLeft();
		}
		if (bottomSheetBehavior.o) {
			paddingRight = windowInsetsCompat.getSystemWindowInsetRight() + (isRtl ? start : end);
		}
		view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
		if (builder.handleGestureInsets) {
			bottomSheetBehavior.k = windowInsetsCompat.getMandatorySystemGestureInsets().bottom;
		}
		// The behavior's s() is called only when the bottom inset or the gesture inset was just
		// stored.
		if (padBottom || builder.handleGestureInsets) {
			bottomSheetBehavior.s();
		}
		return windowInsetsCompat;
	}

	public final int readAndRewind(HeaderParser parser) throws IOException {
		try {
			// The stream is reset in finally, so it is rewound even when parsing throws. This
			// relies on the stream having been marked before the call.
			return parser.getOrientation((InputStream) this.primary, (Options) this.secondary);
		} finally {
			((InputStream) this.primary).reset();
		}
	}

	@Override
	public final void onComplete(Task task) {
		((EnhancedIntentService) this.primary)._lambda$onStartCommand$1$EnhancedIntentService((Intent) this.secondary, task);
	}

	/**
	 * Cancelling the SSL error handler stops the load that raised the error. The activity's c() is
	 * called only when the web view exists and its back-forward list has no current entry.
	 */
	public final void onDialogDismissed(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
		((SslErrorHandler) this.primary).cancel();
		POBInternalBrowserActivity activity = (POBInternalBrowserActivity) ((WebViewClient2) this.secondary).activity;
		if (activity.c != null && activity.c.copyBackForwardList().getCurrentIndex() < 0) {
			((POBInternalBrowserActivity) ((WebViewClient2) this.secondary).activity).c();
		}
	}

	/**
	 * Unlike get, put does not refresh an existing entry's place. New entries are linked just
	 * before the head, which is the end that evictOldest visits first.
	 */
	public final void put(Reusable key, Object obj) {
		PoolEntry entry = (PoolEntry) ((Map) this.secondary).get(key);
		if (entry == null) {
			entry = new PoolEntry(key);
			PoolEntry prev = entry.prev;
			prev.next = entry.next;
			entry.next.prev = prev;
			// link the new entry right before the head
			PoolEntry head = (PoolEntry) this.primary;
			entry.prev = head.prev;
			entry.next = head;
			head.prev = entry;
			entry.prev.next = entry;
			((Map) this.secondary).put(key, entry);
		} else {
			key.offer();
		}
		// The value list is created on first insert; get and evictOldest treat a null list as
		// empty.
		if (entry.values == null) {
			entry.values = new ArrayList();
		}
		entry.values.add(obj);
	}

	/**
	 * The slot is cleared after cancelling, so a second call does nothing and scheduleTimeout can
	 * install a fresh timer.
	 */
	public final void cancelTimer() {
		Timer timer = (Timer) this.secondary;
		if (timer != null) {
			timer.cancel();
			((Timer) this.secondary).purge();
			this.secondary = null;
		}
	}

	@Override
	public final void resetBuffer() {
		StreamBuffer streamBuffer = (StreamBuffer) this.primary;
		// Runs under the buffer's own lock, so markLimit is not changed while another holder of
		// that lock is using the buffer.
		synchronized (streamBuffer) {
			streamBuffer.markLimit = streamBuffer.buffer.length;
		}
	}

	public ComponentHolder(Object obj, int i) {
		this.kind = i;
		this.primary = obj;
	}

	@Override
	public final int size() {
		return ((long[]) this.secondary).length;
	}

	/**
	 * Kinds 12, 13 and 16 leave both slots null. The default branch, kind 8 among them, builds the
	 * pool's sentinel head and key map.
	 */
	public ComponentHolder(int i) {
		this.kind = i;
		switch (i) {
			case 11:
				this.primary = new AtomicReference();
				this.secondary = new ArrayMap();
				return;
			case 12:
			case 13:
			case 16:
				return;
			case 14:
				this.primary = "";
				this.secondary = new ArrayList();
				return;
			case 20:
				this.primary = new ConcurrentHashMap(16, 0.75f, 10);
				this.secondary = new ReferenceQueue();
				return;
			default:
				this.primary = new PoolEntry(null);
				this.secondary = new HashMap();
				return;
		}
	}

	/**
	 * channel.lock() blocks until this process holds an exclusive lock on the file. On any failure
	 * the partial lock and channel are released and null is returned; on success the caller must
	 * call releaseLock.
	 */
	public static ComponentHolder tryLockFile(Context context) {
		FileChannel channel;
		FileLock fileLock = null;
		try {
			File file = new File(context.getFilesDir(), "generatefid.lock");
			channel = new RandomAccessFile(file, "rw").getChannel();
		} catch (IOException | Error | OverlappingFileLockException unused) {
			return null;
		}
		try {
			fileLock = channel.lock();
			return new ComponentHolder(channel, fileLock, 22);
		} catch (IOException | Error | OverlappingFileLockException unused) {
			if (fileLock != null) {
				try {
					fileLock.release();
				} catch (IOException ignored) {
				}
			}
			try {
				channel.close();
			} catch (IOException ignored) {
			}
			return null;
		}
	}

	public ComponentHolder(StreamExtractor extractor) {
		this.kind = 17;
		this.secondary = extractor;
		// A four-byte scratch buffer, reused for each program entry read by readSection.
		this.primary = new BitReader(new byte[4], 2, null);
	}

	public ComponentHolder(Object obj, Object obj2, int i) {
		this.kind = i;
		this.primary = obj;
		this.secondary = obj2;
	}

	public final void releaseLock() {
		// The lock is released before its channel is closed; any IOException during release or
		// close is ignored.
		try {
			((FileLock) this.secondary).release();
			((FileChannel) this.primary).close();
		} catch (IOException unused) {
		}
	}

	public ComponentHolder(Handler handler, PlaybackListener listener) {
		this.kind = 15;
		this.primary = handler;
		this.secondary = listener;
	}

	public ComponentHolder() {
		this.kind = 1;
	}

	public final void sendTracker(String str) {
		// A null or empty URL is only logged. Otherwise the URL is sent as a GET with 3 retries
		// and a 10000 ms timeout, and the User-Agent header is added only when device info is
		// present.
		if (FragmentUtils.isNullOrEmpty(str)) {
			POBLog.error("PMTrackerHandler", StringUtils.concat("Failed to execute tracker url: ", str));
			return;
		}
		POBLog.debug("PMTrackerHandler", "Executing tracker for url: %s", str);
		HttpRequest request = new HttpRequest();
		request.url = str;
		request.retryCount = 3;
		request.method = RaceApi.GET;
		request.timeout = 10000;
		if (((DeviceInfo) this.secondary) != null) {
			HashMap hashMap = new HashMap();
			hashMap.put("User-Agent", ((DeviceInfo) this.secondary).getUserAgent());
			request.headers = hashMap;
		}
		((NetworkHandler) this.primary).send(request, new TrackerListener(str));
	}

	public final void sendTrackers(List list) {
		// A null or empty list is logged as one failure; otherwise each URL goes through
		// sendTracker on its own.
		if (list == null || list.isEmpty()) {
			POBLog.error("PMTrackerHandler", "Failed to execute tracker url: " + list);
			return;
		}
		Iterator it = list.iterator();
		while (it.hasNext()) {
			sendTracker((String) it.next());
		}
	}

	public final Object evictOldest() {
		// Walks from the tail toward the head and returns the first value found. Entries found
		// empty on the way are unlinked, removed from the map and their keys offered, so a full
		// pass empties every empty bucket.
		for (PoolEntry entry = ((PoolEntry) this.primary).prev; !entry.equals((PoolEntry) this.primary); entry = entry.prev) {
			ArrayList values = entry.values;
			int size = values != null ? values.size() : 0;
			Object removed = size > 0 ? entry.values.remove(size - 1) : null;
			if (removed != null) {
				return removed;
			}
			// drop the empty entry from the list and the map
			PoolEntry prev = entry.prev;
			prev.next = entry.next;
			entry.next.prev = prev;
			((Map) this.secondary).remove(entry.key);
			((Reusable) entry.key).offer();
		}
		return null;
	}

	/**
	 * Any earlier timer is cancelled first, so only one timeout is pending. A negative delay makes
	 * schedule throw IllegalArgumentException, which is logged before the new timer is cancelled.
	 */
	public final void scheduleTimeout(long j) {
		try {
			cancelTimer();
			Timer timer = new Timer();
			this.secondary = timer;
			timer.schedule(new TimeoutTask(this), j);
		} catch (IllegalArgumentException | IllegalStateException | NullPointerException e) {
			POBLog.debug("POBTimeoutHandler", "Can not start timer task due to %s", e.getMessage());
			cancelTimer();
		}
	}

	/**
	 * Only forwards the event; unlike onShow, it leaves pageLoaded unchanged.
	 */
	@Override
	public final void onHide() {
		((MonitorCallback) this.primary).onHide();
	}

	@Override
	public final void onResult(Object obj) {
		SourceLoader loader = (SourceLoader) this.secondary;
		LoadRequest request = (LoadRequest) this.primary;
		LoadRequest current = loader.loadRequest;
		// Results for a request that is no longer the loader's current one are dropped. Non-null
		// data from a cacheable source is parked for a reschedule; everything else is delivered
		// directly under the request's source key.
		if (current != null && current == request) {
			CacheStrategy strategy = loader.helper.cacheStrategy;
			if (obj != null && strategy.isCacheable(request.fetcher.getDataSource())) {
				// keep the data and let the callback reschedule to cache it
				loader.pendingData = obj;
				loader.callback.reschedule();
			} else {
				GeneratorCallback callback = loader.callback;
				CacheKey sourceKey = request.sourceKey;
				Fetcher fetcher = request.fetcher;
				callback.onFetchReady(sourceKey, obj, fetcher, fetcher.getDataSource(), loader.originalKey);
			}
		}
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the unchecked cast lets any
		// Throwable, checked ones included, propagate unchanged; no value is ever returned.
		throw (T) thrown;
	}
}
