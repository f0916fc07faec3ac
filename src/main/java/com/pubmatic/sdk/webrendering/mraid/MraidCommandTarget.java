/*
 * Empty marker interface for the receiver of MRAID commands; the executor casts it.
 */
package com.pubmatic.sdk.webrendering.mraid;

public interface MraidCommandTarget {
}
