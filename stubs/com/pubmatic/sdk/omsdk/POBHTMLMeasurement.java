// Stand-in for PubMatic OpenWrap's optional OM SDK module class
// com.pubmatic.sdk.omsdk.POBHTMLMeasurement (not served by any registry). The module is not in
// the app: the class is abstract, so the SDK's reflective lookup (h_2.a) finds no instance.
package com.pubmatic.sdk.omsdk;

public abstract class POBHTMLMeasurement {
    /** Takes the app's ad event (ad.measurement.AdEvent). */
    public abstract void signalAdEvent(Enum<?> event);
}
