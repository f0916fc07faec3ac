/*
 * Only the catch-all id is declared here, so this class holds no named property ids.
 */
package androidx.databinding.library.baseAdapters;

/**
 * The data-binding compiler normally generates this class for the adapters library. Id 0 stands
 * for "every property": a notifyChange() reports it.
 */
public class BR {
    public static final int _all = 0;
}
