/*
 * Runs one of two deferred MRAID actions against a shared MraidAdState, chosen by the task type
 * given at construction. Type 0 signals that the bridge is ready to the MRAID listener, and moves
 * the bridge to DEFAULT only on the first load. Any other type reports an impression to the HTML
 * measurement session, but only when one exists.
 */
package com.pubmatic.sdk.webrendering.mraid;

import com.pubmatic.sdk.omsdk.POBHTMLMeasurement;

import ad.measurement.AdEvent;

public final class MraidCallbackTask implements Runnable {
    public final int taskType;
    public final MraidAdState adState;

    public MraidCallbackTask(MraidAdState mraidAdState, int i) {
        this.taskType = i;
        this.adState = mraidAdState;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        MraidAdState mraidAdState = this.adState;
        switch (i) {
            case 0:
                // Notifies the listener that the bridge is ready.
                POBMraidBridge pOBMraidBridge = mraidAdState.bridge;
                if (mraidAdState.isFirstLoad) {
                    pOBMraidBridge.setMraidState(MraidState.DEFAULT);
                }
                mraidAdState.mraidListener.onMraidReady(pOBMraidBridge, mraidAdState.isFirstLoad);
                // Cleared after the callback, so later ready signals skip the DEFAULT reset and
                // pass false to the listener.
                mraidAdState.isFirstLoad = false;
                return;
            default:
                // Reports the impression to the measurement session.
                POBHTMLMeasurement pOBHTMLMeasurement = mraidAdState.htmlMeasurement;
                if (pOBHTMLMeasurement != null) {
                    pOBHTMLMeasurement.signalAdEvent(AdEvent.IMPRESSION);
                }
                return;
        }
    }
}
