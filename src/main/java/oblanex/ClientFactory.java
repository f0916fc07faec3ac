/*
 * Creates loaders bound to a stored Context: each create call returns a new ContextLoader with
 * that context and the fixed argument 2, ignoring the registry.
 */
package oblanex;

import android.content.Context;

import loaders.ContextLoader;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;

public final class ClientFactory implements LoaderFactory {
    public Context context;

    public ClientFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Loader create(LoaderRegistry registry) {
        return new ContextLoader(this.context, 2);
    }
}
