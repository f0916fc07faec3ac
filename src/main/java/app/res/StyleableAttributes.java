/*
 * Exposes two styleable values of the generated R through mutable statics, read once when the
 * class initializes.
 */
package app.res;

import jp.co.welrefen.netkeiba.R;

/**
 * Styleable attribute set of SmartNestedScrollView (res/values/attrs.xml), read from the
 * generated R since aapt assigns the attribute ids.
 */
public abstract class StyleableAttributes {
    /**
     * The same array object as in R, not a copy.
     */
    public static int[] SmartNestedScrollView = R.styleable.SmartNestedScrollView;

    /**
     * A position within the array above, not an attribute id.
     */
    public static int SmartNestedScrollView_ignore_request_focus_web = R.styleable.SmartNestedScrollView_ignore_request_focus_web;
}
