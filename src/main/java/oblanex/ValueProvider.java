package oblanex;

/**
 * The result is untyped, so callers cast it to the type they expect.
 */
public interface ValueProvider {

    /**
     * Gets the stored value.
     *
     * @return the value.
     */
    Object get();
}
