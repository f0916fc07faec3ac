/*
 * Holds the ads returned for one request, along with optional inline and native lists, a default
 * ad and request metadata. applyTimeoutsToAll runs applyTimeouts over each list that is present.
 * Each non-null ad is replaced by a fresh AdImpl stamped with the response priority and a per-type
 * timeout from timeoutFor, and the default ad gets the same treatment. findAd searches only the
 * main ads list by id. copy and the copy constructor share the lists and ads by reference, so
 * changes made through one response show up in the other.
 */
package ads.response;

import ads.Ad;
import ad.config.AdImpl;
import util.FragmentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AdResponse {

    public List ads;
    public List inlineAds;
    public List nativeAds;

    public boolean expired;
    public Ad defaultAd;
    public String requestId;
    public String placement;

    public int priority;
    public Ad fallbackAd;

    /**
     * Both values of mode start with an empty ads list; the inline and native lists stay null
     * until assigned.
     */
    public AdResponse(final int mode) {
        if (mode != 1) {
            this.ads = new ArrayList();
            return;
        }
        this.ads = new ArrayList();
    }

    // Inline ads expire after 5 minutes unless flagged for a long expiry; all other types after 1 hour.
    public static int timeoutFor(final Ad ad, final String adType) {

        // Values are milliseconds: 300000 is 5 × 60 × 1000 and 3600000 is 60 × 60 × 1000. The cast
        // to AdImpl happens only for inline ads, so the other types accept any Ad.
        int timeout;
        switch (adType) {
            case "inline": {
                timeout = 300000;
                if (((AdImpl) ad).longExpiry) {
                    timeout = 3600000;
                }
                break;
            }
            case "native": {
                timeout = 3600000;
                break;
            }
            default: {
                timeout = 3600000;
            }
        }

        return timeout;
    }

    public final void applyTimeouts(final String adType, final List iterable) {

        // A fresh list is filled and then swapped into the caller's list, so the same list object
        // is kept and any holder of it sees the new entries; null entries are dropped.
        final List newList = new ArrayList();

        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {

            final Ad ad = (Ad) iterator.next();

            if (ad != null) {

                final int timeout = AdResponse.timeoutFor(ad, adType);
                final AdImpl source = (AdImpl) ad;
                Map extras = source.extras;
                // The original ad is left untouched; only the copy carries the response priority
                // and the computed timeout.
                final AdImpl updated = new AdImpl();
                AdImpl.copyFields(updated, source);
                if (source.extras != null && !source.extras.isEmpty()) {
                    extras = source.extras;
                }
                updated.extras = extras;
                updated.priority = this.priority;
                updated.timeout = timeout;
                newList.add(updated);
            }
        }

        iterable.clear();
        iterable.addAll(newList);
    }

    public final void applyTimeoutsToAll(final String adType) {

        if (this.inlineAds != null) {
            applyTimeouts(adType, this.inlineAds);
        }

        if (this.nativeAds != null) {
            applyTimeouts(adType, this.nativeAds);
        }

        // Unlike the optional lists, ads is read without a null check, so it must be set before
        // this call.
        applyTimeouts(adType, this.ads);

        if (this.defaultAd != null) {
            final int timeout = AdResponse.timeoutFor(this.defaultAd, adType);
            final AdImpl source = (AdImpl) this.defaultAd;
            Map extras = source.extras;
            final AdImpl updated = new AdImpl();
            AdImpl.copyFields(updated, source);
            if (source.extras != null && !source.extras.isEmpty()) {
                extras = source.extras;
            }
            updated.extras = extras;
            updated.priority = this.priority;
            updated.timeout = timeout;
            this.defaultAd = updated;
        }
    }

    public final Ad findAd(final String id) {

        // Returns null when the id fails this check or when no entry in ads matches; the first
        // match wins, and the inline and native lists are never searched.
        if (FragmentUtils.isNullOrEmpty(id)) {
            return null;
        }
        for (final Object obj : this.ads) {
            if (id.equals(((AdImpl) obj).id)) {
                return (Ad) obj;
            }
        }
        return null;
    }

    public final AdResponse copy() {

        final AdResponse adResponse = new AdResponse(1);
        adResponse.ads = this.ads;
        adResponse.nativeAds = this.nativeAds;
        adResponse.inlineAds = this.inlineAds;
        adResponse.defaultAd = this.defaultAd;
        adResponse.requestId = this.requestId;
        adResponse.placement = this.placement;
        adResponse.priority = this.priority;
        adResponse.expired = this.expired;
        adResponse.fallbackAd = this.fallbackAd;
        return adResponse;
    }

    public AdResponse(final AdResponse other) {
        this.ads = other.ads;
        this.nativeAds = other.nativeAds;
        this.inlineAds = other.inlineAds;
        this.defaultAd = other.defaultAd;
        this.requestId = other.requestId;
        this.placement = other.placement;
        this.priority = other.priority;
        this.expired = other.expired;
        this.fallbackAd = other.fallbackAd;
    }
}
