/*
 * Adapts renderer callbacks to MRAID handling for an owner that is stored untyped and cast in each
 * callback. For visibility changes the owner must be an MraidAdState whose controller is an
 * MraidAdController. Render completion is forwarded to the state's ad event listener if one is
 * set. Failures to open a URL are logged as warnings.
 */
package com.pubmatic.sdk.webrendering.mraid;

import com.pubmatic.sdk.common.log.POBLog;

import base.AdEventListener;
import controller.HtmlAdController;
import render.Mapper;
import webview.UrlOpenListener;
import webview.VisibilityChangeListener;

public final class MraidRendererListener implements UrlOpenListener, Mapper, VisibilityChangeListener {
    public final Object owner;

    public MraidRendererListener(Object obj) {
        this.owner = obj;
    }

    public final void onVisibilityChanged(boolean z) {
        MraidAdState mraidAdState = (MraidAdState) this.owner;
        HtmlAdController htmlAdController = mraidAdState.adController;
        if (htmlAdController != null) {
            MraidAdController mraidAdController = (MraidAdController) htmlAdController;
            // Only a real change proceeds, so repeated reports of the same visibility do not
            // notify the trackers or the bridge again.
            if (mraidAdController.isAdVisible != z) {
                mraidAdController.isAdVisible = z;
                POBLog.debug("POBMraidController", "MRAID Ad Visibility changed ".concat(z ? "VISIBLE" : "INVISIBLE"), new Object[0]);
                if (mraidAdController.visibilityTracker != null) {
                    mraidAdController.updateVisibility(mraidAdController.isAdVisible);
                }
                // Each follow-up runs only when its tracker exists or viewable tracking is
                // enabled, and each reads the flag just updated.
                if (mraidAdController.isViewableTrackingEnabled) {
                    mraidAdController.bridge.updateViewable(mraidAdController.isAdVisible);
                }
                if (mraidAdController.exposureTracker != null) {
                    mraidAdController.updateExposure();
                }
            }
        }
    }

    @Override
    public final void onRendered() {
        AdEventListener adEventListener = ((MraidAdState) this.owner).adEventListener;
        if (adEventListener != null) {
            adEventListener.onAdRendered();
        }
    }

    @Override
    public final void onUrlOpenError(String str) {
        POBLog.warn("PMMraidRenderer", "Error opening url %s", str);
    }
}
