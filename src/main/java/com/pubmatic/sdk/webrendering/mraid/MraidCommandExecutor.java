/*
 * Runs one MRAID command from an ad creative against the ad controller, choosing the action by the
 * numeric command id the instance was built with. Most branches read their arguments from the
 * "params" object of the given JSON and return an SdkError with code 1009 when it, or a required
 * url, is absent. Otherwise they return null, and failures found while acting are sent back to the
 * creative through the bridge's notifyError instead. Every branch casts the target to
 * MraidAdController and reads or changes its shared state, such as currentBridge, expandView and
 * orientationProperties. Some of that state carries over between commands: playVideo reads the
 * orientation values stored by the orientation-properties branch.
 */
package com.pubmatic.sdk.webrendering.mraid;

import adsession.AdSessionWrapper;

import oblanex.JsonMapUtils;

import ad.measurement.ObstructionPurpose;

import app.network.PictureStoreRequest;

import app.network.PictureStorer;

import res.MraidDrawables;

import res.MraidViewIds;

import util.StringUtils;

import util.CommonUtils;

import webclient.BaseWebViewClient;

import webview.MraidWebView;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pubmatic.sdk.common.CommonDrawables;
import com.pubmatic.sdk.common.SdkError;
import com.pubmatic.sdk.common.log.POBLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The command id is the only field and it is final, so an instance holds no per-call state;
 * everything a call produces is kept in locals or on the controller.
 */
public final class MraidCommandExecutor implements MraidCommand {
    /**
     * Chooses the branch in execute. From the branch bodies: 0 listenersChanged, 1
     * createCalendarEvent, 2 close, 3 expand, 4 open, 5 resize, 6 orientation properties, 7
     * storePicture, 8 playVideo, and any other value unload.
     */
    public final int commandId;

    public MraidCommandExecutor(int commandId) {
        this.commandId = commandId;
    }

