package oblanex;

/**
 * A mutable flag holder.
 */
public final class MutableFlag {

	/**
	 * This is a public, non-volatile field. Writes from another thread need outside
	 * synchronization to be seen.
	 */
	public boolean value;

    public MutableFlag(boolean value) {
        this.value = value;
    }
}
