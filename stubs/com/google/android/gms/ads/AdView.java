// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView (not served by any
// registry); see BaseAdView: it loads no ad and answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
