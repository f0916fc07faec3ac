package di.scoped;

import javax.inject.Provider;

/**
 * A thread-safe {@link Provider} decorator which ensures that a single instance is initialized and
 * returned for all callers of {@link #get}.
 */
public final class DoubleCheckProvider implements Provider {
  /**
   * Sentinel that tells "not yet computed" apart from a provider that returns null.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(Provider provider) {
    this.provider = provider;
  }

  /**
   * Wrap the provider in {@link DoubleCheckProvider} if it's not already wrapped.
   */
  public static Provider create(Provider provider) {
    // Avoids wrapping twice, which would add a second lock around the same delegate.
    if (provider instanceof DoubleCheckProvider) {
      return provider;
    }
    return new DoubleCheckProvider(provider);
  }

  @Override
  public final Object get() {
    // Single volatile read for the fast path once the instance is set.
    Object result = instance;
    // A DCL is alright, since we use a volatile.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // provider.get() may re-enter get() on this thread, since the lock is reentrant, and set
          // instance before we return.
          result = provider.get();
          Object currentInstance = instance;
          // A re-entrant call that stored a different object means two instances escaped; the same
          // object is accepted.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // Null the delegate so it and any other objects it references can be GC'ed.
          provider = null;
        }
      }
    }
    return result;
  }
}
