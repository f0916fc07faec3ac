/*
 * Carries a MultiTaskHandler and a raw extras Map as public, mutable fields.
 */
package app.ads;

import ads.dispatch.MultiTaskHandler;

import util.FragmentUtils;

import java.util.Map;

public final class AdMetadata extends FragmentUtils {
	public MultiTaskHandler settings;
	public Map extras;
}
