/*
 * Bundles an Android context and a bid response callback that are fixed at construction; config
 * stays null until a caller assigns it.
 */
package ad.config;

import android.content.Context;
import ad.core.BidResponseCallback;
import app.pager.PagerController;

public final class AdRequestContext {
    public final Context context;
    public final BidResponseCallback request;
    public PagerController config;
    public AdRequestContext(Context context, BidResponseCallback request) {
        this.request = request;
        this.context = context;
    }
}
