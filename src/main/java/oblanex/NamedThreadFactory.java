/*
 * Thread factory that names each new thread by a mode chosen at construction: the no-argument
 * constructor names threads "UpdateListenerExecutor", and the int constructor names them
 * "AssetPackBackgroundExecutor".
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int alias;

    /**
     * Passing 0 still takes the int constructor, which sets alias to 1, so this factory yields
     * "AssetPackBackgroundExecutor" threads.
     */
    public static final NamedThreadFactory backgroundFactory = new NamedThreadFactory(0);
    public static final NamedThreadFactory listenerFactory = new NamedThreadFactory();

    public NamedThreadFactory() {
        this.alias = 0;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.alias != 0) {
            return new Thread(runnable, "AssetPackBackgroundExecutor");
        } else {
            return new Thread(runnable, "UpdateListenerExecutor");
        }
    }

    // Any argument selects the background executor thread name.
    public NamedThreadFactory(int marker) {
        this.alias = 1;
    }
}
