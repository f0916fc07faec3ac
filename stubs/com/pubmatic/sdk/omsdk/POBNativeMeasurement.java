// Stand-in for PubMatic OpenWrap's optional OM SDK module class
// com.pubmatic.sdk.omsdk.POBNativeMeasurement (not served by any registry). The module is not in
// the app: the class is abstract, so no instance is ever made.
package com.pubmatic.sdk.omsdk;

public abstract class POBNativeMeasurement {
    /** Takes the app's ad event (ad.measurement.AdEvent). */
    public abstract void signalAdEvent(Enum<?> event);
}
