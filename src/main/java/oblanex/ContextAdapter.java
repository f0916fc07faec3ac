/*
 * Supplies the Context held by a ClientFactory: get reads the factory's current, mutable context
 * field, passes it to f_2.L, then returns it.
 */
package oblanex;

import android.content.Context;

import core.Provider;
import kotlinx.coroutines.internal.f_2;

public final class ContextAdapter implements Provider {

	public final ClientFactory clientFactory;

    public ContextAdapter(ClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public final Context get() {
        Context context = this.clientFactory.context;
        f_2.L(context);
        return context;
    }
}
