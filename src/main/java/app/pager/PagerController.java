/*
 * Keeps one class for many unrelated jobs: the constructor sets an integer type, and the four
 * generic slots source, store, extra and listener then hold whatever that job needs. The type-4
 * constructor and getCues turn a TTML tree into sorted event times and cleaned-up cues. The type-3
 * constructor, getPositionUs, syncPlayback and the parameter methods mix a standalone clock with a
 * renderer clock. Type 11 draws page-indicator dots, and type 10 wraps a nested type-11 instance
 * and forwards calls to it. Other constructors batch image downloads, serialize a native ad
 * request, cache permission checks or act as fluent component builders.
 */
package app.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.pubmatic.sdk.common.log.POBLog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import animation.AnimationType;
import animvalue.AnimationValue;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.FragmentComponentBuilder;
import app.di.RetainedComponent;
import app.di.ViewModelComponentBuilder;
import app.network.NetworkClient;
import app.network.NetworkRequest;
import app.network.PictureStoreRequest;
import app.response.TypedHolder;
import attrs.AttributeReader;
import callback.HandlerCallback;
import clock.StandaloneClock;
import collection.MapFactory;
import component.FragmentScopeBuilder;
import component.ViewModelScopeBuilder;
import config.SharedDefaults;
import download.ImageDownloadListener;
import drawer.ItemDrawer;
import drawer.PaintDrawer;
import drawer.ThinWormDrawer;
import drawing.DrawController;
import fillanim.FillValue;
import indicator.Indicator;
import view.layout.Orientation;
import measure.MeasureHelper;
import nativeasset.NativeAsset;
import nativeasset.NativeEventTracker;
import nativeconfig.NativeRequestSettings;
import playback.MediaClock;
import playback.SearchUtil;
import player.BaseRenderer;
import player.PlaybackController;
import player.PlaybackParameters;
import player.PlaybackParametersListener;
import player.Renderer;
import scope.ViewModelLifecycle;
import text.Cue;
import text.Subtitle;
import time.DefaultClock;
import ttml.TtmlNode;
import ttml.TtmlRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder whose behaviour depends on {@link #type}.
 */
public final class PagerController implements MediaClock, Subtitle, FragmentComponentBuilder, ViewModelComponentBuilder 
{
    /**
     * Every constructor sets this. draw, clearListener, handleTouch, setDrawParams and
     * startDownloads switch on it. The other methods just cast the slots and assume the matching
     * constructor ran.
     */
    public int type;
    /**
     * Holds a different thing per type: a client-to-request map for type 7, sorted event times for
     * type 4, the parameter listener for type 3, a DrawController for type 11, or the nested
     * controller for type 10; it also caches the wake-lock Boolean.
     */
    public Object store;
    public static PagerController sharedInstance;
    /**
     * Lazily created by getInstance, which builds it with type 0.
     */
    public static PagerController instance;
    /**
     * Holds, depending on type, a Context, the TTML root, a StandaloneClock, the current
     * AnimationValue, the Indicator of type 10, or the asset list used by toJson.
     */
    public Object source;
    /**
     * Holds the download or scope listener, the TTML region map, the renderer clock, or the
     * NativeRequestSettings read by toJson.
     */
    public Object listener;
    /**
     * Holds, depending on type, the downloaded-results map, the style map, the renderer, the
     * drawing Indicator, or the cached network-permission Boolean.
     */
    public Object extra;

    /**
     * Type 7 image batch: each URL gets its own PictureStoreRequest and its own NetworkClient. The
     * client is the map key in store, so requests are only sent later by startDownloads. extra
     * starts as an empty map that will collect results.
     */
    public PagerController(Context context, HashSet hashSet) {
        this.type = 7;
        this.source = context;
        this.store = MapFactory.newMap();
        this.extra = MapFactory.newMap();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            NetworkRequest downloader = new PictureStoreRequest();
            downloader.requestTag = "POBImageDownloadManager";
            downloader.url = str;
            downloader.timeout = 5000;
            // A fresh client per URL gives each request a separate map key; the set already
            // guarantees the URLs are distinct.
            NetworkClient client = new NetworkClient((Context) this.source);
            ((Map) this.store).put(client, downloader);
        }
    }

    /** Notifies the listener once every request has produced a result. */
    public static void notifyIfComplete(PagerController manager) {
        // Completion is detected by count alone: with 3 requests queued, the listener fires once
        // extra holds 3 entries. An empty URL set passes at once, since 0 equals 0. Each call that
        // finds the sizes equal fires the listener again.
        if (((Map) manager.store).size() == ((Map) manager.extra).size()) {
            ImageDownloadListener downloadListener = (ImageDownloadListener) manager.listener;
            if (downloadListener != null) {
                downloadListener.onImagesDownloaded((Map) manager.extra);
            }
        }
    }

    /**
     * Synchronized, so concurrent first calls create a single instance. Type 0 takes the fallback
     * branch of the int constructor, leaving only listener set, to an empty ArrayDeque.
     */
    public static synchronized PagerController getInstance() {
        if (instance == null) {
            instance = new PagerController(0);
        }
        return instance;
    }

    @Override
    public final FragmentScopeBuilder withFragment(Fragment fragment) {
        // getClass() forces a NullPointerException on a null fragment before anything is stored.
        // The builder returns itself so calls can be chained.
        fragment.getClass();
        this.listener = fragment;
        return this;
    }

    @Override
    public final ViewModelScopeBuilder withOwner(ViewModelLifecycle owner) {
        // The same null guard as withFragment; the owner replaces any fragment previously stored
        // in listener.
        owner.getClass();
        this.listener = owner;
        return this;
    }

    @Override
    public final ViewModelScopeBuilder withSavedStateHandle(SavedStateHandle handle) {
        // The handle goes into extra, so it sits beside the owner in listener rather than
        // replacing it.
        handle.getClass();
        this.extra = handle;
        return this;
    }

    /**
     * Copies the arguments straight into the slots with no checks, and leaves listener null.
     */
    public PagerController(Object head, Object tail, int size, Object flags) 
    {
        this.type = size;
        this.source = head;
        this.store = tail;
        this.extra = flags;
    }

    /**
     * The size argument is ignored; the two-argument constructor sets type 13.
     */
    public PagerController(AppComponent component, RetainedComponent retained, int size) {
        this(component, retained);
    }

    /**
     * Type 12 keeps the activity component in extra next to the app and retained components.
     */
    public PagerController(AppComponent component, RetainedComponent retained, ActivityComponent activity) {
        this(component, retained, 12, activity);
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        // Uses the renderer clock when one is attached, otherwise the standalone clock's own
        // parameters, so a value comes back even before any renderer exists.
        MediaClock rendererClock = (MediaClock) this.listener;
        return rendererClock != null ? rendererClock.getPlaybackParameters() : (PlaybackParameters) ((StandaloneClock) this.source).playbackParameters;
    }

    /**
     * Type 11: the DrawController is built from the same Indicator kept in extra, so both see the
     * same settings. source stays null until setDrawParams supplies an animation value.
     */
    public PagerController(Indicator params) {
        this.type = 11;
        this.extra = params;
        this.store = new DrawController(params);
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        // store holds sorted, distinct times. A search result equal to the array length means no
        // event lies beyond timeUs and is reported as -1; for times {0, 1000, 2000}, any result of
        // 3 becomes -1.
        int n = SearchUtil.binarySearch((long[]) this.store, timeUs, false, false);
        if (n >= ((long[]) this.store).length) {
            n = -1;
        }
        return n;
    }

    @Override
    public final List getCues(long timeUs) {
        // source is the TTML root, extra is the map handed to traverseForStyle, and listener maps
        // region IDs to TtmlRegion layout.
        TtmlNode root = (TtmlNode) this.source;
        Map map = (Map) this.extra;
        Map map2 = (Map) this.listener;
        root.getClass();
        // The TreeMap keeps one text builder per region ID, so cues come out ordered by region ID.
        TreeMap tree = new TreeMap<>();
        root.traverseForText(timeUs, false, root.regionId, tree);
        root.traverseForStyle(timeUs, map, tree);
        ArrayList spanStyle = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) tree.entrySet()) {
            TtmlRegion region = (TtmlRegion) map2.get(entry.getKey());
            SpannableStringBuilder text = (SpannableStringBuilder) entry.getValue();
            // Tracked by hand because the deletes below shrink the text; each loop bound uses this
            // shrinking count.
            int length = text.length();
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < length; i++) {
                if (text.charAt(i) == ' ') {
                    int j = i + 1;
                    while (j < text.length() && text.charAt(j) == ' ') {
                        j++;
                    }
                    int spaces = j - (i + 1);
                    if (spaces > 0) {
                        text.delete(i, i + spaces);
                        length -= spaces;
                    }
                }
            }
            // After collapsing, at most one space can remain at the start, so deleting one
            // character is enough.
            if (length > 0 && text.charAt(0) == ' ') {
                text.delete(0, 1);
                length--;
            }
            // Drop spaces that follow a line break.
            for (int i = 0; i < length - 1; i++) {
                if (text.charAt(i) == '\n' && text.charAt(i + 1) == ' ') {
                    text.delete(i + 1, i + 2);
                    length--;
                }
            }
            // A single trailing space is trimmed before the space-before-newline pass, so that
            // pass sees the final text end.
            if (length > 0 && text.charAt(length - 1) == ' ') {
                text.delete(length - 1, length);
                length--;
            }
            // Drop spaces that precede a line break.
            for (int i = 0; i < length - 1; i++) {
                if (text.charAt(i) == ' ' && text.charAt(i + 1) == '\n') {
                    text.delete(i, i + 1);
                    length--;
                }
            }
            // Only one trailing newline is removed; the collapse steps do not merge repeated
            // newlines.
            if (length > 0 && text.charAt(length - 1) == '\n') {
                text.delete(length - 1, length);
            }
            // The region must be found in the region map for this ID; its line, position, size and
            // width settings place the cue.
            float line = region.line;
            int lineType = region.lineType;
            int lineAnchor = region.lineAnchor;
            float position = region.position;
            float width = region.width;
            int textSizeType = region.textSizeType;
            float textSize = region.textSize;
            // Each cue takes the cleaned text and the region layout; every other constructor
            // argument is a fixed constant.
            spanStyle.add(new Cue(text, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE, textSizeType, textSize, width, Float.MIN_VALUE, false, -16777216));
        }
        return spanStyle;
    }

    @Override
    public final long getEventTime(int n) {
        // Indexes the sorted times directly; n must be below getEventTimeCount(), or the array
        // access throws.
        return ((long[]) this.store)[n];
    }

    @Override
    public final long getPositionUs() {
        // Picks the renderer clock only while isPlayerReady() holds. Otherwise it uses the
        // standalone clock, which syncPlayback keeps aligned with the renderer's last position.
        long positionUs;
        if (this.isPlayerReady()) {
            positionUs = ((MediaClock) this.listener).getPositionUs();
        } else {
            positionUs = ((StandaloneClock) this.source).getPositionUs();
        }
        return positionUs;
    }

    @Override
    public final int getEventTimeCount() {
        // Counts distinct times, because the constructor collected them through a TreeSet.
        return ((long[]) this.store).length;
    }

    /**
     * Serializes a native ad request. The version and privacy fields are fixed; context, subtype
     * and placement appear only when settings exist and the value is set. Every asset in source is
     * emitted, and the eventtrackers array only when store is non-empty.
     */
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ver", "1.2");
        NativeRequestSettings settings = (NativeRequestSettings) this.listener;
        if (settings != null) {
            com.pubmatic.sdk.melvovia.core.nativead.b contextType = (com.pubmatic.sdk.melvovia.core.nativead.b) settings.contextType;
            if (contextType != null) {
                json.put("context", contextType.getValue());
            }
            com.pubmatic.sdk.melvovia.core.nativead.a_2 contextSubType = (com.pubmatic.sdk.melvovia.core.nativead.a_2) ((NativeRequestSettings) this.listener).contextSubType;
            if (contextSubType != null) {
                json.put("contextsubtype", contextSubType.getValue());
            }
            com.pubmatic.sdk.melvovia.core.nativead.g_2 placementType = (com.pubmatic.sdk.melvovia.core.nativead.g_2) ((NativeRequestSettings) this.listener).placementType;
            if (placementType != null) {
                json.put("plcmttype", placementType.getValue());
            }
        }
        JSONArray assets = new JSONArray();
        // source must be a non-null list of assets; each asset serializes itself.
        for (NativeAsset asset : (List<NativeAsset>) this.source) {
            assets.put(asset.toJson());
        }
        json.put("assets", assets);
        if (!((List) this.store).isEmpty()) {
            JSONArray trackers = new JSONArray();
            for (NativeEventTracker tracker : (List<NativeEventTracker>) this.store) {
                List methods = tracker.methods;
                JSONObject trackerJson = new JSONObject();
                // A JSON failure inside one tracker is logged rather than thrown, so the rest of
                // the request is still built.
                try {
                    trackerJson.put("event", tracker.event.getEventTypeValue());
                    JSONArray methodsJson = new JSONArray();
                    for (int i = 0; i < methods.size(); i++) {
                        methodsJson.put(((com.pubmatic.sdk.melvovia.core.nativead.d_2) methods.get(i))
                                .getEventEventTrackingMethodValue());
                    }
                    trackerJson.put("methods", methodsJson);
                } catch (JSONException e) {
                    POBLog.error("POBNativeReqEventTrackr",
                            String.format("JSON exception encountered while creating the JSONObject of %s class.",
                            "POBNativeReqEventTrackr") + e.getMessage());
                }
                // Added even after a caught exception, so a tracker can appear with only the
                // fields put before the failure.
                trackers.put(trackerJson);
            }
            json.put("eventtrackers", trackers);
        }
        json.put("privacy", 1);
        return json.toString();
    }

    /**
     * Type 10 forwards to its nested type-11 controller. The default branch walks every dot
     * position, works out the centre point, decides whether the dot is part of the current
     * transition, then draws it either with the matching animation drawer or as a basic dot.
     */
    public final void draw(Canvas canvas) {
        switch (this.type) {
            case 10:
                ((PagerController) this.store).draw(canvas);
                return;
            default: {
                // extra must already hold an Indicator, because count is read before the
                // per-position null checks below.
                int count = ((Indicator) this.extra).count;
                for (int position = 0; position < count; position++) {
                    Indicator indicator = (Indicator) this.extra;
                    int x;
                    if (indicator == null) {
                        x = 0;
                    } else {
                        int coordinate;
                        // On the main axis, the coordinate comes from IndicatorUtils for this
                        // position. On the cross axis it is the radius, tripled for DROP to leave
                        // room for the falling dot: radius 6 with paddingLeft 2 gives x = 20 under
                        // DROP, or 8 otherwise.
                        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
                            coordinate = IndicatorUtils.getCoordinate(indicator, position);
                        } else {
                            coordinate = indicator.radius;
                            if (indicator.getAnimationType() == AnimationType.DROP) {
                                coordinate *= 3;
                            }
                        }
                        x = coordinate + indicator.paddingLeft;
                    }
                    Indicator verticalIndicator = (Indicator) this.extra;
                    int y;
                    if (verticalIndicator == null) {
                        y = 0;
                    } else {
                        int coordinate;
                        // The mirror image of the x calculation: horizontal layouts put every dot
                        // at the same y, vertical layouts space them along y.
                        if (verticalIndicator.getOrientation() == Orientation.HORIZONTAL) {
                            coordinate = verticalIndicator.radius;
                            if (verticalIndicator.getAnimationType() == AnimationType.DROP) {
                                coordinate *= 3;
                            }
                        } else {
                            coordinate = IndicatorUtils.getCoordinate(verticalIndicator, position);
                        }
                        y = coordinate + verticalIndicator.paddingTop;
                    }
                    Indicator params = (Indicator) this.extra;
                    boolean interactive = params.interactiveAnimation;
                    int selected = params.selectedPosition;
                    int selecting = params.selectingPosition;
                    int lastSelected = params.lastSelectedPosition;
                    // Interactive dragging animates the selected and selecting dots; otherwise it
                    // animates the selected and previously selected dots. With selected 2 and
                    // lastSelected 1, non-interactive, only positions 1 and 2 count.
                    boolean isSelected = (interactive && (position == selected || position == selecting)) | (!interactive && (position == selected || position == lastSelected));
                    // One shared DrawController is reused for every dot, so its position and
                    // coordinates must be set before any drawer reads them.
                    DrawController controller = (DrawController) this.store;
                    controller.position = position;
                    controller.coordinateX = x;
                    controller.coordinateY = y;
                    // The animated path needs both an animation value and a dot in the transition;
                    // all other dots are drawn as basic dots.
                    if ((AnimationValue) this.source != null && isSelected) {
                        AnimationType animationType = params.getAnimationType();
                        switch (animationType) {
                            case NONE:
                                controller.drawBasic(canvas, true);
                                break;
                            case COLOR: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer colorDrawer = controller.colorDrawer;
                                if (colorDrawer != null) {
                                    colorDrawer.drawAt(canvas, value, controller.position, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case SCALE: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer scaleDrawer = controller.scaleDrawer;
                                if (scaleDrawer != null) {
                                    scaleDrawer.drawAt(canvas, value, controller.position, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case WORM: {
                                AnimationValue value = (AnimationValue) this.source;
                                PaintDrawer wormDrawer = controller.wormDrawer;
                                if (wormDrawer != null) {
                                    wormDrawer.draw(canvas, value, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case SLIDE: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer slideDrawer = controller.slideDrawer;
                                if (slideDrawer != null) {
                                    slideDrawer.draw(canvas, value, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case FILL: {
                                AnimationValue value = (AnimationValue) this.source;
                                PaintDrawer fillDrawer = controller.fillDrawer;
                                if (fillDrawer != null) {
                                    int drawPosition = controller.position;
                                    int coordinateX = controller.coordinateX;
                                    int coordinateY = controller.coordinateY;
                                    // FILL only draws when the value is a FillValue; otherwise the
                                    // break leaves the switch and this dot is not drawn at all.
                                    if (!(value instanceof FillValue)) {
                                        break;
                                    }
                                    FillValue fillValue = (FillValue) value;
                                    Indicator fillParams = (Indicator) fillDrawer.params;
                                    int color = fillParams.unselectedColor;
                                    float radius = fillParams.radius;
                                    int stroke = fillParams.stroke;
                                    int fillSelected = fillParams.selectedPosition;
                                    int fillSelecting = fillParams.selectingPosition;
                                    int fillLastSelected = fillParams.lastSelectedPosition;
                                    // The dot gaining selection takes the forward colour, radius
                                    // and stroke, and the dot losing it takes the reverse values.
                                    // Interactive mode treats selecting as gaining and selected as
                                    // losing; non-interactive mode treats selected as gaining and
                                    // lastSelected as losing. Every other dot keeps the unselected
                                    // colour and base sizes.
                                    if (fillParams.interactiveAnimation) {
                                        if (drawPosition == fillSelecting) {
                                            color = fillValue.color;
                                            radius = fillValue.radius;
                                            stroke = fillValue.stroke;
                                        } else if (drawPosition == fillSelected) {
                                            color = fillValue.reverseColor;
                                            radius = fillValue.reverseRadius;
                                            stroke = fillValue.reverseStroke;
                                        }
                                    } else if (drawPosition == fillSelected) {
                                        color = fillValue.color;
                                        radius = fillValue.radius;
                                        stroke = fillValue.stroke;
                                    } else if (drawPosition == fillLastSelected) {
                                        color = fillValue.reverseColor;
                                        radius = fillValue.reverseRadius;
                                        stroke = fillValue.reverseStroke;
                                    }
                                    Paint paint = (Paint) fillDrawer.paint;
                                    paint.setColor(color);
                                    // Two circles share the chosen colour: first the base radius
                                    // at the configured stroke width, then the animated radius at
                                    // the animated stroke width.
                                    paint.setStrokeWidth(fillParams.stroke);
                                    float cx = coordinateX;
                                    float cy = coordinateY;
                                    canvas.drawCircle(cx, cy, fillParams.radius, paint);
                                    paint.setStrokeWidth(stroke);
                                    canvas.drawCircle(cx, cy, radius, paint);
                                }
                                break;
                            }
                            case THIN_WORM: {
                                AnimationValue value = (AnimationValue) this.source;
                                ThinWormDrawer thinWormDrawer = controller.thinWormDrawer;
                                if (thinWormDrawer != null) {
                                    thinWormDrawer.draw(canvas, value, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case DROP: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer dropDrawer = controller.dropDrawer;
                                if (dropDrawer != null) {
                                    dropDrawer.draw(canvas, value, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case SWAP: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer swapDrawer = controller.swapDrawer;
                                if (swapDrawer != null) {
                                    swapDrawer.drawAt(canvas, value, controller.position, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            case SCALE_DOWN: {
                                AnimationValue value = (AnimationValue) this.source;
                                ItemDrawer scaleDownDrawer = controller.scaleDownDrawer;
                                if (scaleDownDrawer != null) {
                                    scaleDownDrawer.drawAt(canvas, value, controller.position, controller.coordinateX, controller.coordinateY);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        controller.drawBasic(canvas, isSelected);
                    }
                }
                return;
            }
        }
    }

    /**
     * The renderer clock may adjust the requested parameters, and whatever it returns is what the
     * standalone clock stores and the listener hears. This keeps both clocks and the listener on
     * the same value.
     */
    @Override
    public final PlaybackParameters setPlaybackParameters(PlaybackParameters parameters) {
        MediaClock rendererClock = (MediaClock) this.listener;
        if (rendererClock != null) {
            parameters = rendererClock.setPlaybackParameters(parameters);
        }
        ((StandaloneClock) this.source).setPlaybackParameters(parameters);
        ((PlaybackController) this.store).onPlaybackParametersChanged(parameters);
        return parameters;
    }

    public final void syncPlayback() {
        // listener must hold the renderer clock here. Copying its position into the standalone
        // clock lets playback continue from the same point if control later falls back to the
        // standalone clock.
        long positionUs = ((MediaClock) this.listener).getPositionUs();
        ((StandaloneClock) this.source).resetPosition(positionUs);
        PlaybackParameters parameters = ((MediaClock) this.listener).getPlaybackParameters();
        // Only a real change is pushed, so the listener in store is not told about unchanged
        // parameters on every sync.
        if (!parameters.equals((PlaybackParameters) ((StandaloneClock) this.source).playbackParameters)) {
            ((StandaloneClock) this.source).setPlaybackParameters(parameters);
            ((PlaybackController) this.store).onPlaybackParametersChanged(parameters);
        }
    }

    /**
     * A null extra means the check has not run yet. The first call stores whether the permission
     * result equals PackageManager.PERMISSION_GRANTED (0), and later calls return that cached
     * answer without looking at their context.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if ((Boolean) this.extra == null) {
            this.extra = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        ((Boolean) this.extra).booleanValue();
        return (Boolean) this.extra;
    }

    /**
     * The same lazy caching as the network check, kept in store instead of extra.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if ((Boolean) this.store == null) {
            this.store = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        ((Boolean) this.store).booleanValue();
        return (Boolean) this.store;
    }

    /**
     * Creates the Indicator on first use. For type 10 it already exists, and it is the same object
     * the nested drawing controller uses, so changes made here reach drawing.
     */
    public final Indicator getParams() {
        if ((Indicator) this.source == null) {
            this.source = new Indicator();
        }
        return (Indicator) this.source;
    }

    /** Whether the renderer's own clock should drive playback position. */
    public final boolean isPlayerReady() {
        // True when a renderer exists, has not ended, and is either ready or still has stream data
        // to come. A renderer that is not ready must be a BaseRenderer for the streamEnded check.
        Renderer renderer = (Renderer) this.extra;
        return renderer != null && !renderer.isEnded() && (renderer.isReady() || !((BaseRenderer) renderer).streamEnded);
    }

    public final void clearListener() {
        // Type 10 clears the nested controller's listener, not its own.
        switch (this.type) {
            case 10:
                ((PagerController) this.store).clearListener();
                return;
            default:
                this.listener = null;
                return;
        }
    }

    /**
     * For type 3 this starts the standalone clock: it records elapsedRealtime as the base once and
     * sets started, so later calls do nothing. Every other type sends each non-null request
     * through its own client, with a TypedHolder carrying this controller and the request.
     */
    public final void startDownloads() {
        switch (this.type) {
            case 3: {
                StandaloneClock standaloneClock = (StandaloneClock) this.source;
                if (!standaloneClock.started) {
                    ((DefaultClock) standaloneClock.clock).getClass();
                    standaloneClock.baseElapsedMs = SystemClock.elapsedRealtime();
                    standaloneClock.started = true;
                }
                return;
            }
            default:
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.store).entrySet()) {
                    PictureStoreRequest request = (PictureStoreRequest) entry.getValue();
                    if (request != null) {
                        ((NetworkClient) entry.getKey()).sendImageRequest(request, new TypedHolder(this, request, 23));
                    }
                }
                return;
        }
    }

    public final void handleTouch(MotionEvent motionEvent) {
        switch (this.type) {
            case 10:
                ((PagerController) this.store).handleTouch(motionEvent);
                return;
            default:
                // Only MotionEvent.ACTION_UP (1) is acted on, and the listener is then passed on;
                // null events and every other action are ignored.
                if (motionEvent != null && motionEvent.getAction() == 1) {
                    motionEvent.getX();
                    motionEvent.getY();
                    androidx.navigation.d_2.w(this.listener);
                }
                return;
        }
    }

    /**
     * Type 10 forwards the value to its nested controller. Otherwise it becomes source, which draw
     * checks before using any animation drawer.
     */
    public final void setDrawParams(AnimationValue value) {
        switch (this.type) {
            case 10:
                ((PagerController) this.store).setDrawParams(value);
                return;
            default:
                this.source = value;
                return;
        }
    }

    /**
     * Type 4: the TreeSet both sorts and deduplicates the event times, so {0, 500, 500, 1000}
     * becomes [0, 500, 1000]. That sorted array is what the binary search in getNextEventTimeIndex
     * needs. The first map is wrapped as unmodifiable, while the region map is kept as passed.
     */
    public PagerController(TtmlNode root, HashMap hashMap, HashMap hashMap2) {
        this.type = 4;
        this.source = root;
        this.listener = hashMap2;
        this.extra = Collections.unmodifiableMap(hashMap);
        root.getClass();
        TreeSet treeSet = new TreeSet<>();
        int index = 0;
        root.collectEventTimes(treeSet, false);
        long[] times = new long[treeSet.size()];
        Iterator iterator = treeSet.iterator();
        while (iterator.hasNext()) {
            times[index] = (Long) iterator.next();
            index++;
        }
        this.store = times;
    }

    /**
     * Type 3 starts with only the standalone clock and the listener. listener and extra stay null,
     * so position and parameters come from the standalone clock until a renderer and its clock are
     * set.
     */
    public PagerController(PlaybackParametersListener parametersListener) {
        this.type = 3;
        this.store = parametersListener;
        this.source = new StandaloneClock();
    }

    /**
     * Type 1 leaves all four slots null, and type 2 starts with an empty list and an empty string.
     * Type 5 pairs a lock object with a main-looper Handler, and type 6 prepares empty JSON
     * containers. Type 10 builds the Indicator with a nested type-11 controller that shares it.
     * Any other type only gets an empty ArrayDeque in listener.
     */
    public PagerController(int type) {
        this.type = type;
        if (type != 1) {
            if (type != 2) {
                if (type != 5) {
                    if (type != 6) {
                        if (type != 10) {
                            this.source = null;
                            this.store = null;
                            this.extra = null;
                            this.listener = new ArrayDeque<>();
                            return;
                        }
                        Indicator indicator = new Indicator();
                        this.source = indicator;
                        // The nested controller receives this same Indicator, so settings changed
                        // through getParams show up when drawing is forwarded.
                        this.store = new PagerController(indicator);
                        this.extra = new MeasureHelper(24);
                        this.listener = new AttributeReader((Indicator) this.source, 28);
                        return;
                    }
                    this.source = new JSONObject();
                    this.store = SharedDefaults.defaultValue;
                    this.extra = new JSONArray();
                    this.listener = new JSONObject();
                    return;
                }
                this.source = new Object();
                this.store = new Handler(Looper.getMainLooper(), new HandlerCallback(this, 1));
                return;
            }
            this.store = null;
            this.extra = new ArrayList<>();
            this.listener = null;
            this.source = "";
        }
    }

    /**
     * Type 9 just keeps four strings in the four slots, in argument order.
     */
    public PagerController(String value1, String value2, String value3, String value4) {
        this.type = 9;
        this.source = value1;
        this.store = value2;
        this.extra = value3;
        this.listener = value4;
    }

    /**
     * Defaults to type 6, the JSON-container setup.
     */
    public PagerController() {
        this(6);
    }

    /**
     * Type 13 keeps the app and retained components; listener and extra stay null.
     */
    public PagerController(AppComponent component, RetainedComponent retained) {
        this.type = 13;
        this.source = component;
        this.store = retained;
    }

}