    /**
     * Returns null once a command has been handled, even if it then failed and the creative was
     * told through notifyError. Returns an SdkError only for a missing params object or url. The
     * target must be an MraidAdController or the cast throws. When userInteracted is true,
     * calendar, expand, resize, storePicture and playVideo call onUserAction first.
     */
    public final SdkError execute(JSONObject jsonObject, MraidCommandTarget mraidCommandTarget, boolean userInteracted) {
        switch (this.commandId) {
            case 0: {
                // optJSONObject gives null both when the key is absent and when its value is not a
                // JSON object, so both cases end in the 1009 error.
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for listenersChanged event");
                }
                // With no "event" key this is null, so none of the equalsIgnoreCase checks match
                // and the unknown-event log runs.
                String event = params.optString("event", null);
                boolean hasListeners = params.optBoolean("hasListeners", false);
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                if ("audioVolumeChange".equalsIgnoreCase(event)) {
                    if (hasListeners) {
                        // The controller keeps one listener object, so the same instance is added
                        // to the observer's set here and can later be found again by
                        // removeAudioVolumeListener.
                        if (controller.audioVolumeListener == null) {
                            controller.audioVolumeListener = new MraidAudioVolumeListener(controller);
                        }
                        // Lazily created shared observer of the system volume settings
                        if (AudioVolumeObserver.instance == null) {
                            // Double-checked creation under the class lock, so concurrent callers
                            // still end up with a single shared observer.
                            synchronized (AudioVolumeObserver.class) {
                                if (AudioVolumeObserver.instance == null) {
                                    AudioVolumeObserver.instance = new AudioVolumeObserver();
                                }
                            }
                        }
                        AudioVolumeObserver observer = AudioVolumeObserver.instance;
                        MraidAudioVolumeListener volumeListener = controller.audioVolumeListener;
                        HashSet listeners = observer.listeners;
                        // The set makes repeated "hasListeners: true" calls idempotent; the
                        // listener is added at most once per observer.
                        if (!listeners.contains(volumeListener)) {
                            // The content observer is created and registered only while none
                            // exists, so later listeners share the first registration.
                            if (observer.contentObserver == null) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                Context context = controller.context;
                                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                                // If the audio service is unavailable, nothing is registered, but
                                // the listener is still added to the set below.
                                if (audioManager != null) {
                                    observer.contentObserver = new VolumeContentObserver(observer, handler, audioManager);
                                    // notifyForDescendants is true, so a change to any URI under
                                    // the system settings URI fires the observer, volume settings
                                    // included.
                                    context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer.contentObserver);
                                }
                            }
                            listeners.add(volumeListener);
                        }
                        // Pushes the current volume right away, so the creative gets a first value
                        // without waiting for a settings change.
                        controller.notifyAudioVolumeChange();
                    } else {
                        // hasListeners false detaches the volume listener.
                        controller.removeAudioVolumeListener();
                    }
                } else if ("exposureChange".equalsIgnoreCase(event)) {
                    if (hasListeners) {
                        if (controller.scrollChangedListener == null) {
                            controller.scrollChangedListener = new MraidScrollChangedListener(controller);
                        }
                        // Scroll changes of the current bridge's web view then drive exposure
                        // updates, and updateExposure(true) sends a first value straight away.
                        controller.currentBridge.webView.getViewTreeObserver().addOnScrollChangedListener(controller.scrollChangedListener);
                        controller.updateExposure(true);
                    } else if (controller.scrollChangedListener != null) {
                        controller.currentBridge.webView.getViewTreeObserver().removeOnScrollChangedListener(controller.scrollChangedListener);
                        controller.scrollChangedListener = null;
                    }
                } else if ("viewableChange".equalsIgnoreCase(event)) {
                    // Only a flag is stored here; no observer is attached for viewableChange.
                    controller.viewableChangeEnabled = hasListeners;
                } else {
                    POBLog.error("POBMraidController", StringUtils.concat("Listener change not found for command ", event));
                }
                // Unknown or missing event names are logged but still count as handled.
                return null;
            }
            case 1: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for createcalendarevent");
                }
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                if (userInteracted) {
                    controller.onUserAction();
                }
                try {
                    // The "event" parameter carries a JSON string rather than a nested object, so
                    // it is parsed a second time. A malformed string throws JSONException, which
                    // lands in the last catch.
                    HashMap map = JsonMapUtils.toMap(new JSONObject(params.optString("event")));
                    POBLog.debug("POBMraidController", "calendarParams :%s", map.toString());
                    // An INSERT intent with the single-event MIME type opens a calendar app's
                    // new-event screen, pre-filled from the extras below.
                    Intent intent = new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.item/event");
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object value = entry.getValue();
                        String key = (String) entry.getKey();
                        // Long and Integer values keep their type as extras. Any other value is
                        // cast to String, so a value of another type throws ClassCastException and
                        // is reported by the general catch.
                        if (value instanceof Long) {
                            intent.putExtra(key, ((Long) value).longValue());
                        } else if (value instanceof Integer) {
                            intent.putExtra(key, ((Integer) value).intValue());
                        } else {
                            intent.putExtra(key, (String) value);
                        }
                    }
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                    // controller's context is not an Activity.
                    intent.setFlags(268435456);
                    controller.context.startActivity(intent);
                    MraidEventListener listener = controller.listener;
                    if (listener != null) {
                        // The measurement session is notified only after startActivity returned
                        // without throwing, so a missing calendar app never counts as a created
                        // event.
                        AdSessionWrapper adSession = ((CallHandle) listener).adSession;
                        if (adSession != null) {
                            adSession.notifyCalendarEventCreated();
                        }
                    }
                } catch (ActivityNotFoundException e) {
                    controller.currentBridge.notifyError("Device does not have calendar app." + e.getLocalizedMessage(), "createCalendarEvent");
                    POBLog.error("POBMraidController", "Device does not have calendar app.%s", e.getLocalizedMessage());
                } catch (IllegalArgumentException e) {
                    controller.currentBridge.notifyError("Error parsing calendar event data." + e.getLocalizedMessage(), "createCalendarEvent");
                    POBLog.error("POBMraidController", "Error parsing calendar event data.%s", e.getLocalizedMessage());
                } catch (Exception e) {
                    controller.currentBridge.notifyError("Something went wrong." + e.getLocalizedMessage(), "createCalendarEvent");
                    POBLog.error("POBMraidController", "Something went wrong.%s", e.getLocalizedMessage());
                }
                return null;
            }
            case 2:
                ((MraidAdController) mraidCommandTarget).close();
                return null;
            case 3: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for expand() event");
                }
                String url = params.optString("url", null);
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                // Expand is allowed only for inline placements; interstitials get an error event.
                // placementType must be non-null for equals to be called on it.
                boolean isInline = controller.placementType.equals("inline");
                POBMraidBridge defaultBridge = controller.defaultBridge;
                if (isInline) {
                    if (userInteracted) {
                        controller.onUserAction();
                    }
                    // From any state other than DEFAULT or RESIZED, expand does nothing and sends
                    // no error.
                    if (defaultBridge.getMraidState() == MraidState.DEFAULT || defaultBridge.getMraidState() == MraidState.RESIZED) {
                        // A non-empty url selects a two-part expand; without one, the ad already
                        // shown is expanded in place.
                        if (url != null && !url.isEmpty()) {
                            // Two-part expand: the expanded creative is loaded from the given URL in a new web view
                            controller.isTwoPartExpand = true;
                            // The new web view is stored on the controller before the null check,
                            // so the field is set even when creation fails.
                            if ((controller.twoPartWebView = MraidWebView.create(controller.context)) != null && !CommonUtils.isBlank(url)) {
                                controller.twoPartWebView.getSettings().setJavaScriptEnabled(true);
                                // The touch listener is kept on the controller as well as set on
                                // the view.
                                WebViewTouchListener touchListener = controller.touchListener = new WebViewTouchListener();
                                controller.twoPartWebView.setOnTouchListener(touchListener);
                                MraidAdController.setupWebView(controller.twoPartWebView);
                                // The second web view gets its own bridge, with the controller as
                                // its listener, so MRAID calls from the loaded page reach this
                                // executor too.
                                POBMraidBridge twoPartBridge = new POBMraidBridge(controller.twoPartWebView);
                                MraidAdController.prepareBridge(twoPartBridge, true);
                                twoPartBridge.setMraidBridgeListener(controller);
                                MraidControllerCallback callback = new MraidControllerCallback(controller);
                                BaseWebViewClient webViewClient = new TwoPartExpandWebViewClient(controller, callback, twoPartBridge);
                                webViewClient.interceptNavigation = true;
                                controller.twoPartWebView.setWebViewClient(webViewClient);
                                // showExpanded runs before loadUrl, so the expanded container is
                                // already on screen when the second-part page starts loading.
                                controller.showExpanded(controller.twoPartWebView, twoPartBridge);
                                controller.twoPartWebView.loadUrl(url);
                            } else {
                                POBLog.error("POBMraidController", "Unable to render two-part expand, as webview or URL is not available");
                                defaultBridge.notifyError("Unable to render two-part expand.", "expand");
                            }
                        } else {
                            // One-part expand moves the default bridge's own web view into the
                            // expanded presentation.
                            controller.showExpanded(defaultBridge.webView, defaultBridge);
                        }
                    }
                } else {
                    POBLog.error("POBMraidController", "Can't expand interstitial ad.");
                    defaultBridge.notifyError("Can't expand interstitial ad.", "expand");
                }
                return null;
            }
            case 4: {
                // The error text for a missing params object here reuses the open() wording.
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for open() event");
                }
                String url = params.optString("url", null);
                // optString with a null fallback yields null only when "url" is absent. An empty
                // string passes this check and goes on to the listener.
                if (url == null) {
                    return new SdkError(1009, "Invalid MRAID Url for open() event");
                }
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                POBLog.debug("POBMraidController", "Received MRAID event to open url : %s", url);
                MraidEventListener listener = controller.listener;
                if (listener != null) {
                    ((CallHandle) listener).openUrl(url);
                }
                return null;
            }
            case 5: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for orientation event");
                }
                // Missing values default to 0, so a resize call without width or height fails the
                // 50x50 minimum below.
                int width = params.optInt("width", 0);
                int height = params.optInt("height", 0);
                int offsetX = params.optInt("offsetX", 0);
                int offsetY = params.optInt("offsetY", 0);
                boolean allowOffscreen = params.optBoolean("allowOffscreen", false);
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                boolean isInline = controller.placementType.equals("inline");
                POBMraidBridge defaultBridge = controller.defaultBridge;
                // Interstitials cannot be resized. The error goes to the creative, but the method
                // still returns null instead of an SdkError.
                if (!isInline) {
                    POBLog.error("POBMraidController", "Can't resize Interstitial ad.");
                    defaultBridge.notifyError("Can't perform resize on Interstitial ad.", "resize");
                    return null;
                }
                if (userInteracted) {
                    controller.onUserAction();
                }
                MraidState defaultState = MraidState.DEFAULT;
                // Resize is accepted only from DEFAULT or RESIZED, and an ad already in another
                // state is told so through notifyError. The friendly-obstruction block after this
                // if/else still runs on that path.
                if (defaultBridge.getMraidState() != defaultState && defaultBridge.getMraidState() != MraidState.RESIZED) {
                    POBLog.debug("POBMraidController", "Ad is already open in " + defaultBridge.getMraidState().getValue() + " state!");
                    defaultBridge.notifyError("Ad is already open in " + defaultBridge.getMraidState().getValue() + " state!", "resize");
                } else {
                    // The offsets are applied relative to the web view's current on-screen
                    // position.
                    int[] locationOnScreen = CommonUtils.getLocationOnScreen(defaultBridge.webView);
                    int left = locationOnScreen[0];
                    int top = locationOnScreen[1];
                    // The default size is saved only when leaving DEFAULT, so a second resize from
                    // RESIZED does not overwrite it with the resized size.
                    if (defaultBridge.getMraidState().equals(defaultState)) {
                        controller.defaultWidth = defaultBridge.webView.getWidth();
                        controller.defaultHeight = defaultBridge.webView.getHeight();
                    }
                    Context context = controller.context;
                    // The close button's intrinsic size, in dp, is used only by the allowOffscreen
                    // check below.
                    int closeWidth = CommonUtils.toDp(context.getResources().getDrawable(CommonDrawables.pob_close_button).getIntrinsicWidth());
                    int closeHeight = CommonUtils.toDp(context.getResources().getDrawable(CommonDrawables.pob_close_button).getIntrinsicHeight());
                    // The whole display, in dp, is the bound for both clamping and the size check.
                    int maxWidth = CommonUtils.toDp(Resources.getSystem().getDisplayMetrics().widthPixels);
                    int maxHeight = CommonUtils.toDp(Resources.getSystem().getDisplayMetrics().heightPixels);
                    int x = offsetX + left;
                    int y = offsetY + top;
                    MraidValidationResult validationResult;
                    // The request is refused only when both sides reach the display size. For
                    // example, on a 360x640 display a 400x100 request passes here, and its width
                    // is clamped to 360 below when offscreen is not allowed.
                    if (width >= maxWidth && height >= maxHeight) {
                        validationResult = new MraidValidationResult("Size must be smaller than the max size.");
                    } else if (width >= 50 && height >= 50) {
                        if (!allowOffscreen) {
                            // Keep the resized ad within the screen bounds
                            if (width > maxWidth) {
                                width = maxWidth;
                            }
                            if (height > maxHeight) {
                                height = maxHeight;
                            }
                            int clampedX;
                            // A negative position is pulled to 0. A box running past the right
                            // edge is shifted left by the overflow: with maxWidth 360, x 300 and
                            // width 100, right is 400, so clampedX is 300 - 40 = 260 and the ad
                            // spans 260 to 360.
                            if (x < 0) {
                                clampedX = 0;
                            } else {
                                int right = x + width;
                                clampedX = right > maxWidth ? (int) ((double) x - (right - maxWidth)) : x;
                            }
                            int clampedY;
                            if (y < 0) {
                                clampedY = 0;
                            } else {
                                int bottom = y + height;
                                clampedY = bottom > maxHeight ? (int) ((double) y - (bottom - maxHeight)) : y;
                            }
                            // x - (x - clampedX) is just clampedX, and the same holds for y, so
                            // these lines assign the clamped position.
                            x = (int) ((double) x - (x - clampedX));
                            y = (int) ((double) y - (y - clampedY));
                            // The constructor takes x, y, height, width in that order, all
                            // converted from dp to px.
                            validationResult = new MraidValidationResult(CommonUtils.toPx(x), CommonUtils.toPx(y), CommonUtils.toPx(height), CommonUtils.toPx(width));
                        } else {
                            // Offscreen is allowed, so there is no clamping, but the close button
                            // at the top right must stay visible. For example, with closeWidth 24
                            // and maxWidth 360, a right edge of 20 or of 380 is refused, and so is
                            // any negative y.
                            int right = x + width;
                            if (right < closeWidth || right > maxWidth || y < 0 || y > maxHeight - closeHeight) {
                                validationResult = new MraidValidationResult("Not able to show Close Button! No Space for close Button.");
                            } else {
                                validationResult = new MraidValidationResult(CommonUtils.toPx(x), CommonUtils.toPx(y), CommonUtils.toPx(height), CommonUtils.toPx(width));
                            }
                        }
                    } else {
                        validationResult = new MraidValidationResult("Size must be greater than the 50x50 size.");
                    }
                    if (!validationResult.valid) {
                        defaultBridge.notifyError(validationResult.message, "resize");
                        return null;
                    }
                    MraidExpandView expandView = controller.expandView;
                    int resizeX = validationResult.x;
                    int resizeY = validationResult.y;
                    int resizeWidth = validationResult.width;
                    int resizeHeight = validationResult.height;
                    // The first resize moves the web view from its parent into a new expand view
                    // over the root view. Later resizes only update that view's layout.
                    if (expandView == null) {
                        ViewGroup parent = (ViewGroup) defaultBridge.webView.getParent();
                        // The original parent is kept on the controller. If it is null, nothing is
                        // moved, but the state still changes to RESIZED below.
                        controller.parentView = parent;
                        if (parent != null) {
                            parent.removeView(defaultBridge.webView);
                            // Holds the close button that the MraidExpandView constructor set. The
                            // field itself is replaced further down, and this local is what gets
                            // registered as an obstruction later in this block.
                            ImageButton closeButton = (controller.expandView = new MraidExpandView(context)).closeButton;
                            // Using the parent's root view lets the resized ad sit over the whole
                            // window instead of inside the old parent's bounds.
                            ViewGroup rootView = (ViewGroup) controller.parentView.getRootView();
                            MraidExpandView newExpandView = controller.expandView;
                            MraidWebView webView = defaultBridge.webView;
                            MraidControllerCallback callback = new MraidControllerCallback(controller);
                            newExpandView.webView = webView;
                            newExpandView.context = webView.getContext();
                            newExpandView.parentGroup = rootView;
                            newExpandView.closeListener = callback;
                            newExpandView.closeButton = CommonUtils.createImageButton(newExpandView.getContext(), MraidViewIds.pob_close_btn, MraidDrawables.pob_ic_close_black_24dp);
                            // -2 is WRAP_CONTENT, and rule 11 is ALIGN_PARENT_RIGHT, which pins
                            // the close button to the top-right of the resized area.
                            RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(-2, -2);
                            closeButtonParams.addRule(11);
                            newExpandView.closeButton.setOnClickListener(new CloseButtonClickListener(newExpandView, webView));
                            newExpandView.expandLayout = new RelativeLayout(newExpandView.context);
                            // The layout gets the validated pixel size, and its left and top
                            // margins place it at the validated x and y.
                            ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(resizeWidth, resizeHeight);
                            layoutParams.setMargins(resizeX, resizeY, Integer.MIN_VALUE, Integer.MIN_VALUE);
                            RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(-1, -1);
                            // The web view fills the layout. It is added before the close button,
                            // so the button is drawn on top of it.
                            newExpandView.expandLayout.addView(webView, webViewParams);
                            newExpandView.expandLayout.addView(newExpandView.closeButton, closeButtonParams);
                            newExpandView.addView(newExpandView.expandLayout, layoutParams);
                            MraidWebView expandWebView = newExpandView.webView;
                            if (expandWebView != null) {
                                // Back presses inside the web view are routed to the expand view's
                                // own handler.
                                expandWebView.setWebViewBackPress(newExpandView.backPressListener);
                            }
                            newExpandView.setOnTouchListener(newExpandView);
                            RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
                            ViewGroup parentGroup = newExpandView.parentGroup;
                            if (parentGroup != null) {
                                // The view is inserted at index 0, then bringChildToFront below
                                // moves it above its siblings.
                                parentGroup.addView(newExpandView, 0, rootParams);
                            }
                            // Stores the rotation at show time on the expand view.
                            newExpandView.orientation = CommonUtils.getRotation(newExpandView.context);
                            MraidExpandView shownExpandView = controller.expandView;
                            ViewGroup shownParentGroup = shownExpandView.parentGroup;
                            if (shownParentGroup != null) {
                                shownParentGroup.bringChildToFront(shownExpandView);
                                shownExpandView.parentGroup.requestFocus();
                            }
                            // A global-layout listener is registered on the expand view once it is
                            // attached.
                            shownExpandView.getViewTreeObserver().addOnGlobalLayoutListener(shownExpandView.layoutListener);
                            MraidEventListener listener = controller.listener;
                            if (listener != null && closeButton != null) {
                                ((CallHandle) listener).addFriendlyObstructions(closeButton, ObstructionPurpose.CLOSE_AD);
                            }
                        } else {
                            POBLog.error("POBMraidController", "Unable to resize as web view parent view is null");
                        }
                    } else if (expandView.expandLayout != null) {
                        ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(resizeWidth, resizeHeight);
                        layoutParams.setMargins(resizeX, resizeY, Integer.MIN_VALUE, Integer.MIN_VALUE);
                        expandView.updateViewLayout(expandView.expandLayout, layoutParams);
                    }
                    // Checked before the state change below, so the measurement session hears
                    // about a resize only on the first step from DEFAULT, not on each later
                    // resize.
                    if (defaultBridge.getMraidState() == defaultState) {
                        MraidEventListener listener = controller.listener;
                        if (listener != null) {
                            AdSessionWrapper adSession = ((CallHandle) listener).adSession;
                            if (adSession != null) {
                                adSession.notifyResized();
                            }
                        }
                    }
                    // The state is set before notifyResized, so the notification already carries
                    // RESIZED. The default bridge then becomes the current one again.
                    defaultBridge.setMraidState(MraidState.RESIZED);
                    controller.notifyResized(defaultBridge, false);
                    controller.currentBridge = defaultBridge;
                }
                // Runs for every inline resize request, including ones refused because of state,
                // and registers the expand view's close button when an expand view exists.
                MraidEventListener listener = controller.listener;
                if (listener != null) {
                    MraidExpandView expandView = controller.expandView;
                    if (expandView != null) {
                        ImageButton closeButton = expandView.closeButton;
                        if (closeButton != null) {
                            ((CallHandle) listener).addFriendlyObstructions(closeButton, ObstructionPurpose.CLOSE_AD);
                        }
                    }
                }
                return null;
            }
            case 6: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for orientation event");
                }
                boolean allowOrientationChange = params.optBoolean("allowOrientationChange", false);
                String forceOrientation = params.optString("forceOrientation", null);
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                // Without a properties map nothing is stored, but the activity orientation below
                // is still applied from the raw parameters.
                if (controller.orientationProperties != null) {
                    // A missing or unrecognised forceOrientation is replaced by the current
                    // rotation: when getRotation returns 2, "landscape" is stored, otherwise
                    // "portrait".
                    if (forceOrientation == null || !forceOrientation.equalsIgnoreCase("portrait") && !forceOrientation.equalsIgnoreCase("landscape")) {
                        if (CommonUtils.getRotation(controller.context) == 2) {
                            controller.orientationProperties.put("forceOrientation", "landscape");
                        } else {
                            controller.orientationProperties.put("forceOrientation", "portrait");
                        }
                    } else {
                        controller.orientationProperties.put("forceOrientation", forceOrientation);
                    }
                    // Kept as a String. The playVideo branch turns it back into a boolean with
                    // Boolean.parseBoolean.
                    controller.orientationProperties.put("allowOrientationChange", String.valueOf(allowOrientationChange));
                }
                MraidState mraidState = controller.currentBridge.getMraidState();
                String placementType = controller.placementType;
                // The orientation is applied to the activity only for an expanded inline ad or an
                // interstitial in DEFAULT state; any other combination is only logged.
                if (placementType.equals("inline") && mraidState.equals(MraidState.EXPANDED)
                        || placementType.equals("interstitial") && mraidState.equals(MraidState.DEFAULT)) {
                    POBLog.debug("POBMraidController", "setOrientation : allowOrientationChange :" + allowOrientationChange + ", forceOrientation:" + forceOrientation);
                    // The web view's context must be a MutableContextWrapper for this cast to
                    // succeed. Nothing is applied unless its base context is an Activity.
                    Context baseContext = ((MutableContextWrapper) controller.currentBridge.webView.getContext()).getBaseContext();
                    if (baseContext instanceof Activity) {
                        Activity activity = (Activity) baseContext;
                        String orientation;
                        // This uses the raw parameter, not the value stored above, and compares it
                        // case-sensitively. So "Landscape" is stored as given but requests no
                        // orientation here.
                        if (forceOrientation != null) {
                            orientation = forceOrientation;
                        } else {
                            orientation = "none";
                        }
                        if (orientation.equals("landscape")) {
                            // 0 and 1 are SCREEN_ORIENTATION_LANDSCAPE and
                            // SCREEN_ORIENTATION_PORTRAIT.
                            activity.setRequestedOrientation(0);
                        } else if (orientation.equals("portrait")) {
                            activity.setRequestedOrientation(1);
                        } else {
                            POBLog.debug("POBMraidController", StringUtils.concat("default forceOrientation :", forceOrientation));
                        }
                        if (allowOrientationChange) {
                            // -1 is SCREEN_ORIENTATION_UNSPECIFIED. It is set after any forced
                            // value, so allowOrientationChange true always wins over
                            // forceOrientation.
                            activity.setRequestedOrientation(-1);
                        }
                    }
                } else {
                    POBLog.error("POBMraidController", "Can't perform orientation properties. invalid MRAID state: %s", mraidState.getValue());
                }
                return null;
            }
            case 7: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for storepicture event");
                }
                // "storePicture" is read first and "url" is the fallback. optString without a
                // fallback gives "" for a missing key, so when both are absent the "Missing
                // picture url." error below is sent.
                String pictureUrl = params.optString("storePicture", params.optString("url"));
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                if (userInteracted) {
                    controller.onUserAction();
                }
                if (pictureUrl != null && pictureUrl.isEmpty()) {
                    controller.currentBridge.notifyError("Missing picture url.", "storePicture");
                    return null;
                }
                Context context = controller.context;
                // 0 is PERMISSION_GRANTED. Without write permission, the creative receives an
                // error event and nothing is downloaded.
                if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    // The storer and its callback are created on first use and reused by later
                    // storePicture commands.
                    if (controller.pictureStorer == null) {
                        controller.pictureStorer = new PictureStorer(context);
                    }
                    if (controller.pictureStoreCallback == null) {
                        controller.pictureStoreCallback = new MraidControllerCallback(controller);
                    }
                    PictureStoreRequest pictureStoreRequest = new PictureStoreRequest();
                    pictureStoreRequest.url = pictureUrl;
                    // The download is given a timeout of 5000 ms.
                    pictureStoreRequest.timeoutMs = 5000;
                    pictureStoreRequest.logTag = "POBMraidController";
                    controller.pictureStorer.store(pictureStoreRequest, controller.pictureStoreCallback);
                } else {
                    controller.currentBridge.notifyError("App does not have WRITE_EXTERNAL_STORAGE permission to store the picture.", "storePicture");
                }
                return null;
            }
            case 8: {
                JSONObject params = jsonObject.optJSONObject("params");
                if (params == null) {
                    return new SdkError(1009, "Invalid MRAID command for playVideo event");
                }
                String videoUrl = params.optString("url", null);
                // An empty or blank url passes this check; the isBlank test below then only logs
                // and launches nothing.
                if (videoUrl == null) {
                    return new SdkError(1009, "Invalid MRAID Url for playVideo event");
                }
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                if (userInteracted) {
                    controller.onUserAction();
                }
                if (!CommonUtils.isBlank(videoUrl)) {
                    // Default orientation: "portrait" for interstitials, changed to
                    // "sensor_landscape" when getRotation returns 2. For inline ads it is null, so
                    // no orientation is sent unless a forceOrientation was stored.
                    String videoOrientation = "portrait";
                    boolean allowOrientationChange = false;
                    boolean isInterstitial = controller.placementType.equals("interstitial");
                    Context context = controller.context;
                    if (isInterstitial) {
                        if (CommonUtils.getRotation(context) == 2) {
                            videoOrientation = "sensor_landscape";
                        }
                    } else {
                        videoOrientation = null;
                    }
                    HashMap orientationProperties = controller.orientationProperties;
                    if (orientationProperties != null) {
                        // A stored forceOrientation overrides the placement default, and the
                        // stored allowOrientationChange is used as well.
                        if (orientationProperties.get("forceOrientation") != null) {
                            videoOrientation = (String) controller.orientationProperties.get("forceOrientation");
                        }
                        // Boolean.parseBoolean returns false for null, so a map without this key
                        // gives false.
                        allowOrientationChange = Boolean.parseBoolean((String) controller.orientationProperties.get("allowOrientationChange"));
                    }
                    Bundle bundle = new Bundle();
                    // When no orientation is chosen, the bundle stays empty and the player gets no
                    // orientation extras.
                    if (videoOrientation != null) {
                        bundle.putString("ForceOrientation", videoOrientation);
                        bundle.putBoolean("AllowOrientationChange", allowOrientationChange);
                    }
                    VideoPlaybackListener videoPlaybackListener = new VideoPlaybackListener(controller);
                    // The listener goes into a static list on the player activity, created on
                    // first use. Its hash code is passed in the intent so the launched player can
                    // be paired with it.
                    if (POBVideoPlayerActivity.playerListeners == null) {
                        POBVideoPlayerActivity.playerListeners = new ArrayList<>();
                    }
                    POBVideoPlayerActivity.playerListeners.add(videoPlaybackListener);
                    Intent intent = new Intent(context, POBVideoPlayerActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK (268435456) lets the player start from a non-Activity
                    // context.
                    intent.addFlags(268435456);
                    intent.putExtra("URL", videoUrl);
                    intent.putExtra("listener_hash_code", videoPlaybackListener.hashCode());
                    intent.putExtra("bundle_extra", bundle);
                    context.startActivity(intent);
                } else {
                    POBLog.debug("POBMraidController", "Can't launch video player due to invalid URL");
                }
                return null;
            }
            default: {
                MraidAdController controller = (MraidAdController) mraidCommandTarget;
                String placementType = controller.placementType;
                // Unload closes an interstitial. For an inline ad it only informs the measurement
                // session, and any other placement type is only logged.
                if (!placementType.equals("interstitial")) {
                    if (!placementType.equals("inline")) {
                        POBLog.error("POBMraidController", "Can't perform unload as no specific placement type found.");
                    } else {
                        MraidEventListener listener = controller.listener;
                        if (listener != null) {
                            AdSessionWrapper adSession = ((CallHandle) listener).adSession;
                            if (adSession != null) {
                                adSession.notifyUnload();
                            }
                        }
                    }
                } else {
                    controller.close();
                }
                return null;
            }
        }
    }
}
